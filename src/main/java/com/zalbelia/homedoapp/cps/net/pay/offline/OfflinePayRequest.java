/*
 * Submits an offline payment. The caller's JSON string becomes the parameters through jsonParams,
 * and a CpsHttpCmd sends it to offlinePay. PaymentResponseResult is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.pay.offline;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.cps.PaymentResponseResult;

import retrofit2.Call;

/**
 * 提交线下支付
 */
public class OfflinePayRequest extends CpsRequest<PaymentResponseResult> {

    public OfflinePayRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void request(String json) {
        // Nothing here checks the JSON; its fields are whatever the caller put together.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().offlinePay(getJsonBody());
            }
        });
    }
}
