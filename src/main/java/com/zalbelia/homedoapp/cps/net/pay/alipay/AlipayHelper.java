/*
 * A static-only class: the private constructor blocks instances, and init has an empty body.
 */
package com.zalbelia.homedoapp.cps.net.pay.alipay;

import android.app.Activity;

/**
 * 支付宝支付的准备：支付宝SDK不需要预先初始化，支付时直接由 AlipaySdkClient 调起
 */
public class AlipayHelper {

    private AlipayHelper() {
    }

    public static void init(Activity activity) {
    }
}
