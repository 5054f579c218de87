/*
 * getCall overrides the BaseHttpCmdJava hook and returns the Retrofit Call from the API service's
 * weclick, which takes no arguments.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：会员中心点击上报
 */
public class WeClickCmd extends BaseHttpCmdJava {

    public WeClickCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().weclick();
    }
}
