/*
 * Centered dialog with two actions, edit and call, and a line that shows working hours. Each
 * action forwards to the CallBackListener and then dismisses. The dismiss sits inside the null
 * check, so with no listener a tap does nothing and the dialog stays open.
 */
package com.zalbelia.homedoapp.business.findproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;

/**
 * 联系方式弹窗
 */

public class ContactAlertDialog extends Dialog {

    private Context context;
    private CallBackListener listener;
    /**
     * Filled only through setTime; until then it keeps the layout's text.
     */
    private TextView time;

    public ContactAlertDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // requestFeature inside init must come before setContentView.
        init();
        setContentView(R.layout.contact_alert_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.requestFeature(Window.FEATURE_NO_TITLE);

        int padding = DensityUtil.dip2px(context, 30);
        // Pads only left and right, by 30 through dip2px, so the width is inset while the height
        // wraps the content.
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        time = findViewById(R.id.time);
        LinearLayout editButton = findViewById(R.id.edit_button);
        LinearLayout callButton = findViewById(R.id.call_button);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onEditListener();

                    dismiss();
                }
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onCallListener();
                    dismiss();
                }
            }
        });
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Puts a working-hours label in front of the text, so "9:00-18:00" is shown after the label;
     * null or empty input leaves the current text.
     */
    public void setTime(String text){
        if (!TextUtils.isEmpty(text)){
            time.setText(String.format("工作时间：%s", text));
        }
    }

    public interface CallBackListener{
        void onEditListener();
        void onCallListener();
    }
}
