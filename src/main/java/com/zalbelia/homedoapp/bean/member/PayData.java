/*
 * Carries the details of one payment: order id, amounts, method and mode, remitter and bank, trade
 * number, status time, remark, and an offline flag. Every value except that flag is a String, and
 * each accessor only stores or returns its field; the fields themselves are declared after the
 * methods. The class is Serializable and holds only Strings and a boolean.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

/**
 * 线下支付bean
 */

public class PayData implements Serializable {
    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * Reads the capitalised Deposit field; its setter assigns without a this prefix because the
     * parameter deposit differs in case.
     */
    public String getDeposit() {
        return Deposit;
    }

    /**
     * Paired with setIsOffLine rather than setOffLine; the flag defaults to false, so a PayData
     * that is never set reports false.
     */
    public boolean isOffLine() {
        return isOffLine;
    }

    /**
     * money and Price are separate strings; neither is derived from the other.
     */
    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPrice() {
        return Price;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemitBank() {
        return remitBank;
    }

    public String getRemitter() {
        return remitter;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setDeposit(String deposit) {
        Deposit = deposit;
    }

    public void setIsOffLine(boolean offLine) {
        isOffLine = offLine;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemitter(String remitter) {
        this.remitter = remitter;
    }

    public void setRemitBank(String remitBank) {
        this.remitBank = remitBank;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    private boolean isOffLine;//是不是线下支付
    private String bankAccount;
    /**
     * Deposit, money and Price are all text, so a caller must parse them before any sum, and null
     * means the value was never set.
     */
    private String Deposit; //订金
    private String money;
    private String orderId;
    private String originalNumber;
    private String payMethod;
    private String payMode;
    private String Price;
    private String remark;
    private String remitBank;
    private String remitter;
    private String statusTime;
    private String tradeNo;

}
