/*
 * Request command for delivery coverage. It sends the child parameter map to getDeliveryAddress.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 配送范围
 */

public class GetDeliveryAddressCmd extends BaseHttpCmdJava {
    /**
     * Key parentId, read from the child parameter map that getCall sends.
     */
    public static final String K_P ="parentId";

    public GetDeliveryAddressCmd(Context ct, RequestParams params) {
        super(ct,params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getDeliveryAddress(getParams().getChildParams());
    }
}
