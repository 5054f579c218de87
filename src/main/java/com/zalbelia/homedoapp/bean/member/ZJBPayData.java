/*
 * Carries a single String payload, readable through getData or directly within this package.
 */
package com.zalbelia.homedoapp.bean.member;

public class ZJBPayData {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
