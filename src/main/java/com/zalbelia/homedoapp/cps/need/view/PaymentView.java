/*
 * Shows a need's name, number, address, service type and amount due, and forwards the pay button
 * tap to a Listener through findTitleViews. All texts are set once in the constructor, and nothing
 * here updates them later.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 首付款支付：显示需求信息和应付金额，点击"去支付"
 */
public class PaymentView {

    public interface Listener {
        /**
         * 点击去支付
         */
        void findTitleViews();
    }

    private Listener listener;

    /**
     * Every value except pname is shown after its label with null turned into "", so a null pid
     * gives just "需求编号：". pname is set as given.
     */
    public PaymentView(Activity activity, Window window, String pid, String pname, String address, String businessTypeName, String amount) {
        ((TextView) window.findViewById(R.id.payment_project_name)).setText(pname);
        ((TextView) window.findViewById(R.id.payment_project_id)).setText("需求编号：" + (pid == null ? "" : pid));
        ((TextView) window.findViewById(R.id.payment_project_address)).setText("地址：" + (address == null ? "" : address));
        ((TextView) window.findViewById(R.id.payment_project_type)).setText("服务类型：" + (businessTypeName == null ? "" : businessTypeName));
        ((TextView) window.findViewById(R.id.payment_amount)).setText("应付金额：￥" + (amount == null ? "" : amount));
        // The listener is read at tap time, so a tap before setListener does nothing.
        window.findViewById(R.id.payment_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.findTitleViews();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
