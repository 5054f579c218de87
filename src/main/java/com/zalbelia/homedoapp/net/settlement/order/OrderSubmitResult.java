/*
 * Response of the buy-now order submit; data reuses ExchangeResult, the type the score-mall
 * exchange submit also returns.
 */
package com.zalbelia.homedoapp.net.settlement.order;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ExchangeResult;

/**
 * 立即购买提交订单的返回，data 为下单结果（订单号）
 */
public class OrderSubmitResult extends NewBaseHttpResult {

    private ExchangeResult data;

    public ExchangeResult getData() {
        return data;
    }
}
