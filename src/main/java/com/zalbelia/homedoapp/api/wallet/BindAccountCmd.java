/*
 * Command that posts the caller's JSON to the API service's bindWalletAccount call, taking the
 * body from getArraysBody rather than getBody; BindAccountRequest builds and runs it.
 */
package com.zalbelia.homedoapp.api.wallet;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 设置提现账号（支付宝或银行卡）
 */
public class BindAccountCmd extends BaseHttpCmdJava {

    public BindAccountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().bindWalletAccount(getArraysBody());
    }
}
