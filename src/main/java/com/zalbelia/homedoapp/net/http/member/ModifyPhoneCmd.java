/*
 * Builds the change-phone-number request, sending the new number and its SMS code through
 * getBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 修改手机号码
 */
public class ModifyPhoneCmd extends BaseHttpCmdJava {
    public static final String K_MOBILE = "mobileNum";    //手机号码
    public static final String K_SMS_CODE = "vCode";    //验证码

    public ModifyPhoneCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Both K_MOBILE and K_SMS_CODE are read from the same body, so a request missing either
        // still goes out as built.
        return getApiService().modifyPhone(getBody());
    }

}
