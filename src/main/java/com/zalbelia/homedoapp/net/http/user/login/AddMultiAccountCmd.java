/*
 * Sends the child parameter map to addMultiAccount; no key constants are declared here, so callers
 * choose the keys themselves.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class AddMultiAccountCmd extends BaseHttpCmdJava {
    public AddMultiAccountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().addMultiAccount(getParams().getChildParams());
    }
}
