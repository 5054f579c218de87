/*
 * Builds the getAccomplishZalbeliaBean request from the child parameters of the command's
 * RequestParams and returns the Retrofit Call. The Context and params are only forwarded to the
 * base constructor.
 */
package com.zalbelia.homedoapp.business.findproject.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class AccomplishZalbeliaBeanCmd extends BaseHttpCmdJava {
    public AccomplishZalbeliaBeanCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAccomplishZalbeliaBean(getParams().getChildParams());
    }
}
