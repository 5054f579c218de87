/*
 * Logs in with an SMS code by posting getBody() to verifySmsCodeRegisterLogin. The class declares
 * no keys, so the caller supplies all field names.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 *验证码登录
 * 
 */
public class VerifyCodeLoginCmd extends BaseHttpCmdJava{

    public VerifyCodeLoginCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return   getApiService().verifySmsCodeRegisterLogin(getBody());
    }
}
