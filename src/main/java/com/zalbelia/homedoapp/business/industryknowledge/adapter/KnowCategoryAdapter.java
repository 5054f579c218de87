/*
 * Binds knowledge-base category items to a recycler list, showing each item's square image and its
 * name, and passing taps to the inherited item click listener. The adapter starts with no data.
 */
package com.zalbelia.homedoapp.business.industryknowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * @desc 知识库头部分类列表
 */
public class KnowCategoryAdapter extends CommonRecyclerAdapter<KnowCategoryResult.ItemList> {

    public KnowCategoryAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    @Override
    protected void bindItem( CommonViewHolder holder, final int position, final KnowCategoryResult.ItemList item) {
        if (item == null) {
            return;
        }
        ImageView imageView = holder.getView(R.id.image);
        // Falls back to the default image resource when the image cannot be loaded.
        GlideLoadUtils.getInstance().glideLoad(context, item.getSquareImgurl(), imageView, R.drawable.default_hot_big);

        // An empty name clears the title and hides it, so a recycled row never shows the previous
        // item's text.
        if (!TextUtils.isEmpty(item.getCategoryName())) {
            holder.setText(R.id.title, item.getCategoryName());
            holder.setViewVisibilityOrGoneStatus(R.id.title, true);
        } else {
            holder.setText(R.id.title, "");
            holder.setViewVisibilityOrGoneStatus(R.id.title, false);
        }
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加Item的点击事件
                if (itemClickListener != null) {
                    // Passes the bound item and its adapter position to the listener set on the
                    // base adapter.
                    itemClickListener.onItemClick(item, position);
                }
            }
        });

    }


}
