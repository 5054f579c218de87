/*
 * Shows each brand string in a row and hands a tapped brand to the item click listener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;

public class RecommendBrandAdapter extends CommonRecyclerAdapter<String> {

    public RecommendBrandAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final String brand) {
        holder.setText(R.id.search_brand_tv, brand);
        // The tap reports only the brand string, not its position, and does nothing while no item
        // click listener is set.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(brand);
                }
            }
        });
    }
}
