/*
 * Shows the balance detail list inside a pull-to-refresh layout and turns its refresh and
 * load-more gestures into Listener calls. The caller answers onRefresh with showBalance, which
 * replaces the list, and answers onLoadMore with appendBalance, which adds to it. showEmpty covers
 * an empty result or a failed request. All three first end the layout's spinners, and the page
 * size passed in sets hasMore, which decides whether later load-more gestures go through. rows is
 * the one list the adapter is built with and refreshed from.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.BalanceDetailedAdapter;
import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.bean.member.MyBalanceDetailData;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的余额：余额明细列表，下拉刷新、上拉加载更多
 */
public class BalanceView2 implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout refreshLayout;
    private ListView balanceListView;
    private TextView emptyView;
    private BalanceDetailedAdapter adapter;
    /**
     * Changed in place and never reassigned, so it stays the same list the adapter was constructed
     * with.
     */
    private List<GetMyBalanceDetailResult.DataBean.RowsBean> rows = new ArrayList<>();
    private Listener listener;
    /**
     * Starts true so that a load-more gesture is allowed before any page has arrived.
     */
    private boolean hasMore = true;

    public BalanceView2(Window window, Activity activity) {
        refreshLayout = (BGARefreshLayout) window.findViewById(R.id.blance_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        balanceListView = (ListView) window.findViewById(R.id.balance_detail_lv);
        emptyView = (TextView) window.findViewById(R.id.balance_empty_tv);
        adapter = new BalanceDetailedAdapter(activity, rows);
        balanceListView.setAdapter(adapter);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 第一页：替换列表
     */
    public void showBalance(MyBalanceDetailData data, int pageSize) {
        rows.clear();
        addRows(data, pageSize);
        boolean empty = rows.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        balanceListView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * 加载更多：追加到列表
     */
    public void appendBalance(MyBalanceDetailData data, int pageSize) {
        addRows(data, pageSize);
    }

    /**
     * 没有数据或加载失败
     */
    public void showEmpty() {
        endLoading();
        // After a failed load-more, the rows already on screen stay there; the empty hint appears
        // only when nothing has loaded at all.
        if (rows.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            balanceListView.setVisibility(View.GONE);
        }
    }

    /**
     * 不足一页说明没有更多了
     */
    private void addRows(MyBalanceDetailData data, int pageSize) {
        endLoading();
        List<GetMyBalanceDetailResult.DataBean.RowsBean> page = data == null ? null : data.getRows();
        if (page != null) {
            rows.addAll(page);
        }
        // A short page marks the end. With pageSize 10, a page of 10 keeps hasMore true, while a
        // page of 7 or a null page sets it false.
        hasMore = page != null && page.size() >= pageSize;
        adapter.setDataChanged(rows);
    }

    private void endLoading() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load was started. Load-more therefore
        // does nothing once a short page has arrived or while no listener is set.
        if (!hasMore || listener == null) {
            return false;
        }
        listener.onLoadMore();
        return true;
    }

    public interface Listener {
        void onRefresh();

        void onLoadMore();
    }
}
