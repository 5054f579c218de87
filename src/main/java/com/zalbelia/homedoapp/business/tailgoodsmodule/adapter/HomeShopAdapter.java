/*
 * Fills shop rows in a list with a logo, name, shop type and a five-slot level display built from
 * new ImageViews on each bind. The level display is rebuilt inside the R.id.layout container. Only
 * the R.id.go_shop view forwards clicks, passing the shop and its bind-time position to
 * itemClickListener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeShopResult;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 首页店铺适配器
 */

public class HomeShopAdapter extends CommonRecyclerAdapter<HomeShopResult.DateBean> {

    public HomeShopAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);

    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final HomeShopResult.DateBean bean) {
        if (bean == null) {
            return;
        }

        CircleImageView imageView = (CircleImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, bean.getShopLogo(), imageView, R.drawable.tail_image_default);

        holder.setText(R.id.name, bean.getShopName());
        holder.setText(R.id.category, bean.getShopType());
        // The category view is set visible here whatever the shop type text is.
        holder.setViewVisibilityOrGoneStatus(R.id.category, true);

        // These one-dp margins are set on a new wrap-content params object, and the same
        // params object is then given to every star view.
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(context, 1);
        layoutParams.setMargins(margin, margin, margin, margin);

        // Rows are recycled, so the previous bind's stars are cleared before five new ones are
        // added; without this the container would grow by five views per bind.
        linearLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView imageView1 = new ImageView(context);
            imageView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView1.setLayoutParams(layoutParams);

            // Slots below the level get the filled icon and the rest get the empty one. Level 3
            // fills slots 0 to 2 and leaves 3 and 4 empty; a level of 5 or more fills all five,
            // and 0 or less fills none.
            if (i < bean.getLevel()) {
                imageView1.setImageDrawable(context.getResources().getDrawable(R.drawable.tail_shop_icon));
            } else {
                imageView1.setImageDrawable(context.getResources().getDrawable(R.drawable.home_shop_number_no));
            }

            linearLayout.addView(imageView1);
        }


        holder.setViewVisibilityOrGoneStatus(R.id.layout, true);

        // Clicks are taken from this button view, not from the whole row.
        holder.getView(R.id.go_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean, position);
                }
            }
        });
    }
}
