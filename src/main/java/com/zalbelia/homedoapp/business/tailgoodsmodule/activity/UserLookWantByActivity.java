/*
 * Shows a paged list of purchase requests the user has viewed, inside a pull-to-refresh layout,
 * and opens a detail screen when an item is tapped. initView builds the list view and the refresh
 * layout. initData then registers the reply listener and fetches page 1. The pull-down and pull-up
 * callbacks reuse that same request object through the shared page, size, canLoadMore and
 * isLoading fields. The listener reads isLoading to decide whether a reply is appended or replaces
 * the list, so these fields must be set before each request is sent.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookWantByResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.LookWantBuyRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.UserLookWantByView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 我查看的求购列表
 */
public class UserLookWantByActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserLookWantByView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private UserLookWantByView userLookWantByView;
    /**
     * Static, so one Handler is shared by every instance of this activity; it only delays the list
     * replacement and the end of the refresh animation.
     */
    private static Handler handler = new Handler();
    /**
     * page is 1-based; size is the fixed page length sent with every request.
     */
    private int page = 1, size = 10;
    private boolean canLoadMore = true;     //可否加载更多
    private boolean isLoading = false;    //是否上拉加载
    private LookWantBuyRequest lookWantBuyRequest;

    /**
     * 结束刷新或加载更多状态
     */
    private void endRefresh() {
        // isLoading picks which animation to stop: false means a pull-down refresh is running,
        // true means a pull-up load-more.
        if (!isLoading) {   //下拉刷新
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 设置标题栏
     */
    private void setTitleView() {
        setMiddleTitle("我查看的求购");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void entryProjectOrderDetail(UserLookWantByResult.Items data) {
        Intent intent = new Intent(this, WantByDetailActivity.class);
        // The detail screen gets the item id as a String and a fixed detail_type of "2".
        intent.putExtra("id", String.valueOf(data.getRegularId()));
        intent.putExtra("detail_type", "2");
        startActivity(intent);
    }

    @Override
    protected void initData() {
        page = 1;
        // The refresh callbacks call request on this object, so they rely on initData having run
        // first.
        lookWantBuyRequest = new LookWantBuyRequest(this);
        lookWantBuyRequest.setListener(new BaseHttpRequest.IRequestListener<UserLookWantByResult>() {
            @Override
            public void onFailed(String msg, int error_code) {
                endRefresh();
                hideLoadingBar();
                // A failed load-more returns before showEmptyLayout and keeps the current list, so
                // only a failed first load or refresh shows the error layout.
                if (isLoading) {
                    --page;
                    return;
                }
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final UserLookWantByResult result) {
                if (result != null && result.getData() != null) {
                    // Example: size 10, page 2 and count 25 give 20 < 25, so another page exists;
                    // at page 3, 30 < 25 is false and load-more stops.
                    canLoadMore = result.getData().getSize() * result.getData().getPage() < result.getData().getCount() ? true : false;
                    // Load-more replies are appended at once; refresh replies fall through to
                    // replace the whole list.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (userLookWantByView != null) {
                            userLookWantByView.addGoodsList(result.getData().getItems());
                        }
                        isLoading = false;
                        //去除加载中状态
                        hideLoadingBar();
                        return;
                    }
                    // On this path isLoading is false, so the list is replaced after 500 ms while
                    // the loading bar is hidden right away.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (userLookWantByView != null) {
                                userLookWantByView.updateGoodsList(result.getData().getItems());

                            }
                        }
                    }, isLoading ? 0 : 500);
                    //去除加载中状态
                    hideLoadingBar();
                } else {
                    // An empty reply on a refresh stops further paging; during load-more, paging
                    // stays enabled and the load-more state ends.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    //去除加载中状态
                    hideLoadingBar();
                }
            }
        });
        lookWantBuyRequest.request(page, size);
    }

    @Override
    protected void initView() {
        super.initView();
        userLookWantByView = new UserLookWantByView(this, getWindow());
        userLookWantByView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_look_want_by_activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refresh restarts at page 1 and clears isLoading, so the reply replaces the list and
        // endRefresh stops the pull-down animation.
        page = 1;
        isLoading = false;
        lookWantBuyRequest.request(page, size);
        // The pull-down animation ends after a fixed 1000 ms whatever the reply time, since
        // isLoading was just cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // When the last reply showed no further pages, this returns false and sends no request.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // page is advanced before the reply; a failed load-more steps it back, so the next
        // try asks for the same page again.
        ++page;
        lookWantBuyRequest.request(page,size);
        return canLoadMore;
    }

    @Override
    public void onRefreshLayoutMove(int y) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)) {
            //  仅被带到前台时直接关闭
            finish();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font is set to false on pause and true on resume, so the true setting
        // holds only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
