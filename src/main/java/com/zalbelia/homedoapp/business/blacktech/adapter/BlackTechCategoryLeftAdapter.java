/*
 * Binds one left-column category entry per row: the name, plus a highlighted look and a visible
 * line marker when the item reports itself selected, or a plain grey look otherwise. Row taps go
 * to the base class's itemClickListener with the item and its position. Nothing here changes the
 * selected flag, so whoever owns the listener must update it and rebind.
 */
package com.zalbelia.homedoapp.business.blacktech.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagResult;

public class BlackTechCategoryLeftAdapter extends CommonRecyclerAdapter<CategoryByTagResult.Items> {
    public BlackTechCategoryLeftAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, CategoryByTagResult.Items data) {
        if (data == null) {
            return;
        }
        TextView name = (TextView) holder.getView(R.id.name);
        // A null or empty name is mapped to an empty string before it is set.
        name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        // Both branches set every styled property, so a recycled row never mixes selected and
        // unselected styling.
        if (data.isSelected()) {
            name.setTextColor(Color.parseColor("#2F7BFF"));
            name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            name.getPaint().setFakeBoldText(true);
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            name.setTextColor(Color.parseColor("#2F3243"));
            name.setBackgroundColor(Color.parseColor("#F6F6F6"));
            name.getPaint().setFakeBoldText(false);
            holder.getView(R.id.line).setVisibility(View.INVISIBLE);
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
