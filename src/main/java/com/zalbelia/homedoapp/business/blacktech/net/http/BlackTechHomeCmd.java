/*
 * Command for the black-tech home request: getCall passes the child parameters of the
 * constructor's RequestParams to getBlackTechnologyHome and returns that Retrofit call.
 */
package com.zalbelia.homedoapp.business.blacktech.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class BlackTechHomeCmd extends BaseHttpCmdJava {

    public BlackTechHomeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getBlackTechnologyHome(getParams().getChildParams());
    }
}
