/*
 * Builds a plain dialog in code: a centered content text on top and two equal-width buttons,
 * cancel on the left and confirm on the right, below it. Clicks go to a ConfirmDialogCallback set
 * at any time before the click. The content text and the confirm button can be styled after
 * construction through the setters.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 内容加左右两个按钮（取消、确认）的对话框，按钮和内容的颜色、背景可设置
 */
public class ConfirmDialog2 {

    /**
     * The content and confirm views are kept as fields for their setters; the cancel view needs no
     * later access.
     */
    private final Dialog dialog;
    private final TextView contentView;
    private final TextView confirmView;
    private ConfirmDialogCallback callback;

    public ConfirmDialog2(Context context, String confirmText, String cancelText, String content) {
        dialog = new Dialog(context);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 20dp to pixels and truncates; at density 2 this gives 40px for the content
        // padding and padding / 2 = 20px for each button.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setText(content);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = createButton(context, cancelText, padding / 2);
        confirmView = createButton(context, confirmText, padding / 2);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do not close the dialog; the callback or caller must call dismissDialog.
                // Without a callback a click does nothing.
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        // Width 0 with weight 1 for both buttons splits the row evenly whatever the text lengths.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
        // Clears the window's own background so only the white root layout is drawn.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView createButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        return button;
    }

    public void setContentColor(int color) {
        contentView.setTextColor(color);
    }

    public void setContentTextSize(float size) {
        contentView.setTextSize(size);
    }

    /**
     * Takes a drawable resource id, not a color value.
     */
    public void setConfirmBackground(int resId) {
        confirmView.setBackgroundResource(resId);
    }

    public void setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
    }

    public void setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface ConfirmDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
