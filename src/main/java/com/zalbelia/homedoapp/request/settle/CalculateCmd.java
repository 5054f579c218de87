/*
 * Binds the settlement calculation endpoint: getCall passes the body built from the constructor's
 * params to the api service's calculateSettlement and returns that call for execution.
 */
package com.zalbelia.homedoapp.request.settle;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：结算：计算订单金额
 */
public class CalculateCmd extends BaseHttpCmdJava {

    public CalculateCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().calculateSettlement(getBody());
    }
}
