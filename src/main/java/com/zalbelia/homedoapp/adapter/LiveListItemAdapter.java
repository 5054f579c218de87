/*
 * Binds one live-stream product per row, showing its image. On click it opens a product page
 * chosen from the product type and an app setting, then tells the base class's item listener.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class LiveListItemAdapter extends CommonRecyclerAdapter<LiveSearchBean.DataBean.ListBean.ProductRespsBean> {
    public LiveListItemAdapter(Context context, int layoutResId) {
        super(context,null, layoutResId);
    }

    /**
     * Each bind sets a new click listener that captures this row's product, so a recycled view
     * opens the product it is currently showing.
     */
    @Override
    protected void bindItem(CommonViewHolder viewHolder, int i, LiveSearchBean.DataBean.ListBean.ProductRespsBean product) {
        ImageView live_goods_img = (ImageView) viewHolder.getView(R.id.live_goods_img);
        GlideLoadUtils.getInstance().glideLoad(context, product.getProductImg(),live_goods_img, R.drawable.default_image);
        viewHolder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three routes. Type 1 goes to the native detail screen with the id as a
                // string. Otherwise the HttpConfig flag picks the other native screen, or else a
                // web page whose address is URL_SHOP_GOODS_DETAIL followed by the id; for example,
                // id 42 appends "42".
                if (product.getType() == 1) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", String.valueOf(product.getProductId()));
                    context.startActivity(intent);
                } else if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                    GoodsAllDetailActivity.ToGoodsLianYinActivity(context, product.getProductId() + "", "");
                } else {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("hide.title", true);
                    intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + product.getProductId());
                    context.startActivity(intent);
                }
                // Runs after navigation has started, and only when a listener has been set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(product);
                }
            }
        });
    }
}
