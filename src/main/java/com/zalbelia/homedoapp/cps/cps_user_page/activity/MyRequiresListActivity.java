/*
 * Paged list of projects fetched by role. PagedListHolder turns pull-to-refresh and load-more into
 * onRefresh and onLoadMore, and both go through loadPage. loadPage records pageNo, and the request
 * listener uses it to decide between replacing and appending results. pageNo is shared state: a
 * failed load-more steps it back so the next attempt asks for the same page. Subclasses change
 * only the role string and the title.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.NeedsDetailActivity;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;
import com.zalbelia.homedoapp.cps.need.view.PagedListHolder;
import com.zalbelia.homedoapp.cps.net.user_page.MyProjectListRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 我的需求：我发布的需求列表，点击进入需求详情
 */
public class MyRequiresListActivity extends BlueTitleActivity implements PagedListHolder.PageListener {

    /**
     * Passed to setItems and appendItems with every response.
     */
    private static final int PAGE_SIZE = 10;

    private PagedListHolder<ProjectListData.PageListBean> listHolder;
    private MyProjectListRequest request;
    private LinearLayout emptyLayout;
    /**
     * The page number of the request in flight, starting at 1.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_cps_my_project_list);
        initViews();
        // The first page loads straight away, without waiting for a pull gesture.
        loadPage(1);
    }

    /**
     * 1：我发布的需求
     */
    protected String getRole() {
        return "1";
    }

    private void initViews() {
        emptyLayout = (LinearLayout) findViewById(R.id.cps_empty_layout);
        final RecordItemAdapter<ProjectListData.PageListBean> adapter = new RecordItemAdapter<ProjectListData.PageListBean>(this) {
            @Override
            protected void bindItem(ItemHolder holder, ProjectListData.PageListBean item) {
                holder.set(holder.title, item.getName());
                holder.set(holder.status, item.getStatusName());
                holder.set(holder.content, item.getBusinessTypeName());
                holder.set(holder.time, item.getCreateTime());
                holder.set(holder.amount, item.getAmount());
            }
        };
        ListView listView = (ListView) findViewById(R.id.cps_list_view);
        // The holder takes this activity as its PageListener, so refresh gestures come back into
        // onRefresh and onLoadMore.
        listHolder = new PagedListHolder<ProjectListData.PageListBean>(this,
                (BGARefreshLayout) findViewById(R.id.cps_refresh_layout), listView, adapter, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyRequiresListActivity.this, NeedsDetailActivity.class);
                // The position indexes the adapter directly, and the pid is passed on as the
                // detail key.
                intent.putExtra("pid", adapter.getItem(position).getPid());
                startActivity(intent);
            }
        });
        request = new MyProjectListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                ProjectListData data = (ProjectListData) result;
                // Page 1 replaces the list and updates the empty layout; it is shown when the list
                // is null or empty. Later pages append and leave the empty layout as it is.
                if (pageNo == 1) {
                    listHolder.setItems(data.getPage_list(), PAGE_SIZE);
                    emptyLayout.setVisibility(data.getPage_list() == null || data.getPage_list().size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    listHolder.appendItems(data.getPage_list(), PAGE_SIZE);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                // Stops the spinner on both refresh and load-more failures.
                listHolder.stopLoading();
                // Undoes the increment from onLoadMore. For example, if page 3 fails, pageNo goes
                // back to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                ToastUtil.show(message);
            }
        });
    }

    /**
     * pageNo must be set before the request is sent, because the response handler reads it.
     */
    private void loadPage(int page) {
        pageNo = page;
        request.request(getRole(), pageNo);
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one requested. For example, with pageNo 2 this requests
        // 3.
        loadPage(pageNo + 1);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("我的需求");
    }
}
