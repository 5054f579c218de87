/*
 * Shows the member's rights-change history as a paged list inside a BGARefreshLayout. Pull-down
 * and pull-up go to a PullRefreshCallback, which fetches data and answers through showRights or
 * onLoadFailed. showRights handles both cases through its append flag: it clears the shared rights
 * list for a fresh load and adds to it for a later page. The inner adapter reads that same list
 * and reuses the message row layout, packing each item's title, amount and status into the content
 * line.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.RightHistoryResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的权益：权益变动记录列表，下拉刷新、上拉加载更多
 */
public class PullRefreshView implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Activity activity;
    private BGARefreshLayout refreshLayout;
    private TextView emptyView;
    private List<RightHistoryResult.MyInterestItem> rights = new ArrayList<>();
    private RightsAdapter adapter = new RightsAdapter();
    private PullRefreshCallback callback;
    /**
     * Stays true until a page comes back short, so the first pull-up is accepted.
     */
    private boolean hasMore = true;

    public PullRefreshView(Window window, Activity activity) {
        this.activity = activity;
        refreshLayout = (BGARefreshLayout) window.findViewById(R.id.rights_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        emptyView = (TextView) window.findViewById(R.id.rights_empty_tv);
        ((ListView) window.findViewById(R.id.rights_list_lv)).setAdapter(adapter);
    }

    public void setCallback(PullRefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * @param append 加载更多时追加，否则替换列表
     */
    public void showRights(List<RightHistoryResult.MyInterestItem> data, boolean append, int pageSize) {
        // Both indicators stop because the caller does not say which gesture this answers.
        endLoading();
        // With append false the list is replaced, so false with null data empties it and shows the
        // empty text.
        if (!append) {
            rights.clear();
        }
        if (data != null) {
            rights.addAll(data);
        }
        // With pageSize 10, a 10-item page leaves paging open, while a 4-item or null page closes
        // it until a later full page reopens it.
        hasMore = data != null && data.size() >= pageSize;
        emptyView.setVisibility(rights.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void onLoadFailed() {
        // The list and hasMore are left untouched, so a failed page can be retried by pulling
        // again.
        endLoading();
    }

    private void endLoading() {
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
        // Returning false keeps the layout out of loading-more state, so no spinner waits for a
        // request that will never be made.
        if (!hasMore || callback == null) {
            return false;
        }
        callback.onLoadMore();
        return true;
    }

    public interface PullRefreshCallback {
        void onRefresh();

        void onLoadMore();
    }

    private class RightsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rights.size();
        }

        @Override
        public RightHistoryResult.MyInterestItem getItem(int position) {
            return rights.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rights rows reuse the message item layout and its ids, and a recycled row is
                // fully refilled on every call.
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_user_page_message, parent, false);
            }
            // The content line is the title name, a full-width colon, the amount name, two spaces
            // and the status. Through string concatenation, a null part appears as the text null.
            RightHistoryResult.MyInterestItem item = getItem(position);
            ((TextView) convertView.findViewById(R.id.message_item_title)).setText(item.getName());
            ((TextView) convertView.findViewById(R.id.message_item_content)).setText(item.getTitleName() + "：" + item.getAmountName() + "  " + item.getStatus());
            ((TextView) convertView.findViewById(R.id.message_item_time)).setText(item.getInsertTime());
            return convertView;
        }
    }
}
