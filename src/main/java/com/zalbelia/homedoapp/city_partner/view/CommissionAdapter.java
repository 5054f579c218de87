/*
 * Wires the commission list screen. The constructor makes itself the adapter of the window's list
 * and opens BrokerageRecordDetailActivity with the row id on item click. It also becomes the
 * refresh layout's delegate and hooks up up to three filter tags. Refresh, load-more and filter
 * taps turn into calls on one OnCommissionActionListener. Data returns through setData, addData or
 * setRows into a single rows list that backs count, items and views.
 */
package com.zalbelia.homedoapp.city_partner.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.city_partner.BrokerageRecordDetailActivity;
import com.zalbelia.homedoapp.city_partner.bean.CommissionDetailData;
import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金明细列表：页面上的列表、下拉刷新/上拉加载和筛选标签（全部/已结算/未结算）。
 * 点击一条明细打开佣金明细详情。
 */
public class CommissionAdapter extends BaseAdapter implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Activity activity;
    /**
     * Backing list of the ListView, also read by position in the click handler. Every mutator here
     * calls notifyDataSetChanged after changing it.
     */
    private List<CommissionDetailData> rows = new ArrayList<>();
    private OnCommissionActionListener actionListener;

    /**
     * The window must already hold commission_list and commission_refresh_layout, because both are
     * cast and used without a null check. The filter views are optional.
     */
    public CommissionAdapter(Activity activity, Window window) {
        this.activity = activity;
        ListView listView = (ListView) window.findViewById(R.id.commission_list);
        listView.setAdapter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommissionAdapter.this.activity, BrokerageRecordDetailActivity.class);
                // The extra carries the row's id, not its position. Its key is spelled as shown,
                // so any reader of this extra must use exactly this spelling.
                intent.putExtra("commission_detai", rows.get(position).getId());
                CommissionAdapter.this.activity.startActivity(intent);
            }
        });
        BGARefreshLayout refreshLayout = (BGARefreshLayout) window.findViewById(R.id.commission_refresh_layout);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        // As delegate, this adapter receives the start of each refresh and load-more and forwards
        // it to actionListener.
        refreshLayout.setDelegate(this);

        // 筛选标签只在"我的佣金"页面上有
        bindFilter(window.findViewById(R.id.commission_filter_all), 0);
        bindFilter(window.findViewById(R.id.commission_filter_one), 1);
        bindFilter(window.findViewById(R.id.commission_filter_two), 2);
    }

    /**
     * Types 0, 1 and 2 map to onFilterAll, onFilterOne and onFilterTwo; any other type falls
     * through to onFilterTwo. A null view is skipped, so windows without the tags still work.
     */
    private void bindFilter(View filterView, final int type) {
        if (filterView == null) {
            return;
        }
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after construction; until
                // then, taps do nothing.
                if (actionListener == null) {
                    return;
                }
                if (type == 0) {
                    actionListener.onFilterAll();
                } else if (type == 1) {
                    actionListener.onFilterOne();
                } else {
                    actionListener.onFilterTwo();
                }
            }
        });
    }

    public void setActionListener(OnCommissionActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Replaces the rows. With 20 rows shown and data holding 10 rows, 10 remain. Null data or null
     * rows leaves the list empty.
     */
    public void setData(CommissionListData data) {
        rows.clear();
        addData(data);
    }

    /**
     * Appends. A null page or null rows still triggers a redraw without changing the list.
     */
    public void addData(CommissionListData data) {
        if (data != null && data.getRows() != null) {
            rows.addAll(data.getRows());
        }
        notifyDataSetChanged();
    }

    /**
     * Takes a plain list. When append is false the list is cleared first; when it is true,
     * existing rows are kept, so 20 rows plus a 10-row page gives 30.
     */
    void setRows(List<CommissionDetailData> list, boolean append) {
        if (!append) {
            rows.clear();
        }
        if (list != null) {
            rows.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public CommissionDetailData getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView. All four text fields are rewritten for every position, so no text
        // from the previous row stays visible.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_commission_row, null);
        }
        CommissionDetailData item = rows.get(position);
        ((TextView) convertView.findViewById(R.id.commission_row_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.commission_row_type)).setText(item.getOrderTypeName());
        ((TextView) convertView.findViewById(R.id.commission_row_time)).setText(item.getInsertTime());
        ((TextView) convertView.findViewById(R.id.commission_row_amount)).setText("¥" + item.getReceivedAmount());
        return convertView;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (actionListener != null) {
            actionListener.onRefresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (actionListener != null) {
            actionListener.onLoadMore();
        }
        // Returns true even when no listener is set. The caller must end the loading state, as
        // CommissionMonthlyView does with endLoadingMore.
        return true;
    }

    public interface OnCommissionActionListener {
        void onLoadMore();

        void onRefresh();

        void onFilterAll();

        void onFilterOne();

        void onFilterTwo();
    }
}
