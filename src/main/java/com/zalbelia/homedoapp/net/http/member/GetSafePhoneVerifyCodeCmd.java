/*
 * Requests a verification code for the security phone, with the caller choosing the code type
 * under K_TYPE ("type"); getCall sends the parameters through getArraysBody() to
 * getForward_getSafePhoneVerifyCode.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * *****************************************************************************
 * 类描述：获取验证码
 * *****************************************************************************
 */
public class GetSafePhoneVerifyCodeCmd extends BaseHttpCmdJava {

    public static final String K_TYPE = "type";

    public GetSafePhoneVerifyCodeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Each invocation builds a new unsent Call.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().getForward_getSafePhoneVerifyCode(getArraysBody());
    }
}
