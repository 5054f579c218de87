/*
 * Shows the paged list of recommended service providers. PagedListHolder manages the refresh
 * layout, the list and the adapter, and calls back onRefresh and onLoadMore here. These are
 * forwarded to this class's Listener, which loads data and returns it through setItems or
 * appendItems. Tapping a row opens the provider detail screen with that provider's user id.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.home_page.RecommendServiceDetailActivity;
import com.zalbelia.homedoapp.cps.home_page.bean.RecommendServiceData;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.view.PagedListHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 推荐服务方列表：下拉刷新、上拉加载，点击进入服务方详情
 */
public class ServiceView implements PagedListHolder.PageListener {

    /**
     * Implemented by the host that loads pages of providers; it is called only through the
     * holder's paging callbacks.
     */
    public interface Listener {
        void onRefresh();

        void onLoadMore();
    }

    private Activity activity;
    /**
     * Null until setListener; paging requests before then are dropped.
     */
    private Listener listener;
    private PagedListHolder<RecommendServiceData.PageListBean> listHolder;

    public ServiceView(Activity activity, Window window) {
        this.activity = activity;
        // Maps a provider row onto the shared row layout: the name as the title, the skills as the
        // content, the zone in the time slot, and an empty amount.
        final RecordItemAdapter<RecommendServiceData.PageListBean> adapter = new RecordItemAdapter<RecommendServiceData.PageListBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, RecommendServiceData.PageListBean item) {
                holder.set(holder.title, item.getUserName());
                // Only the exact code "20" shows the verified label; any other value, null
                // included, leaves the status empty.
                holder.set(holder.status, "20".equals(item.getIsRealNameAuth()) ? "已实名认证" : "");
                holder.set(holder.content, item.getJobDescription());
                holder.set(holder.time, item.getZone());
                holder.set(holder.amount, "");
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listHolder = new PagedListHolder<RecommendServiceData.PageListBean>(activity,
                (BGARefreshLayout) window.findViewById(R.id.cps_refresh_layout), listView, adapter, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ServiceView.this.activity, RecommendServiceDetailActivity.class);
                // Sends the tapped row's user id as the "uid" extra.
                intent.putExtra("uid", adapter.getItem(position).getUserId());
                ServiceView.this.activity.startActivity(intent);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<RecommendServiceData.PageListBean> items, int pageSize) {
        // Passes the rows and page size to the holder unchanged.
        listHolder.setItems(items, pageSize);
    }

    public void appendItems(List<RecommendServiceData.PageListBean> items, int pageSize) {
        // Same forwarding, through the holder's append path for later pages.
        listHolder.appendItems(items, pageSize);
    }

    public void stopLoading() {
        listHolder.stopLoading();
    }

    @Override
    public void onRefresh() {
        // Forwarded only when a listener is set; otherwise nothing answers the refresh.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
