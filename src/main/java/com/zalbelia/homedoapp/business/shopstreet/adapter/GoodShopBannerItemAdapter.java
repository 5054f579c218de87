/*
 * Binds one recommended-shop cell. It loads a background image with no placeholder, then a
 * foreground image with default_image as the fallback, sets the shop name as the title and
 * forwards clicks with the page-relative position.
 */
package com.zalbelia.homedoapp.business.shopstreet.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * @描述 优品推荐店铺 item
 */
public class GoodShopBannerItemAdapter extends CommonRecyclerAdapter<StreetIndexResult.GoodShopsItem> {
    public GoodShopBannerItemAdapter(Context context, int itemLayoutId) {
        // Created with no data. GoodShopBannerAdapter sets the page's list right after
        // construction.
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, StreetIndexResult.GoodShopsItem item) {
        // Null items skip binding, leaving the recycled holder's previous content and click
        // handler in place.
        if (item==null){
            return;
        }
        ImageView imageView = holder.getView(R.id.image_bg);
        // No placeholder is passed here, unlike the foreground image below.
        GlideLoadUtils.getInstance().glideLoad(context, item.getBackgroundUrl(), imageView);

        ImageView imageView1 = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getImageUrl(), imageView1, R.drawable.default_image);
        holder.setText(R.id.title,item.getName());


        holder.setItemClickListener(v -> {
            if (itemClickListener != null) {
                // GoodShopBannerAdapter turns this page-relative position into a whole-list index.
                itemClickListener.onItemClick(item, position);
            }
        });
    }
}
