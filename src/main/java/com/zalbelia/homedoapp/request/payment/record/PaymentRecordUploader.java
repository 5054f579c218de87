package com.zalbelia.homedoapp.request.payment.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.db.model.PaymentRecordItem;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

/**
 * 支付记录：上传本地保存的支付记录
 * ApiService 中没有支付记录上传本地保存的支付记录的接口，所以不发请求，像请求返回一样在主线程按失败回调
 */
public class PaymentRecordUploader extends BaseHttpRequest<Object> {

    // 没有接口时回调给调用方的提示
    private static final String MSG_NO_API = "暂不支持该操作";

    private Context mContext;

    public PaymentRecordUploader(Context context) {
        mContext = context;
    }

    public void upload(List<PaymentRecordItem> records) {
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
