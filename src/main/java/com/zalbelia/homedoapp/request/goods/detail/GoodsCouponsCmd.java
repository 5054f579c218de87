/*
 * Command for the coupons a product offers. getCall passes the base class's getBody result to
 * getGoodsCoupons; callers provide the params and handle the response.
 */
package com.zalbelia.homedoapp.request.goods.detail;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：商品可领的优惠券
 */
public class GoodsCouponsCmd extends BaseHttpCmdJava {

    public GoodsCouponsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getGoodsCoupons(getBody());
    }
}
