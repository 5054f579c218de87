/*
 * Wraps a full-width dialog that prompts the user to go pay. The dialog is built once in the
 * constructor and reused by every showConfirmDialog call. Tapping the goToPay button dismisses it
 * and then notifies the optional listener.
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

public class ConfirmStartHuopinPayView {

    private Context context;
    private Dialog dialog;
    private ConfirmStartPayHuopinListener listener;

    public ConfirmStartHuopinPayView(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        View dialogView = View.inflate(context, R.layout.view_goods_huopin_pay, null);
        Button goToPay = (Button) dialogView.findViewById(R.id.goToPay);
        goToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener can open another screen or
                // dialog without this one still showing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onGoToPay();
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
        // Zero decor padding, together with a window width equal to the display width, lets the
        // content span the whole screen width.
        decor.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);

    }

    public void setListener(ConfirmStartPayHuopinListener listener) {
        this.listener = listener;
    }

    public void showConfirmDialog() {
        // Skips show when the dialog is already visible, so repeated calls don't stack.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public interface ConfirmStartPayHuopinListener {
        void onGoToPay();
    }
}
