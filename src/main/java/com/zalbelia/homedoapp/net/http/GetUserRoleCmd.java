/*
 * Request command that calls accountType with a user id given to its constructor. The id is kept
 * apart from the RequestParams.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * Description : 获取用户角色
 */

public class GetUserRoleCmd extends BaseHttpCmdJava {

    private String userId;

    public GetUserRoleCmd(Context context, RequestParams params,String userId) {
        super(context, params);
        // Stored apart from params, so the id reaches accountType even if the params do not hold
        // it.
        this.userId = userId;
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().accountType(userId);
    }

}
