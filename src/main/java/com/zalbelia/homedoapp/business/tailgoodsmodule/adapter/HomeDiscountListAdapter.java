/*
 * Shows discount items in a list: each row gets the item's title, a price label worked out from
 * the raw price string, and an image loaded through GlideLoadUtils with a default drawable. It
 * also gets a click handler that reports the item and its bind-time position to the base adapter's
 * itemClickListener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeDiscountResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StringUtils;

/**
 * 首页折扣适配器
 */

public class HomeDiscountListAdapter extends CommonRecyclerAdapter<HomeDiscountResult.DateBean> {

    public HomeDiscountListAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);

    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final HomeDiscountResult.DateBean bean) {
        if (bean == null) {
            return;
        }

        holder.setText(R.id.name, bean.getTitle());

        // An empty or null price shows the 面议 label instead of a number.
        if (TextUtils.isEmpty(bean.getPrice())) {
            holder.setText(R.id.price, "面议");
        } else {

            try {
                Double price = Double.valueOf(bean.getPrice());
                // Only a value that parses above zero is shown as a price, so "12.50" gets the ¥
                // prefix while "0" or "-3" fall back to 面议.
                if (price > 0) {
                    holder.setText(R.id.price, "¥" + StringUtils.subZero(bean.getPrice()));
                } else {
                    holder.setText(R.id.price, "面议");
                }
            } catch (NumberFormatException e) {
                // Text that does not parse as a number is still shown with the ¥ prefix rather
                // than as 面议.
                holder.setText(R.id.price, "¥" + StringUtils.subZero(bean.getPrice()));
            }
        }

        ImageView imageView = (ImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, bean.getDefaultImage(), imageView, R.drawable.tail_image_default);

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
