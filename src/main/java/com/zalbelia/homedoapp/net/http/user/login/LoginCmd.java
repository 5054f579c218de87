/*
 * Logs in with a name and password plus device and channel fields, all sent through getBody() to
 * login.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class LoginCmd extends BaseHttpCmdJava {

    public static final String NAME = "name";
    /**
     * The key text uses the camel case "passWord", matching NewRegisterCmd.K_PASSWORD.
     */
    public static final String PASSWORD = "passWord";
    /**
     * The device keys match those in InstallInfoCmd and NewRegisterCmd, e.g. "operatingSystem" and
     * "phoneModel".
     */
    public static final String OPERATINGSYSTEM = "operatingSystem";
    public static final String PHONEMODEL = "phoneModel";
    public static final String IDFA = "idfa";
    public static final String LOGINCHANNEL = "loginChannel";
    public static final String KEY_INSTALL_SOURCE = "installSource";

    public LoginCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().login(getBody());
    }
}
