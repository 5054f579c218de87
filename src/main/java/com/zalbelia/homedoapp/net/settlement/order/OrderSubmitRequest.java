package com.zalbelia.homedoapp.net.settlement.order;

import android.content.Context;

import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 原生结算页提交订单。
 * 接口（ApiService）中已没有原生结算页的下单（现在的结算页为 H5），这里不发请求，直接告知失败
 */
public class OrderSubmitRequest extends BaseHttpRequest<Object> {

    public static final String MSG_UNAVAILABLE = "订单提交失败，请稍后重试";
    public static final int CODE_UNAVAILABLE = -1;

    private Context mContext;

    public OrderSubmitRequest(Context context) {
        mContext = context;
    }

    public void send(SettlementData settlementData) {
        if (mListener != null) {
            mListener.onFailed(MSG_UNAVAILABLE, CODE_UNAVAILABLE);
        }
    }
}
