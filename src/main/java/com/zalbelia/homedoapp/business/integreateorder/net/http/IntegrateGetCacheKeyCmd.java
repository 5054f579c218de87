/*
 * Command that fetches a new cache key by passing the request body from its parameters to the API
 * service's getNewCacheKey call.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class IntegrateGetCacheKeyCmd extends BaseHttpCmdJava {
    public IntegrateGetCacheKeyCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Parameter name for the serialised order; IntegreateOrderCacheKeyRequest writes the literal
     * "value", which matches it.
     */
    public static final String KEY_VALUE = "value";//请求参数名

    @Override
    public Call<?> getCall() {
        return getApiService().getNewCacheKey(getBody());
    }


}
