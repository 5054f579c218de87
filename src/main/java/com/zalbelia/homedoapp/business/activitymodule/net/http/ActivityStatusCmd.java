/*
 * Command whose getCall sends the child parameters of its RequestParams, not a body, to
 * getActivityStatus; the rest of the request comes from BaseHttpCmdJava.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ActivityStatusCmd extends BaseHttpCmdJava {

    public ActivityStatusCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getActivityStatus(getParams().getChildParams());
    }
}
