/*
 * Binds today's activity entries as an image with a title and forwards taps, with the item and its
 * position, to the base adapter's item click listener.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 今日活动
 *
 */

public class HomeNewsAdapter extends CommonRecyclerAdapter<HomeData.NewTitleItem> {
	
	public HomeNewsAdapter(Context context, int layoutResId) {
		super(context, null, layoutResId);
	}
	
	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final HomeData.NewTitleItem item) {
		ImageView image = (ImageView) holder.getView(R.id.image);
		GlideLoadUtils.getInstance().glideLoad(context, item.getImgUrl(), image, R.drawable.default_hot_big);
		holder.setText(R.id.title, item.getTitle());
		holder.setItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so one set after binding still receives
				// taps; with none set, taps do nothing.
				if (itemClickListener != null) {
					itemClickListener.onItemClick(item, position);
				}
			}
		});
	}
	
}
