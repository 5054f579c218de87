/*
 * Shows a full-screen red-packet dialog in one of two layouts chosen by type. Type 2 offers
 * cancel, view-packet and go-to-hall controls; any other value offers view-packet, rules and
 * cancel controls. initDialog inflates the chosen layout, sets msg as its title and wires the
 * matching click method. Each click only forwards to the ICommonDialogListener, read at click
 * time, so setListener may be called after construction. No click closes the dialog by itself;
 * callers use dismissDialog.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

/**
 *  红包通用dialog
 */
public class SendHuoPinRedPackageDialog {
    private Context context;
    private Dialog dialog;
    /**
     * Only the fields of the chosen layout are assigned; the other layout's fields stay null.
     */
    private ImageView ivCalcelCancel,ivCalcel;
    private TextView tvToViewRed,tvRedTitle;
    private Button btnToView;

    private TextView redTitle,tvToViewRedRules;
    private Button btnToViewRed;
    private ICommonDialogListener listener;


    /**
     * The dialog is built here but not shown; call showDialog afterwards.
     */
    public SendHuoPinRedPackageDialog(Context context, int type, String msg) {
        this.context = context;
        initDialog(type, msg);

    }

    /**
     * Click wiring for the non-type-2 layout. It must run after initDialog has found those views,
     * or the fields are still null.
     */
    private void initClick() {
        btnToViewRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToViewRed();
                }
            }
        });

        tvToViewRedRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToViewRedRules();
                }
            }
        });

        ivCalcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCalcel();
                }
            }
        });
    }

    private void initDialog(int type, String msg) {
        // 初始化dialog 根据不同的type更改布局
        if (type == 2) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_send_huopin, null);
            dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
            // The content view is sized to the full screen width and height reported by
            // WindowSizeUtil.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(WindowSizeUtil.getScreenWidth(context), WindowSizeUtil.getScreenHeight(context)));
            ivCalcelCancel = layout.findViewById(R.id.iv_calcel_cancel);
            tvToViewRed = layout.findViewById(R.id.tv_to_view_red);
            tvRedTitle = layout.findViewById(R.id.tv_red_title);
            btnToView = layout.findViewById(R.id.btn_to_view);
            tvRedTitle.setText(msg);
            onClick();
        } else {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_send_huopin_ren, null);
            dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(WindowSizeUtil.getScreenWidth(context), WindowSizeUtil.getScreenHeight(context)));
            btnToViewRed = layout.findViewById(R.id.btn_to_view_red);
            tvToViewRedRules = layout.findViewById(R.id.tv_to_view_red_rules);
            ivCalcel = layout.findViewById(R.id.iv_calcel);
            redTitle = layout.findViewById(R.id.red_title);
            redTitle.setText(msg);
            initClick();
        }
    }

    /**
     * Click wiring for the type 2 layout. onToViewRedRules is never fired from this layout.
     */
    private void onClick() {
        //取消
        ivCalcelCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCalcel();
                }
            }
        });
        //查看红包
        tvToViewRed.setOnClickListener(new View.OnClickListener() {
            // In the type 2 layout, tapping tvToViewRed calls onToViewRed.
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToViewRed();
                }
            }
        });
        //前往花品馆
        btnToView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToHuoPinGuan();
                }
            }
        });
    }


    public void dismissDialog() {
        // Dismisses only when showing, so repeated calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListener(ICommonDialogListener listener) {
        this.listener = listener;
    }


    // 显示dialog
    public void showDialog() {
        // Returns early when the dialog is already showing, so it is never shown twice.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * onToHuoPinGuan comes only from the type 2 layout, and onToViewRedRules only from the other
     * layout.
     */
    public interface ICommonDialogListener {
        void onToHuoPinGuan();

        void onToViewRedRules();

        void onToViewRed();

        void onCalcel();

    }

}
