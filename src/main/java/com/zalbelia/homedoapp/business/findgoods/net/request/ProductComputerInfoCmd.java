/*
 * Request command for getProductComputerInfo, placed in the request package. getCall passes
 * getBody() to the API service and returns the Retrofit Call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ProductComputerInfoCmd extends BaseHttpCmdJava {
    public ProductComputerInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getProductComputerInfo(getBody());
    }
}
