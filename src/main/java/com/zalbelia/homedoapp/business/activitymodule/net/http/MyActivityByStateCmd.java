/*
 * Builds the network call for this command: getCall asks the API service for
 * getMyAllActivityByState, passing the body the base command builds from its request params.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class MyActivityByStateCmd extends BaseHttpCmdJava {
    public MyActivityByStateCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getMyAllActivityByState(getBody());
    }
}
