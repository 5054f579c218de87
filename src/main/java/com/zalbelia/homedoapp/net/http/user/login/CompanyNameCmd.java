/*
 * Searches company names through companyName, sending the search text under "keyword" in the child
 * parameter map.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CompanyNameCmd extends BaseHttpCmdJava {
    /**
     * This is the same key text as CheckRealCompanyNameCmd.COMPANY_NAME.
     */
    public static final String COMPANY_NAME = "keyword";

    public CompanyNameCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().companyName(getParams().getChildParams());
    }
}
