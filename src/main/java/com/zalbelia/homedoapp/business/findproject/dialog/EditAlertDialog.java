/*
 * Centered dialog for writing a message. A close control dismisses it, and the submit button sends
 * the trimmed input to the CallBackListener. Blank input is refused with a toast and the dialog
 * stays open. The dismiss after a submit sits inside the listener check, so with no listener a
 * valid submit leaves the dialog open.
 */
package com.zalbelia.homedoapp.business.findproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 留言编辑弹窗
 */

public class EditAlertDialog extends Dialog {

    private Context context;
    private CallBackListener listener;
    private EditText editText;

    public EditAlertDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // requestFeature inside init must come before setContentView.
        init();
        setContentView(R.layout.edit_alert_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.requestFeature(Window.FEATURE_NO_TITLE);

        int padding = DensityUtil.dip2px(context, 30);
        // Only horizontal padding, 30 through dip2px, with CENTER gravity.
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        LinearLayout close = findViewById(R.id.close);
        editText = findViewById(R.id.feedback_input);
        TextView register = findViewById(R.id.register);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing drops the typed text without notifying the listener.
                dismiss();
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means "  hi " is sent as "hi", and input made only of whitespace counts
                // as empty.
                String inputText = editText.getText().toString().trim();

                if (TextUtils.isEmpty(inputText)){
                    ToastUtils.showNormalCenter("请输入您想要留言的内容");
                    return;
                }

                if (null != listener){
                    listener.onRegisterListener(inputText);
                    dismiss();
                }
            }
        });
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener{
        void onRegisterListener(String text);
    }
}
