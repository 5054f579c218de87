/*
 * Lists gift items using BaseQuickAdapter with a fixed layout. Each row shows an image through
 * GlideLoadUtils (with a default placeholder), a title and a quantity line that is hidden when the
 * quantity is zero. Tapping a row whose gift id is non-empty opens that item's detail page. The
 * HttpConfig flag, read at tap time, decides whether the native activity or a web page opens.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class ZpAdapter extends BaseQuickAdapter<SImpleDetailBean.DataBean.ItemGiftsBean, ZpAdapter.ZpViewHolder> {

    Context context;

    /**
     * The list may be null. The context is kept for resources, image loading and starting
     * activities.
     */
    public ZpAdapter(@Nullable List<SImpleDetailBean.DataBean.ItemGiftsBean> data, Context context) {
        super(R.layout.view_item_form_child_goods_maizeng, data);
        this.context = context;
    }

    @Override
    protected void convert(ZpAdapter.ZpViewHolder viewHolder, SImpleDetailBean.DataBean.ItemGiftsBean promotion) {
        GlideLoadUtils.getInstance().glideLoad(context, promotion.getItemDefaultImage(), viewHolder.goods_img, R.drawable.default_image);
        viewHolder.titleTv.setText(promotion.getTitle());
        // The quantity is turned into a string and put into this format resource. For example, a
        // gift count of 3 is passed as "3".
        String f_salesNum = context.getResources().getString(R.string.goods_re_or_back_sells_num);
        // A zero count hides the quantity label. Any other count, including a negative one, shows
        // it.
        if (promotion.getGiftNum() != 0) {
            viewHolder.goodsNum.setText(String.format(f_salesNum, promotion.getGiftNum() + ""));
            viewHolder.goodsNum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.goodsNum.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(v -> {
            // An empty or null gift id makes the tap do nothing. Navigation itself uses the item
            // id, not the gift id.
            if (!TextUtils.isEmpty(promotion.getGiftId())) {
                // When the native-page flag is true, GoodsAllDetailActivity opens with the item id
                // and an empty second argument. Otherwise the page opens in a web view.
                if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                    GoodsAllDetailActivity.ToGoodsLianYinActivity(context, promotion.getItemId() + "", "");
                } else {
                    // The item id is appended directly to the shop goods-detail URL.
                    String viewItemUrl = ConstUrl.URL_SHOP_GOODS_DETAIL + promotion.getItemId();
                    BrowserWebViewActivity.toWebviewActivity(context, viewItemUrl, true);
                }
            }
        });
    }

    /**
     * Looks up the row's views by id once per holder. Binding uses the image, title and quantity
     * views.
     */
    class ZpViewHolder extends BaseViewHolder {
        private ImageView goods_img;
        private TextView titleTv, subNameTv,goodsNum;

        public ZpViewHolder(View itemView) {
            super(itemView);
            goods_img = (ImageView) itemView.findViewById(R.id.goods_url);
            subNameTv = (TextView) itemView.findViewById(R.id.goods_desc);
            titleTv = (TextView) itemView.findViewById(R.id.goods_name);
            goodsNum= (TextView) itemView.findViewById(R.id.goods_num);

        }
    }
}
