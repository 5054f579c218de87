/*
 * Shows a paged, filterable list of demand projects with a search entry. The fields page,
 * isFirstPage, orderBy, orderType, categoryId and keyword together hold the current query. Every
 * trigger updates some of them and calls NeedProjectApi.loadProjects with all five query values.
 * One listener, built in loadData, handles every reply: first-page replies replace the list, later
 * pages append, and an empty reply shows the empty-search layout. Search runs in
 * NeedsSearchActivity, started for a result with request code 1024, and the keyword it returns
 * restarts the list from page 1.
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;
import com.zalbelia.homedoapp.cps.need.view.ProjectListView;
import com.zalbelia.homedoapp.cps.net.need.NeedProjectApi;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 需求列表
 */
public class NeedListActivity extends BlueTitleActivity implements ProjectListView.Listener {

    private ProjectListView projectListView;

    private LinearLayout emptyLayout;
    private Button restartSearchButton;

    /**
     * Pages start at 1. onLoadMore increments the page, every reset sets it back to 1, and
     * onFailed rolls it back after a failed later page.
     */
    private int page = 1;
    /**
     * True when the next reply should replace the list; false when it should be appended.
     */
    private boolean isFirstPage = true;
    /**
     * Replaced in initViews by the "onSearch" extra, which is null when the screen is launched
     * without it.
     */
    private String keyword = "";

    private String orderBy = "";
    private String orderType = "";
    private String categoryId = "";
    private NeedProjectApi projectListRequest;
    /**
     * Holds the launch keyword and is never updated. Both search entry points prefill it, even
     * after a new keyword has come back from search.
     */
    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_need_list);
        initViews();
        // The reply listener built in loadData uses emptyLayout and projectListView, which
        // initViews assigns.
        loadData();
    }

    private void initViews() {
        searchKeyword = getIntent().getStringExtra("onSearch");
        keyword = searchKeyword;
        LogUtil.debug("NEEDLIST",  "----"+searchKeyword);
        initTitleRightSearch();
        projectListView = new ProjectListView(this, getWindow());
        projectListView.setListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.search_null);
        restartSearchButton = (Button) findViewById(R.id.restart_search);

        restartSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(NeedListActivity.this, NeedsSearchActivity.class);
                intent.putExtra("onSearch", searchKeyword);
                // The search screen receives the launch keyword and "from.list" set to true, and
                // its answer returns through onActivityResult under 1024.
                intent.putExtra("from.list", true);
                startActivityForResult(intent, 1024);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is RESULT_CANCELED, so a cancelled search leaves the list as it is.
        // The new keyword reloads from the first page with the current filters.
        if (resultCode != 0 && requestCode == 1024) {
            // The returned keyword replaces keyword only; searchKeyword keeps its launch value.
            keyword = data.getStringExtra("onSearch");
            page = 1;
            isFirstPage = true;
            projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);

        }
    }


    private void initTitleRightSearch() {
        // The search icon is inflated from its own layout and placed in the title bar's right slot
        // through setRightView.
        ImageView imageView = (ImageView) View.inflate(this, R.layout.view_title_right_iv, null);
        imageView.setImageResource(R.drawable.nav_button_search_nomal);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(NeedListActivity.this, NeedsSearchActivity.class);
                intent.putExtra("onSearch", searchKeyword);
                intent.putExtra("from.list", true);
                startActivityForResult(intent, 1024);
            }
        });
        setRightView(imageView);
    }

    private void loadData() {

        // Created once and reused by every later trigger, so it must exist before any refresh,
        // filter or search callback runs.
        projectListRequest = new NeedProjectApi(this);
        projectListRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object responseData) {
                onProjectsLoaded((ProjectListData) responseData);
            }

            public void onProjectsLoaded(ProjectListData data) {
                // A null reply, a null page list and an empty list all count as empty. This check
                // comes before isFirstPage is read, so an empty later page also shows the empty
                // layout.
                if (data == null || data.getPage_list() == null || data.getPage_list().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);

                } else {
                    emptyLayout.setVisibility(View.GONE);
                    if (isFirstPage) {
                        isFirstPage = true;
                        projectListView.setData(data.getPage_list(), 10);

                    } else {
                        projectListView.appendData(data.getPage_list(), 10);

                    }

                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtil.show(message);
                if (!isFirstPage) {
                    // Example: onLoadMore raised the page from 2 to 3 and that request failed. The
                    // page drops back to 2, so the next load-more asks for page 3 again. A failure
                    // on the first page leaves the page at 1.
                    page--;
                }
                projectListView.stopRefresh();
            }

        });

        LogUtil.debug("NEEDLIST", "----1"+searchKeyword);
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);

    }

    //下拉刷新
    @Override
    public void findTitleViews() {
        // Clears the sort and category to empty strings but keeps the keyword, then reloads page
        // 1.
        page = 1;
        isFirstPage = true;
        orderBy = "";
        orderType = "";
        categoryId = "";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);

    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent, which is why onFailed lowers it again
        // when a later page fails.
        page++;
        isFirstPage = false;
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    //排序
    @Override
    public void onFilterSelected1() {
        // The three sort handlers keep the category and keyword and differ only in the (orderBy,
        // orderType) pair they send: ("2","1"), ("2","2") and ("1","2").
        page = 1;
        isFirstPage = true;
        orderBy = "2";
        orderType = "1";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    @Override
    public void onFilterSelected2() {
        page = 1;
        isFirstPage = true;
        orderBy = "2";
        orderType = "2";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    @Override
    public void onFilterSelected3() {
        page = 1;
        isFirstPage = true;
        orderBy = "1";
        orderType = "2";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    //类别
    @Override
    public void onCategorySelected3() {
        // Each category handler keeps the sort order and keyword, sets one categoryId from "1" to
        // "6" and reloads from page 1.
        page = 1;
        isFirstPage = true;
        categoryId = "3";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    @Override
    public void onCategorySelected1() {
        page = 1;
        isFirstPage = true;
        categoryId = "1";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    @Override
    public void onCategorySelected4() {
        page = 1;
        isFirstPage = true;
        categoryId = "4";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    @Override
    public void onCategorySelected2() {
        page = 1;
        isFirstPage = true;
        categoryId = "2";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    @Override
    public void onCategorySelected5() {
        page = 1;
        isFirstPage = true;
        categoryId = "5";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    @Override
    public void onCategorySelected6() {
        page = 1;
        isFirstPage = true;
        categoryId = "6";
        projectListRequest.loadProjects(page, orderBy, orderType, categoryId, keyword);
    }

    @Override
    protected void onLoginSuccess() {
        // The title bar text "需求列表" (demand list) is set here rather than in onCreate.
        setTitleText("需求列表");

    }


}
