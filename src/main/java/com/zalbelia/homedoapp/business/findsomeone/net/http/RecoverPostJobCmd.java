/*
 * A find-someone request command: a BaseHttpCmdJava whose getCall builds the API service's
 * recoverPostJobs call.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class RecoverPostJobCmd extends BaseHttpCmdJava {

    public RecoverPostJobCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Passes getParams().getChildParams() as its only argument, so the caller's child params
     * select the posts.
     */
    @Override
    protected Call<?> getCall() {
        return getApiService().recoverPostJobs(getParams().getChildParams());
    }
}
