/*
 * Data holder for one installment as built by DownPaymentPresenter: stage counts from 1, and rate
 * and amount are plain decimal strings such as "0.35" and "3500.00".
 */
package com.zalbelia.homedoapp.cps.down_payment.bean;

/**
 * 一期付款
 */
public class AtageCommitBean {
    /**
     * 第几期
     */
    private int stage;
    /**
     * 本期比例
     */
    private String rate;
    /**
     * 本期金额
     */
    private String amount;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
