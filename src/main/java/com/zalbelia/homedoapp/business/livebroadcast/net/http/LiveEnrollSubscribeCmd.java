/*
 * Command that returns the API service's enrollSubscribe Call, built from the child parameter map
 * of the RequestParams passed in at construction.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 报名参与直播
 */
public class LiveEnrollSubscribeCmd extends BaseHttpCmdJava {

    public LiveEnrollSubscribeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().enrollSubscribe(getParams().getChildParams());
    }
}
