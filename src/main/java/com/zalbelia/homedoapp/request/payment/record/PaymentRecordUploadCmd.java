/*
 * Binds the payment-record upload endpoint: getCall asks the API service for uploadPaymentRecords,
 * using the body built from the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.payment.record;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：支付记录：上传本地保存的支付记录
 */
public class PaymentRecordUploadCmd extends BaseHttpCmdJava {

    public PaymentRecordUploadCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().uploadPaymentRecords(getBody());
    }
}
