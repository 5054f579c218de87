/*
 * Asks the server to check the user's current password, sending the caller's child parameter map
 * unchanged to checkOldPwd; no key names are defined here.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckOldPwdCmd extends BaseHttpCmdJava {
    public CheckOldPwdCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().checkOldPwd(getParams().getChildParams());
    }
}
