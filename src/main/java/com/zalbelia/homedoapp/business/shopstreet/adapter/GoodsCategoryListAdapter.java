/*
 * Shows each shop of a category list as its logo alone, loaded through GlideLoadUtils with
 * default_image as the fallback. A click passes the shop and its adapter position to the inherited
 * itemClickListener.
 */
package com.zalbelia.homedoapp.business.shopstreet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * @描述 分类图片adapter
 */
public class GoodsCategoryListAdapter extends CommonRecyclerAdapter<StreetIndexResult.ShopList> {

    public GoodsCategoryListAdapter(Context context, int itemLayoutId) {
        // Created with no data, so items must be supplied later through setData.
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final StreetIndexResult.ShopList item) {
        ImageView imageView = holder.getView(R.id.image);
        // Only the logo is bound. No text is set, so the item layout needs only the image view.
        GlideLoadUtils.getInstance().glideLoad(context, item.getShopLogo(), imageView, R.drawable.default_image);
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Clicks are dropped until an itemClickListener has been set.
                    itemClickListener.onItemClick(item, position);
                }

            }
        });


    }
}
