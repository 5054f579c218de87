/*
 * Reports install details to getInstallAppInfo: OS, API version, identification, install source
 * and phone model go under the keys below and travel through getBody().
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class InstallInfoCmd extends BaseHttpCmdJava {


    public final static String KEY_OS = "operatingSystem";
    public final static String KEY_API_VERSION = "apiVersion";
    /**
     * These use the same key texts as AppInfoCmd.KEY_IDENTIFICATION and KEY_INSTALL_SOURCE.
     */
    public final static String KEY_IDENTIFICATION = "identification";
    public final static String KEY_INSTALL_SOURCE = "installSource";
    public final static String KEY_PHONE_MODEL = "phoneModel";


    public InstallInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getInstallAppInfo(getBody());
    }
}
