/*
 * Binds home product cards in a list: each row gets a rounded product image, a name, a price or a
 * 面议 label, and an optional flowing strip of tag chips. The view holder fixes the image to a
 * square sized from the screen width when it is created, and convert fills it on every bind. The
 * adapter's context is used both for Glide and, by cast, as an Activity, so it must be an
 * Activity. One spacing decoration is shared by all tag lists.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.decoration.FlowLayoutManager;
import com.zalbelia.homedoapp.adapter.decoration.SpaceItemDecoration;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.TagList;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商品列表适配器
 *
 */

public class HomeGoodTabAdapter extends BaseQuickAdapter<GoodsListResult.ProductInfoList, HomeGoodTabAdapter.HomeGoodsViewHolder> {
	int columnWidth = 0;
	/**
	 * Created once in the constructor and shared by every row's tag list; reusing the same
	 * instance lets convert remove it before adding it, so a recycled row never stacks spacing.
	 */
	private SpaceItemDecoration decoration;
	Context context;

	// 实例化对象传值
	public HomeGoodTabAdapter(@Nullable List data, Context context) {
		super(R.layout.mian_home_goods_item, data);
		this.context = context;
		decoration = new SpaceItemDecoration(DisplayUtil.dip2px(context, 2));
	}

	@Override
	protected void convert(HomeGoodsViewHolder helper, GoodsListResult.ProductInfoList item) {
		// Skips the image load when the host Activity is gone, since Glide rejects loads for a
		// destroyed Activity; the text fields below are still bound. The cast means a non-Activity
		// context throws ClassCastException here.
		if (!GlideLoadUtils.isDestroy((Activity) context)) {
			int radiu = DisplayUtil.dip2px(this.context, 4);
			// The default drawable is loaded with rounded corners as a thumbnail request, so a
			// cornered placeholder shows until the real image arrives; the same 4dp radius goes to
			// all four corners of both requests.
			RequestBuilder thumbnailBuilder = GlideLoadUtils.loadTransform(context,
					R.drawable.default_image,
					radiu,
					radiu,
					radiu,
					radiu);

			RequestOptions options = new RequestOptions().fitCenter();
			
			// Placeholder and error both use default_image, so an empty or failing URL still
			// leaves a picture in the cell.
			Glide.with(context)
					.load(item.getFileNameDefault())
					.placeholder(R.drawable.default_image)
					.error(R.drawable.default_image)
					.apply(options.transform(new CornerTransformImageUtil(
							radiu,
							radiu,
							radiu,
							radiu)))
					.thumbnail(thumbnailBuilder)
					.into(helper.image);
		}
		helper.name.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
		if (TextUtils.isEmpty(item.getGoodsPrice() + "")) {
			helper.price.setText("面议");
		} else {
			try {
				// Only a price above zero is shown with the ¥ sign; zero, negatives and text that
				// fails to parse all end on 面议. For example 0 gives 面议, while 12.5 gives ¥ plus
				// StringUtils.subZero of its text, with size 12 passed to
				// TextUtil.changMoneyTextSize.
				if (Double.valueOf(item.getGoodsPrice()) > 0) {
					helper.price.setText(TextUtil.changMoneyTextSize("¥" + StringUtils.subZero(item.getGoodsPrice() + ""), 12));
				} else {
					helper.price.setText("面议");
				}
			} catch (NumberFormatException e) {
				helper.price.setText("面议");
			}
		}

		if (item.getTagList() != null && !item.getTagList().isEmpty()) {
			// Tags with an empty value are dropped first, so a list holding only blank tags hides
			// the strip just as a null or empty list does.
			List<TagList> tags = new ArrayList<>();
			for (TagList tag : item.getTagList()) {
				if (!TextUtils.isEmpty(tag.getTagValue())) {
					tags.add(tag);
				}
			}
			if (tags.isEmpty()) {
				helper.labelList.setVisibility(View.GONE);
			} else {
				FlowLayoutManager layoutManager = new FlowLayoutManager(true);
				// Removing before adding keeps exactly one copy of the shared decoration on a
				// RecyclerView that is reused for another item.
				helper.labelList.removeItemDecoration(decoration);
				helper.labelList.addItemDecoration(decoration);
				helper.labelList.setLayoutManager(layoutManager);
				// A new flow layout manager and TagAdapter are made on every bind, so the tag list
				// never keeps items from the row it showed before recycling.
				TagAdapter mAdapter = new TagAdapter(tags, context);
				helper.labelList.setAdapter(mAdapter);
				helper.labelList.setVisibility(View.VISIBLE);
			}
		} else {
			helper.labelList.setVisibility(View.GONE);
		}

	}

	/**
	 * Non-static so it can read the adapter's context while sizing the image; holders are created
	 * only after the constructor has set that field.
	 */
	class HomeGoodsViewHolder extends BaseViewHolder {

		private ImageView image;
		private TextView name, price;
		private RecyclerView labelList;

		public HomeGoodsViewHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.image);
			// Two square images share the screen width after 80dp is taken off; on a 1080px screen
			// at density 3 that is (1080 - 240) / 2 = 420px per side, with 12dp margins on three
			// sides and 7dp below replacing the layout file's sizing.
			int imageSizeWH = (WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 80)) / 2;
			LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageSizeWH, imageSizeWH);
			imageLayoutParams.leftMargin = DensityUtil.dip2px(context, 12);
			imageLayoutParams.topMargin = DensityUtil.dip2px(context, 12);
			imageLayoutParams.rightMargin = DensityUtil.dip2px(context, 12);
			imageLayoutParams.bottomMargin = DensityUtil.dip2px(context, 7);
			image.setLayoutParams(imageLayoutParams);
			name = (TextView) view.findViewById(R.id.name);
			price = (TextView) view.findViewById(R.id.price);
			labelList = (RecyclerView) view.findViewById(R.id.label_list);
		}
	}
}
