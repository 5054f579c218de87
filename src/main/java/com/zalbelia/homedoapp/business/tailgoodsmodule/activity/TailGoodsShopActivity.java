/*
 * Shows a paged, sortable and filterable list of shops in the tail-goods section, plus a share
 * action that depends on a separate share request. TailGoodsShopView draws the tabs, list, filter
 * drawer and title bar, and calls back into this activity. TailGoodsShopGetter fetches shop pages
 * and reports every reply through the one listener set in initData. Pull-to-refresh, load-more,
 * tab changes and filter commits all share the page, isLoading and canLoadMore fields. Each reset
 * path sets page to 1 and clears isLoading before requesting, while load-more sets isLoading so
 * that its reply is appended rather than replacing the list. initData uses tailGoodsShopView, so
 * it expects initView to have created it first.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopListParamsHolder;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.ShareStockResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.getter.TailGoodsShopGetter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ShareStockRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.TailGoodsShopView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TailGoodsShopActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        TailGoodsShopView.IHomePageViewListener, ANSAutoPageTracker {
    /**
     * Static, so one handler serves every instance of this activity; it only schedules delayed
     * list updates and the closing of the refresh indicator.
     */
    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;
    /**
     * Number of the last page whose list has arrived; it is 1 after any reset, and load-more asks
     * for page + 1.
     */
    private int page = 1;
    /**
     * Becomes false once a reply shows that all items are served, or when a first-page reply has
     * no items; load-more is then refused.
     */
    private boolean canLoadMore = true;
    /**
     * True from the start of a load-more until its list or an empty reply arrives. It decides
     * whether a reply is appended or replaces the list, and which indicator endRefresh closes.
     */
    private boolean isLoading = false;
    private TailGoodsShopGetter tailGoodsShopGetter;
    private SelectAddressCityPop mSelectCityPop;
    private TailGoodsShopView tailGoodsShopView;
    /**
     * Filter groups last reported by the getter; onCommitFilter uses them to give the chosen
     * filters their keys.
     */
    private FilterData filterData;
    /**
     * A single parameter object is reused for every shop-list request and each action edits only
     * what it changes, so sort, area and filters carry over across refreshes and page loads.
     */
    private ShopListParamsHolder paramsHolder;
    private ShareViewForInvition shareDefault;
    /**
     * Share content from the share request; null after a reply without a share URL or after a
     * failure, and then onShareListener shows nothing.
     */
    private ShareStockResult.DateBean shareData;
    private ShareStockRequest shareStockRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.tail_goods_shop_activity;
    }

    /**
     * Closes the header indicator for a refresh, or the footer indicator while a load-more is in
     * progress.
     */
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

    /**
     * Built lazily on the first district request; a chosen city is only handed to the view.
     */
    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node city) {
                tailGoodsShopView.setCity(city);
            }
        });
    }


    @Override
    protected void initListeners() {

    }


    @Override
    protected void initData() {
        // Tab order matches the type indices handled in onSelectListener: 0, 1 and 2 pick a sort,
        // and 3 opens the filter drawer.
        tailGoodsShopView.setSearchText("店铺");
        tailGoodsShopView.setSearchValueHit("请搜索您感兴趣的店铺");
        List<String> selectData = new ArrayList<>();
        selectData.add("综合");
        selectData.add("销量");
        selectData.add("评价");
        selectData.add("筛选");
        tailGoodsShopView.updateTabLayout(selectData);
        tailGoodsShopView.setTabLayoutDefaultChoose();
        // Initial query: the first page of 10 items, with no area, keyword or filters. The
        // MULTIPLE sort matches the default tab, returnProduct is off and stockSearch is on.
        paramsHolder = new ShopListParamsHolder();
        paramsHolder.setAreaId("");
        paramsHolder.setFilterList(new ArrayList<GoodsListParamsHolder.FilterProperty>());
        paramsHolder.setKeyword("");
        paramsHolder.setPage(page);
        paramsHolder.setPageSize(10);
        paramsHolder.setReturnProduct(false);
        paramsHolder.setSort("MULTIPLE");
        paramsHolder.setStockSearch(true);
        tailGoodsShopGetter = new TailGoodsShopGetter(this);
        tailGoodsShopGetter.setListener(new TailGoodsShopGetter.IGoodsListDataListener() {
            @Override
            public void onSuccessShopList(final ShopListResult result) {
                // Only a reply with an item list is shown. canLoadMore compares the items served
                // so far with the total: size 10, page 2 and count 25 give 20 < 25, so more
                // remain; at page 3, 30 < 25 is false.
                if (result != null && result.getData() != null && result.getData().getItems() != null) {
                    canLoadMore = result.getData().getSize() * result.getData().getPage() < result.getData().getCount();
                    // A load-more reply is appended at once, and only now does page advance to the
                    // page just received.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (tailGoodsShopView != null) {
                            tailGoodsShopView.addGoodsList(result.getData().getItems());
                        }
                        page++;
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        // A first-page reply replaces the list after 500 ms; isLoading is false in
                        // this branch, so the delay is always 500.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (tailGoodsShopView != null) {
                                    tailGoodsShopView.updateGoodsList(result.getData().getItems());
                                }
                            }
                        }, isLoading ? 0 : 500);

                        hideLoadingBar();
                    }
                } else {
                    // An empty first-page reply leaves the shown list in place and stops paging.
                    // An empty load-more reply only closes the footer and leaves page unchanged.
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
            public void successGetProperty(FilterData filterData) {
                // Kept for onCommitFilter, which maps option names to keys with it.
                TailGoodsShopActivity.this.filterData = filterData;
                tailGoodsShopView.updateFilterData(filterData);
            }

            @Override
            public void onFail(String msg) {
                // endRefresh closes whichever indicator matches the failed request before the
                // message is shown.
                endRefresh();
                hideLoadingBar();
                ToastUtils.showNormalCenter(msg);
            }
        });
        shareStockRequest = new ShareStockRequest(this);
        shareStockRequest.setListener(new BaseHttpRequest.IRequestListener<ShareStockResult>() {
            @Override
            public void onSuccess(ShareStockResult result) {
                // Cleared first so that a reply without a share URL leaves no earlier share
                // content behind.
                shareData = null;
                // A non-empty share URL passes true to setTitleRightHide and keeps the data. Any
                // other reply, and a failure, passes false.
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getShareUrl())) {
                    tailGoodsShopView.setTitleRightHide(true);
                    shareData = result.getData();
                } else {
                    tailGoodsShopView.setTitleRightHide(false);
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                tailGoodsShopView.setTitleRightHide(false);
                shareData = null;
            }
        });
        // The first shop page and the share content are requested together here; the request for
        // the conditions is not made in this file.
        tailGoodsShopGetter.requestShopList(paramsHolder);
        shareStockRequest.request(0, "3");
    }

    @Override
    protected void initView() {
        super.initView();
        initRefreshLayout();
        tailGoodsShopView = new TailGoodsShopView(this, getWindow());
        tailGoodsShopView.setListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int distance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1. Because isLoading was just cleared, the delay
        // evaluates to 1000 ms, and endRefresh then checks isLoading again when it runs.
        page = 1;
        isLoading = false;
        paramsHolder.setPage(page);
        tailGoodsShopGetter.requestShopList(paramsHolder);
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
        // The next page is asked for, but page advances only when its list arrives: onFail also
        // reports the conditions request, so a failed load-more asks for the same page again.
        paramsHolder.setPage(page + 1);
        tailGoodsShopGetter.requestShopList(paramsHolder);
        return canLoadMore;
    }

    @Override
    public void getAllDistrict() {
        // The popup is created on first use and reused afterwards.
        if (mSelectCityPop == null) {
            initSelectCityPop();
        }
        mSelectCityPop.showPop(getWindow().getDecorView());
    }

    @Override
    public void onSearchListener(String searchValueHit) {
        // Opens the search screen with an empty key and passes the given hint text as the search
        // type.
        Intent intent = new Intent(this, TailGoodsSearchActivity.class);
        intent.putExtra("search_key", "");
        intent.putExtra("search_type", searchValueHit);
        startActivity((intent));
    }

    @Override
    public void onSelectListener(int type) {
        // Tab events that arrive before initData has created the getter are ignored.
        if (tailGoodsShopGetter == null) return;
        // Index 3 only opens the filter drawer. Indices 0, 1 and 2 reset to page 1 with the
        // matching sort, and any other index re-requests with the current sort.
        if (type == 3) {
            tailGoodsShopView.openDrawer();
        } else {
            page = 1;
            isLoading = false;
            paramsHolder.setPage(page);
            if (type == 0) {
                paramsHolder.setSort("MULTIPLE");
            } else if (type == 1) {
                paramsHolder.setSort("SALE_COUNT");
            } else if (type == 2) {
                paramsHolder.setSort("EVALUATE");
            }
            tailGoodsShopGetter.requestShopList(paramsHolder);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }

    @Override
    public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList, String locationInfo, String brandInfo) {
        page = 1;
        isLoading = false;
        paramsHolder.setPage(page);
        // A chosen filter takes an option's key when its code equals a group's code and its value
        // equals one of that group's option names. For example, a choice with code C and value N,
        // where group C has an option named N with key K, gets key K. Unmatched choices keep their
        // key, and nothing is mapped without filter groups. Null groups are skipped, but each
        // group's value list and each choice's code must be non-null.
        if (filterData != null && !filterData.getFilterList().isEmpty()) {
            for (int i = 0; i < filterList.size(); i++) {
                for (int j = 0; j < filterData.getFilterList().size(); j++) {
                    if (filterData.getFilterList().get(j) != null && !filterData.getFilterList().get(j).getValue().isEmpty()) {
                        for (int k = 0; k < filterData.getFilterList().get(j).getValue().size(); k++) {
                            if (filterList.get(i).getCode().equals(filterData.getFilterList().get(j).getCode()) && filterList.get(i).getValue().equals(filterData.getFilterList().get(j).getValue().get(k).getName())) {
                                filterList.get(i).setKey(filterData.getFilterList().get(j).getValue().get(k).getKey());
                                filterList.get(i).setValue(filterData.getFilterList().get(j).getValue().get(k).getName());
                            }

                        }
                    }
                }
            }
        }
        // The location string becomes the area id, and the passed list replaces the stored
        // filters.
        paramsHolder.setAreaId(locationInfo);
        paramsHolder.setFilterList(filterList);
        tailGoodsShopGetter.requestShopList(paramsHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onEntryShopDetail(ShopList data) {
        // A shop without a page URL only shows a toast.
        if (TextUtils.isEmpty(data.getShopWapUrl())) {
            ToastUtils.showSmallCenter("跳转链接未配置");
            return;
        }
        // The browser screen is asked to hide its own title, load the shop URL and allow sharing.
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        intent.putExtra("hide.title", true);
        intent.putExtra("url", data.getShopWapUrl());
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the status-bar font setting applies only while this screen is
        // in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onShareListener() {
        // Sharing needs a login; without one the login screen opens and nothing is shared.
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Without share content the tap does nothing; the popup is created once and reused.
        if (shareData != null) {
            if (shareDefault == null) {
                shareDefault = new ShareViewForInvition(this);
            }
            ShareParams params = getShareParams(shareData);
            shareDefault.showPop(getWindow().getDecorView(), params);
        }
    }

    private ShareParams getShareParams(ShareStockResult.DateBean data) {
        ShareParams share = new ShareParams();
        share.setTitle(data.getShareTitle());
        share.setContent(data.getShareText());
        share.setImgUrl(data.getSharePhoto());
        share.setUrl(data.getShareUrl());
        return share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. On API 21 and above the layout extends under a transparent
        // status bar drawn by the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // Close this instance when it was only brought to the front of an existing task
        if (((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) != 0) {
            finish();
            return;
        }
    }

    @Override
    public String registerPageUrl() {
        return null;
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        // Page properties for the page tracker: a fixed title and content type. registerPageUrl
        // supplies no URL.
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "尾货市场-店铺首页");
        map.put("content_type", "其他页面");
        return map;
    }
}
