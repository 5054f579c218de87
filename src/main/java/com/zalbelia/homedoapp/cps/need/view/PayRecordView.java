/*
 * Shows a non-paged list of payment records through an anonymous RecordItemAdapter and shows or
 * hides an empty-state layout after each update.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.PayRecordsData;

import java.util.List;

/**
 * 支付记录列表
 */
public class PayRecordView {

    private LinearLayout emptyLayout;
    private RecordItemAdapter<PayRecordsData.RecordBean> adapter;

    public PayRecordView(Activity activity, Window window) {
        emptyLayout = (LinearLayout) window.findViewById(R.id.cps_empty_layout);
        // Maps each record onto the shared row fields: pay type name as the title, pay mode name
        // as the status, blank content, then pay time and amount.
        adapter = new RecordItemAdapter<PayRecordsData.RecordBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, PayRecordsData.RecordBean item) {
                holder.set(holder.title, item.getPayTypeName());
                holder.set(holder.status, item.getPayModeName());
                holder.set(holder.content, "");
                holder.set(holder.time, item.getPayTime());
                holder.set(holder.amount, item.getAmount());
            }
        };
        ((ListView) window.findViewById(R.id.cps_list_view)).setAdapter(adapter);
    }

    public void setRecords(List<PayRecordsData.RecordBean> records) {
        adapter.setItems(records);
        // Visibility follows the adapter count after setItems rather than the argument, so it
        // reflects whatever the adapter now holds. For example, an empty list shows the empty
        // layout and hides it again once a record arrives.
        emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
