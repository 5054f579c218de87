/*
 * Implements Serializable, so the whole recharge result can be put into an Intent or Bundle; it
 * carries only the order id.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 充值下单结果
 */
public class RechargeOrderBean implements Serializable {
    private String orderId;// 充值订单号

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
