/*
 * Holds one nested Data object on top of BaseHttpResult; unlike CheckLoginResult, BalanceResult
 * and RedPackageResult, it declares no date or ip fields. Data carries string fields plus a
 * DesignItemList, which pairs a string total with a list of MyInterestItem entries. A caller reads
 * getData, then getDesignItemList, then getRows, and each of these is null until set. Every count
 * here, total included, is a String, so numeric use requires parsing.
 */
package com.zalbelia.retrofit_http_library.http.member.account;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * Description: 权益历史动态
 */
public class RightHistoryResult extends BaseHttpResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without a RightHistoryResult instance.
     */
    public static class Data {
        /**
         * The field is named like its type; in expressions the name means this field, in type
         * positions the class.
         */
        private DesignItemList DesignItemList;
        private String FileName;
        private String EndDate;
        /**
         * RequestsNum and DesignCount are strings, so Integer.parseInt on them throws
         * NumberFormatException when the value is null or not digits.
         */
        private String RequestsNum;
        private String AccountName;
        private String GradeName;
        private String VipStatus;
        private String DesignCount;

        public DesignItemList getDesignItemList() {
            return DesignItemList;
        }

        public void setDesignItemList(DesignItemList DesignItemList) {
            this.DesignItemList = DesignItemList;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getVipStatus() {
            return VipStatus;
        }

        public void setVipStatus(String VipStatus) {
            this.VipStatus = VipStatus;
        }

        public String getDesignCount() {
            return DesignCount;
        }

        public void setDesignCount(String DesignCount) {
            this.DesignCount = DesignCount;
        }

        public String getRequestsNum() {
            return RequestsNum;
        }

        public void setRequestsNum(String RequestsNum) {
            this.RequestsNum = RequestsNum;
        }
    }

    public static class DesignItemList {
        /**
         * total is a String here, not an int as in RedPackageResult, and nothing ties it to
         * rows.size().
         */
        private String total;
        private List<MyInterestItem> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<MyInterestItem> getRows() {
            return rows;
        }

        public void setRows(List<MyInterestItem> rows) {
            this.rows = rows;
        }
    }

    public static class MyInterestItem {
        /**
         * Starts as an empty string, so getStatus returns "" rather than null for an item whose
         * status was never set.
         */
        private String Status="";
        private String AmountName;
        private String OrderId;
        private String PayType;
        /**
         * Preset to a Chinese label meaning number of changes; an instance keeps it unless
         * setTitleName replaces it.
         */
        private String TitleName = "变动次数";
        private String PackageCount;
        private String Name;
        private String InsertTime;

        public String getOrderId() {
            return OrderId;
        }

        /**
         * The parameter orderId differs in case from the field OrderId, so the bare name on the
         * left is the field.
         */
        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getAmountName() {
            return AmountName;
        }

        public void setAmountName(String amountName) {
            AmountName = amountName;
        }

        public String getTitleName() {
            return TitleName;
        }

        public void setTitleName(String titleName) {
            TitleName = titleName;
        }

        public String getPackageCount() {
            return PackageCount;
        }

        public void setPackageCount(String packageCount) {
            PackageCount = packageCount;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }
    }
}
