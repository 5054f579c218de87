/*
 * Request command for the newer item search. It shares GoodsListNewCmd's key set, except TYPE,
 * posts getBody() to getItemSearchNew, and overrides getRetrofit so the call goes through
 * CommonJavaRetrofitClient.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonJavaRetrofitClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GoodsListNewNewCmd extends BaseHttpCmdJava {
    public static final String KEY_WORDS = "1";
    public static final String K_CATEGORY_ID = "categoryId";
    public static final String K_CATEGORY_LEVEL = "categoryLevel";
    public static final String K_KEY_WORD = "keyword";
    /**
     * Paging uses the key page, as in GoodsListNewCmd.
     */
    public static final String K_PAGE_NUM = "page";
    public static final String K_PAGE_SIZE = "pageSize";
    public static final String K_BRAND = "brandId";
    public static final String K_SORT_BY = "sortBy";
    public static final String K_SELECT_TYPE = "selectType";
    public static final String SORT_SCDESC = "scdesc";   //价格  以及商品属性加载获取价格对应范围固定值
    public static final String SORT_VCDESC = "vcdesc";
    public static final String SORT_PRDESC = "prdesc";
    public static final String SORT_PRASC = "prasc";
    public static final String K_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String K_SEARCH_TYPE = "searchType";

    public static final String K_IS_CUSTOM = "isCustom"; // 是否定制商品
    public static final String K_J = "listMap";

    /**
     * isYearProduct takes 0 for the current range and 1 for the whole year, as noted; any other
     * value is passed through unchanged.
     */
    public static final String  IS_YEAR_PRODUCT = "isYearProduct"; //查全年档商品 0看当前档 1看全年档
    public static final String PRODUCT_SOURCE = "productSource"; //productSource 1代表秒杀 2代表拼团 tagId 0/1 代表是否是秒杀时间
    public GoodsListNewNewCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    protected Call<?> getCall() {
        // Posts the full parameter body to getItemSearchNew.
        return getApiService().getItemSearchNew(getBody());
    }

    /**
     * Routes this request through the Retrofit from CommonJavaRetrofitClient instead of the base
     * class's default. Without this override, getItemSearchNew would go through the base client.
     */
    @Override
    public Retrofit getRetrofit(Context context) {
        return CommonJavaRetrofitClient.getRetrofit(context);
    }
}
