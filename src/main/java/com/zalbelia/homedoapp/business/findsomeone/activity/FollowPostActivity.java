/*
 * Shows the current user's followed job posts as a paged list with pull-to-refresh and load-more,
 * and opens a detail screen when an item is tapped. initData builds one UserFollowPostRequest
 * whose listener handles every page response, and onResume, the refresh callback and the load-more
 * callback all reuse it. The fields page, canLoadMore and isLoading are shared between these
 * callbacks and the listener. isLoading tells the listener whether a response belongs to
 * load-more, which appends items, or to a refresh, which replaces the list.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UserFollowPostRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.FollowPostView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class FollowPostActivity extends NewTitleActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener,
        FollowPostView.IHomePageViewListener {


    /**
     * Shared by all instances of this class; here it only posts the delayed list update and the
     * delayed end of the refresh indicator.
     */
    private static Handler handler = new Handler();


    private BGARefreshLayout refreshLayout;
    private FollowPostView followPostView;
    /**
     * 1-based page number sent with each request; reset to 1 on refresh and resume, raised by
     * load-more.
     */
    private int page = 1;
    /**
     * Page size sent with every request; it is not read back from this field when computing
     * canLoadMore.
     */
    private int size = 10;
    private UserFollowPostRequest followPostRequest;

    /**
     * Recomputed from each non-empty response; while false, load-more requests nothing.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is in flight; the listener reads it to choose between
     * append and replace, and to decide which indicator to end.
     */
    private boolean isLoading = false;




    /**
     * Ends the load-more footer when a load-more is pending, otherwise the pull-down refresh
     * header.
     */
    private void endRefresh() {
        if(!isLoading){
            refreshLayout.endRefreshing();
        }else{
            refreshLayout.endLoadingMore();
        }
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout)findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.job_list_activity;
    }



    private void setTitleView() {
        setMiddleTitle("我关注的岗位");
        View smallView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(smallView);

    }


    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void entryProjectDetail(UserFollowPostBean.ItemList kindBean) {
        // Full-time and part-time posts both open PostDetailActivity, spot-work posts open
        // SpotWorkPostDetailActivity, and any other type string does nothing.
        if(TextUtils.equals(kindBean.getType(),"全职")){
            Intent intent = new Intent(FollowPostActivity.this, PostDetailActivity.class);
            intent.putExtra("id", String.valueOf(kindBean.getId()));
            startActivity(intent);
        }else if(TextUtils.equals(kindBean.getType(),"兼职")){
            Intent intent = new Intent(FollowPostActivity.this, PostDetailActivity.class);
            intent.putExtra("id", String.valueOf(kindBean.getId()));
            startActivity(intent);
        }else if(TextUtils.equals(kindBean.getType(),"点工")){
            Intent intent = new Intent(FollowPostActivity.this, SpotWorkPostDetailActivity.class);
            intent.putExtra("id", String.valueOf(kindBean.getId()));
            startActivity(intent);
        }


    }

    @Override
    protected void initData() {
        page = 1;
        followPostRequest = new UserFollowPostRequest(this);
        followPostRequest.setListener(new BaseHttpRequest.IRequestListener<UserFollowPostBean>() {
            @Override
            public void onFailed(String msg, int code) {
                endRefresh();
                hideLoadingBar();
                // A failed load-more undoes the page++ from onBGARefreshLayoutBeginLoadingMore, so
                // the next attempt asks for the same page again (page 2 fails → back to 1 → the
                // next load-more requests 2). Only a failed refresh replaces the screen with the
                // empty layout.
                if(isLoading){
                    isLoading = false;
                    page--;
                    return;
                }
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final UserFollowPostBean data) {

                if(data != null && data.getData() != null){
                    // With server page size 10 and count 25: page 2 gives 20 < 25, so more is
                    // available; page 3 gives 30 < 25, which is false, so load-more stops.
                    canLoadMore = (data.getData().getSize() * data.getData().getPage()) < data.getData().getCount();
                    if(isLoading){
                        refreshLayout.endLoadingMore();
                        if (followPostView != null) {
                            // Load-more results go to addGoodsList; refresh results go to
                            // updateGoodsList in the branch below.
                            followPostView.addGoodsList(data.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                    }else {
                        // isLoading is false in this branch, so the delay is always 500 ms; the
                        // loading bar is hidden at once, before the list is replaced.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (followPostView != null) {
                                    followPostView.updateGoodsList(data.getData().getItems());
                                }
                            }
                        }, isLoading ? 0 : 500);
                        hideLoadingBar();
                    }
                }else{
                    // A refresh with no data disables load-more. An empty load-more response
                    // leaves canLoadMore as it was and ends the load-more footer.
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
        followPostRequest.request(page, size);

    }

    @Override
    protected void initView() {
        super.initView();
        followPostView = new FollowPostView(this, getWindow());
        followPostView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No request is sent once the server has reported the last page.
        if(!canLoadMore) {
            return false;
        }
        isLoading = true;
        page++;
        followPostRequest.request(page, size);
        // canLoadMore is known to be true here, so this always returns true.
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing isLoading makes the listener treat the response as a refresh and replace the
        // list.
        page = 1;
        isLoading = false;
        followPostRequest.request(page, size);
        // isLoading was just cleared, so the header is closed after a fixed 1000 ms whether or not
        // the response has arrived; onFailed may close it earlier.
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

        //被带到前台时直接关闭当前页面
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != 0){
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: the status-bar font style is switched to true only while this
        // screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatusBarUtils.setStatusFont(this, true);

        // The null check skips the reload until initData has created the request; afterwards each
        // resume fetches page 1 again as a refresh.
        if (followPostRequest != null) {
            page = 1;
            isLoading = false;
            followPostRequest.request(page, size);
        }

    }

}
