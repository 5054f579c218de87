/*
 * Builds the Retrofit call for getNewsUgcUserData, passing getParams().getChildParams() from the
 * base command; the constructor only forwards its context and RequestParams to BaseHttpCmdJava
 * unchanged.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 个人主页新闻列表
 */
public class NewsUgcUserCmd extends BaseHttpCmdJava {

    public NewsUgcUserCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getNewsUgcUserData(getParams().getChildParams());
    }
}
