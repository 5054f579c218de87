/*
 * Request command for the product list on the search screen. It defines the request keys,
 * including red-envelope, source, sales-type and tail-goods keys, and posts getBody() to
 * getProductTmpList.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 搜索界面商品列表获取、快动订单买多送详情
 */
public class GetProductListNewCmd extends BaseHttpCmdJava {
    public static final String KEY_WORDS = "1";
    public static final String K_CATEGORY_ID = "categoryId";
    public static final String K_CATEGORY_LEVEL = "categoryLevel";
    public static final String K_KEY_WORD = "keyword";
    /**
     * The paging key here is pageNum, unlike the page key in the GoodsList commands.
     */
    public static final String K_PAGE_NUM = "pageNum";
    public static final String K_PAGE_SIZE = "pageSize";
    public static final String K_BRAND = "brandId";
    public static final String K_SORT_BY = "sortBy";
    public static final String K_SELECT_TYPE = "selectType";
    public static final String ORDER_TYPE = "orderType";
    public static final String SORT_SCDESC = "scdesc";   //价格  以及商品属性加载获取价格对应范围固定值
    public static final String SORT_VCDESC = "vcdesc";
    public static final String SORT_PRDESC = "prdesc";
    public static final String SORT_PRASC = "prasc";
    public static final String K_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String K_SEARCH_TYPE = "searchType";
    public static final String MIANYI = "isExcludeMianYi"; // 是否排除免疫商品
    public static final String K_IS_CUSTOM = "isCustom"; // 是否定制商品
    public static final String K_INPROMOTION = "inPromotion";

    public static final String RED_ENVE_LOPES_ID = "redEnvelopesId";//是否使用红包
    /**
     * Sent together with redEnvelopesId to describe the red envelope being applied.
     */
    public static final String RED_ENVE_LOPES_TYPE = "redEnvelopesType";
    public static final String K_J = "listMap";

    /**
     * tagId pairs with productSource; the note on PRODUCT_SOURCE gives its 0/1 meaning.
     */
    public static final String TAG_ID = "tagId";

    public static final String NEED_MATCH = "needMatch";

    public static final String PRODUCT_SOURCE = "productSource"; //productSource 1代表秒杀 2代表拼团 tagId 0/1 代表是否是秒杀时间

    public static final String SALES_TYPE = "salesType"; // 1实体 2 管家服务

    public static final String  IS_TAIL_GOODS = "isTailGoods";// 获取搜索订后服务商品


    public GetProductListNewCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    protected Call<?> getCall() {
        // Posts to getProductTmpList, not getProductList, with the full parameter body.
        return getApiService().getProductTmpList(getBody());
    }
}
