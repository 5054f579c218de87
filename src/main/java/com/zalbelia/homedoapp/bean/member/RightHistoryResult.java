/*
 * Holds a history reply built on BaseHttpResult rather than NewBaseHttpResult. Its data gives
 * account, grade, dates and status as strings plus a DesignItemList. That list pairs a page of
 * MyInterestItem rows with a total held as text. All classes are getter/setter storage with
 * capitalised field names, so any reflective mapping must match those exact names.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class RightHistoryResult extends BaseHttpResult {

    /**
     * Null until setData is called or a deserializer assigns it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String AccountName;
        private String DesignCount;
        /**
         * Field and nested class share the name DesignItemList. In an expression inside Data the
         * simple name resolves to this field, because a variable obscures a type of the same name,
         * so reaching the class from here takes the qualified form used on this line.
         */
        private com.zalbelia.homedoapp.bean.member.RightHistoryResult.DesignItemList DesignItemList;
        private String EndDate;
        private String FileName;
        private String GradeName;
        /**
         * RequestsNum and DesignCount are strings, so they must be parsed before any numeric
         * comparison.
         */
        private String RequestsNum;
        /**
         * Stored as text, so a check against it is a string comparison such as
         * "1".equals(getVipStatus()); a null status matches neither value.
         */
        private String VipStatus; //1、正常，0、撤单

        public String getAccountName() {
            return AccountName;
        }

        public String getDesignCount() {
            return DesignCount;
        }

        public com.zalbelia.homedoapp.bean.member.RightHistoryResult.DesignItemList getDesignItemList() {
            return DesignItemList;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getFileName() {
            return FileName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getRequestsNum() {
            return RequestsNum;
        }

        public String getVipStatus() {
            return VipStatus;
        }

        public void setAccountName(String accountName) {
            AccountName = accountName;
        }

        public void setDesignCount(String designCount) {
            DesignCount = designCount;
        }

        public void setDesignItemList(com.zalbelia.homedoapp.bean.member.RightHistoryResult.DesignItemList designItemList) {
            DesignItemList = designItemList;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        public void setRequestsNum(String requestsNum) {
            RequestsNum = requestsNum;
        }

        public void setVipStatus(String vipStatus) {
            VipStatus = vipStatus;
        }
    }

    public static class DesignItemList {
        /**
         * Stored and returned by reference, and null when never set, so a caller iterating rows
         * must guard against null.
         */
        private List<MyInterestItem> rows;
        /**
         * Held as text and never derived from rows, so it can differ from rows.size(), for example
         * when rows holds only one page.
         */
        private String total;

        public List<MyInterestItem> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<MyInterestItem> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    public static class MyInterestItem {

        /**
         * TitleName starts as a fixed label and Status as an empty string, so both getters return
         * a value even for an item whose source never set them. The other six fields start null.
         */
        private String TitleName = "变动次数";
        private String Status = "";//状态
        private String AmountName;
        private String InsertTime;
        private String Name;
        private String OrderId;
        private String PackageCount;
        private String PayType;

        public String getAmountName() {
            return AmountName;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public String getName() {
            return Name;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getPackageCount() {
            return PackageCount;
        }

        public String getPayType() {
            return PayType;
        }

        public String getStatus() {
            return Status;
        }

        public String getTitleName() {
            return TitleName;
        }

        public void setAmountName(String amountName) {
            AmountName = amountName;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public void setPackageCount(String packageCount) {
            PackageCount = packageCount;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setTitleName(String titleName) {
            TitleName = titleName;
        }
    }

}
