/*
 * Requests a paged list through getForward_getSaveCounterList, with page number and page size
 * keyed by the constants below.
 */
package com.zalbelia.homedoapp.net.http.user;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetSaveResultListCmd extends BaseHttpCmdJava {
    public static final String K_PAGE_NUM = "pageNum";
    public static final String K_PAGE_SIZE = "pageSize";

    public GetSaveResultListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Unlike the other commands here, this passes getArraysBody() instead of getBody().
     */
    @Override
    public Call<?> getCall() {
        return getApiService().getForward_getSaveCounterList(getArraysBody());
    }
}
