/*
 * Non-instantiable holder whose prepare method accepts an activity and does nothing.
 */
package com.zalbelia.homedoapp.shoppingcart_page.pay.alipay;

import android.app.Activity;

/**
 * 支付宝支付的准备：支付宝SDK不需要预先初始化，支付时直接由 AliPayHelper 调起
 */
public class AliPayUtil {

    private AliPayUtil() {
    }

    public static void prepare(Activity activity) {
    }
}
