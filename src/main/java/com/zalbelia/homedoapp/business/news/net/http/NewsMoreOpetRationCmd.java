/*
 * Builds the Retrofit call for getNewsMoreOpetRation, passing getParams().getChildParams() from
 * the base command; the constructor only forwards its context and RequestParams to
 * BaseHttpCmdJava, which does the rest.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 更多操作数据请求对象
 */
public class NewsMoreOpetRationCmd extends BaseHttpCmdJava {

    public NewsMoreOpetRationCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getNewsMoreOpetRation(getParams().getChildParams());
    }
}
