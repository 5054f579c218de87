/*
 * Shows the paged list of cooperation projects. PagedListHolder owns the refresh layout, the list
 * view and the adapter, and calls back onRefresh and onLoadMore here. This class forwards those
 * calls to its own Listener, which fetches data and returns it through setItems or appendItems.
 * stopLoading is passed on to the holder. Tapping a row opens the needs-detail screen for that
 * project's id.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.home_page.bean.CooperationProjectData;
import com.zalbelia.homedoapp.cps.need.NeedsDetailActivity;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.view.PagedListHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 合作项目列表：下拉刷新、上拉加载，点击进入需求详情
 */
public class ProjectView implements PagedListHolder.PageListener {

    /**
     * Implemented by the host that loads pages; its calls come only through the holder's paging
     * callbacks below.
     */
    public interface Listener {
        void onRefresh();

        void onLoadMore();
    }

    private Activity activity;
    /**
     * Null until setListener; refresh and load-more requests that arrive before then are dropped.
     */
    private Listener listener;
    private PagedListHolder<CooperationProjectData.PageListBean> listHolder;

    public ProjectView(Activity activity, Window window) {
        this.activity = activity;
        // Final so the click handler can read rows from it; each project's name, status, address,
        // create time and amount fill the five row slots.
        final RecordItemAdapter<CooperationProjectData.PageListBean> adapter = new RecordItemAdapter<CooperationProjectData.PageListBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, CooperationProjectData.PageListBean item) {
                holder.set(holder.title, item.getName());
                holder.set(holder.status, item.getStatusName());
                holder.set(holder.content, item.getAddress());
                holder.set(holder.time, item.getCreateTime());
                holder.set(holder.amount, item.getAmount());
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        // Passes this object as the PageListener, so the holder's pull-to-refresh and load-more
        // events come back to onRefresh and onLoadMore.
        listHolder = new PagedListHolder<CooperationProjectData.PageListBean>(activity,
                (BGARefreshLayout) window.findViewById(R.id.cps_refresh_layout), listView, adapter, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProjectView.this.activity, NeedsDetailActivity.class);
                // Looks the row up by position in the adapter and sends its project id as the
                // "pid" extra.
                intent.putExtra("pid", adapter.getItem(position).getPid());
                ProjectView.this.activity.startActivity(intent);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<CooperationProjectData.PageListBean> items, int pageSize) {
        // Forwards the rows and page size to the holder unchanged; the holder decides how they
        // replace the current rows.
        listHolder.setItems(items, pageSize);
    }

    public void appendItems(List<CooperationProjectData.PageListBean> items, int pageSize) {
        // Same forwarding as setItems, but through the holder's append path for later pages.
        listHolder.appendItems(items, pageSize);
    }

    public void stopLoading() {
        listHolder.stopLoading();
    }

    @Override
    public void onRefresh() {
        // Forwarded only when a listener is set; otherwise the holder's refresh request gets no
        // data in reply.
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
