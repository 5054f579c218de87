/*
 * Checks whether an SMS code is correct. The caller puts the code under K_SMS_CODE ("value"), the
 * phone under K_PHONE and a TYPE_* string under K_VERTIFY_TYPE, and getCall posts getBody() to
 * verifySmsCode.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * @description 验证验证码是否正确
 *
 */
public class VerifyCodeCmd extends BaseHttpCmdJava {

    //短信验证码
    public static final String K_SMS_CODE="value";
    //手机号
    public static final String K_PHONE="mobile";
    //验证码类型
    public static final String K_VERTIFY_TYPE="type";

    /**
     * 找回密码
     */
    public static final String TYPE_FIND_PWD = "1";

    /**
     * 注册
     */
    public static final String TYPE_REGISTER = "16";

    /**
     * 验证邮箱或手机号时
     */
    public static final String TYPE_VALIDATE_MAIL_OR_PHONE = "4";

    /**
     * 修改邮箱或手机号
     */
    public static final String TYPE_MODIFY_MAIL_OR_PHONE = "8";

    /**
     * 激活手机号
     */
    public static final String TYPE_ACTIVITE_MAIL_OR_PHONE = "2";

    /**
     * 三方登录
     */
    public static final String TYPE_THIRD_REGISTER = "1031";

    public VerifyCodeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * The TYPE_* strings here differ from SendSmsCodeCmd for "4", which means mail or phone
     * validation here but login there. The type constant therefore has to come from the class
     * whose endpoint is being called.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().verifySmsCode(getBody());
    }
}
