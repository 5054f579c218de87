/*
 * Fetches the user's account data from getMyAccountInfo, which takes no arguments, so getCall
 * never sends the parameters given to the constructor.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 获取账户
 */
public class GetMyAccountCmd extends BaseHttpCmdJava {

    public GetMyAccountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getMyAccountInfo();
    }
}
