/*
 * Shows a small message dialog with no title: an icon above a line of white text on a filled,
 * rounded-corner background. The layout is built in code in the constructor, and the window
 * background is cleared so only that rounded shape shows.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带图标的提示框（如“删除成功”）
 */
public class ImageDialog extends Dialog {

    public ImageDialog(Context context, int iconRes, String text) {
        super(context);
        // Called before setContentView, as requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp2px(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        // Corner radius is 8dp converted to pixels through dp2px.
        background.setCornerRadius(dp2px(8));
        layout.setBackground(background);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        // Only a top padding of 10dp separates the text from the icon.
        textView.setPadding(0, dp2px(10), 0, 0);
        layout.addView(textView);
        setContentView(layout);
        // Clearing the window background removes the default frame around the rounded layout.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Converts dp to pixels and truncates toward zero; e.g. 10dp at density 1.33 gives 13.3,
     * stored as 13.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public void showDialog() {
        show();
    }
}
