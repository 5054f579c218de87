/*
 * Response wrapper whose payload is a plain string in data rather than a nested object; data is
 * null until set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class IntegralSaveResult extends NewBaseHttpResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
