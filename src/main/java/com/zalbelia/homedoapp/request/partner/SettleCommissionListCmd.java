/*
 * Binds the settlement commission-detail endpoint: getCall asks the API service for
 * getSettleCommissionList, using the body built from the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：城市合伙人：结算单的佣金明细
 */
public class SettleCommissionListCmd extends BaseHttpCmdJava {

    public SettleCommissionListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSettleCommissionList(getBody());
    }
}
