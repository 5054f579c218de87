/*
 * Builds the Retrofit call for getCardCollectFinish from the child parameters of the given
 * RequestParams.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CardCollectFinishCmd extends BaseHttpCmdJava {

    public CardCollectFinishCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Uses the child params, not the body.
        return getApiService().getCardCollectFinish(getParams().getChildParams());
    }
}
