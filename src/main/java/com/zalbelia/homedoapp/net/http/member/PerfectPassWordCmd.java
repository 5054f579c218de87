/*
 * Hands BaseHttpCmdJava a Call to perfectPassWord with getBody() as its argument; nothing is sent
 * until whoever holds the returned Call executes or enqueues it.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：完善信息，设置密码
 */
public class PerfectPassWordCmd extends BaseHttpCmdJava {

    public PerfectPassWordCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().perfectPassWord(getBody());
    }
}
