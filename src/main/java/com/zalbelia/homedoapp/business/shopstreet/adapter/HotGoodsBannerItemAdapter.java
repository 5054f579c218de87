/*
 * Binds one best-selling goods cell with its image, shop name, title, optional activity tag and
 * price. Clicks are forwarded with the page-relative position.
 */
package com.zalbelia.homedoapp.business.shopstreet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * @描述 明星爆款列表中 商品item
 */
public class HotGoodsBannerItemAdapter extends CommonRecyclerAdapter<StreetIndexResult.HotSaleItem> {
    public HotGoodsBannerItemAdapter(Context context, int itemLayoutId) {
        // Starts with no data. HotGoodsBannerAdapter sets each page's list after construction.
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, StreetIndexResult.HotSaleItem item) {
        // A null item skips binding, so the recycled holder keeps its old text, image and click
        // handler.
        if (item==null){
            return;
        }
        ImageView imageView = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getDefaultImage(), imageView, R.drawable.default_image);
        holder.setText(R.id.shop_name,item.getShopName());
        // Without a tag the tag view is gone and the title shows as is. With a tag, the title is
        // padded with leading spaces so the tag view can sit over the start of the title.
        if (TextUtils.isEmpty(item.getActivityTag())) {
            holder.setText(R.id.name,item.getTitle());
            holder.setViewVisibilityOrGoneStatus(R.id.activity_tag, false);
        } else {
            // 标题前留出空白，给活动标签腾出位置
            holder.setText(R.id.name,"           "+item.getTitle());
            holder.setText(R.id.activity_tag,item.getActivityTag());
            holder.setViewVisibilityOrGoneStatus(R.id.activity_tag, true);
        }
        // The price is appended as returned after a U+00A5 currency sign, so "39.9" shows as
        // ¥39.9.
        holder.setText(R.id.price,"\u00A5"+item.getPrice());
        holder.setItemClickListener(v -> {
            if (itemClickListener != null) {
                // HotGoodsBannerAdapter adds page*3 to this in-page position.
                itemClickListener.onItemClick(item, position);
            }
        });
    }
}
