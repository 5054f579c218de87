/*
 * Command that records a product browse. getCall passes the base class's getBody result to
 * addBrowseHistory, and the caller supplies the params and the callback.
 */
package com.zalbelia.homedoapp.request.goods.detail;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：添加商品浏览记录
 */
public class AddBrowseHistoryCmd extends BaseHttpCmdJava {

    public AddBrowseHistoryCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().addBrowseHistory(getBody());
    }
}
