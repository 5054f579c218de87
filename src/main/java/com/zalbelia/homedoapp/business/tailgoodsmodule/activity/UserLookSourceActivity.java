/*
 * Shows a paged list of the goods sources the current user has viewed, with pull-to-refresh and
 * load-more. LookSourceProductRequest fetches the pages, and its one listener uses isLoading to
 * decide whether a reply replaces the list or is appended through UserLookSourceView. page
 * advances before each load-more request and steps back if that request fails. Tapping an item
 * opens the source detail screen.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.LookSourceProductRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.UserLookSourceView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class UserLookSourceActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        UserLookSourceView.IHomePageViewListener {
    /**
     * Static, so one handler serves every instance; it only schedules delayed list updates and the
     * closing of the refresh indicator.
     */
    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;
    private UserLookSourceView userLookSourceView;
    private LookSourceProductRequest lookSourceProductRequest;
    /**
     * page is the page last requested; size stays at 10 items for every request.
     */
    private int page = 1, size = 10;
    private boolean canLoadMore = true;
    private boolean isLoading = false;
    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_look_source_activity;
    }

    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initListeners() {
        // Only sets the base class's statusBarEnabled flag; no listeners are attached here.
        this.statusBarEnabled = true;
    }

    @Override
    public void entryProjectOrderDetail(UserLookSourceResult.Items data) {
        // Opens the detail screen with the item's regularId as a string and a detail type of "2".
        Intent intent = new Intent(this, SourceGoodsDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getRegularId()));
        intent.putExtra("detail_type", "2");
        startActivity(intent);
    }

    @Override
    protected void initData() {
        page = 1;
        lookSourceProductRequest = new LookSourceProductRequest(this);
        lookSourceProductRequest.setListener(new BaseHttpRequest.IRequestListener<UserLookSourceResult>() {
            @Override
            public void onSuccess(final UserLookSourceResult result) {
                if (result != null&&result.getData()!=null) {
                    // Example: size 10, page 1 and count 10 give 10 < 10, which is false, so
                    // load-more stops after the first page.
                    canLoadMore = result.getData().getSize() * result.getData().getPage() < result.getData().getCount();
                    // A load-more reply is appended; page was already advanced when it was
                    // requested.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (userLookSourceView != null) {
                            userLookSourceView.addGoodsList(result.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        // A first-page reply replaces the list after 500 ms; isLoading is false in
                        // this branch, so the delay is always 500.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (userLookSourceView != null) {
                                    userLookSourceView.updateGoodsList(result.getData().getItems());
                                }
                            }
                        }, isLoading ? 0 : 500);
                        hideLoadingBar();
                    }
                } else {
                    // A reply without data ends paging only for a first-page request; a load-more
                    // reply without data closes the footer indicator.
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
                endRefresh();
                hideLoadingBar();
                // A failed load-more steps page back to the last page received and keeps the list.
                // A failed first-page request shows the empty layout with the message.
                if (isLoading) {
                    page--;
                    return;
                }
                showEmptyLayout(msg);
            }
        });
        lookSourceProductRequest.request(page, size);
    }

    @Override
    protected void initView() {
        super.initView();
        userLookSourceView = new UserLookSourceView(this, getWindow());
        userLookSourceView.setListener(this);
        // The view is built before the refresh layout is wired and the title is set.
        initRefreshLayout();
        setTitleView();
    }

    private void setTitleView() {
        setMiddleTitle( "我查看的货源");
        // The white_view layout is inflated without a parent and set as the title's right view.
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    @Override
    public void onRefreshLayoutMove(int distance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1, and the header is closed 1000 ms later because isLoading was
        // just cleared.
        page = 1;
        isLoading = false;
        lookSourceProductRequest.request(page, size);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refused when the last reply showed that no more items remain; past this check the method
        // always returns true.
        if (!canLoadMore) return false;
        isLoading = true;
        // The page number is advanced before the request and is stepped back if it fails.
        page++;
        lookSourceProductRequest.request(page, size);
        return canLoadMore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Close this instance when it was only brought to the front of an existing task
        if (((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void onPause() {
        // Paired with onResume, so the status-bar font setting applies only while this screen is
        // in front.
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
