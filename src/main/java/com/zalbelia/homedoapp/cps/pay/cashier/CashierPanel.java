package com.zalbelia.homedoapp.cps.pay.cashier;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

/**
 * 线上收银台：显示应付金额，选择支付宝、微信或银联支付
 */
public class CashierPanel {

    public interface CashierPanelListener {
        void payByAlipay();

        void payByWeChat();

        void payByUnionPay();
    }

    private Activity activity;
    private CashierPanelListener listener;
    private TextView amountText;

    public CashierPanel(Activity activity, View rootView, PayRequestData payRequest) {
        this.activity = activity;
        amountText = (TextView) rootView.findViewById(R.id.cashier_amount);
        rootView.findViewById(R.id.cashier_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.payByAlipay();
                }
            }
        });
        rootView.findViewById(R.id.cashier_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.payByWeChat();
                }
            }
        });
        rootView.findViewById(R.id.cashier_unionpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.payByUnionPay();
                }
            }
        });
        if (payRequest != null) {
            amountText.setText("￥" + payRequest.getAmount());
        }
    }

    public void setListener(CashierPanelListener listener) {
        this.listener = listener;
    }

    /**
     * 按收银台页面收到的订单金额刷新
     */
    public void refresh() {
        String price = activity.getIntent().getStringExtra("order.price");
        amountText.setText("￥" + (price == null ? "" : price));
    }
}
