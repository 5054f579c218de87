/*
 * Binds user-posted supply and wanted listings from search results into a recycler list. Each row
 * shows the first product picture, a red supply tag for type 1 or a differently styled wanted tag
 * for any other type, the title, the price or negotiable text, the quantity with its unit and the
 * creation time. A tap on the row goes to itemClickListener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * Desciption:闲置好物-搜索结果列表adapter
 *
 */
public class TailGoodsSearchListAdapter extends CommonRecyclerAdapter<UserReleaseSourceResult.Items> {

	public TailGoodsSearchListAdapter(Context context, int itemType) {
		super(context, null, itemType);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final UserReleaseSourceResult.Items item) {
		if (item == null) {
			return;
		}

		ImageView imageView = (ImageView)holder.getView(R.id.image);
		if (item.getProductPicList() != null && item.getProductPicList().size() >= 1) {//图片
			GlideLoadUtils.getInstance().glideLoad(context,item.getProductPicList().get(0),imageView, R.drawable.tail_image_default);
		} else {
			// Rows with no pictures still call the loader, with an empty URL and the default
			// drawable, instead of leaving the view untouched.
			GlideLoadUtils.getInstance().glideLoad(context,"",imageView, R.drawable.tail_image_default);
		}


		if (item.getType() == 1) {//发布类型，1是货源，其余为求购
			holder.setText(R.id.tag,"货源");
		} else {
			holder.setText(R.id.tag,"求购");
		}


		holder.setText(R.id.title,"            " + item.getProductName());//标题

		if (item.getAllowDisc() == 1) {//允许面议为1，面议
			holder.setText(R.id.price,"面议");
		} else {
			// The price is converted to its string form, formatted by Consent.num2thousand00 and
			// prefixed with the yuan sign.
			holder.setText(R.id.price,"¥"+ Consent.num2thousand00(String.valueOf(item.getPrice())));
		}

		// Quantity and unit are joined with no separator, e.g. stock 50 and unit "kg" read
		// "数量：50kg".
		holder.setText(R.id.number,"数量："+ item.getStockNum() +item.getStockUint());//货源数量
		holder.setText(R.id.time,item.getCreateTime());//发布时间

		TextView textView = (TextView) holder.getView(R.id.tag);
		// Text colour and background are set on both branches, so recycled rows switch correctly
		// between the supply and wanted styles.
		if (item.getType() == 1) {
			textView.setTextColor(Color.parseColor("#E82423"));
			textView.setBackground(context.getResources().getDrawable(R.drawable.source_goods_red_item_shape));
		}else {
			textView.setTextColor(Color.parseColor("#2177FF"));
			textView.setBackground(context.getResources().getDrawable(R.drawable.source_goods_green_item_shape));
		}
		holder.setViewVisibilityOrGoneStatus(R.id.tag,true);

		// The listener sits directly on the item view and reports only the item, not its position.
		holder.getItemView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(itemClickListener != null) itemClickListener.onItemClick(item);
			}
		});

	}


}
