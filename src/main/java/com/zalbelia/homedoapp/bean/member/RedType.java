/*
 * Holds an amount, a cut-off date text, an expiry String and a selection flag. Three constructors
 * fill none, two or all three of the String fields.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

public class RedType implements Serializable{
    private String redCount;//金额
    private String validity_period;//截止日期
    /**
     * No constructor sets this field, so every new RedType starts unchecked until setIscheck(true)
     * is called. It is read back through ischeck().
     */
    private boolean ischeck;

    private String isExpired;//是否过期

    public RedType() {

    }


    /**
     * This constructor leaves isExpired null. The no-argument constructor leaves all three Strings
     * null.
     */
    public RedType(String redCount, String validity_period) {
        this.redCount = redCount;
        this.validity_period = validity_period;
    }

    public RedType(String redCount, String validity_period, String isExpired) {
        this.redCount = redCount;
        this.validity_period = validity_period;
        this.isExpired = isExpired;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public String getRedCount() {
        return redCount;
    }

    public String getValidity_period() {
        return validity_period;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setRedCount(String redCount) {
        this.redCount = redCount;
    }

    public void setValidity_period(String validity_period) {
        this.validity_period = validity_period;
    }

}
