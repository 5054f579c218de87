/*
 * Reports app-open information to getOpenAppInfo: device, account, open and close times and
 * install source go into RequestParams under the keys below and travel through getBody().
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class AppInfoCmd extends BaseHttpCmdJava {


    public static final String KEY_PHONE_TYPE = "phoneType";
    public static final String KEY_IDENTIFICATION = "identification";
    public static final String KEY_SYSTEM_NAME = "systemName";
    public static final String KEY_PHONE_BRAND = "phoneBrand";
    public static final String KEY_ACCOUNT_ID = "accountId";
    /**
     * Open and close times are sent under separate keys; the caller sets the format of their
     * values.
     */
    public static final String KEY_OPEN_TIME = "openTime";
    public static final String KEY_CLOSE_TIME = "closeTime";
    public static final String KEY_INSTALL_SOURCE = "installSource";

    public AppInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getOpenAppInfo(getBody());
    }
}
