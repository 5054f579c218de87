/*
 * Deducts a service count for an order, sending the child parameter map with the order id under
 * K_ORDER_ID to getDeductServiceNumResult.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class DeductServiceNumCmd extends BaseHttpCmdJava {

    public static final String K_ORDER_ID = "orderId";

    public DeductServiceNumCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getDeductServiceNumResult(getParams().getChildParams());
    }
}
