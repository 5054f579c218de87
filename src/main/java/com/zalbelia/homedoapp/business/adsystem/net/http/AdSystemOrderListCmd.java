/*
 * Command for one API call: the getCall override returns the Retrofit Call from
 * getApiService().getAdSystemOrderList with the body from getBody(); the constructor only forwards
 * context and params.
 */
package com.zalbelia.homedoapp.business.adsystem.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class AdSystemOrderListCmd extends BaseHttpCmdJava {

    public AdSystemOrderListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAdSystemOrderList(getBody());
    }
}
