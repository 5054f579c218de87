package com.zalbelia.homedoapp.http.mergepay.orderids;

import android.content.Context;

import com.zalbelia.homedoapp.goods_page.bean.MergePayResult;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 合并付款：查询可与该订单一起付款的订单号。
 * 接口（ApiService）中已没有合并付款的查询，这里不发请求，直接告知失败
 */
public class OrderIdsRequest extends BaseHttpRequest<MergePayResult> {

    public static final String MSG_UNAVAILABLE = "暂不支持合并付款";
    public static final int CODE_UNAVAILABLE = -1;

    private Context mContext;

    public OrderIdsRequest(Context context) {
        mContext = context;
    }

    public void request(String orderId) {
        if (mListener != null) {
            mListener.onFailed(MSG_UNAVAILABLE, CODE_UNAVAILABLE);
        }
    }
}
