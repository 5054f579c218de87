/*
 * Wraps CommissionAdapter for a settlement's commission details. Refresh and load-more from the
 * adapter are passed on to CommissionListListener. setData replaces and addData appends the
 * adapter's rows, and the caller picks which one to call for each response.
 */
package com.zalbelia.homedoapp.city_partner.view;

import android.app.Activity;
import android.view.Window;

import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;

/**
 * 结算单的佣金明细列表，列表和刷新控件与"我的佣金"相同（没有筛选标签）。
 */
public class CommissionListView {

    private CommissionAdapter adapter;
    private CommissionListListener listener;

    public CommissionListView(Activity activity, Window window) {
        adapter = new CommissionAdapter(activity, window);
        // The three filter callbacks are empty, so any filter tags found in the window do nothing
        // on this screen.
        adapter.setActionListener(new CommissionAdapter.OnCommissionActionListener() {
            @Override
            public void onLoadMore() {
                // listener is read when the gesture happens, so setListener may be called after
                // construction.
                if (listener != null) listener.onLoadMore();
            }

            @Override
            public void onRefresh() {
                if (listener != null) listener.onRefresh();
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

    public void setListener(CommissionListListener listener) {
        this.listener = listener;
    }

    public void setData(CommissionListData data) {
        adapter.setData(data);
    }

    public void addData(CommissionListData data) {
        adapter.addData(data);
    }

    public interface CommissionListListener {
        void onRefresh();

        void onLoadMore();
    }
}
