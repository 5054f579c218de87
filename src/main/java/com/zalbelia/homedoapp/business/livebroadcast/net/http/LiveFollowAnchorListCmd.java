/*
 * Command whose getCall sends getBody() to the API service's getFollowAnchorList, whereas
 * LiveFollowAnchorCmd passes the child parameter map to followAnchor.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 已关注主播列表
 */
public class LiveFollowAnchorListCmd extends BaseHttpCmdJava {

    public LiveFollowAnchorListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getFollowAnchorList(getBody());
    }
}
