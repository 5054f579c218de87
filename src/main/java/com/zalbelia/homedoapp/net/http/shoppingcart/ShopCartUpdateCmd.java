/*
 * Builds a Call to shopCartUpdate from getBody(), the same body source the add and delete cart
 * commands use, and returns it unexecuted.
 */
package com.zalbelia.homedoapp.net.http.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ShopCartUpdateCmd extends BaseHttpCmdJava {

    public ShopCartUpdateCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().shopCartUpdate(getBody());
    }
}
