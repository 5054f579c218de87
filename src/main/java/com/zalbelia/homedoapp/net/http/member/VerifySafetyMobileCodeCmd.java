/*
 * Builds the request that checks the verification code sent to the current phone, through
 * getArraysBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 验证原手机号码验证码
 */
public class VerifySafetyMobileCodeCmd extends BaseHttpCmdJava {
    /**
     * By the existing comment, the type is 0 for phone and 1 for email, so leaving it out sends
     * neither.
     */
    public static final String K_TYPE = "type";    // 0是手机验证，1是邮箱验证
    public static final String K_CODE = "code";    //验证码

    public VerifySafetyMobileCodeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Type and code both travel in the same array body.
        return getApiService().getForward_verifySafePhoneVerifyCode(getArraysBody());
    }

}
