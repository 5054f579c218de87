/*
 * Request command for product specification and property lookups. It defines the key names and
 * sortBy codes that callers place in RequestParams, then posts getBody() to
 * getProductPropertyList. Its keys match GetProductListCmd's, plus TAG_ID for flash-sale clock
 * tags.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 规格查询获取
 */

public class GetProducPropetytListNewCmd extends BaseHttpCmdJava{
    public static final String KEY_WORDS ="1";
    public static final String K_CATEGORY_ID ="categoryId";
    public static final String K_CATEGORY_LEVEL ="categoryLevel";
    public static final String K_KEY_WORD ="keyword";
    /**
     * The paging key here is pageNum, while GoodsListNewCmd, GoodsListNewNewCmd and
     * SearchFiltrateCmd use page. Keep the key that matches the command you use.
     */
    public static final String K_PAGE_NUM ="pageNum";
    public static final String K_PAGE_SIZE ="pageSize";
    public static final String K_BRAND ="brandId";
    public static final String K_SORT_BY ="sortBy";
    public static final String K_SELECT_TYPE ="selectType";
    public static final String ORDER_TYPE ="orderType";
    public static final String SORT_SCDESC ="scdesc";   //价格  以及商品属性加载获取价格对应范围固定值
    /**
     * These sort codes share the scdesc family; only scdesc carries a note about price ranges.
     */
    public static final String SORT_VCDESC ="vcdesc";
    public static final String SORT_PRDESC ="prdesc";
    public static final String SORT_PRASC ="prasc";
    public static final String K_DELIVERY_ADDRESS ="deliveryAddress";
    public static final String K_SEARCH_TYPE ="searchType";
    public static final String MIANYI ="isExcludeMianYi"; // 是否排除免疫商品
    public static final String  NEED_MATCH ="needMatch";

    public static final String K_IS_CUSTOM ="isCustom"; // 是否定制商品
    public static final String K_J ="listMap";
    public static final String K_INPROMOTION ="inPromotion"; // 是否查询秒杀商品
    /**
     * TAG_ID exists here but not in GetProductListCmd, even though the other keys match.
     */
    public static final String TAG_ID ="tagId"; // 查询秒杀时钟标签

    public GetProducPropetytListNewCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    protected Call<?> getCall() {
        // Sends the whole parameter set as the request body rather than as a query map.
        return getApiService().getProductPropertyList(getBody());
    }
}
