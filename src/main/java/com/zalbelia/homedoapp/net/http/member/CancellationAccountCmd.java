/*
 * Requests closing the user's account by passing the caller's parameters through getBody() to
 * cancellationAccount; the class adds no keys of its own.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CancellationAccountCmd extends BaseHttpCmdJava {

    public CancellationAccountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().cancellationAccount(getBody());
    }
}
