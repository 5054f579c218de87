/*
 * Binds one shop per row: its logo, name, category, a five-icon level strip and a button that
 * hands the shop to the inherited item click listener. All drawing happens in bindItem, which
 * rebuilds the level strip from nothing on every bind so that a recycled row never keeps icons
 * from an earlier shop.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class TailGoodsShopAdapter extends CommonRecyclerAdapter<ShopList> {

    public TailGoodsShopAdapter(Context context, int mLayoutResId) {
        super(context, null, mLayoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder mHolder, int position, final ShopList item) {
        if (item == null)
            return;

        CircleImageView image = (CircleImageView) mHolder.getView(R.id.image);
        // The logo loads through the shared Glide helper, with tail_image_default passed as the
        // fallback drawable.
        GlideLoadUtils.getInstance().glideLoad(context, item.getShopLogo(), image, R.drawable.tail_image_default);

        mHolder.setText(R.id.name, item.getShopName());

        mHolder.setText(R.id.category, item.getShopTypeName());
        mHolder.setViewVisibilityOrGoneStatus(R.id.category, true);

        LinearLayout starLayout = (LinearLayout) mHolder.getView(R.id.layout);

        // The container's own LayoutParams object is reused for every star, so the 1dp margin set
        // here lands on all four sides of each icon.
        LinearLayout.LayoutParams starParam = (LinearLayout.LayoutParams) starLayout.getLayoutParams();
        int topAndBottom = DensityUtil.dip2px(context, 1);
        starParam.setMargins(topAndBottom, topAndBottom, topAndBottom, topAndBottom);

        // Rows are recycled, so old stars must be cleared first; without this each rebind would
        // append five more icons.
        starLayout.removeAllViews();

        for (int i = 0; i < 5; i++) {
            // 星级
            ImageView subImgView = new ImageView(context);
            subImgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            subImgView.setLayoutParams(starParam);

            // Filled icons mark the level. A level of 3 gives three filled icons and then two
            // empty ones; a level of 5 or more fills all five, and 0 or less leaves all five
            // empty.
            if (i < item.getShopLevel()) {
                subImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.tail_shop_icon));
            } else {
                subImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.home_shop_number_no));
            }

            starLayout.addView(subImgView);
        }

        mHolder.setViewVisibilityOrGoneStatus(R.id.layout, true);

        mHolder.getView(R.id.go_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set on the base adapter, taps on the button do nothing.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item);
            }
        });
    }
}
