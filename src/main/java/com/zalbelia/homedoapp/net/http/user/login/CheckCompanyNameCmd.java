/*
 * Checks a company name by passing the child parameter map, with the name under COMPANY_NAME, to
 * checkCompanyName.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckCompanyNameCmd extends BaseHttpCmdJava {

    /**
     * The key text is "companyName", unlike the "keyword" key in CompanyNameCmd and
     * CheckRealCompanyNameCmd.
     */
    public static final String COMPANY_NAME = "companyName";
    public CheckCompanyNameCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().checkCompanyName(getParams().getChildParams());
    }
}
