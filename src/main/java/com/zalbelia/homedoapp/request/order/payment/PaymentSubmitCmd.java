/*
 * Binds the BaseHttpCmdJava command machinery to the submitPayment API call for a group order's
 * balance payment, passing whatever getBody returns for the constructor's params.
 */
package com.zalbelia.homedoapp.request.order.payment;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：拼单尾款：提交支付
 */
public class PaymentSubmitCmd extends BaseHttpCmdJava {

    public PaymentSubmitCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().submitPayment(getBody());
    }
}
