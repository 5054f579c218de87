/*
 * Exposes the network.order.request CancelOrderRequest under this package, adding nothing but a
 * constructor that passes the Context up.
 */
package com.zalbelia.homedoapp.http.order.cancel;

import android.content.Context;

/**
 * 取消订单（同 network.order.request.CancelOrderRequest）
 */
public class CancelOrderRequest extends com.zalbelia.homedoapp.network.order.request.CancelOrderRequest {

    public CancelOrderRequest(Context context) {
        super(context);
    }
}
