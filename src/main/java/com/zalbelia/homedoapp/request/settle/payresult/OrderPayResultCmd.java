/*
 * Binds the order pay-result endpoint: getCall passes the body built from the constructor's params
 * to the api service's getOrderPayResult and returns that call for the base command.
 */
package com.zalbelia.homedoapp.request.settle.payresult;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：支付结果：订单支付信息
 */
public class OrderPayResultCmd extends BaseHttpCmdJava {

    public OrderPayResultCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getOrderPayResult(getBody());
    }
}
