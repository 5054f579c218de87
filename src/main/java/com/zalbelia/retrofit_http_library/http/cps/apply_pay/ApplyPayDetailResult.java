/*
 * Carries the payment-application detail response in one DataBean: ids, apply type, name, proof
 * and status, three amount strings and a need-pay flag. The accessors only read or write fields
 * with no parsing, so amounts stay text until a caller converts them.
 */
package com.zalbelia.retrofit_http_library.http.cps.apply_pay;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 获取申请付款明细 result类
 */

public class ApplyPayDetailResult extends BaseHttpResult {

    /**
     * Stays null until setData runs; getData returns whatever was stored, including null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String pid;
        private String applyPayId;
        private String applyType;
        /**
         * Amounts are kept as String, so arithmetic needs parsing first; new
         * BigDecimal("100.50").subtract(new BigDecimal("20.25")) gives 80.25 exactly, while a null
         * or non-numeric string makes BigDecimal throw.
         */
        private String allAmount;
        private String unPayedAmount;
        /**
         * The field is named isNeedPay but the accessors are isNeedPay and setNeedPay, so
         * bean-style tools see a property called needPay; being primitive, it reads false when
         * never set.
         */
        private boolean isNeedPay;
        private String applyName;
        private String applyProof;
        private String applyAmount;
        private String status;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getApplyPayId() {
            return applyPayId;
        }

        public void setApplyPayId(String applyPayId) {
            this.applyPayId = applyPayId;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(String allAmount) {
            this.allAmount = allAmount;
        }

        public String getUnPayedAmount() {
            return unPayedAmount;
        }

        public void setUnPayedAmount(String unPayedAmount) {
            this.unPayedAmount = unPayedAmount;
        }

        public boolean isNeedPay() {
            return isNeedPay;
        }

        public void setNeedPay(boolean needPay) {
            isNeedPay = needPay;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getApplyProof() {
            return applyProof;
        }

        public void setApplyProof(String applyProof) {
            this.applyProof = applyProof;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
