/*
 * Logs the user out by passing the child parameter map to logout; no keys are declared, so callers
 * supply the keys themselves.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * Description : 退出登录
 */
public class LogoutCmd extends BaseHttpCmdJava {


    public LogoutCmd(Context context, RequestParams eqParams) {
        super(context, eqParams);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().logout(getParams().getChildParams());
    }

}
