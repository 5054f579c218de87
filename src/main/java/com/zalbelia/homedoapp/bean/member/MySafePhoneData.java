/*
 * Wraps a single GetMySafePhoneResult.DataBean under data, which stays null until set.
 */
package com.zalbelia.homedoapp.bean.member;

public class MySafePhoneData {

    private GetMySafePhoneResult.DataBean data;

    public GetMySafePhoneResult.DataBean getData() {
        return data;
    }

    public void setData(GetMySafePhoneResult.DataBean data) {
        this.data = data;
    }
}
