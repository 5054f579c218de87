/*
 * Wires the need list page. A paged list holder owns the refresh layout, the list and the adapter,
 * and it calls back here for refresh and load-more, which are forwarded to the listener. A filter
 * bar of nine options maps each tap to one listener filter method, and an item tap opens the
 * detail page for that row's pid. The caller pushes results back through setPageList,
 * appendPageList or showLoadError.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.NeedsDetailActivity;
import com.zalbelia.homedoapp.cps.need.adapter.ProjectItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 需求页：状态、排序和类别筛选，下拉刷新、上拉加载，点击进入需求详情
 */
public class NeedsPageView implements PagedListHolder.PageListener {

    public interface PageViewListener {
        void onRefresh();

        void onLoadMore();

        void filterByStatusA();

        void filterByStatusB();

        void filterBySortC();

        void filterByTypeA();

        void filterByTypeB();

        void filterByTypeC();

        void filterByTypeD();

        void filterByTypeE();

        void filterByTypeF();
    }

    private Activity activity;
    private PageViewListener listener;
    private FilterBar filterBar;
    private LinearLayout emptyLayout;
    private PagedListHolder<ProjectListData.PageListBean> listHolder;

    public NeedsPageView(Activity activity, View rootView) {
        this.activity = activity;
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.cps_empty_layout);
        final ProjectItemAdapter adapter = new ProjectItemAdapter(activity);
        ListView listView = (ListView) rootView.findViewById(R.id.cps_list_view);
        // Passing this as the page listener is why the class implements
        // PagedListHolder.PageListener; onRefresh and onLoadMore below are those callbacks.
        listHolder = new PagedListHolder<ProjectListData.PageListBean>(activity,
                (BGARefreshLayout) rootView.findViewById(R.id.cps_refresh_layout), listView, adapter, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NeedsPageView.this.activity, NeedsDetailActivity.class);
                // Only the row's pid goes to the detail page, under the extra key "pid".
                intent.putExtra("pid", adapter.getItem(position).getPid());
                NeedsPageView.this.activity.startActivity(intent);
            }
        });
        initFilters((LinearLayout) rootView.findViewById(R.id.cps_filter_bar));
    }

    /**
     * These actions call the listener without a null check, so setPageViewListener must run before
     * the user can tap a filter.
     */
    private void initFilters(LinearLayout container) {
        filterBar = new FilterBar(activity, container);
        filterBar.addOption("报名中", new Runnable() {
            @Override
            public void run() {
                listener.filterByStatusA();
            }
        });
        filterBar.addOption("进行中", new Runnable() {
            @Override
            public void run() {
                listener.filterByStatusB();
            }
        });
        filterBar.addOption("最新发布", new Runnable() {
            @Override
            public void run() {
                listener.filterBySortC();
            }
        });
        // The type options call the listener in this mapping: 系统调试 calls filterByTypeB, 工程造价 D,
        // 物业维保 A, 敷设安装 C, 工程设计 E and 规划咨询 F. Changing a label therefore means checking its method
        // here.
        filterBar.addOption("系统调试", new Runnable() {
            @Override
            public void run() {
                listener.filterByTypeB();
            }
        });
        filterBar.addOption("工程造价", new Runnable() {
            @Override
            public void run() {
                listener.filterByTypeD();
            }
        });
        filterBar.addOption("物业维保", new Runnable() {
            @Override
            public void run() {
                listener.filterByTypeA();
            }
        });
        filterBar.addOption("敷设安装", new Runnable() {
            @Override
            public void run() {
                listener.filterByTypeC();
            }
        });
        filterBar.addOption("工程设计", new Runnable() {
            @Override
            public void run() {
                listener.filterByTypeE();
            }
        });
        filterBar.addOption("规划咨询", new Runnable() {
            @Override
            public void run() {
                listener.filterByTypeF();
            }
        });
    }

    public void setPageViewListener(PageViewListener listener) {
        this.listener = listener;
    }

    public void setPageList(List<ProjectListData.PageListBean> list, int pageSize) {
        listHolder.setItems(list, pageSize);
        // The empty view follows only this first-page call: null or an empty list shows it, and
        // anything else hides it.
        emptyLayout.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public void appendPageList(List<ProjectListData.PageListBean> list, int pageSize) {
        // Appending leaves the empty view as it is, so a later empty page never shows it.
        listHolder.appendItems(list, pageSize);
    }

    /**
     * 加载失败时结束刷新状态
     */
    public void showLoadError() {
        listHolder.stopLoading();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh clears the filter highlight before asking for data, so the bar no
        // longer shows an option as chosen.
        filterBar.clearSelection();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
