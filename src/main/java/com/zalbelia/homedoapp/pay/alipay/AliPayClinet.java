/*
 * Runs Alipay SDK payment and authorization calls on background threads and reports the outcomes
 * through callbacks. request and requestAuth each start a new thread that blocks in payV2 or
 * authV2. That thread then posts the result map to mAlipayHandler, tagged 1 or SDK_AUTH_FLAG. The
 * handler translates the status into CallBack or AuthCallback calls. The context must be an
 * Activity, since both workers cast it. A result that arrives while no callback is set is dropped.
 */
package com.zalbelia.homedoapp.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayClinet {
    public Context context;
    private static final int SDK_AUTH_FLAG = 2;
    private CallBack callback;

    private static final int FLAG_ALIPAY_PAY = 1;


    @SuppressLint("HandlerLeak")
    private Handler mAlipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLAG_ALIPAY_PAY:
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (callback != null) {
                            callback.success(resultStatus, "支付成功");
                        }
                    } else {
                        // 该笔订单可能没有够成功，处理中，需要以服务端验证结果。
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            // 代表结果处理中，支付宝内部系统出错
                            if (callback != null) {
                                callback.waiting(resultStatus, "支付结果确认中");
                            }

                        } else {
                            // 其他值就是该笔订单真的支付失败。
                            if (callback != null) {
                                callback.fail(resultStatus, resultInfo);
                            }
                        }
                    }
                    break;
                case SDK_AUTH_FLAG:
                    // A null map means the SDK returned nothing, so it is reported as a failure
                    // before any parsing.
                    if (msg.obj == null) {
                        notifyAuthFailure("授权结果为空");
                        return;
                    }
                    @SuppressWarnings("unchecked") AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();
                    // Only 9000 passes the parsed auth code and user id on. 6001 is a
                    // cancellation, and any other status, e.g. "4000", becomes onAuthFailure with
                    // the status appended to the message.
                    if ("9000".equals(resultStatus2)) {
                        // 成功
                        String authCode = authResult.getAuthCode();
                        String userId = authResult.getUserId();
                        if (authCallback != null) {
                            authCallback.onAuthSuccess(authCode, userId);
                        }
                    } else if ("6001".equals(resultStatus2)) {
                        // 取消 用户中途取消，则 authCode/userId 为空
                        notifyAuthCancel();
                    } else {
                        // 失败 具体原因由 resultStatus 表示
                        notifyAuthFailure("授权失败，状态码: " + resultStatus2);
                    }
                    break;
                default:
                    break;
            }
        };
    };


    public AliPayClinet(Context context) {
        this.context = context;
    }

    public void request(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // If context is not an Activity, this cast throws on the worker thread and no
                // result is posted.
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the SDK hands back its result map, which is why this runs on
                // its own thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // 1 equals FLAG_ALIPAY_PAY, so the map is routed to the payment branch.
                msg.what = 1;
                msg.obj = result;
                // Posting through the handler moves callback delivery off this worker thread onto
                // the handler's looper thread.
                mAlipayHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    /**
     * Payment outcome listener. Status is the raw resultStatus string, and each result that
     * reaches the handler calls at most one method.
     */
    public interface CallBack {
        /**
         * @param status  支付宝返回支付状态码
         * @param message
         */
        void success(String status, String message);

        void fail(String status, String message);

        void waiting(String status, String message);
    }


    /**
     * Same threading as request, but the result map is tagged SDK_AUTH_FLAG so it reaches the
     * AuthCallback branch.
     */
    public void requestAuth(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask task = new AuthTask((Activity) context);
                Map<String, String> result = task.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mAlipayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(authRunnable);
        payThread.start();
    }

    /** 授权回调 */
    private AuthCallback authCallback;

    public void setAuthCallback(AuthCallback callback){
        this.authCallback = callback;
    }

    /**
     * Authorization outcome listener, invoked on the handler's thread; each result that reaches
     * the handler calls at most one method, and only when a listener is set.
     */
    public interface AuthCallback{
        void onAuthSuccess(String authCode, String userId);
        void onAuthCancel();
        void onAuthFailure(String errorMsg);
    }

    /**
     * The null check means a cancellation with no listener set is silently dropped.
     */
    private void notifyAuthCancel() {
        if (authCallback != null) {
            authCallback.onAuthCancel();
        }
    }

    private void notifyAuthFailure(String errorMsg) {
        if (authCallback != null) {
            authCallback.onAuthFailure(errorMsg);
        }
    }
}
