/*
 * Builds a Call to the API method amount with getBody() as its argument and returns it unsent for
 * the surrounding command machinery to run.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：退货时的提示金额
 */
public class ReturnAmountCmd extends BaseHttpCmdJava {

    public ReturnAmountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().amount(getBody());
    }
}
