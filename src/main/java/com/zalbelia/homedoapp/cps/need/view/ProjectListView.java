/*
 * Shows need search results as a paged list with a bar of sort and category options. A
 * PagedListHolder drives refresh and load-more and calls back into this class as its PageListener,
 * which forwards to the Listener. Tapping a row starts NeedsDetailActivity directly with that
 * row's pid. Each FilterBar option runs a Runnable that calls one numbered Listener method, and
 * the owner then passes pages back through setData and appendData.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.NeedsDetailActivity;
import com.zalbelia.homedoapp.cps.need.adapter.ProjectItemAdapter;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 需求列表（搜索结果）：排序、类别筛选，下拉刷新、上拉加载，点击进入需求详情
 */
public class ProjectListView implements PagedListHolder.PageListener {

    public interface Listener {
        /**
         * 下拉刷新
         */
        void findTitleViews();

        void onLoadMore();

        void onFilterSelected1();

        void onFilterSelected2();

        void onFilterSelected3();

        void onCategorySelected1();

        void onCategorySelected2();

        void onCategorySelected3();

        void onCategorySelected4();

        void onCategorySelected5();

        void onCategorySelected6();
    }

    /**
     * Used for the detail intent and for building the FilterBar.
     */
    private Activity activity;
    private Listener listener;
    private FilterBar filterBar;
    private PagedListHolder<ProjectListData.PageListBean> listHolder;

    public ProjectListView(Activity activity, Window window) {
        this.activity = activity;
        // Typed as RecordItemAdapter so it fits the PagedListHolder, and declared final so the
        // click handler can read rows by position.
        final RecordItemAdapter<ProjectListData.PageListBean> adapter = new ProjectItemAdapter(activity);
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listHolder = new PagedListHolder<ProjectListData.PageListBean>(activity,
                (BGARefreshLayout) window.findViewById(R.id.cps_refresh_layout), listView, adapter, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Refers to the field, not the constructor parameter of the same name.
                Intent intent = new Intent(ProjectListView.this.activity, NeedsDetailActivity.class);
                // The detail screen receives the need id under the "pid" extra key.
                intent.putExtra("pid", adapter.getItem(position).getPid());
                ProjectListView.this.activity.startActivity(intent);
            }
        });
        // Runs last because initFilters reads the activity field assigned above.
        initFilters((LinearLayout) window.findViewById(R.id.cps_filter_bar));
    }

    /**
     * Options are added in display order, but the sort methods do not follow that order: the first
     * sort option calls onFilterSelected3 and the third calls onFilterSelected1. The six
     * categories map to onCategorySelected1 through 6 in display order.
     */
    private void initFilters(LinearLayout container) {
        filterBar = new FilterBar(activity, container);
        filterBar.addOption("最新发布", new Runnable() {
            @Override
            public void run() {
                // The listener is read when an option is picked, so setListener must already have
                // been called by the time the user can pick one.
                listener.onFilterSelected3();
            }
        });
        filterBar.addOption("金额从高到低", new Runnable() {
            @Override
            public void run() {
                listener.onFilterSelected2();
            }
        });
        filterBar.addOption("金额从低到高", new Runnable() {
            @Override
            public void run() {
                listener.onFilterSelected1();
            }
        });
        filterBar.addOption("系统调试", new Runnable() {
            @Override
            public void run() {
                listener.onCategorySelected1();
            }
        });
        filterBar.addOption("工程造价", new Runnable() {
            @Override
            public void run() {
                listener.onCategorySelected2();
            }
        });
        filterBar.addOption("物业维保", new Runnable() {
            @Override
            public void run() {
                listener.onCategorySelected3();
            }
        });
        filterBar.addOption("敷设安装", new Runnable() {
            @Override
            public void run() {
                listener.onCategorySelected4();
            }
        });
        filterBar.addOption("工程设计", new Runnable() {
            @Override
            public void run() {
                listener.onCategorySelected5();
            }
        });
        filterBar.addOption("规划咨询", new Runnable() {
            @Override
            public void run() {
                listener.onCategorySelected6();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<ProjectListData.PageListBean> list, int pageSize) {
        listHolder.setItems(list, pageSize);
    }

    public void appendData(List<ProjectListData.PageListBean> list, int pageSize) {
        listHolder.appendItems(list, pageSize);
    }

    /**
     * Ends both spinners without touching the data or hasMore, which lets the owner close them
     * when no page arrives.
     */
    public void stopRefresh() {
        listHolder.stopLoading();
    }

    @Override
    public void onRefresh() {
        // Resets the FilterBar selection before forwarding the refresh as findTitleViews.
        filterBar.clearSelection();
        if (listener != null) {
            listener.findTitleViews();
        }
    }

    @Override
    public void onLoadMore() {
        // Reached only while the last page was full, because PagedListHolder refuses load-more
        // otherwise.
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
