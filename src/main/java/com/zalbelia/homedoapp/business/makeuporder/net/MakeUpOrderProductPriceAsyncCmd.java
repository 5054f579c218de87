/*
 * HTTP command that posts the request body to getRedProductPrice; BaseHttpCmdJava builds the body
 * and runs the call.
 */
package com.zalbelia.homedoapp.business.makeuporder.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class MakeUpOrderProductPriceAsyncCmd extends BaseHttpCmdJava {

    public MakeUpOrderProductPriceAsyncCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getRedProductPrice(getBody());
    }
}
