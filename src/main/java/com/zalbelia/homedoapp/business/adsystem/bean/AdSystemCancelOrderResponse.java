/*
 * data is typed as Object, so callers must check its type or cast it before use; it is null until
 * assigned.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class AdSystemCancelOrderResponse extends NewBaseHttpResult {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
