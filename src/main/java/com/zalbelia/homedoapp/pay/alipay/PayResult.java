/*
 * Picks the status code and the payload string out of the key-value map returned by a payment call
 * and ignores every other key.
 */
package com.zalbelia.homedoapp.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝同步返回的支付结果
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so both getters return null.
        if (rawResult == null) {
            return;
        }

        // Keys are compared exactly and are case-sensitive.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    /**
     * 支付状态码
     * 9000 - 成功
     * 8000、6004 - 处理中
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 同步返回需要验证的信息
     */
    public String getResult() {
        return result;
    }
}
