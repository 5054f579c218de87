/*
 * Request command for getSimpleInfo. getCall passes getParams().getChildParams() and returns the
 * Retrofit Call; this class neither executes the Call nor reads its result.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GoodsSimpleCmd extends BaseHttpCmdJava {
    public GoodsSimpleCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSimpleInfo(getParams().getChildParams());
    }
}
