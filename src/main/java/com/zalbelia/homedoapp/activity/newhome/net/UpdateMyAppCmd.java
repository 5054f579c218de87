/*
 * getCall overrides the BaseHttpCmdJava hook and returns the API service's
 * updateUserApplicationList call, with getBody() as its argument.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：更新我的应用列表
 */
public class UpdateMyAppCmd extends BaseHttpCmdJava {

    public UpdateMyAppCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().updateUserApplicationList(getBody());
    }
}
