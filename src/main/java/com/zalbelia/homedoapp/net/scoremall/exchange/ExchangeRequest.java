package com.zalbelia.homedoapp.net.scoremall.exchange;

import android.content.Context;

import com.zalbelia.homedoapp.score_mall.exchange_settle.bean.ExchangeSettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 积分商城提交兑换。
 * 接口（ApiService）中已没有积分兑换的提交，这里不发请求，直接告知失败
 */
public class ExchangeRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public ExchangeRequest(Context context) {
        mContext = context;
    }

    public void request(ExchangeSettlementData settlement) {
        if (mListener != null) {
            mListener.onFailed(SettlementRequest.MSG_UNAVAILABLE, SettlementRequest.CODE_UNAVAILABLE);
        }
    }
}
