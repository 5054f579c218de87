/*
 * Builds the Retrofit call for a paged list request by passing the body from getArraysBody() to
 * the API service; callers put their values in RequestParams under the keys below.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 提现
 */
public class GetTixianCmd extends BaseHttpCmdJava {
    /**
     * The page key is "index", not "page" or "pageNum" as in other list commands, so copying keys
     * between commands changes the request.
     */
    public static final String K_PAGE = "index";
    public static final String K_NUM_PERPAGE = "pageSize";
    public static final String K_STATUS = "type";

    public GetTixianCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getForward_getTixianList(getArraysBody());
    }
}
