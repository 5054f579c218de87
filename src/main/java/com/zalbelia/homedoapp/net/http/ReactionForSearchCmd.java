/*
 * Builds the search feedback call, sending the params through getBody() to addFeedback. It also
 * overrides getRetrofit, so this command uses the Retrofit instance from CommonJavaRetrofitClient.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonJavaRetrofitClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ReactionForSearchCmd extends BaseHttpCmdJava {

    public ReactionForSearchCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().addFeedback(getBody());
    }

    @Override
    public Retrofit getRetrofit(Context context) {
        // Replaces whatever Retrofit instance the base class would use, for this command only.
        return CommonJavaRetrofitClient.getRetrofit(context);
    }
}
