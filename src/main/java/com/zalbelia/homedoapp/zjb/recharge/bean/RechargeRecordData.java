/*
 * Holds one recharge record as a plain serializable bean. Each private field has a matching getter
 * and setter with no checks or conversion, so any value is stored and returned exactly as given,
 * null strings included. The amount is the only numeric field; the time, status and button list
 * are kept as raw strings.
 */
package com.zalbelia.homedoapp.zjb.recharge.bean;

import java.io.Serializable;

public class RechargeRecordData implements Serializable {
    private String rechargeId;
    private String rechargeInserTime;
    private String rechargeAccountRealName;
    private String rechargeStatus;
    /**
     * The amount is a primitive double, so a record whose amount was never set reports 0.0 and
     * cannot be told apart from a real zero amount.
     */
    private double rechargeAmount;
    private String rechargeStatusName;
    /**
     * The button list is kept as a single string, and this class never splits or parses it.
     */
    private String rechargeButtonList;

    public String getRechargeButtonList() {
        return rechargeButtonList;
    }

    public void setRechargeButtonList(String rechargeButtonList) {
        this.rechargeButtonList = rechargeButtonList;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getRechargeInserTime() {
        return rechargeInserTime;
    }

    public void setRechargeInserTime(String rechargeInserTime) {
        this.rechargeInserTime = rechargeInserTime;
    }

    public String getRechargeAccountRealName() {
        return rechargeAccountRealName;
    }

    public void setRechargeAccountRealName(String rechargeAccountRealName) {
        this.rechargeAccountRealName = rechargeAccountRealName;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRechargeStatusName() {
        return rechargeStatusName;
    }

    public void setRechargeStatusName(String rechargeStatusName) {
        this.rechargeStatusName = rechargeStatusName;
    }
}
