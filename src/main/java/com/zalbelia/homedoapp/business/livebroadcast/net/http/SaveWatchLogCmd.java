/*
 * Request command that gives the base class the Retrofit call for saveWatchLog, built from the
 * request parameters.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 保存用户观看课程日志的接口
 */
public class SaveWatchLogCmd extends BaseHttpCmdJava {

    public SaveWatchLogCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The log entry is whatever the caller put in the child params of the request parameters.
        return getApiService().saveWatchLog(getParams().getChildParams());
    }
}
