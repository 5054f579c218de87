/*
 * Gives the shopping-cart package an add method over the cart purchase request; the parent is
 * written fully qualified because it shares this class's simple name.
 */
package com.zalbelia.homedoapp.request.shoppingcart.items.add;

import android.content.Context;

import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;

import java.util.List;

/**
 * 加入进货单：与 cart.purchase.add 同一个请求
 */
public class AddToPurchaseRequest extends com.zalbelia.homedoapp.request.cart.purchase.add.AddToPurchaseRequest {

    public AddToPurchaseRequest(Context context) {
        super(context);
    }

    public void add(List<ShoppingCartItemJava.ProductChildItem> items, boolean isAdd) {
        request(items, isAdd);
    }
}
