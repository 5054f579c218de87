/*
 * Calls getHeiInfo, which takes no arguments, so the RequestParams passed to the constructor are
 * not sent with this request.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class HebiInfoCmd extends BaseHttpCmdJava {
    public HebiInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getHeiInfo();
    }
}
