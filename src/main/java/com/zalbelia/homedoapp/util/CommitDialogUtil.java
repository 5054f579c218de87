/*
 * Four static entry points that do the same thing: each calls CallPhoneUtil.callPhoneService with
 * the given context to dial the customer-service number.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.CallPhoneUtil;

/**
 * 联系客服：打开拨号界面拨打客服电话
 */
public class CommitDialogUtil {

    public static void show(Context context) {
        CallPhoneUtil.callPhoneService(context);
    }

    public static void showDialog(Context context) {
        CallPhoneUtil.callPhoneService(context);
    }

    public static void showContactDialog(Context context) {
        CallPhoneUtil.callPhoneService(context);
    }

    public static void callService(Context context) {
        CallPhoneUtil.callPhoneService(context);
    }
}
