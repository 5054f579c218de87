/*
 * Binds HistoryShopResult rows in a CommonRecyclerAdapter, loading the shop image through
 * GlideLoadUtils and setting the name and follow text. Taps are forwarded to the inherited item
 * click listener with the row's data and position.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.HistoryShopResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class HistoryShopAdapter extends CommonRecyclerAdapter<HistoryShopResult> {
    public HistoryShopAdapter(Context context, int layoutResId) {
        super(context, null,layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final HistoryShopResult data) {
        if (data == null) return;
        ImageView image = (ImageView) holder.getView(R.id.image);
        // default_image is the fallback drawable passed to the loader for this row.
        GlideLoadUtils.getInstance().glideLoad(context, data.getImage(), image, R.drawable.default_image);
        holder.setText(R.id.title, data.getName());
        holder.setText(R.id.follow_text, data.getFollow());
        // The inherited listener is read at click time, so one registered after binding still
        // receives taps.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
