/*
 * Returns the Retrofit Call for refundref, passing getBody(); the command adds no fields or logic
 * of its own, so its behaviour depends entirely on BaseHttpCmdJava.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：退款的时候 的状态
 */
public class RefundrefResultCmd extends BaseHttpCmdJava {

    public RefundrefResultCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().refundref(getBody());
    }
}
