/*
 * Binds home-page feature entries: each icon is loaded with Glide, the title is set, and a tap on
 * the row is forwarded to the shared item listener with the entry and its index.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;

/**
 * 首页功能入口（图标和名称），点击回调入口和位置
 */
public class FeaturesListAdapter extends CommonRecyclerAdapter<HomeData.FourPlateList> {

    public FeaturesListAdapter(Context context, int layoutResId) {
        // Passes null as the initial list to the base class.
        super(context, null, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final HomeData.FourPlateList data) {
        Glide.with(context).load(data.getImgUrl()).into((ImageView) holder.getView(R.id.vw_features_icon));
        holder.setText(R.id.vw_features_title, data.getTitle());
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped silently when no listener has been set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
