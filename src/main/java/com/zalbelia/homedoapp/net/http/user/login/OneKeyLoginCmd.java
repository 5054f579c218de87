/*
 * Logs in with a one-key token: the token and channel code go under TOKEN and CHANNEL_CODE and
 * reach OneKeylogin through getBody().
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class OneKeyLoginCmd extends BaseHttpCmdJava {

    public final static  String TOKEN="token";
    public final static  String CHANNEL_CODE="channelCode";

    public OneKeyLoginCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().OneKeylogin(getBody());
    }
}
