/*
 * Carries a payment outcome read-only: the class has only getters, so its fields keep their
 * default null or false unless filled some other way. The amount and the order status are kept as
 * strings.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import java.io.Serializable;

/**
 * 订单支付结果：支付金额、订单状态和支付结果页的标题、提示
 */
public class OrderPayInfo implements Serializable {

    // 支付结果提示
    private String message;
    // 支付金额
    private String payAmount;
    // 是否实物商品订单
    private boolean productOrder;
    // 订单状态，"1024"为特殊订单
    private String orderStatus;
    // 支付结果页标题
    private String titleText;

    public String getMessage() {
        return message;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public boolean isProductOrder() {
        return productOrder;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTitleText() {
        return titleText;
    }
}
