/*
 * Command for the score-mall exchange submit; getCall passes the base's getArraysBody() to the
 * service's scoreMallExchange, not the child params.
 */
package com.zalbelia.homedoapp.net.scoremall.exchange;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 积分商城提交兑换
 */
public class ExchangeCmd extends BaseHttpCmdJava {

    public ExchangeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().scoreMallExchange(getArraysBody());
    }
}
