/*
 * getCall overrides the BaseHttpCmdJava hook and returns the API service's deleteAllMessage call,
 * which takes no arguments.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：删除全部消息
 */
public class DeleteMessageAllCmd extends BaseHttpCmdJava {

    public DeleteMessageAllCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().deleteAllMessage();
    }
}
