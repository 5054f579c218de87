/*
 * Base for two-button dialog fragments. createView inflates the layout, hides the cancel button
 * and its divider for the Alert style, blanks the title and message, and passes button taps to the
 * abstract onConfirmClick and onCancelClick. The protected setters change text, color and size on
 * the cached views.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public abstract class IOSDialogFragment extends AbsDialogFragment {
    public enum Style {
        Alert, // 警告
        Choose // 选择
    }

    /**
     * Read only inside createView, so setDialogStyle must run before the view is created to have
     * any effect; Choose keeps both buttons.
     */
    private Style dialogStyle = Style.Choose;
    private Button mBtnConfirm;
    private Button mBtnCancel;
    private TextView mTvTitle;
    private TextView mTvMessage;

    @Override
    protected View createView(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.fragment_ios_dialog, null);

        // 确定按钮, 取消按钮
        mBtnConfirm = view.findViewById(R.id.ios_dialog_confirm);
        mBtnCancel = view.findViewById(R.id.ios_dialog_cancel);
        mTvTitle = view.findViewById(R.id.ios_dialog_title);
        mTvMessage = view.findViewById(R.id.ios_dialog_message);
        View dialogVerticalDivider = view.findViewById(R.id.ios_dialog_vertical_divider);
        // The condition holds exactly for Style.Alert, which leaves a single confirm button.
        if(!Style.Choose.equals(dialogStyle) && Style.Alert.equals(dialogStyle)){
            mBtnCancel.setVisibility(View.GONE);
            dialogVerticalDivider.setVisibility(View.GONE);
        }
        // Title and message start blank, so subclasses fill them with setTitle and setMessage once
        // the view exists.
        mTvTitle.setText("");
        mTvMessage.setText("");

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IOSDialogFragment.this.onConfirmClick(v);
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IOSDialogFragment.this.onCancelClick(v);
            }
        });
        return view;
    }

    protected void setCancelTextColor(int color) {
        if (mBtnCancel == null) return;
        mBtnCancel.setTextColor(color);
    }

    protected void setConfirmTextColor(int color) {
        if (mBtnConfirm == null) return;
        mBtnConfirm.setTextColor(color);
    }

    /**
     * Empty text is ignored, so these setters cannot clear a label, and calls made before
     * createView do nothing because the views are still null.
     */
    protected void setCancelText(String text) {
        if (TextUtils.isEmpty(text)) return;
        if (mBtnCancel == null) return;
        mBtnCancel.setText(text);
    }

    protected void setConfirmText(String text) {
        if (TextUtils.isEmpty(text)) return;
        if (mBtnConfirm == null) return;
        mBtnConfirm.setText(text);
    }

    protected void setMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (mTvMessage == null) return;
        mTvMessage.setText(msg);
    }

    protected void setDialogStyle(Style style) {
        this.dialogStyle = style;
    }

    protected void setTitle(String title) {
        if (TextUtils.isEmpty(title)) return;
        if (mTvTitle == null) return;
        mTvTitle.setText(title);
    }

    protected void setTitleTextSize(float titleTextSize) {
        if(mTvTitle == null) return;
        mTvTitle.setTextSize(titleTextSize);
    }

    /**
     * Subclasses decide what each button does; nothing here dismisses the dialog.
     */
    protected abstract void onCancelClick(View v);

    protected abstract void onConfirmClick(View v);
}
