/*
 * Static pass-throughs to WeChatSignUtil for the nonce, timestamp and signature, so callers get
 * exactly what that class returns; this class cannot be instantiated.
 */
package com.zalbelia.homedoapp.shoppingcart_page.pay.webchat;

import com.zalbelia.homedoapp.cps.net.pay.wechat.WeChatSignUtil;

import java.util.Map;

/**
 * 微信支付请求的随机串、时间戳和签名（与 WeChatSignUtil 相同）
 */
public class WeChatUtil {

    private WeChatUtil() {
    }

    public static String genNonceStr() {
        return WeChatSignUtil.genNonceStr();
    }

    public static long genTimeStamp() {
        return WeChatSignUtil.genTimeStamp();
    }

    public static String genSign(Map<String, String> params) {
        return WeChatSignUtil.genSign(params);
    }
}
