/*
 * Shows log entries grouped by date. Each outer row displays a date and builds its own nested
 * vertical list of that date's entries, each with content, an amount, a time, a running total and
 * a remark.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.TrafficVolumeBean;
import com.zalbelia.homedoapp.utils.StringUtils;

public class CertificationListAdapter extends CommonRecyclerAdapter<TrafficVolumeBean.DataBean> {

    public CertificationListAdapter(Context context, int itemLayoutId) {
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int index, TrafficVolumeBean.DataBean item) {
        holder.setText(R.id.time, item.getLogDate());
        // Every bind creates a fresh layout manager and inner adapter for the row's nested list,
        // so nothing from a recycled row's list carries over.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView listView = holder.getView(R.id.list_view);
        listView.setLayoutManager(layoutManager);
        CommonRecyclerAdapter adapter = new ItemAdapter(context, R.layout.business_quota_list_item_list);
        adapter.setData(item.getAppUserProviderAccountLogV1RespList());
        listView.setAdapter(adapter);
    }

    private class ItemAdapter extends CommonRecyclerAdapter<TrafficVolumeBean.ItemList> {
        public ItemAdapter(Context context, int itemLayoutId) {
            super(context, null, itemLayoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int index, TrafficVolumeBean.ItemList item) {
            holder.setText(R.id.content, item.getContent());
            boolean isObverse = item.isObverse();
            // Positive entries get a leading "+"; the others show the formatted amount with no
            // sign added.
            if (isObverse) {
                holder.setText(R.id.price, "+" + StringUtils.subZeroAndDot(item.getTradeAmount()));
            } else {
                holder.setText(R.id.price, String.valueOf(StringUtils.subZeroAndDot(item.getTradeAmount())));
            }
            holder.setText(R.id.time, item.getLogTime());
            // The running total is shown after the label "累计：".
            holder.setText(R.id.total_price, "累计：" + StringUtils.subZeroAndDot((item.getTradedBalance())));
            TextView thaw_date_tv = holder.getView(R.id.task_state_tv);
            thaw_date_tv.setText(item.getLogRemark());
        }
    }
}
