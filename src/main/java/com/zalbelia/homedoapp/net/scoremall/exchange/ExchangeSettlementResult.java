package com.zalbelia.homedoapp.net.scoremall.exchange;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.score_mall.exchange_settle.bean.ExchangeSettlementData;

/**
 * 积分商城兑换结算信息的返回，data 为结算页所用的结算数据
 */
public class ExchangeSettlementResult extends NewBaseHttpResult {

    private ExchangeSettlementData data;

    public ExchangeSettlementData getData() {
        return data;
    }
}
