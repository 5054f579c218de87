/*
 * Request command for the product list. It holds the request key names and sort codes, then posts
 * getBody() to getProductList. It shares most of its keys with GetProductListNewCmd and
 * GetProducPropetytListNewCmd, but has no tagId key.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetProductListCmd extends BaseHttpCmdJava {
    public static final String KEY_WORDS ="1";
    public static final String K_CATEGORY_ID ="categoryId";
    public static final String K_CATEGORY_LEVEL ="categoryLevel";
    public static final String K_KEY_WORD ="keyword";
    /**
     * The page number key is pageNum; the GoodsList commands use page instead.
     */
    public static final String K_PAGE_NUM ="pageNum";
    public static final String K_PAGE_SIZE ="pageSize";
    public static final String K_BRAND ="brandId";
    public static final String K_SORT_BY ="sortBy";
    public static final String K_SELECT_TYPE ="selectType";
    /**
     * orderType is a separate key from sortBy, which takes the SORT_ codes below.
     */
    public static final String ORDER_TYPE ="orderType";
    public static final String SORT_SCDESC ="scdesc";   //价格  以及商品属性加载获取价格对应范围固定值
    public static final String SORT_VCDESC ="vcdesc";
    public static final String SORT_PRDESC ="prdesc";
    public static final String SORT_PRASC ="prasc";
    public static final String K_DELIVERY_ADDRESS ="deliveryAddress";
    public static final String K_SEARCH_TYPE ="searchType";
    public static final String MIANYI ="isExcludeMianYi"; // 是否排除免疫商品
    public static final String K_IS_CUSTOM ="isCustom"; // 是否定制商品
    public static final String  NEED_MATCH ="needMatch";
    public static final String K_J ="listMap";
    public static final String K_INPROMOTION ="inPromotion";

    
    public GetProductListCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    protected Call<?> getCall() {
        // Posts to getProductList. GetProductListNewCmd uses getProductTmpList even though the key
        // names overlap.
        return getApiService().getProductList(getBody());
    }
}
