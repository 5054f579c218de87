/*
 * Fetches account status for the user given under USER_ID, passing the child parameter map
 * directly to getAccoutStatusInfo.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class AccountInfoCmd extends BaseHttpCmdJava {
    public static final String USER_ID = "userId";
    public AccountInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getAccoutStatusInfo(getParams().getChildParams());
    }
}
