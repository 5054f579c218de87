/*
 * getCall overrides the BaseHttpCmdJava hook and returns the API service's getAppMessageList call,
 * built with getBody() as its argument.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：消息中心消息列表
 */
public class GetAppMessageCmd extends BaseHttpCmdJava {

    public GetAppMessageCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAppMessageList(getBody());
    }
}
