/*
 * Binds the order-submit endpoint: getCall passes the body built from the constructor's params to
 * the api service's submitOrder and returns that call for the base command.
 */
package com.zalbelia.homedoapp.request.settle.submit;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：结算：提交订单
 */
public class OrderSubmitCmd extends BaseHttpCmdJava {

    public OrderSubmitCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().submitOrder(getBody());
    }
}
