/*
 * Binds one group of group-buy product cards: each card gets a quarter-width layout, product
 * image, SKU count title, group price and a struck-through regular price. parentPosition records
 * which outer row this adapter belongs to, so the tracking rank stays distinct across rows. A tap
 * first reports a resource click event and then opens GoodsDetailActivity for the product.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class HomeHuopinItemAdapter extends CommonRecyclerAdapter<HomeData.HuoPinList> {

	/**
	 * Index of the outer row this adapter fills; combined with the item position when the click
	 * rank is built.
	 */
	private int parentPosition = 0;

	public HomeHuopinItemAdapter(Context context, int layoutResId, int position) {
		super(context, null, layoutResId);
		this.parentPosition = position;
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final HomeData.HuoPinList item) {
		ImageView image = (ImageView) holder.getView(R.id.image);
		ImageView pintuanImageBg = (ImageView) holder.getView(R.id.huopin_stroke_bg);
		RelativeLayout rlTop = (RelativeLayout) holder.getView(R.id.rl_top);
		TextView title = (TextView) holder.getView(R.id.title);
		TextView left_tv_price = (TextView) holder.getView(R.id.left_tv_price);
		TextView right_tv_price = (TextView) holder.getView(R.id.right_tv_price);

		// The item view uses this class's own quarter-width helper, which also adds 3dp side
		// padding, while the inner views use WindowSizeUtil's version with the same 32dp inset.
		setQuarterScreenWidth(context, holder.getItemView(), 32);
		WindowSizeUtil.setQuarterScreenWidth(context, rlTop, 32);
		WindowSizeUtil.setQuarterScreenWidth(context, pintuanImageBg, 32);
		WindowSizeUtil.setQuarterScreenWidth(context, image, 32);
		GlideLoadUtils.getInstance().glideLoad(context, item.getProductImageUrl(), image, R.drawable.default_image);

		// The SKU count is turned into a string and fed into the home_pintuan_count format
		// resource.
		title.setText(context.getString(R.string.home_pintuan_count, item.getTotalSKUCount() + ""));
		// Left price is the level price and right price the regular price; both get a ¥ prefix,
		// NumberUtil.getPriceWithoutZero formatting and size 8 spans.
		left_tv_price.setText(SpannableStringUtils.getGoodsPriceString(context,
				"¥" + NumberUtil.getPriceWithoutZero(context, item.getLevelPrice() + ""), 8));
		right_tv_price.setText(SpannableStringUtils.getGoodsPriceString(context,
				"¥" + NumberUtil.getPriceWithoutZero(context, item.getPrice() + ""), 8));
		// setFlags replaces the paint's whole flag set with the strike-through flag alone.
		right_tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		holder.setItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rank treats each parent row as holding four cards: parentPosition 2 and position
				// 1 give 2 * 4 + 1 = 9, so ranks run on from row to row. The event is sent before
				// the detail screen starts.
				CommonBuryingPoint.getInstance(context)
						.resourceClick(new ResourceClickBean.Builder()
								.setDesc("首页")
								.setType("其他")
								.setModule_name("移动端-今日必拼")
								.setRank(parentPosition * 4 + position)
								.setName(item.getProductName())
								.setContent_type("商品")
								.setItem_id(item.getProductId())
								.setItem_name(item.getProductName())
								.setPrice(item.getLevelPrice() + "")
								.setEvent_id(item.getPromotionId())
								.builder());
				// The detail screen receives the product id under the goodsId extra.
				Intent it2 = new Intent(context, GoodsDetailActivity.class);
				it2.putExtra("goodsId", item.getProductId());
				context.startActivity(it2);
			}
		});
	}

	/**
	 * Width is a quarter of the screen width less dpSize: 1080px at density 3 with 32dp gives
	 * (1080 - 96) / 4 = 246px by integer division. The view must already have layout params, since
	 * they are read and changed here, not created.
	 */
	public void setQuarterScreenWidth(Context context, View view, float dpSize) {
		int w = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, dpSize);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = w / 4;
		view.setLayoutParams(lp);
		view.setPadding(DimensUtils.dp2px(context, 3), 0, DimensUtils.dp2px(context, 3), 0);
	}

}
