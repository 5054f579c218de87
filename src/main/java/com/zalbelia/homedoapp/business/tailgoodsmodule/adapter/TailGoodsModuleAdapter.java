/*
 * Binds CMS module entries into a recycler list, each row showing its second image URL, with a
 * fallback drawable, and its name. Taps go through a BanRecycleDealInterface listener and report
 * the entry and its position to itemClickListener when one is set.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.StockIndexCmsResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * Desciption:闲置好物-模块适配器
 *
 */
public class TailGoodsModuleAdapter extends CommonRecyclerAdapter<StockIndexCmsResult.ItemList>{

	/**
	 * Starts with no data; entries are supplied later through the base adapter.
	 */
	public TailGoodsModuleAdapter(Context context, int itemType) {
		super(context, null, itemType);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final StockIndexCmsResult.ItemList item) {
		if (item == null) {
			return;
		}

		ImageView imageView = (ImageView)holder.getView(R.id.image);
		GlideLoadUtils.getInstance().glideLoad(context,item.getImageUrlTwo(),imageView, R.drawable.tail_image_default);
		holder.setText(R.id.name,item.getName());

		holder.setItemClickListener(new BanRecycleDealInterface() {
			@Override
			public void banRecycleClick(View view) {
				if(itemClickListener != null) itemClickListener.onItemClick(item,position);
			}
		});


	}


}
