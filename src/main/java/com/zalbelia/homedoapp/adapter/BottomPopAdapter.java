/*
 * Shows each company type's name in a bottom pop-up list row and, on a row tap, hands the tapped
 * entry and its adapter position to the item listener inherited from CommonRecyclerAdapter.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;

import java.util.List;

/**
 * 底部弹框适配器
 */
public class BottomPopAdapter extends CommonRecyclerAdapter<CompanyTypeResult.DataBean> {

    public BottomPopAdapter(List<CompanyTypeResult.DataBean> function, Context context, int layoutResId) {
        super(context, function, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final CompanyTypeResult.DataBean data) {
        holder.setText(R.id.bottom_pop_item_tv, data.getName());
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, taps do nothing.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
