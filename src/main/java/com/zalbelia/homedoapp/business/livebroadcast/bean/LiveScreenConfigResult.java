/*
 * Carries a single int data value, which reads 0 when the payload never set it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class LiveScreenConfigResult extends NewBaseHttpResult {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
