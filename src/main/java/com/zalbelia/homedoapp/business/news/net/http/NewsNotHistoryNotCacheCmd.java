/*
 * Builds the Retrofit call for getNotHistoryNotCache, passing getParams().getChildParams() from
 * the base command; the constructor only forwards its context and RequestParams to
 * BaseHttpCmdJava, which handles sending and results.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 不需要走历史缓存， 走不需要缓存的实现方式
 */
public class NewsNotHistoryNotCacheCmd extends BaseHttpCmdJava {

    public NewsNotHistoryNotCacheCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getNotHistoryNotCache(getParams().getChildParams());
    }
}
