/*
 * Static helpers that build a random string, a timestamp in seconds and a signature for WeChat Pay
 * requests. All hashing goes through the private md5, which returns lowercase hex. The private
 * constructor blocks instances.
 */
package com.zalbelia.homedoapp.cps.net.pay.wechat;

import com.zalbelia.homedoapp.pay.wechat.PayConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 微信支付请求的随机串、时间戳和签名
 * 签名：参数按名称排序拼成 key=value&...，末尾加 key=商户密钥，取 MD5 并转大写
 */
public class WeChatSignUtil {

    private WeChatSignUtil() {
    }

    public static String genNonceStr() {
        // A random long followed by nanoTime is hashed, which always gives 32 hex characters,
        // whatever the length of the input.
        return md5(String.valueOf(new Random().nextLong()) + System.nanoTime());
    }

    /**
     * 以秒为单位的时间戳
     */
    public static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String genSign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // Copying into a TreeMap sorts the keys in natural string order. For example, {b=2, a=1}
        // gives "a=1&b=2&" before "key=" is added. A null key throws NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(PayConfig.webchat_app_key);
        return md5(builder.toString()).toUpperCase();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and %02x keeps leading zeros, so each byte becomes exactly two
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
