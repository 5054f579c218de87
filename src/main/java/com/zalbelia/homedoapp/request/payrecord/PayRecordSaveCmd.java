/*
 * Binds the pay-record save to the API: getCall passes getBody() to savePayRecord on the service,
 * and the params given to the constructor go to the base class.
 */
package com.zalbelia.homedoapp.request.payrecord;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：支付方式记录
 */
public class PayRecordSaveCmd extends BaseHttpCmdJava {

    public PayRecordSaveCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().savePayRecord(getBody());
    }
}
