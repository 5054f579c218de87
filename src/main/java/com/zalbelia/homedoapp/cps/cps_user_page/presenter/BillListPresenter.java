/*
 * Drives the bill list screen. It finds the refresh layout, list and empty view in the window,
 * acts as the refresh layout's delegate, and asks the BillListCallback for pages. The caller
 * replies with showBills for the first page, which also stores the total, or with appendBills for
 * later pages; both stop the loading indicators. Loading more is allowed only while fewer rows are
 * shown than that total. Tapping a row opens BillListDetailActivity with the bill id under the key
 * "id".
 */
package com.zalbelia.homedoapp.cps.cps_user_page.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.net.bean.BillListBean;
import com.zalbelia.homedoapp.cps.net.user_page.BillListDetailActivity;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

/**
 * 我的账单列表：下拉刷新、上拉加载，已显示的条数达到总数后不再加载，点击进入账单详情
 */
public class BillListPresenter implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public interface BillListCallback {
        void onRefresh();

        void onLoadMore();
    }

    private Activity activity;
    private BillListCallback callback;
    private BGARefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    private RecordItemAdapter<BillListBean.BillBean> adapter;
    /**
     * Set only by showBills. Before the first page arrives it is 0, so any load-more is refused.
     */
    private int totalCount;

    public BillListPresenter(Activity activity, Window window) {
        this.activity = activity;
        refreshLayout = (BGARefreshLayout) window.findViewById(R.id.cps_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        emptyLayout = (LinearLayout) window.findViewById(R.id.cps_empty_layout);
        // bindItem maps five bill fields onto the row holder's views; RecordItemAdapter supplies
        // the row layout.
        adapter = new RecordItemAdapter<BillListBean.BillBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, BillListBean.BillBean item) {
                holder.set(holder.title, item.getPayTypeName());
                holder.set(holder.status, item.getPayStatusName());
                holder.set(holder.content, item.getProjectName());
                holder.set(holder.time, item.getCreateTime());
                holder.set(holder.amount, item.getAmount());
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BillListPresenter.this.activity, BillListDetailActivity.class);
                // BillListDetailActivity must read this same key.
                intent.putExtra("id", adapter.getItem(position).getId());
                BillListPresenter.this.activity.startActivity(intent);
            }
        });
    }

    public void setBillListCallback(BillListCallback callback) {
        this.callback = callback;
    }

    /**
     * 显示第一页
     */
    public void showBills(BillListBean bean, int pageSize, int totalCount) {
        this.totalCount = totalCount;
        adapter.setItems(bean.getBillList());
        // The empty view is decided only here, from the first page; appendBills never changes it.
        emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        stopLoading();
    }

    /**
     * 追加一页
     */
    public void appendBills(BillListBean bean, int pageSize, int totalCount) {
        // Adds to the rows already shown. The total stored by showBills stays in use for the
        // load-more check.
        adapter.addItems(bean.getBillList());
        stopLoading();
    }

    private void stopLoading() {
        // Both are ended because this one method finishes either a refresh or a load-more.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (callback != null) {
            callback.onRefresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with 20 rows shown and a total of 45, the callback runs and true keeps the
        // load-more footer active. At 45 of 45, or with no callback set, it returns false and
        // nothing is requested.
        if (adapter.getCount() < totalCount && callback != null) {
            callback.onLoadMore();
            return true;
        }
        return false;
    }
}
