/*
 * Wraps a plain Dialog that asks for an invoice email address, prefilled with the address passed
 * in, and hands a validated address to a listener. initDialog builds the view and both button
 * handlers from the constructor, while showDialog and dismissDialog guard against showing twice or
 * dismissing a hidden dialog. When a listener is set it receives both button taps and must close
 * the dialog itself through dismissDialog.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

/**
 * @Description:添加发票邮箱Dialog
 */

public class BillEmialDialog {
    private Context context;
    private TextView mNegativeTv;
    private TextView mPositiveTv;
    private Dialog dialog;
    private ICommonDialogListener listener;
    /**
     * Holds the prefill value at first, then the trimmed text from the last positive tap, even
     * when that text failed validation.
     */
    private String emialAddress;

    private EditText et_emial;

    public BillEmialDialog(Context context, String userEmialAddress) {
        this.context = context;
        emialAddress = userEmialAddress;
        initDialog();
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bill_dialog, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        // Content width is forced to the full screen width reported by WindowSizeUtil; height
        // follows the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(WindowSizeUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
        mNegativeTv = (TextView) view.findViewById(R.id.common_dialog_negative);
        mPositiveTv = (TextView) view.findViewById(R.id.common_dialog_positive);
        et_emial = (EditText) view.findViewById(R.id.et_dialog_email);

        // Back and outside taps close the dialog by default; setCannotCancel turns both off
        // afterwards.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        if ((emialAddress != null) && (!TextUtils.isEmpty(emialAddress))) {
            et_emial.setText(emialAddress);
        }

        mNegativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener the dialog stays open unless the listener closes it; without one
                // the tap simply dismisses.
                if (listener != null) {
                    listener.onNegativeClick();
                } else {
                    dismissDialog();
                }
            }
        });
        mPositiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed first, so spaces alone count as empty; an empty or malformed
                // address shows a toast, refocuses the field and leaves the dialog open.
                emialAddress = et_emial.getText().toString().trim();
                if (((emialAddress == null) || (TextUtils.isEmpty(emialAddress)))) {
                    ToastUtils.show("电子邮箱地址不能为空");
                    et_emial.requestFocus();
                    return;
                }

                if (!StringTypeVertifyUtil.isEmail(emialAddress)) {
                    ToastUtils.show("请输入正确的电子邮箱地址");
                    et_emial.requestFocus();
                    return;
                }

                if (listener != null) {
                    listener.onPositiveClick(emialAddress);
                } else {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * 消失
     */
    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 设置点击背景和物理返回键无效
     */
    public void setCannotCancel() {
        if (dialog == null)
            return;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 设置监听
     */
    public void setListener(ICommonDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // Calling this again while the dialog is visible does nothing.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public interface ICommonDialogListener {
        void onNegativeClick();

        void onPositiveClick(String emailAddress);
    }


}
