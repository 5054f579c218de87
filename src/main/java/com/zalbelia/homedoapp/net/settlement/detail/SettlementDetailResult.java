/*
 * Response of the buy-now settlement query; data is kept as an untyped JsonObject, null when the
 * reply has no data.
 */
package com.zalbelia.homedoapp.net.settlement.detail;

import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 立即购买结算信息的返回，data 为结算数据，由请求用 SettlementGson 转成结算页所用的 SettlementData
 */
public class SettlementDetailResult extends NewBaseHttpResult {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
