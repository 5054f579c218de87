package com.zalbelia.homedoapp.net.settlement.detail;

import android.content.Context;

import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 立即购买的结算信息。
 * 接口（ApiService）中已没有原生结算页的数据（现在的结算页为 H5），这里不发请求，直接告知失败
 */
public class FetchSettlementRequest extends BaseHttpRequest<SettlementData> {

    public static final String MSG_UNAVAILABLE = "结算信息获取失败，请稍后重试";
    public static final int CODE_UNAVAILABLE = -1;

    private Context mContext;

    public FetchSettlementRequest(Context context) {
        mContext = context;
    }

    public void send(String goodsId, int productCount, int promotionType, String taocanId, int orderType,
                     String productRuleId) {
        if (mListener != null) {
            mListener.onFailed(MSG_UNAVAILABLE, CODE_UNAVAILABLE);
        }
    }
}
