/*
 * Binds the offline-remittance endpoint: getCall asks the API service for sendPayRecord, using the
 * body built from the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.pay;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：线下支付：提交汇款记录
 */
public class PayRecordSendCmd extends BaseHttpCmdJava {

    public PayRecordSendCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().sendPayRecord(getBody());
    }
}
