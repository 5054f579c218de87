/*
 * Lets the shopping cart pass an H5 interaction URL and a jsbridge reply callback to its delegate.
 */
package com.zalbelia.homedoapp.interfaces.shoppingcart;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 购物车与H5交互的委托
 */
public interface ShopcartWebviewListener {

    void onInteraction(String url, CallBackFunction function);
}
