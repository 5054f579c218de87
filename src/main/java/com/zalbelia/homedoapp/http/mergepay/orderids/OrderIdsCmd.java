/*
 * Binds the merge-pay order-id lookup to the API service's orderIds call, passing along only the
 * child params of the RequestParams it was built with.
 */
package com.zalbelia.homedoapp.http.mergepay.orderids;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 合并付款：可与该订单一起付款的订单号
 */
public class OrderIdsCmd extends BaseHttpCmdJava {

    public OrderIdsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().orderIds(getParams().getChildParams());
    }
}
