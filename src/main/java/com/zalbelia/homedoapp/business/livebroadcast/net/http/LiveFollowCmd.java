/*
 * Command that builds its Call by passing the child parameters of its RequestParams to the API
 * service's postFollow; the constructor only forwards context and params.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 关注/取消关注课程
 */
public class LiveFollowCmd extends BaseHttpCmdJava {

    public LiveFollowCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().postFollow(getParams().getChildParams());
    }
}
