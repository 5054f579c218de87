/*
 * Lists payment applications in a paged, pull-to-refresh list and reports refresh, load-more and
 * item taps to its Listener. It is the PageListener of its own PagedListHolder, so the holder
 * calls onRefresh and onLoadMore here, and those forward to the Listener. The owner then fetches
 * data and passes it back with setData for a first page or addData for later pages, each with the
 * page size it requested.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.net.need.payment.PaymentListResponse;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 付款申请清单：下拉刷新、上拉加载，点击一条查看付款申请详情
 */
public class PaymentListView implements PagedListHolder.PageListener {

    public interface Listener {
        /**
         * 下拉刷新
         */
        void findTitleViews();

        void onLoadMore();

        void onItemClick(String applyfeeId);
    }

    private Listener listener;
    private PagedListHolder<PaymentListResponse.ListBean> listHolder;

    public PaymentListView(Activity activity, Window window) {
        // Declared final so the item click handler can look up the tapped bean by position.
        final RecordItemAdapter<PaymentListResponse.ListBean> adapter = new RecordItemAdapter<PaymentListResponse.ListBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, PaymentListResponse.ListBean item) {
                holder.set(holder.title, item.getApplyName());
                holder.set(holder.status, item.getStatusName());
                holder.set(holder.content, "");
                holder.set(holder.time, item.getCreateTime());
                holder.set(holder.amount, item.getApplyAmount());
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listHolder = new PagedListHolder<PaymentListResponse.ListBean>(activity,
                (BGARefreshLayout) window.findViewById(R.id.cps_refresh_layout), listView, adapter, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The row position maps straight to the adapter item, and only its id reaches
                    // the listener. The item is read only after a listener is known to exist.
                    listener.onItemClick(adapter.getItem(position).getId());
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<PaymentListResponse.ListBean> list, int pageSize) {
        // pageSize decides whether load-more stays enabled: a page shorter than pageSize stops
        // further loads until the next setData.
        listHolder.setItems(list, pageSize);
    }

    public void addData(List<PaymentListResponse.ListBean> list, int pageSize) {
        // Appends rather than replaces. hasMore is judged from this page alone, not from the total
        // shown.
        listHolder.appendItems(list, pageSize);
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            // A pull-down refresh is forwarded as findTitleViews.
            listener.findTitleViews();
        }
    }

    @Override
    public void onLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
