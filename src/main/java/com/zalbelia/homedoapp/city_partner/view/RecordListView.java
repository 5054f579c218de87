/*
 * Drives the recommendation-record screen. It shows the summary figures and is itself the adapter
 * for the list of recommended friends. Paging is handled by a BGARefreshLayout: pull-to-refresh
 * and load-more go out through RecordViewListener. The owner answers with setRecords,
 * appendRecords or showNoMoreData, and each of these stops the spinners. Tapping a row opens
 * FriendDetailActivity with that friend's name. Tapping the commission figure goes to the
 * listener.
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
import com.zalbelia.homedoapp.city_partner.FriendDetailActivity;
import com.zalbelia.homedoapp.city_partner.bean.ListItemBean;
import com.zalbelia.homedoapp.city_partner.bean.RecordBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.DataNullLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐记录：汇总（推荐人数、累计佣金）和推荐的好友列表。点击好友打开好友详情，点击佣金打开佣金明细。
 */
public class RecordListView extends BaseAdapter implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Activity activity;
    private TextView countText;
    private TextView commissionText;
    private BGARefreshLayout refreshLayout;
    private DataNullLayout emptyView;
    /**
     * Holds the rows behind getCount, getItem and getView. setRecords replaces the contents and
     * appendRecords adds to them.
     */
    private List<ListItemBean> records = new ArrayList<>();
    /**
     * Optional. Every use checks for null, so clicks and refresh gestures do nothing until
     * setListener is called.
     */
    private RecordViewListener listener;

    public RecordListView(Activity activity, Window window) {
        this.activity = activity;
        countText = (TextView) window.findViewById(R.id.record_summary_count);
        commissionText = (TextView) window.findViewById(R.id.record_summary_commission);
        commissionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.openCommissionDetail();
            }
        });
        emptyView = (DataNullLayout) window.findViewById(R.id.record_empty_view);
        refreshLayout = (BGARefreshLayout) window.findViewById(R.id.record_refresh_layout);
        // The refresh view holder is installed before the delegate, so the layout has its header
        // ready before any refresh callback can reach this class.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        refreshLayout.setDelegate(this);
        ListView listView = (ListView) window.findViewById(R.id.record_list);
        listView.setAdapter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes records directly, which works because no header views are
                // added to this ListView.
                Intent intent = new Intent(RecordListView.this.activity, FriendDetailActivity.class);
                intent.putExtra("name", records.get(position).getName());
                RecordListView.this.activity.startActivity(intent);
            }
        });
    }

    public void setListener(RecordViewListener listener) {
        this.listener = listener;
    }

    /**
     * The commission is concatenated after a "¥" sign exactly as getCommission returns it, with no
     * formatting applied.
     */
    public void showRecordSummary(RecordBean data) {
        countText.setText(String.valueOf(data.getRecommendCount()));
        commissionText.setText("¥" + data.getCommission());
    }

    /**
     * Clears first and then appends, so a refresh replaces the whole list and does not add
     * duplicates of page 1.
     */
    public void setRecords(List<ListItemBean> list, int pageSize) {
        records.clear();
        appendRecords(list, pageSize);
    }

    /**
     * The list must not be null, because ArrayList.addAll throws on null. Both spinners are
     * stopped, so one method can finish either a refresh or a load-more.
     */
    public void appendRecords(List<ListItemBean> list, int pageSize) {
        records.addAll(list);
        notifyDataSetChanged();
        endLoading();
    }

    /**
     * Stops the spinners. The "no more data" toast appears only when rows are already shown, so an
     * empty first page shows no toast.
     */
    public void showNoMoreData() {
        endLoading();
        if (records.size() > 0) {
            ToastUtil.show("没有更多数据了");
        }
    }

    /**
     * The empty view and the refresh layout are always toggled as a pair, so exactly one of them
     * is visible.
     */
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Both spinners are ended because the caller does not track which gesture started the request.
     * Ending the one that is not active is harmless.
     */
    private void endLoading() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public ListItemBean getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when the ListView supplies one and inflates only otherwise. The three
     * text views are looked up again on every bind.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_recommend_record, null);
        }
        ListItemBean item = records.get(position);
        ((TextView) convertView.findViewById(R.id.record_item_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.record_item_company)).setText(item.getCompanyName());
        ((TextView) convertView.findViewById(R.id.record_item_time)).setText(item.getInsertTime());
        return convertView;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (listener != null) listener.onRefreshRequested();
    }

    /**
     * Returning true keeps the layout in its load-more state. The state is cleared only by
     * endLoading, which runs through appendRecords or showNoMoreData.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (listener != null) listener.onLoadMoreRequested();
        return true;
    }

    public interface RecordViewListener {
        void openCommissionDetail();

        void onRefreshRequested();

        void onLoadMoreRequested();
    }
}
