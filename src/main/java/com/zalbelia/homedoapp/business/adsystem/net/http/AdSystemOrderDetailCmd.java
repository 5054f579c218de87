/*
 * Builds the Retrofit call that fetches one ad-system order's details, taking the order number
 * from the child parameters it was constructed with.
 */
package com.zalbelia.homedoapp.business.adsystem.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class AdSystemOrderDetailCmd extends BaseHttpCmdJava {


    public AdSystemOrderDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The value stored under "orderNo" must be a String, or this cast throws
        // ClassCastException.
        String orderNo = (String) getParams().getChildParams().get("orderNo");

        return getApiService().getAdSystemOrderDetail(orderNo);
    }
}
