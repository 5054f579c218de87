/*
 * Shows a message in a platform AlertDialog whose single positive button has a null listener, so
 * tapping it only dismisses the dialog.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 只有"知道了"按钮的提示框
 */
public class NoticeDialog {

    private String message;

    public NoticeDialog(String message) {
        this.message = message;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }
}
