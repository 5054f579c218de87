/*
 * Carries checkout payment data read-only. Amounts and balance are kept as strings, so callers
 * parse them before doing arithmetic, and two flags report whether a payment password and a
 * balance account exist. The class only reads its fields and never assigns them, so each stays
 * null or false unless it is set outside these methods. Being Serializable, it can travel inside
 * an Intent or a Bundle.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import java.io.Serializable;

/**
 * 收银台：订单的支付信息（订单金额、已付金额、账户余额、是否设置支付密码）和支付成功时的提示
 */
public class OrderInfoBean implements Serializable {

    // 订单号
    private String orderId;
    // 订单应付金额
    private String orderPrice;
    // 订单总金额
    private String orderAmount;
    // 已付金额
    private String paidAmount;
    // 账户余额
    private String balanceAmount;
    // 是否已设置支付密码
    private boolean payPassword;
    // 是否已开通余额账户
    private boolean zjbOpened;
    // 提示图片
    private String imageUrl;
    // 提示文字
    private String msgInfo;
    // 提示金额
    private String msgMoney;
    // 提示订单号
    private String msgOrderNo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public boolean hasPayPassword() {
        return payPassword;
    }

    public boolean isZjbOpened() {
        return zjbOpened;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public String getMsgMoney() {
        return msgMoney;
    }

    public String getMsgOrderNo() {
        return msgOrderNo;
    }
}
