/*
 * Produces the Call for getHistoryBuyBrandList from the child params of getParams(); whatever the
 * caller put into RequestParams becomes the request arguments, and the Call stays unsent here.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：历史品牌列表请求
 */
public class GetHistoryBuyBrandListCmd extends BaseHttpCmdJava {

    public GetHistoryBuyBrandListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getHistoryBuyBrandList(getParams().getChildParams());
    }
}
