/*
 * Command whose getCall sends getBody() to the API service's getInviteRank and returns that Call;
 * the constructor only forwards context and params.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 查看用户间邀请排名
 */
public class LiveInviteRankingCmd extends BaseHttpCmdJava {

    public LiveInviteRankingCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getInviteRank(getBody());
    }
}
