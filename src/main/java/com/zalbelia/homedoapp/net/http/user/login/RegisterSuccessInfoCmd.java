/*
 * Fetches register-success info. The caller supplies the user under USER_ID, and getCall passes
 * the child params to getRegisterInfo.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class RegisterSuccessInfoCmd extends BaseHttpCmdJava{


    public static final String USER_ID="userId";
    public RegisterSuccessInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Uses getChildParams() instead of getBody(), the same as RegisterSuccessBannerCmd, so the
        // user id must be put in the child params.
        return  getApiService().getRegisterInfo(getParams().getChildParams());
    }
}
