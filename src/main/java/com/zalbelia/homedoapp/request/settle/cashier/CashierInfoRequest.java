package com.zalbelia.homedoapp.request.settle.cashier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.settle_success.GetCashierInfoResult;

/**
 * 收银台：订单的支付方式与金额
 * ApiService 中没有收银台订单的支付方式与金额的接口，所以不发请求，像请求返回一样在主线程按失败回调
 */
public class CashierInfoRequest extends BaseHttpRequest<GetCashierInfoResult> {

    // 没有接口时回调给调用方的提示
    private static final String MSG_NO_API = "暂不支持该操作";

    private Context mContext;

    public CashierInfoRequest(Context context) {
        mContext = context;
    }

    public void send(String orderId) {
        notifyNoApi();
    }

    // 与请求一样异步回调，调用方可在发出请求后再设置监听
    private void notifyNoApi() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onFailed(MSG_NO_API, BaseCallback.CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
