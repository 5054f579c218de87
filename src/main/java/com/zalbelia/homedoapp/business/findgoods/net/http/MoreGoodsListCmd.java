/*
 * Request command for more single items and multi-buy offers. It sends the child parameter map to
 * getMoreGoodsList through the Retrofit from CommonJavaRetrofitClient.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonJavaRetrofitClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 更多单品、买多送多
 */
public class MoreGoodsListCmd extends BaseHttpCmdJava {


    public MoreGoodsListCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getMoreGoodsList(getParams().getChildParams());
    }

    /**
     * The override swaps in CommonJavaRetrofitClient's Retrofit; without it, the request uses
     * whatever the base class supplies.
     */
    @Override
    public Retrofit getRetrofit(Context context) {
        return CommonJavaRetrofitClient.getRetrofit(context);
    }
}
