/*
 * Builds and drives a reusable confirm/cancel dialog. The constructor inflates the layout into a
 * Dialog, caches its views and applies the first title, message and button labels, and the setters
 * then restyle those views in place. Each button label also switches its button on or off, because
 * an empty label hides the button, and the divider between the buttons is worked out again
 * whenever either label changes. Button taps go to an ICommonDialogListener when one is set and
 * otherwise just dismiss the dialog. The views are created in the constructor, so every setter can
 * be called before or after showDialog.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class CommonAlertDialog {
    /**
     * showDialog and dismissDialog cast this to Activity, so it must be an Activity for those
     * calls.
     */
    private Context context;
    private TextView mTitleTv, mMessageTv, mPositiveTv, mNegativeTv;
    private ImageView titleImg;
    private View divider;
    private Dialog dialog;
    /**
     * The label fields are kept so checkDivider can read the current button labels; the
     * CharSequence message setters and setTitleImg do not update these fields.
     */
    private String title, message, negativeStr, positiveStr;
    private ICommonDialogListener listener;
    private ImageView img_hide_close;
    private View outerLayout;

    public CommonAlertDialog(Context context) {
        // Empty labels leave both buttons and the divider hidden and keep the layout's own title
        // text, so callers fill them in through the setters.
        this(context, "", "", "", "");
    }

    public CommonAlertDialog(Context context, String title, String message, String negativeStr, String positiveStr) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.negativeStr = negativeStr;
        this.positiveStr = positiveStr;
        initDialog();
    }

    /**
     * A divider only makes sense between two buttons, so it shows only when both labels are
     * non-empty; with one button or none it is GONE.
     */
    private void checkDivider() {
        if (TextUtils.isEmpty(positiveStr) || TextUtils.isEmpty(negativeStr)) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    private void initDialog() {
        View view_common_dialog = LayoutInflater.from(context).inflate(R.layout.view_common_dialog, null);        // 对话框布局

        dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        // Forces the content to the full screen width taken from WindowSizeUtil, while the height
        // wraps the content.
        dialog.setContentView(view_common_dialog, new ViewGroup.LayoutParams(WindowSizeUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));

        mTitleTv = view_common_dialog.findViewById(R.id.common_dialog_title);
        mMessageTv = view_common_dialog.findViewById(R.id.common_dialog_message);
        mNegativeTv = view_common_dialog.findViewById(R.id.common_dialog_negative);
        mPositiveTv = view_common_dialog.findViewById(R.id.common_dialog_positive);
        divider = view_common_dialog.findViewById(R.id.common_dialog_button_divider);
        titleImg = view_common_dialog.findViewById(R.id.title_img);
        img_hide_close = view_common_dialog.findViewById(R.id.img_hide_close);
        outerLayout = view_common_dialog.findViewById(R.id.outer_layout);

        // An empty title keeps whatever text the layout defines instead of blanking it.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        mMessageTv.setText(message);
        mNegativeTv.setText(negativeStr);
        mPositiveTv.setText(positiveStr);

        // 设置属性
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // 按钮点击事件
        mNegativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set the dialog is not dismissed automatically; the listener
                // decides whether to call dismissDialog.
                if (listener != null) {
                    listener.onNegativeClick();    // 取消
                } else {
                    dismissDialog();
                }
            }
        });
        mPositiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();    // 确定
                } else {
                    dismissDialog();
                }
            }
        });
        // Tapping the outer layout dismisses the dialog directly and skips the listener;
        // setCannotCancel turns this off by making the layout unclickable.
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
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
        checkDivider();
    }

    /**
     * Passing true hides the title with GONE; false shows it again.
     */
    public void setHideTitle(boolean isshwo) {
        mTitleTv.setVisibility(isshwo ? View.GONE : View.VISIBLE);
    }

    public void setShowClose(boolean isShow) {
        img_hide_close.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setListener(ICommonDialogListener listener) {
        this.listener = listener;
    }

    /**
     * An empty label hides the button but leaves its old text; a non-empty one shows the button
     * and sets the text, and then the divider is worked out again. Example: positive "OK" with
     * negative "" gives one button and no divider.
     */
    public void setPositiveStr(String positiveStr) {
        this.positiveStr = positiveStr;
        if (TextUtils.isEmpty(positiveStr)) {
            mPositiveTv.setVisibility(View.GONE);
        } else {
            mPositiveTv.setVisibility(View.VISIBLE);
            mPositiveTv.setText(positiveStr);
        }
        checkDivider();
    }

    public void setNegativeStr(String negativeStr) {
        this.negativeStr = negativeStr;
        if (TextUtils.isEmpty(negativeStr)) {
            mNegativeTv.setVisibility(View.GONE);
        } else {
            mNegativeTv.setVisibility(View.VISIBLE);
            mNegativeTv.setText(negativeStr);
        }
        checkDivider();
    }

    public void setMessage(String message) {
        this.message = message;
        mMessageTv.setText(message);
    }

    public void setMessage(SpannableString ss) {
        mMessageTv.setText(ss);
    }

    public void setMessageTextColor(int color) {
        mMessageTv.setTextColor(color);
    }

    /**
     * LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
     * highlight stops a tapped link from showing a colored press background.
     */
    public void setMessage(CharSequence ss) {
        mMessageTv.setText(ss);
        mMessageTv.setMovementMethod(LinkMovementMethod.getInstance());
        mMessageTv.setHighlightColor(context.getResources().getColor(R.color.transparent));
    }

    public void setNegativeTextColor(int color) {
        mNegativeTv.setTextColor(color);
    }

    public void setPositiveTextColor(int color) {
        mPositiveTv.setTextColor(color);
    }

    public void setTitle(String title) {
        this.title = title;
        mTitleTv.setText(title);
    }

    /**
     * The title text becomes INVISIBLE rather than GONE, so it still keeps its space while the
     * image shows; a later setHideTitle(false) makes the text visible again next to the image.
     */
    public void setTitleImg(int id) {
        mTitleTv.setVisibility(View.INVISIBLE);
        titleImg.setVisibility(View.VISIBLE);
        titleImg.setImageResource(id);
    }

    // 设置消息对齐方式
    public void setMessageGravity(int gravity) {
        mMessageTv.setGravity(gravity);
    }

    // 设置确定按钮文本大小
    public void setPositiveTextSize(int textSize) {
        // The int is passed to TextView's float overload, which reads the value in sp.
        mPositiveTv.setTextSize(textSize);
    }

    // 设置取消按钮文本大小
    public void setNegativeTextSize(int textSize) {
        mNegativeTv.setTextSize(textSize);
    }

    // 设置确定按钮背景颜色
    public void setPositiveBgColor(int color) {
        mPositiveTv.setBackgroundColor(color);
    }

    // 设置取消按钮背景颜色
    public void setNegativeBgColor(int color) {
        mNegativeTv.setBackgroundColor(color);
    }

    /**
     * Blocks the back key, the outside-touch cancel and the outer-layout tap; the buttons still
     * dismiss the dialog when no listener is set.
     */
    public void setCannotCancel() {
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (outerLayout != null) {
            outerLayout.setClickable(false);
        }
    }

    @SuppressLint("SuspiciousIndentation")
    public void showDialog() {
        // Shows the dialog only when GlideLoadUtils.isDestroy returns false for the context and
        // the dialog is not already showing, so repeated calls do nothing.
        if (!GlideLoadUtils.isDestroy((Activity) context))
            if (dialog != null)
                if (!dialog.isShowing()) {
                    dialog.show();
                }

    }

    public void dismissDialog() {
        // Works like showDialog: it dismisses only a dialog that is showing and whose context
        // GlideLoadUtils.isDestroy does not report.
        if (!GlideLoadUtils.isDestroy((Activity) context))
            if (dialog != null)
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
    }

    /**
     * Receives the button taps in place of the default dismissal; implementations must dismiss the
     * dialog themselves.
     */
    public interface ICommonDialogListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
