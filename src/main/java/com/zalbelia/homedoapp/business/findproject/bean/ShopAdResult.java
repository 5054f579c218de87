/*
 * A response whose data payload is one ShopList; getData() returns null until that payload is set.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ShopAdResult extends NewBaseHttpResult {

    private ShopList data;

    public ShopList getData() {
        return data;
    }

    public void setData(ShopList data) {
        this.data = data;
    }


}
