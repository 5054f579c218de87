/*
 * Validates an account name through checkValidateAccountNew, sending the value stored under
 * ACCOUNT, whose key text is "userName", in the child parameter map.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckValidateAccountNewCmd extends BaseHttpCmdJava {

    public static final String ACCOUNT = "userName";

    public CheckValidateAccountNewCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().checkValidateAccountNew(getParams().getChildParams());
    }
}
