/*
 * Payment result panel placed above the checkout web view. The constructor inflates it just before
 * the web view, replacing any earlier panel, and wires the buttons to the callback. Callers then
 * set the order type, amount and order number before calling setPayResult, which picks the title,
 * fills the amount and order number, shows any server message, and shows retry only for a failed
 * payment that has an order number. For a recharge, the orders button opens the balance instead.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.shoppingcart_page.bean.OrderPayInfo;

/**
 * 支付结果页：在网页上方显示支付结果、金额和订单号，提供查看订单（充值时查看余额）、
 * 重新支付（支付失败时）、回首页和联系客服
 */
public class PaySuccessPresenter {

    public interface PaySuccessCallback {
        void callPhone(String phone);

        void goToOrders();

        void goToHome();

        void goToBalance();

        void goToCashierDesk(String orderId);

        void openWebPage(String url, String title);

        void goToRedPackage();

        void goToGoodsDetail(String goodsId, String jumpType);
    }

    private Context context;
    private boolean isRechargeMoney;
    private PaySuccessCallback callback;
    private int orderType;
    private String payAmount;
    private String orderNo;

    private TextView statusTv;
    private TextView amountTv;
    private TextView orderNoTv;
    private TextView messageTv;
    private Button ordersBtn;
    private Button retryBtn;

    /**
     * The window must contain a web_view whose parent is a ViewGroup; only isRechargeMoney among
     * the flags affects this view.
     */
    public PaySuccessPresenter(Window window, Context context, boolean isProjectOrder, boolean isProjectCountOrder,
                               boolean isRechargeMoney, boolean isProductOrder) {
        this.context = context;
        this.isRechargeMoney = isRechargeMoney;
        View webView = window.findViewById(R.id.web_view);
        ViewGroup parent = (ViewGroup) webView.getParent();
        // 重新加载结果时替换上一次的结果视图
        View old = parent.findViewById(R.id.pay_result_layout);
        if (old != null) {
            parent.removeView(old);
        }
        View content = LayoutInflater.from(context).inflate(R.layout.view_pay_success_result, parent, false);
        // Inserting at the web view's index pushes the web view back one place, so the panel comes
        // first in the parent's order.
        parent.addView(content, parent.indexOfChild(webView));

        statusTv = (TextView) content.findViewById(R.id.pay_result_status_tv);
        amountTv = (TextView) content.findViewById(R.id.pay_result_amount_tv);
        orderNoTv = (TextView) content.findViewById(R.id.pay_result_order_no_tv);
        messageTv = (TextView) content.findViewById(R.id.pay_result_message_tv);
        ordersBtn = (Button) content.findViewById(R.id.pay_result_orders_btn);
        retryBtn = (Button) content.findViewById(R.id.pay_result_retry_btn);
        Button homeBtn = (Button) content.findViewById(R.id.pay_result_home_btn);
        TextView serviceTv = (TextView) content.findViewById(R.id.pay_result_service_tv);

        // The label is changed once here, and the click handler below makes the matching choice.
        if (isRechargeMoney) {
            ordersBtn.setText(R.string.pay_result_balance);
        }
        ordersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                if (PaySuccessPresenter.this.isRechargeMoney) {
                    callback.goToBalance();
                } else {
                    callback.goToOrders();
                }
            }
        });
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // orderNo is read when the button is tapped, so it uses the value set by the
                    // time retry is shown.
                    callback.goToCashierDesk(orderNo);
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
        final String phone = context.getString(R.string.pay_success_tel_no);
        serviceTv.setText(context.getString(R.string.pay_facount_service, phone));
        serviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Unlike the Facount screen, the number is used as written, without removing
                    // dashes.
                    callback.callPhone("tel:" + phone);
                }
            }
        });
    }

    public void setCallback(PaySuccessCallback callback) {
        this.callback = callback;
    }

    /**
     * 1、4为在线支付，2、3为线下支付，5为充值
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Failure is tested first, so a failed payment always gets the error title whatever the order
     * type. On success, type 2 or 3 gives the offline title, type 5 gives the recharge title, and
     * 1, 4 or any other value gives the online title.
     */
    public void setPayResult(boolean paySuccess, OrderPayInfo info) {
        if (!paySuccess) {
            statusTv.setText(R.string.pay_success_order_error_title);
        } else if (orderType == 2 || orderType == 3) {
            statusTv.setText(R.string.pay_success_order_offline_title);
        } else if (orderType == 5) {
            statusTv.setText(R.string.pay_success_recharge_offline_title);
        } else {
            statusTv.setText(R.string.pay_success_order_online_title);
        }
        // A null amount becomes an empty string so the formatted text does not contain the word
        // null.
        amountTv.setText(context.getString(R.string.pay_facount_amount, payAmount == null ? "" : payAmount));
        if (TextUtils.isEmpty(orderNo)) {
            orderNoTv.setVisibility(View.GONE);
        } else {
            orderNoTv.setText(context.getString(R.string.pay_result_order_no, orderNo));
        }
        // The message row is only ever shown here; calling again without a message leaves an
        // earlier message visible.
        if (info != null && !TextUtils.isEmpty(info.getMessage())) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(info.getMessage());
        }
        // 支付失败时可回到收银台重新支付
        retryBtn.setVisibility(!paySuccess && !TextUtils.isEmpty(orderNo) ? View.VISIBLE : View.GONE);
    }
}
