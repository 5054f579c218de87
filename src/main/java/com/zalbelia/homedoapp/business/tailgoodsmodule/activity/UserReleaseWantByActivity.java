/*
 * Shows the current user's own want-to-buy posts as a paged list filtered by status tabs, and lets
 * the user move a post between listed and unlisted. A single SourceGoodsHolder carries page, size,
 * status and type into every ListWantBuyRequest call. Pull-to-refresh, tab selection and a
 * successful status change reset it to page 1, while load-more advances the page. The isLoading
 * flag tells the shared response listener whether to append or replace the list, and tells
 * endRefresh which spinner to stop. initData uses userReleaseWantByView, which initView creates,
 * and installs both request listeners before the first request is sent.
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
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ListWantBuyRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.UpdateWantBuyStatusByIdRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.UserReleaseWantByView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的求购列表
 */
public class UserReleaseWantByActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, UserReleaseWantByView.IHomePageViewListener {

    /**
     * Only used to delay list replacement and the end of refresh spinners; the posted Runnables
     * hold a reference to this activity.
     */
    private static Handler handler = new Handler();

    private ListWantBuyRequest listWantBuyRequest;

    private UserReleaseWantByView userReleaseWantByView;

    private BGARefreshLayout refreshLayout;

    private SourceGoodsHolder goodsHolder;

    /**
     * One-based page number, kept in step with goodsHolder's page and stepped back by one when a
     * load-more request fails.
     */
    private int page = 1;

    private int size = 10;

    //0 全部  1已上架  2已下架  3已失效
    private int status = 0;

    /**
     * Set from each valid response: true while size * page < count, so later pages can still be
     * requested.
     */
    private boolean canLoadMore = true;
    /**
     * True only between the start of a load-more and its response or failure; it decides append
     * versus replace and which spinner endRefresh stops.
     */
    private boolean isLoading = false;

    private UpdateWantBuyStatusByIdRequest statusByIdRequest;

    private NoTitleCustomDialog clearHistoryDialog;

    @Override
    public void onRefreshLayoutMove(int yDistance) {
    }


    /**
     * Stops the pull-down spinner unless a load-more is in progress, in which case the footer
     * spinner is stopped instead.
     */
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

    /**
     * 设置标题栏以及布局
     */
    private void setTitleView() {

        setMiddleTitle("我发布的求购");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_release_want_by_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    //查看详情
    @Override
    public void entryReleasePostDetail(UserReleaseSourceResult.Items data) {
        Intent intent = new Intent(this, WantByDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getRegularId()));
        intent.putExtra("detail_type", "1");
        startActivity(intent);
    }

    @Override
    public void onEditListener(UserReleaseSourceResult.Items data) {
    }

    @Override
    public void onDeleteListener(UserReleaseSourceResult.Items data) {
        showDeleteDialog(data);
    }

    /**
     * The dialog is shown only for status 1 (prompt to unlist) or 2 (prompt to relist); for any
     * other status it is built but never shown. Confirming sends the opposite status, 1 to 2 or 2
     * to 1, for the post's regular id.
     */
    private void showDeleteDialog(final UserReleaseSourceResult.Items items) {
        clearHistoryDialog = new NoTitleCustomDialog(this, "确定", "取消", "");
        clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
        clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
        clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
        clearHistoryDialog.setMessageTextSize(14);
        clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }

                if (items.getStatus() == 1) {//已上架，点击操作之后即将 已下架
                    statusByIdRequest.request(items.getRegularId(), 2);
                } else if (items.getStatus() == 2) {//已下架，点击操作之后 即将 已上架
                    statusByIdRequest.request(items.getRegularId(), 1);
                }
            }
        });
        if (items.getStatus() == 1) {
            clearHistoryDialog.setMessageText("是否下架该条求购信息");
            clearHistoryDialog.showDialog();
        } else if (items.getStatus() == 2) {
            clearHistoryDialog.setMessageText("是否上架该条求购信息");
            clearHistoryDialog.showDialog();
        }

    }

    @Override
    protected void initData() {
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("已上架");
        mTitleList.add("已下架");
        mTitleList.add("已失效");
        userReleaseWantByView.updateTabLayout(mTitleList);

        // Initial query is page 1 of the "all" tab (status 0), matching the default tab chosen
        // just below.
        page = 1;
        status = 0;

        goodsHolder = new SourceGoodsHolder();
        goodsHolder.setPage(page);
        goodsHolder.setSize(size);
        goodsHolder.setStatus(status);
        goodsHolder.setType("2");

        userReleaseWantByView.setTabLayoutDefaultChoose();

        listWantBuyRequest = new ListWantBuyRequest(this);
        listWantBuyRequest.setListener(new BaseHttpRequest.IRequestListener<UserReleaseSourceResult>() {
            @Override
            public void onFailed(String message, int resultCode) {
                // A failed load-more rolls the page back, e.g. from 3 to 2, so the next attempt
                // asks for page 3 again and the current list is kept; any other failure shows the
                // empty layout with the server message.
                endRefresh();
                hideLoadingBar();
                if (isLoading) {
                    isLoading = false;
                    page = page - 1;
                    goodsHolder.setPage(page);
                    return;
                }
                showEmptyLayout(message);
            }

            @Override
            public void onSuccess(final UserReleaseSourceResult result) {
                // Empty data turns off load-more only for a first-page request; during load-more
                // isLoading stays true and the footer spinner is not stopped here.
                if (result == null || result.getData() == null) {
                    if (!isLoading) {
                        canLoadMore = false;
                    }
                    hideLoadingBar();
                    return;
                } else if (result.getData().getPage() != page) {
                    hideLoadingBar();
                    return;
                } else if (result.getData().getSize() * result.getData().getPage() < result.getData().getCount()) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
                //加载更多时追加到列表末尾
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    if (userReleaseWantByView != null) {
                        userReleaseWantByView.addGoodsList(result.getData().getItems());
                    }
                    isLoading = false;
                    hideLoadingBar();
                    return;
                }

                // isLoading is always false here because the load-more case returned above, so the
                // list is replaced after 500 ms.
                final int time = isLoading ? 0 : 500;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (userReleaseWantByView != null) {
                            userReleaseWantByView.updateGoodsList(result.getData().getItems());
                        }
                    }
                }, time);
                hideLoadingBar();
            }
        });

        statusByIdRequest = new UpdateWantBuyStatusByIdRequest(this);
        statusByIdRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String message, int resultCode) {
                ToastUtils.showNormalCenter(message);
            }

            // Reloads from page 1 with the current status filter so the changed post moves to its
            // new tab.
            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("操作成功!");
                //重新加载列表
                page = 1;
                goodsHolder.setPage(page);
                isLoading = false;
                listWantBuyRequest.request(goodsHolder);
            }
        });

        listWantBuyRequest.request(goodsHolder);

    }

    @Override
    protected void initView() {
        super.initView();
        userReleaseWantByView = new UserReleaseWantByView(this, getWindow());
        userReleaseWantByView.setmListener(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * Returning false refuses the load-more when the last response showed no further pages;
     * otherwise the next page is requested and the result is appended by the shared listener.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        page = page + 1;
        goodsHolder.setPage(page);
        listWantBuyRequest.request(goodsHolder);
        return canLoadMore;
    }

    /**
     * The spinner is stopped after a fixed 1000 ms, whether or not the response has arrived;
     * isLoading was just cleared, so the delay is always 1000.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        goodsHolder.setPage(page);
        isLoading = false;
        listWantBuyRequest.request(goodsHolder);
        final int time = isLoading ? 0 : 1000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, time);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once when the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Status bar font mode is switched on in onResume and back off here, so it only applies
        // while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * The tab position is used directly as the status code, following the tab order set in
     * initData (0 all, 1 listed, 2 unlisted, 3 expired). Any pending load-more is cancelled before
     * page 1 is requested, and the spinner is stopped after 1000 ms.
     */
    @Override
    public void onSelectListener(int position) {
        status = position;
        page = 1;
        if (isLoading) {
            refreshLayout.endLoadingMore();
        }
        isLoading = false;
        if (goodsHolder != null) {
            goodsHolder.setPage(1);
            goodsHolder.setStatus(position);
        }
        if (listWantBuyRequest != null) {
            listWantBuyRequest.request(goodsHolder);
        }
        final int time = isLoading ? 0 : 1000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, time);

    }
}
