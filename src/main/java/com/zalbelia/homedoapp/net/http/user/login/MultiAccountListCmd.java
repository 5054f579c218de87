/*
 * Command that fetches the multi-account list; getCall ignores the RequestParams given to the
 * constructor and calls getMultiAccountList with no arguments.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class MultiAccountListCmd extends BaseHttpCmdJava {

    public MultiAccountListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getMultiAccountList();
    }
}
