/*
 * Builds the Retrofit call for sortMedia from the inherited getArraysBody() value rather than
 * child parameters; the constructor only forwards its context and RequestParams to
 * BaseHttpCmdJava.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 保存已关注媒体排序
 */
public class NewsAlreadyMediaSortCmd extends BaseHttpCmdJava {

    public NewsAlreadyMediaSortCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().sortMedia(getArraysBody());
    }
}
