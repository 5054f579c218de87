/*
 * Binds each city entry of the delivery-address data to a row that shows its name, shows the image
 * view only for checked entries, and forwards row clicks to the inherited item click listener
 * along with the bound entry.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;

public class CityListAdapter extends CommonRecyclerAdapter<GetDeliveryAddressData.DataBean> {
    public CityListAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GetDeliveryAddressData.DataBean item) {
        holder.setText(R.id.name, item.getName());



        // Both branches set visibility, so a reused row never keeps the image state of the entry
        // it showed before.
        if (item.isChecked()){
            holder.getView(R.id.image).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.image).setVisibility(View.GONE);

        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives before any listener is registered is ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }
}
