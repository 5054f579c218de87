/*
 * Returns a Call to orderSure built from getArraysBody() rather than getBody(), so the request
 * input comes from the array-style body of the command's params.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：订单确认收货
 */
public class OrderSureCmd extends BaseHttpCmdJava {

    public OrderSureCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().orderSure(getArraysBody());
    }
}
