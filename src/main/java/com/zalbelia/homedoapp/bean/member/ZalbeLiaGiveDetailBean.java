/*
 * Mutable pair of an amount and an expiry time, both kept as strings, so callers must parse amount
 * before doing arithmetic on it.
 */
package com.zalbelia.homedoapp.bean.member;

public class ZalbeLiaGiveDetailBean {
    private String amount;
    private String expiryTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }
}
