/*
 * Response of the score-mall settlement query; data stays an untyped JsonObject and is null when
 * the reply carries none.
 */
package com.zalbelia.homedoapp.net.scoremall.exchange;

import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 积分商城兑换结算信息的返回，data 为结算数据，由请求用 SettlementGson 转成结算页所用的 ExchangeSettlementData
 */
public class ExchangeSettlementResult extends NewBaseHttpResult {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
