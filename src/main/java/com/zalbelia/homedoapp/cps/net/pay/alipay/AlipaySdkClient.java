/*
 * Connects AliPayClinet to a listener of its own. The constructor creates one client for the
 * Activity. setListener maps the client's success, fail and waiting callbacks onto onPaySuccess,
 * onPayFailed and onPayPending. startPay hands the order string to that same client. Each
 * setListener call installs a new callback on the one client.
 */
package com.zalbelia.homedoapp.cps.net.pay.alipay;

import android.app.Activity;

import com.zalbelia.homedoapp.pay.alipay.AliPayClinet;

/**
 * 支付宝支付：以服务端签好的订单信息调起支付宝，按返回的状态通知监听
 */
public class AlipaySdkClient {

    public interface AlipaySdkListener {
        /**
         * 状态9000，支付成功
         */
        void onPaySuccess(String resultStatus, String resultInfo);

        /**
         * 状态8000或6004，结果确认中
         */
        void onPayPending(String resultStatus, String resultInfo);

        void onPayFailed(String resultStatus, String resultInfo);
    }

    private AliPayClinet client;

    public AlipaySdkClient(Activity activity) {
        client = new AliPayClinet(activity);
    }

    public void setListener(final AlipaySdkListener listener) {
        // The anonymous callback captures the listener, so passing null here makes any later
        // client callback throw NullPointerException.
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
                listener.onPayPending(status, message);
            }
        });
    }

    public void startPay(String orderInfo) {
        // The order string goes to AliPayClinet.request as it is; nothing here checks it for null
        // or empty.
        client.request(orderInfo);
    }
}
