/*
 * Fills a prebuilt order-detail screen from one exchange order. The constructor looks up every
 * view from the window once, so the layout must already be set on the window. showDetail can then
 * be called repeatedly, rewriting the texts and rebuilding the goods rows each time. Clicks go
 * through the listener field, which is read at click time, so setListener may come before or after
 * showDetail.
 */
package com.zalbelia.homedoapp.score_mall.exchange_record;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.UserExchangeOrderData;
import com.zalbelia.homedoapp.user_page.bean.LogisticsInfo;
import com.zalbelia.homedoapp.util.ImageLoader;

/**
 * 兑换单详情：单号、状态、收货信息、物流入口和商品列表。
 * 点击物流进入物流页，点击商品进入积分商品详情，都交给 OrderDetailListener。
 */
public class OrderDetailView {

    /**
     * Used only to inflate goods rows.
     */
    private Activity activity;
    private TextView orderNoText;
    private TextView statusText;
    private TextView timeText;
    private TextView receiverText;
    private TextView addressText;
    private TextView totalText;
    private View logisticsLayout;
    private TextView logisticsText;
    private LinearLayout goodsLayout;
    private OrderDetailListener listener;

    public OrderDetailView(Activity activity, Window window) {
        this.activity = activity;
        orderNoText = (TextView) window.findViewById(R.id.exchange_detail_order_no);
        statusText = (TextView) window.findViewById(R.id.exchange_detail_status);
        timeText = (TextView) window.findViewById(R.id.exchange_detail_time);
        receiverText = (TextView) window.findViewById(R.id.exchange_detail_receiver);
        addressText = (TextView) window.findViewById(R.id.exchange_detail_address);
        totalText = (TextView) window.findViewById(R.id.exchange_detail_total);
        logisticsLayout = window.findViewById(R.id.exchange_detail_logistics_layout);
        logisticsText = (TextView) window.findViewById(R.id.exchange_detail_logistics);
        goodsLayout = (LinearLayout) window.findViewById(R.id.exchange_detail_goods_layout);
    }

    public void setListener(OrderDetailListener listener) {
        this.listener = listener;
    }

    /**
     * @param logisticsInfo 物流信息，取不到时为 null，此时不显示物流入口
     */
    public void showDetail(final UserExchangeOrderData order, LogisticsInfo logisticsInfo) {
        orderNoText.setText(order.getOrderNo());
        // With no status, the previous status text is left as it was.
        if (order.getStatus() != null) {
            statusText.setText(order.getStatus().getStatusStringRes());
        }
        timeText.setText(order.getCreateTime());
        // String concatenation prints "null" for a missing name or phone.
        receiverText.setText(order.getReceiverName() + "  " + order.getReceiverPhone());
        addressText.setText(order.getReceiverAddress());
        totalText.setText(order.getTotalScore() + "河币");

        // The logistics row needs both a logistics object and a non-empty express number. The
        // object itself is not read; the click passes the order's company code and express number.
        if (logisticsInfo != null && !TextUtils.isEmpty(order.getExpressNo())) {
            logisticsLayout.setVisibility(View.VISIBLE);
            logisticsText.setText(order.getExpressNo());
            logisticsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLogisticsClick(order.getExpressCompanyCode(), order.getExpressNo());
                    }
                }
            });
        } else {
            logisticsLayout.setVisibility(View.GONE);
        }

        // Cleared first so a repeated call does not stack rows. This happens before the null
        // check, so an order with null goods shows an empty list.
        goodsLayout.removeAllViews();
        if (order.getGoods() == null) {
            return;
        }
        for (final UserExchangeOrderData.ExchangeGoods goods : order.getGoods()) {
            View item = View.inflate(activity, R.layout.item_exchange_detail_goods, null);
            ImageLoader.getInstance().displayImage(goods.getPictureUrl(), (ImageView) item.findViewById(R.id.exchange_detail_goods_pic));
            ((TextView) item.findViewById(R.id.exchange_detail_goods_name)).setText(goods.getName());
            ((TextView) item.findViewById(R.id.exchange_detail_goods_price)).setText(goods.getPrice() + "河币 x" + goods.getCount());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the goods id from the order row, not the list position.
                        listener.onGoodsClick(goods.getGoodsId());
                    }
                }
            });
            goodsLayout.addView(item);
        }
    }

    /**
     * Carries the two click targets out of the view.
     */
    public interface OrderDetailListener {
        void onLogisticsClick(String companyCode, String trackingNumber);

        void onGoodsClick(String goodsId);
    }
}
