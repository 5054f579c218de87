/*
 * getCall overrides the BaseHttpCmdJava hook and returns the API service's getMoreApplication
 * call, which is made without arguments.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：更多应用
 */
public class GetMoreApplicationCmd extends BaseHttpCmdJava {

    public GetMoreApplicationCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getMoreApplication();
    }
}
