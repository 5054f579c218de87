/*
 * Renders provinces from the delivery-address data as a selectable list. The checked province gets
 * a white background, a visible marker and highlighted name color, and the others get a light
 * background, a hidden marker and dark text. Clicking a row passes its province to the inherited
 * item click listener.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;

public class ProvinceListAdapter extends CommonRecyclerAdapter<GetDeliveryAddressData.DataBean> {
    public ProvinceListAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GetDeliveryAddressData.DataBean item) {
        holder.setText(R.id.name, item.getName());

        // Every property is written in both branches, so a reused row carries no state from the
        // province it showed before.
        if (item.isChecked()) {
            holder.getItemView().setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.setViewVisibilityOrInvisibleStatus(R.id.unread, true);
            ((TextView)holder.getView(R.id.name)).setTextColor(Color.parseColor("#2F7BFF"));
        } else {
            holder.getItemView().setBackgroundColor(Color.parseColor("#F7F8F9"));
            holder.setViewVisibilityOrInvisibleStatus(R.id.unread, false);
            ((TextView)holder.getView(R.id.name)).setTextColor(Color.parseColor("#ff1e1f22"));
        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are dropped.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }
}
