/*
 * Wraps AliPayClinet. The constructor creates the client for an activity, setListener installs a
 * callback that forwards each outcome to the matching listener method, and pay passes the payment
 * string on. Call setListener before pay so that the result has a receiver.
 */
package com.zalbelia.homedoapp.shoppingcart_page.pay.alipay;

import android.app.Activity;

import com.zalbelia.homedoapp.pay.alipay.AliPayClinet;

/**
 * 支付宝支付：以支付信息调起支付宝，并把支付结果（成功、确认中、失败）交给监听
 */
public class AliPayHelper {

    public interface AliPayListener {
        void onPaySuccess(String resultCode, String memo);

        void onPayWaiting(String resultCode, String memo);

        void onPayFailed(String resultCode, String memo);
    }

    private AliPayClinet client;

    public AliPayHelper(Activity activity) {
        client = new AliPayClinet(activity);
    }

    /**
     * The listener must not be null, because every callback calls it. Status and message pass
     * through unchanged as resultCode and memo.
     */
    public void setListener(final AliPayListener listener) {
        client.setCallback(new AliPayClinet.CallBack() {
            @Override
            public void success(String status, String message) {
                listener.onPaySuccess(status, message);
            }

            @Override
            public void fail(String status, String message) {
                listener.onPayFailed(status, message);
            }

            @Override
            public void waiting(String status, String message) {
                listener.onPayWaiting(status, message);
            }
        });
    }

    /**
     * 调起支付宝支付
     *
     * @param payInfo 服务端返回的支付信息
     */
    public void pay(String payInfo) {
        client.request(payInfo);
    }
}
