/*
 * Builds a payment choice panel: it shows the request amount and a label for the kind of payment,
 * and its two buttons forward to a Listener as online or offline payment. The label starts as the
 * project-payment text, and showBondPayment replaces it afterwards.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

/**
 * 支付入口：显示支付金额，选择线上支付或线下支付
 */
public class PayPanelView {

    public interface Listener {
        void openOfflinePayment();

        void openOnlinePayment();
    }

    private Listener listener;
    private TextView typeText;

    public PayPanelView(Activity activity, Window window, PayRequestData payRequest) {
        TextView amountText = (TextView) window.findViewById(R.id.pay_panel_amount);
        typeText = (TextView) window.findViewById(R.id.pay_panel_type);
        // A null amount leaves only the currency sign, "￥".
        amountText.setText("￥" + (payRequest.getAmount() == null ? "" : payRequest.getAmount()));
        // The default label is set on every construction, so a bond payment needs showBondPayment
        // called after the constructor.
        typeText.setText("支付款项：工程款");
        window.findViewById(R.id.pay_panel_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may come after construction.
                // Taps are ignored until a listener is set.
                if (listener != null) {
                    listener.openOnlinePayment();
                }
            }
        });
        window.findViewById(R.id.pay_panel_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openOfflinePayment();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 支付的是履约金
     */
    public void showBondPayment() {
        typeText.setText("支付款项：履约金");
    }
}
