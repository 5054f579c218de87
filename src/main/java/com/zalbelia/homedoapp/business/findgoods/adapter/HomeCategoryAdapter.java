/*
 * Binds first-level category entries to a text label and an icon, and passes the tapped category
 * to the base adapter's item click listener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;

public class HomeCategoryAdapter extends CommonRecyclerAdapter<FindGoodsBean.DataBean.FirstCategoryList> {

    public HomeCategoryAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final FindGoodsBean.DataBean.FirstCategoryList item) {
        holder.setText(R.id.base_service_tv, item.getName());
        holder.setImageUrl(R.id.base_service_icon, item.getIcon());
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The itemClickListener field is inherited from the base adapter; while it is
                // unset, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }
}
