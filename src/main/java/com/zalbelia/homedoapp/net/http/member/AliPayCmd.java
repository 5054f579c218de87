/*
 * Starts an Alipay payment through the payment Retrofit client instead of the default one. The
 * overridden getParams rebuilds the caller's values into a fresh set with a fixed payment type,
 * the app version and an Android channel tag, and getCall sends its parent params to aliPay.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.getter.member.PayRetrofitClient;
import com.zalbelia.homedoapp.net.api.ApiService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AliPayCmd extends BaseHttpCmd {
    /**
     * 支付金额
     */
    public static final String K_ORDER_COST = "Amount";

    /**
     * 商品名称
     */
    public static final String K_ORDER_NAME = "OrderSubject";

    /**
     * 商品描述
     */
    public static final String K_ORDER_DESC = "OrderBody";

    /**
     * 订单ID
     */
    public static final String K_ORDER_ID = "orderids";


    private final String K_PAY_TYPE = "Type";

    /**
     * Added under K_PAY_TYPE to every set that getParams builds.
     */
    private final String V_PAY_TYPE_ALIPAY = "19";

    /**
     * Kept so getApiService and getParams can reach the context after construction.
     */
    private Context context;



    public AliPayCmd(Context context, RequestParams params) {
        super(context, params, true);
        this.context = context;
    }

    /**
     * Creates a fresh ApiService from the payment client each time, so getCall goes there rather
     * than to the default client.
     */
    @Override
    public ApiService getApiService() {
        Retrofit retrofit = getRetrofit(context);
        return retrofit.create(ApiService.class);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().aliPay(getParams().getParentParams());
    }

    /**
     * Overriding the base getter means getCall gets the rebuilt set, not the one passed to the
     * constructor. Values are cast to String, so a non-string value throws ClassCastException, and
     * a missing key passes null on to add.
     */
    @Override
    public RequestParams getParams() {
        String version = HttpConfig.newInstance(context).getVersion();
        Map<String, Object> params = super.getParams().getChildParams();
        RequestParams paramsCustom = new RequestParams();
        String orderIds = (String) params.get(K_ORDER_ID);
        String cost = (String) params.get(K_ORDER_COST);
        String orderSubject = (String) params.get(K_ORDER_NAME);
        String desc = (String) params.get(K_ORDER_DESC);
        paramsCustom.add(K_PAY_TYPE, V_PAY_TYPE_ALIPAY);
        paramsCustom.add(K_ORDER_ID, orderIds);
        paramsCustom.add(K_ORDER_COST, cost);
        paramsCustom.add(K_ORDER_NAME, orderSubject);
        paramsCustom.add(K_ORDER_DESC, desc);
        paramsCustom.add("version", version);
        paramsCustom.add("ChannelType", "Android");
        return paramsCustom;
    }

    @Override
    public Retrofit getRetrofit(Context context) {
        return PayRetrofitClient.getRetrofit(context);
    }
}
