/*
 * Abstract dialog fragment that builds a title, message and confirm/cancel button layout and
 * forwards button taps to the subclass's onConfirm and onCancel. The style chosen through setStyle
 * is read only inside createView, so it must be set before the view is created. Alert hides the
 * cancel button and the divider between the buttons, while Choose, the default, shows both. The
 * text setters, by contrast, only take effect after createView has found the widgets.
 */
package com.zalbelia.homedoapp.view.member;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

/**
 * IOS样式的对话框
 */
public abstract class IOSDialogFragment extends AbsDialogFragment {

    public enum Style {
        Alert, Choose
    }

    /**
     * Read once in createView; a change made later has no effect on a view that is already built.
     */
    private Style dialogStyle = Style.Choose;

    private Button mBtnCancel;
    private Button mBtnConfirm;
    private TextView mTvTitle;
    private TextView mTvMessage;

    @Override
    protected View createView(LayoutInflater inflater) {
        View dialogViews = inflater.inflate(R.layout.fragment_ios_dialog, null);
        mBtnConfirm = (Button) dialogViews.findViewById(R.id.ios_dialog_confirm);

        mBtnCancel = (Button) dialogViews.findViewById(R.id.ios_dialog_cancel);
        mTvTitle = (TextView) dialogViews.findViewById(R.id.ios_dialog_title);
        mTvMessage = (TextView) dialogViews.findViewById(R.id.ios_dialog_message);

        View verticalDividerView = dialogViews.findViewById(R.id.ios_dialog_vertical_divider);

        if (!Style.Choose.equals(dialogStyle)) {
            if (Style.Alert.equals(dialogStyle)) {
                //取消按钮隐藏
                mBtnCancel.setVisibility(View.GONE);
                verticalDividerView.setVisibility(View.GONE);
            }
        }

        //默认无文案
        mTvTitle.setText("");
        mTvMessage.setText("");
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel(v);
            }
        });


        return dialogViews;
    }

    protected abstract void onCancel(View v);

    protected abstract void onConfirm(View v);

    protected void setCancelText(String str) {
        // Empty or null text is ignored, and so is any call made before createView while the
        // button is still null; the text setters below follow the same guard.
        if (!TextUtils.isEmpty(str) && mBtnCancel != null) {
            mBtnCancel.setText(str);
        }
    }

    protected void setConfirmText(String str) {
        if (!TextUtils.isEmpty(str) && mBtnConfirm != null) {
            mBtnConfirm.setText(str);
        }
    }

    protected void setMessage(String str) {
        if (!TextUtils.isEmpty(str) && mTvMessage != null) {
            mTvMessage.setText(str);
        }
    }

    protected void setStyle(Style style) {
        dialogStyle = style;
    }

    protected void setTitle(String str) {
        if (!TextUtils.isEmpty(str) && mTvTitle != null) {
            mTvTitle.setText(str);
        }
    }

}
