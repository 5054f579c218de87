/*
 * Shows the user's ads as a paged list filtered by state, with tabs, pull-to-refresh and
 * load-more. initView builds the title bar, the refresh layout and AdSystemMyAdvertisingView, and
 * initData then fills the tabs and creates the list request, so initData needs the view from
 * initView. Each request is built by getHolder from the shared fields page, size and selectType.
 * The response listener reads isLoading to choose between appending a page and replacing the list.
 * Refresh, tab change and onResume reset to page 1, while load-more moves page forward and a
 * failure moves it back.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemMyAdvertisingListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemMyAdvertisingRequest;
import com.zalbelia.homedoapp.business.adsystem.view.AdSystemMyAdvertisingView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：广告管理
 */

public class AdSystemMyAdvertisingActivity extends NewBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate
        , BGARefreshLayout.BGRRefreshLayoutMoveListener, AdSystemMyAdvertisingView.AdSystemMyAdvertisingViewListener {
    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private BGARefreshLayout refreshLayout;
    private RelativeLayout titleLayout;
    private AdSystemMyAdvertisingRequest request;
    /**
     * One-based page number sent with each request; reset to 1 by refresh, resume and tab change,
     * raised by load-more and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private int size = 10;
    /**
     * State codes sent as the list filter; starts as [0] to match the first tab, and
     * getSelectState replaces it when a tab is chosen.
     */
    private ArrayList<Integer> selectType = new ArrayList<>();
    private AdSystemMyAdvertisingView adSystemMyAdvertisingView;
    /**
     * Recomputed from each successful response and checked before any load-more request is sent.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is in flight; the listener appends items when set and
     * replaces the whole list when clear.
     */
    private boolean isLoading = false;
    /**
     * Shared handler that delays list replacement and the end of the refresh animation.
     */
    private static Handler handler = new Handler();

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_ad_system_my_advertising;
    }

    @Override
    protected void initData() {
        // page is 0 here only so that the first tab, index 0, is marked as chosen; every path that
        // sends a request sets page to 1 first.
        page = 0;
        selectType.add(0);
        adSystemMyAdvertisingView.updateTabStateLayout(initTabType());
        adSystemMyAdvertisingView.setTabStateDefaultChoose(page);
        // onResume and onStateSelectListener check request for null, so they send nothing before
        // this line runs.
        request = new AdSystemMyAdvertisingRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemMyAdvertisingListResponse>() {
            @Override
            public void onSuccess(final AdSystemMyAdvertisingListResponse response) {
                if (response != null && response.getData() != null) {
                    // More pages exist while the items served so far are fewer than the total;
                    // with size 10 and count 25, page 2 gives 20 < 25 (true) and page 3 gives 30 <
                    // 25 (false).
                    canLoadMore = response.getData().getSize() * response.getData().getPage() < response.getData().getCount();
                    // Load-more result: close the footer, append the page and clear the flag.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (adSystemMyAdvertisingView != null) {
                            adSystemMyAdvertisingView.addGoodsList(response.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        // Refresh or filter result: replace the whole list after a 500 ms delay,
                        // since isLoading is false in this branch.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (adSystemMyAdvertisingView != null) {
                                    adSystemMyAdvertisingView.updateGoodsList(response.getData().getItems());
                                }
                            }
                        }, isLoading ? 0 : 500);
                        hideLoadingBar();
                    }
                } else {
                    // With no data, a refresh stops further load-more, while a load-more only ends
                    // its footer and keeps the raised page number.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    hideLoadingBar();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // Ends whichever animation is running.
                endRefresh();
                if (isLoading) {
                    // Undo the page step made by load-more, so if page 3 fails page returns to 2
                    // and the next load-more asks for 3 again.
                    page -= 1;
                    isLoading = false;
                }
                hideLoadingBar();
                showEmptyLayout(msg);
            }
        });
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("广告管理");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);
        titleLayout = findViewById(R.id.layout_title);

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRefreshLayout();
        // onCreate lets the window draw behind a transparent status bar, so the title bar is
        // padded down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        // Built here because initData calls it straight away.
        adSystemMyAdvertisingView = new AdSystemMyAdvertisingView(this, getWindow());
        adSystemMyAdvertisingView.setListener(this);
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.adsystem_order_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);// 滑动监听事件
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more pages, return false at once and send no request.
        if (!canLoadMore) {
            return false;
        }
        // Set before the request so that its response is appended, not swapped in.
        isLoading = true;
        page += 1;
        request.requestList(getHolder());
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with the current filter; the refresh animation is ended after
        // 1 s whether or not the response has arrived.
        page = 1;
        isLoading = false;
        request.requestList(getHolder());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later the window lays its content out under a transparent, self-drawn
        // status bar; initView pads the title bar to make room.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // 以带到前台的方式启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onItemListener(AdSystemMyAdvertisingListResponse.DataBean.ItemsBean data) {
        // The detail screen reads lastModifiedTime and rebutReason only when the state is 4 or 7.
        Intent intent = new Intent(this, AdSystemMyAdvertisingDetailActivity.class);
        intent.putExtra(AdSystemMyAdvertisingDetailActivity.ID, data.getId());
        intent.putExtra("status", data.getState());
        intent.putExtra("lastModifiedTime", data.getLastModifiedTime());
        intent.putExtra("rebutReason", data.getRebutReason());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status font set in onResume is undone here, so it holds only while this screen is in
        // front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Reloads page 1 every time the screen comes back, for example after an ad was taken
        // offline or deleted in the detail screen.
        if (request != null) {
            page = 1;
            isLoading = false;
            request.requestList(getHolder());
        }

    }

    @Override
    public void onStateSelectListener(String type) {
        if (request != null) {
            isLoading = false;
            page = 1;
            // An unmatched label gives null, and that null is sent as the state filter.
            selectType = getSelectState(type);
            request.requestList(getHolder());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);

        }

    }

    /**
     * Maps a tab label to the state codes used as the filter; for example "投放中" gives [2, 8] and
     * "被驳回" gives [4, 7]. Any label not listed in initTabType returns null.
     */
    private ArrayList<Integer> getSelectState(String type) {
        ArrayList<Integer> selectType = new ArrayList<>();
        if (TextUtils.equals("全部", type)) {
            selectType.add(0);
            return selectType;
        }
        if (TextUtils.equals("待审核", type)) {
            selectType.add(1);
            selectType.add(6);
            return selectType;
        }
        if (TextUtils.equals("投放中", type)) {
            selectType.add(2);
            selectType.add(8);
            return selectType;
        }
        if (TextUtils.equals("已下线", type)) {
            selectType.add(3);
            return selectType;
        }
        if (TextUtils.equals("被驳回", type)) {
            selectType.add(4);
            selectType.add(7);
            return selectType;
        }
        return null;
    }


    /**
     * Tab labels in display order; index 0, "全部", is the default tab and matches the initial
     * selectType of [0].
     */
    private List<String> initTabType() {
        List<String> mTabNames = new ArrayList<>();
        mTabNames.add("全部");
        mTabNames.add("待审核");
        mTabNames.add("投放中");
        mTabNames.add("已下线");
        mTabNames.add("被驳回");
        return mTabNames;
    }

    /**
     * Builds a new request holder from the values page, size and selectType have at call time, so
     * callers set those fields before calling.
     */
    private AdSystemMyAdvertisingListRequestHolder getHolder() {
        AdSystemMyAdvertisingListRequestHolder holder = new AdSystemMyAdvertisingListRequestHolder();
        AdSystemMyAdvertisingListRequestHolder.RequestBean requestBean = new AdSystemMyAdvertisingListRequestHolder.RequestBean();
        requestBean.setPage(page);
        requestBean.setSize(size);
        requestBean.setState(selectType);
        holder.setRequest(requestBean);
        return holder;
    }
}
