/*
 * Builds the remove third party request by passing the child parameters of its RequestParams to
 * the API service's removeThirdParty call.
 */
package com.zalbelia.homedoapp.business.findproject.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class RemoveThirdPartyCmd extends BaseHttpCmdJava {
    public RemoveThirdPartyCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().removeThirdParty(getParams().getChildParams());
    }
}
