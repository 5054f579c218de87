/*
 * Wraps one HTTP call for live broadcast type information: the constructor hands the context and
 * request parameters to BaseHttpCmdJava, and getCall turns the base class body into the call built
 * by the API service's getLiveType method.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 获取在线讲座信息
 */
public class LiveTypeCmd extends BaseHttpCmdJava {
    /**
     * The key names are public so callers can fill RequestParams with matching field names; this
     * class only declares them.
     */
    public static final String KEY_ACCOUNT = "account";
    /** 用户填写的密码 */
    public static final String KEY_PWD = "password";
    public static final String KEY_WID = "webinar_id";
    public static final String KEY_TYPE = "auth_type";
    public static final String KEY_FIELD = "fields";

    public LiveTypeCmd(Context mContext, RequestParams params) {
        super(mContext, params);
    }
    @Override
    protected Call<?> getCall() {
        // Only builds the Retrofit Call from the body that getBody produces out of the
        // constructor's params; nothing here runs it.
        return getApiService().getLiveType(getBody());
    }
}
