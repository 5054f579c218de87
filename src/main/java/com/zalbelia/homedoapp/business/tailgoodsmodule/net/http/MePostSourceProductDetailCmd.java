/*
 * Builds the Retrofit Call for mePostSourceProductDetail from getParams().getChildParams() rather
 * than getBody(), so the request data comes from the params' child params.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class MePostSourceProductDetailCmd extends BaseHttpCmdJava {

    public MePostSourceProductDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().mePostSourceProductDetail(getParams().getChildParams());
    }
}
