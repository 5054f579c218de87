/*
 * Search list request command that sends getBody() to getHomeSearchList. It exposes key names for
 * search type, keyword, sort and paging.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * <p>功能描述: 搜索相关请求类</p>
 */
 
public class HomeSearchListCmd extends BaseHttpCmdJava {
    public HomeSearchListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * These keys are a subset of those in HomeGetSearchGoodsBaseCmd and use the same strings.
     */
    public static String K_SEARCH_TYPE = "searchType";
    public static String K_KEY_WORD = "keyword";
    public static String K_SORT_BY = "sortBy";
    public static String K_PAGE_NUM = "pageNum";
    public static String K_PAGE_SIZE = "pageSize";


    @Override
    protected Call<?> getCall() {
        // Protected here, while HomeGetSearchGoodsBaseCmd exposes its getCall as public.
        return getApiService().getHomeSearchList(getBody());
    }
}
