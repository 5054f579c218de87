/*
 * Response of the score-mall exchange submit; data is typed as ExchangeResult, the same type the
 * order-submit result uses.
 */
package com.zalbelia.homedoapp.net.scoremall.exchange;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ExchangeResult;

/**
 * 积分商城提交兑换的返回，data 为兑换结果（兑换单号）
 */
public class ExchangeSubmitResult extends NewBaseHttpResult {

    private ExchangeResult data;

    public ExchangeResult getData() {
        return data;
    }
}
