/*
 * Lists the user's followed candidates page by page, 10 per request, through one
 * UserFollowPersonnelRequest. Its listener, set in initData, replaces or appends depending on
 * isLoading. Pull-to-refresh and every onResume reload page 1, pull-up moves to the next page
 * while canLoadMore holds, and tapping an item opens PersonnelDetailActivity with its id.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPersonnelBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UserFollowPersonnelRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.FollowPersonnelView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 *
 * 我关注的人才
 */
public class FollowPersonnelActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, FollowPersonnelView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private FollowPersonnelView followPersonnelView;
    private UserFollowPersonnelRequest personnelRequest;

    /**
     * handler
     */
    private  static Handler handler = new Handler();
    /**
     * 列表页码
     */
    private int page = 1;

    /**
     * Page size sent with every request; the response's own size is what drives canLoadMore.
     */
    private int size = 10;

    /**
     * 能否加载更多
     */
    private boolean canLoadMore = true;

    /**
     * 是否加载更多
     */
    private boolean isLoading = false;


    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        // Call before clearing isLoading so the matching indicator is stopped.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void initData() {
        page = 1;
        personnelRequest = new UserFollowPersonnelRequest(this);
        personnelRequest.setListener(new BaseHttpRequest.IRequestListener<UserFollowPersonnelBean>() {
            @Override
            public void onFailed(String msg, int code) {
                endRefresh();
                hideLoadingBar();
                // A failed load-more undoes its page advance and keeps the current list; only a
                // first-page failure swaps in the empty layout showing the error text.
                if (isLoading) {
                    isLoading = false;
                    page--;
                    return;
                }
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final UserFollowPersonnelBean bean) {
                if (bean != null && bean.getData() != null) {

                    // Same rule as the search screen: size 10, page 1, count 8 gives 10 < 8,
                    // false, so load-more stops after one page.
                    canLoadMore =  bean.getData().getSize() * bean.getData().getPage() < bean.getData().getCount();
                    if (isLoading) {
                        //加载更多结束
                        refreshLayout.endLoadingMore();
                        // The view is null-checked before use, here and in the delayed replace
                        // below.
                        if (followPersonnelView != null) {
                            followPersonnelView.addGoodsList(bean.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                        return;
                        }

                    //加载数据
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reached with isLoading false, so the list is replaced after 500 ms.
                            if (followPersonnelView != null) {
                                followPersonnelView.updateGoodsList(bean.getData().getItems());
                            }
                        }
                    }, (isLoading) ? 0 : 500);
                    hideLoadingBar();
                } else  {
                    // An empty or null response turns off load-more on a first-page load, or stops
                    // the load-more indicator on a load-more. No message is shown and the list is
                    // left unchanged.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    hideLoadingBar();
                }
            }
        });

        // First page at size 10.
        personnelRequest.request(page,size);

    }

    @Override
    protected void initView() {
        super.initView();
        followPersonnelView = new FollowPersonnelView(this, getWindow());
        followPersonnelView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    protected int getActivityLayoutId() {
        // Uses the user_order_activity layout, which must contain the home_refresh view looked up
        // in initRefreshLayout.
        return R.layout.user_order_activity;
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns false once a response has shown the last page, so the layout does not enter
        // load-more.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // page is rolled back if the request fails.
        page++;
        //请求网络 加载数据
        personnelRequest.request(page,size);
        return canLoadMore;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //refresh 重置数据
        page = 1;
        // Cleared before the call, so the delay below always comes to 1000 ms and endRefresh stops
        // the pull-to-refresh indicator.
        isLoading = false;
        //重新请求数据
        personnelRequest.request(page, size);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, (isLoading) ? 0 : 1000);
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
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
        // Every resume reloads page 1 and replaces the list; the null check skips this until
        // initData has created the request.
        if(personnelRequest!=null){
            page = 1;
            isLoading = false;
            //重新请求数据
            personnelRequest.request(page, size);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once with no further work here.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }


    /**
     * 人才详情
     */
    @Override
    public void entryProjectOrderDetail(UserFollowPersonnelBean.ItemList itemListBean) {
        // Opens the candidate detail screen with the item id as a string extra.
        Intent intent = new Intent(this, PersonnelDetailActivity.class);
        intent.putExtra("id", String.valueOf(itemListBean.getId()));
        startActivity(intent);

    }


    private void setTitleView() {
        // Sets the title and uses white_view, inflated without a parent, as the right-hand title
        // view.
        setMiddleTitle("我关注的人才");

        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);

    }


}
