/*
 * Fetches the bound security phone number; no keys are defined here, and whatever parameters the
 * caller supplies go through getArraysBody() to getForward_getMySafePhone.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * *****************************************************************************
 * 类描述：获取绑定的安全手机
 * *****************************************************************************
 */
public class GetMySafePhoneCmd extends BaseHttpCmdJava {

    public GetMySafePhoneCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * The returned Call is unsent until the caller executes it.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().getForward_getMySafePhone(getArraysBody());
    }
}
