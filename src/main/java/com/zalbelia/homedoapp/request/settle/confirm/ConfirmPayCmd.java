/*
 * Binds the confirm-pay endpoint: getCall passes the body built from the constructor's params to
 * the api service's confirmPay and returns that call for execution.
 */
package com.zalbelia.homedoapp.request.settle.confirm;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：结算：确认订单提交结果
 */
public class ConfirmPayCmd extends BaseHttpCmdJava {

    public ConfirmPayCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().confirmPay(getBody());
    }
}
