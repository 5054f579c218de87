/*
 * Builds the buy-again call, sending the params through getBody() to getAgainBuy.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：再次购买
 */
public class AgainBuyCmd extends BaseHttpCmdJava {

    public AgainBuyCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Body form; the Call is not executed here.
        return getApiService().getAgainBuy(getBody());
    }
}
