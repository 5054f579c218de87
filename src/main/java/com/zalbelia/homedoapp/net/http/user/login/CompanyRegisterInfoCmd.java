/*
 * Returns the Retrofit Call for updateCompanyRegisterInfo with getBody() as its argument, leaving
 * execution, response handling and failures to the code that runs the command.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：企业注册信息提交
 */
public class CompanyRegisterInfoCmd extends BaseHttpCmdJava {

    public CompanyRegisterInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().updateCompanyRegisterInfo(getBody());
    }
}
