/*
 * Shows the detail of one complaint: the order number, the goods it concerns with image, name and
 * price, the complaint time and the complaint text. The content layout is made visible only once
 * showDetail receives data.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.GoodsReDetailItemData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 投诉详情：订单号、投诉的商品、投诉时间和内容
 */
public class ComplaintDetailView {

    private Activity activity;
    private View contentLayout;
    private TextView orderText;
    private ImageView goodsImage;
    private TextView goodsNameText;
    private TextView goodsPriceText;
    private TextView dateText;
    private TextView contentText;

    public ComplaintDetailView(Activity activity, Window window) {
        this.activity = activity;
        contentLayout = window.findViewById(R.id.complaint_detail_content);
        orderText = (TextView) window.findViewById(R.id.complaint_detail_order_tv);
        goodsImage = (ImageView) window.findViewById(R.id.complaint_detail_goods_iv);
        goodsNameText = (TextView) window.findViewById(R.id.complaint_detail_goods_name_tv);
        goodsPriceText = (TextView) window.findViewById(R.id.complaint_detail_goods_price_tv);
        dateText = (TextView) window.findViewById(R.id.complaint_detail_date_tv);
        contentText = (TextView) window.findViewById(R.id.complaint_detail_content_tv);
    }

    public void showDetail(GoodsReDetailItemData data) {
        // Null data leaves the content layout as it was, which is hidden if nothing has been shown
        // yet.
        if (data == null) {
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        // The order number is formatted into a string resource. text() turns a null into an empty
        // string, because string formatting would otherwise print the word null.
        orderText.setText(activity.getString(R.string.user_page_complaint_order, text(data.getOrderNum())));
        GlideLoadUtils.getInstance().glideLoad(activity, data.getGoodsPicUrl(), goodsImage, R.drawable.default_image);
        goodsNameText.setText(data.getGoodsName());
        // Price, date and description are set as returned, with no null handling like the order
        // number gets.
        goodsPriceText.setText(data.getGoodsPrice());
        dateText.setText(data.getDate());
        contentText.setText(data.getQuestionDesc());
    }

    private String text(String value) {
        return value == null ? "" : value;
    }
}
