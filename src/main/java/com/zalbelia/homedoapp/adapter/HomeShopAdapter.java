/*
 * Binds the good-shop ranking list: each row shows a rank number, shop image, name and a five-icon
 * level meter, and forwards taps with the item and position to the base adapter's item click
 * listener. Rank numbers start at 4 for the first row.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 今日好店
 *
 */

public class HomeShopAdapter extends CommonRecyclerAdapter<HomeData.GoodShopsItems> {

	public HomeShopAdapter(Context context, int layoutResId) {
		super(context, null, layoutResId);
	}
	
	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final HomeData.GoodShopsItems item) {
		if (item == null) {
			return;
		}
		// The R.id.line view is hidden for the first row and shown for every other row.
		if (position == 0) {
			holder.setViewVisibilityOrGoneStatus(R.id.line, false);
		} else {
			holder.setViewVisibilityOrGoneStatus(R.id.line, true);
		}
		// The displayed number is position + 4: position 0 shows 4, position 2 shows 6.
		holder.setText(R.id.number, String.valueOf(position + 4));
		CircleImageView image = (CircleImageView) holder.getView(R.id.image);
		GlideLoadUtils.getInstance().glideLoad(context, item.getImageUrl(), image, R.drawable.default_image);

		holder.setText(R.id.name, item.getName());
		LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
		// One params object with 1dp margins on every side is built per bind and shared by all
		// five icons.
		LinearLayout.LayoutParams inLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int value = DensityUtil.dip2px(context, 1);
		inLayoutParams.setMargins(value, value, value, value);
		// Old icons are cleared first; otherwise each rebind of a recycled row would append five
		// more.
		layout.removeAllViews();
		int level = item.getLevel();
		// Always five icons, the first level of them using the yes drawable: level 3 gives three
		// yes and two no, level 0 or below gives none, level 5 or more fills all five.
		for (int j = 0; j < 5; j++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setLayoutParams(inLayoutParams);
			if (j < level) {
				imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.home_shop_number_yes));
			} else {
				imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.home_shop_number_no));
			}
			layout.addView(imageView);
		}
		holder.setViewVisibilityOrGoneStatus(R.id.layout, true);
		holder.setItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(item, position);
				}
			}
		});
	}
}
