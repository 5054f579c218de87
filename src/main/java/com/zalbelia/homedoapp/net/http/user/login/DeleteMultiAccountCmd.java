/*
 * Counterpart of AddMultiAccountCmd: passes the child parameter map to deleteMultiAccount, with
 * keys chosen by the caller since none are declared here.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class DeleteMultiAccountCmd extends BaseHttpCmdJava {
    public DeleteMultiAccountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().deleteMultiAccount(getParams().getChildParams());
    }
}
