/*
 * Single callback that receives the raw, unparsed parameter string of each message.
 */
package com.zalbelia.homedoapp.shoppingcart_page.listener;

/**
 * 购物车页面接收H5页面发来的消息
 */
public interface ShoppingCartListener {

    void onBridgeEvent(String params);
}
