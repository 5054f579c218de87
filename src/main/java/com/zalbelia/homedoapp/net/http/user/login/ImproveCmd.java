/*
 * Sends the body from getBody() to updateUserNameAndPs; no key constants are declared, so callers
 * choose the keys.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ImproveCmd extends BaseHttpCmdJava {

    public ImproveCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().updateUserNameAndPs(getBody());
    }

}
