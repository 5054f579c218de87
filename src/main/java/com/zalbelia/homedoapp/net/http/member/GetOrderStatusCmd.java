/*
 * Queries payment status for orders through the payment Retrofit client. The overridden getParams
 * keeps only the K_ORDER_ID value from the caller's parameters, so getCall sends a set holding
 * just "orderIds" to getOrderStatus.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.getter.member.PayRetrofitClient;
import com.zalbelia.homedoapp.net.api.ApiService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetOrderStatusCmd extends BaseHttpCmd {

    public static final String K_ORDER_ID = "orderIds";
    /**
     * Stored for getApiService, which builds the payment client from it.
     */
    private Context context;

    public GetOrderStatusCmd(Context context, RequestParams params) {
        super(context, params, true);
        this.context = context;
    }

    @Override
    public ApiService getApiService() {
        Retrofit retrofit = getRetrofit(context);
        return retrofit.create(ApiService.class);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getOrderStatus(getParams().getParentParams());
    }

    /**
     * The value is cast to String, so a non-string value throws ClassCastException; any other keys
     * the caller added are dropped.
     */
    @Override
    public RequestParams getParams() {
        String orderId = (String) super.getParams().getChildParams().get(K_ORDER_ID);
        RequestParams paramsCustom = new RequestParams();
        paramsCustom.add(K_ORDER_ID, orderId);
        return paramsCustom;
    }

    @Override
    public Retrofit getRetrofit(Context context) {
        return PayRetrofitClient.getRetrofit(context);
    }
}
