/*
 * Queries checkLoginRecord for a third-party identity, sending the platform under KEY_PLAT_FORM
 * and the user id under KEY_ID in the body from getBody().
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckHasRecordCmd extends BaseHttpCmdJava {

    /**
     * One of these three values goes under KEY_PLAT_FORM.
     */
    public static final String PLATFORM_WECHAT = "weixin";
    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_SINA = "weibo";
    public final static String KEY_PLAT_FORM = "oauth";
    public final static String KEY_ID = "uid";//qq 用户唯一id

    public CheckHasRecordCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);

    }

    @Override
    protected Call<?> getCall() {
        return getApiService().checkLoginRecord(getBody());
    }
}
