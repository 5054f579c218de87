/*
 * Shows a small centered hint popup holding the bean's description, passed through
 * DateTools.filterStr; tapping the hint dismisses it. initPopuWindow inflates the layout, fills
 * the text and builds the PopupWindow. showPopuWindow then shows it, but only once initPopuWindow
 * has run and while it is not already showing.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsHintBean;

public class NewsToastUtils implements PopupWindow.OnDismissListener {

    private Context context;
    private PopupWindow popupWindow;
    private View view;

    private TextView tvText;
    private NewsHintBean bean;

    /**
     * The bean may be null; the hint then keeps the layout's own text.
     */
    public NewsToastUtils(Context context, NewsHintBean bean) {
        this.bean = bean;
        this.context = context;
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow() {
        view = LayoutInflater.from(context).inflate(R.layout.utils_news_toast_hint, null);
        initView();
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        // Gives the popup a transparent backdrop, so only the inflated hint view is visible.
        popupWindow.setBackgroundDrawable(new PaintDrawable(ContextCompat.getColor(context, R.color.transparent)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom); // 设置动画
        // Not focusable, so the screen underneath keeps input focus while the hint shows.
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Replaces the mode set on the line above; the final mode combines adjust-resize with
        // always-visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    private void initView() {
        tvText = view.findViewById(R.id.news_text);
        if (bean != null) {
            tvText.setText(DateTools.filterStr(bean.getDesc()));
        }

        initListener();
    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click runs only after initPopuWindow has assigned popupWindow, even though
                // the listener is attached before that assignment.
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showPopuWindow(View view) {
        // A null check keeps a call before initPopuWindow harmless; a second call while showing
        // does nothing.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}
