/*
 * Builds its Call from postForward_orderCancel with getArraysBody(), unlike OrderCancelCmd, which
 * sends getBody() to orderCancel; callers must fill params in the form getArraysBody reads.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：取消订单（老版本的）
 */
public class OrderCancelOldCmd extends BaseHttpCmdJava {

    public OrderCancelOldCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().postForward_orderCancel(getArraysBody());
    }
}
