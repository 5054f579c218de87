/*
 * Command that keeps no state of its own: getCall passes the child parameter map from the
 * RequestParams given at construction to the API service's getActivityConfig.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ActivityConfigCmd extends BaseHttpCmdJava {

    public ActivityConfigCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getActivityConfig(getParams().getChildParams());
    }
}
