/*
 * Builds the Retrofit call for getAllBodyMedia, passing getParams().getChildParams() from the base
 * command; the constructor only forwards its context and RequestParams to BaseHttpCmdJava.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class NewsAllFollowBodyCmd extends BaseHttpCmdJava {

    public NewsAllFollowBodyCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAllBodyMedia(getParams().getChildParams());
    }
}
