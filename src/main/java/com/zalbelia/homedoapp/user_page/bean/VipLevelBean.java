/*
 * One selectable VIP payment option. All four fields, including amount, are Strings, so amount
 * must be parsed before any arithmetic. orderId is carried with the grade, amount and pay type.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * VIP缴费页的一项：会员等级、金额和付费方式（全额付费/补差价）
 */
public class VipLevelBean {
    private String orderId;
    // 会员等级
    private String grade;
    private String amount;
    // 付费方式：全额付费、补差价
    private String payType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
