/*
 * Stand-in for the UnionPay payment SDK (com.unionpay.UPPayAssistEx), which no registry serves. No
 * payment is made here: startPay opens PayActivity, which at once answers the caller's
 * onActivityResult with pay_result "cancel" (unpaid). Only a test may set another answer, with
 * setAnswerForTest. Nothing goes to the network.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /** Request code the result comes back under. */
    public static final int REQUEST_CODE = 10;
    /** startPay's answer when it cannot show the payment page (the context is no Activity). */
    public static final int PLUGIN_NOT_FOUND = -1;

    /**
     * Every startPay here answers this shared value, cancel until setAnswerForTest changes it,
     * while UnionPay's answers the real outcome of paying.
     */
    private static String answer = "cancel";

    private UPPayAssistEx() {
    }

    /** For tests only: the pay_result the next payments answer ("success", "fail" or "cancel"). */
    public static void setAnswerForTest(String payResult) {
        answer = payResult;
    }

    /** Starts paying the order tn; mode "00" is production, "01" the test environment. */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.EXTRA_PAY_RESULT, answer);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
