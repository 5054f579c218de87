/*
 * Request command for one page of shop street results: getCall passes the child parameters of the
 * RequestParams given at construction to the API service's shopStreetPage call.
 */
package com.zalbelia.homedoapp.business.shopstreet.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ShopStreetPageCmd extends BaseHttpCmdJava {

    public ShopStreetPageCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().shopStreetPage(getParams().getChildParams());
    }
}
