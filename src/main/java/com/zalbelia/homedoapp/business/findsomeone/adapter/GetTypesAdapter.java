/*
 * Renders type entries as a selectable list. The checked entry gets a white background, a visible
 * marker view and highlighted name text, and the others get a light background, a hidden marker
 * and dark text. Row clicks go to the inherited item click listener.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;

public class GetTypesAdapter extends CommonRecyclerAdapter<GetTypesBean.DataBean> {

    public GetTypesAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GetTypesBean.DataBean item) {
        holder.setText(R.id.name,  item.getName());

        // All three properties are set in both branches, so a reused row fully takes on the state
        // of its new entry.
        if (item.isCheck()){
            holder.getItemView().setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.setViewVisibilityOrInvisibleStatus(R.id.unread,true);
            ((TextView)holder.getView(R.id.name)).setTextColor(Color.parseColor("#2F7BFF"));
        }else{
            holder.getItemView().setBackgroundColor(Color.parseColor("#F7F8F9"));
            holder.setViewVisibilityOrInvisibleStatus(R.id.unread,false);
            ((TextView)holder.getView(R.id.name)).setTextColor(Color.parseColor("#ff1e1f22"));
        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is dropped.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }
}
