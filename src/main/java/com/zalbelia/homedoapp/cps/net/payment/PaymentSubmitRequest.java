/*
 * Submits the chosen down-payment instalment plan. The caller's JSON string becomes the parameters
 * through jsonParams, and a CpsHttpCmd sends it to submitDownPayment. BindResultBean is the type
 * argument.
 */
package com.zalbelia.homedoapp.cps.net.payment;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.BindResultBean;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 提交首付款分期
 */
public class PaymentSubmitRequest extends CpsRequest<BindResultBean> {

    public PaymentSubmitRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void submit(String json) {
        // The field names and values inside the JSON are entirely up to the caller.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().submitDownPayment(getJsonBody());
            }
        });
    }
}
