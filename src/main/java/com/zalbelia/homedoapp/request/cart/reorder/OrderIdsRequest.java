/*
 * Reorder request that reuses the buy-again OrderIdsRequest and exposes its requestOrderIds as
 * request, passing the ids through unchanged.
 */
package com.zalbelia.homedoapp.request.cart.reorder;

import android.content.Context;

/**
 * 重新下单：与再次购买同一个接口
 */
public class OrderIdsRequest extends com.zalbelia.homedoapp.request.goods.buyagain.OrderIdsRequest {

    public OrderIdsRequest(Context context) {
        super(context);
    }

    public void request(String orderIds) {
        requestOrderIds(orderIds);
    }
}
