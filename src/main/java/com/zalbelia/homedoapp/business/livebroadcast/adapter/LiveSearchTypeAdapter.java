/*
 * Shows live search categories as a list of names, each passed through DateTools.filterString
 * before display. Taps are reported to the inherited itemClickListener with the tapped bean and
 * its position.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchTypeUtilsBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;

import java.util.List;

public class LiveSearchTypeAdapter extends CommonRecyclerAdapter<LiveSearchTypeUtilsBean> {

    public LiveSearchTypeAdapter(Context context, List<LiveSearchTypeUtilsBean> mData, int resid) {
        super(context, mData, resid);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final LiveSearchTypeUtilsBean liveColumnBean) {
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        textView.setText(DateTools.filterString(liveColumnBean.getName()));
        // The position is read at click time from the holder's layout position rather than the
        // bound position, so it reflects any moves since binding.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(liveColumnBean,holder.getLayoutPosition());
                }
            }
        });
    }

}
