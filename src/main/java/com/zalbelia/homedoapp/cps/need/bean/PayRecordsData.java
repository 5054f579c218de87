/*
 * Payment records of a need. Each RecordBean gives the type, mode, amount and time of one payment
 * as text.
 */
package com.zalbelia.homedoapp.cps.need.bean;

import java.util.List;

/**
 * 支付记录
 */
public class PayRecordsData {
    /**
     * 支付记录
     */
    private List<RecordBean> records;

    /**
     * Stays null until set, so check it before iterating.
     */
    public List<RecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordBean> records) {
        this.records = records;
    }

    /**
     * 一条支付记录
     */
    public static class RecordBean {
        /**
         * 付款类型
         */
        private String payTypeName;
        /**
         * 支付方式
         */
        private String payModeName;
        /**
         * 金额
         */
        private String amount;
        /**
         * 支付时间
         */
        private String payTime;

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getPayModeName() {
            return payModeName;
        }

        public void setPayModeName(String payModeName) {
            this.payModeName = payModeName;
        }

        /**
         * Kept as the received text, with no numeric parsing.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
