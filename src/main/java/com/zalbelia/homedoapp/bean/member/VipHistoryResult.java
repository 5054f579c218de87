/*
 * Models a VIP history response by extending BaseHttpResult with one Data object. Data carries the
 * account name, grade name, end date and counts, plus a DesignServicesList that pairs a total with
 * a list of MyVipInsertItem rows. Control runs only through getters and setters, so each level
 * stays null until its setter runs, and callers walk data, then designServicesList, then rows,
 * checking each one. Dates, counts, amounts and the isPayed and isUsed flags are all Strings, so
 * any arithmetic or comparison happens after parsing in calling code.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class VipHistoryResult extends BaseHttpResult{

    /**
     * Message : null
     * ResultData : null
     * data : {"endDate":"2017-12-16","gradeName":"免费vip","requestsNum":"0","designServicesList":{"rows":[{"agentTypeId":"3","amount":null,"endDate":"2018-01-15","grade":"免费vip","insertTime":"2016-10-15","isPayed":"1","isUsed":"0","orderId":"158","payType":"ZYGD","status":"22","statusName":null},{"agentTypeId":"3","amount":null,"endDate":"2016-12-16","grade":"免费vip","insertTime":"2014-12-16","isPayed":"1","isUsed":"0","orderId":"2","payType":"ZYGD","status":"22","statusName":null}],"total":"2"}}
     * success : true
     */

    private Data data;

    /**
     * Null until setData is called; the nested objects below are reached only through it.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer VipHistoryResult instance; the
     * same holds for DesignServicesList and MyVipInsertItem.
     */
    public static class Data {
        /**
         * endDate : 2017-12-16
         * gradeName : 免费vip
         * requestsNum : 0
         * designServicesList : {"rows":[{"agentTypeId":"3","amount":null,"endDate":"2018-01-15","grade":"免费vip","insertTime":"2016-10-15","isPayed":"1","isUsed":"0","orderId":"158","payType":"ZYGD","status":"22","statusName":null},{"agentTypeId":"3","amount":null,"endDate":"2016-12-16","grade":"免费vip","insertTime":"2014-12-16","isPayed":"1","isUsed":"0","orderId":"2","payType":"ZYGD","status":"22","statusName":null}],"total":"2"}
         */

        private String accountName;
        /**
         * designCount and requestsNum are counts stored as Strings; parse them before comparing,
         * and expect null when never set.
         */
        private String designCount;
        /**
         * Kept as text; nothing here parses or validates the date.
         */
        private String endDate;
        private String fileName;
        private String gradeName;
        private String requestsNum;
        /**
         * Null until set, so check it before calling getRows.
         */
        private DesignServicesList designServicesList;
        /**
         * vipStatus, accountName, designCount and fileName are not in the sample above and stay
         * null unless set.
         */
        private String vipStatus;

        public String getAccountName() {
            return accountName;
        }

        public String getDesignCount() {
            return designCount;
        }

        public DesignServicesList getDesignServicesList() {
            return designServicesList;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFileName() {
            return fileName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getRequestsNum() {
            return requestsNum;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setDesignCount(String designCount) {
            this.designCount = designCount;
        }

        public void setDesignServicesList(DesignServicesList designServicesList) {
            this.designServicesList = designServicesList;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setRequestsNum(String requestsNum) {
            this.requestsNum = requestsNum;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }
    }

    /**
     * total is a String reported alongside rows and is not computed from rows.size(); with the
     * sample's two rows the two agree, but nothing here enforces that.
     */
    public static class DesignServicesList {
        /**
         * rows : [{"agentTypeId":"3","amount":null,"endDate":"2018-01-15","grade":"免费vip","insertTime":"2016-10-15","isPayed":"1","isUsed":"0","orderId":"158","payType":"ZYGD","status":"22","statusName":null},{"agentTypeId":"3","amount":null,"endDate":"2016-12-16","grade":"免费vip","insertTime":"2014-12-16","isPayed":"1","isUsed":"0","orderId":"2","payType":"ZYGD","status":"22","statusName":null}]
         * total : 2
         */

        private String total;
        /**
         * Null until setRows runs; getRows returns the same list object, not a copy.
         */
        private List<MyVipInsertItem> rows;

        public List<MyVipInsertItem> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<MyVipInsertItem> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One service record; every field is a String, including the amount and the isPayed and isUsed
     * flags.
     */
    public static class MyVipInsertItem {
        /**
         * agentTypeId : 3
         * amount : null
         * endDate : 2018-01-15
         * grade : 免费vip
         * insertTime : 2016-10-15
         * isPayed : 1
         * isUsed : 0
         * orderId : 158
         * payType : ZYGD
         * status : 22
         * statusName : null
         */

        private String agentTypeId;
        /**
         * amount can be null, as in the sample rows, so format or parse it only after a null
         * check.
         */
        private String amount;
        private String endDate;
        private String grade;
        /**
         * endDate and insertTime are unparsed Strings, so ordering rows by them is a text
         * comparison.
         */
        private String insertTime;
        /**
         * isPayed and isUsed are Strings, so tests on them are text comparisons, not boolean
         * checks.
         */
        private String isPayed;
        private String isUsed;
        private String orderId;
        private String payType;
        /**
         * status and statusName are stored separately; statusName may be null even when status is
         * set, as in the sample, so anything showing it needs a fallback.
         */
        private String status;
        private String statusName;

        public String getAgentTypeId() {
            return agentTypeId;
        }

        public String getAmount() {
            return amount;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getGrade() {
            return grade;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getIsPayed() {
            return isPayed;
        }

        public String getIsUsed() {
            return isUsed;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayType() {
            return payType;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setAgentTypeId(String agentTypeId) {
            this.agentTypeId = agentTypeId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setIsPayed(String isPayed) {
            this.isPayed = isPayed;
        }

        public void setIsUsed(String isUsed) {
            this.isUsed = isUsed;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
