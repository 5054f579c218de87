/*
 * Builds the Retrofit call for getUserCommentLikedData, passing getParams().getChildParams() from
 * the base command; the constructor only forwards its context and RequestParams to
 * BaseHttpCmdJava, which does the rest.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 当前用户点赞评论集合查
 */
public class NewsCurrentLikedCommentCmd extends BaseHttpCmdJava {

    public NewsCurrentLikedCommentCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getUserCommentLikedData(getParams().getChildParams());
    }
}
