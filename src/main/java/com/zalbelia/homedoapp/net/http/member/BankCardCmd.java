/*
 * Fetches bank number data from getBankNumber with the default client, passing the parent params
 * of the caller's parameter set, with true given as the base constructor's third argument.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class BankCardCmd extends BaseHttpCmd {
    public BankCardCmd(Context context, RequestParams params) {
        super(context, params, true);

    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getBankNumber(getParams().getParentParams());
    }
}
