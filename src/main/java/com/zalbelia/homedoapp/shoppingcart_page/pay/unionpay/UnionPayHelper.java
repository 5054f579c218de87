/*
 * Wraps UnionPayClient. pay starts a payment for a transaction number, setListener installs the
 * callback that receives outcomes, and handleActivityResult passes a returned Intent to the client
 * for decoding.
 */
package com.zalbelia.homedoapp.shoppingcart_page.pay.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.zalbelia.homedoapp.pay.unionpay.UnionPayClient;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PaySuccessData;

/**
 * 银联支付：以交易流水号调起银联支付，并把银联支付页返回的结果交给监听
 */
public class UnionPayHelper {

    public interface UnionPayListener {
        void onPaySuccess(PaySuccessData paySuccessData);

        void onPayFailed(String msg);
    }

    private UnionPayClient client;

    public UnionPayHelper(Activity activity) {
        client = new UnionPayClient(activity);
    }

    public void setListener(final UnionPayListener listener) {
        client.setCallBack(new UnionPayClient.CallBack() {
            @Override
            public void success() {
                // Success carries an empty PaySuccessData, since the client's success call
                // supplies no details.
                listener.onPaySuccess(new PaySuccessData());
            }

            @Override
            public void fail(String message) {
                listener.onPayFailed(message);
            }

            // The listener has no callback for a pending payment, so a waiting result is reported
            // as a failure with its message.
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
    public void pay(String tn) {
        client.request(tn);
    }

    /**
     * 处理银联支付页返回的结果
     */
    public void handleActivityResult(Intent data) {
        // An Intent that is null or has no extras is ignored, so the client never sees it.
        if (data != null && data.getExtras() != null) {
            client.handleResult(data);
        }
    }
}
