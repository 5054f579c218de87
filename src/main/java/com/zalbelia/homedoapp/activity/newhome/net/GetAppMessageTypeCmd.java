/*
 * getCall overrides the BaseHttpCmdJava hook and returns the Retrofit Call from the API service's
 * getUpMessageType, which takes no arguments.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：消息设置：获取消息类型
 */
public class GetAppMessageTypeCmd extends BaseHttpCmdJava {

    public GetAppMessageTypeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getUpMessageType();
    }
}
