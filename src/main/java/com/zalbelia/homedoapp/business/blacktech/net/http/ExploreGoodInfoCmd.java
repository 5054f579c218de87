/*
 * Command for the explore goods info request: getCall passes the child parameters of the
 * constructor's RequestParams to getTechExploreGoodInfo and returns that Retrofit call.
 */
package com.zalbelia.homedoapp.business.blacktech.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ExploreGoodInfoCmd extends BaseHttpCmdJava {

    public ExploreGoodInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getTechExploreGoodInfo(getParams().getChildParams());
    }
}
