/*
 * Pages through balance details, with the page index and size under K_PAGE and K_COUNT and a type
 * under K_SCREEN; getCall sends them through getArraysBody() to getForward_getBalaceDetailsResult.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetMyBalanceRetailCmd extends BaseHttpCmdJava {

    public static final String K_PAGE = "index";

    public static final String K_COUNT = "pageSize";

    public static final String K_SCREEN = "type";

    public GetMyBalanceRetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getForward_getBalaceDetailsResult(getArraysBody());
    }
}
