/*
 * Pages through cash detail records: the caller sets the page index under K_PAGE and the page size
 * under K_COUNT, and getCall sends them through getArraysBody() to getForward_getCredit.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * *****************************************************************************
 * 类描述：现金明细
 * *****************************************************************************
 */
public class CreditCmd extends BaseHttpCmdJava {

    /**
     * 页数
     */
    public static final String K_PAGE = "index";

    /**
     * 数量
     */

    public static final String K_COUNT = "pageSize";

    public CreditCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Returns a new unsent Call on each invocation.
     */
    @Override
    public Call<?> getCall() {

        return getApiService().getForward_getCredit(getArraysBody());

    }
}
