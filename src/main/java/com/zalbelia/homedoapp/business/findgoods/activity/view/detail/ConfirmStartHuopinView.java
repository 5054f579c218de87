/*
 * Builds, once per instance, a full-width modal dialog with confirm and cancel buttons, and
 * reports the user's choice through a listener. Each button dismisses the dialog before calling
 * onConfirm or onCancel, and with a null listener a button just closes it. Because cancelable and
 * cancel-on-outside-touch are both off, neither Back nor a tap outside closes the dialog, so the
 * user has to pick a button.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalbelia.homedoapp.R;

public class ConfirmStartHuopinView {

    private Context context;
    private Dialog dialog;
    private ConfirmStartHuopinListener listener;

    public ConfirmStartHuopinView(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        View dialogView = View.inflate(context, R.layout.view_confirm_start_huopin, null);
        Button confirm = (Button) dialogView.findViewById(R.id.confirm);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);
        // dialog is assigned further down, but these clicks can only fire after show, so the field
        // is set by then.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        //实例化样式
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        //获取屏幕尺寸
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        //获取窗口对象及参数
        Window dialogWindow = dialog.getWindow();
        View decor = dialogWindow.getDecorView();
        decor.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Matching the window width to the display width, with the decor padding cleared above,
        // stretches the dialog edge to edge.
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);

    }

    public void setListener(ConfirmStartHuopinListener listener) {
        this.listener = listener;
    }

    public void showConfirmDialog() {
        // Guards against a second show on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public interface ConfirmStartHuopinListener {
        void onConfirm();

        void onCancel();
    }
}
