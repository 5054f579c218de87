/*
 * Builds the set-payment-password request through getArraysBody(), sending the password, its
 * confirmation, a type and a verification code.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 设置支付密码
 */
public class SetPayPasswordCmd extends BaseHttpCmdJava {
    public static final String K_PAY_PASSWORD = "payPassWord";    //第一个支付密码
    public static final String K_AGAIN_PAY_PASSWORD = "confirmPayPassWord";    //第二个密码
    /**
     * MSG_TYPE carries the key "type", which breaks the K_ naming pattern of the other keys here.
     */
    public static final String MSG_TYPE = "type";
    public static final String K_MESSAGE_CODE = "code";    //验证码

    public SetPayPasswordCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // All four values are read from the same array body.
        return getApiService().postForward_getPayPasswordResult(getArraysBody());
    }
}
