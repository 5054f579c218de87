/*
 * Request command that gives the base class the Retrofit call for getVipShowinfo, built from the
 * request parameters.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 获取vip活动权益的请求
 */
public class VipshowInfoCmd extends BaseHttpCmdJava {

    public VipshowInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Only the child params of the request parameters are forwarded to the endpoint.
        return getApiService().getVipShowinfo(getParams().getChildParams());
    }
}
