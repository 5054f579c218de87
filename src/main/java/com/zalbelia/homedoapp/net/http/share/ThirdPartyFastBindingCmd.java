/*
 * Request command that binds a third-party login to an account: parameters keyed by the constants
 * below go out through getBody() to fastBindThirdParty.
 */
package com.zalbelia.homedoapp.net.http.share;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ThirdPartyFastBindingCmd extends BaseHttpCmdJava {
    /**
     * These are the values for the AUTHORIZATION_NAME key; the same three strings appear in
     * CheckHasRecordCmd for its KEY_PLAT_FORM key.
     */
    public static final String PLATFORM_WECHAT = "weixin";
    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_SINA = "weibo";
    public final static String ACCOUNTID = "accountId";//账号id

    public final static String AUTHORIZATION_NAME = "oauth";//第三方授权登录类型
    public final static String UNION_ID = "uid";//唯一id

    public ThirdPartyFastBindingCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().fastBindThirdParty(getBody());
    }
}
