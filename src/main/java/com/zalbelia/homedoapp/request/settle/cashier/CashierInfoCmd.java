/*
 * Binds the cashier endpoint: getCall passes the body built from the constructor's params to the
 * api service's getCashierInfo and returns that call for the base command.
 */
package com.zalbelia.homedoapp.request.settle.cashier;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：收银台：订单的支付方式与金额
 */
public class CashierInfoCmd extends BaseHttpCmdJava {

    public CashierInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getCashierInfo(getBody());
    }
}
