/*
 * Shows a full-screen, transparent contact chooser with customer-service, phone and cancel
 * buttons. The constructor inflates the layout, configures the window and wires the buttons. The
 * two contact buttons call the registered ContactSelectedListener and then dismiss, while cancel
 * only dismisses.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;

/**
 * 客服咨询
 */
public class ContactPopWidow  extends PopupWindow{



    private ContactSelectedListener contactSelectedListener;

    Context context;

    public ContactPopWidow(Context context) {

        this.context =context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_contact_view, null);
        setContentView(view);
        // 设置弹出窗体的宽
        setWidth( ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的高
        setHeight( ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置透明背景，弹出窗体可点击
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setTouchable(true);
        // Being focusable lets the window receive key events, such as the back key, while it is
        // shown.
        setFocusable(true);

        view.setFocusableInTouchMode(true);
        // 绑定按钮点击事件
        initView(view);
    }

    private void initView(final View view)
    {
        // The three button ids must exist in pop_contact_view, as each result is used without a
        // null check.
        Button contactCustomerService = view.findViewById(R.id.contact_customer_service);
        Button contactPhone =view.findViewById(R.id.contact_phone);
        Button cancel =view.findViewById(R.id.contact_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contactCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // There is no null check, so setOnContactSelectedListener must be called before
               // either contact button can be tapped. The listener runs before the window is
               // dismissed.
               contactSelectedListener.contactCustomerService();
               dismiss();
            }
        });
        contactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactSelectedListener.contactPhone();
                dismiss();
            }
        });
    }
    /**
     * Registers the listener for the contact options.
     */
    public void setOnContactSelectedListener(ContactSelectedListener listener)
    {
        // Replaces any earlier listener; only one is held.
        contactSelectedListener = listener;
    }

    /**
     * Listener for the contact options.
     */
    public  interface ContactSelectedListener {
        public void contactCustomerService();
        public void contactPhone();
    }
}
