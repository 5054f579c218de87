/*
 * HTTP command that passes the body built from its RequestParams to the
 * getBlackTechHomeProductByTagFirst API method. BlackHomeRecommendRequest creates it, sets its
 * callback and executes it.
 */
package com.zalbelia.homedoapp.business.blacktech.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class BlackTechHomeRecommendCmd extends BaseHttpCmdJava {

    public BlackTechHomeRecommendCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getBlackTechHomeProductByTagFirst(getBody());
    }
}
