/*
 * Binds one goods row per AboutReturnDetailResult.Items: thumbnail, title, price, count, status,
 * spec text and a selection icon. Each text falls back to empty when its field is empty. The
 * icon's look and visibility come from the item's edit, returnable and checked flags. A row tap is
 * forwarded with its data and position to the base class's itemClickListener.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.AboutReturnDetailResult;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.weight.ExspandTextView;

/**
 * 售后发起页面选择商品展示Adapter
 */

public class AfterSalesChooseGoodsAdapter extends CommonRecyclerAdapter<AboutReturnDetailResult.Items> {

    /**
     * Passes null as the starting list to the base class along with the row layout.
     */
    public AfterSalesChooseGoodsAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final AboutReturnDetailResult.Items data) {

        // A null item leaves the row untouched.
        if (data == null) return;
        ImageView chooseImage = (ImageView) holder.getView(R.id.choose_image);
        ImageView image = (ImageView) holder.getView(R.id.image);
        // The small image is preferred and the tiny one is the fallback; with no image_default the
        // ImageView keeps whatever it showed before.
        if (data.getImage_default() != null) {
            if (!TextUtils.isEmpty(data.getImage_default().getSmallImg())) {
                GlideLoadUtils.getInstance().glideLoad(context, data.getImage_default().getSmallImg(), image, R.drawable.default_image);
            } else {
                GlideLoadUtils.getInstance().glideLoad(context, data.getImage_default().getTinyImg(), image, R.drawable.default_image);
            }
        }
        holder.setText(R.id.name, TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        if (TextUtils.isEmpty(data.getMarketPrice())) {
            holder.setText(R.id.price, "");
        } else {
            try {
                // The price is parsed to a Double and turned back into text before formatting, so
                // "12" reaches num2thousand00 as "12.0". Text that cannot be parsed throws
                // NumberFormatException and leaves the price blank.
                holder.setText(R.id.price, "¥ " + Consent.num2thousand00(String.valueOf(Double.valueOf(data.getMarketPrice()))));
            } catch (NumberFormatException e) {
                holder.setText(R.id.price, "");
            }
        }
        // Prefixes the count with "x", e.g. "2" shows as "x2".
        holder.setText(R.id.count, TextUtils.isEmpty(data.getCount()) ? "" : "x" + data.getCount());
        // An empty status clears the text and hides the status view; a non-empty one sets and
        // shows it.
        if (TextUtils.isEmpty(data.getStatus())) {
            holder.setText(R.id.status, "");
            holder.setViewVisibilityOrInvisibleStatus(R.id.status, false);
        } else {
            holder.setText(R.id.status, data.getStatus());
            holder.setViewVisibilityOrInvisibleStatus(R.id.status, true);
        }
        ExspandTextView attributeTextView = (ExspandTextView) holder.getView(R.id.layout_order_goods_attribute);


        // Null or empty spec text hides the attribute view; otherwise it is shown with that
        // content.
        if (data.getSpecInfo() == null || TextUtils.isEmpty(data.getSpecInfo())) {
            attributeTextView.setVisibility(View.GONE);
        } else {
            attributeTextView.setVisibility(View.VISIBLE);
            attributeTextView.setContent(data.getSpecInfo());
        }

        // In edit mode a non-returnable item gets the unchecked icon and is hidden, and a
        // returnable one shows checked or unchecked from isCheck. Outside edit mode the icon is
        // reset to unchecked and hidden.
        if (data.isEdit()) {
            if (!data.isReturnGoods()) {
                chooseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.news_choose_no));
                holder.setViewVisibilityOrInvisibleStatus(R.id.choose_image, false);
            } else {
                if (data.isCheck()) {
                    chooseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.news_choose_ok));
                } else {
                    chooseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.news_choose_no));
                }
                holder.setViewVisibilityOrGoneStatus(R.id.choose_image, true);
            }
        } else {
            chooseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.news_choose_no));
            holder.setViewVisibilityOrGoneStatus(R.id.choose_image, false);
        }

        // The row click does nothing until the base class's itemClickListener is set.
        holder.setItemClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(data, position);
            }
        });
    }

}
