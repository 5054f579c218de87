/*
 * Holds only a context. No method here builds or runs a command, so this class itself never calls
 * a listener.
 */
package com.zalbelia.homedoapp.request.cashier.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 收银台信息
 * ApiService 中没有收银台信息的接口，所以不发请求
 */
public class CashierInfoRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public CashierInfoRequest(Context context) {
        mContext = context;
    }

    /**
     * 取消请求：不发请求，所以没有要取消的
     */
    public void cancel() {
    }
}
