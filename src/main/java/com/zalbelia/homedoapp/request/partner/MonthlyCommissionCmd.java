/*
 * Binds the current-month commission endpoint: getCall asks the API service for
 * getMonthlyCommission, using the body built from the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：城市合伙人：当月佣金
 */
public class MonthlyCommissionCmd extends BaseHttpCmdJava {

    public MonthlyCommissionCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getMonthlyCommission(getBody());
    }
}
