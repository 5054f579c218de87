/*
 * Wraps an AlertDialog with a title, a message, and cancel and confirm buttons, and passes button
 * clicks to a ConfirmBuyListener. Message alignment and button colors are stored in fields and
 * applied in applyStyle, which runs when the dialog is shown and again whenever a style setter is
 * called while it is showing. Settings made before showDialog are kept and applied on show. Many
 * methods are only alternate names that forward to one main method.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * 确认对话框：标题、内容、取消和确认按钮。
 * 内容的对齐方式和按钮颜色在显示时生效；点击任一按钮后对话框关闭并回调监听。
 */
public class ConfirmDialog {

    /**
     * Zero marks a color as not set, so applyStyle leaves that button's default color alone;
     * passing 0 as a color therefore has no effect.
     */
    private static final int UNSET_COLOR = 0;

    private final AlertDialog dialog;
    private ConfirmBuyListener listener;
    private int messageGravity = Gravity.NO_GRAVITY;
    private int cancelButtonColor = UNSET_COLOR;
    private int confirmButtonColor = UNSET_COLOR;

    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText) {
        // The AlertDialog is created once here, so title and button texts are fixed after
        // construction; only the message can change later. A null message is passed to the builder
        // as an empty string.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message == null ? "" : message)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read when the click happens, so setListener may be
                        // called any time before the click; with no listener the click only closes
                        // the dialog.
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            // Both confirm callbacks always fire, onConfirmBuy first and then
                            // onConfirm, so a listener that implements both gets two calls per
                            // click.
                            listener.onConfirmBuy();
                            listener.onConfirm();
                        }
                    }
                })
                .create();
        // applyStyle runs on show because the message view and buttons are looked up from the
        // shown dialog; before that the lookups may return null and are skipped.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                applyStyle();
            }
        });
    }

    /**
     * 保留给旧调用方：对话框在构造时已创建，这里不需要再做什么
     */
    public ConfirmDialog build() {
        // Returns this, so it can sit in a call chain without changing anything.
        return this;
    }

    public void setListener(ConfirmBuyListener listener) {
        this.listener = listener;
    }

    /** Same as {@link #setListener(ConfirmBuyListener)}. */
    public void setConfirmBuyListener(ConfirmBuyListener listener) {
        setListener(listener);
    }

    /** Same as {@link #setListener(ConfirmBuyListener)}. */
    public void setCallback(ConfirmBuyListener listener) {
        setListener(listener);
    }

    /**
     * 内容文字（可带样式）
     */
    public void setMessage(CharSequence message) {
        dialog.setMessage(message);
    }

    /** Same as {@link #setMessage(CharSequence)}. */
    public void setContent(CharSequence content) {
        setMessage(content);
    }

    /**
     * 内容文字的对齐方式，如 Gravity.CENTER
     */
    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
        // Applies at once if the dialog is already visible; otherwise the value waits for the next
        // show.
        if (dialog.isShowing()) {
            applyStyle();
        }
    }

    /** Same as {@link #setMessageGravity(int)}. */
    public void setContentGravity(int gravity) {
        setMessageGravity(gravity);
    }

    /** Same as {@link #setMessageGravity(int)}. */
    public void setGravity(int gravity) {
        setMessageGravity(gravity);
    }

    public void setCancelButtonColor(int color) {
        cancelButtonColor = color;
        if (dialog.isShowing()) {
            applyStyle();
        }
    }

    public void setConfirmButtonColor(int color) {
        confirmButtonColor = color;
        if (dialog.isShowing()) {
            applyStyle();
        }
    }

    /**
     * 两个按钮使用同一文字颜色
     */
    public void setButtonColor(int color) {
        // Sets both colors through the separate setters, so when the dialog is showing the style
        // is applied twice.
        setCancelButtonColor(color);
        setConfirmButtonColor(color);
    }

    public void showDialog() {
        dialog.show();
    }

    /** Same as {@link #showDialog()}. */
    public void show() {
        showDialog();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /** Same as {@link #dismissDialog()}. */
    public void dismiss() {
        dismissDialog();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void applyStyle() {
        // Each style is applied only if set, and each view is null-checked, so a missing message
        // view or button is skipped without error.
        if (messageGravity != Gravity.NO_GRAVITY) {
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setGravity(messageGravity);
            }
        }
        if (cancelButtonColor != UNSET_COLOR) {
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (cancel != null) {
                cancel.setTextColor(cancelButtonColor);
            }
        }
        if (confirmButtonColor != UNSET_COLOR) {
            Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (confirm != null) {
                confirm.setTextColor(confirmButtonColor);
            }
        }
    }

    /**
     * Every callback has an empty default, so a listener implements only the ones it needs.
     */
    public interface ConfirmBuyListener {
        /**
         * 点击取消
         */
        default void onCancel() {
        }

        /**
         * 点击确认
         */
        default void onConfirmBuy() {
        }

        /**
         * 点击确认（与 onConfirmBuy 同时回调，调用方实现其中一个即可）
         */
        default void onConfirm() {
        }
    }
}
