/*
 * Binds the cart settlement endpoint: getCall passes the body built from the constructor's params
 * to the api service's fetchCartSettlement and returns that call for the base command.
 */
package com.zalbelia.homedoapp.request.settle.fetch;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：结算：结算信息
 */
public class FetchSettlementCmd extends BaseHttpCmdJava {

    public FetchSettlementCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().fetchCartSettlement(getBody());
    }
}
