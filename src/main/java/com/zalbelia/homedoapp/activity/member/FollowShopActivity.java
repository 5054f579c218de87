/*
 * Lists the shops the user follows under two tabs, identified by the strings "店铺街" and "数字公社",
 * with pull-to-refresh and paging through BGARefreshLayout. initData builds one list request per
 * tab plus an unfollow request, and requestCurrentTabData sends the one that matches
 * currentTabType with the shared page and size. Both list listeners drop replies for a tab that is
 * no longer current, append results during a load-more and otherwise replace the list after a
 * delay. page, isLoading and canLoadMore are shared by both tabs and reset on refresh, tab switch
 * and unfollow. A tap opens a shop page and a long press offers to unfollow the shop.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.FollowShopAdapter;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.GetShopListResult;
import com.zalbelia.homedoapp.fragment.member.AttentionDialogFragment;
import com.zalbelia.homedoapp.net.request.member.GetNumberShopListRequest;
import com.zalbelia.homedoapp.net.request.member.GetShopListRequest;
import com.zalbelia.homedoapp.net.request.member.ShopCancelRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.FollowShopView;

import java.util.ArrayList;
import java.util.List;

public class FollowShopActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        FollowShopView.IHomePageViewListener {

    private FollowShopView followShopView;
    private GetShopListRequest getShopListRequest;
    private GetNumberShopListRequest getNumberShopListRequest;
    private ShopCancelRequest shopCancelRequest;
    private BGARefreshLayout refreshLayout;

    /**
     * Page number starting at 1 and shared by both tabs; a load-more raises it before sending, and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * 列表是否可以加载更多
     */
    private boolean canLoadMore = true;

    /**
     * 是否是加载更多
     */
    private boolean isLoading = false;

    //保存当前选中tab的类型是数字公社/商铺街
    private String currentTabType = "店铺街";

    /**
     * Shared static handler, used only for delayed list replacement and delayed endRefresh calls.
     */
    private static Handler handler = new Handler();

    @Override
    protected void initListeners() {
        // Only sets the base class's statusBarEnabled flag; no listeners are registered here.
        statusBarEnabled = true;
    }

    @Override
    public void goToMainListener() {
        // Opens the shop street page in the in-app browser with sharing enabled.
        Intent intent = new Intent(FollowShopActivity.this, BrowserWebViewActivity.class);
        intent.putExtra("url", ServerAddress.getStreetShopNewUrl());
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Resets to page 1 of the "店铺街" tab before the requests are built, because the
        // requestCurrentTabData call at the end reads both values.
        page = 1;
        currentTabType = "店铺街";
        getShopListRequest = new GetShopListRequest(this);
        getShopListRequest.setListener(new BaseHttpRequest.IRequestListener<GetShopListResult>() {
            @Override
            public void onSuccess(GetShopListResult data) {
                // Stale-reply guard: if the user switched tabs while this request was in flight,
                // its result is discarded.
                if (!TextUtils.equals("店铺街", currentTabType)) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    final List<GetShopListResult.ItemList> items = data.getData().getList();
                    // More pages exist while pageNum * pageSize < count; for example, page 2 of
                    // size 10 with count 25 gives 20 < 25, so paging stays on, while count 20
                    // turns it off.
                    canLoadMore = data.getData().getPageNum() * data.getData().getPageSize() < data.getData().getCount();
                    // A load-more reply is appended and ends the footer animation; a first-page
                    // reply replaces the whole list.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        followShopView.addGoodsList(items);
                        isLoading = false;
                    } else {
                        // In this branch isLoading is false, so the delay evaluates to 500 ms
                        // before the list is replaced, while endRefresh runs right away.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                followShopView.updateGoodsList(items);
                            }
                        }, isLoading ? 0 : 500);
                        endRefresh();
                    }
                } else {
                    // A reply with no body on a first-page load turns paging off and passes null
                    // to addGoodsList; in either mode the animation ends and a toast reports the
                    // failure.
                    if (!isLoading) {
                        canLoadMore = false;
                        followShopView.addGoodsList(null);
                    }
                    endRefresh();
                    ToastUtils.showNormalCenter("加载关注店铺列表失败");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (!TextUtils.equals("店铺街", currentTabType)) {
                    return;
                }
                // endRefresh runs before isLoading is cleared, so it ends whichever animation was
                // running; a failed load-more then undoes its page increment.
                showEmptyLayout(msg);
                endRefresh();
                if (isLoading) {
                    page--;
                    isLoading = false;
                }
            }
        });


        getNumberShopListRequest = new GetNumberShopListRequest(this);
        getNumberShopListRequest.setListener(new BaseHttpRequest.IRequestListener<GetShopListResult>() {
            @Override
            public void onSuccess(GetShopListResult data) {
                // Mirrors the "店铺街" listener above for the "数字公社" tab, including the stale-tab
                // guard, the paging rule and the delayed replacement.
                if (!TextUtils.equals("数字公社", currentTabType)) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    final List<GetShopListResult.ItemList> items = data.getData().getList();
                    canLoadMore = data.getData().getPageNum() * data.getData().getPageSize() < data.getData().getCount();
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        followShopView.addGoodsList(items);
                        isLoading = false;
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                followShopView.updateGoodsList(items);
                            }
                        }, isLoading ? 0 : 500);
                        endRefresh();
                    }
                } else {
                    if (!isLoading) {
                        canLoadMore = false;
                        followShopView.addGoodsList(null);
                    }
                    endRefresh();
                    ToastUtils.showNormalCenter("加载数字公社列表失败");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (!TextUtils.equals("数字公社", currentTabType)) {
                    return;
                }
                // Same failure handling as the other tab: empty layout with the message, end the
                // animation, then roll back a failed load-more.
                showEmptyLayout(msg);
                endRefresh();
                if (isLoading) {
                    page--;
                    isLoading = false;
                }
            }
        });


        shopCancelRequest = new ShopCancelRequest(this);
        shopCancelRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult results) {
                // After an unfollow, the current tab is reloaded from page 1. isLoading has just
                // been cleared, so the delay evaluates to 1000 ms before the header animation is
                // ended.
                ToastUtils.showNormalCenter("取消成功!");
                page = 1;
                isLoading = false;
                requestCurrentTabData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                }, isLoading ? 0 : 1000);
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed unfollow only shows a toast; the list is not changed.
                ToastUtils.showNormalCenter("取消失败!");
            }
        });
        // First load, for the default "店铺街" tab.
        requestCurrentTabData();
    }

    /**
     * 根据tab标签请求对应的数据
     */
    private void requestCurrentTabData() {
        // Sends the current page and size to the request for the active tab; an unknown tab type
        // or a request not yet built sends nothing.
        if (TextUtils.equals("店铺街", currentTabType)) {
            if (getShopListRequest != null) {
                getShopListRequest.request(page, size);
            }
        } else if (TextUtils.equals("数字公社", currentTabType)) {
            if (getNumberShopListRequest != null) {
                getNumberShopListRequest.request(page, size);
            }
        }
    }

    @Override
    protected void initView() {
        // The refresh layout is wired before FollowShopView is created; this activity serves as
        // the refresh delegate, the move listener and the view listener.
        super.initView();
        setTitleView();
        initRefreshLayout();
        followShopView = new FollowShopView(this, getWindow());
        followShopView.setListener(this);
    }


    /**
     * 设置titleBar View
     */
    private void setTitleView() {
        setMiddleTitle("关注店铺");
        // An inflated white view fills the right slot of the title bar.
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    /**
     * 初始化 刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void endRefresh() {
        // Ends the animation that matches the current mode: the header refresh when isLoading is
        // false, the footer load-more otherwise.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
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
    protected int getActivityLayoutId() {
        // Activity layout id; it has to contain home_refresh, since initRefreshLayout casts that
        // view and calls methods on it.
        return R.layout.follow_shop_activity;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false when the last reply showed no further pages; otherwise it sets load-more
        // mode so that the reply is appended instead of replacing the list.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // page is incremented before the request and rolled back if the request fails.
        page++;
        requestCurrentTabData();
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1. isLoading was just cleared, so the delay evaluates
        // to 1000 ms before endRefresh closes the header.
        page = 1;
        isLoading = false;
        requestCurrentTabData();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * tab标签点击listener
     *
     * @param type
     */
    @Override
    public void onTabSelectListener(String type) {
        // Tapping the tab that is already active does nothing. A new tab resets paging and loads
        // its first page, and late replies for the old tab are dropped by the listeners' tab
        // guard.
        if (TextUtils.equals(currentTabType, type)) {
            return;
        }
        currentTabType = type;
        followShopView.setCurrentTabType(type);
        page = 1;
        isLoading = false;
        requestCurrentTabData();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after it is created.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * webview跳转监听
     *
     * @param itemList
     */
    @Override
    public void onItemListener(GetShopListResult.ItemList itemList) {
        // A shop with no configured web URL shows a toast instead of opening the browser.
        if (TextUtils.isEmpty(itemList.getShopWapUrl())) {
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        intent.putExtra("url", itemList.getShopWapUrl());
        // Opens the shop's page with the browser title hidden.
        intent.putExtra("hide.title", true);
        startActivity(intent);
    }

    /**
     * 长按事件
     *
     * @param itemList
     */
    @Override
    public void onItemLongListener(final GetShopListResult.ItemList itemList, final FollowShopAdapter adapter, final int position) {
        // A long press asks for confirmation. On confirm, the shop's id is sent in a one-element
        // list to shopCancelRequest, whose listener from initData reloads the current tab.
        final AttentionDialogFragment fragment = AttentionDialogFragment.instance();
        fragment.setIAttentionDialogOnClickListener(new AttentionDialogFragment.IAttentionDialogOnClickListener() {
            @Override
            public void OnComfirmListener() {
                if (shopCancelRequest != null) {
                    List<Long> ids = new ArrayList<>();
                    ids.add(itemList.getShopId());
                    shopCancelRequest.request(ids);
                }
            }

            @Override
            public void OnCancleListener() {

            }
        });
        // The tag "deleteAttention" identifies the confirmation fragment in the support fragment
        // manager.
        fragment.show(getSupportFragmentManager(), "deleteAttention");
    }

}
