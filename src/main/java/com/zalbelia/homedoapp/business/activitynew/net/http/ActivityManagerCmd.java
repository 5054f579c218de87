/*
 * Command whose getCall passes the request body from getBody() to the API service's
 * inspectTicketManager; the constructor only forwards context and params.
 */
package com.zalbelia.homedoapp.business.activitynew.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ActivityManagerCmd extends BaseHttpCmdJava {

    public ActivityManagerCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().inspectTicketManager(getBody());
    }
}
