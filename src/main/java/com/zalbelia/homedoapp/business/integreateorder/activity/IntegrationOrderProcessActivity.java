/*
 * Shows the process dashboard of one application, identified by the "applyId" intent extra, and
 * opens a step's first attached file in an outside viewer. initView reads applyId and sets up the
 * title bar and refresh layout. initData then sends one dashboard request for that id, so it
 * depends on initView having run first. A successful reply fills the process view and appends the
 * current state to the title; a failure shows the empty layout with the error text. Neither
 * pull-to-refresh nor load-more sends a request, so the data is fetched once per creation.
 */
package com.zalbelia.homedoapp.business.integreateorder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.integreateorder.bean.DashboardBean;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegrationDashboardRequest;
import com.zalbelia.homedoapp.business.integreateorder.view.IntegrationOrderProcessView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

public class IntegrationOrderProcessActivity extends NewBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, IntegrationOrderProcessView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private IntegrationOrderProcessView integrationOrderProcessView;
    private RelativeLayout titleLayout;
    private boolean canLoadMore = true;
    private boolean isLoading = false;
    private int page = 1;
    private int size = 10;
    private IntegrationDashboardRequest request;

    private ImageView moreMenuIv;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private TextView title;
    private String applyId;

    @Override
    protected void initData() {
        page = 1;
        request = new IntegrationDashboardRequest(this);

        request.setListener(new BaseHttpRequest.IRequestListener<DashboardBean>() {
            @Override
            public void onSuccess(DashboardBean entity) {
                integrationOrderProcessView.updateList(entity.getData());
                // The title is cut to 20 characters by the filter set in initView. An 18-character
                // id keeps only "(" and the first character of the state.
                title.setText(applyId + "(" + entity.getData().getCurrentProcess().getStateDesc() + ")");
                hideLoadingBar();
            }

            @Override
            public void onFailed(String errorContent, int errorCode) {
                endRefresh();
                hideLoadingBar();
                showEmptyLayout(errorContent);
            }
        });
        // The only request this class sends; no gesture repeats it.
        request.requestList(applyId);

    }

    @Override
    protected void initView() {
        applyId = getIntent().getStringExtra("applyId");
        title = findViewById(R.id.title_middle_tv);
        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        left_back_iv = findViewById(R.id.title_left_back_iv);
        right_share_iv = findViewById(R.id.title_share_iv);
        moreMenuIv = findViewById(R.id.more_menu_iv);
        // The more menu is hidden, and its click handler below does nothing.
        moreMenuIv.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(applyId);
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);
        titleLayout = findViewById(R.id.layout_title);
        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        initRefreshLayout();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            titleLayout.setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        integrationOrderProcessView = new IntegrationOrderProcessView(this, getWindow());
        integrationOrderProcessView.setListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_integration_order_process;
    }

    /**
     * isLoading is never set true in this class, so this always ends the refresh.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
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

    }

    /**
     * 开始加载更多
     *
     * @return 是否需要该操作
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refuses load-more. Pull-to-refresh above likewise sends no request, so no gesture
        // reloads the dashboard.
        return false;
    }


    @Override
    public void onRefreshLayoutMove(int moveDistance) {

    }

    @Override
    public void onItemListener(DashboardBean.DataBean.DashboardProcessBean data) {
        // Only the first file of the tapped step is opened; with no files the tap does nothing.
        List<DashboardBean.DataBean.DashboardProcessBean.ProcessFilesBean> files = data.getProcessFiles();
        if (files.size() > 0) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(files.get(0).getFileUrl().contains("https:") ? files.get(0).getFileUrl() : "https:" + files.get(0).getFileUrl());
            intent.setData(content_url);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Transparent status bar with content laid out beneath it, which is why initView pads the
        // title layout by the status-bar height.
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

    @Override
    public void onStateSelectListener(String state) {

    }
}
