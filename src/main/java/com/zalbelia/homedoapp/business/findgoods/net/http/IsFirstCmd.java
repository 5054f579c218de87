/*
 * Request command for getIsFirst. getCall hands the child parameters of getParams() to the API
 * service and returns the resulting Retrofit Call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class IsFirstCmd extends BaseHttpCmdJava {
    public IsFirstCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getIsFirst(getParams().getChildParams());
    }
}
