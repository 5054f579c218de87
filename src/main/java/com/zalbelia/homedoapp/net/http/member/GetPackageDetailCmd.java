/*
 * Loads one package's detail, sending the child parameter map with the id under K_I ("packageId")
 * to getPackageDetail; the class adds nothing to the caller's map.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetPackageDetailCmd extends BaseHttpCmdJava {

    public static final String K_I = "packageId";

    public GetPackageDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getPackageDetail(getParams().getChildParams());
    }
}
