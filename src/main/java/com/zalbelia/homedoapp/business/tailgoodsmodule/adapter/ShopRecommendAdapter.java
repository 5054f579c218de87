/*
 * Shows recommended shop items in a list, loading each item's default image with a fallback
 * drawable and setting its title and a price label. Row clicks forward the item and its bind-time
 * position to itemClickListener. It takes the same discount item type as the home discount list
 * but formats prices through Consent.num2thousand00.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeDiscountResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 商铺推荐适配器
 */

public class ShopRecommendAdapter extends CommonRecyclerAdapter<HomeDiscountResult.DateBean> {

    public ShopRecommendAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);

    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final HomeDiscountResult.DateBean bean) {
        if (bean == null) {
            return;
        }

        ImageView imageView = (ImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, bean.getDefaultImage(), imageView, R.drawable.tail_image_default);

        holder.setText(R.id.name, bean.getTitle());

        // A null or empty price, or one that parses to zero or less, shows 面议, so "0" gives 面议 and
        // "2500" gives ¥ plus the formatted value.
        if (TextUtils.isEmpty(bean.getPrice())) {
            holder.setText(R.id.price, "面议");
        } else {

            try {
                Double price = Double.valueOf(bean.getPrice());
                if (price > 0) {
                    holder.setText(R.id.price, "¥" + Consent.num2thousand00(bean.getPrice()));
                } else {
                    holder.setText(R.id.price, "面议");
                }
            } catch (NumberFormatException e) {
                // Unparseable text is still passed to the formatter with a ¥ prefix.
                holder.setText(R.id.price, "¥" + Consent.num2thousand00(bean.getPrice()));
            }
        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean, position);
                }
            }
        });
    }
}
