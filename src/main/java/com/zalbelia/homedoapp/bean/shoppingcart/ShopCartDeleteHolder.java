package com.zalbelia.homedoapp.bean.shoppingcart;

import java.util.List;

/**
 * Delete request covering both carts: shopCartId holds zalbelia cart ids and cartId holds systrade
 * cart ids, and either list may be null.
 */
public class ShopCartDeleteHolder {

    private List<Long> shopCartId;//homedo购物车id集合
    private List<Long> cartId;//systrade购物车id集合

    public List<Long> getCartId() {
        return cartId;
    }

    public void setCartId(List<Long> cartId) {
        this.cartId = cartId;
    }

    public List<Long> getShopCartId() {
        return shopCartId;
    }

    public void setShopCartId(List<Long> shopCartId) {
        this.shopCartId = shopCartId;
    }
}
