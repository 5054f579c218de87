/*
 * Request command that posts data for the server to cache in a batch, and gets a key back. The
 * request uses the body from getBody(), filled with the keys below.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 传入数据，服务端会批量缓存数据，并返回
 */
public class GetCacheKeyCmd extends BaseHttpCmdJava {

    //K->V，k为任意key值，val必须为k=pid,pcount=n这种数组(通过","间隔的多个对象,达到批量提交的目的)
    public static final String ORDER_ID = "pid";
    /**
     * Key for the quantity that pairs with each pid in a batch entry.
     */
    public static final String ORDER_COUNT = "pcount";
    /**
     * Key for the combo choice, sent alongside pid and pcount.
     */
    public static final String COMBO = "setMeal";

    public static final String PIN_DAN_RULE_ID= "pinDanRuleId";//拼单

    public static final String PROMOTION_ID= "promotionId";//如果是是活动商品就传活动id


    public GetCacheKeyCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getCacheKey(getBody());
    }

}
