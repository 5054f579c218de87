/*
 * Request command for the goods list. It defines the request keys, including the delivery-speed
 * TYPE and the year-range flag, and posts getBody() to getNewProductList.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 商品商品列表获取
 */

public class GoodsListNewCmd extends BaseHttpCmdJava {
    public static final String KEY_WORDS = "1";
    public static final String K_CATEGORY_ID = "categoryId";
    public static final String K_CATEGORY_LEVEL = "categoryLevel";
    public static final String K_KEY_WORD = "keyword";
    /**
     * This command pages with the key page, not pageNum as the ProductList commands do; mixing the
     * two up sends the page under a name the endpoint may not read.
     */
    public static final String K_PAGE_NUM = "page";
    public static final String K_PAGE_SIZE = "pageSize";
    public static final String K_BRAND = "brandId";
    public static final String K_SORT_BY = "sortBy";
    public static final String K_SELECT_TYPE = "selectType";
    /**
     * Sort codes for sortBy; unlike the ProductList commands, there is no separate orderType key
     * here.
     */
    public static final String SORT_SCDESC = "scdesc";   //价格  以及商品属性加载获取价格对应范围固定值
    public static final String SORT_VCDESC = "vcdesc";
    public static final String SORT_PRDESC = "prdesc";
    public static final String SORT_PRASC = "prasc";
    public static final String K_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String K_SEARCH_TYPE = "searchType";

    public static final String K_IS_CUSTOM = "isCustom"; // 是否定制商品
    public static final String K_J = "listMap";

    public static final String TYPE = "type";//0 是表示3小时达   1表示极速达

    public static final String  IS_YEAR_PRODUCT = "isYearProduct"; //查全年档商品 0看当前档 1看全年档
    public static final String PRODUCT_SOURCE = "productSource"; //productSource 1代表秒杀 2代表拼团 tagId 0/1 代表是否是秒杀时间
    public GoodsListNewCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    protected Call<?> getCall() {
        // Sends the full parameter body to getNewProductList through the default client of the
        // base class.
        return getApiService().getNewProductList(getBody());
    }
}
