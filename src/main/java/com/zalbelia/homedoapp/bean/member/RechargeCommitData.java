/*
 * Mutable holder for a single String data value, with no parent type.
 */
package com.zalbelia.homedoapp.bean.member;

public class RechargeCommitData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
