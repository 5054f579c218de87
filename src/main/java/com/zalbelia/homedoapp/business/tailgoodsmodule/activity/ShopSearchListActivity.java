/*
 * Shows a paged list of shops matching a search keyword, which the user can sort by tab, filter,
 * refresh and extend by scrolling. initData reads the keyword and search type from the launching
 * intent, builds one ShopListParamsHolder and sends it through TailGoodsShopGetter, whose listener
 * fills or extends ShopSearchListView. Pull-to-refresh, tab selection and filter submission all
 * reset the page to 1 and resend the same holder, while load-more asks for the next page. The
 * fields page, isLoading and canLoadMore are shared between these request paths and the getter
 * callbacks, which read them to decide whether a reply replaces or appends to the list.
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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopListParamsHolder;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.getter.TailGoodsShopGetter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.ShopSearchListView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchListActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ShopSearchListView.IHomePageViewListener {

    /**
     * Intent extra holding the search keyword, which becomes both the text shown in the view and
     * the request keyword.
     */
    public static final String KEY_WORD = "key_word";
    private BGARefreshLayout refreshLayout;
    private ShopSearchListView tailGoodsShopView;
    private TailGoodsShopGetter tailGoodsShopGetter;
    /**
     * Number of the last page whose results were applied. Refresh, tab changes and filter commits
     * reset it to 1; only a successful load-more reply increments it.
     */
    private int page = 1;
    /**
     * Recomputed from each non-empty reply. When false, load-more returns false without sending a
     * request.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is waiting for its reply. The success callback uses it
     * to choose between appending and replacing, and endRefresh uses it to choose which indicator
     * to close.
     */
    private boolean isLoading = false;
    /**
     * Static, so all instances share it. It runs the delayed list updates and the delayed
     * endRefresh calls.
     */
    private static Handler handler = new Handler();
    private SelectAddressCityPop mSelectCityPop;
    private String searchKey;
    /**
     * Search type used when the intent carries no non-empty "search_type" extra.
     */
    private String searchType = "店铺";
    /**
     * A single request object that every path changes in place, so sort, area and filters carry
     * over into refresh and load-more requests.
     */
    private ShopListParamsHolder paramsHolder;
    /**
     * Stays null until successGetProperty delivers the filter options. While it is null,
     * onCommitFilter sends the submitted filters without looking up their keys.
     */
    private FilterData filterData;

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * Closes the pull-down header for a refresh, or the footer if a load-more is in progress.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void initListeners() {
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        // 设置下拉刷新和上拉加载更多的风格    参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Registering this activity as delegate routes pull-down and scroll-to-bottom gestures to
        // the onBGARefreshLayoutBegin callbacks below.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node rzCity) {
                                        // The chosen city goes only to the view; no request is
                                        // sent from here.
                                        tailGoodsShopView.setCity(rzCity);
            }
        });
    }

    @Override
    public void getAllDistrict() {
        // The popup is created on first use and reused on later calls.
        if (mSelectCityPop == null)
            initSelectCityPop();
        mSelectCityPop.showPop(getWindow().getDecorView());
    }

    @Override
    protected void initData() {
        if(getIntent()!=null){
            searchKey = getIntent().getStringExtra(KEY_WORD);
            String searchTypeStr = getIntent().getStringExtra("search_type");
            if (!TextUtils.isEmpty(searchTypeStr)) {
                searchType = searchTypeStr;
            }
        }
        // initData uses tailGoodsShopView, which initView creates.
        tailGoodsShopView.setSearchText(searchType);
        tailGoodsShopView.setSearchValue(searchKey);
        // The order of these labels defines the indices handled in onSelectListener: 0 and 1 to 2
        // pick a sort, and 3 opens the filter drawer.
        List<String> list = new ArrayList<>();
        list.add("综合");
        list.add("销量");
        list.add("评价");
        list.add("筛选");
        tailGoodsShopView.updateTabLayout(list);
        tailGoodsShopView.setTabLayoutDefaultChoose();

        // The initial request asks for page 1, 10 items per page and no area, with sort MULTIPLE
        // to match the default first tab.
        paramsHolder = new ShopListParamsHolder();
        paramsHolder.setAreaId("");
        paramsHolder.setFilterList(new ArrayList<GoodsListParamsHolder.FilterProperty>());
        paramsHolder.setKeyword(searchKey);
        paramsHolder.setPage(page);
        paramsHolder.setPageSize(10);
        paramsHolder.setReturnProduct(false);
        paramsHolder.setSort("MULTIPLE");
        paramsHolder.setStockSearch(true);

        tailGoodsShopGetter = new TailGoodsShopGetter(this);
        tailGoodsShopGetter.setListener(new TailGoodsShopGetter.IGoodsListDataListener() {
            @Override
            public void onFail(String msg) {
                endRefresh();
                hideLoadingBar();
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccessShopList(final ShopListResult result) {
                // The page arithmetic and list updates run only when the reply, its data and its
                // item list are all non-null.
                if (result != null && result.getData() != null && result.getData().getItems() != null) {
                    // For example, size 10, page 2 and count 25 give 20 < 25, so more pages
                    // remain; at page 3, 30 < 25 is false and paging stops.
                    canLoadMore = (result.getData().getSize() * result.getData().getPage()) < result.getData().getCount();
                    // A load-more reply is appended to the current list, and the method returns
                    // before the replace branch.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (tailGoodsShopView != null) {
                            tailGoodsShopView.addGoodsList(result.getData().getItems());
                        }
                        page++;
                        isLoading = false;
                        hideLoadingBar();
                        return;
                    }
                    // The replace branch is reached only when isLoading is false, so the delay is
                    // always 500 ms here.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tailGoodsShopView != null) {
                                tailGoodsShopView.updateGoodsList(result.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);
                    // The loading bar is hidden at once, before the delayed list replacement runs.
                    hideLoadingBar();
                } else {
                    // An empty or malformed reply stops further paging only when it answered a
                    // refresh; a failed load-more leaves canLoadMore as it was and ends its footer.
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
            public void successGetProperty(FilterData data) {
                // The options are kept so onCommitFilter can map the chosen names back to their
                // keys.
                filterData = data;
                tailGoodsShopView.updateFilterData(filterData);
            }
        });

        // The first request goes out with page 1 and the default sort.
        tailGoodsShopGetter.requestShopList(paramsHolder);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.shop_search_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initRefreshLayout();
        tailGoodsShopView = new ShopSearchListView(this, getWindow());
        tailGoodsShopView.setListener(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts paging but keeps the current sort, area and filters in paramsHolder.
        page = 1;
        isLoading = false;
        paramsHolder.setPage(page);
        tailGoodsShopGetter.requestShopList(paramsHolder);
        // isLoading was just cleared, so the delay is 1000 ms. endRefresh then closes the header
        // whether or not the reply has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to show its load-more footer.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // The next page is asked for, but page advances only when its list arrives: onFail also
        // reports the conditions request, so a failed load-more asks for the same page again.
        paramsHolder.setPage(page + 1);
        tailGoodsShopGetter.requestShopList(paramsHolder);
        // This line is reached only when canLoadMore is true, so it returns true.
        return canLoadMore;
    }

    @Override
    public void onSelectListener(int index) {
        // Tab events that arrive before initData has created the getter are ignored.
        if (tailGoodsShopGetter == null) {
            return;
        }
        if (index == 3) {
            tailGoodsShopView.openDrawer();
        } else {
            page = 1;
            isLoading = false;
            paramsHolder.setPage(page);
            // Any index other than 0 to 3 keeps the previous sort and still resends the request
            // from page 1.
            if (index == 0) {
                paramsHolder.setSort("MULTIPLE");
            } else if (index == 1) {
                paramsHolder.setSort("SALE_COUNT");
            } else if (index == 2) {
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
    public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> list, String location, String word) {
        page = 1;
        isLoading = false;
        paramsHolder.setPage(page);
        // For each submitted property, the loops search filterData for a group with the same code
        // and an option whose name equals the submitted value, then copy that option's key.
        // Properties with no match keep whatever key they already had.
        if (filterData != null && !filterData.getFilterList().isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < filterData.getFilterList().size(); j++) {
                    if (filterData.getFilterList().get(j) != null) {
                        if (!filterData.getFilterList().get(j).getValue().isEmpty()) {
                            for (int k = 0; k < filterData.getFilterList().get(j).getValue().size(); k++) {
                                if (list.get(i).getCode().equals(filterData.getFilterList().get(j).getCode()) && list.get(i).getValue().equals(filterData.getFilterList().get(j).getValue().get(k).getName())) {
                                    list.get(i).setKey(filterData.getFilterList().get(j).getValue().get(k).getKey());
                                    list.get(i).setValue(filterData.getFilterList().get(j).getValue().get(k).getName());
                                }
                            }
                        }
                    }

                }
            }
        }
        // The location replaces the area, and the submitted list object itself becomes the filter
        // list for this request and later ones.
        paramsHolder.setAreaId(location);
        paramsHolder.setFilterList(list);
        tailGoodsShopGetter.requestShopList(paramsHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From Lollipop on, the window draws its own transparent status bar, and the content is
        // laid out behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If the activity was brought to front from an existing task, it finishes right after
        // creation.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onEntryShopDetail(ShopList shopList) {
        // Shops with no web address show a toast instead of opening a page.
        if(TextUtils.isEmpty(shopList.getShopWapUrl())){
            ToastUtils.showSmallCenter("跳转链接未配置");
            return;
        }
        // The shop page opens in the in-app browser, with its title hidden and sharing enabled.
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        intent.putExtra("hide.title", true);
        intent.putExtra("url", shopList.getShopWapUrl());
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onSearchListener(String type, String text) {
        // A new search opens TailGoodsSearchActivity with the chosen type and text, rather than
        // reloading this list.
        Intent intent = new Intent(this, TailGoodsSearchActivity.class);
        intent.putExtra("search_key", text);
        intent.putExtra("search_type", type);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font is switched off while paused and back on in onResume, so it applies
        // only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
