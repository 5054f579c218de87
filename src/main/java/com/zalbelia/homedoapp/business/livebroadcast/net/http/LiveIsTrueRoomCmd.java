/*
 * Command whose getCall passes the child parameters of its RequestParams to the API service's
 * liveIsTrueRoom and returns the resulting Call unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 判断房间号key值是否有效
 */
public class LiveIsTrueRoomCmd extends BaseHttpCmdJava {

    public LiveIsTrueRoomCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().liveIsTrueRoom(getParams().getChildParams());
    }
}
