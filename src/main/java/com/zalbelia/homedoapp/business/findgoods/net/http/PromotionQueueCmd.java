/*
 * Request command that checks a promotion queue. It extends BaseHttpCmd with true as the third
 * constructor argument, reads the parent parameter map, and sends it to checkQueue through
 * CommonRetrofitClient.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonRetrofitClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PromotionQueueCmd extends BaseHttpCmd {

    /**
     * Keys for the verification code, product id, promotion id and purchase count, all placed in
     * the parent parameter map.
     */
    public static final String KEY_CODE    = "vCode";
    public static final String KEY_PRODUCE_ID    = "productId";
    public static final String KEY_PROMOTION_ID    = "promotionId";
    public static final String KEY_BUY_COUNT    = "buyCount";


    public PromotionQueueCmd(Context ct, RequestParams params) {
        // Passes true, unlike DistructNameCmd, which also extends BaseHttpCmd but passes false.
        super(ct, params, true);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().checkQueue(getParams().getParentParams());
    }
    /**
     * Uses CommonRetrofitClient, not CommonJavaRetrofitClient as the BaseHttpCmdJava overrides do.
     */
    @Override
    public Retrofit getRetrofit(Context ct) {
        return CommonRetrofitClient.getRetrofit(ct);
    }
}
