/*
 * Looks up a payment's result by trade number. send puts tradeNo into RequestParams and sends it
 * through a CpsHttpCmd to getPayResult. PayCallbackData is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.pay.callback;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 按交易号查询支付结果
 */
public class PayCallbackRequest extends CpsRequest<PayCallbackData> {

    public PayCallbackRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void send(String tradeNo) {
        RequestParams params = new RequestParams();
        params.putParams("tradeNo", tradeNo);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getPayResult(getJsonBody());
            }
        });
    }

    /**
     * 查询
     */
    public void request(String tradeNo) {
        // request is only an alias: it makes exactly the same lookup as send, so any change
        // belongs in send.
        send(tradeNo);
    }
}
