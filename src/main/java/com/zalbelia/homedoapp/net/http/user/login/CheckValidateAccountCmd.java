/*
 * Validates an account value through checkValidateAccount, passing the child parameter map.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckValidateAccountCmd extends BaseHttpCmdJava {
    /**
     * The key sent is "text", whatever the constant's name; CheckValidatePhoneCmd uses "mobile"
     * instead.
     */
    public static final String K_PHONE = "text";
    public CheckValidateAccountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().checkValidateAccount(getParams().getChildParams());
    }
}
