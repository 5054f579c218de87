/*
 * Fills the header of the delivery-date screen for one product: its picture and name and, when one
 * is given, its earliest date formatted with the send_date_earliest string.
 */
package com.zalbelia.homedoapp.settle_accounts.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 选择发货日期页：显示所选商品的图片、名称和最早发货日期
 */
public class SendDatePresenter {

    private Context context;
    private Window window;

    public SendDatePresenter(Context context, Window window) {
        this.context = context;
        this.window = window;
    }

    public void bindProduct(OrderProductData product) {
        // A null product leaves the header untouched.
        if (product == null) {
            return;
        }
        // The views are looked up in the window on every call, so the window's content must be set
        // before bindProduct is called.
        ImageView picIv = (ImageView) window.findViewById(R.id.send_date_goods_pic);
        TextView nameTv = (TextView) window.findViewById(R.id.send_date_goods_name);
        TextView earliestTv = (TextView) window.findViewById(R.id.send_date_earliest);
        GlideLoadUtils.getInstance().glideLoad(context, product.getGoodsPicUrl(), picIv);
        nameTv.setText(product.getGoodsName());
        // When there is no earliest date, the text view keeps whatever text it already had.
        if (!TextUtils.isEmpty(product.getEarliest())) {
            earliestTv.setText(context.getString(R.string.send_date_earliest, product.getEarliest()));
        }
    }
}
