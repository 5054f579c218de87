/*
 * Command that links the cashier order-info call to getCashierOrderInfo, passing it the body built
 * from the constructor's parameters when the command runs.
 */
package com.zalbelia.homedoapp.request.cashier.api;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：收银台：订单的支付信息
 */
public class OrderInfoCmd extends BaseHttpCmdJava {

    public OrderInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getCashierOrderInfo(getBody());
    }
}
