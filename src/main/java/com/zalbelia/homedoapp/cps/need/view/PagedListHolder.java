/*
 * Joins a BGARefreshLayout, a ListView and a RecordItemAdapter into one paged list, and relays the
 * layout's pull-down and pull-up callbacks to a PageListener. The caller answers those callbacks
 * by fetching data and then calling setItems or appendItems. Those calls update the adapter,
 * recompute hasMore from the page size and end both spinners. Load-more is allowed only while the
 * last page came back full.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.content.Context;
import android.widget.ListView;

import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.List;

/**
 * 可下拉刷新、上拉加载的分页列表：取满一页时才允许加载下一页
 */
public class PagedListHolder<T> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public interface PageListener {
        void onRefresh();

        void onLoadMore();
    }

    private BGARefreshLayout refreshLayout;
    private RecordItemAdapter<T> adapter;
    private PageListener listener;
    /**
     * Set from the latest page: true only when that page held at least pageSize items. For
     * example, 20 items with pageSize 20 allow another load, but 13 do not, and a null list counts
     * as empty. It starts false, so load-more is refused until a page has been shown.
     */
    private boolean hasMore;

    public PagedListHolder(Context context, BGARefreshLayout refreshLayout, ListView listView,
                           RecordItemAdapter<T> adapter, PageListener listener) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        this.listener = listener;
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));
        listView.setAdapter(adapter);
    }

    /**
     * 显示第一页
     */
    public void setItems(List<T> list, int pageSize) {
        adapter.setItems(list);
        hasMore = list != null && list.size() >= pageSize;
        stopLoading();
    }

    /**
     * 追加一页
     */
    public void appendItems(List<T> list, int pageSize) {
        adapter.addItems(list);
        hasMore = list != null && list.size() >= pageSize;
        stopLoading();
    }

    /**
     * 结束刷新和加载的状态
     */
    public void stopLoading() {
        // Both end calls run whatever action is active, so one call clears either spinner.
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
        // The result reports whether a load was started. With no full page behind or no listener
        // it returns false and nothing is requested.
        if (hasMore && listener != null) {
            listener.onLoadMore();
            return true;
        }
        return false;
    }
}
