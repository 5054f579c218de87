/*
 * Request command for recommendation lists. It sends getBody() to getRecommendList and exposes key
 * names for matching, category, paging, pid and target.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class RecommendCmd extends BaseHttpCmdJava {
    public RecommendCmd(Context context, RequestParams params) {
        super(context, params);
    }

    //参数
    public static String K_PAGE_NEED_MATCH = "needMatch";//是否匹配

    public static String K_CATEGORY_ID = "categoryId";//一级类目
    public static String K_PAGE_NUM = "pageNum";//页码
    public static String K_PAGE_SIZE = "pageSize";//页大小
    public static String K_PAGE_PID = "pid";//对应活动中心或者活动中心页签pid，首页取首页的pid
    /**
     * The constant is named K_PAGE_TARGET_ID, but its key string is "type"; the comment gives 1
     * and 2 for the two pages.
     */
    public static String K_PAGE_TARGET_ID = "type"; //首页、活动中心1,2


    @Override
    public Call<?> getCall() {
        // Endpoint choice only; the body is whatever getBody() returns for these keys.
        return getApiService().getRecommendList(getBody());
    }
}
