/*
 * Fetches the down-payment terms for a service type. businessType goes into RequestParams, and an
 * anonymous CpsHttpCmd sends it to getPaymentInfo. PaymentInfoResult, holding the rate and the
 * instalment options, is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.payment;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.payment.bean.PaymentInfoResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 首付款支付信息
 */
public class PaymentInfoRequest extends CpsRequest<PaymentInfoResult> {

    public PaymentInfoRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     *
     * @param businessType 需求的服务类型
     */
    public void requestInfo(String businessType) {
        // businessType is the only parameter, and a null value is put in as it is.
        RequestParams params = new RequestParams();
        params.putParams("businessType", businessType);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getPaymentInfo(getJsonBody());
            }
        });
    }
}
