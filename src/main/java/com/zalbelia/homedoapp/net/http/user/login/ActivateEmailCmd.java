/*
 * Activates an email address: the values set under K_CODE and K_EMAIL go to activateEmail in the
 * child parameter map, not as a body.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ActivateEmailCmd extends BaseHttpCmdJava{
    public static final String K_CODE = "code";
    public static final String K_EMAIL = "email";
    public ActivateEmailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().activateEmail(getParams().getChildParams());
    }
}
