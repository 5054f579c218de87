/*
 * Binds each multi-price option from the product detail data into a recycled list row. The row
 * uses the same fields as the search-result variant but has no discount icon and no live
 * animation. An empty activity tag or description hides its view, and the description is shown
 * with its newlines stripped. Taps pass the item and its position to the base adapter's item
 * listener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultData;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BottomPopImgAdapter extends CommonRecyclerAdapter<FindGoodsIpprResultData.DataBean.ProductMultiCodeList> {

    public BottomPopImgAdapter(List<FindGoodsIpprResultData.DataBean.ProductMultiCodeList> list, Context context, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final FindGoodsIpprResultData.DataBean.ProductMultiCodeList s) {
        if (TextUtils.isEmpty(s.getActivityTextTag())) {
            holder.getView(R.id.more_price_activity_tag).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.more_price_activity_tag).setVisibility(View.VISIBLE);
            holder.setText(R.id.more_price_activity_tag, s.getActivityTextTag());
        }

        holder.setText(R.id.more_price, s.getPriceText());
        // Integer.parseInt throws on an empty or non-numeric minimum count. The parsed value goes
        // through getSalesCount, the unit is appended, and the result is formatted into
        // buy_min_num.
        holder.setText(R.id.more_price_num, String.format(context.getResources().getString(R.string.buy_min_num), FindGoodsUtils.getSalesCount(Integer.parseInt(s.getOrderMinCount())) + s.getUnit()));

        if (TextUtils.isEmpty(s.getDescText())) {
            holder.getView(R.id.activity_tips).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.activity_tips).setVisibility(View.VISIBLE);
            // Newlines are removed rather than replaced with spaces, so "A\nB" shows as "AB".
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(s.getDescText());
            holder.setText(R.id.activity_tips, m.replaceAll(""));
        }
        holder.setText(R.id.more_price_other, s.getHuoPinText());
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no item listener has been set, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(s, position);

                }
            }
        });
    }


}
