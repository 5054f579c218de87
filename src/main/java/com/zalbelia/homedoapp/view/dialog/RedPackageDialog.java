/*
 * Thin wrapper around SendHuoPinRedPackageDialog that forwards show and dismiss and translates its
 * four click callbacks into RedPackageListener methods.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.content.Context;

/**
 * 货拼红包弹窗（由SendHuoPinRedPackageDialog显示）：查看我的红包、规则、去活动页、关闭
 */
public class RedPackageDialog {

    private final SendHuoPinRedPackageDialog dialog;

    public RedPackageDialog(Context context, int messageType, String message) {
        // The message type and message are passed straight through; this class reads neither.
        dialog = new SendHuoPinRedPackageDialog(context, messageType, message);
    }

    public void show() {
        dialog.showDialog();
    }

    public void dismiss() {
        dialog.dismissDialog();
    }

    /**
     * The listener must be non-null, since each callback calls it without a check.
     */
    public void setListener(final RedPackageListener listener) {
        dialog.setListener(new SendHuoPinRedPackageDialog.ICommonDialogListener() {
            @Override
            public void onToHuoPinGuan() {
                listener.onActivityClick();
            }

            @Override
            public void onToViewRedRules() {
                listener.onRulesClick();
            }

            @Override
            public void onToViewRed() {
                listener.onMyRedPackage();
            }

            // onCalcel is the wrapped dialog's close callback and maps to onClose.
            @Override
            public void onCalcel() {
                listener.onClose();
            }
        });
    }

    public interface RedPackageListener {
        void onMyRedPackage();

        void onRulesClick();

        void onClose();

        void onActivityClick();
    }
}
