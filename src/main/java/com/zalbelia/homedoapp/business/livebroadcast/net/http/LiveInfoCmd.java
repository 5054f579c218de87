/*
 * Command returning the API service's getLiveInfo Call, built from the child parameter map of the
 * RequestParams given at construction.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 根据课程id获取单个课程信息
 */
public class LiveInfoCmd extends BaseHttpCmdJava {

    public LiveInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getLiveInfo(getParams().getChildParams());
    }
}
