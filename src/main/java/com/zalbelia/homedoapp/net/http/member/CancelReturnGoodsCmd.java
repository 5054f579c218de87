/*
 * Cancels a return application by sending the caller's child parameter map unchanged to
 * cancelReturnApply.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CancelReturnGoodsCmd extends BaseHttpCmdJava {
    public CancelReturnGoodsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * The key sent is "serviceId", so callers store the service id here even though the constant
     * is named for an order.
     */
    public static final String K_ORDER_ID = "serviceId";

    @Override
    public Call<?> getCall() {
        return getApiService().cancelReturnApply(super.getParams().getChildParams());
    }
}
