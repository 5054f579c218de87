/*
 * Opens the dialer prefilled with a number, either the app's service-number string resource or a
 * number the caller gives.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalbelia.homedoapp.R;

/**
 * 拨打电话(打开拨号界面)
 */
public class CallPhoneUtil {

    /**
     * 拨打客服电话
     */
    public static void callPhoneService(Context context) {
        callPhoneService(context, context.getString(R.string.pay_success_tel_no));
    }

    public static void callPhoneService(Context context, String phone) {
        // "400-123 456" becomes "400123456". Null gives a bare "tel:" URI.
        String tel = phone == null ? "" : phone.replace("-", "").replace(" ", "");
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // NEW_TASK lets a non-Activity context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
