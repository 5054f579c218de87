/*
 * Fetches Hebi data for the user under USER_ID by passing the child parameter map to getHebiInfo;
 * HebiInfoCmd calls getHeiInfo with no parameters instead.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class HebiCmd extends BaseHttpCmdJava {

    public static final String USER_ID = "userId";
    public HebiCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getHebiInfo(getParams().getChildParams());
    }
}
