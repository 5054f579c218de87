/*
 * Holds one flag from the server telling whether payment is due now or auditing continues.
 */
package com.zalbelia.homedoapp.cps.net.bean;

/**
 * 作业审核通过后的状态
 */
public class AuditStatusData {
    /**
     * true：需要立即支付，false：继续审核
     */
    private boolean paymentRequired;

    public boolean isPaymentRequired() {
        return paymentRequired;
    }

    public void setPaymentRequired(boolean paymentRequired) {
        this.paymentRequired = paymentRequired;
    }
}
