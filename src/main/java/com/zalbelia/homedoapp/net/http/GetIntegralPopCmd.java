/*
 * Builds a Retrofit call to appointTemplatePopup, which takes no arguments.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：获取积分变更动态提示
 */
public class GetIntegralPopCmd extends BaseHttpCmdJava {

    public GetIntegralPopCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // No values from RequestParams reach this call.
        return getApiService().appointTemplatePopup();
    }
}
