/*
 * Binds the return-request record endpoint: getCall asks the API service for recordReturn, using
 * the body built from the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.pay;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：退换货：记录退换货申请
 */
public class ReturnRecordCmd extends BaseHttpCmdJava {

    public ReturnRecordCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().recordReturn(getBody());
    }
}
