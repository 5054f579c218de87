/*
 * Command whose getCall forwards the child parameters of its RequestParams to the API service's
 * attentionLea and returns that Call unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 直播详情关注
 */
public class LiveAttentionLecCmd extends BaseHttpCmdJava {

    public LiveAttentionLecCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().attentionLea(getParams().getChildParams());
    }
}
