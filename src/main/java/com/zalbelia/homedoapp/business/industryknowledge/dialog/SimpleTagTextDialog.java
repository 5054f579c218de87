/*
 * Centred input dialog that collects one tag name. The constructor prepares the window before
 * setContentView, then initView wires cancel and confirm and focuses the text field. Confirm trims
 * the input, rejects empty or over-long text with a toast while keeping the dialog open, and
 * otherwise passes the text to the listener and dismisses.
 */
package com.zalbelia.homedoapp.business.industryknowledge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

//添加标签-文字输入
public class SimpleTagTextDialog extends Dialog {

    private Context context;
    private EditText editText;
    private TextView title;
    private OnCallBackListener listener;

    public SimpleTagTextDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyleInput);
        this.context = context;
        init();
        setContentView(R.layout.simple_tag_text_dialog);
        initView();
    }

    private void init() {
        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(1);
            // 30 dp, converted to pixels by DensityUtil, insets the full-width window on both
            // sides, leaving a margin around the dialog.
            int padding = DensityUtil.dip2px(this.context,30.0F);
            window.getDecorView().setPadding(padding, 0, padding, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    private void initView(){
        editText = findViewById(R.id.feedback_input);
        title = findViewById(R.id.title);
        TextView cancel = findViewById(R.id.cancel);
        TextView determine = findViewById(R.id.determine);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means surrounding spaces neither pass the empty check nor count
                // toward the limit: "  ab  " becomes "ab", length 2.
                String string = editText.getText().toString().trim();
                if(TextUtils.isEmpty(string)){
                    ToastUtils.showNormalCenter("请输入想要添加的标签");
                    return;
                }else {
                    // The limit counts UTF-16 chars, so eight Chinese characters pass and nine
                    // fail, as do nine Latin letters; returning here keeps the dialog open with
                    // the typed text.
                    if(string.length() > 8){
                        ToastUtils.showNormalCenter("标签最长8个汉字");
                        return;
                    }
                }

                if(listener != null){
                    listener.onDetermineListener(string);
                }

                dismiss();
            }
        });

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested once during construction, not on each show.
        editText.requestFocus();
    }

    public void clearEditText(){
        if(editText != null){
            editText.setText("");
        }
    }

    public void setData(String string){
        // Empty input is ignored, so setData cannot blank the field; clearEditText does that.
        if(TextUtils.isEmpty(string)){
            return;
        }

        if(editText != null){
            editText.setText(string);
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String titles){
        if(TextUtils.isEmpty(titles)){
            return;
        }

        if(title != null){
            title.setText(titles);
        }
    }

    public interface OnCallBackListener{
        void onDetermineListener(String string);
    }
}
