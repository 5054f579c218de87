/*
 * Wraps the argument-free send endpoint in a command. Params passed to the constructor go to the
 * base class, but getCall never reads them.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class SendCmd extends BaseHttpCmdJava {
    public SendCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return   getApiService().send();
    }
}
