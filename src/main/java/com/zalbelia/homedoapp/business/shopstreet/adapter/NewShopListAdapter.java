/*
 * Binds one newly recommended shop. It loads the image through GlideLoadUtils with default_image
 * as the fallback, sets the name as the title and passes clicks with the item's position to the
 * inherited itemClickListener.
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
 * @描述 新店推荐adapter
 */
public class NewShopListAdapter extends CommonRecyclerAdapter<StreetIndexResult.NewShopRecommendItem> {

    public NewShopListAdapter(Context context, int itemLayoutId) {
        // Created with no data, so items arrive later through setData.
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final StreetIndexResult.NewShopRecommendItem item) {
        // Null items skip binding, so a recycled holder keeps its previous image, title and click
        // handler.
        if (item==null){
            return;
        }
        ImageView imageView = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getImageUrl(), imageView, R.drawable.default_image);
        holder.setText(R.id.title,item.getName());
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Clicks are ignored until an itemClickListener has been set.
                    itemClickListener.onItemClick(item, position);
                }

            }
        });


    }
}
