/*
 * Binds plain strings into list rows, writing each non-null string into the R.id.text view of the
 * row layout given at construction; a null entry leaves the row's text as it was.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;

public class GoodsDetailServiceAdapter extends CommonRecyclerAdapter<String> {

    public GoodsDetailServiceAdapter(Context context, int layoutResId) {
        // Passes null in place of an item list to the base constructor.
        super(context, null, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String bean) {
        if (bean == null) {
            return;
        }
        holder.setText(R.id.text, bean);
    }

}
