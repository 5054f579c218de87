/*
 * Request command that gives the base class the Retrofit call for OrderClass; the same call serves
 * both booking and cancelling.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 用户点击预约课程或取消预约的请求
 */
public class OrderClassCmd extends BaseHttpCmdJava {

    public OrderClassCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Which action is taken depends only on the child params the caller put in.
        return getApiService().OrderClass(getParams().getChildParams());
    }
}
