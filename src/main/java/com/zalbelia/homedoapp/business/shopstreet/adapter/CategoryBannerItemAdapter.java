/*
 * Binds one category cell inside a banner page. It loads the icon through GlideLoadUtils with
 * default_image as the fallback and sets the name text. A click is forwarded to the inherited
 * itemClickListener with the cell's position within its page.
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
 * @描述 分类栏目轮播列表的item
 */
public class CategoryBannerItemAdapter extends CommonRecyclerAdapter<StreetIndexResult.FirstCategoryList> {

    public CategoryBannerItemAdapter(Context context, int itemLayoutId) {
        // Starts with no data. CategoryBannerAdapter supplies the page's list through setData
        // afterward.
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final StreetIndexResult.FirstCategoryList item) {
        // A null item skips binding, so the holder keeps whatever image, text and click handler it
        // last had.
        if (item==null){
            return;
        }
        ImageView imageView = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getIcon(), imageView, R.drawable.default_image);
        holder.setText(R.id.name,item.getName());
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position here is page-relative. CategoryBannerAdapter adds page*5 before
                // passing it on.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }

            }
        });
    }
}
