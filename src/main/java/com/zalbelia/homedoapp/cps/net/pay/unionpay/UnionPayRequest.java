/*
 * Places a UnionPay order. The PayRequestData is turned into JSON with Gson, wrapped by jsonParams
 * and sent to unionPayOrder. The reply uses AlipayResult, the same type as the Alipay and WeChat
 * order requests.
 */
package com.zalbelia.homedoapp.cps.net.pay.unionpay;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.pay.AlipayResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

import retrofit2.Call;

/**
 * 银联支付下单：返回交易号和交给支付SDK的订单信息
 */
public class UnionPayRequest extends CpsRequest<AlipayResult> {

    public UnionPayRequest(Context context) {
        super(context);
    }

    /**
     * 下单，支付数据以json格式发送
     */
    public void request(PayRequestData payRequest) {
        // Gson serializes the object's fields by name and, by default, leaves null ones out, so
        // fields that were never set are missing from the JSON.
        RequestParams params = jsonParams(new Gson().toJson(payRequest));
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().unionPayOrder(getJsonBody());
            }
        });
    }
}
