/*
 * Command for the buy-now settlement query; getCall passes the child params of the constructor's
 * RequestParams to the service's fetchSettlement.
 */
package com.zalbelia.homedoapp.net.settlement.detail;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 立即购买的结算信息
 */
public class FetchSettlementCmd extends BaseHttpCmdJava {

    public FetchSettlementCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().fetchSettlement(getParams().getChildParams());
    }
}
