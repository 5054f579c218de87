/*
 * Bottom-anchored, full-width dialog for typing feedback of up to 200 characters and handing it to
 * a callback. onCreateDialog builds a plain Dialog and then, in that order, inflates and binds the
 * views, sizes the window and wires the listeners, because each step uses what the one before it
 * set. A shared Handler shows the keyboard shortly after resume and hides it shortly after
 * dismissal, and onDestroy drops its pending posts along with the dialog and the callback. An
 * instance rebuilt through the empty constructor has no callback, so submitting then only closes
 * the dialog.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 反馈输入对话框
 */
public class InputDialogForFeedBack extends DialogFragment {

    private TextView cancel;
    private TextView submit;
    private Dialog dialog;
    private EditText editText;
    private TextView textNumber;
    private View contentView;
    private IInputFinishCallback callback;
    /**
     * Runs the delayed keyboard show and hide; it is set to null in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Used by the system when it recreates the fragment; no callback is set in that case.
     */
    public InputDialogForFeedBack() {
    }

    public InputDialogForFeedBack(IInputFinishCallback callback) {
        this.callback = callback;
    }

    private void initEvent() {
        submit.setOnClickListener(view -> {
            String str = editText.getText().toString().trim();

            // The trimmed text must be non-empty and at most 200 characters, otherwise the dialog
            // stays open and shows a toast. For example, "  ok  " sends "ok", while input of only
            // spaces is refused.
            if (!TextUtils.isEmpty(str) && str.length() <= 200) {
                if (callback != null) {
                    callback.sendStr(str);
                }
                dialog.dismiss();
            } else {
                ToastUtils.showSmallCenter("输入为空");
            }
        });

        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // The counter counts untrimmed characters and updates only for lengths 1 to 200.
                // At 201 a toast appears and the counter keeps its last value, such as 200/200;
                // clearing the field also leaves it unchanged.
                if (!TextUtils.isEmpty(str)) {
                    final int textLength = str.length();
                    if (textLength > 200) {
                        ToastUtils.showSmallCenter("不能超过200个字符");
                        return;
                    }
                    textNumber.setText(textLength + "/200");
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            public InputMethodManager mInputMethodManager;

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the keyboard 200 ms after the dialog closes, through the shared handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSoftkeyboard(); //隐藏键盘
                    }
                }, 200);
            }
        });
    }

    private void initView() {
        // Inflated with a null parent because setContentView attaches it to the Dialog's window
        // rather than to an existing view tree.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.input_feed_back_dialog_layout, null);
        editText = contentView.findViewById(R.id.dialog_input_et);
        cancel = contentView.findViewById(R.id.dialog_cancel_tv);
        submit = contentView.findViewById(R.id.dialog_submit_tv);
        textNumber = contentView.findViewById(R.id.dialog_text_number_tv);
        dialog.setContentView(contentView);
    }

    private void setDialgParms() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        int windowsWidth = 0;
        DisplayMetrics display = new DisplayMetrics();
        // 获取窗口管理器,获取当前的窗口
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        //设置Dialog的宽度为屏幕宽度
        windowsWidth = display.widthPixels;
        // The window takes the full screen width in pixels, read from the activity's display, and
        // its gravity pins it to the bottom edge.
        wl.width = windowsWidth;
        //设置对齐方式
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    /**
     * Focus is requested first because showSoftInput targets the view that holds focus.
     */
    public static void showKeyboard(View textView) {
        InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            textView.requestFocus();
            imm.showSoftInput(textView, 0);
        }
    }


    /**
     * 隐藏键盘
     */
    public void hideSoftkeyboard() {
        try {
            // A missing activity or no focused view ends in a NullPointerException, which is
            // caught so the hide does nothing.
            InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder iBinder = getActivity().getCurrentFocus().getWindowToken();
            mInputMethodManager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        initView();
        setDialgParms();
        initEvent();

        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and removes all pending handler posts, so neither delayed keyboard
        // task runs after the fragment is destroyed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (callback != null) {
            callback = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 初始化时获取焦点显示输入法
     */
    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard on the input 300 ms after every resume, including the first one after
        // the dialog opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);
            }
        }, 300);
    }

    /**
     * Receives the trimmed, length-checked text when the user submits.
     */
    public interface IInputFinishCallback {
        void sendStr(String msg);
    }
}
