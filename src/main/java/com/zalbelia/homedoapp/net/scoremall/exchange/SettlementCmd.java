/*
 * Command for the score-mall settlement query; getCall passes the child params of the
 * constructor's RequestParams to the service's scoreMallSettlement.
 */
package com.zalbelia.homedoapp.net.scoremall.exchange;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 积分商城兑换结算信息
 */
public class SettlementCmd extends BaseHttpCmdJava {

    public SettlementCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().scoreMallSettlement(getParams().getChildParams());
    }
}
