/*
 * Fetches the register-success banner. The caller supplies the user under USER_ID, and getCall
 * sends the child params to getRegisterSuccessBanner.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class RegisterSuccessBannerCmd extends BaseHttpCmdJava{


    public static final String USER_ID="userId";
    public RegisterSuccessBannerCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Sends getParams().getChildParams() rather than getBody(), so the user id has to be
        // placed in the child params for this endpoint to receive it.
        return getApiService().getRegisterSuccessBanner(getParams().getChildParams());
    }
}
