/*
 * Command that builds the getCrmEnquiryWholeInfoByApp call of the API service from getBody();
 * sending the request and handling the result are left to BaseHttpCmdJava.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class IntegrationCRMOrderListCmd extends BaseHttpCmdJava {

    public IntegrationCRMOrderListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getCrmEnquiryWholeInfoByApp(getBody());
    }
}
