package com.zalbelia.homedoapp.api.wallet;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 绑定提现账号
 */
public class BindAccountCmd extends BaseHttpCmdJava {

    public BindAccountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().bindAccount(getArraysBody());
    }
}
