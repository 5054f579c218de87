/*
 * Carries one work upload for a need: the need id, a task name, the images as one comma-joined
 * string, a flag telling whether a payment request goes along, and that payment request as a
 * nested object. All values, including the flag and the amount, are strings, and the class only
 * stores and returns them. Nothing here ties the flag to whether applyPayment is set.
 */
package com.zalbelia.homedoapp.cps.need.bean;

/**
 * 上传作业的请求实体
 */
public class UpLoadSchemaData {
    /**
     * 需求id
     */
    private String pid;
    /**
     * 作业名称
     */
    private String taskName;
    /**
     * 作业图片地址，以逗号分隔
     */
    private String content;
    /**
     * 是否申请付款：0不申请，1申请
     */
    private String isApplyPayment;
    /**
     * 付款申请
     */
    private ApplyPaymentRequestBean applyPayment;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsApplyPayment() {
        return isApplyPayment;
    }

    /**
     * Takes the flag as a string such as "0" or "1"; no other value is rejected, and setting it
     * neither creates nor clears applyPayment.
     */
    public void setIsApplyPayment(String isApplyPayment) {
        this.isApplyPayment = isApplyPayment;
    }

    public ApplyPaymentRequestBean getApplyPayment() {
        return applyPayment;
    }

    public void setApplyPayment(ApplyPaymentRequestBean applyPayment) {
        this.applyPayment = applyPayment;
    }

    /**
     * 随作业提交的付款申请
     */
    public static class ApplyPaymentRequestBean {
        /**
         * 需求id
         */
        private String pid;
        /**
         * 申请金额
         */
        private String applyAmount;
        /**
         * 申请名称
         */
        private String paymentName;
        /**
         * 申请凭证图片，以逗号分隔
         */
        private String applyProof;
        /**
         * 是否全部完成：0全部完成，1未完成
         */
        private String isFinish;

        /**
         * The nested request keeps its own need id; nothing in this class copies the outer pid
         * into it, so callers must fill both.
         */
        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        /**
         * The amount is kept as text with no parsing or range check, so its format is whatever the
         * caller passes.
         */
        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }

        public String getApplyProof() {
            return applyProof;
        }

        public void setApplyProof(String applyProof) {
            this.applyProof = applyProof;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }
    }
}
