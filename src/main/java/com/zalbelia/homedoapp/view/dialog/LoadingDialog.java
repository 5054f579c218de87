/*
 * Loading dialog that shows a message in the first TextView of whatever layout it holds, hiding
 * that view when the message is empty. If the layout contains no TextView when show is called, it
 * puts in a default layout with a progress spinner and a text line. setMessage can be called
 * before or after showing; the text is stored and written again on every show. The two-argument
 * show and dismiss methods act on the dialog they are given and check that the page can still host
 * it.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：显示转圈和一行提示文字（setMessage）。
 * 布局由创建者通过setContentView设置，提示文字显示在布局中的第一个TextView里；布局中没有TextView时使用默认的转圈加文字。
 */
public class LoadingDialog extends Dialog {

    /**
     * Stored so that a message set before the layout exists is still written when show runs.
     */
    private CharSequence message;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        // Before any layout is set this finds no TextView and does nothing; the stored message is
        // applied later by show.
        showMessage();
    }

    public void setLoadingText(CharSequence text) {
        setMessage(text);
    }

    /**
     * 创建并显示带提示文字的加载中对话框
     */
    public static LoadingDialog show(Context context, CharSequence message, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context);
        // The message is set before show, so the default layout, if one is needed, gets it on the
        // first show.
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * 页面还在时显示对话框（页面已关闭时不显示，避免窗口泄漏）
     */
    public void show(Context context, Dialog dialog) {
        // Skips showing when the context is an Activity that is finishing; other context types are
        // not checked.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Does nothing for a null dialog or one already showing, so repeated calls do not stack
        // windows.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭对话框（页面已销毁、窗口已不在时忽略）
     */
    public void dismiss(Context context, Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                // Catches IllegalArgumentException, which is thrown when the dialog's window is no
                // longer attached, for example after its Activity was destroyed.
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 窗口已随页面销毁
            }
        }
    }

    @Override
    public void show() {
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // The default layout is used only when the content holds no TextView, so a caller's own
        // layout with a TextView is never replaced.
        if (content != null && findTextView(content) == null) {
            setContentView(createDefaultView());
        }
        // Runs after any default layout is set, so the message lands in the newly created text
        // view.
        showMessage();
        super.show();
    }

    private View createDefaultView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16dp converted by density and truncated; at density 3 this gives 48px.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        return layout;
    }

    private void showMessage() {
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // If content is null, findTextView returns null and the method returns without changes.
        TextView textView = findTextView(content);
        if (textView == null) {
            return;
        }
        textView.setText(message);
        // A null or empty message hides the text view, so only the spinner shows.
        textView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Depth-first search in child order that returns the first TextView found, including the view
     * passed in if it is one.
     */
    private TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
