/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask). The served SDK would call
 * Alipay's service; here no payment is made: every payment answers unpaid (resultStatus "6001",
 * cancelled) and nothing goes to the network. Only a test may set another answer, with
 * setAnswerForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus of a payment the user did not complete. */
    public static final String STATUS_CANCELLED = "6001";

    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result the next payments answer; null goes back to unpaid. */
    public static void setAnswerForTest(Map<String, String> result) {
        answer = result;
    }

    /** Pays the order; answers its result with the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "支付宝支付在此不可用");
        return result;
    }
}
