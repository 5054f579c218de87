/*
 * Command that passes getBody() to the API service's saveInvite to obtain its Call; the
 * constructor only forwards context and params.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 保存课程的邀请人信息
 */
public class LiveInviteSaveCmd extends BaseHttpCmdJava {

    public LiveInviteSaveCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().saveInvite(getBody());
    }
}
