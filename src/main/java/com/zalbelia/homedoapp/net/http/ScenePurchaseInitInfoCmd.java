/*
 * Builds the Retrofit call to scenePurchaseInitInfo, which takes no arguments.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ScenePurchaseInitInfoCmd extends BaseHttpCmdJava {

    public ScenePurchaseInitInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Nothing from RequestParams reaches this call.
        return getApiService().scenePurchaseInitInfo();
    }
}
