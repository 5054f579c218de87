/*
 * Overrides getCall to hand BaseHttpCmdJava a Call to getCountShopCart built from the child params
 * of getParams(), rather than from getBody().
 */
package com.zalbelia.homedoapp.net.http.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ShopCartCountCmd extends BaseHttpCmdJava {

    public ShopCartCountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getCountShopCart(getParams().getChildParams());
    }
}
