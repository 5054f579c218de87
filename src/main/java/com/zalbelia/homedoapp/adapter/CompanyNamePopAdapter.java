/*
 * Shows each company name string in a pop-up list row and passes a tapped name, with its adapter
 * position, to the item listener.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;

import java.util.List;

public class CompanyNamePopAdapter extends CommonRecyclerAdapter<String> {

    private int mPosition;

    public CompanyNamePopAdapter(List<String> function, Context context, int layoutResId) {
        // The caller's list is kept as the adapter's data, so clearing or adding through the
        // adapter changes that list.
        super(context, function, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final String data) {
        holder.setText(R.id.company_name_pop_item_tv, data);
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }
}
