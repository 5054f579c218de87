/*
 * Lists the service providers registered for a need, shows an empty-state layout when there are
 * none, and reports a tapped provider to a Listener. Rows are drawn from the numbered value fields
 * of each PageItem. The click handler passes a different selection of those fields to the
 * Listener.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.RegisteredServiceData;

import java.util.List;

/**
 * 报名的服务方列表，点击一个服务方查看详情
 * 每项依次为：value2 服务方名称，value3 服务方用户id，value4 服务区域，value5 报价，
 * value7 报价方案，value9 报名时间，value10 履约金，value11 是否可确认中标（"1"为可以），value12 状态
 */
public class RegisteredView {

    public interface Listener {
        void onServiceSelected(String uid, String zone, String bidScheme, String quotationPrice, boolean isShowBid, String bond);
    }

    private Listener listener;
    private LinearLayout emptyLayout;
    private RecordItemAdapter<RegisteredServiceData.PageItem> adapter;

    public RegisteredView(Activity activity, Window window) {
        emptyLayout = (LinearLayout) window.findViewById(R.id.cps_empty_layout);
        // The row shows value2 as the title, value12 as the status, value7 as the content, value9
        // as the time and value5 as the amount.
        adapter = new RecordItemAdapter<RegisteredServiceData.PageItem>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, RegisteredServiceData.PageItem item) {
                holder.set(holder.title, item.getValue2());
                holder.set(holder.status, item.getValue12());
                holder.set(holder.content, item.getValue7());
                holder.set(holder.time, item.getValue9());
                holder.set(holder.amount, item.getValue5());
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback receives value3, value4, value7, value5, a flag and value10, in
                // that order.
                RegisteredServiceData.PageItem item = adapter.getItem(position);
                if (listener != null) {
                    // isShowBid is true only for the exact string "1" in value11, so null or any
                    // other value gives false.
                    listener.onServiceSelected(item.getValue3(), item.getValue4(), item.getValue7(), item.getValue5(),
                            "1".equals(item.getValue11()), item.getValue10());
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<RegisteredServiceData.PageItem> items) {
        adapter.setItems(items);
        // The empty layout follows the adapter count after the update, so an empty list shows it.
        emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
