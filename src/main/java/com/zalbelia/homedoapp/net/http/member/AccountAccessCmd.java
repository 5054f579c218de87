/*
 * Builds the Retrofit call to getAccountAccess, which takes no arguments.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：账户访问权限
 */
public class AccountAccessCmd extends BaseHttpCmdJava {

    public AccountAccessCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // No values from RequestParams are passed to this call.
        return getApiService().getAccountAccess();
    }
}
