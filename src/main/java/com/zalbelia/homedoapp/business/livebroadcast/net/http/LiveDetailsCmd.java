/*
 * Command whose getCall hands the child parameters of its RequestParams to the API service's
 * getLiveDateils and returns the resulting Call unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 详情数据
 */
public class LiveDetailsCmd extends BaseHttpCmdJava {

    public LiveDetailsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getLiveDateils(getParams().getChildParams());
    }
}
