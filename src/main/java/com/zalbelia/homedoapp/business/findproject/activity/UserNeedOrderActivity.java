/*
 * Lists the user's demand orders page by page, filtered by a status tab, with pull-to-refresh and
 * load-more. UserCertificationView holds the tabs and the list. This activity turns the tab label
 * into a status code, sends page, size and status through WyOrdersRequest, and then either
 * replaces the list after 500 ms or appends to it. The fields page, isLoading and canLoadMore are
 * shared by the refresh callbacks, onResume, tab selection and the request listener: isLoading
 * marks a load-more in flight, and page is rolled back when a load-more fails or returns no data.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrdersBean;
import com.zalbelia.homedoapp.business.findproject.net.request.WyOrdersRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserCertificationView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的需求订单
 */
public class UserNeedOrderActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserCertificationView.IHomePageViewListener {
    private UserCertificationView userCertificationView;
    private BGARefreshLayout refreshLayout;
    private WyOrdersRequest wyOrdersRequest;
    /**
     * page is 1-based. It is raised before a load-more request and lowered again if that request
     * fails or returns no data.
     */
    private int page = 1;
    /**
     * The page size sent with every request; canLoadMore is computed from the size value echoed in
     * the response.
     */
    private int size = 10;
    /**
     * A status code from getSelectState; the empty string asks for all orders.
     */
    private String selectType = "";
    /**
     * Posts the delayed list updates and refresh endings. Because it is static, every instance of
     * the activity shares it.
     */
    private static Handler handler = new Handler();
    /**
     * Gates onBGARefreshLayoutBeginLoadingMore and is recomputed from each response that has data.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is in flight. It decides whether results are appended or
     * replace the list, and which animation endRefresh stops.
     */
    private boolean isLoading = false;

    /**
     * Stops the pull-down refresh animation when no load-more is in flight, and the load-more
     * animation otherwise.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * 标签名转为订单状态码，“全部”为空串
     */
    private String getSelectState(String tab) {
        // Labels must match the strings in initTabType exactly; any other label falls through to
        // the empty string, so it requests all orders.
        if (TextUtils.equals("待支付", tab)) {
            return "05";
        } else if (TextUtils.equals("待施工", tab)) {
            return "10";
        } else if (TextUtils.equals("施工中", tab)) {
            return "15";
        } else if (TextUtils.equals("验收中", tab)) {
            return "18";
        } else if (TextUtils.equals("待确认", tab)) {
            return "20";
        } else if (TextUtils.equals("已完成", tab)) {
            return "30";
        }
        return "";
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The activity is both the delegate that starts refresh and load-more and the move
        // listener.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * The order of this list sets the tab indexes; index 0 is 全部, which initData selects by
     * default.
     */
    private List<String> initTabType() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待支付");
        list.add("待施工");
        list.add("施工中");
        list.add("验收中");
        list.add("待确认");
        list.add("已完成");
        return list;
    }

    /**
     * 设置toolBar
     */
    private void setTitleView() {
        setMiddleTitle("我的需求订单");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    /**
     * Every request sends the current page, size and selectType, so callers set those fields
     * before calling.
     */
    private void request() {
        wyOrdersRequest.request(page, size, selectType);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Resets to page one and all orders, matching the default tab chosen below.
        page = 1;
        selectType = "";
        userCertificationView.updateTabStateLayout(initTabType());
        userCertificationView.setTabStateDefaultChoose(0);
        // The request is created here, so until initData has run, onResume and
        // onStateSelectListener skip the request because wyOrdersRequest is null.
        wyOrdersRequest = new WyOrdersRequest(this);
        wyOrdersRequest.setListener(new BaseHttpRequest.IRequestListener<WyOrdersBean>() {
            @Override
            public void onFailed(String msg, int code) {
                endRefresh();
                hideLoadingBar();
                // A failed load-more rolls page back, so the next attempt asks for the same page
                // and the current list stays. A failed first-page load shows the empty layout with
                // the message instead.
                if (isLoading) {
                    isLoading = false;
                    page--;
                    return;
                }
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final WyOrdersBean bean) {
                // Null bean or null data: on a first-page load, further loading is disabled; on a
                // load-more, page is rolled back and the flag cleared. The list is untouched. For
                // a first page, stopping the refresh animation is left to the delayed endRefresh
                // posted by the refresh and tab handlers.
                if (bean == null || bean.getData() == null) {
                    if (!isLoading) canLoadMore = false;
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                        page--;
                    }
                    hideLoadingBar();
                    return;
                }
                // More pages exist while size times page is below the total count. For example,
                // size 10, page 2 and count 25 give 20 < 25, so true; page 3 gives 30, so false.
                canLoadMore = (bean.getData().getSize() * bean.getData().getPage() < bean.getData().getCount());
                // 加载更多的结果追加到列表
                if (isLoading) {
                    // Returns early so the appended page is not also posted below as a full list
                    // replacement.
                    refreshLayout.endLoadingMore();
                    userCertificationView.addGoodsList(bean.getData().getItems());
                    isLoading = false;
                    hideLoadingBar();
                    return;
                }
                // First-page results replace the list after 500 ms. bean is final so the delayed
                // runnable can read it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (userCertificationView != null) {
                            userCertificationView.updateGoodsList(bean.getData().getItems());
                        }
                    }
                }, 500);
                // The loading bar is hidden at once, before the delayed list update runs.
                hideLoadingBar();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        userCertificationView = new UserCertificationView(this, getWindow());
        // This activity receives the view's tab, item and evaluate callbacks.
        userCertificationView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false refuses the load-more when the last response showed no further pages.
        // Otherwise page is advanced before the request, and isLoading sends the response to the
        // append path.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        page++;
        request();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-down restarts at page one. endRefresh is also posted after 1000 ms because the
        // success path for page one never stops the refresh animation itself.
        page = 1;
        isLoading = false;
        request();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public void onRefreshLayoutMove(int i) {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_sign_up_activity;
    }

    /**
     * 处理由其它地方重复启动同样的activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // 每次回到页面都从第一页重新加载
        if (wyOrdersRequest != null) {
            // Skipped until initData has created the request. The chosen tab's selectType is kept,
            // so the reload keeps the current filter, and no delayed endRefresh is posted on this
            // path.
            page = 1;
            isLoading = false;
            request();
        }
    }

    @Override
    public void onStateSelectListener(String select) {
        if (wyOrdersRequest != null) {
            // Switching tabs clears any load-more state and restarts at page one with the new
            // status code. The delayed endRefresh stops any refresh animation after one second.
            isLoading = false;
            page = 1;
            selectType = getSelectState(select);
            request();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, 1000);
        }
    }

    @Override
    public void onItemListener(WyOrdersBean.AppWyOrdersPageResp data) {
        Intent intent = new Intent(this, UserDemandOrderDetailActivity.class);
        intent.putExtra("show.dialog", 1);
        intent.putExtra(UserDemandOrderDetailActivity.ID, data.getId());
        startActivity(intent);
    }

    @Override
    public void onEvaluateItemListener(WyOrdersBean.AppWyOrdersPageResp data) {
        Intent intent = new Intent(this, EvaluateActivity.class);
        // IS_EDIT is the string "1" when the order has already been appraised, and "0" otherwise.
        intent.putExtra(EvaluateActivity.IS_EDIT, data.isAppraise() ? "1" : "0");
        intent.putExtra(EvaluateActivity.ID, data.getId());
        startActivity(intent);
    }
}
