package com.zalbelia.homedoapp.net.scoremall.exchange;

import android.content.Context;

import com.zalbelia.homedoapp.score_mall.exchange_settle.bean.ExchangeSettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 积分商城兑换结算信息。
 * 接口（ApiService）中已没有积分商城的结算，这里不发请求，直接告知失败
 */
public class SettlementRequest extends BaseHttpRequest<ExchangeSettlementData> {

    public static final String MSG_UNAVAILABLE = "积分兑换暂不支持";
    public static final int CODE_UNAVAILABLE = -1;

    private Context mContext;

    public SettlementRequest(Context context) {
        mContext = context;
    }

    /**
     * @param goodsIds 商品的积分、券与数量
     */
    public void request(String goodsIds) {
        if (mListener != null) {
            mListener.onFailed(MSG_UNAVAILABLE, CODE_UNAVAILABLE);
        }
    }
}
