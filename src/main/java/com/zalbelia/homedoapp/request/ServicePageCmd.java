/*
 * Links the service-page call to the API service: getCall passes the body built from the
 * constructor's parameters to getServicePage when the command runs.
 */
package com.zalbelia.homedoapp.request;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：服务页栏目
 */
public class ServicePageCmd extends BaseHttpCmdJava {

    public ServicePageCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getServicePage(getBody());
    }
}
