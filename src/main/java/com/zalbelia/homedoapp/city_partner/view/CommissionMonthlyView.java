/*
 * Drives the monthly commission screen: a header with month and total, a refresh layout holding
 * the CommissionAdapter list, and an empty layout. The adapter's load-more and refresh callbacks
 * set the loadingMore flag before forwarding to MonthlyActionListener. The next showList or
 * showEmpty reads the flag to append or replace, then clears it. Both show methods end refreshing
 * and loading-more, so every load must finish with one of them.
 */
package com.zalbelia.homedoapp.city_partner.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.city_partner.bean.CommissionMonthlyData;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.view.DataNullLayout;

/**
 * 当月佣金：月份和合计，以及当月明细列表。上拉加载的页接在已有明细后面，其它情况替换列表。
 */
public class CommissionMonthlyView {

    private TextView monthText;
    private TextView totalText;
    private DataNullLayout emptyLayout;
    private BGARefreshLayout refreshLayout;
    private CommissionAdapter adapter;
    private MonthlyActionListener actionListener;
    /**
     * True from a load-more gesture until the response that answers it is shown. It decides
     * whether that page is appended or replaces the rows.
     */
    private boolean loadingMore = false;

    public CommissionMonthlyView(Activity activity, Window window) {
        monthText = (TextView) window.findViewById(R.id.monthly_month_tv);
        totalText = (TextView) window.findViewById(R.id.monthly_total_tv);
        emptyLayout = (DataNullLayout) window.findViewById(R.id.rl_red_null);
        refreshLayout = (BGARefreshLayout) window.findViewById(R.id.commission_refresh_layout);
        adapter = new CommissionAdapter(activity, window);
        adapter.setActionListener(new CommissionAdapter.OnCommissionActionListener() {
            @Override
            public void onLoadMore() {
                // Set before forwarding, so the page that answers this gesture is appended.
                loadingMore = true;
                if (actionListener != null) actionListener.onLoadMore();
            }

            @Override
            public void onRefresh() {
                // A refresh clears the flag, so a refresh started during a load-more makes the
                // next page replace the list.
                loadingMore = false;
                if (actionListener != null) actionListener.onRefresh();
            }

            @Override
            public void onFilterAll() {
            }

            @Override
            public void onFilterOne() {
            }

            @Override
            public void onFilterTwo() {
            }
        });
    }

    public void setActionListener(MonthlyActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void showData(CommissionMonthlyData data) {
        // data must be non-null.
        monthText.setText(data.getMonth());
        totalText.setText("¥" + data.getTotalAmount());
    }

    /**
     * Trace: with 20 rows shown, a pull-up sets loadingMore, a 10-row page appends to make 30, and
     * the flag resets. After a pull-down refresh, the same page replaces the list with 10 rows.
     */
    public void showList(CommissionMonthlyData data, int pageSize) {
        // Undoes a previous showEmpty, which hid the refresh layout.
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        adapter.setRows(data.getRows(), loadingMore);
        loadingMore = false;
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    public void showEmpty() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // 上拉加载到空页时保留已有明细
        if (loadingMore) {
            loadingMore = false;
            return;
        }
        // An empty first page or refresh swaps the list for the empty layout; the next showList
        // restores it.
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    public interface MonthlyActionListener {
        void onLoadMore();

        void onRefresh();
    }
}
