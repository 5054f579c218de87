/*
 * Builds the Retrofit call for getNewsMeMessage, passing getParams().getChildParams() from the
 * base command; the constructor only forwards its context and RequestParams to BaseHttpCmdJava
 * unchanged.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 我的消息数据请求对象
 */
public class NewsMeMessageCmd extends BaseHttpCmdJava {

    public NewsMeMessageCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getNewsMeMessage(getParams().getChildParams());
    }
}
