/*
 * Stand-in for Alipay's sign-in (com.alipay.sdk.app.AuthTask). The served SDK would call Alipay's
 * service; here sign-in is not available: it answers resultStatus "4000" (failed) and nothing goes
 * to the network.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    /** resultStatus of a failed request. */
    public static final String STATUS_FAILED = "4000";

    public AuthTask(Activity activity) {
    }

    /** Signs in with authInfo; answers the result with the keys resultStatus, result and memo. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_FAILED);
        result.put("result", "");
        result.put("memo", "支付宝授权在此不可用");
        return result;
    }
}
