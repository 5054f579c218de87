/*
 * Builds the shared progress dialog through DialogTool and applies this app's dismissal rules.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载进度框
 */
public class DialogUtils {

    /**
     * @param cancelable 返回键能否关闭
     */
    public static Dialog createProgressDiaolg(Context context, String message, boolean cancelable) {
        Dialog dialog = DialogTool.createProgressDialog(context, message);
        dialog.setCancelable(cancelable);
        // Touches outside never dismiss it, even when cancelable is true, so only the back key
        // can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
