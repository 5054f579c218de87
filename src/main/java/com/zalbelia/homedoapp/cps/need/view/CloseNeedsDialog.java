/*
 * Shows a non-cancelable notice that the work was sent back. When its only button is pressed, it
 * closes the dialog and then tells the listener, if one is set.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 作业已打回的提示框，确认后由监听方关闭相关页面
 */
public class CloseNeedsDialog {

    public interface CloseNeedsDialogListener {
        void onCloseConfirmed();
    }

    private CloseNeedsDialogListener listener;

    public void show(Activity activity) {
        // Because back presses and outside taps are disabled, the button is the only way out, so a
        // set listener is told every time the notice is closed.
        new AlertDialog.Builder(activity)
                .setMessage("作业已打回，服务方将重新提交作业")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onCloseConfirmed();
                        }
                    }
                })
                .show();
    }

    public void setListener(CloseNeedsDialogListener listener) {
        this.listener = listener;
    }
}
