/*
 * Requests an SMS verification code. The caller sets MOBILE and TYPE in the params, and getCall
 * posts getBody() to sendSmsCode.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 发送短信验证码
 */
public class SendSmsCodeCmd extends BaseHttpCmdJava {

    public static final String MOBILE="mobile";
    /**
     * TYPE takes one of the TYPE_* strings below. VerifyCodeCmd uses the same values for
     * find-password ("1"), register ("16") and modify ("8"), but "4" means login here and mail or
     * phone validation there.
     */
    public static final String TYPE="type";

    /**
     * 找回密码
     */
    public static final String TYPE_FIND_PWD = "1";

    /**
     * 登录
     */
    public static final String TYPE_Login = "4";

    /**
     * 注册
     */
    public static final String TYPE_REGISTER = "16";


    /**
     * 修改邮箱或手机号
     */
    public static final String TYPE_MODIFY_MAIL_OR_PHONE = "8";
    public SendSmsCodeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().sendSmsCode(getBody());
    }
}
