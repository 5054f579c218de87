/*
 * Command whose getCall asks the API service of BaseHttpCmdJava for addEnquiryWholeApplyByApp,
 * passing getBody(); the constructor only forwards context and params to the base class.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class CheckAddPriceCmd extends BaseHttpCmdJava {

    public CheckAddPriceCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().addEnquiryWholeApplyByApp(getBody());
    }
}
