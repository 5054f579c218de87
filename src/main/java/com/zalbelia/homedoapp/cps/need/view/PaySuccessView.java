/*
 * Renders the payment-success screen. It sets the title bar text, fills one multi-line TextView
 * from a PayCallbackData, and routes both the title back arrow and the close button to one
 * Listener callback.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.net.pay.callback.PayCallbackData;

/**
 * 支付成功：交易号、金额、付款类型、支付方式和时间
 */
public class PaySuccessView {

    public interface Listener {
        void onCloseClicked();
    }

    private Listener listener;
    private TextView infoText;

    public PaySuccessView(Activity activity, Window window) {
        TextView titleText = (TextView) window.findViewById(R.id.blue_title_middle_tv);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("支付成功");
        infoText = (TextView) window.findViewById(R.id.pay_success_info);
        // One shared handler makes back and close behave alike, and it reads the listener at click
        // time, so setListener may come later.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        };
        window.findViewById(R.id.blue_title_left_back_iv).setOnClickListener(close);
        window.findViewById(R.id.pay_success_close).setOnClickListener(close);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPayInfo(PayCallbackData data) {
        // A null result leaves the text view as it was instead of showing empty labels.
        if (data == null) {
            return;
        }
        infoText.setText("交易号：" + text(data.getTradeNo())
                + "\n支付金额：" + text(data.getAmount())
                + "\n付款类型：" + text(data.getPayTypeName())
                + "\n支付方式：" + text(data.getPayModeName())
                + "\n支付时间：" + text(data.getPayTime()));
    }

    /**
     * Turns null fields into "" so the concatenation never prints "null". For example, a missing
     * pay time gives a line that ends right after "支付时间：".
     */
    private String text(String value) {
        return value == null ? "" : value;
    }
}
