/*
 * Shows an order's details passed in through the launching intent, inside a pull-to-refresh layout
 * that loads nothing. initView builds OrderInfoView first. initData then reads a serialized
 * WyOrderDetailBean.DataBean stored under OBJECT and hands it to updateJobInfo. The status bar
 * font mode is set on resume and reset on pause.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrderDetailBean;
import com.zalbelia.homedoapp.business.findproject.view.OrderInfoView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class OrderInfoActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener {

    /**
     * Extra key under which callers must put the order bean as a Serializable.
     */
    public static String OBJECT = "object";
    private OrderInfoView orderInfoView;
    private WyOrderDetailBean.DataBean dataBean;
    private BGARefreshLayout refreshLayout;
    private static Handler handler = new Handler();
    private boolean isLoading = false;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.order_info_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes immediately when the launching intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT set.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!= 0){
            finish();
        }
    }

    @Override
    protected void initListeners() {
        // Turns on the base class status bar flag; onResume and onPause below switch the font
        // mode.
        statusBarEnabled = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            // The cast requires the extra to be a WyOrderDetailBean.DataBean. When the intent or
            // the extra is missing, dataBean stays or becomes null and is passed to the view as it
            // is.
            dataBean = (WyOrderDetailBean.DataBean) getIntent().getSerializableExtra(OBJECT);
        }
        orderInfoView.updateJobInfo(dataBean);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must exist before initData calls updateJobInfo on it.
        orderInfoView = new OrderInfoView(this,getWindow());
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
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With isLoading fixed at false, the delay is always 1000 ms and endRefresh always calls
        // endRefreshing.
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
        setMiddleTitle("订单详情");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }
}
