/*
 * Shows a paged list of efficacy records through AdSystemFficacyDataView and opens the detail
 * screen when an item is tapped. The fields page, size, isLoading and canLoadMore are shared by
 * the refresh, load-more and resume paths and by the response callbacks. A refresh or resume
 * resets page to 1 and asks for the first page. A load-more advances page and appends the result.
 * Responses are told apart only by isLoading: when it is true they append, otherwise they replace
 * the list after a delay. The screen closes at once if its intent carries
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemEfficacyDataListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemEfficacyDataRequest;
import com.zalbelia.homedoapp.business.adsystem.view.AdSystemFficacyDataView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class AdSystemEfficacyDataActivity extends NewBaseActivity implements AdSystemFficacyDataView.AdSystemMyAdvertisingViewListener,
        BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener{

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private RelativeLayout titleLayout;

    private BGARefreshLayout refreshLayout;
    private AdSystemFficacyDataView adSystemFficacyDataView;

    /**
     * A single static Handler shared by every instance. It runs the delayed list replacement and
     * the delayed end of the refresh header.
     */
    private static Handler handler = new Handler();

    /**
     * Recomputed on each successful response with data. While it is false,
     * onBGARefreshLayoutBeginLoadingMore refuses to start.
     */
    private boolean canLoadMore = true;

    /**
     * True only from the start of a load-more until its response or failure is handled. It decides
     * whether a response appends or replaces, and which indicator endRefresh stops.
     */
    private boolean isLoading = false; //上啦加载更多

    /**
     * One-based page number sent with each request; size is the number of items asked for per
     * page.
     */
    private int page = 1;
    private int size = 10;

    private AdSystemEfficacyDataRequest request;

    /**
     * Stops the footer during a load-more and the header otherwise, so it must be called before
     * isLoading is cleared.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void initRefreshLayout() {

        refreshLayout = findViewById(R.id.adsystem_order_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * Builds a new request body from the current page and size on every call, so page has to be
     * set before calling this.
     */
    private AdSystemEfficacyDataListRequestHolder getHolder() {
        AdSystemEfficacyDataListRequestHolder holder = new AdSystemEfficacyDataListRequestHolder();
        AdSystemEfficacyDataListRequestHolder.RequestBean requestBean = new AdSystemEfficacyDataListRequestHolder.RequestBean();
        requestBean.setPage(page);
        requestBean.setSize(size);
        holder.setRequest(requestBean);
        return holder;
    }

    @Override
    protected void initData() {
        request = new AdSystemEfficacyDataRequest(this);

        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemEfficacyDataListResponse>() {
            @Override
            public void onFailed(final  String msg, int code) {
                // endRefresh runs while isLoading still reflects the failed request, so the
                // correct indicator is stopped before the flag is reset. The message is shown
                // through showEmptyLayout in both modes.
                endRefresh();
                if (isLoading) {
                    page--;
                    isLoading = false;
                }
                hideLoadingBar();
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final AdSystemEfficacyDataListResponse response) {

                // Data that is null during a load-more leaves canLoadMore alone and ends the
                // footer.
                if (response == null || response.getData() == null) {
                    // For a refresh, null data turns paging off. The header is not ended in this
                    // branch.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    hideLoadingBar();
                } else {
                    // This depends on the page and size echoed by the server. Example: size 10 and
                    // count 25 give 10 < 25 on page 1 and 20 < 25 on page 2, but 30 < 25 on page 3
                    // is false, which stops paging.
                    canLoadMore = response.getData().getSize() * response.getData().getPage() < response.getData().getCount();
                    // A load-more response appends its items and returns early, so the delayed
                    // replace below only handles first-page responses.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();

                        if (adSystemFficacyDataView != null) {
                            adSystemFficacyDataView.addGoodsList(response.getData().getItems());
                        }

                        isLoading = false;
                        hideLoadingBar();
                        return;
                    }

                    // isLoading is false on this path because the true case returned above, so the
                    // replacement always waits 500 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adSystemFficacyDataView != null) {
                                adSystemFficacyDataView.updateGoodsList(response.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);

                    hideLoadingBar();
                }
            }
        });
    }



    @Override
    protected void initView() {

        title = findViewById(R.id.title_middle_tv);
        left_back_iv = findViewById(R.id.title_left_back_iv);
        right_share_iv = findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("效果数据");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdSystemEfficacyDataActivity.this.finish();
            }
        });
        // The view must exist before any response arrives, since both callbacks hand their items
        // to it.
        adSystemFficacyDataView = new AdSystemFficacyDataView(this, getWindow());
        adSystemFficacyDataView.setListener(this);

        initRefreshLayout();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // A new instance whose intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT closes immediately,
        // and the return skips any further setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_ad_systeme_fficacy_data;
    }

    @Override
    public void onRefreshLayoutMove(int offset) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // isLoading is set false just before the delay is computed, so the header always ends
        // after a fixed 1000 ms, whether or not the response has arrived.
        isLoading = false;
        page = 1;
        request.requestList(getHolder());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refusing here tells the refresh layout that no load-more started. Past this check
        // canLoadMore is true, so the method returns true.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // The page advances before the request. A failed load rolls it back.
        page ++;
        request.requestList(getHolder());
        return canLoadMore ;
    }

    @Override
    public void onItemListener(AdSystemEfficacyDataListResponse.DataBean.ItemsBean data) {
        Intent intent = new Intent(this, AdSystemEfficacyDataDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getAdEffectDataId()));
        intent.putExtra("startTime", data.getStartTime());
        intent.putExtra("endTiem", data.getEndTime());
        startActivity(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    /**
     * Each resume reloads the first page, replacing the list. The null check skips this until
     * initData has created the request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
        if (request != null) {
            page = 1;
            isLoading = false;
            request.requestList(getHolder());
        }
    }

    @Override
    public void onStateSelectListener(String type) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
