/*
 * Creates dialogs from layout resources. The LoadingDialog factories all use the Custom_Progress
 * style, center the window and dim what lies behind it to 0.2. They differ only in layout, in
 * whether back can cancel them and in the message. They return the dialog unshown, so the caller
 * decides when to show and dismiss it. The prompt methods build a plain Dialog, inflate a layout,
 * fill in any text, show it at once and dismiss it on a button click. They return nothing, so the
 * caller holds no reference to close them.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class DialogTool {

    /**
     * 创建加载进度 Dialog
     */
    public static LoadingDialog createProgressDialog(Context context) {
        // Cancelable, so the back key can dismiss it; the message is a fixed loading text.
        LoadingDialog LoadingDialog = new LoadingDialog(context, R.style.Custom_Progress);
        LoadingDialog.setTitle("");
        LoadingDialog.setContentView(R.layout.dialog_loading_progress);
        LoadingDialog.setCancelable(true);
        // Gravity is written into the attributes object directly, and the same attributes are then
        // passed to setAttributes, which makes the window apply both the gravity and the dim
        // change.
        LoadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = LoadingDialog.getWindow().getAttributes();
        // 0.2 dims the content behind the dialog lightly; 0 would leave it undimmed and 1 would
        // make it fully dark.
        lp.dimAmount = 0.2f;
        LoadingDialog.getWindow().setAttributes(lp);
        LoadingDialog.setMessage("加载中...");
        return LoadingDialog;
    }

    /**
     * Same as the one-argument version, but shows the caller's message.
     */
    public static LoadingDialog createProgressDialog(Context context, String message) {
        LoadingDialog LoadingDialog = new LoadingDialog(context, R.style.Custom_Progress);
        LoadingDialog.setTitle("");
        LoadingDialog.setContentView(R.layout.dialog_loading_progress);
        LoadingDialog.setCancelable(true);
        LoadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = LoadingDialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        LoadingDialog.getWindow().setAttributes(lp);
        LoadingDialog.setMessage(message);
        return LoadingDialog;
    }

    /**
     * Not cancelable, so only the caller's dismiss closes it; no message is set.
     */
    public static LoadingDialog createLoaddingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.Custom_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_loading_progress);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }
    /**
     * Same as createLoaddingDialog, but with the white progress layout.
     */
    public static LoadingDialog createWhiteLoaddingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.Custom_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_loading_progress_white);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }
    /**
     * Same as createLoaddingDialog, but with the ippr progress layout.
     */
    public static LoadingDialog createIPPRLoaddingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.Custom_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_loading_progress_ippr);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 创建H5 加载进度 Dialog
     */
    public static LoadingDialog createH5ProgressDialog(Context context) {
        // Cancelable, with no message, using the H5 progress layout.
        LoadingDialog LoadingDialog = new LoadingDialog(context, R.style.Custom_Progress);
        LoadingDialog.setTitle("");
        LoadingDialog.setContentView(R.layout.dialog_loading_h5_progress);
        LoadingDialog.setCancelable(true);
        LoadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = LoadingDialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        LoadingDialog.getWindow().setAttributes(lp);
        return LoadingDialog;
    }

    // 显示提示打款窗口
    public static void dialogShow(final Context context) {
        // Final so that the click listener can dismiss this dialog.
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        View view = View.inflate(context, R.layout.fragment_payment_prompt, null);
        // Found on the inflated view, which stays the same object after setContentView, so the
        // listener attached after show() still reaches the displayed button.
        Button button = (Button) view.findViewById(R.id.tv_payment_sure);
        dialog.setContentView(view);
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    // 显示提示打款窗口
    public static void dialogZalbeLiaShow(final Context context, String hint) {
        // Same flow as dialogShow, with a different layout and the hint written into tv_prompt.
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        View view = View.inflate(context, R.layout.dialog_payment_promot, null);
        Button button = (Button) view.findViewById(R.id.tv_payment_sure);
        TextView tv_hint = (TextView) view.findViewById(R.id.tv_prompt);
        tv_hint.setText(hint);
        dialog.setContentView(view);
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    // 显示确认提示窗口
    public static void dialogConfirmShow(final Context context, String prompt) {
        // The confirm button only dismisses; no further action follows the confirmation.
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        Button button = (Button) view.findViewById(R.id.tv_payment_confirm);
        TextView mTvPrompt = (TextView) view.findViewById(R.id.tv_prompt_confirm);
        mTvPrompt.setText(prompt);
        dialog.setContentView(view);
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    // 显示空运提示窗口
    public static void dialog_Air_transport_Show(final Context context) {
        // Fixed layout with no text to fill; the single button only dismisses.
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        View view = View.inflate(context, R.layout.dialog_air_transport, null);
        Button button = (Button) view.findViewById(R.id.tv_air_transport_sure);
        dialog.setContentView(view);
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }


    //订单立即拍dialog
    public static void dialogSalePlayOrder(final Context context, String title, String content) {
        // Title and content are set after show() on the same inflated views, so they appear in the
        // visible dialog.
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        View view = View.inflate(context, R.layout.dialog_slae_orderplay, null);
        TextView mTitle = (TextView) view.findViewById(R.id.tv_dialog_tiele);
        TextView mContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView mTo = (TextView) view.findViewById(R.id.tv_dialog_to);
        TextView mOk = (TextView) view.findViewById(R.id.tv_dialog_ok_tv);

        dialog.setContentView(view);
        dialog.show();

        mTitle.setText(title);
        mContent.setText(content);

        // Both buttons only dismiss the dialog; mTo uses an anonymous class and mOk a lambda with
        // the same effect.
        mTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
