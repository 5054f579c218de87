/*
 * Builds the Retrofit Call for getToolListByCategory2 from getParams().getChildParams(), so the
 * request data comes from the params' child params.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class MoreToolCmd extends BaseHttpCmdJava {

    public MoreToolCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getToolListByCategory2(getParams().getChildParams());
    }
}
