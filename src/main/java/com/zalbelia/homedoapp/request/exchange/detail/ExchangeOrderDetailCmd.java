/*
 * Command for a points-mall exchange order's details. getCall sends the base class's getBody
 * result to getExchangeOrderDetail, and ExchangeOrderDetailRequest supplies the orderId param and
 * the callback.
 */
package com.zalbelia.homedoapp.request.exchange.detail;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：积分商城：兑换订单详情
 */
public class ExchangeOrderDetailCmd extends BaseHttpCmdJava {

    public ExchangeOrderDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getExchangeOrderDetail(getBody());
    }
}
