/*
 * Builds a Call to pollZalbeLia from the child params of getParams(); a Retrofit Call runs only
 * once, so each poll needs a fresh Call rather than a reused one.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：轮询充值成功接口
 */
public class ZalbeLiaPollCmd extends BaseHttpCmdJava {

    public ZalbeLiaPollCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().pollZalbeLia(getParams().getChildParams());
    }
}
