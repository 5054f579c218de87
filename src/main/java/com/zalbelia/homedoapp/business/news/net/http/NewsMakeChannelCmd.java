/*
 * Builds the Retrofit call for getAllMadeChannel from the inherited getBody() value rather than
 * child parameters; the constructor only forwards its context and RequestParams to
 * BaseHttpCmdJava.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 发布新闻数据请求对象
 */
public class NewsMakeChannelCmd extends BaseHttpCmdJava {

    public NewsMakeChannelCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAllMadeChannel(getBody());
    }
}
