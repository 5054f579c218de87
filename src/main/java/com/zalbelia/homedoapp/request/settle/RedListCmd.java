/*
 * Binds the settlement red-list endpoint: getCall passes the body built from the constructor's
 * params to the api service's getSettleRedList and returns that call for the base command.
 */
package com.zalbelia.homedoapp.request.settle;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：结算：可用的红包列表
 */
public class RedListCmd extends BaseHttpCmdJava {

    public RedListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSettleRedList(getBody());
    }
}
