/*
 * Shows two paged order lists on one screen, a plain list and a CRM list, inside a pull-to-refresh
 * layout, and reloads them when filters change. initView builds the views and the refresh layout,
 * and initData then creates the two requests. Their success handlers either replace a list after a
 * delay or append a page during load-more. Both requests are built by getHolder from the same
 * shared filter state (page, selectType, name and time range), so each filter callback updates
 * that state, resets page to 1 and requests again. CRMstatus, set by the CRM tab, decides which
 * list load-more pages and whether empty CRM replies are dropped.
 */
package com.zalbelia.homedoapp.business.integreateorder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationCrmOrderListBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationOrderListBean;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.IntegrationOrderListRestRequestHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegrationCRMOrderListRequest;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegrationOrderListRequest;
import com.zalbelia.homedoapp.business.integreateorder.view.IntegrationOrderListView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

import java.util.ArrayList;
import java.util.List;

public class IntegrationOrderListActivity extends NewBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, IntegrationOrderListView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private IntegrationOrderListView orderListView;
    private LinearLayout titleLayout;
    /**
     * Whether the plain list may page further. It is cleared once size × page reaches the reply's
     * count, and set again by a state-tab change or by choosing the first CRM tab.
     */
    private boolean canLoadMore = true;
    /**
     * Same rule for the CRM list. Load-more checks it only while CRMstatus is 2.
     */
    private boolean canLoadMore2 = true;
    /**
     * True only while a load-more of the plain list is in flight. Success handlers then append instead of replace,
     * and endRefresh ends load-more instead of the refresh.
     */
    private boolean isLoading = false;
    /**
     * Same as isLoading, for the CRM list.
     */
    private boolean isLoadingCrm = false;
    /**
     * One page counter shared by both lists: every reload sets it to 1, and each load-more adds 1
     * before requesting.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Also picks the load-more path: 1 pages both lists on canLoadMore, 2 pages only the CRM list
     * on canLoadMore2.
     */
    private int CRMstatus = 1;//1.已初步沟通 2.待初步沟通
    private String startTime = "";
    private String endTime = "";
    private String name = "";
    /**
     * Static, so one handler serves every instance; delayed list updates and refresh endings are
     * posted through it.
     */
    private static Handler handler = new Handler();
    private IntegrationOrderListRequest request;
    private IntegrationCRMOrderListRequest crmRequest;
    /**
     * Apply-state codes sent with every request of either list. Empty means no state filter;
     * getSelectState fills it.
     */
    private ArrayList<String> selectType = new ArrayList<>();

    protected ImageView moreMenuIv; // 右上角更多菜单

    /**
     * initData dereferences orderListView, so initView must have created it first. The tab labels
     * set here are the strings the select callbacks later compare against.
     */
    @Override
    protected void initData() {
        page = 1;
        selectType.clear();
        orderListView.updateTabStateLayout(initTabType());
        orderListView.updateCRMTabStateLayout(initCRMTabType());
        request = new IntegrationOrderListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<IntegrationOrderListBean>() {
            @Override
            public void onSuccess(IntegrationOrderListBean bean) {
                refreshLayout.setVisibility(View.VISIBLE);
                hideEmptyLayout();
                if (bean != null && bean.getData() != null) {
                    // Paging ends once the fetched pages cover the total. With size 10 and count
                    // 25, page 2 gives 20 < 25, so more remain; page 3 gives 30 ≥ 25, so
                    // canLoadMore turns false.
                    canLoadMore = (bean.getData().getSize() * bean.getData().getPage() >= bean.getData().getCount()) ? false : true;
                    // A load-more reply is appended at once and ends the load-more gesture,
                    // skipping the replace path below.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (orderListView != null) {
                            orderListView.addList(bean.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                        return;
                    }
                    //加载数据
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (orderListView != null) {
                                orderListView.updateList(bean.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);
                    hideLoadingBar();
                } else {
                    // A reply without data stops paging only outside a load-more.
                    if (!isLoading) {
                        canLoadMore = false;
                    }
                    hideLoadingBar();
                }
            }

            @Override
            public void onFailed(String errorContent, int errorCode) {
                endRefresh();
                hideLoadingBar();
                // Any failure hides the whole list and shows the empty layout. A later successful
                // reply shows the list again and hides the empty layout.
                refreshLayout.setVisibility(View.GONE);
                showEmptyLayout("暂无数据");
            }
        });
        crmRequest = new IntegrationCRMOrderListRequest(this);
        crmRequest.setListener(new BaseHttpRequest.IRequestListener<IntegrationCrmOrderListBean>() {
            @Override
            public void onSuccess(IntegrationCrmOrderListBean bean) {
                refreshLayout.setVisibility(View.VISIBLE);
                hideEmptyLayout();
                if (bean != null && bean.getData() != null) {
                    // An empty CRM reply while status 1 is active is dropped; only its load-more
                    // flag is cleared. In that case the loading bar is not hidden here and
                    // load-more is not ended.
                    if (CRMstatus == 1&&bean.getData().getItems().size()==0){
                        isLoadingCrm = false;
                        return;
                    }
                    // Same paging rule as the plain list, applied to canLoadMore2.
                    canLoadMore2 = (bean.getData().getSize() * bean.getData().getPage() >= bean.getData().getCount()) ? false : true;
                    if (isLoadingCrm) {
                        refreshLayout.endLoadingMore();
                        if (orderListView != null) {
                            orderListView.addCRMList(bean.getData().getItems());
                        }
                        isLoadingCrm = false;
                        hideLoadingBar();
                        return;
                    }
                    //加载数据
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (orderListView != null) {
                                orderListView.updateCRMList(bean.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);
                    hideLoadingBar();
                } else {
                    if (!isLoadingCrm) {
                        canLoadMore2 = false;
                    }
                    hideLoadingBar();
                }
            }

            @Override
            public void onFailed(String errorContent, int errorCode) {
                endRefresh();
                // Clearing the CRM flag after endRefresh keeps later endRefresh calls from staying
                // in load-more mode because of the CRM list.
                isLoadingCrm = false;
                hideLoadingBar();
                refreshLayout.setVisibility(View.GONE);
                showEmptyLayout("暂无数据");
            }
        });
    }

    @Override
    protected void initView() {
        // 找到需要的模块
        ImageView leftBackNormalIv = (ImageView) findViewById(R.id.title_left_back_iv); // 左上角返回btn

        moreMenuIv = (ImageView) findViewById(R.id.more_menu_iv); // 右上角更多菜单btn


        leftBackNormalIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        moreMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MoreDialog(IntegrationOrderListActivity.this).show();
            }
        });

        titleLayout = findViewById(R.id.title_inner_layout);


        initRefreshLayout();
        // onCreate makes the status bar transparent and lays content under it, so the title is
        // padded down by the bar height. The status-bar font is switched with setStatusFont(true),
        // and onPause sets it back to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            titleLayout.setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        // The activity receives this view's item, tab, name, time and submit callbacks.
        orderListView = new IntegrationOrderListView(this, getWindow(), getSupportFragmentManager());
        orderListView.setListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_integration_order_list;
    }

    /**
     * Ends whichever gesture is active, based on isLoading and isLoadingCrm at the moment of the call.
     */
    private void endRefresh() {
        if (!isLoading && !isLoadingCrm) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Builds a request body from the current filter state at call time. When both lists are
     * requested in one callback, each gets its own holder with the same page and filters.
     */
    private IntegrationOrderListRestRequestHolder getHolder() {
        IntegrationOrderListRestRequestHolder requestHolder = new IntegrationOrderListRestRequestHolder();
        IntegrationOrderListRestRequestHolder.RequestHolder holder = new IntegrationOrderListRestRequestHolder.RequestHolder();
        holder.setPage(page);
        holder.setSize(size);
        holder.setApplyStates(selectType);
        holder.setProjectName(name);
        holder.setStartInertTime(startTime);
        holder.setEndInertTime(endTime);
        requestHolder.setRequest(holder);
        return requestHolder;
    }

    /**
     * Maps a state-tab label to apply-state codes. For example "项目审核中" gives ["1","2","4"], while
     * "全部" or an unknown label gives an empty list. It also re-enables plain-list paging, because
     * the caller restarts from page 1.
     */
    private ArrayList<String> getSelectState(String state) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.equals("全部", state)) {
            list.clear();
        } else if (TextUtils.equals("已报价", state)) {
            list.clear();
            list.add("64");
        } else if (TextUtils.equals("项目审核中", state)) {
            list.clear();
            list.add("1");
            list.add("2");
            list.add("4");
        } else if (TextUtils.equals("报价中", state)) {
            list.clear();
            list.add("16");
        }
        canLoadMore = true;
        return list;
    }

    /***
     * 此方法用于初始化BGARefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.integration_order_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 开始刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging and reloads both lists from page 1. The posted endRefresh runs after 1000
        // ms, since isLoading was just cleared, and ends whichever gesture the flags show at that
        // moment.
        page = 1;
        isLoading = false;
        isLoadingCrm = false;
        request.requestList(getHolder());
        crmRequest.requestList(getHolder());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    /**
     * 开始加载更多
     *
     * @return 是否需要该操作
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Status 1 pages both lists together on the shared page, e.g. page 1 becomes 2 for both
        // requests. Status 2 pages only the CRM list, checked against canLoadMore2.
        if (CRMstatus == 1) {
            if (!canLoadMore) {
                return false;
            }
            isLoading = true;
            isLoadingCrm = true;
            page += 1;
            request.requestList(getHolder());
            crmRequest.requestList(getHolder());
        } else {
            if (!canLoadMore2) {
                return false;
            }
            isLoadingCrm = true;
            page += 1;
            crmRequest.requestList(getHolder());
        }
        // Both branches return canLoadMore, so under status 2 the result follows the plain list's
        // flag.
        return canLoadMore;
    }

    /**
     * The plain list opens details by item id, the CRM list by account id.
     */
    @Override
    public void onItemListener(IntegrationOrderListBean.DataBean.ItemsBean data) {
        IntegrateOrderDetailActivity.skipToDetail(IntegrationOrderListActivity.this, String.valueOf(data.getId()));
    }

    @Override
    public void onItemCRMListener(IntegrationCrmOrderListBean.DataBean.ItemsBean data) {
        IntegrateOrderDetailActivity.skipToDetail(IntegrationOrderListActivity.this, String.valueOf(data.getAccountId()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    /**
     * Stores the search name and reloads both lists from page 1, ending the refresh 1000 ms later
     * as a pull-to-refresh does.
     */
    @Override
    public void onProjectNameListener(String name) {
        this.name = name;
        if (request != null) {
            isLoading = false;
            isLoadingCrm = false;
            page = 1;
            request.requestList(getHolder());
            crmRequest.requestList(getHolder());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // request is null until initData has run. After that, every resume, including a return
        // from a detail screen, reloads both lists from page 1 and drops any load-more in
        // progress.
        if (request != null) {
            page = 1;
            isLoading = false;
            isLoadingCrm = false;
            request.requestList(getHolder());
            crmRequest.requestList(getHolder());
        }
    }

    /**
     * The labels come from initCRMTabType. "已初步沟通" selects status 1 and reloads only the plain
     * list with paging re-enabled. Any other label selects status 2 and reloads only the CRM list.
     * The load flags are left as they are.
     */
    @Override
    public void onStateCRMSelectListener(String state) {
        page = 1;
        if (state.equals("已初步沟通")){
            canLoadMore = true;
            request.requestList(getHolder());
            CRMstatus = 1;
        }else {
            canLoadMore2 = true;
            CRMstatus = 2;
            crmRequest.requestList(getHolder());
        }

    }

    @Override
    public void onStateSelectListener(String state) {
        // Only the plain list is reloaded here, but selectType is shared, so the CRM list is sent
        // the new states on its next request.
        if (request != null) {
            isLoading = false;
            page = 1;
            selectType = getSelectState(state);
            request.requestList(getHolder());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }

    @Override
    public void onSubmitListener() {
        // Opens a web page under the configured base host, passed to the web view in the "url"
        // extra.
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", ConstUrl.getBaseHost() + "/actm/zhengdan.shtml");
        startActivity(intent);
    }

    /**
     * Clearing the range sends empty start and end times, and both lists reload from page 1.
     */
    @Override
    public void onTimeCancelListener() {
        //取消
        this.startTime = "";
        this.endTime = "";
        if (request != null) {
            isLoading = false;
            isLoadingCrm = false;
            page = 1;
            request.requestList(getHolder());
            crmRequest.requestList(getHolder());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }

    /**
     * Stores the chosen range exactly as given and reloads both lists from page 1.
     */
    @Override
    public void onTimeListener(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        if (request != null) {
            isLoading = false;
            isLoadingCrm = false;
            page = 1;
            request.requestList(getHolder());
            crmRequest.requestList(getHolder());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }

    @Override
    public void onRefreshLayoutMove(int moveDistance) {

    }

    /**
     * These labels must stay equal to the strings getSelectState compares, or a tab would map to
     * no state filter.
     */
    private List<String> initTabType() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("已报价");
        list.add("项目审核中");
        list.add("报价中");
        return list;
    }

    /**
     * The first label must match the string onStateCRMSelectListener tests; any other label
     * selects status 2.
     */
    private List<String> initCRMTabType() {
        List<String> list = new ArrayList<>();
        list.add("已初步沟通");
        list.add("待初步沟通");
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window setup runs before super.onCreate. It gives a transparent status bar drawn by
        // the app, with content laid out beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0 以后
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //判断是否重复启动
            finish();
            return;
        }
    }
}
