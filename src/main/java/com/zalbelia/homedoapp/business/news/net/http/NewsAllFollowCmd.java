/*
 * Builds the Retrofit call for getAllMedia, passing getParams().getChildParams() from the base
 * command; the constructor only forwards its context and RequestParams to BaseHttpCmdJava
 * unchanged.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 资讯全部关注
 */
public class NewsAllFollowCmd extends BaseHttpCmdJava {

    public NewsAllFollowCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAllMedia(getParams().getChildParams());
    }
}
