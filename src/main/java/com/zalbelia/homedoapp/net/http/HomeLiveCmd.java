/*
 * Request command for the home page live list. It passes the child params map straight to
 * getHomeLiveList.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * <p>功能描述: 首页直播列表请求类</p>
 */
 
public class HomeLiveCmd extends BaseHttpCmdJava {
    public HomeLiveCmd(Context context, RequestParams params) {
        super(context, params);
    }

    public static String K_PAGE_NUM = "pageNum";
    public static String K_PAGE_SIZE = "pageSize";


    @Override
    public Call<?> getCall() {
        // Unlike most sibling commands, this uses the inherited params field's getChildParams()
        // rather than getBody().
        return getApiService().getHomeLiveList(params.getChildParams());
    }
}
