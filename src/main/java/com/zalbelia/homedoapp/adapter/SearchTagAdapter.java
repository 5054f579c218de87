/*
 * Styles search tag chips by tag type. Each item's type picks a background drawable and a text
 * color, and its tag value becomes the chip text. Types 7 and 2, 1, 0, 10 and 11 each have their
 * own style, and every other type falls back to a blue-text default.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.TagList;

public class SearchTagAdapter extends CommonRecyclerAdapter<TagList> {

    public SearchTagAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, TagList item) {
        TextView flow_text = (TextView) holder.getView(R.id.flow_text);
        // The chain is checked in order, so each type matches exactly one branch; 7 and 2 share
        // the same style.
        if (item.getType() == 7 || item.getType() == 2) {
            flow_text.setBackgroundResource(R.drawable.vip_solid_bg);
            flow_text.setTextColor(context.getResources().getColor(R.color.NC18));
        } else if (item.getType() == 1) {
            flow_text.setBackground(context.getResources().getDrawable(R.drawable.find_goods_search_red_tag_bg));
            flow_text.setTextColor(context.getResources().getColor(R.color.white));
        } else if (item.getType() == 0) {
            flow_text.setBackground(context.getResources().getDrawable(R.drawable.find_goods_search_smb_tag_bg));
            flow_text.setTextColor(context.getResources().getColor(R.color.white));
        } else if (item.getType() == 10) {
            flow_text.setBackground(context.getResources().getDrawable(R.drawable.goods_list_item_activity_shape_orange));
            flow_text.setTextColor(Color.parseColor("#D87815"));
        } else if (item.getType() == 11) {
            flow_text.setBackground(context.getResources().getDrawable(R.drawable.goods_list_item_activity_shape_red));
            flow_text.setTextColor(Color.parseColor("#E52B2B"));
        } else {
            flow_text.setBackground(context.getResources().getDrawable(R.drawable.goods_list_item_activity_shape));
            flow_text.setTextColor(Color.parseColor("#2F7BFF"));
        }
        // A null or empty value sets empty text, so the chip text is always replaced.
        flow_text.setText(TextUtils.isEmpty(item.getTagValue()) ? "" : item.getTagValue());
    }
}
