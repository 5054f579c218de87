/*
 * Builds the Retrofit call to homePlusUrl, which takes no arguments.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：推广链接
 */
public class HomePlusUrlCmd extends BaseHttpCmdJava {

    public HomePlusUrlCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // No values from RequestParams are passed to this call.
        return getApiService().homePlusUrl();
    }
}
