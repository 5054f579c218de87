/*
 * Shows payment application records as a plain, non-paged list through an anonymous
 * RecordItemAdapter. Each setData call hands the whole list to the adapter. There is no empty
 * state and no click handling.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.Window;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.ApplyFlowData;

import java.util.List;

/**
 * 付款申请记录列表
 */
public class RecordListView {

    private RecordItemAdapter<ApplyFlowData.PageListBean> adapter;

    public RecordListView(Activity activity, Window window) {
        // Each record fills the shared row fields: apply name as the title, status name, blank
        // content, creation time and apply amount.
        adapter = new RecordItemAdapter<ApplyFlowData.PageListBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, ApplyFlowData.PageListBean item) {
                holder.set(holder.title, item.getApplyName());
                holder.set(holder.status, item.getStatusName());
                holder.set(holder.content, "");
                holder.set(holder.time, item.getCreateTime());
                holder.set(holder.amount, item.getApplyAmount());
            }
        };
        ((ListView) window.findViewById(R.id.cps_list_view)).setAdapter(adapter);
    }

    public void setData(List<ApplyFlowData.PageListBean> records) {
        adapter.setItems(records);
    }
}
