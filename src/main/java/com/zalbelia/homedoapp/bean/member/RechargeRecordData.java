/*
 * Carries one recharge record: an id, a status code and name, an amount, an insert time, an
 * account real name and a button list String. It has plain accessors only, and because it is
 * Serializable it can travel through Java serialization.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

public class RechargeRecordData implements Serializable {

    private String rechargeId;
    /**
     * The status is a String code kept beside a separate display name, and nothing keeps
     * rechargeStatus and rechargeStatusName consistent with each other.
     */
    private String rechargeStatus;
    /**
     * This is the only number held as a double. Binary floating point cannot represent most
     * decimal amounts exactly; for example, 0.1 + 0.2 gives 0.30000000000000004, so round before
     * showing or comparing the value.
     */
    private double rechargeAmount;
    private String rechargeInserTime;
    private String rechargeAccountRealName;
    private String rechargeButtonList;
    private String rechargeStatusName;


    public void setRechargeAccountRealName(String rechargeAccountRealName) {
        this.rechargeAccountRealName = rechargeAccountRealName;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeButtonList(String rechargeButtonList) {
        this.rechargeButtonList = rechargeButtonList;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setRechargeInserTime(String rechargeInserTime) {
        this.rechargeInserTime = rechargeInserTime;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public void setRechargeStatusName(String rechargeStatusName) {
        this.rechargeStatusName = rechargeStatusName;
    }

    public String getRechargeAccountRealName() {
        return rechargeAccountRealName;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeButtonList() {
        return rechargeButtonList;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public String getRechargeInserTime() {
        return rechargeInserTime;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public String getRechargeStatusName() {
        return rechargeStatusName;
    }
}
