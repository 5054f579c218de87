/*
 * Builds the Retrofit call for addComment from the inherited getArraysBody() value rather than
 * child parameters; the constructor only forwards its context and RequestParams to
 * BaseHttpCmdJava.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 资讯详情评论
 */
public class NewsCommentCmd extends BaseHttpCmdJava {

    public NewsCommentCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().addComment(getArraysBody());
    }
}
