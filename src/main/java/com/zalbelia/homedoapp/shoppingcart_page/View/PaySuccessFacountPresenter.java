/*
 * Result screen for Facount payment that fills views already present in the window. Callers set
 * the order type, amount and date first, and then call showResult once. That call reads those
 * fields a single time and wires the orders, home and customer-service actions to the callback. A
 * null callback makes every action do nothing.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 账期支付结果页：按订单类型显示结果、金额和日期，提供查看订单、回首页和联系客服
 */
public class PaySuccessFacountPresenter {

    private Context context;
    private Window window;
    private PaySuccessFacountCallback callback;
    private int orderType;
    private String payAmount;
    private String orderDate;

    /**
     * Only stores references; nothing is looked up until showResult, so the window's content must
     * be set by then.
     */
    public PaySuccessFacountPresenter(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void setCallback(PaySuccessFacountCallback callback) {
        this.callback = callback;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Views are looked up on every call, and their click listeners are replaced, so calling again
     * redraws with the current field values.
     */
    public void showResult() {
        ImageView statusIv = (ImageView) window.findViewById(R.id.pay_facount_status_iv);
        TextView statusTv = (TextView) window.findViewById(R.id.pay_facount_status_tv);
        TextView amountTv = (TextView) window.findViewById(R.id.pay_facount_amount_tv);
        TextView dateTv = (TextView) window.findViewById(R.id.pay_facount_date_tv);
        Button ordersBtn = (Button) window.findViewById(R.id.pay_facount_orders_btn);
        Button homeBtn = (Button) window.findViewById(R.id.pay_facount_home_btn);
        TextView serviceTv = (TextView) window.findViewById(R.id.pay_facount_service_tv);

        // 1为在线支付成功，2为线下支付已提交，其它为支付失败
        switch (orderType) {
            case 1:
                statusTv.setText(R.string.pay_success_order_online_title);
                statusIv.setImageResource(R.drawable.pay_facount_success);
                break;
            case 2:
                statusTv.setText(R.string.pay_success_order_offline_title);
                statusIv.setImageResource(R.drawable.pay_facount_success);
                break;
            default:
                statusTv.setText(R.string.pay_success_order_error_title);
                statusIv.setImageResource(R.drawable.pay_facount_failed);
                break;
        }
        // The amount string is inserted as given into the formatted resource, with no number
        // formatting here.
        amountTv.setText(context.getString(R.string.pay_facount_amount, payAmount));
        // With an empty or null date the date line is hidden; it is never made visible again in
        // this class.
        if (TextUtils.isEmpty(orderDate)) {
            dateTv.setVisibility(View.GONE);
        } else {
            dateTv.setText(context.getString(R.string.pay_facount_date, orderDate));
        }
        // The same resource number is shown in the text and used for the dial action, so both
        // always match.
        final String phone = context.getString(R.string.pay_success_tel_no);
        serviceTv.setText(context.getString(R.string.pay_facount_service, phone));

        ordersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.goToOrders();
                }
            }
        });
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.goToHome();
                }
            }
        });
        serviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Dashes are stripped before the tel: prefix is added. For example, a number
                    // written "12-34" is dialled as "tel:1234".
                    callback.callPhone("tel:" + phone.replace("-", ""));
                }
            }
        });
    }

    public interface PaySuccessFacountCallback {
        void callPhone(String phone);

        void goToOrders();

        void goToHome();
    }
}
