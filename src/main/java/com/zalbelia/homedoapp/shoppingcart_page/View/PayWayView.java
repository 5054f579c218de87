/*
 * Panel of online payment options appended to a given root. Each of the three option views shares
 * one click handler that tells the options apart by identity and calls the matching listener
 * method. The title is not set when the view is built: refresh() chooses the recharge or
 * order-payment title from the flag given at construction.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 线上支付方式：支付宝、微信、银联，点击交给 OnPayWayClickListener；充值时标题为“选择充值方式”
 */
public class PayWayView {

    public interface OnPayWayClickListener {
        void payByAlipay();

        void payByWeChat();

        void payByUnionPay();
    }

    private TextView titleView;
    private boolean isRecharge;
    private View alipayView;
    private View weChatView;
    private View unionPayView;
    private OnPayWayClickListener listener;

    /**
     * The root must be a ViewGroup; the inflated panel is added as its last child.
     */
    public PayWayView(View root, Activity activity, boolean isRecharge) {
        View content = LayoutInflater.from(activity).inflate(R.layout.view_pay_way, (ViewGroup) root, false);
        ((ViewGroup) root).addView(content);
        this.isRecharge = isRecharge;
        titleView = (TextView) content.findViewById(R.id.pay_way_title);
        alipayView = content.findViewById(R.id.pay_way_alipay);
        weChatView = content.findViewById(R.id.pay_way_wechat);
        unionPayView = content.findViewById(R.id.pay_way_unionpay);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The compare is by identity, so any view other than the Alipay and WeChat options
                // falls through to UnionPay.
                if (v == alipayView) {
                    listener.payByAlipay();
                } else if (v == weChatView) {
                    listener.payByWeChat();
                } else {
                    listener.payByUnionPay();
                }
            }
        };
        alipayView.setOnClickListener(clickListener);
        weChatView.setOnClickListener(clickListener);
        unionPayView.setOnClickListener(clickListener);
    }

    public void setOnPayWayClickListener(OnPayWayClickListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新标题：充值与订单支付的标题不同
     */
    public void refresh() {
        // Must be called at least once after construction, because the constructor leaves the
        // layout's default title in place.
        titleView.setText(isRecharge ? R.string.pay_way_recharge_title : R.string.pay_way_title);
    }
}
