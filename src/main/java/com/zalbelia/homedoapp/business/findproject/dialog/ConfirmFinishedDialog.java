/*
 * Bottom sheet that asks whether the work was done. Two checkboxes act as an exclusive pair, and a
 * text field for the actual work is enabled only while the second box is checked. Moving to the
 * first box saves the typed text in inputText and clears the field, and moving back restores it.
 * Confirm requires non-blank text when the second box is checked, then passes the trimmed text to
 * the listener and dismisses. A counter shows the trimmed length against a fixed 200.
 */
package com.zalbelia.homedoapp.business.findproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.Locale;

/**
 * 完成确认页面
 */

public class ConfirmFinishedDialog extends Dialog{

    private Context context;
    private CheckBox boxYes;
    private CheckBox boxNo;
    private EditText inputEdit;
    private TextView editNumber;
    private OnCallBackListener listener;
    /**
     * Keeps the text typed before the first box was chosen so it can be put back when the second
     * box is chosen again; it starts empty.
     */
    private String inputText = "";

    public ConfirmFinishedDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // requestFeature inside init must come before setContentView, so this order is required.
        init();
        setContentView(R.layout.confirm_finished_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // Zero padding with BOTTOM gravity and MATCH_PARENT width makes the sheet span the whole
        // screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        ImageView close = findViewById(R.id.close);
        boxYes = findViewById(R.id.yes);
        boxNo = findViewById(R.id.no);
        inputEdit = findViewById(R.id.input_edit);
        editNumber = findViewById(R.id.edit_number);
        TextView confirm = findViewById(R.id.confirm);

        // Close only dismisses; the listener is not notified.
        close.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                dismiss();
            }
        });

        confirm.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                // Blank means empty after trim, so "   " is refused with a toast and the dialog
                // stays open.
                if (boxNo.isChecked()){
                    //如果选择了“未施工”
                    if (TextUtils.isEmpty(inputEdit.getText().toString().trim())){
                        ToastUtils.showSmallCenter("请填写真实施工内容");
                        return;
                    }
                }

                if (null != listener){
                    // With the shown code, the first box always leaves the field empty and
                    // disabled, so the listener receives "" exactly when the first box is checked
                    // and non-blank text otherwise.
                    listener.onCallBackListener(inputEdit.getText().toString().trim());
                }

                // Dismisses even when no listener is set.
                dismiss();
            }
        });

        // A CheckBox toggles itself before its click listener runs, so both handlers force both
        // states; clicking the box that is already checked therefore keeps it checked, as in a
        // radio pair.
        boxYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxYes.setChecked(true);
                boxNo.setChecked(false);

                // Saved before the field is cleared, otherwise the typed text would be lost.
                inputText = inputEdit.getText().toString().trim();

                inputEdit.setText("");
                inputEdit.setEnabled(false);

                editNumber.setText(String.format(Locale.CHINA, "%d/200", 0));
            }
        });

        boxNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxNo.setChecked(true);
                boxYes.setChecked(false);

                inputEdit.setText(inputText);
                inputEdit.setEnabled(true);

                editNumber.setText(String.format(Locale.CHINA, "%d/200", 0));
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputContent = inputEdit.getText().toString().trim();

                // Counts trimmed characters, so " ab " shows 2/200; the 200 is fixed text in the
                // format string.
                editNumber.setText(String.format(Locale.CHINA, "%d/200", inputContent.length()));
            }
        });

        // Starting state: first box checked, field empty and disabled, counter at 0/200.
        boxYes.setChecked(true);
        boxNo.setChecked(false);
        inputEdit.setText("");
        inputEdit.setEnabled(false);
        editNumber.setText(String.format(Locale.CHINA, "%d/200", 0));
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener{
        void onCallBackListener(String text);
    }
}
