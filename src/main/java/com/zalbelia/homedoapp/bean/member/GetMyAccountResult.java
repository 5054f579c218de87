/*
 * Response type whose single DataBean holds the figures and flags of a member account summary,
 * read through plain getters and filled through setters. Most amounts and counts arrive as
 * strings, so they can be shown as sent but must be parsed before any arithmetic. A few flags are
 * ints or a boolean. data stays null until set.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetMyAccountResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field has one getter and one setter; nothing here checks values or links fields to each
     * other.
     */
    public static class DataBean {

        /**
         * balance, creditAmount, integralBalance, myRebateAmount, packageCount and zalbeLiaCoinNum
         * are strings. A value such as "12.50" needs parsing, and a null or empty value must be
         * handled before that.
         */
        private String balance;
        private String creditAmount;
        /**
         * creditUrl and myRebateAmountUrl sit beside the amounts they match in name, but nothing
         * here ties a URL to its amount.
         */
        private String creditUrl;
        /**
         * fileName and fName are separate fields, each with its own accessors.
         */
        private String fileName;
        private String zalbeLiaCoinNum;
        private String integralBalance;
        /**
         * isUsedCycle, isVipStatus and statusFlag are int codes rather than booleans. Their values
         * are not defined in this class, and each reads 0 when absent.
         */
        private int isUsedCycle;
        private int isVipStatus;
        private String myRebateAmount;
        private String myRebateAmountUrl;
        private String packageCount;
        /**
         * redPacket is an int, unlike the string counts above, so it reads 0 rather than null when
         * missing.
         */
        private int redPacket;
        private int statusFlag;
        /**
         * showRights is the only boolean here and is read through isShowRights.
         */
        private boolean showRights;
        /**
         * typeName, typeNameDescribe and typeNameOperation are three separate strings, each null
         * unless set.
         */
        private String typeName;
        private String typeNameDescribe;
        private String typeNameOperation;
        private String fName;

        public String getBalance() {
            return balance;
        }

        public String getCreditAmount() {
            return creditAmount;
        }

        public String getCreditUrl() {
            return creditUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public String getZalbeLiaCoinNum() {
            return zalbeLiaCoinNum;
        }

        public String getIntegralBalance() {
            return integralBalance;
        }

        public int getIsUsedCycle() {
            return isUsedCycle;
        }

        public int getIsVipStatus() {
            return isVipStatus;
        }

        public String getMyRebateAmount() {
            return myRebateAmount;
        }

        public String getMyRebateAmountUrl() {
            return myRebateAmountUrl;
        }

        public String getPackageCount() {
            return packageCount;
        }

        public int getRedPacket() {
            return redPacket;
        }

        public int getStatusFlag() {
            return statusFlag;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeNameDescribe() {
            return typeNameDescribe;
        }

        public String getTypeNameOperation() {
            return typeNameOperation;
        }

        /**
         * The accessor keeps the field's lowercase f, giving getfName and setfName.
         */
        public String getfName() {
            return fName;
        }

        public boolean isShowRights() {
            return showRights;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setCreditUrl(String creditUrl) {
            this.creditUrl = creditUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setZalbeLiaCoinNum(String zalbeLiaCoinNum) {
            this.zalbeLiaCoinNum = zalbeLiaCoinNum;
        }

        public void setIntegralBalance(String integralBalance) {
            this.integralBalance = integralBalance;
        }

        public void setIsUsedCycle(int isUsedCycle) {
            this.isUsedCycle = isUsedCycle;
        }

        public void setIsVipStatus(int isVipStatus) {
            this.isVipStatus = isVipStatus;
        }

        public void setMyRebateAmount(String myRebateAmount) {
            this.myRebateAmount = myRebateAmount;
        }

        public void setMyRebateAmountUrl(String myRebateAmountUrl) {
            this.myRebateAmountUrl = myRebateAmountUrl;
        }

        public void setPackageCount(String packageCount) {
            this.packageCount = packageCount;
        }

        public void setRedPacket(int redPacket) {
            this.redPacket = redPacket;
        }

        public void setShowRights(boolean showRights) {
            this.showRights = showRights;
        }

        public void setStatusFlag(int statusFlag) {
            this.statusFlag = statusFlag;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeNameDescribe(String typeNameDescribe) {
            this.typeNameDescribe = typeNameDescribe;
        }

        public void setTypeNameOperation(String typeNameOperation) {
            this.typeNameOperation = typeNameOperation;
        }

        public void setfName(String fName) {
            this.fName = fName;
        }
    }
}
