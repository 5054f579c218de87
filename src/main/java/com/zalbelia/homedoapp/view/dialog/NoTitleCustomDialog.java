/*
 * Wraps a plain Dialog that shows a message with up to two buttons and no title, sized to the full
 * display width. The constructor inflates the layout and applies the labels at once. It hides any
 * button whose label is empty and hides the divider unless both buttons show. Each button
 * dismisses first and then reports to the optional CustomDialogListener. Showing and dismissing
 * are skipped when the owning Activity is reported destroyed, so the context passed in must be an
 * Activity.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * Labels and button visibility are fixed by the constructor; the later setters change only the
 * message and styling.
 */
public class NoTitleCustomDialog {
    private Context mContext;
    private TextView btCancel;
    private TextView btConfirm;
    private TextView tvMessage;
    private TextView divider;
    private Dialog dialog;
    private CustomDialogListener listener;
    private String message;
    private String comfirm;
    private String cancle;

    public NoTitleCustomDialog(Context context, String comfirm, String cancle, String message) {
        this.mContext = context;
        this.comfirm = comfirm;
        this.cancle = cancle;
        this.message = message;
        initDialog();
    }

    private void initDialog() {

        initView();

        btCancel.setText(cancle);
        btConfirm.setText(comfirm);
        tvMessage.setText(message);

        // An empty or null label hides its button. For example, comfirm "OK" with cancle "" shows
        // only the confirm button and no divider.
        if (TextUtils.isEmpty(comfirm)) {
            btConfirm.setVisibility(View.GONE);
        } else {
            btConfirm.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(cancle)) {
            btCancel.setVisibility(View.GONE);
        } else {
            btCancel.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(comfirm) || TextUtils.isEmpty(cancle)) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before onConfirm runs, so the listener always sees it
                // already dismissed.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }

            }
        });

    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_common_no_title_dialog, null);
        btConfirm = (TextView) view.findViewById(R.id.common_dialog_positive);
        btCancel = (TextView) view.findViewById(R.id.common_dialog_negative);
        tvMessage = (TextView) view.findViewById(R.id.common_dialog_message);
        divider = (TextView) view.findViewById(R.id.common_dialog_button_divider);

        // Width is taken from the default display in pixels. Back and outside touch do not cancel
        // at first; calling setCanceledOnTouchOutside(true) later also makes the Dialog
        // cancelable, as the framework does.
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
    }

    /**
     * Does nothing when the Activity is reported destroyed or the dialog is not showing, so a
     * second call has no extra effect.
     */
    public void dismiss() {
        if (GlideLoadUtils.isDestroy((Activity) mContext)) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setListener(CustomDialogListener listener) {
        this.listener = listener;
    }

    public void setMessageText(String message) {
        if (message == null) return;
        this.tvMessage.setText(message);
    }

    public void setMessageTextBold() {
        this.tvMessage.getPaint().setFakeBoldText(true);
    }

    public void setMessageTextColor(int color) {
        this.tvMessage.setTextColor(color);
    }

    /**
     * Size is in sp; for example, 16 gives 16 sp whatever unit was used before.
     */
    public void setMessageTextSize(float size) {
        this.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Takes a resource id applied with setBackgroundResource, not a color value.
     */
    public void setNegativeBackgroundColor(int drawableRes) {
        this.btCancel.setBackgroundResource(drawableRes);
    }

    public void setNegativeTextColor(int color) {
        this.btCancel.setTextColor(color);
    }

    public void setPositiveBackgroundColor(int drawableRes) {
        this.btConfirm.setBackgroundResource(drawableRes);
    }

    public void setPositiveTextColor(int color) {
        this.btConfirm.setTextColor(color);
    }

    /**
     * Shows only when the Activity is alive and the dialog is not already visible; the cast
     * requires an Activity context.
     */
    public void showDialog() {
        if (GlideLoadUtils.isDestroy((Activity) mContext)) return;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface CustomDialogListener {
        /**
         * 取消
         */
        void onCancel();

        /**
         * 确定
         */
        void onConfirm();
    }
}
