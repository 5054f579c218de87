/*
 * Shows a paged, filterable list of advertising spaces. Four status tabs map to filter codes.
 * Choosing a tab, pulling to refresh or returning to the screen resets to page 1 and replaces the
 * list, while scrolling to the end asks for the next page and appends it. The fields page,
 * selectType and isLoading are shared by these paths: getHolder reads page and selectType to build
 * each request, and the single response listener uses isLoading to decide whether a reply appends
 * or replaces and which indicator to end. Tapping an item opens its detail screen with the item
 * passed in the intent.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemAdvertisingSpaceListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemAdvertisingSpaceListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemAdvertisingSpaceRequest;
import com.zalbelia.homedoapp.business.adsystem.view.ADSystemAdvertisingSpaceView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @discribe：广告位投放列表
 */
public class AdSystemAdvertisingSpaceActivity extends NewBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ADSystemAdvertisingSpaceView.IHomePageViewListener {

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private BGARefreshLayout refreshLayout;
    private AdSystemAdvertisingSpaceRequest request;
    private ADSystemAdvertisingSpaceView adSystemAdvertisingSpaceView;
    private static Handler handler = new Handler();
    private RelativeLayout titleLayout;
    /**
     * Page to request next; set to 1 for a fresh list and raised by one for each load-more.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Filter code sent with each request, taken from getSelectState; empty means all states.
     */
    private String selectType = "";
    /**
     * Cleared when a reply shows every item has been fetched; while false, load-more requests are
     * refused.
     */
    private boolean canLoadMore = true;
    /**
     * True while a load-more is in flight, which makes the reply append instead of replace.
     */
    private boolean isLoading =false;


    @Override
    protected void initData() {

        // page is set to 0 and passed as the default tab choice; onResume sets it back to 1 before
        // the first request, and adSystemAdvertisingSpaceView must already exist from initView.
        page = 0;
        selectType = "";
        adSystemAdvertisingSpaceView.updateTabStateLayout(initTabType());
        adSystemAdvertisingSpaceView.setTabStateDefaultChoose(page);

        // No request is sent here; the first load comes from onResume.
        request = new AdSystemAdvertisingSpaceRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemAdvertisingSpaceListResponse>() {
            @Override
            public void onSuccess(final AdSystemAdvertisingSpaceListResponse response) {
                if (response != null && response.getData() != null) {
                    // More pages exist while the items fetched so far (page times size) are fewer
                    // than count: with size 10 and count 25, page 2 gives 20 < 25 (more) and page
                    // 3 gives 30 (no more).
                    canLoadMore = response.getData().getSize() * response.getData().getPage() < response.getData().getCount();

                    // A load-more reply appends its items and ends the footer at once.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (adSystemAdvertisingSpaceView != null) {
                            adSystemAdvertisingSpaceView.addGoodsList(response.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                        return;
                    } else {
                        // A refresh reply replaces the list after a 500 ms delay, since isLoading
                        // is false in this branch; the pull-down indicator is ended by the timer
                        // the caller posted.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (adSystemAdvertisingSpaceView != null) {
                                    adSystemAdvertisingSpaceView.updateGoodsList(response.getData().getItems());
                                }
                            }
                        }, isLoading ? 0 : 500);
                    }
                    hideLoadingBar();
                } else {
                    // An empty refresh reply stops load-more, but an empty load-more reply leaves
                    // canLoadMore as it was and ends the footer.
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
            public void onFailed(String msg, int errorCode) {
                // Ends whichever indicator matches the request; for a failed load-more the page is
                // stepped back so the next attempt asks for the same page again.
                endRefresh();
                if (isLoading) {
                    page--;
                }
                hideLoadingBar();
                showEmptyLayout(msg);
            }
        });

    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.adsystem_order_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this,true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {
    }


    /**
     * Ends the load-more footer when a load-more is in progress, otherwise the pull-down refresh.
     */
    private void endRefresh()
    {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("广告投放");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        adSystemAdvertisingSpaceView = new ADSystemAdvertisingSpaceView(this,getWindow());
        adSystemAdvertisingSpaceView.setListener(this);

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must run before any reply is handled, since the response listener and endRefresh use
        // refreshLayout.
        initRefreshLayout();

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this,true);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false without a request when the last reply showed no more pages; otherwise it
        // marks this as a load-more and asks for the next page.
        if (!canLoadMore) {
            return false;
        }

        isLoading = true;
        page++ ;
        request.requestList(getHolder());

        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always starts again at page 1 with the current filter; the indicator is
        // closed after a fixed second, not on the reply, because isLoading was just set false.
        page = 1;
        isLoading = false;
        request.requestList(getHolder());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        },isLoading?0:1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);

        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_ad_system_advertising_space;
    }

    @Override
    public void onItemListener(AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean data) {
        Intent intent = new Intent(this,AdSystemAdvertisingSpaceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onPutInItemListener(AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean data) {
        ToastUtils.showSmallCenter("请登录示例商城网站进行投放操作");
    }

    @Override
    public void onStateSelectListener(String select) {
        // Does nothing until initData has created the request; otherwise the list restarts at page
        // 1 with the new filter and the indicator is closed after one second.
        if (request != null) {
            isLoading = false;
            page = 1;
            selectType = getSelectState(select);
            request.requestList(getHolder());

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            },isLoading?0:1000);
        }
    }

    private List<String> initTabType()
    {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("可投放");
        list.add("已投放");
        list.add("已失效");

        return list;
    }

    /**
     * Maps a tab label to the state code sent in requests: the all tab gives empty, the other
     * three give 1, 2 and 3 in tab order, and an unknown label also gives empty.
     */
    private String getSelectState(String str){
        if (TextUtils.equals("全部", str)) {
            return "";
        } else if (TextUtils.equals("可投放", str)) {
            return "1";
        } else if (TextUtils.equals("已投放", str)) {
            return "2";
        }else if (TextUtils.equals("已失效", str)) {
            return "3";
        }
        return "";
    }

    /**
     * Builds a new request from the current page, size and selectType, so these must be set before
     * each call.
     */
    private AdSystemAdvertisingSpaceListRequestHolder getHolder() {
        AdSystemAdvertisingSpaceListRequestHolder holder = new AdSystemAdvertisingSpaceListRequestHolder();
        AdSystemAdvertisingSpaceListRequestHolder.RequestBean bean = new AdSystemAdvertisingSpaceListRequestHolder.RequestBean();
        bean.setPage(page);
        bean.setSize(size);
        bean.setUserAdvertisingPlanDetailState(selectType);
        holder.setRequest(bean);
        return holder;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font setting is turned off while the screen is paused and turned on again
        // in onResume.
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
        // Every return to the screen reloads page 1 with the current filter, so changes made
        // elsewhere show up; request is null only before initData has run.
        if (request != null) {
            page = 1;
            isLoading = false;
            request.requestList(getHolder());
        }
    }
}
