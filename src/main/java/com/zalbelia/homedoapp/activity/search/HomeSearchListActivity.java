/*
 * Shows search results for one keyword across three tabs picked by type: 0 a mixed list, 1
 * products and 2 articles, each with its own request holder and page counter. initData builds the
 * holders, then asks HomeSearchListGetter for the tab types, and only when those arrive does it
 * request the first product page; every reply comes back through one RequestListener. Tab switches
 * and pull-to-refresh reset the current tab to page 1, while load-more raises the page and sets
 * isLoading so the reply is appended. Product prices load later on a static single-thread executor
 * that onDestroy shuts down.
 */
package com.zalbelia.homedoapp.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.view.search.HomeSearchListView;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.HomeSearchListBean;
import com.zalbelia.homedoapp.bean.HomeSearchTypeBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.news.activity.MediaHomepageActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.activity.NewsSearchListActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsHomePageParamsBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.bean.NewsSearchListResult;
import com.zalbelia.homedoapp.business.news.bean.SearchListHolder;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.utils.NewsMoreUtils;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.getter.HomeSearchListGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeSearchListActivity extends NewTitleActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        HomeSearchListView.IHomePageViewListener {

    /**
     * Intent extra key read in initData for the search keyword; the same literal "key_word" is
     * used when opening NewsSearchListActivity.
     */
    public static final String KEY_WORD = "key_word";
    private HomeSearchListView homeSearchListView;
    private HomeSearchListGetter homeSearchGetter;

    /**
     * Starts empty but is replaced in initData by the extra, which is null when the launching
     * intent carries no such extra; every holder and every follow-up activity receives this value.
     */
    private String keyword = "";
    private BGARefreshLayout refreshLayout;
    /**
     * Page counter for the mixed tab (type 0); goodsPage and newsPage do the same for products and
     * articles. Each starts at 1, goes back to 1 on tab switch or refresh, rises by one on
     * load-more and falls by one when that load-more fails.
     */
    private int page = 1;
    private int goodsPage = 1;
    private int newsPage = 1;
    /**
     * Shared by all three tabs: each successful list reply recomputes it from its own paging
     * numbers, and an empty first-load reply clears it, so load-more checks whichever tab answered
     * last.
     */
    private boolean canLoadMore = true;
    /**
     * True from the start of a load-more until its reply or failure; the callbacks use it to
     * choose between appending a page and replacing the list, and failed rolls back a counter only
     * while it is set.
     */
    private boolean isLoading = false;
    /**
     * Also 0 for the mixed tab; the value picks which counter and holder refresh, load-more and
     * failure act on.
     */
    private int selectType = 1; //1, 商品，2 文章
    /**
     * Static, so every instance of this activity posts to the same handler; it delays list
     * replacement and the end of the refresh animation.
     */
    private static Handler handler = new Handler();
    /**
     * Static single-thread executor for price requests, created lazily by init and released by
     * unInit.
     */
    private static ExecutorService pool = null;
    /**
     * 接口请求参数
     */
    private SearchListHolder listHolder;
    /**
     * Request parameters for the article tab (searchType 1, newsType 0); listHolder above serves
     * the mixed tab with searchType 0.
     */
    private SearchListHolder newsListHolder;
    /**
     * Request parameters for the product tab; its page number follows goodsPage.
     */
    private GoodsListParamsHolder goodsListParamsHolder;
    /**
     * Set only when a media homepage is opened for result, so onActivityResult knows which item's
     * follow flag to flip.
     */
    private NewsSearchListResult.ItemList selectData;            //点击列表当前相应数据

    /**
     * Runs the task on the shared single worker, creating it first if needed; tasks run one at a
     * time in submission order.
     */
    public static void execute(Runnable runnable) {
        init();
        pool.execute(runnable);
    }

    /**
     * Creates the executor only when none exists, so repeated calls reuse the same worker.
     */
    public static void init() {
        if (pool == null) {
            // 单线程
            pool = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * shutdownNow tries to stop the running task and drops queued price requests; nulling the
     * field lets a later execute build a fresh executor.
     */
    public static void unInit() {
        if (pool != null && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // A present intent without the extra still leaves keyword null.
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra(KEY_WORD);
        }
        homeSearchListView.updateSearchValue(keyword);
        //初始化参数
        goodsListParamsHolder = new GoodsListParamsHolder();
        // Product requests use search type "1", page size 10, needMatch "0" and sort "vcdesc",
        // starting at goodsPage, which is 1 here.
        goodsListParamsHolder.setSearchType("1");    //只获取商品数据
        goodsListParamsHolder.setKeyWords(keyword);
        goodsListParamsHolder.setPageNo(goodsPage);
        goodsListParamsHolder.setPageSize(10);
        goodsListParamsHolder.setNeedMatch("0");
        goodsListParamsHolder.setSortBy("vcdesc");
        // The product tab is current from the start, matching the goods request that
        // successSearchType makes.
        selectType = 1;
        newsListHolder = new SearchListHolder();
        newsListHolder.setNewsType(0);
        newsListHolder.setPageNum(newsPage);
        newsListHolder.setPageSize(10);
        newsListHolder.setSearchType(1);
        newsListHolder.setKeyword(keyword);
        listHolder = new SearchListHolder();
        listHolder.setSearchType(0);
        listHolder.setKeyword(keyword);
        listHolder.setPageSize(10);
        listHolder.setPageNum(page);
        // All replies from the getter arrive through the listener set next, so it must be in place
        // before requestHomeSearchType at the end of this method.
        homeSearchGetter = new HomeSearchListGetter(this);
        homeSearchGetter.setListener(new HomeSearchListGetter.RequestListener() {
            @Override
            public void failed(String msg, int flag) {
                // Only a failed load-more rolls back: its counter was raised before the request,
                // so undoing it makes the next load-more ask for the same page. Example: goodsPage
                // goes from 2 to 3, the request fails, it returns to 2, and the next load-more
                // asks for 3 again.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    isLoading = false;
                    if (selectType == 1) {
                        goodsPage--;
                    } else if (selectType == 2) {
                        newsPage--;
                    } else if (selectType == 0) {
                        page--;
                    }
                }
                // Runs for every failure, first loads included, handing msg to showEmptyLayout
                // from the base class.
                showEmptyLayout(msg);
            }

            @Override
            public void successAsyncRequestListData(ProductPriceAsyncBean bean) {
                // Price data reaches the view only when its list is non-empty; a missing or empty
                // list leaves the shown prices unchanged.
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    if (homeSearchListView != null) {
                        homeSearchListView.notifyGoodsPriceList(bean.getData());
                    }
                }
            }

            @Override
            public void successSearchData(final HomeSearchListBean bean) {
                if (bean != null && bean.getData() != null) {
                    // More pages exist while the items delivered so far are fewer than the total.
                    // Example: pageNum 2, pageSize 10, count 25 gives 20 < 25, true; pageNum 3
                    // gives 30 < 25, false.
                    canLoadMore = (bean.getData().getPageNum() * bean.getData().getPageSize()) < bean.getData().getCount();
                    // A load-more reply is appended at once and clears isLoading; otherwise this
                    // is a first load or refresh and replaces the list.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (homeSearchListView != null) {
                            homeSearchListView.addList(bean.getData().getList());
                        }
                        isLoading = false;
                    } else {
                        // isLoading is false in this branch, so the delay evaluates to 500 ms;
                        // bean is final so the runnable can read it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (homeSearchListView != null) {
                                    homeSearchListView.setList(bean.getData().getList());
                                }
                            }
                        }, isLoading ? 0 : 500);
                    }
                } else {
                    // With no body, a first load stops further paging, while a load-more only ends
                    // the footer and clears isLoading; its page counter stays raised here, unlike
                    // in failed.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }

            @Override
            public void successSearchGoodsData(final GetProductListResult bean) {
                if (bean != null && bean.getData() != null) {
                    // A reply carrying a pid but no rows is treated as a direct product hit: the
                    // detail page opens for that pid with the search slide-in animation and this
                    // activity finishes, skipping any list update.
                    if (!TextUtils.isEmpty(bean.getData().getPid()) && (bean.getData().getList() == null || bean.getData().getList().isEmpty())) {
                        //传递pid过来
                        Intent intent = new Intent();
                        intent.putExtra("goodsId", bean.getData().getPid());
                        intent.setClass(HomeSearchListActivity.this, GoodsDetailActivity.class);
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(HomeSearchListActivity.this, R.anim.findgoods_search_in, 0);
                        ContextCompat.startActivity(HomeSearchListActivity.this, intent, compat.toBundle());
                        if (!HomeSearchListActivity.this.isFinishing()) {
                            HomeSearchListActivity.this.finish();
                        }
                        // Returning here leaves canLoadMore and isLoading untouched.
                        return;
                    }
                    // Same paging test as the mixed list, using total in place of count.
                    canLoadMore = (bean.getData().getPageNum() * bean.getData().getPageSize()) < bean.getData().getTotal();
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (homeSearchListView != null) {
                            homeSearchListView.addGoodsList(bean.getData().getList());
                            //异步加载商品价格
                            if (bean.getData().getPriceAsyncList() != null && !bean.getData().getPriceAsyncList().isEmpty()) {
                                execute(new RequestRunnable(bean.getData().getPriceAsyncList()));
                            }
                        }
                        isLoading = false;
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (homeSearchListView != null) {
                                    homeSearchListView.setGoodsList(bean.getData().getList());
                                    //异步加载商品价格
                                    if (bean.getData().getPriceAsyncList() != null && !bean.getData().getPriceAsyncList().isEmpty()) {
                                        // The price request starts inside the delayed runnable, so
                                        // it always follows setGoodsList.
                                        execute(new RequestRunnable(bean.getData().getPriceAsyncList()));
                                    }
                                }
                            }
                        }, isLoading ? 0 : 500);
                    }
                } else {
                    // Same handling of an empty body as the mixed list: first loads stop paging, a
                    // load-more only closes its footer.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }

            @Override
            public void successSearchNewsData(final NewsSearchListResult bean) {
                if (bean != null && bean.getData() != null) {
                    // Article paging uses count, like the mixed list.
                    canLoadMore = (bean.getData().getPageNum() * bean.getData().getPageSize()) < bean.getData().getCount();
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (homeSearchListView != null) {
                            homeSearchListView.addNewsList(bean.getData().getList());
                        }
                        isLoading = false;
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (homeSearchListView != null) {
                                    homeSearchListView.setNewsList(bean.getData().getList());
                                }
                            }
                        }, isLoading ? 0 : 500);
                    }
                } else {
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }

            @Override
            public void successSearchType(HomeSearchTypeBean bean) {
                // Tabs are built only from a non-empty type list, and only then is the first
                // product page requested; an empty list shows a toast and no list request is made.
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    homeSearchListView.updateTabLayout(bean.getData());
                    //获取商品列表
                    homeSearchGetter.requestHomeSearchGoodsList(goodsListParamsHolder);
                } else {
                    ToastUtils.showSmallCenter("获取数据为空");
                }
            }
        });
        // Starts the chain: types first, then products from successSearchType.
        homeSearchGetter.requestHomeSearchType();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.home_search_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The view wrapper is built from the window before the refresh layout, and this activity
        // receives its tab, item and search-text events.
        homeSearchListView = new HomeSearchListView(this, getWindow());
        homeSearchListView.setListener(this);
        initRefreshLayout();
    }

    @Override
    public void onTitleBtnListener(String text) {
        // Title buttons are matched by their displayed text: the first label opens
        // GoodsListNewActivity with the keyword under onSearch and the slide-in animation, the
        // second NewsSearchListActivity under key_word; any other text does nothing.
        if (TextUtils.equals("筛选排序", text)) {
            Intent intent = new Intent(this, GoodsListNewActivity.class);
            intent.putExtra("onSearch", keyword);
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(HomeSearchListActivity.this, R.anim.findgoods_search_in, 0);
            ContextCompat.startActivity(this, intent, compat.toBundle());
        } else if (TextUtils.equals("热点推荐", text)) {
            Intent intent = new Intent(this, NewsSearchListActivity.class);
            intent.putExtra("key_word", keyword);
            startActivity(intent);
        }
    }

    /**
     * Returns to the search input screen, passing search_key only when the text is non-empty, and
     * finishes this result screen.
     */
    private void entryHomeSearchActivity(String processKey) {
        Intent intent = new Intent(this, HomeSearchActivity.class);
        if (!TextUtils.isEmpty(processKey)) {
            intent.putExtra("search_key", processKey);
        }
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onClearSearchTextListener() {
        entryHomeSearchActivity(null);
    }

    @Override
    public void onOnclickSearchTextListener(String data) {
        entryHomeSearchActivity(data);
    }

    @Override
    public void onItemListener(HomeSearchListBean.ItemList data) {
        // Mixed-list items carry their kind in searchType: 2 news, 1 product; other values do
        // nothing.
        switch (data.getSearchType()) {
            case 2:
                //新闻点击
                String textSizeConfig = AppConfig.getInstance(this).getTextSizeConfig();
                String textSize = "2";
                if (textSizeConfig != null) {
                    Gson gson = new Gson();
                    HashMap<String, String> hashMap = gson.fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (hashMap != null) {
                        textSize = hashMap.get("h5Grade");
                    }
                }
                Intent intent = new Intent();
                // newsType "1" opens the video page with video and image URLs; anything else, null
                // included, opens the image-text page. Example: sid 42 with size "2" gives
                // NEWS_DETAIL_VIDEO + "42&fontSize=2".
                if (TextUtils.equals(data.getNewsType(), "1")) {
                    //视频文章
                    intent.setClass(HomeSearchListActivity.this, NewsDetailsVideo.class);
                    intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + data.getSid() + "&fontSize=" + textSize);
                    intent.putExtra("videoUrl", data.getVideoUrl());
                    intent.putExtra("imageUrl", data.getImageUrl());
                } else {
                    //图文文章
                    intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + data.getSid() + "&fontSize=" + textSize);
                    intent.setClass(HomeSearchListActivity.this, NewsDetailsImgText.class);
                }
                intent.putExtra("key_id", String.valueOf(data.getSid()));
                // Source details travel to the detail page as an OriginBean under key_data, while
                // key_id carries the sid as text.
                NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean originBean = new NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean();
                originBean.setFollow(data.getFollow());
                originBean.setOriginIcon(data.getIcon());
                originBean.setOriginUrl(data.getOriginUrl());
                originBean.setOriginWeb(data.getOriginWeb());

                intent.putExtra("key_data", originBean);
                startActivity(intent);
                break;

            case 1:
                //商品点击
                long sid = data.getSid();
                // dataType 2 products open natively or in a web view depending on the HttpConfig
                // flag; the web view gets URL_SHOP_GOODS_DETAIL plus the sid with hide.title true.
                // Other types go to GoodsDetailActivity with the sid as a string.
                if (data.getDataType() == 2) {
                    if (HttpConfig.newInstance(this).getApp_IsNativePage()) {
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(this, "" + sid, "");
                    } else {
                        Intent intent2 = new Intent(this, BrowserWebViewActivity.class);
                        String url2 = ConstUrl.URL_SHOP_GOODS_DETAIL + sid;
                        intent2.putExtra("hide.title", true);
                        intent2.putExtra("url", url2);
                        startActivity(intent2);
                    }
                } else {
                    Intent intent2 = new Intent(this, GoodsDetailActivity.class);
                    intent2.putExtra("goodsId", sid + "");
                    startActivity(intent2);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onSelectSearchTypeListener(HomeSearchTypeBean.DataBean data) {
        // Switching tab clears isLoading, resets that tab's counter and holder to page 1 and
        // requests it; the other tabs keep their counters until selected.
        switch (data.getType()) {
            case 0:
                isLoading = false;
                selectType = 0;
                page = 1;
                listHolder.setPageNum(page);
                homeSearchGetter.requestHomeSearchList(listHolder);
                break;
            case 1:
                //搜索商品
                selectType = 1;
                isLoading = false;
                goodsPage = 1;
                goodsListParamsHolder.setPageNo(goodsPage);
                homeSearchGetter.requestHomeSearchGoodsList(goodsListParamsHolder);
                break;
            case 2:
                //搜索文章
                selectType = 2;
                isLoading = false;
                newsPage = 1;
                newsListHolder.setPageNum(newsPage);
                homeSearchGetter.requestHomeSearchNewList(newsListHolder);
                break;

            default:
                break;
        }
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // This activity is both delegate and move listener, so the layout drives the refresh and
        // load-more callbacks below.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh drops any load-more state and reloads page 1 of the current tab only.
        isLoading = false;
        if (selectType == 1) {
            goodsPage = 1;
            goodsListParamsHolder.setPageNo(goodsPage);
            homeSearchGetter.requestHomeSearchGoodsList(goodsListParamsHolder);
        } else if (selectType == 2) {
            newsPage = 1;
            newsListHolder.setPageNum(newsPage);
            homeSearchGetter.requestHomeSearchNewList(newsListHolder);
        } else if (selectType == 0) {
            page = 1;
            listHolder.setPageNum(page);
            homeSearchGetter.requestHomeSearchList(listHolder);
        }
        // The indicator is closed by a timer, not by the reply: isLoading was just cleared, so the
        // delay is 1000 ms, and endRefresh reads isLoading again when it fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more pages nothing is requested and no counter moves.
        if (!canLoadMore) {
            return false;
        }
        // Set before the request so the reply is appended. The page counter moves up before the
        // reply, and a failed request moves it back.
        isLoading = true;
        // 加载数据
        if (selectType == 1) {
            goodsPage++;
            goodsListParamsHolder.setPageNo(goodsPage);
            homeSearchGetter.requestHomeSearchGoodsList(goodsListParamsHolder);
        } else if (selectType == 2) {
            newsPage++;
            newsListHolder.setPageNum(newsPage);
            homeSearchGetter.requestHomeSearchNewList(newsListHolder);
        } else if (selectType == 0) {
            page++;
            listHolder.setPageNum(page);
            homeSearchGetter.requestHomeSearchList(listHolder);
        }
        // canLoadMore was true to reach this line, so this returns true.
        return canLoadMore;
    }

    /**
     * Closes the indicator that fits the state when it runs: the header refresh when no load-more
     * is active, the footer otherwise.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onMoreListener(HomeSearchListBean.ItemList data) {
        // Mixed-list "more" links: 2 opens the full article search, 1 the full product list with
        // the slide-in animation; 0 and other values do nothing.
        switch (data.getSearchType()) {
            case 0:
                break;
            case 2:
                //查看全部新闻
                Intent intent = new Intent(this, NewsSearchListActivity.class);
                intent.putExtra("key_word", keyword);
                startActivity(intent);
                break;
            case 1:
                //查看全部商品
                Intent intent2 = new Intent(this, GoodsListNewActivity.class);
                intent2.putExtra("onSearch", keyword);
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(HomeSearchListActivity.this, R.anim.findgoods_search_in, 0);
                ContextCompat.startActivity(this, intent2, compat.toBundle());
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttentionListener(final NewsSearchListResult.ItemList data, final AttentionView attentionView) {
        // originId is parsed as an int, so a non-numeric id throws NumberFormatException before
        // any request; the id is sent as a one-element JSON array such as [15].
        List<Integer> originIds = new ArrayList();
        originIds.add(Integer.parseInt(data.getOriginId()));
        String toJson = new Gson().toJson(originIds);
        NewsAddFollowRequest addFollowRequest = new NewsAddFollowRequest(this);
        addFollowRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onFailed(String text, int code) {
                // Failure leaves both the view and the item unchanged.
                ToastUtils.showSmallCenter("关注失败");
            }

            @Override
            public void onSuccess(NewBaseHttpResult result) {
                // The same request is sent whatever the current state; on success the view's state
                // and the item's follow flag are flipped from what the view showed, 1 to 0 or 0 to
                // 1.
                if (attentionView.getAttentionState() == 1) {
                    attentionView.setStyleAttention(0);
                    data.setFollow("0");
                } else {
                    attentionView.setStyleAttention(1);
                    data.setFollow("1");
                }
            }
        });
        addFollowRequest.requestNewsData(toJson);
    }

    /**
     * 从startActivityForResult打开的页面回来后,刷新 adapter
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the code used when opening MediaHomepageActivity below; only RESULT_OK flips the
        // stored item's follow flag and redraws the article list, other results leave it as is.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            if (selectData != null) {
                if (TextUtils.equals(selectData.getFollow(), "1")) {
                    selectData.setFollow("0");
                } else {
                    selectData.setFollow("1");
                }
                homeSearchListView.notifyNewsAdapter();
            }
        }
    }

    @Override
    public void onToNewsDetailListener(NewsSearchListResult.ItemList data) {
        // searchType 1 items are articles and 0 media accounts; for articles, type "5" picks the
        // video page and anything else the image-text page, both keyed by nbid.
        if (data.getSearchType() == 1) {
            //文章详情
            String textSizeConfig = AppConfig.getInstance(this).getTextSizeConfig();
            String textSize = "2";
            if (textSizeConfig != null) {
                Gson gson = new Gson();
                HashMap<String, String> hashMap = gson.fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (hashMap != null) {
                    textSize = hashMap.get("h5Grade");
                }
            }
            Intent intent = new Intent();
            if (TextUtils.equals(data.getType(), "5")) {
                //视频文章
                intent.setClass(HomeSearchListActivity.this, NewsDetailsVideo.class);
                intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + data.getNbid() + "&fontSize=" + textSize);
                intent.putExtra("videoUrl", data.getVideoUrl());
                intent.putExtra("imageUrl", data.getImageUrl());
            } else {
                //图文文章
                intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + data.getNbid() + "&fontSize=" + textSize);
                intent.setClass(HomeSearchListActivity.this, NewsDetailsImgText.class);
            }
            intent.putExtra("key_id", String.valueOf(data.getNbid()));
            NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean originBean = new NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean();
            originBean.setFollow(data.getFollow());
            originBean.setOriginCode(data.getOriginCode());
            originBean.setOriginIcon(data.getOriginIcon());
            originBean.setOriginId(data.getOriginId());
            originBean.setOriginUrl(data.getOriginUrl());
            originBean.setOriginWeb(data.getOriginWeb());

            intent.putExtra("key_data", originBean);
            startActivity(intent);
        } else if (data.getSearchType() == 0) {
            // Kept so onActivityResult can update this item when the media page returns.
            selectData = data;
            //新闻号
            Intent intent = new Intent();
            intent.setClass(this, MediaHomepageActivity.class);
            NewsHomePageParamsBean paramsBean = new NewsHomePageParamsBean();
            paramsBean.setFollow(data.getFollow());
            paramsBean.setIcon(data.getOriginIcon());
            paramsBean.setMid(data.getOriginId());
            paramsBean.setName(data.getOriginWeb());
            paramsBean.setTitle(data.getIntroduction());
            intent.putExtra("key_params", paramsBean);
            // Started for result with code 2001, which onActivityResult handles.
            startActivityForResult(intent, 2001);
        }
    }

    @Override
    public void onToGoodsDetailListener(GetProductListResult.Row data) {
        // Same routing as product taps in onItemListener, keyed by pid instead of sid.
        if (data.getDataType() == 2) {
            if (HttpConfig.newInstance(this).getApp_IsNativePage()) {
                GoodsAllDetailActivity.ToGoodsLianYinActivity(this, "" + data.getPid(), "");
            } else {
                Intent intent2 = new Intent(this, BrowserWebViewActivity.class);
                String url2 = ConstUrl.URL_SHOP_GOODS_DETAIL + data.getPid();
                intent2.putExtra("hide.title", true);
                intent2.putExtra("url", url2);
                startActivity(intent2);
            }
        } else {
            Intent intent = new Intent(HomeSearchListActivity.this, GoodsDetailActivity.class);
            intent.putExtra("goodsId", data.getPid() + "");
            startActivity(intent);
        }
    }

    @Override
    public void onDopListener(NewsSearchListResult.ItemList bean, View dopView) {
        // A fresh popup helper is built on each tap, anchored at dopView and shown over the decor
        // view; the item itself is not passed to it.
        NewsMoreUtils moreUtils = new NewsMoreUtils(this);
        moreUtils.initPopuWindow(dopView, false);
        moreUtils.showPopuWindow(getWindow().getDecorView());
    }

    @Override
    public void onRefreshLayoutMove(int action) {

    }

    /**
     * Carries the price rows captured at creation to the executor thread; it does nothing once
     * homeSearchGetter is null, and the thread the reply arrives on depends on the getter.
     */
    private class RequestRunnable implements Runnable {

        private List<GetProductListResult.PriceAsyncList> rowList;

        RequestRunnable(List<GetProductListResult.PriceAsyncList> list) {
            rowList = list;
        }

        @Override
        public void run() {
            if (homeSearchGetter != null) {
                homeSearchGetter.requestAsyncRequestList(rowList);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate; from API 21 the content extends under a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //让应用的主体内容占用系统状态栏的空间
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //状态栏背景透明
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        super.onCreate(savedInstanceState);
        /*
         * Close the activity when it was only brought to front by a relaunch.
         * */
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font style is switched on resume and switched back on pause; the meaning
        // of true and false lies in StatusBarUtils.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The executor is static, so destroying any instance also stops price requests queued by
        // other instances; the next execute creates a new one.
        HomeSearchListActivity.unInit();
    }
}
