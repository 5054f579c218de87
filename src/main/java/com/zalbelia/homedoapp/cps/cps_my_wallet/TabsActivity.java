/*
 * Withdrawal-record list with four status tabs, pull-to-refresh and page-by-page loading. Every
 * load goes through loadData, which copies the shared page, pageSize and given status into one
 * reused PageQuery and sends a TixianListRequest. Its callback hands the rows to showList and then
 * works out hasMore from the row count. Tab taps, onResume, pull-refresh and load-more differ only
 * in how they set page, loadingMore, hasMore and showLoadingDialog before calling loadData, so
 * those fields must be set first. The title bar's right button opens TixianApplyActivity.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_my_wallet.adapter.TixianListAdapter;
import com.zalbelia.homedoapp.cps.home_page.bean.TixianListResponse;
import com.zalbelia.homedoapp.cps.net.user_page.TixianListRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class TabsActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, TixianListAdapter.TixianListAdapterListener {
    private TixianListAdapter adapter;
    private ListView listView;
    private TextView tabAll, tabDeal, tabDone, lineAll, lineDeal, lineDone, tabCancel, cancelLine;
    private TextView applyButton;
    /**
     * Status filter sent with each request. It is 0 by default, so the first load in onCreate
     * fetches the first tab; the tab handlers set it to 1, 4 or 25.
     */
    private int tabType;
    private LinearLayout tabLayout, emptyLayout;
    private BGARefreshLayout refreshLayout;
    private PageQuery pageQuery;
    /**
     * Passed to adapter.setData with each response: true only for load-more pages, false for every
     * first-page load.
     */
    private boolean loadingMore = false;
    private LoadingDialog loadingDialog;
    private String zfbAccount;
    /**
     * Page counter starting at 1: first-page loads set it to 1, and load-more increments it before
     * requesting.
     */
    private int page = 1, pageSize = 10;
    /**
     * Set from the last response: true only when that response returned a full page. It gates
     * load-more, and showList reads it before it is updated.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        this.setupActivity(savedInstanceState, R.layout.activity_tabs_cps);
        zfbAccount=getIntent().getStringExtra("zfbAccount");
        // initViews replaces this dialog with a text loading dialog, so that one is what loadData
        // shows.
        loadingDialog = DialogUtil.createLoadingDialog(this);

        initViews();
        loadData(tabType);
        LogUtil.log("页面", "提现管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume fires right after onCreate as well, so the list is requested twice on first
        // open; it reloads the highlighted tab from page 1 as a fresh list.
        page = 1;
        loadingMore = false;
        hasMore = false;
        loadData(tabType);
    }

    private void initViews() {


        pageQuery = new PageQuery();
        loadingDialog = DialogUtil.createTextLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        emptyLayout = (LinearLayout) findViewById(R.id.tixian_null_ll);
        tabLayout = (LinearLayout) findViewById(R.id.rg_ll);
        listView = (ListView) findViewById(R.id.tixian_lv);
        adapter = new TixianListAdapter(this);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        tabAll = (TextView) findViewById(R.id.rad_btn1);
        tabDeal = (TextView) findViewById(R.id.rad_btn2);
        tabDone = (TextView) findViewById(R.id.rad_btn3);
        tabCancel = (TextView) findViewById(R.id.rad_btn4);
        lineAll = (TextView) findViewById(R.id.all_line);
        lineDeal = (TextView) findViewById(R.id.deal_line);
        lineDone = (TextView) findViewById(R.id.done_line);
        cancelLine = (TextView) findViewById(R.id.cancel_line);
        // Each tab handler greys all tabs, highlights itself, stores its status value and resets
        // paging, so the request starts from page 1 with the dialog shown. The other three
        // handlers differ only in their views and status value.
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                resetTabColors();
                tabAll.setTextColor(Color.parseColor("#4A90E2"));
                lineAll.setBackgroundColor(Color.parseColor("#4A90E2"));
                tabType = 0;
                showLoadingDialog = true;
                page = 1;
                loadingMore = false;
                hasMore = false;
                loadData(tabType);
            }
        });
        tabDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                resetTabColors();
                tabDeal.setTextColor(Color.parseColor("#4A90E2"));
                lineDeal.setBackgroundColor(Color.parseColor("#4A90E2"));
                tabType = 1;
                showLoadingDialog = true;
                page = 1;
                loadingMore = false;
                hasMore = false;
                loadData(tabType);
            }
        });
        tabDone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                resetTabColors();
                tabDone.setTextColor(Color.parseColor("#4A90E2"));
                lineDone.setBackgroundColor(Color.parseColor("#4A90E2"));
                tabType = 4;
                showLoadingDialog = true;
                page = 1;
                loadingMore = false;
                hasMore = false;
                loadData(tabType);
            }
        });
        tabCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                resetTabColors();
                tabCancel.setTextColor(Color.parseColor("#4A90E2"));
                cancelLine.setBackgroundColor(Color.parseColor("#4A90E2"));
                tabType = 25;
                showLoadingDialog = true;
                page = 1;
                loadingMore = false;
                hasMore = false;
                loadData(tabType);
            }
        });

        // Right-side title view that opens the apply screen, passing along the account this screen
        // received.
        applyButton = (TextView) View.inflate(this, R.layout.wy_view_title_right_text, null);
        applyButton.setText("申请提现");
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                Intent intent=new Intent(TabsActivity.this,TixianApplyActivity.class);
                intent.putExtra("zfbAccount",zfbAccount);
                startActivity(intent);

            }
        });
        setRightView(applyButton);


        refreshLayout = (BGARefreshLayout) findViewById(R.id.tixian_refresh_layout);
        refreshLayout.setDelegate(this);
        // Wires pull-to-refresh and load-more to this activity's delegate methods below.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));

    }


    /**
     * Returns every tab to grey text and a white underline, before the tapped tab is recoloured
     * blue.
     */
    private void resetTabColors() {
        tabAll.setTextColor(Color.parseColor("#3A3A3A"));
        tabCancel.setTextColor(Color.parseColor("#3A3A3A"));
        tabDeal.setTextColor(Color.parseColor("#3A3A3A"));
        tabDone.setTextColor(Color.parseColor("#3A3A3A"));
        lineAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        lineDone.setBackgroundColor(Color.parseColor("#FFFFFF"));
        lineDeal.setBackgroundColor(Color.parseColor("#FFFFFF"));
        cancelLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * True after a tab tap. Pull-refresh and load-more clear it, and it stays false until the next
     * tab tap, so reloads from onResume or requestDataFromServer after a pull also show no dialog.
     */
    private boolean showLoadingDialog = true;

    public void loadData(int status) {
        if (showLoadingDialog) {
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) loadingDialog);
            }
        }
        // The one PageQuery is overwritten on every call, so the page, size and status sent are
        // whatever the fields hold at this moment.
        pageQuery.setPage(page);
        pageQuery.setPageSize(pageSize);
        pageQuery.setStatus(status);

        TixianListRequest tixianListRequest = new TixianListRequest(this);
        tixianListRequest.setListener(new BaseHttpRequest.IRequestListener<TixianListResponse>() {
            @Override
            public void onSuccess(TixianListResponse tixianListResponse) {
                // showList runs before hasMore is recomputed below, so it sees the value left by
                // the previous response.
                showList(tixianListResponse);
                // A full page of pageSize items means more may exist; e.g. 10 rows returned with
                // pageSize 10 sets hasMore, 7 rows clears it. A null list also clears it.
                if (tixianListResponse.getList() == null || tixianListResponse.getList().size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }

                // Both end calls run because this one callback serves pull-refresh, load-more and
                // plain loads alike; the failure path does the same.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
                // A failure leaves the current list untouched and reports the message through
                // showNoNetworkError.
                showNoNetworkError(errorMsg);

            }
        });
        tixianListRequest.request(pageQuery);
    }

    private void showList(TixianListResponse tixianListResponse) {

        // A list is shown for any non-empty response, and also for an empty one while hasMore from
        // the previous page is still true. For example, if page 2 held 10 rows and page 3 returns
        // 0, the adapter gets an empty load-more page and the list stays in place instead of the
        // empty screen.
        if ((tixianListResponse != null && tixianListResponse.getList() != null && tixianListResponse.getList().size() > 0) || (tixianListResponse != null && tixianListResponse.getList() != null && tixianListResponse.getList().size() == 0 && hasMore)) {
            LogUtil.log("isload", "" + loadingMore);
            tabLayout.setVisibility(View.VISIBLE);
            adapter.setData(tixianListResponse.getList(), loadingMore, tabType);
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            // 设置没数据显示空界面
            if (tabType == 0) {
                // An empty first tab hides the tab bar entirely; on the other tabs it stays
                // visible so another tab can still be chosen.
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void requestDataFromServer() {
        // Reloads the current tab with the current page and flags, without resetting them as
        // onResume does.
        loadData(tabType);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleRes(R.string.tixian_manage);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A pull refresh reloads page 1 without the dialog; hasMore is left as is and recomputed
        // from the response.
        showLoadingDialog = false;
        loadingMore = false;
        page = 1;
        loadData(tabType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showLoadingDialog = false;
        loadingMore = true;
        // page rises before the check, so it advances even when nothing is loaded; every
        // first-page path resets it to 1. Returning false reports to the layout that no load
        // started.
        page++;
        if (hasMore) {
            loadData(tabType);
            return true;
        }
        return false;
    }

    @Override
    public void showEmptyView() {
        refreshLayout.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Request object for TixianListRequest; loadData fills all three fields before each request.
     */
    public class PageQuery {
        private int page;
        private int pageSize;
        private int status;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
