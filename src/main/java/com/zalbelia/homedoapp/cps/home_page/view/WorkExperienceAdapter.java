/*
 * Shows a service provider's service records in a pull-to-refresh list. It turns the list's
 * refresh and load-more gestures into calls on a LoadMoreListener. The constructor builds a
 * PagedListHolder over the refresh layout and list view found in the root view, and passes itself
 * in as both row adapter and page listener. The holder then drives paging, while RecordItemAdapter
 * renders each row. Callers feed results back through setData or addData, and call loadFailed when
 * a request fails.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.home_page.bean.ServicesListData;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.view.PagedListHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 服务方的服务记录，可下拉刷新、上拉加载
 */
public class WorkExperienceAdapter extends RecordItemAdapter<ServicesListData.PageListBean> implements PagedListHolder.PageListener {

    /**
     * Implemented by the screen that fetches records: refreshData is asked for the first page,
     * onLoadMore for the next one.
     */
    public interface LoadMoreListener {
        void refreshData();

        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private PagedListHolder<ServicesListData.PageListBean> listHolder;

    public WorkExperienceAdapter(Activity activity, View rootView) {
        super(activity);
        // rootView must contain cps_refresh_layout and cps_list_view; otherwise the holder is
        // built around null views.
        listHolder = new PagedListHolder<ServicesListData.PageListBean>(activity,
                (BGARefreshLayout) rootView.findViewById(R.id.cps_refresh_layout),
                (ListView) rootView.findViewById(R.id.cps_list_view), this, this);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Replaces the holder's rows with this page; pageSize is passed on unchanged.
     */
    public void setData(List<ServicesListData.PageListBean> list, int pageSize) {
        listHolder.setItems(list, pageSize);
    }

    /**
     * Appends a further page through the holder instead of replacing the rows.
     */
    public void addData(List<ServicesListData.PageListBean> list, int pageSize) {
        listHolder.appendItems(list, pageSize);
    }

    /**
     * 加载失败时结束刷新状态
     */
    public void loadFailed() {
        listHolder.stopLoading();
    }

    @Override
    protected void bindItem(ItemHolder holder, ServicesListData.PageListBean item) {
        // Every field goes through ItemHolder.set, so a null or empty value hides its view instead
        // of leaving a blank line.
        holder.set(holder.title, item.getProjectName());
        holder.set(holder.status, item.getStatusName());
        holder.set(holder.content, item.getBusinessTypeName());
        holder.set(holder.time, item.getCreateTime());
        holder.set(holder.amount, item.getAmount());
    }

    @Override
    public void onRefresh() {
        // With no listener set, the gesture triggers no request.
        if (loadMoreListener != null) {
            loadMoreListener.refreshData();
        }
    }

    @Override
    public void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
