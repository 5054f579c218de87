/*
 * Request command that gives the base class the Retrofit call for getVhInfo, built from the
 * request parameters.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 获取vhall直播信息的请求
 */
public class LiveVhInfoCmd extends BaseHttpCmdJava {

    public LiveVhInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Only the child params of the request parameters are forwarded to the endpoint.
        return getApiService().getVhInfo(getParams().getChildParams());
    }
}
