/*
 * Binds an account. The caller fills a RequestParams using the key names declared here, and
 * getCall passes the resulting body to the API service's bindAccount endpoint. The constants are
 * only field names; the caller chooses which ones to set and what values they hold.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 绑定账户
 */
public class QuickBindingCmd extends BaseHttpCmdJava{

    public static final String KEY_ACCOUNTID="accountId";
    public static final String KEY_UNIONID="uid";
    public static final String KEY_PASSWORD="password";
    public static final String KEY_ISVERIFYPWD="isVerifyPWD";
    public static final String KEY_PLARFORM="oauth";
    public static final String KEY_ISSUB="isSub";
    public static final String KEY_MICBINDAUTHREQ="micBindAuthReq";
    public static final String KEY_MICLOGINREQ="micLoginReq";

    //登录账户名
    public static final String KEY_PHONE_NUL="name";

    /**
     * 登陆账号类型
     * 0:手机号码
     * 1：邮箱
     * 2：名片id（hmd_id)
     * 3:其他（第三方平台）如qq、微信
     */
    public static final String KEY_SCENE="scene";
    public QuickBindingCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Returns a Retrofit call to bindAccount that carries getBody(). Retrofit only builds the call
     * here, so nothing is sent until the caller executes it.
     */
    @Override
    protected Call<?> getCall() {
        return  getApiService().bindAccount(getBody());
    }
}
