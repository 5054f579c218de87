/*
 * Shows a paged, filterable list of tixian records in a pull-to-refresh ListView, with links to
 * TixianApplyActivity. Each radio button sets currentTab to a tab code, resets paging and calls
 * loadList. loadList writes page, pageSize and tab into the shared PageParams and sends a
 * TixianListRequest. On success, showList passes the page to TixianAdapter and hasMore is worked
 * out from whether the page came back full; on failure, a load-more step is undone. Refresh and
 * load-more callbacks set page, isLoadingMore and showLoading before calling loadList, and these
 * fields must be set before each request.
 */
package com.zalbelia.homedoapp.zjb.tixian;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.account.tixian.TixianListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.zjb.tixian.adapter.TixianAdapter;
import com.zalbelia.homedoapp.zjb.tixian.bean.TixianListBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 提现管理
 */
public class TabsActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, TixianAdapter.TixianAdapterListener {
    /**
     * Set to 10 in initViews; handleList compares each returned page's size against it to decide
     * hasMore.
     */
    private int pageSize;//每页条数
    /**
     * showLoading is true for the first load and for tab switches and false for refresh and
     * load-more, so only the first two show the blocking dialog.
     */
    private boolean hasMore, showLoading = true;//对应 是否有更多 和 是否显示等待窗
    private BGARefreshLayout refreshLayout;
    private ListView listView;
    /**
     * This holds the tab code sent to the server, not the button position: button1 sends 0,
     * button2 sends 4, button3 sends 2 and button4 sends 1. It is 0 until a button is checked.
     */
    private int currentTab; //当前tab页
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private RadioButton radioButton3;
    private RadioButton radioButton4;
    private LinearLayout emptyLayout,networkLayout;
    private Button goToTixianButton;
    private LinearLayout radioGroupLayout;//筛选条件控件
    private TixianAdapter adapter;
    /**
     * Marks that the request in flight is for the next page; it is passed to the adapter, and
     * onFailed uses it to step page back.
     */
    private boolean isLoadingMore = false;//是否正在加载更多
    private LoadingDialog loadingDialog;
    /**
     * Page numbers start at 1: refresh and tab switches reset it to 1, and load-more increments
     * it.
     */
    private int page;

    /**
     * A single shared instance whose fields loadList overwrites before every send.
     */
    private TabsActivity.PageParams pageParams;
	private TextView applyTextView;
    private LinearLayout noNetworkLayout;
    /**
     * Read from the "is_zjb" extra, which defaults to false when absent, and forwarded to
     * TixianApplyActivity under its isOpenZjbExtra key.
     */
    private boolean isZjb = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_tabs);
        isZjb = getIntent().getBooleanExtra("is_zjb", false);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        networkLayout = (LinearLayout)findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout)findViewById(R.id.layout_no_network);
        // initViews must run before loadList, because loadList writes into pageParams and its
        // callbacks use refreshLayout and loadingDialog, all of which are set there.
        initViews();
        // currentTab is still 0 here, so the first request asks for tab 0, page 1.
        loadList(currentTab);
        TitleBarUtil.setPageName(this,"转出管理");
        LogUtil.log("页面", "转出管理");
    }

	/**
	 * 初始化控件
	 */
    private void initViews() {
        page = 1;
        pageSize = 10;//默认每页10条记录
        hasMore = false;//初始化是否有更多

        pageParams = new PageParams();

        //等待窗口
        loadingDialog = DialogUtil.createTextLoadingDialog(this);
        // The dialog created in onCreate has just been replaced by this text dialog, so this
        // message belongs to the dialog that loadList shows.
        loadingDialog.setMessage("加载中...");

        emptyLayout = (LinearLayout) findViewById(R.id.tixian_null_ll);
        goToTixianButton = (Button) findViewById(R.id.goToTixian);
        radioGroupLayout = (LinearLayout) findViewById(R.id.rg_ll);
        listView = (ListView) findViewById(R.id.tixian_lv);

        adapter = new TixianAdapter(this);
        adapter.setListener(this);
        listView.setAdapter(adapter);

        radioButton1 = (RadioButton) findViewById(R.id.rad_btn1);
        radioButton2 = (RadioButton) findViewById(R.id.rad_btn2);
        radioButton3 = (RadioButton) findViewById(R.id.rad_btn3);
        radioButton4 = (RadioButton) findViewById(R.id.rad_btn4);

        // Unchecking a button also fires this listener with b false, which is ignored. Only the
        // newly checked button resets paging to page 1, clears the load-more and hasMore flags,
        // and reloads.
        radioButton1.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton bt, boolean b) {
                VdsAgent.onCheckedChanged(this, bt, b);
                if (b) {
                    currentTab = 0;
                    //设置显示等待窗口
                    showLoading = true;
                    page =1;
                    isLoadingMore = false;
                    hasMore = false;
                    loadList(currentTab);
                }
            }
        });
        // Same reset as the first button, but selects tab code 4.
        radioButton2.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton bt, boolean b) {
                VdsAgent.onCheckedChanged(this, bt, b);
                if (b) {
                    currentTab = 4;
                    //设置显示等待窗口
                    showLoading = true;
                    page = 1;
                    isLoadingMore = false;
                    hasMore = false;
                    loadList(currentTab);
                }
            }
        });
        radioButton3.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton bt, boolean b) {
                VdsAgent.onCheckedChanged(this, bt, b);
                if (b) {
                    currentTab = 2;
                    //设置显示等待窗口
                    showLoading = true;
                    page = 1;
                    isLoadingMore = false;
                    hasMore = false;
                    loadList(currentTab);
                }
            }
        });
        radioButton4.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton bt, boolean b) {
                VdsAgent.onCheckedChanged(this, bt, b);
                if (b) {
                    currentTab = 1;
                    //设置显示等待窗口
                    showLoading = true;
                    page = 1;
                    isLoadingMore = false;
                    hasMore = false;
                    loadList(currentTab);
                }
            }
        });

		//显示申请提现
        applyTextView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        applyTextView.setText(getString(R.string.apply_for_money));
        // The title-bar text and the empty-state button below both open the same apply screen with
        // the same isZjb flag.
        applyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(TabsActivity.this, TixianApplyActivity.class);
                intent.putExtra(TixianApplyActivity.isOpenZjbExtra, isZjb);
                startActivity(intent);
            }
        });
        goToTixianButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(TabsActivity.this, TixianApplyActivity.class);
                intent.putExtra(TixianApplyActivity.isOpenZjbExtra, isZjb);
                startActivity(intent);
            }
        });

        setRightView2(applyTextView);

        //刷新控件
        refreshLayout = (BGARefreshLayout) findViewById(R.id.tixian_refresh_layout);
        // Makes this activity the receiver of the refresh and load-more callbacks defined below.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

    }

    @Override
    protected void requestDataFromServer() {
        loadList(currentTab);
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.tixian_manage);
    }

	/**
	 * 加载列表
	 */
    public void loadList(int _tab) {
        // showLoading controls only whether the dialog appears; the request is sent either way.
        if (showLoading) {
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) loadingDialog);
            }
        }
        // Values are read from the fields at call time, so callers must update page and the flags
        // before calling; the tab sent is the _tab argument.
        pageParams.setPage(page);
        pageParams.setPageSize(pageSize);
        pageParams.setTab(_tab);
        TixianListRequest request = new TixianListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                handleList((TixianListBean)result);
            }

			/**
			 * 处理返回的列表信息
			 */
            public void handleList(TixianListBean bean){
                showList(bean);
                // A page shorter than pageSize is taken as the last one. With pageSize 10, a page
                // of 7 rows sets hasMore false; a page of exactly 10 sets it true even if no more
                // rows exist.
                if(bean.getList().size() < pageSize){
                    hasMore = false;
                }else{
                    hasMore = true;
                }
                // Both end calls run whichever gesture started the load, so the refresh and
                // load-more indicators are always stopped.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String errorMsg, int errorType) {
                // Only a failed load-more undoes its page++, so retrying asks for the same page
                // again; a failed refresh or tab load leaves page at 1.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page--;
                }
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
                showToast(errorMsg);
            }
        });
        request.send(pageParams);
    }

	/**
	 * 显示列表信息
	 */
    private void showList(TixianListBean bean) {
        // The second condition keeps the list visible when a load-more comes back empty. hasMore
        // still holds the previous page's value here, because handleList updates it only after
        // showList. For example, a full page of 10 sets hasMore true; if the next page returns 0
        // rows, this branch passes the empty list to the adapter instead of showing the empty
        // layout. After a tab switch hasMore is false, so an empty result shows the empty layout.
        if ((bean != null && bean.getList() != null && bean.getList().size() > 0)
                || (bean != null && bean.getList() != null && bean.getList().size() == 0&&hasMore)) {//有数据 展示
            LogUtil.log("isload",""+isLoadingMore);
            radioGroupLayout.setVisibility(View.VISIBLE);
            adapter.setData(bean.getList(), isLoadingMore, currentTab);
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
            applyTextView.setVisibility(View.VISIBLE);
        } else {
            // In the empty state, the filter row is hidden only on tab 0; on the other tabs it
            // stays visible, so the user can still switch filters.
            if (currentTab == 0) {
                radioGroupLayout.setVisibility(View.GONE);
            } else {
                radioGroupLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            applyTextView.setVisibility(View.GONE);
        }
    }

	/**
	 * 刷新
	 */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout _refreshLayout) {
        // A refresh reloads page 1 of the current tab without the blocking dialog, and the adapter
        // is told it is not a load-more.
        showLoading = false;
        isLoadingMore = false;
        page = 1;
        loadList(currentTab);
    }

	/**
	 * 加载更多
	 */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout _refreshLayout) {
        // The page is incremented before hasMore is checked, so returning false still leaves page
        // and isLoadingMore changed until a refresh or tab switch resets them. The method returns
        // true only when a next-page request was sent.
        showLoading = false;
        isLoadingMore = true;
        page++;
        if (hasMore) {
            loadList(currentTab);
        } else {
            return false;
        }
        return true;
    }

	/**
	 * 没有数据时的显示
	 */
    @Override
    public void showEmpty() {
        // Called by the adapter; it hides the list and shows the empty layout but leaves the
        // filter row and title-bar text as they were.
        refreshLayout.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the paging values that loadList fills in and passes to TixianListRequest.send.
     */
    public class PageParams{
        private int page;
        private int pageSize;
        private int tab;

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

        public int getTab() {
            return tab;
        }

        public void setTab(int tab) {
            this.tab = tab;
        }
    }

}
