/*
 * Wraps a plain Dialog holding a message and two buttons, built once in the constructor from
 * view_privaty_tip_dialog and sized to the screen width. Both buttons report to a listener set
 * through setListener; only when none is set do they close the dialog themselves, so a listener
 * must call dismissDialog. showDialog and dismissDialog cast the context to Activity and do
 * nothing when GlideLoadUtils.isDestroy returns true for it. The setters restyle the views that
 * were already inflated.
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

public class ProvityTipAlertDialog {

    /**
     * The context must be an Activity, because showDialog and dismissDialog cast it and would
     * throw ClassCastException for any other context.
     */
    private Context context;

    private String message;
    private String title;

    private Dialog dialog;
    private View outerLayout;
    private TextView mMessageTv;
    private TextView mPositiveTv;
    private TextView mNegativeTv;

    private ICommonDialogListener listener;

    public interface ICommonDialogListener {

        void onPositiveClick();

        void onNegativeClick();
    }

    public ProvityTipAlertDialog(Context context) {
        this(context, "");
    }

    public ProvityTipAlertDialog(Context context, String message) {
        this.context = context;
        this.message = message;
        // initDialog runs inside the constructor, so every view field is set once construction
        // ends and the setters need no null checks.
        initDialog();
    }

    private void initDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_privaty_tip_dialog, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        // The content spans the full screen width in pixels from WindowSizeUtil, and its height
        // wraps the content.
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(WindowSizeUtil.getScreenWidth(context),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessageTv = (TextView) dialogView.findViewById(R.id.common_dialog_message);
        mNegativeTv = (TextView) dialogView.findViewById(R.id.common_dialog_negative);
        mPositiveTv = (TextView) dialogView.findViewById(R.id.common_dialog_positive);

        outerLayout = dialogView.findViewById(R.id.outer_layout);
        mMessageTv.setText(message);

        // The dialog starts non-cancelable, so the back key and outside touches do not close it;
        // the buttons or dismissDialog are the only ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // When a listener is set, the click only reports to it and leaves the dialog open.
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

    public void setCannotCancel() {
        if (null == dialog) {
            return;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setListener(ICommonDialogListener listener) {
        this.listener = listener;
    }

    /**
     * This overload keeps the message field in step with the view; the SpannableString overload
     * changes only the view, so message keeps the older plain text.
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
     * TextView.setTextSize(float) reads the value in scaled pixels (sp).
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
     * Because of the isShowing check, calling showDialog while the dialog is visible does nothing,
     * and repeated calls do not stack.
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
