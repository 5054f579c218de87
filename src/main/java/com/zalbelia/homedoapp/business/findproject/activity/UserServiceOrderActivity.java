/*
 * Shows a paged list of the user's service orders, filtered by a status tab. Each tab label maps
 * to a status code, and page, size and that code are sent through one OrderWorkRequest whose
 * single listener tells a pull-to-refresh apart from a load-more by isLoading. A refresh replaces
 * the list after a short delay, a load-more appends to it, and canLoadMore is recomputed from the
 * paging numbers in each non-empty response. Page 1 is reloaded with the current filter on every
 * resume and every tab change, and tapping an order opens its detail screen.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkBean;
import com.zalbelia.homedoapp.business.findproject.net.request.OrderWorkRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserSignUpView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class UserServiceOrderActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserSignUpView.IHomePageViewListener {
    private UserSignUpView userSignUpView;
    private BGARefreshLayout refreshLayout;
    private OrderWorkRequest orderWorkRequest;
    /**
     * 1-based page number; load-more advances it before requesting.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Status code sent with each request; "" means no filter.
     */
    private String selectType = "";
    /**
     * Static, so it is shared by every instance of this activity.
     */
    private static Handler handler = new Handler();
    private boolean canLoadMore = true;
    /**
     * True only between the start of a load-more and its response; the listener uses it to choose
     * append or replace.
     */
    private boolean isLoading = false;

    /**
     * Ends whichever indicator matches the current mode: the footer during load-more, otherwise
     * the pull-down header.
     */
    private void endRefresh(){
        if(!isLoading){
            refreshLayout.endRefreshing();
        }else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Maps the labels from initTabType to status codes, e.g. "验收中" gives "18". An unknown label
     * gives "", the same as the first tab.
     */
    private String getSelectState(String tab) {
        if (TextUtils.equals("全部", tab)) {
            return "";
        } else if (TextUtils.equals("业务未支付", tab)) {
            return "05";
        } else if (TextUtils.equals("待施工", tab)) {
            return "10";
        } else if (TextUtils.equals("施工中", tab)) {
            return "15";
        }  else if (TextUtils.equals("验收中", tab)) {
            return "18";
        }  else if (TextUtils.equals("待确认", tab)) {
            return "20";
        }  else if (TextUtils.equals("已完成", tab)) {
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
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * The order here is the tab order, and index 0, the unfiltered tab, is chosen by default in
     * initData.
     */
    private List<String> initTabType() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("业务未支付");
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
        setMiddleTitle("我的服务订单");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        page = 1;
        selectType = "";
        userSignUpView.updateTabStateLayout(initTabType());
        userSignUpView.setTabStateDefaultChoose(0);
        orderWorkRequest = new OrderWorkRequest(this);
        orderWorkRequest.setListener(new BaseHttpRequest.IRequestListener<OrderWorkBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // A failed load-more steps page back so the next attempt asks for the same page
                // and keeps the list shown. A failed refresh replaces the list with the empty
                // layout and the message.
                endRefresh();
                hideLoadingBar();
                if (isLoading) {
                    isLoading = false;
                    page--;
                    return;
                }
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final OrderWorkBean bean) {
                // An empty response during a refresh blocks further paging, and one during
                // load-more ends the footer and undoes the page step.
                if (bean == null || bean.getData() == null ) {
                    if(!isLoading)canLoadMore = false;
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                        page--;
                    }
                    hideLoadingBar();
                    return;
                }
                // More pages exist while size × page is below count. Example: size 10 and count 25
                // give 20 < 25 at page 2, so loading continues, and 30 < 25 is false at page 3, so
                // it stops.
                canLoadMore = (bean.getData().getSize() * bean.getData().getPage() < bean.getData().getCount());
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    if (userSignUpView != null) {
                        userSignUpView.addGoodsList(bean.getData().getItems());
                    }
                    isLoading = false;
                    hideLoadingBar();
                    return;
                }
                // The load-more path returned above, so isLoading is false here and the
                // replacement is always posted 500 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (userSignUpView != null) {
                            userSignUpView.updateGoodsList(bean.getData().getItems());
                        }
                    }
                }, isLoading ? 0 : 500);
                hideLoadingBar();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        userSignUpView = new UserSignUpView(this, getWindow());
        userSignUpView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // With no further pages it returns false without sending a request.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // page is advanced before the request and is stepped back if the request fails.
        page++;
        orderWorkRequest.request(page, size, selectType);

        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // isLoading was just cleared, so the header is always closed after 1000 ms, whether or not
        // the response has arrived.
        page = 1;
        isLoading = false;
        orderWorkRequest.request(page, size, selectType);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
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
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onItemListener(OrderWorkBean.AppOrderWorkTaskItemV1Resp data) {
        Intent intent = new Intent(this, UserServiceOrderDetailActivity.class);
        intent.putExtra("show.dialog", 1);
        intent.putExtra("id", String.valueOf(data.getOrderWorkId()));
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dark status-bar text is turned off while paused and back on in onResume.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // The null check skips the reload until initData has created the request; after that,
        // every resume restarts from page 1 with the current filter.
        if (orderWorkRequest != null) {
            page = 1;
            isLoading = false;
            orderWorkRequest.request(page, size, selectType);
        }
    }

    @Override
    public void onStateSelectListener(String state) {
        if (orderWorkRequest != null) {
            isLoading = false;
            page = 1;
            selectType = getSelectState(state);
            orderWorkRequest.request(page, size, selectType);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }
}
