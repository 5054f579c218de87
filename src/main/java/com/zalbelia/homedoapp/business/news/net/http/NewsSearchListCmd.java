/*
 * A network command for the news search list. Its getCall sends the request body to the API
 * service's news search endpoint, and the constants are the parameter keys that callers fill in.
 */
package com.zalbelia.homedoapp.business.news.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class NewsSearchListCmd extends BaseHttpCmdJava {

    /**
     * Callers use these keys when they put search values into the RequestParams passed to the
     * constructor.
     */
    public static String K_NEWS_TYPE = "newsType";
    public static String K_KEY_WORD = "keyword";
    public static String K_SEARCH_TYPE="searchType";
    public static String K_SORT_BY = "sortBy";
    public static String K_PAGE_SIZE = "pageSize";
    public static String K_PAGE_NUM = "pageNum";

    public NewsSearchListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // getBody comes from the base command and is built from the params given to the
        // constructor.
        return getApiService().getNewsSearchList(getBody());
    }
}
