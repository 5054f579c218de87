/*
 * Wraps a Dialog with a title, a message, optional negative and positive buttons and a close icon,
 * sized to the screen width less 40 dp. Everything is built in the constructor, so the setters can
 * run at any later time to change text, visibility and styling. Button taps go to the
 * ICommonDialogListener when one is set, and closing is then left to the caller through
 * dismissDialog; without a listener a tap just dismisses. The dialog starts cancelable by back and
 * outside touch, which setCannotCancel turns off.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class OrderAlertDialog {
    private Context context;
    private ICommonDialogListener listener;
    private Dialog dialog;
    private TextView mTitleTv;
    private TextView mNegativeTv;
    private TextView mPositiveTv;
    private TextView mMessageTv;
    private ImageView mIvClose;
    private String title;
    private String negativeStr;
    private String positiveStr;
    private String message;

    /**
     * With all strings empty, both buttons start hidden and the title keeps the layout's own text
     * until setTitle is called.
     */
    public OrderAlertDialog(Context context) {
        this(context, "", "", "", "");
    }

    public OrderAlertDialog(Context context, String title, String message, String negativeStr, String positiveStr) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.negativeStr = negativeStr;
        this.positiveStr = positiveStr;
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_dialog, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);

        // If DensityUtil turns 40 dp into 120 px at density 3, a 1080 px wide screen gives content
        // 960 px wide.
        int padding = DensityUtil.dip2px(context, 40);
        dialog.setContentView(view, new ViewGroup.LayoutParams(WindowSizeUtil.getScreenWidth(context) - padding, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTitleTv = view.findViewById(R.id.common_dialog_title);
        mMessageTv = view.findViewById(R.id.common_dialog_message);
        mNegativeTv = view.findViewById(R.id.common_dialog_negative);
        mPositiveTv = view.findViewById(R.id.common_dialog_positive);
        mIvClose = view.findViewById(R.id.order_iv_close);

        // An empty title is not applied, so the layout's default title text stays.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        mMessageTv.setText(message);
        mNegativeTv.setText(negativeStr);
        mPositiveTv.setText(positiveStr);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // With a listener set, the tap does not close the dialog; the listener has to call
        // dismissDialog itself.
        mNegativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                } else {
                    dismissDialog();
                }
            }
        });

        mPositiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                } else {
                    dismissDialog();
                }
            }
        });

        // Visibility follows the label: an empty or null string hides the button.
        if (TextUtils.isEmpty(positiveStr)) {
            mPositiveTv.setVisibility(View.GONE);
        } else {
            mPositiveTv.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(negativeStr)) {
            mNegativeTv.setVisibility(View.GONE);
        } else {
            mNegativeTv.setVisibility(View.VISIBLE);
        }

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon always dismisses, without calling the listener.
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks isShowing first, so calling it on a hidden dialog does nothing.
     */
    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Turns off both back-button cancel and outside-touch cancel.
     */
    public void setCannotCancel() {

        if (dialog == null) return;

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setListener(ICommonDialogListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
        mMessageTv.setText(message);

    }

    public void setMessageGravity(int gravity) {
        mMessageTv.setGravity(gravity);
    }

    public void setNegativeBgColor(int color) {
        mNegativeTv.setBackgroundColor(color);
    }

    /**
     * An empty value hides the button and leaves its old text in place; a non-empty value shows
     * the button with the new text.
     */
    public void setNegativeStr(String negativeStr) {
        this.negativeStr = negativeStr;
        if (TextUtils.isEmpty(negativeStr)) {
            mNegativeTv.setVisibility(View.GONE);
        } else {
            mNegativeTv.setVisibility(View.VISIBLE);
            mNegativeTv.setText(negativeStr);
        }
    }

    public void setNegativeTextColor(int color) {
        mNegativeTv.setTextColor(color);
    }

    /**
     * TextView.setTextSize with a plain number uses sp units.
     */
    public void setNegativeTextSize(int size) {
        mNegativeTv.setTextSize(size);
    }

    public void setPositiveBgColor(int color) {
        mPositiveTv.setBackgroundColor(color);
    }

    public void setPositiveStr(String positiveStr) {
        this.positiveStr = positiveStr;
        if (TextUtils.isEmpty(positiveStr)) {
            mPositiveTv.setVisibility(View.GONE);
        } else {
            mPositiveTv.setVisibility(View.VISIBLE);
            mPositiveTv.setText(positiveStr);
        }
    }

    public void setPositiveTextColor(int color) {
        mPositiveTv.setTextColor(color);
    }

    public void setPositiveTextSize(int size) {
        mPositiveTv.setTextSize(size);
    }

    /**
     * Unlike construction, this applies even an empty title, which clears the text.
     */
    public void setTitle(String title) {
        this.title = title;
        mTitleTv.setText(title);

    }


    public void showDialog() {
        if (dialog.isShowing()) return;
        dialog.show();
    }


    public interface ICommonDialogListener {


        void onNegativeClick();

        void onPositiveClick();

    }

    /**
     * Sets styled text without updating the message field, which only the String overload of
     * setMessage keeps.
     */
    public void setMessage(SpannableString value) {
        mMessageTv.setText(value);
    }
}
