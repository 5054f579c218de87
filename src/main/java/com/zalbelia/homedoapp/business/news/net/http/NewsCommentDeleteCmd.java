/*
 * Builds the Retrofit call for commentDelete, passing getParams().getChildParams() from the base
 * command; the constructor only forwards its context and RequestParams to BaseHttpCmdJava
 * unchanged.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 资讯评论删除
 */
public class NewsCommentDeleteCmd extends BaseHttpCmdJava {

    public NewsCommentDeleteCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().commentDelete(getParams().getChildParams());
    }
}
