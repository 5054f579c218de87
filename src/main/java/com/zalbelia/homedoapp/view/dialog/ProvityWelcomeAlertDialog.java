/*
 * Builds the same two-button layout as the tip dialog, set up as a notice: the negative button is
 * made visible, the divider between the buttons is hidden, and the positive button gets a fixed
 * label. Everything is inflated and wired once in the constructor. Each button reports to a
 * listener set through setListener and closes the dialog itself only when there is no listener.
 * showDialog and dismissDialog cast the context to Activity and return early when
 * GlideLoadUtils.isDestroy returns true for it.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class ProvityWelcomeAlertDialog {

    /**
     * The context must be an Activity; the casts in showDialog and dismissDialog throw
     * ClassCastException otherwise.
     */
    private Context context;

    private String message;
    private String title;

    private Dialog dialog;
    private View outerLayout;
    private TextView mMessageTv;
    private TextView mPositiveTv;
    private TextView mNegativeTv;
    private View     divider;

    private ICommonDialogListener listener;

    public interface ICommonDialogListener {

        void onPositiveClick();

        void onNegativeClick();
    }

    public ProvityWelcomeAlertDialog(Context context) {
        this(context, "");
    }

    public ProvityWelcomeAlertDialog(Context context, String message) {
        this.context = context;
        this.message = message;
        // Because initDialog runs inside the constructor, every view field is set before any
        // setter can be called.
        initDialog();
    }

    private void initDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_privaty_tip_dialog, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(WindowSizeUtil.getScreenWidth(context),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessageTv = (TextView) dialogView.findViewById(R.id.common_dialog_message);
        mNegativeTv = (TextView) dialogView.findViewById(R.id.common_dialog_negative);
        mPositiveTv = (TextView) dialogView.findViewById(R.id.common_dialog_positive);
        divider = dialogView.findViewById(R.id.common_dialog_button_divider);

        // These settings override the layout's defaults: the negative button is made VISIBLE, the
        // divider is GONE, and the positive label replaces whatever text the layout gives it.
        mNegativeTv.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
        mPositiveTv.setText("知道了");

        outerLayout = dialogView.findViewById(R.id.outer_layout);
        mMessageTv.setText(message);

        // Non-cancelable, so the back key and outside touches do not close it, and a button or
        // dismissDialog must.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // With a listener set, the click only reports to it and the dialog stays open until the
        // listener calls dismissDialog.
        mNegativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onNegativeClick();
                } else {
                    dismissDialog();
                }
            }
        });
        mPositiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onPositiveClick();
                } else {
                    dismissDialog();
                }
            }
        });
    }

    public void dismissDialog() {
        if (GlideLoadUtils.isDestroy((Activity) context)) {
            return;
        }
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void setListener(ICommonDialogListener listener) {
        this.listener = listener;
    }

    /**
     * This overload updates both the field and the view; the SpannableString overload below
     * changes only the view.
     */
    public void setMessage(String message) {
        this.message = message;
        mMessageTv.setText(message);
    }

    public void setMessage(SpannableString spannableString) {
        mMessageTv.setText(spannableString);
    }

    public void setMessageGravity(int align) {
        mMessageTv.setGravity(align);
    }

    public void setMessageTextColor(int color) {
        mMessageTv.setTextColor(color);
    }

    public void setNegativeBgColor(int color) {
        mNegativeTv.setBackgroundColor(color);
    }

    public void setNegativeTextColor(int color) {
        mNegativeTv.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) interprets the value as scaled pixels (sp).
     */
    public void setNegativeTextSize(int textSize) {
        mNegativeTv.setTextSize(textSize);
    }

    public void setPositiveBgColor(int color) {
        mPositiveTv.setBackgroundColor(color);
    }

    public void setPositiveTextColor(int color) {
        mPositiveTv.setTextColor(color);
    }

    public void setPositiveTextSize(int textSize) {
        mPositiveTv.setTextSize(textSize);
    }

    /**
     * The isShowing check makes a second call while the dialog is visible do nothing.
     */
    public void showDialog() {
        if (GlideLoadUtils.isDestroy((Activity) context)) {
            return;
        }
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
