/*
 * Builds the Retrofit call for taskLogAddApp from the inherited getBody() value; the constructor
 * only forwards its context and RequestParams to BaseHttpCmdJava, which handles the rest.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class TaskLogAppCmd extends BaseHttpCmdJava {

    public TaskLogAppCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().taskLogAddApp(getBody());
    }
}
