/*
 * Shows the user's calculation lists as a paged list inside a pull-to-refresh layout, requesting
 * pages of 10 through UserOfferRequest. initData registers one listener that serves every request
 * and then asks for page 1. Pull-down refresh resets page to 1, and pull-up load-more raises page
 * before it requests. isLoading tells the shared listener whether a response belongs to a
 * load-more, which appends rows, or to a refresh, which replaces them. canLoadMore, worked out
 * from each response, decides whether load-more may start, and tapping a row opens
 * UserDetailedListDetailActivity with that row's offer id.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.UserOfferBean;
import com.zalbelia.homedoapp.business.findproject.net.request.UserOfferRequest;
import com.zalbelia.homedoapp.business.findproject.view.DetailedlistView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class UserDetailedListActivity extends NewTitleActivity
        implements BGARefreshLayout.BGRRefreshLayoutMoveListener, BGARefreshLayout.BGARefreshLayoutDelegate,
        DetailedlistView.IHomePageViewListener {
    private BGARefreshLayout refreshLayout;
    private DetailedlistView detailedlistView;
    /**
     * Posts the delayed list replacement and the delayed end of the refresh animation.
     */
    private static Handler handler = new Handler();
    private UserOfferRequest request;
    /**
     * One-based page number. It is raised before a load-more request and lowered again when that
     * request fails or comes back empty, so it keeps pointing at the last page that was shown.
     */
    private int page = 1;//商品列表页数
    private int size = 10;//商品列表每页size条
    /**
     * Recomputed from every non-empty response, and set to false when a refresh response is empty.
     */
    private boolean canLoadMore = true;//是否可以加载更多商品数据
    /**
     * True only from the start of a load-more until its response is handled. It marks a response
     * as an append rather than a replacement.
     */
    private boolean isLoading = false;//是否正在加载


    /**
     * Ends the header animation for a refresh or the footer animation for a load-more, chosen by
     * isLoading. It must therefore run before isLoading is reset.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        // This activity receives the begin-refresh and begin-load-more callbacks below.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView(){
        setMiddleTitleBold(true);
        setMiddleTitle("我的计算清单");
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    @Override
    protected  void onResume() {
        super.onResume();
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause(){
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        request=new UserOfferRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<UserOfferBean>() {
            @Override
            public void onFailed(String msg, int code) {
                //这里展示失败占位图
                endRefresh();
                // endRefresh runs before isLoading is cleared, so it closes the animation that
                // matches the failed request.
                hideLoadingBar();
                // A failed load-more keeps the rows already shown and steps page back, so the next
                // pull asks for the same page again. Only a failed refresh shows the empty layout
                // with the message.
                if (isLoading) {
                    isLoading = false;
                    page--;
                    return;
                }
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final UserOfferBean offer) {
                if (offer!=null&&offer.getData()!=null) {
                    // More pages exist while size times page is below count. For example, size 10,
                    // page 2 and count 25 give 20 < 25, which is true; page 3 gives 30 < 25, which
                    // is false.
                    canLoadMore = offer.getData().getSize() * offer.getData().getPage() < offer.getData().getCount();
                    if (isLoading) {//上拉加载
                        refreshLayout.endLoadingMore();
                        if (detailedlistView != null) {
                            detailedlistView.addGoodsList(offer.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                    } else {//刷新

                        // In this branch isLoading is false, so the new list replaces the old one
                        // after 500 ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (detailedlistView != null) {
                                    detailedlistView.updateGoodsList(offer.getData().getItems());
                                }
                            }
                        }, isLoading ? 0 : 500);

                        hideLoadingBar();
                    }
                }else {
                    // An empty response to a refresh stops load-more; an empty load-more response
                    // ends the footer and undoes the page step.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                        page--;
                    }
                    hideLoadingBar();
                }
            }
        });
        // First load: page 1 with 10 items.
        request.request(page,size);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_user_detailed_list;
    }

    @Override
    protected void initView() {
        super.initView();
        detailedlistView = new DetailedlistView(this, getWindow());
        detailedlistView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the layout whether a load-more was started. When canLoadMore is
        // false, no request is made and page stays unchanged.
        if (canLoadMore) {
            isLoading = true;
            page++;
            request.request(page,size);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always starts again from page 1, and its response replaces the whole list.
        page = 1;
        isLoading = false;
        request.request(page,size);
        // isLoading was set false just above, so the header is closed after 1000 ms, whether or
        // not the response has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch Intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes right
        // after the base onCreate and does nothing more.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    public void onItemListener(UserOfferBean.DataBean.ItemsBean item) {
        //点击计算清单
        UserDetailedListDetailActivity.skipToDetail(this,item.getOfferId());
    }
}
