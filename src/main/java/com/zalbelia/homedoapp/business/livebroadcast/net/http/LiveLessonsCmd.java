/*
 * Command that obtains its Call from the API service's getLessonsData with getBody() rather than
 * the child parameter map; the constructor only forwards its arguments.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 课程列表
 */
public class LiveLessonsCmd extends BaseHttpCmdJava {

    public LiveLessonsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getLessonsData(getBody());
    }
}
