/*
 * Response model whose data is a boolean, read through isData rather than getData; it is false
 * until setData(true) is called.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class SubControllerResult extends NewBaseHttpResult {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
