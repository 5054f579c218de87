/*
 * Returns the Retrofit Call for orderDelete with getBody() as its argument, leaving execution,
 * response handling and failure handling to the code that runs the command.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：删除订单
 */
public class OrderDeleteCmd extends BaseHttpCmdJava {

    public OrderDeleteCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().orderDelete(getBody());
    }
}
