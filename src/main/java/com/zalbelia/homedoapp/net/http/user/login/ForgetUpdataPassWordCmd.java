/*
 * Resets a forgotten password: phone number, SMS code and new password go under K_PHONE,
 * K_SMS_CODE and K_PWD and reach forgetPasswordNew through getBody().
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ForgetUpdataPassWordCmd extends BaseHttpCmdJava {
    /**
     * The key texts are "mobileNum" and "vCode", not the "mobile" used by CheckValidatePhoneCmd.
     */
    public static final String K_PHONE = "mobileNum";
    public static final String K_SMS_CODE = "vCode";
    public static final String K_PWD = "password";

    public static final String FORGET_TAG = "forget";
    private static final String CMD_URL = "/CMember/ForgetUpdataPassWord";

    public ForgetUpdataPassWordCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().forgetPasswordNew(getBody());
    }
}
