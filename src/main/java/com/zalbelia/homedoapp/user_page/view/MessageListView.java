/*
 * Binds a paged message list to a BGARefreshLayout. Pulling down or up asks the registered
 * listener to fetch a page. The caller answers with setData for the first page, addData for later
 * pages, or onLoadFailed on error. Every answer stops both spinners, updates the shared messages
 * list that the inner adapter reads, and recomputes hasMore, which decides whether the next
 * pull-up is accepted. The empty-state text shows whenever the list holds nothing.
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
import com.zalbelia.homedoapp.cps.cps_user_page.data.UserMessageListData;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知列表：下拉刷新、上拉加载更多
 */
public class MessageListView implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Activity activity;
    private BGARefreshLayout refreshLayout;
    private TextView emptyView;
    /**
     * Backing list shared with the adapter, which reads it directly, so every change must be
     * followed by notifyDataSetChanged, as addData does.
     */
    private List<UserMessageListData.PageListBean> messages = new ArrayList<>();
    private MessageAdapter adapter = new MessageAdapter();
    private MessageListListener listener;
    /**
     * Starts true so a pull-up is accepted before any page has arrived.
     */
    private boolean hasMore = true;

    public MessageListView(Activity activity, Window window) {
        this.activity = activity;
        refreshLayout = (BGARefreshLayout) window.findViewById(R.id.message_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        emptyView = (TextView) window.findViewById(R.id.message_empty_tv);
        ((ListView) window.findViewById(R.id.message_list_lv)).setAdapter(adapter);
    }

    public void setMessageListListener(MessageListListener listener) {
        this.listener = listener;
    }

    /**
     * 第一页：替换列表
     */
    public void setData(List<UserMessageListData.PageListBean> data, int pageSize) {
        // Clearing before delegating to addData means a null or empty first page leaves the list
        // empty and shows the empty text.
        messages.clear();
        addData(data, pageSize);
    }

    /**
     * 加载更多：追加，不足一页说明没有更多了
     */
    public void addData(List<UserMessageListData.PageListBean> data, int pageSize) {
        // Both indicators stop because this one method answers either a refresh or a load-more,
        // and the caller does not say which.
        endLoading();
        if (data != null) {
            messages.addAll(data);
        }
        // A short page ends paging. With pageSize 20, a page of 20 keeps hasMore true, while a
        // page of 7 or null sets it false. A pageSize of 0 or less keeps it true for any non-null
        // page, even an empty one.
        hasMore = data != null && data.size() >= pageSize;
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the spinners stop; the list and hasMore stay as they were, so the user can simply pull
     * again.
     */
    public void onLoadFailed() {
        endLoading();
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
        // Returning false keeps the layout out of loading-more state, so no spinner waits when
        // there is nothing more or no one to fetch it.
        if (!hasMore || listener == null) {
            return false;
        }
        listener.onLoadMore();
        return true;
    }

    public interface MessageListListener {
        void onRefresh();

        void onLoadMore();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public UserMessageListData.PageListBean getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id belongs to a slot rather than to a message.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when offered; all three text fields are overwritten, so no
            // text from an earlier message survives.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_user_page_message, parent, false);
            }
            UserMessageListData.PageListBean message = getItem(position);
            ((TextView) convertView.findViewById(R.id.message_item_title)).setText(message.getTitle());
            ((TextView) convertView.findViewById(R.id.message_item_content)).setText(message.getContent());
            ((TextView) convertView.findViewById(R.id.message_item_time)).setText(message.getCreateTime());
            return convertView;
        }
    }
}
