/*
 * Runs an account-access request and, once it succeeds, checks LoginManager and SubAccountConfig
 * to report payment as allowed or refused. Callers set a PayVerifyListener and/or
 * PayVerifyCallback before calling verify, because both are read only when the asynchronous result
 * arrives. On success the listener gets onSuccess or onFailed, then always onLoaded, and the
 * callback gets onOrderListLoaded. If the request fails, only the listener's onFailed runs.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.bean.member.AccountAccessData;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.net.request.member.AccountAccessRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.user_page.bean.OrderBean;
import com.zalbelia.homedoapp.user_page.bean.PaymentMethodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付校验：拉取当前账号（子账号）的权限，存入 SubAccountConfig 后通知页面。
 * 有支付权限时 onSuccess，没有时 onFailed；订单类型（商品/工程）的开关由 LoginManager 读取
 */
public class PayVerifier {

    private static final String MSG_NO_PAY_ACCESS = "您没有支付订单的权限";

    private Context mContext;
    /**
     * setListener and setVerifyListener both write this field, so whichever is called last wins.
     */
    private PayVerifyListener mListener;
    private PayVerifyCallback mCallback;

    public PayVerifier(Context context) {
        mContext = context;
    }

    public void setListener(PayVerifyListener listener) {
        mListener = listener;
    }

    public void setVerifyListener(PayVerifyListener listener) {
        mListener = listener;
    }

    public void setVerifyCallback(PayVerifyCallback callback) {
        mCallback = callback;
    }

    /**
     * 请求账号权限，结果异步返回
     */
    public void verify() {
        AccountAccessRequest request = new AccountAccessRequest(mContext);
        request.setListener(new BaseHttpRequest.IRequestListener<List<AccountAccessData>>() {
            @Override
            public void onSuccess(List<AccountAccessData> accessList) {
                onVerified();
            }

            @Override
            public void onFailed(String msg, int code) {
                // A request failure skips onLoaded and the callback entirely; only the listener
                // hears about it.
                if (mListener != null) {
                    mListener.onFailed(msg);
                }
            }
        });
        request.request();
    }

    private void onVerified() {
        List<OrderBean> orders = new ArrayList<>();
        if (mListener != null) {
            // A logged-out user is never refused here, because the pay-order flag is read only
            // when isLogin is true.
            if (LoginManager.getInstance(mContext).isLogin() && !SubAccountConfig.getInstance(mContext).isPayOrder()) {
                mListener.onFailed(MSG_NO_PAY_ACCESS);
            } else {
                // The list passed to onSuccess is always a new empty list.
                mListener.onSuccess(new ArrayList<PaymentMethodBean>());
            }
            // onLoaded runs after either outcome and receives the same empty list that the
            // callback gets.
            mListener.onLoaded(orders);
        }
        // The callback is notified separately from the listener, even when no listener is set.
        if (mCallback != null) {
            mCallback.onOrderListLoaded(orders);
        }
    }

    /**
     * 校验结果
     */
    public interface PayVerifyListener {
        // 可以支付，返回可用的支付方式
        default void onSuccess(List<PaymentMethodBean> paymentMethodList) {
        }

        default void onFailed(String msg) {
        }

        // 权限已加载（订单类型开关可读）
        default void onLoaded(List<OrderBean> dataList) {
        }
    }

    /**
     * 用户中心的回调
     */
    public interface PayVerifyCallback {
        void onOrderListLoaded(List<OrderBean> data);

        void onUserInfoLoaded(String leaguer_type);

        void onEmptyAction(boolean haveThisQuestion);

        void onNoticeAction(String recevierId);
    }
}
