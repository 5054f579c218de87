/*
 * Wraps UnionPayClient for one Activity. setListener turns the client's callbacks into listener
 * calls. startPay hands the trade number to the client. handleResult passes the Intent returned
 * from the payment page back to the client. All three work on the one client created in the
 * constructor.
 */
package com.zalbelia.homedoapp.cps.net.pay.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.zalbelia.homedoapp.pay.unionpay.UnionPayClient;

/**
 * 银联支付：以交易流水号调起银联支付，并把银联返回的支付结果交给监听
 */
public class PayResultHandler {

    public interface UnionPaySdkListener {
        void onPaySuccess(String success);

        void onPayFailed(String failed);
    }

    private UnionPayClient client;

    public PayResultHandler(Activity activity) {
        client = new UnionPayClient(activity);
    }

    public void setListener(final UnionPaySdkListener listener) {
        client.setCallBack(new UnionPayClient.CallBack() {
            @Override
            public void success() {
                // The client's success callback carries no message, so a fixed text is passed to
                // the listener instead.
                listener.onPaySuccess("支付成功");
            }

            @Override
            public void fail(String message) {
                listener.onPayFailed(message);
            }

            @Override
            public void waiting(String message) {
                listener.onPayFailed(message);
            }
        });
    }

    /**
     * 调起银联支付
     *
     * @param tn 银联交易流水号
     */
    public void startPay(String tn) {
        client.request(tn);
    }

    /**
     * 处理银联支付页返回的结果
     */
    public void handleResult(Intent data) {
        // A null Intent, or one without extras, is dropped here and never reaches the client, so
        // the listener hears nothing through this path.
        if (data != null && data.getExtras() != null) {
            client.handleResult(data);
        }
    }
}
