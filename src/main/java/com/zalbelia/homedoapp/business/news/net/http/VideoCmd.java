/*
 * Builds the Retrofit call for getVideoList, passing getParams().getChildParams() from the base
 * command; the constructor only forwards its context and RequestParams to BaseHttpCmdJava
 * unchanged.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 资讯视频列表的接口
 */
public class VideoCmd extends BaseHttpCmdJava {

    public VideoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getVideoList(getParams().getChildParams());
    }
}
