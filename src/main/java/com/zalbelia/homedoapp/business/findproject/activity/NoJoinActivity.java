/*
 * Shows SearchJobView under a fixed title inside a pull-to-refresh layout, with no data loading of
 * its own. initListeners and initData do nothing, and the activity registers itself as the view's
 * listener but does nothing when the sign button is clicked. A pull-down refresh fetches nothing
 * and only stops the spinner after one second.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.view.SearchJobView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

public class NoJoinActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,BGARefreshLayout.BGRRefreshLayoutMoveListener,
        SearchJobView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private static Handler handler = new Handler();
    private boolean isLoading = false;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.search_job_activity;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!= 0){
            finish();
        }
    }
    
    @Override
    protected void initView() {
        super.initView();
        // The view is kept only as a local variable. Once its listener is set, nothing else in
        // this class refers to it.
        SearchJobView jobView = new SearchJobView(this,getWindow());
        jobView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void endRefresh() {
        // isLoading is never set to true in this class, so this always ends the pull-down refresh
        // rather than a load-more.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The one-second delay is fixed, since nothing is loaded during the refresh.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int movedDistance) {
    }

    private void setTitleView() {
        setMiddleTitle("指派给我的需求订单");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    /**
     * 点击签到按钮
     */
    @Override
    public void onSignClickListener() {

    }
}
