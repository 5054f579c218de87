/*
 * Defines one search-filter HTTP command. Its string constants give request key names and sort
 * values. getCall sends the inherited request body to getSearchFiltrateNew on the API service, and
 * getRetrofit chooses the client from CommonJavaRetrofitClient for the given context.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonJavaRetrofitClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SearchFiltrateNewCmd extends BaseHttpCmdJava {
    public SearchFiltrateNewCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }


    //排序方式
    public static final String SORT_SCDESC = "scdesc";//销量降序
    public static final String SORT_VCDESC = "vcdesc";//人气降序
    public static final String SORT_PRASC = "prasc";//价格升序
    public static final String SORT_PRDESC = "prdesc";//价格降序

    public static final String KEY_WORDS = "1";//关键字

    //key
    public static final String K_KEY_WORD = "keyword";//关键字
    public static final String K_CATEGORY_ID = "categoryId";//categoryId
    public static final String K_BRAND = "brandId";//品牌
    public static final String PRODUCT_SOURCE = "productSource";//来源
    public static final String K_CATEGORY_LEVEL = "categoryLevel";//分类级别
    public static final String K_IS_CUSTOM = "isCustom";//是否支持定制
    public static final String K_SORT_BY = "sortBy";//排序类型
    public static final String K_PAGE_NUM = "page";//页数
    public static final String K_PAGE_SIZE = "pageSize";//每页条数
    public static final String K_DELIVERY_ADDRESS = "deliveryAddress";//地址
    public static final String K_J = "listMap";
    public static final String K_SEARCH_TYPE = "searchType";//全屋定制，查询类型
    public static final String K_SELECT_TYPE = "selectType";//全屋定制，规格 ID
    //方法

    @Override
    protected Call<?> getCall() {
        // Only the inherited getBody() result is passed here; the constants above are not read by
        // this method.
        return getApiService().getSearchFiltrateNew(getBody());

    }

    @Override
    public Retrofit getRetrofit(Context context) {
        // Overriding this replaces the inherited Retrofit lookup, so this command is built on the
        // instance CommonJavaRetrofitClient returns for the context.
        return CommonJavaRetrofitClient.getRetrofit(context);
    }
}
