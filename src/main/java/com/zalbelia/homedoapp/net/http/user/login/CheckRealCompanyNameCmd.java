/*
 * Looks up a company name through checkRealCompanyName; the search text goes under "keyword"
 * together with business type and identity values, all in the child parameter map.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckRealCompanyNameCmd extends BaseHttpCmdJava {

    /**
     * The constant is COMPANY_NAME, but the key sent is "keyword".
     */
    public static final String COMPANY_NAME = "keyword";
    public static final String BUSINESS_TYPE="businessType";
    public static final String ONLY_IDENTITY="onlyIdentity";

    public CheckRealCompanyNameCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().checkRealCompanyName(getParams().getChildParams());
    }
}
