/*
 * Shows a paged list of the user's published supply listings, filtered by status tab, and lets
 * each listing be taken down or put back up. initView builds UserReleaseSourceView and the refresh
 * layout. initData fills the four tabs, builds a SourceGoodsHolder with page 1, size 10, status 0
 * and type "2", and wires two requests. Every list fetch (initial, pull-down, pull-up, tab change
 * and after a status change) sends that same holder, so page and status must be written into it
 * before each call. A confirmed status toggle goes through statusByIdRequest, whose success
 * reloads page 1 with the current filter.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ListSourceProductByAccIdRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.UpdateSourceProductStatusByIdRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.UserReleaseSourceView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的货源列表
 */
public class UserReleaseSourceActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserReleaseSourceView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private UserReleaseSourceView userReleaseSourceView;
    /**
     * Static, so one Handler is shared by all instances; it delays the list replacement and the
     * end of the refresh animations.
     */
    private static Handler handler = new Handler();
    /**
     * status holds the selected tab's filter value, 0 at start; page is 1-based and size is fixed
     * at 10.
     */
    private int page = 1, size = 10, status = 0;
    private boolean canLoadMore = true;     //可否加载更多
    private boolean isLoading = false;    //是否上拉加载
    /**
     * Query object sent by every list request; its page and status must mirror the fields above.
     */
    private SourceGoodsHolder goodsHolder;
    /**
     * Rebuilt on each call of showDeleteDialog; the listener dismisses whatever dialog the field
     * holds when the button is pressed.
     */
    private NoTitleCustomDialog clearHistoryDialog;
    private ListSourceProductByAccIdRequest productByAccIdRequest;
    private UpdateSourceProductStatusByIdRequest statusByIdRequest;

    /**
     * 结束刷新或加载更多状态
     */
    private void endRefresh() {
        // false means a pull-down refresh is ending, true means a pull-up load-more.
        if (!isLoading) {   //下拉刷新
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 设置标题栏
     */
    private void setTitleView() {
        setMiddleTitle("我发布的货源");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    /**
     * @Description: 弹出上架/下架确认弹窗
     */
    private void showDeleteDialog(final UserReleaseSourceResult.Items item) {
        clearHistoryDialog = new NoTitleCustomDialog(UserReleaseSourceActivity.this, "确定", "取消", "");
        clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
        clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
        clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
        clearHistoryDialog.setMessageTextSize(14);
        clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if (clearHistoryDialog != null)
                    clearHistoryDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                if (clearHistoryDialog != null)
                    clearHistoryDialog.dismiss();
                // Confirm flips the item's status: 1 is sent as 2 and 2 as 1; the list reload
                // happens in statusByIdRequest's success listener.
                if (item.getStatus() == 1) {
                    statusByIdRequest.request(item.getRegularId(), 2);
                } else if (item.getStatus() == 2) {
                    statusByIdRequest.request(item.getRegularId(), 1);
                }
            }
        });
        // For an item whose status is neither 1 nor 2 no dialog is shown, though the dialog object
        // is still built.
        if (item.getStatus() == 1) {
            clearHistoryDialog.setMessageText("是否下架该条货源信息");
            clearHistoryDialog.showDialog();
        } else if (item.getStatus() == 2) {
            clearHistoryDialog.setMessageText("是否上架该条货源信息");
            clearHistoryDialog.showDialog();
        }
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void entryReleasePostDetail(UserReleaseSourceResult.Items data) {
        Intent intent = new Intent(this, SourceGoodsDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getRegularId()));
        // The detail screen gets the id as a String and detail_type "1".
        intent.putExtra("detail_type", "1");
        startActivity(intent);
    }

    @Override
    public void onEditListener(UserReleaseSourceResult.Items data) {

    }

    @Override
    public void onDeleteListener(UserReleaseSourceResult.Items data) {
        // Opens the take-down or put-up confirmation; no request is made until the user confirms.
        showDeleteDialog(data);
    }

    @Override
    protected void initData() {
        // The view receives these four titles in this order before the default tab is chosen
        // below.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("已上架");
        titles.add("已下架");
        titles.add("已失效");
        userReleaseSourceView.updateTabLayout(titles);
        // Resets to page 1 and status 0 so the first fetch at the end of this method starts from
        // the unfiltered first page.
        page = 1;
        status = 0;
        goodsHolder = new SourceGoodsHolder();
        goodsHolder.setPage(page);
        goodsHolder.setSize(size);
        goodsHolder.setStatus(status);
        goodsHolder.setType("2");
        userReleaseSourceView.setTabLayoutDefaultChoose();
        productByAccIdRequest = new ListSourceProductByAccIdRequest(this);
        productByAccIdRequest.setListener(new BaseHttpRequest.IRequestListener<UserReleaseSourceResult>() {
            @Override
            public void onFailed(String msg, int error_code) {
                endRefresh();
                hideLoadingBar();
                // A failed load-more steps page and the holder back, clears isLoading and keeps
                // the current list; only a failed first load or refresh shows the error layout.
                if (isLoading) {
                    --page;
                    goodsHolder.setPage(page);
                    isLoading = false;
                    return;
                }
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final UserReleaseSourceResult result) {
                if (result != null && result.getData() != null) {
                    // Example: size 10, page 2 and count 25 give 20 < 25, so another page exists;
                    // at page 3, 30 < 25 is false and load-more stops.
                    canLoadMore = result.getData().getSize() * result.getData().getPage() < result.getData().getCount() ? true : false;
                    // Load-more replies are appended at once; other replies fall through and
                    // replace the list.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (userReleaseSourceView != null) {
                            userReleaseSourceView.addGoodsList(result.getData().getItems());
                        }
                        isLoading = false;
                        //去除加载中状态
                        hideLoadingBar();
                        return;
                    }
                    // On this path isLoading is false, so the replacement happens after 500 ms
                    // while the loading bar is hidden at once.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (userReleaseSourceView != null) {
                                userReleaseSourceView.updateGoodsList(result.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);
                    //去除加载中状态
                    hideLoadingBar();
                } else {
                    // An empty reply on a refresh stops paging; during load-more the spinner is
                    // ended and the loading flag cleared.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    //去除加载中状态
                    hideLoadingBar();
                }
            }
        });
        // These listeners use goodsHolder and productByAccIdRequest, both set above, so a dialog
        // confirm needs initData to have finished.
        statusByIdRequest = new UpdateSourceProductStatusByIdRequest(this);
        statusByIdRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int error_code) {
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("操作成功!");
                // After a successful toggle the list reloads from page 1 with the current status
                // filter, and the reply replaces the list.
                page = 1;
                goodsHolder.setPage(page);
                isLoading = false;
                productByAccIdRequest.request(goodsHolder);
            }
        });
        // The first fetch comes last, after both listeners are attached.
        productByAccIdRequest.request(goodsHolder);
    }

    @Override
    protected void initView() {
        super.initView();
        userReleaseSourceView = new UserReleaseSourceView(this, getWindow());
        userReleaseSourceView.setmListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_release_source_activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refresh keeps the selected status and resets only the page.
        page = 1;
        goodsHolder.setPage(page);
        isLoading = false;
        productByAccIdRequest.request(goodsHolder);
        // The animation ends after a fixed 1000 ms, since isLoading was just cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // With no further pages this returns false and sends no request.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // page moves up before the reply; a failed load-more moves it back.
        ++page;
        // The request reads its page from the holder, so the holder must get the new value before
        // the call.
        goodsHolder.setPage(page);
        productByAccIdRequest.request(goodsHolder);
        return canLoadMore;
    }

    @Override
    public void onRefreshLayoutMove(int y) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)) {
            //  仅被带到前台时直接关闭
            finish();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSelectListener(int status) {
        // A tab change stores the new status and page 1 in the holder and clears isLoading, so the
        // reply replaces the list.
        this.status = status;
        page = 1;
        isLoading = false;
        // Before initData has run, only the fields change and no request is sent.
        if (goodsHolder != null) {
            goodsHolder.setPage(page);
            goodsHolder.setStatus(status);
        }
        if (productByAccIdRequest != null) {
            productByAccIdRequest.request(goodsHolder);
        }
        // endRefresh runs 1000 ms later with isLoading false, so it stops the pull-down animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }
}
