/*
 * Shows a confirm dialog with the service phone number filled into its message. Cancel only closes
 * the dialog, and the call button hands off to CallPhoneUtil. show and showDialog behave the same.
 */
package com.zalbelia.homedoapp.view.service;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.CallPhoneUtil;

/**
 * 联系客服：确认后拨打客服电话
 */
public class ServiceDialog {

    private final Context context;

    public ServiceDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.vw_service_title)
                .setMessage(context.getString(R.string.vw_service_message, context.getString(R.string.pay_success_tel_no)))
                .setNegativeButton(R.string.vw_cancel, null)
                .setPositiveButton(R.string.vw_service_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only from the positive button; the dialog closes by itself after
                        // either button is pressed.
                        CallPhoneUtil.callPhoneService(context);
                    }
                })
                .show();
    }

    /** Same as {@link #show()}. */
    public void showDialog() {
        show();
    }
}
