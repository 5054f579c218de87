/*
 * Binds the service-list endpoint: getCall passes the body built from the constructor's params to
 * the api service's getServiceList and returns that call for the base command to run.
 */
package com.zalbelia.homedoapp.request.service;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：用户选择的服务
 */
public class ServiceListCmd extends BaseHttpCmdJava {

    public ServiceListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getServiceList(getBody());
    }
}
