/*
 * Lists the projects the user has taken on, ten per page, through one MeLookProjectRequest whose
 * listener serves both a full refresh and a load-more. The isLoading flag tells the listener which
 * kind of request is in flight. page is advanced before a load-more and stepped back on failure.
 * canLoadMore is recomputed from each reply's size, page and count. Page 1 is reloaded on every
 * resume and on pull-to-refresh, and tapping an item opens its project detail.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findproject.net.request.MeLookProjectRequest;
import com.zalbelia.homedoapp.business.findproject.view.ServicePointView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 我承接的项目
 */
public class UserLookOrderActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, ServicePointView.IHomePageViewListener {

    private ServicePointView servicePointView;
    private BGARefreshLayout refreshLayout;
    private MeLookProjectRequest meLookProjectRequest;
    /**
     * page is 1-based and size is fixed at 10 per request.
     */
    private int page = 1;
    private int size = 10;

    /**
     * Set from each reply. When false, onBGARefreshLayoutBeginLoadingMore refuses to load more.
     */
    private boolean canLoadMore = true;

    private static Handler handler = new Handler();

    /**
     * True only while a load-more request is in flight.
     */
    private boolean isLoading = false;

    @Override
    protected void initListeners() {
        statusBarEnabled = true;


    }

    @Override
    protected void initData() {
        page = 1;
        meLookProjectRequest = new MeLookProjectRequest(this);
        meLookProjectRequest.setListener(new BaseHttpRequest.IRequestListener<MePostCrowdProjectBean>() {
            @Override
            public void onFailed(String message, int errorNo) {
                // The indicator is ended before isLoading is cleared, so the footer is closed for
                // a failed load-more and the header for a failed refresh.
                endRefresh();
                hideLoadingBar();
                if (isLoading) {
                    isLoading = false;
                    // Undoes the page++ from onBGARefreshLayoutBeginLoadingMore, so the next
                    // load-more asks for the same page again.
                    page--;
                    return;
                }
                // Only a failed first-page load replaces the list with the empty layout.
                showEmptyLayout(message);
            }

            @Override
            public void onSuccess(final MePostCrowdProjectBean data) {
                if (data == null || data.getData() == null) {
                    // An empty response during a refresh turns off further loading. During a
                    // load-more, the footer is ended and the page step undone.
                    if (!isLoading){
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                        page--;
                    }
                    hideLoadingBar();
                    return;
                }
                // Example: size 10, page 2, count 25 gives 20 < 25, so more can load. At page 3,
                // 30 < 25 is false and loading stops.
                canLoadMore = data.getData().getSize() * data.getData().getPage() < data.getData().getCount();

                // A load-more appends its items. A refresh instead replaces the whole list.
                if (isLoading){
                    refreshLayout.endLoadingMore();
                    if (servicePointView != null) {
                        servicePointView.addGoodsList(data.getData().getItems());
                    }
                    isLoading = false;
                    hideLoadingBar();
                    return;
                }

                // isLoading is false on this path, so the list replacement runs after 500 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (servicePointView != null) {
                            servicePointView.updateGoodsList(data.getData().getItems());
                        }
                    }
                }, isLoading ? 0 : 500);
                hideLoadingBar();

            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.service_point_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        servicePointView = new ServicePointView(this, getWindow());
        servicePointView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void initRefreshLayout() {

        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        isLoading = false;
        meLookProjectRequest.request(page, size);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!canLoadMore){
            return false;
        }
        // The page number is advanced before the request is sent. A failed load-more steps it
        // back and clears isLoading.
        isLoading = true;
        page++;
        meLookProjectRequest.request(page, size);
        return canLoadMore;
    }

    @Override
    public void onRefreshLayoutMove(int deltaY) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Reloads page 1 each time the screen resumes, once the request object exists.
        if (meLookProjectRequest != null) {
            page = 1;
            isLoading = false;
            meLookProjectRequest.request(page, size);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }


    private void setTitleView() {
        setMiddleTitle("我承接的项目");

        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }


    @Override
    public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp data) {

        Intent intent = new Intent(this, FindProjectDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getDemandId()));
        intent.putExtra("detail_type", "2");
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }
}
