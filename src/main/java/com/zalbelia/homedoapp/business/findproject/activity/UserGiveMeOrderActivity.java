/*
 * Shows the demand orders assigned to the current user as a list with pull-to-refresh, paged
 * load-more and a status tab filter. initView builds the UserAttentionView and the refresh layout,
 * and initData relies on that view to set the tabs, then attaches the WorkTaskRequest listener and
 * asks for page 1. Refresh, tab changes and onResume reset to page 1 and request again, while
 * load-more moves to the next page. The shared fields page, isLoading and canLoadMore decide
 * whether a response replaces the list or is appended to it, and selectType with workTaskType
 * carry the active filter into every request.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskBean;
import com.zalbelia.homedoapp.business.findproject.net.request.WorkTaskRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserAttentionView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:指派给我的需求订单
 */

public class UserGiveMeOrderActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserAttentionView.IHomePageViewListener {

    /**
     * Being static, this handler is shared by every instance of the activity; it runs the delayed
     * list updates and the delayed ends of the refresh indicator.
     */
    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;
    private UserAttentionView userAttentionView;
    private WorkTaskRequest workTaskRequest;
    /**
     * Pages count from 1, with size items requested per page.
     */
    private int page = 1;
    private int size = 10;
    //空:全部 1:待接单/待确认协议 2:超时 3:已拒绝
    private String selectType = "";
    /**
     * Set together with selectType by getSelectState: "1" for the order-taking tabs, "0" for the
     * agreement tabs and empty for all.
     */
    private String workTaskType = "";
    /**
     * Recomputed from each successful non-empty response and checked before any load-more starts.
     */
    private boolean canLoadMore = true;
    //是否加载更多
    private boolean isLoading = false;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_attention_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    /**
     * 跳转订单详情
     */
    @Override
    public void entryProjectDetail(WorkTaskBean.AppOrderWorkTaskItemV1Resp data) {
        Intent intent = new Intent(this, UserGiveMeOrderDetailActivity.class);
        //显示对话框
        intent.putExtra("show.dialog", 1);
        intent.putExtra("id", String.valueOf(data.getOrderWorkTaskId()));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        page = 1;
        selectType = "";
        userAttentionView.updateTabStateLayout(initTabType());
        // Tab 0 is "全部", which matches the empty selectType set just above.
        userAttentionView.setTabStateDefaultChoose(0);
        workTaskRequest = new WorkTaskRequest(this);
        workTaskRequest.setListener(new BaseHttpRequest.IRequestListener<WorkTaskBean>() {
            @Override
            public void onFailed(String error, int code) {
                endRefresh();
                hideLoadingBar();
                // A failed load-more only undoes its page step and keeps the current list; any
                // other failure replaces the list with the empty layout showing the error.
                if (isLoading) {
                    isLoading = false;
                    page--;
                    return;
                }
                showEmptyLayout(error);
            }

            @Override
            public void onSuccess(WorkTaskBean bean) {
                // During a refresh an empty response leaves the list as it was and stops paging.
                if (bean == null || (bean != null && bean.getData() == null)) {
                    // With an empty response during a refresh, paging stops; during a load-more,
                    // the footer is ended and the page step undone.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                        page--;
                    }
                    hideLoadingBar();
                    return;
                }
                // More pages exist while the items covered so far are fewer than the total, e.g.
                // size 10, page 2, count 25 gives 20 < 25, so true; at page 3, 30 ≥ 25 gives
                // false.
                canLoadMore = bean.getData().getSize() * bean.getData().getPage() < bean.getData().getCount() ? true : false;
                // A load-more response is appended to the list, and the method returns before the
                // delayed replace below.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    if (null != userAttentionView) {
                        userAttentionView.addGoodsList(bean.getData().getItems());
                    }
                    isLoading = false;
                    hideLoadingBar();
                    return;
                }

                // isLoading is always false at this point, so the list is replaced after 500 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != userAttentionView) {
                            userAttentionView.updateGoodsList(bean.getData().getItems());
                        }
                    }
                }, isLoading ? 0 : 500);
                hideLoadingBar();
            }
        });
        workTaskRequest.request(page, size, selectType, workTaskType);
    }

    @Override
    protected void initView() {
        super.initView();
        userAttentionView = new UserAttentionView(this, getWindow());
        userAttentionView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    private void initRefreshLayout() {
        // The layout from getActivityLayoutId must contain this view, or every later call on
        // refreshLayout fails.
        refreshLayout = (BGARefreshLayout) this.findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // isLoading is cleared before the delay is chosen, so the header is closed after 1000 ms
        // whether or not the response has arrived.
        page = 1;
        isLoading = false;
        workTaskRequest.request(page, size, selectType, workTaskType);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    /**
     * Closes whichever indicator matches the current mode: the footer while loading more,
     * otherwise the header.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to start a load-more; when the request goes out the
        // method always returns true.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // The page counter moves forward before the request, and onFailed moves it back if the
        // request fails.
        workTaskRequest.request(++page, size, selectType, workTaskType);
        return canLoadMore;
    }

    @Override
    public void onStateSelectListener(String stateName) {
        // Tab selections that arrive before initData has created the request are ignored.
        if (workTaskRequest != null) {
            isLoading=false;
            page=1;
            getSelectState(stateName);
            workTaskRequest.request(page, size, selectType, workTaskType);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }

    /**
     * The order of these labels sets the tab indexes, and each label must match a string in
     * getSelectState exactly, or selecting it leaves the filter unchanged.
     */
    private List<String> initTabType() {
        List<String> typeList = new ArrayList<>();
        typeList.add("全部");
        typeList.add("待接单");
        typeList.add("已拒绝");
        typeList.add("接单超时");
        typeList.add("待确认协议");
        typeList.add("确认协议超时");
        return typeList;
    }

    private void setTitleView() {
        setMiddleTitle("指派给我的需求订单");
        setRightView(LayoutInflater.from(this).inflate(
                R.layout.white_view, null));
    }

    /**
     * Maps a tab label to the pair of request parameters, e.g. "已拒绝" gives selectType "3" and
     * workTaskType "1"; an unknown label keeps the previous values.
     */
    private void getSelectState(String stateName) {
        if (TextUtils.equals("全部", stateName)) {
            selectType = "";
            workTaskType = "";
        } else if (TextUtils.equals("待接单", stateName)) {
            selectType = "1";
            workTaskType = "1";
        } else if (TextUtils.equals("已拒绝", stateName)) {
            selectType = "3";
            workTaskType = "1";
        } else if (TextUtils.equals("接单超时", stateName)) {
            selectType = "2";
            workTaskType = "1";
        } else if (TextUtils.equals("待确认协议", stateName)) {
            selectType = "1";
            workTaskType = "0";
        } else if (TextUtils.equals("确认协议超时", stateName)) {
            selectType = "2";
            workTaskType = "0";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the status bar font style while the activity is in the background; onResume sets
        // it again.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Each return to the foreground reloads page 1 with the current filter and drops any items
        // already appended, but only after initData has created the request.
        if (workTaskRequest != null) {
            page = 1;
            isLoading = false;
            workTaskRequest.request(page, size, selectType, workTaskType);

        }
    }
}
