/*
 * Validates a phone number through checkValidatePhone, with the number under "mobile" in the child
 * parameter map.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckValidatePhoneCmd extends BaseHttpCmdJava {

    public static final String K_PHONE = "mobile";

    public CheckValidatePhoneCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Only the child parameters reach the API here; getBody() is not called.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().checkValidatePhone(getParams().getChildParams());
    }
}
