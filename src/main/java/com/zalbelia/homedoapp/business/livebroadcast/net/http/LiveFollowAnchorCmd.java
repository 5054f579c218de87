/*
 * Command whose getCall passes the child parameter map of its RequestParams to the API service's
 * followAnchor and returns the resulting Call unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 关注/取消关注主播
 */
public class LiveFollowAnchorCmd extends BaseHttpCmdJava {

    public LiveFollowAnchorCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().followAnchor(getParams().getChildParams());
    }
}
