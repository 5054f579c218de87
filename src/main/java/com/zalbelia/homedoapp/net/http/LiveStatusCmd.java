/*
 * Builds the live status call from the RequestParams child parameters.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：返回直播状态
 */
public class LiveStatusCmd extends BaseHttpCmdJava {

    public LiveStatusCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Child params are used, not the body; the Call is returned unsent.
        return getApiService().getLiveStatus(getParams().getChildParams());
    }
}
