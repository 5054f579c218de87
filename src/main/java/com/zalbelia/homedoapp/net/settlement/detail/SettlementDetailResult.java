package com.zalbelia.homedoapp.net.settlement.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;

/**
 * 立即购买结算信息的返回，data 为结算页所用的结算数据
 */
public class SettlementDetailResult extends NewBaseHttpResult {

    private SettlementData data;

    public SettlementData getData() {
        return data;
    }
}
