/*
 * Bottom popup that asks whether an invoice is needed, with a cancel option. The constructor only
 * sets the size. initView must be called before showing, because it inflates the content and wires
 * the buttons; until then the popup has no content view. Each choice tells the listener, if one is
 * set, and then closes; cancel just closes.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;

/**
 * 报名时选择是否需要代开发票的底部弹窗
 */
public class InvoiceChoicePopup extends PopupWindow {

    public interface Listener {
        void showInvoiceNotNeeded();

        void showInvoiceNeeded();
    }

    private Activity activity;
    private Listener listener;

    public InvoiceChoicePopup(Activity activity, Window window) {
        // Creates the popup with a size but no content view.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 建立弹窗内容，显示前调用
     */
    public void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_cps_invoice_choice, null);
        setContentView(view);
        // Being focusable lets the back key and outside touches close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        view.findViewById(R.id.invoice_choice_need).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may be called before or after
                // initView.
                if (listener != null) {
                    listener.showInvoiceNeeded();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.invoice_choice_not_need).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showInvoiceNotNeeded();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.invoice_choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
