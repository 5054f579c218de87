/*
 * Response model that adds a single int data value to NewBaseHttpResult; data reads 0 until
 * setData is called.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class LiveStateResult extends NewBaseHttpResult {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
