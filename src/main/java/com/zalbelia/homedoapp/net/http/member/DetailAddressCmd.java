/*
 * Builds the address detail call, passing the RequestParams child parameters to
 * getDetailAddressNew.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：地址详情
 */
public class DetailAddressCmd extends BaseHttpCmdJava {

    public DetailAddressCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Child params are used, not the body; the Call is returned without being executed.
        return getApiService().getDetailAddressNew(getParams().getChildParams());
    }
}
