/*
 * The result of a payment lookup by trade number: a success flag, the amount, the time, and
 * display names for the payment type and mode. It implements Serializable, so it can be passed as
 * a Serializable extra. Amount and time are kept as strings, so any parsing or formatting is up to
 * the reader.
 */
package com.zalbelia.homedoapp.cps.net.pay.callback;

import java.io.Serializable;

/**
 * 支付结果
 */
public class PayCallbackData implements Serializable {
    /**
     * 是否支付成功
     */
    private boolean paySuccess;
    /**
     * 交易号
     */
    private String tradeNo;
    /**
     * 支付金额
     */
    private String amount;
    /**
     * 付款类型
     */
    private String payTypeName;
    /**
     * 支付方式
     */
    private String payModeName;
    /**
     * 支付时间
     */
    private String payTime;

    /**
     * The flag defaults to false, so an object whose flag was never set reads as a failed payment.
     */
    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * The amount is a String; turning it into a number, and handling null, is up to the caller.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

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

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
