/*
 * Request command for the privacy policy. It sends getBody() to getPrivacyPolicy and exposes the
 * key names for that body.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * <p>功能描述: 隐私协议cmd</p>
 */
 
public class PrivacyPolicyCmd extends BaseHttpCmdJava{

    /**
     * Listed apart from the four device and source keys below it.
     */
    public static final String KEY_PRIVACY_AUTHOR = "privacyAuthorization";

    public static final String KEY_TYPE = "type";
    public static final String KEY_OPERATING_SYSTEM = "operatingSystem";
    public static final String KEY_PHONE_MODEL = "phoneModel";
    public static final String KEY_INSTALL_SOURCE = "installSource";

    public PrivacyPolicyCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Declared public; it returns the call built from getBody() with the keys above.
        return getApiService().getPrivacyPolicy(getBody());
    }
}
