/*
 * Reuses AliPayCmd for UnionPay. getParams adds a "Type" entry to whatever the parent's getParams
 * returns. Everything else, including the endpoint, is inherited unchanged.
 */
package com.zalbelia.homedoapp.request.pay;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.AliPayCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

/**
 * 银联支付：获取支付信息（与支付宝同一接口，支付类型为 21）
 */
public class UnionPayCmd extends AliPayCmd {

    private static final String K_PAY_TYPE = "Type";

    private static final String V_PAY_TYPE = "21";

    public UnionPayCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = super.getParams();
        params.add(K_PAY_TYPE, V_PAY_TYPE);
        return params;
    }
}
