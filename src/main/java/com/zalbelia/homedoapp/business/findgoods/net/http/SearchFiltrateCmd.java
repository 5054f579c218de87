/*
 * Request command that gets filter options such as brands and categories for a search. It defines
 * the same search keys as the goods-list commands and posts getBody() to getSearchFiltrate.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 通过搜索条件过滤获取考虑Cmd,获取品牌目录等目录信息
 */

public class SearchFiltrateCmd extends BaseHttpCmdJava {

    public static final String KEY_WORDS ="1";
    public static final String K_CATEGORY_ID ="categoryId";
    public static final String K_CATEGORY_LEVEL ="categoryLevel";
    public static final String K_KEY_WORD ="keyword";
    /**
     * Paging uses the key page here, matching the GoodsList commands rather than pageNum.
     */
    public static final String K_PAGE_NUM ="page";
    public static final String K_PAGE_SIZE ="pageSize";
    public static final String K_BRAND ="brandId";
    public static final String K_SORT_BY ="sortBy";
    public static final String K_SELECT_TYPE ="selectType";
    /**
     * Sort codes for the sortBy key, the same set that the list commands define.
     */
    public static final String SORT_SCDESC ="scdesc";
    public static final String SORT_VCDESC ="vcdesc";
    public static final String SORT_PRDESC ="prdesc";
    public static final String SORT_PRASC ="prasc";
    public static final String K_DELIVERY_ADDRESS ="deliveryAddress";
    public static final String K_SEARCH_TYPE ="searchType";
    public static final String K_IS_CUSTOM ="isCustom"; // 是否定制商品
    public static final String K_J ="listMap";

    public static final String PRODUCT_SOURCE = "productSource"; //productSource 1代表秒杀 2代表拼团 tagId 0/1 代表是否是秒杀时间

    public SearchFiltrateCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    protected Call<?> getCall() {
        // Posts the full parameter body to getSearchFiltrate through the base class's default
        // client.
        return getApiService().getSearchFiltrate(getBody());
    }
}
