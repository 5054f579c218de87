/*
 * Command that posts the make-up-order goods search to the API service's getRedPackItemSearch
 * endpoint, using the body built from its params. The constants are the JSON keys and sort values
 * shared with MakeUpOrderGoodsListRequest.
 */
package com.zalbelia.homedoapp.business.makeuporder.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class MakeUpOrderGoodsListCmd extends BaseHttpCmdJava {
    public static final String SORT_PRASC = "prasc";
    public static final String SORT_PRDESC = "prdesc";
    public static final String SORT_SCDESC = "scdesc";
    public static final String SORT_VCDESC = "vcdesc";
    public static final String KEY_WORDS = "1";

    /**
     * JSON keys read by MakeUpOrderGoodsListRequest when it builds the search parameters.
     */
    public static final String K_CATEGORY_ID = "categoryId";
    public static final String K_KEY_WORD = "keyword";
    public static final String K_SEARCH_TYPE = "searchType";
    public static final String K_BRAND    = "brandId";
    public static final String K_SORT_BY = "sortBy";
    public static final String K_PAGE_NUM = "page";
    public static final String K_PAGE_SIZE = "pageSize";
    public static final String K_SELECT_TYPE = "selectType";
    public static final String K_CATEGORY_LEVEL = "categoryLevel";
    public static final String K_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String K_IS_CUSTOM = "isCustom";
    /**
     * MakeUpOrderGoodsListRequest puts the holder's value list string under this key.
     */
    public static final String K_J = "listMap";
    public static final String PRODUCT_SOURCE = "productSource";


    public MakeUpOrderGoodsListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The body comes from the params given to the constructor, so one command sends one fixed
        // request.
        return getApiService().getRedPackItemSearch(getBody());
    }
}
