/*
 * Fetches a page of packages, with K_I, K_P and K_S holding the "packageId", "index" and
 * "pageSize" keys; getCall forwards the caller's parameters through getBody() to getPackageList.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetPackageListCmd extends BaseHttpCmdJava {

    public static final String K_I = "packageId";


    public static final String K_P = "index";
    public static final String K_S = "pageSize";


    public GetPackageListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getPackageList(getBody());
    }
}
