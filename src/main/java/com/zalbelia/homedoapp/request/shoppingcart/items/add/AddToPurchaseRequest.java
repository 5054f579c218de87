package com.zalbelia.homedoapp.request.shoppingcart.items.add;

import android.content.Context;

/**
 * 加入进货单：与 cart.purchase.add 同一个请求
 */
public class AddToPurchaseRequest extends com.zalbelia.homedoapp.request.cart.purchase.add.AddToPurchaseRequest {

    public AddToPurchaseRequest(Context context) {
        super(context);
    }
}
