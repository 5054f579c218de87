/*
 * Serializable holder for a red packet's count, validity period and expired marker, all Strings,
 * plus a selection flag. Three constructors set nothing, count and period, or all three; the flag
 * always starts false and changes only through setIscheck.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import java.io.Serializable;

public class RedType implements Serializable{

    /**
     * Getter is named ischeck rather than isIscheck; it reports the selection flag.
     */
    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    private boolean ischeck;

    private String redCount;
    private String validity_period;

    public RedType(String redCount, String validity_period) {
        this.redCount = redCount;
        this.validity_period = validity_period;
    }

    public RedType() {
    }

    /**
     * Only constructor that sets isExpired; the other two leave it null.
     */
    public RedType(String redCount, String validity_period,
                   String isExpired) {
        this.redCount = redCount;
        this.validity_period = validity_period;
        this.isExpired = isExpired;
    }

    public String getRedCount() {
        return redCount;
    }

    public void setRedCount(String redCount) {
        this.redCount = redCount;
    }

    public String getValidity_period() {
        return validity_period;
    }

    public void setValidity_period(String validity_period) {
        this.validity_period = validity_period;
    }

    private String isExpired;

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }
}
