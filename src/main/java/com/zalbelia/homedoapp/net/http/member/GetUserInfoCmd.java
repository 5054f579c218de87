/*
 * Builds a user-info request that takes no arguments from RequestParams.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 获取用户信息
 */
public class GetUserInfoCmd extends BaseHttpCmdJava {

    public GetUserInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // No body or params are passed here, so anything the caller puts in RequestParams goes
        // only to the base constructor.
        return getApiService().getUserInfo();
    }

}
