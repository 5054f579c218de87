/*
 * Shows a centred, title-less alert with a title line and one confirm button, and forwards the
 * button tap to an OnCallBackListener. The constructor sets up the window first, then inflates the
 * layout, then binds the views. That is why the text and colour setters can be used on any
 * constructed instance.
 */
package com.zalbelia.homedoapp.business.activitymodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;

public class SignUpAlertDialog extends Dialog {

    private TextView titleView, comfirm;

    private OnCallBackListener listener;
    private Context context;

    public SignUpAlertDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // Must come before setContentView, because requestFeature throws once content has been
        // added to the window.
        init();
        setContentView(R.layout.activitymoudle_sign_up_alert_dialog);
        // Runs after setContentView because findViewById needs the inflated layout; before it,
        // both views would be null.
        initView();
    }

    private void init() {
        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A 30dp inset on every side of the decor view, so even with MATCH_PARENT width the
            // dialog stops short of the screen edges.
            int pading = DensityUtil.dip2px(context, 30);
            window.getDecorView().setPadding(pading, pading, pading, pading);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.windowAnimations = R.style.BottomInAndOutStyle;

            // 窗口居中显示
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
        }
    }

    private void initView() {
        titleView = findViewById(R.id.dialog_title_tv);
        comfirm = findViewById(R.id.dialog_comfirm_tv);
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing. The click handler never dismisses
                // the dialog, so the listener has to call dismiss() if the dialog should close.
                if(listener != null){
                    listener.onComfirmListener();
                }
            }
        });
    }

    public void setComfirmColor(int color) {
        comfirm.setTextColor(color);
    }

    public void setComfirmText(String str) {
        // Null or empty text is ignored and the layout's own text stays; setTitleText follows the
        // same rule.
        if (!TextUtils.isEmpty(str)) comfirm.setText(str);
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String str) {
        if (!TextUtils.isEmpty(str)) titleView.setText(str);
    }

    public interface OnCallBackListener {
        void onComfirmListener();
    }
}
