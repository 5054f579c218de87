package com.zalbelia.homedoapp.request.cashier.api;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 收银台信息
 * ApiService 中没有收银台信息的接口，所以不发请求；cancel 取消正在进行的请求
 */
public class CashierInfoRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    // 正在进行的请求
    private HttpCommand mCommand;

    public CashierInfoRequest(Context context) {
        mContext = context;
    }

    public void cancel() {
        if (mCommand != null) {
            mCommand.cancel();
            mCommand = null;
        }
    }
}
