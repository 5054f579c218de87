/*
 * Binds HeDouDetailBean rows in a CommonRecyclerAdapter: title, time and end-time text, an icon
 * shown only for consume-give-away entries, and a total whose colour follows its sign. The adapter
 * starts with no data because null is passed to the parent.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.HeDouDetailBean;

public class HeDouDetailAdapter extends CommonRecyclerAdapter<HeDouDetailBean>{

    public HeDouDetailAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final HeDouDetailBean data) {
        if (data == null) {
            return;
        }
        TextView tvTotlal = (TextView) holder.getView(R.id.total);
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.time, data.getTime());
        holder.setText(R.id.end_time, data.getEndTime());
        if (data.isConsumeGiveAwayZalbeLiaBean()) {
            holder.setViewVisibilityOrGoneStatus(R.id.icon, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.icon, false);
        }
        tvTotlal.setText(data.getTotlal());
        // A total containing "+", such as "+20", gets NC37 and every other total NC4; getTotlal
        // must not be null here.
        int color = data.getTotlal().contains("+") ? R.color.NC37 : R.color.NC4;
        // context is the field inherited from CommonRecyclerAdapter.
        tvTotlal.setTextColor(ContextCompat.getColor(context, color));
    }
}
