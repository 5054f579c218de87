/*
 * Binds the BaseHttpCmdJava command machinery to the getSettlementData API call for a group
 * order's balance settlement, passing whatever getBody returns for the constructor's params.
 */
package com.zalbelia.homedoapp.request.order.settlement;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：拼单尾款：结算信息
 */
public class SettlementDataCmd extends BaseHttpCmdJava {

    public SettlementDataCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSettlementData(getBody());
    }
}
