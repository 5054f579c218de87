/*
 * Fetches a page of sent packages, with the page size under K_S and the index under K_P,
 * forwarding the caller's parameters through getBody() to getSendPackage.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetSendPackageCmd extends BaseHttpCmdJava {

    public static String K_S = "pageSize";

    public static String K_P = "index";

    public GetSendPackageCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getSendPackage(getBody());
    }
}
