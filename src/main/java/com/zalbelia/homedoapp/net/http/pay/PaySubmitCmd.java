/*
 * Hands BaseHttpCmdJava a Call to paySubmit with getBody() as its argument; nothing is sent until
 * the returned Call is executed or enqueued by the caller.
 */
package com.zalbelia.homedoapp.net.http.pay;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：支付提交（支付宝、微信、银联）
 */
public class PaySubmitCmd extends BaseHttpCmdJava {

    public PaySubmitCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().paySubmit(getBody());
    }
}
