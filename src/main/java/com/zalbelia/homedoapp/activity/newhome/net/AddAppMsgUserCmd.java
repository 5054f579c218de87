/*
 * getCall overrides the BaseHttpCmdJava hook and returns the Retrofit Call from the API service's
 * addAppMsgUser, with getBody() as its only argument.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：记录用户点击的消息
 */
public class AddAppMsgUserCmd extends BaseHttpCmdJava {

    public AddAppMsgUserCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().addAppMsgUser(getBody());
    }
}
