/*
 * Posts account info through postForward_AccountInfo with the caller's parameters passed through
 * getBody(). The KEY_ constants name the jsonString, paramsMap, host and path entries a caller
 * places in those parameters.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetMyAccountInfoCmd extends BaseHttpCmdJava {

    public static final String KEY_JSONSTRING = "jsonString";
    public static final String KEY_PARAMSMAP = "paramsMap";
    public static final String KEY_HOST = "host";
    public static final String KEY_PATH = "path";

    public GetMyAccountInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().postForward_AccountInfo(getBody());
    }
}
