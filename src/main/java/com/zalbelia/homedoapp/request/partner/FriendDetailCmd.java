/*
 * Binds the friend-detail endpoint: getCall asks the API service for getFriendDetail, using the
 * body built from the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：城市合伙人：好友详情
 */
public class FriendDetailCmd extends BaseHttpCmdJava {

    public FriendDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getFriendDetail(getBody());
    }
}
