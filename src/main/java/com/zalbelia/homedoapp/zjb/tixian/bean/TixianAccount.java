/*
 * Serializable holder for the withdrawal account. @SerializedName maps the keys balanceAmount,
 * bankTailNum and isHasPayPassWord onto differently named fields, while bankName keeps its own
 * name. zjbOpen has no mapping and is set by the page.
 */
package com.zalbelia.homedoapp.zjb.tixian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 提现账户：转出到的银行卡、可转出金额、是否设置过账户密码(接口的银行卡信息字段)
 */
public class TixianAccount implements Serializable {
    @SerializedName("balanceAmount")
    private String availableAmount;
    private String bankName;
    @SerializedName("bankTailNum")
    private String cardTail;
    @SerializedName("isHasPayPassWord")
    private boolean passwordSet;
    /**
     * 是否开通了账户(不是接口返回的，由页面按入口设置)
     */
    private boolean zjbOpen;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardTail() {
        return cardTail;
    }

    public boolean isPasswordSet() {
        return passwordSet;
    }

    public boolean isZjbOpen() {
        return zjbOpen;
    }

    /**
     * The only setter in the class; every other field is filled from the response and read through
     * getters.
     */
    public void setZjbOpen(boolean zjbOpen) {
        this.zjbOpen = zjbOpen;
    }
}
