package com.zalbelia.homedoapp.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 确认对话框：标题、内容、取消和确认按钮
 */
public class ConfirmDialog {

    private final AlertDialog dialog;
    private ConfirmBuyListener listener;

    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirmBuy();
                        }
                    }
                })
                .create();
    }

    public void setListener(ConfirmBuyListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface ConfirmBuyListener {
        /**
         * 点击取消
         */
        default void onCancel() {
        }

        /**
         * 点击确认
         */
        default void onConfirmBuy() {
        }
    }
}
