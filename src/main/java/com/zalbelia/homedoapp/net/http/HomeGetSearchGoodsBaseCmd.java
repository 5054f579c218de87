/*
 * Search request command that sends getBody() to getHomeSearchGoodsBase. The class mostly holds
 * string constants: key names for the search inputs and separate value strings for sorting. Key
 * constants appear both before and after getCall, and all belong to the same request.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * <p>功能描述: 搜索相关请求类</p>
 */

public class HomeGetSearchGoodsBaseCmd extends BaseHttpCmdJava {
    public HomeGetSearchGoodsBaseCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /*****************************************入参************************************************/
    public static final String K_SEARCH_TYPE = "searchType";
    /**
     * Input key names; the Chinese banner above marks them as request inputs.
     */
    public static final String K_KEY_WORD = "keyword";
    public static final String K_BRAND = "brandId";
    public static final String K_IS_CUSTOM = "isCustom";
    public static final String K_INPROMOTION = "inPromotion";
    public static final String K_SELECT_TYPE = "selectType";
    public static final String K_SORT_BY = "sortBy";
    public static final String K_PAGE_NUM = "pageNum";
    public static final String K_PAGE_SIZE = "pageSize";
    public static final String K_CATEGORY_ID = "categoryId";
    public static final String K_CATEGORY_LEVEL = "categoryLevel";
    /**
     * The constant is named K_J, but its key is "listMap"; ShopListCmd.K_J holds the same string.
     */
    public static final String K_J = "listMap";
    public static final String NEED_MATCH = "needMatch";


    /**
     * Sort value strings, not key names; they are grouped apart from the keys above.
     */
    public static final String SORT_PRASC = "prasc";
    public static final String SORT_PRDESC = "prdesc";
    public static final String SORT_SCDESC = "scdesc";
    public static final String SORT_VCDESC = "vcdesc";

    public static final String KEY_WORDS = "1";


    @Override
    public Call<?> getCall() {
        // Same endpoint pattern as the sibling commands: the body from getBody() goes to the
        // service method.
        return getApiService().getHomeSearchGoodsBase(getBody());
    }

    /**
     * Declared after getCall but still one of this request's key names, like those at the top.
     */
    public static final String K_DELIVERY_ADDRESS = "deliveryAddress";

    //是否排除免佣品类
    public static final String MIANYI = "isExcludeMianYi" ;

    /**
     * Another key name, declared last; it follows the same pattern as the rest.
     */
    public static final String ORDER_TYPE = "orderType" ;

}
