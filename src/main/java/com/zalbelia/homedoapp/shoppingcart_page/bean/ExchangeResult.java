/*
 * Plain holder for the outcome of submitting, confirming or redeeming an order, read and written
 * through getters and setters. Because it is Serializable, every field type, including the order
 * status type, must remain serializable.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;

import java.io.Serializable;

/**
 * 提交订单、确认订单、积分兑换的结果
 */
public class ExchangeResult implements Serializable {

    // 订单号
    private String orderId;
    // 结果码，"3"时提示待处理订单
    private String code;
    /**
     * Text returned alongside the result code.
     */
    private String message;
    // 订单状态
    private EUserOrderStatus orderStatus;
    // 兑换单号
    private String exchangeNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }
}
