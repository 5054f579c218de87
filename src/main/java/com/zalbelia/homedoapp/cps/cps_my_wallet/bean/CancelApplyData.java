/*
 * Mutable holder for a single apply order id string, with a plain getter and setter; the id stays
 * null until it is set.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet.bean;

/**
 * 取消提现申请实体类
 */
public class CancelApplyData {
    private String applyOrderId;

    public String getApplyOrderId() {
        return applyOrderId;
    }

    public void setApplyOrderId(String applyOrderId) {
        this.applyOrderId = applyOrderId;
    }
}
