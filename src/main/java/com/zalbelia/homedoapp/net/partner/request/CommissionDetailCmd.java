/*
 * Command for the city-partner commission detail; getCall passes the child params of the
 * constructor's RequestParams to the service's commissionDetail.
 */
package com.zalbelia.homedoapp.net.partner.request;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 城市合伙人佣金明细
 */
public class CommissionDetailCmd extends BaseHttpCmdJava {

    public CommissionDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().commissionDetail(getParams().getChildParams());
    }
}
