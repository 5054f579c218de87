/*
 * Parses the map returned by the Alipay authorization call. It copies the resultStatus and result
 * entries, then splits result on "&" and each piece on "=" to pull out auth_code and user_id. For
 * example, "success=true&auth_code=A1&user_id=U9" gives authCode "A1" and userId "U9". A null map
 * leaves every field null.
 */
package com.zalbelia.homedoapp.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

public class AuthResult {
    private String resultStatus;
    private String result;
    private String authCode;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }

        // Keys other than the two names are ignored, and a missing key leaves its field null
        // without error.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }

        // 解析提取的 auth_code
        if (result != null) {
            String[] resultValue = result.split("&");
            for (String value : resultValue) {
                String[] temp = value.split("=");
                // Pieces that do not split into exactly two parts are skipped: "auth_code=" splits
                // to one part and "a=b=c" to three.
                if (temp.length == 2) {
                    if (TextUtils.equals(temp[0], "auth_code")) {
                        authCode = temp[1];
                    } else if (TextUtils.equals(temp[0], "user_id")) {
                        userId = temp[1];
                    }
                }
            }
        }
    }

    /**
     * 获取授权码
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * 原始返回结果，包含 auth_code、user_id 等
     */
    public String getResult() {
        return result;
    }

    /**
     * 授权状态码
     * 9000 - 成功
     * 6001 - 用户取消
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 用户唯一标识
     */
    public String getUserId() {
        return userId;
    }
}
