/*
 * Validates an email through checkValidateEmail; the email and a captcha validation value go in
 * the child parameter map under K_EMAIL and K_NECAPTCHAVALIDATE.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckEmailCmd extends BaseHttpCmdJava {

    public static final String K_EMAIL = "email";
    public static final String K_NECAPTCHAVALIDATE = "necaptchaValidate";
    public CheckEmailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().checkValidateEmail(getParams().getChildParams());
    }

}
