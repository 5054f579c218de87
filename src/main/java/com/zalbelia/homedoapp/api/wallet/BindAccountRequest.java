package com.zalbelia.homedoapp.api.wallet;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 设置提现账号（支付宝或银行卡），请求体为调用方给出的 json。
 * 接口（ApiService）中已没有设置提现账号的提交，这里不发请求，直接告知失败
 */
public class BindAccountRequest extends BaseHttpRequest<Object> {

    public static final String MSG_UNAVAILABLE = "暂不支持设置提现账号";
    public static final int CODE_UNAVAILABLE = -1;

    private Context mContext;

    public BindAccountRequest(Context context) {
        mContext = context;
    }

    public void request(String json) {
        if (mListener != null) {
            mListener.onFailed(MSG_UNAVAILABLE, CODE_UNAVAILABLE);
        }
    }
}
