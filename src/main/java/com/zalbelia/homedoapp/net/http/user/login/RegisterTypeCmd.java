/*
 * Fetches registration types through registerTpye. That endpoint takes no arguments, so the params
 * passed to the constructor only go to the base class.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class RegisterTypeCmd extends BaseHttpCmdJava {


    public RegisterTypeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().registerTpye();
    }
}
