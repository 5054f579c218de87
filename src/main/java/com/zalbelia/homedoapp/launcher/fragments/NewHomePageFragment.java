/*
 * Drives the home page tab. HomePresenter loads data and calls back the show methods, which hand
 * banners, services, categories and goods to HomeView, most of them after a 500 ms delay.
 * BGARefreshLayout supplies pull-to-refresh and load-more. Pull-to-refresh reloads everything from
 * page 1; load-more advances pageIndex and appends. The shared paging state (pageIndex,
 * loadingMore, hasMoreData, categoryChanged) is updated across these callbacks. The fragment
 * registers with EventBus and EventRegistry in onCreate and unregisters in onDestroy, and reacts
 * to data events by reloading services.
 */
package com.zalbelia.homedoapp.launcher.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.event.HomePageCallback;
import com.zalbelia.homedoapp.event.bus.EventBus;
import com.zalbelia.homedoapp.event.registry.EventRegistry;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListData;
import com.zalbelia.homedoapp.goods_page.bean.SearchGoodsListData;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.launcher.model.BannerItem;
import com.zalbelia.homedoapp.launcher.model.ServiceItem;
import com.zalbelia.homedoapp.launcher.presenter.HomePresenter;
import com.zalbelia.homedoapp.launcher.views.HomeView;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新首页
 */
public class NewHomePageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, HomePageCallback,
        HomePresenter.HomePresenterView, HomeView.OnHomeViewListener {

    private HomeView homeView;

    /**
     * Handler tied to the thread creating the fragment, used to post the delayed view updates.
     */
    private Handler handler = new Handler();

    private View rootView;
    private View titleLayout;
    private BGARefreshLayout refreshLayout;

    //服务品类 页面
    private String categoryId;

    /**
     * 是否正在加载更多
     */
    private boolean loadingMore = false;
    /**
     * 当前页码
     */
    private int pageIndex = 1;

    /**
     * 是否有更多数据
     */
    private boolean hasMoreData = true;

    /**
     * Set by selectCategory and cleared only by pull-to-refresh. While set, goods replacements are
     * shown with no delay.
     */
    private boolean categoryChanged;

    private HomePresenter homePresenter;

    private List<GoodsListData> goodsList = new ArrayList<>();

    /**
     * Despite its name, this only creates a new instance without arguments and loads nothing.
     */
    public static NewHomePageFragment refreshData() {
        NewHomePageFragment fragment = new NewHomePageFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
        EventRegistry.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_home_page, container, false);
        titleLayout = rootView.findViewById(R.id.home_title_layout);
        // Starts out applying system window insets. onHiddenChanged turns this off while the tab
        // is hidden.
        titleLayout.setFitsSystemWindows(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and HomeView must exist before loadHomeData, because the presenter's
        // callbacks use both.
        initPresenter();
        setupNoNetworkLayout(view);
        loadHomeData();

    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        // Runs the base class retry first, then reloads the home data.
        loadHomeData();
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        homePresenter = new HomePresenter(getContext());
        homePresenter.setView(this);
    }

    /**
     * 获取首页数据
     */
    private void loadHomeData() {
        homePresenter.loadHomeData();
    }

    /**
     * 初始化首页视图
     */
    private void setupNoNetworkLayout(View view) {
        homeView = new HomeView(getActivity(), view);
        homeView.setListener(this);
        initRefreshLayout(view);
    }

    /**
     * 初始化下拉刷新layout
     */
    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
        com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder refreshViewHolder = new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(getContext(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 获取到Banner数据后进行渲染
     */
    @Override
    public void showBanners(List<BannerItem> banners) {
        homeView.setBanners(banners);
    }

    /**
     * 获取到主推服务的数据
     */
    @Override
    public void showServices(final List<ServiceItem> services) {
        // Services are applied to the view 500 ms after they arrive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                homeView.setServices(services);
            }
        }, 500);
    }

    /**
     * 获取到自选服务的数据
     */
    @Override
    public void showCustomServices(final List<ServiceItem> services) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                homeView.setCustomServices(services);
                Log.e("onSuccessCustomService", "ServiceBean list" + services.toString());
            }
        }, 500);
    }

    /**
     * 获取到服务品类数据
     */
    @Override
    public void showCategories(final List<CategoryBean> categories) {
        // Requires a non-empty list. The first category becomes current and its goods load for the
        // current pageIndex, which is 1 after a refresh.
        categoryId = categories.get(0).getId();
        //加载商品列表
        homePresenter.loadGoods(categoryId, pageIndex);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                homeView.setCategories(categories);
            }
        }, 500);
    }

    /**
     * 获取到商品列表
     */
    @Override
    public void showGoods(final SearchGoodsListData data) {
        // An empty page during load-more is left to stopRefreshing. Otherwise the list is cleared
        // and load-more is disabled.
        if (data == null || data.getGoodsListData().size() == 0) {
            if (!loadingMore) {
                /**
                 * 商品列表为空
                 */
                homeView.setGoods(null);
                hasMoreData = false;
            }

        } else {
            // A page shorter than the page size is the last one.
            if (data.getGoodsListData().size() < data.getPageSize()) {
                // With a page size of 10, a page of 7 items stops further load-more, while a page
                // of 10 allows another.
                hasMoreData = false;
            } else {
                hasMoreData = true;
            }
            // A load-more page is appended right away and ends the load-more animation.
            if (loadingMore) {
                refreshLayout.endLoadingMore();
                homeView.addGoods(data.getGoodsListData());
                loadingMore = false;
            } else {
                //非切换品类时延迟 500ms 再刷新列表
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeView.setGoods(data.getGoodsListData());
                    }
                }, (!loadingMore && !categoryChanged) ? 500 : 0);
            }
        }
    }

    /**
     * 加载完数据后，停止刷新动画
     */
    @Override
    public void stopRefreshing() {
        // Because showGoods clears loadingMore after appending a page, a later call here takes
        // this branch and keeps pageIndex.
        if (!loadingMore) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
            // 加载更多没有追加商品(请求失败或空页)时退回页码，下次重新请求这一页
            loadingMore = false;
            pageIndex--;
        }
    }

    /**
     * 重新加载数据
     */
    @Override
    public void reloadData() {
        // Delegates to the base class error view, passing no message.
        showLoadError(null);
    }

    /**
     * 选择商品类别
     */
    @Override
    public void selectCategory(CategoryBean categoryBean) {
        // hasMoreData stays false until the page-1 response recomputes it, which blocks load-more
        // in the meantime.
        categoryChanged = true;
        /**
         * 刷新category view
         */
        homeView.refreshCategoryView();
        /**
         * 刷新数据
         */
        hasMoreData = false;
        pageIndex = 1;
        categoryId = categoryBean.getId();
        goodsList.clear();
        LogUtil.info("selectCategory", "----categoryId = " + categoryId);
        // Always requests page 1 of the new category.
        homePresenter.loadGoods(categoryId, 1);
    }

    /**
     * 打开商品详情
     */
    @Override
    public void openGoodsDetail(GoodsListData goodsBean) {
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsBean.getGoodsId());
        intent.putExtra("promotionId", goodsBean.getPromotionId());
        startActivity(intent);
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
        // Stops the HomeView countdown while the fragment is not in the foreground; onResume
        // restarts it.
        homeView.setCountdownEnabled(false);
        LogUtil.info("NewHomePageFragment", "----onPause" + isHidden());
    }


    @Override
    public void onCardChanged(int i, int i1) {

    }

    /**
     * 点击Banner回调
     */
    @Override
    public void openBanner(BannerItem bannerItem) {
        // A banner with a goods id opens the goods detail page, adding the promotion id only when
        // present. Otherwise it opens a shareable web page, or the login page first if the banner
        // requires login and the user is not logged in.
        if (!TextUtils.isEmpty(bannerItem.getGoodsId())) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", bannerItem.getGoodsId());
            if (!TextUtils.isEmpty(bannerItem.getPromotionId())) {
                intent.putExtra("promotionId", bannerItem.getPromotionId());
            }
            startActivity(intent);
        } else {
            if (bannerItem.isNeedLogin() && !AccountManager.getInstance(getActivity()).isLogin()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
                intent.putExtra("url", bannerItem.getUrl());
                intent.putExtra("title", bannerItem.getTitle());
                intent.putExtra("share", true);
                startActivity(intent);
            }

        }
    }

    /**
     * 打开H5页面
     */
    @Override
    public void openWebPage(String title, String url) {
        // Opens the page in the in-app browser with sharing enabled, the same as web banners.
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    /**
     * 打开商品详情
     */
    @Override
    public void openGoodsById(String goodsId) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    /**
     * 数据变化回调
     */
    @Override
    public void onDataEvent(Object event, int code, int subCode) {
        // Any of the three codes reloads services. An event with subCode 2100 and code 4000
        // reloads them twice.
        if (subCode == 2100) {
            homeView.reloadServices();
        }
        if (code == 4000 || subCode == 4100) {
            homeView.reloadServices();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        EventRegistry.getInstance().unregister(this);
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging and the category-switch flag. The home data reload leads to
        // showCategories, which loads page 1 of the first category.
        pageIndex = 1;
        loadingMore = false;
        categoryChanged = false;
        homePresenter.loadHomeData();//先刷新初始数据
        homeView.resetBanner();
        homeView.resetServices();
    }

    /**
     * 上拉加载更多回调
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout no load-more has started.
        if (!hasMoreData) {
            return false;
        } else {
            loadingMore = true;
            // If this request fails, stopRefreshing steps pageIndex back.
            pageIndex++;
            homePresenter.loadGoods(categoryId, pageIndex);
            return hasMoreData;
        }
    }

    /**
     * 监听商品列表是否到达顶部
     */
    @Override
    public void onRefreshLayoutMove(int verticalOffset) {
        //到顶部才允许下拉刷新
        if (verticalOffset > 0) {
            homeView.setRefreshEnabled(false);
        } else {
            homeView.setRefreshEnabled(true);
        }
    }


    boolean resumed;

    @Override
    public void onResume() {
        resumed = true;
        LogUtil.info("NewHomePageFragment", "----onResume" + isHidden());
        super.onResume();
        // A hidden tab skips the banner update, city refresh, countdown and banner start.
        if (!isHidden()) {
            homeView.updateBanner();
            homePresenter.refreshCity();
            homeView.setCountdownEnabled(true);
            homeView.startBanner();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.info("NewHomePageFragment", "----hidden = " + hidden);
        /**
         * 打开底部Tab，刷新顶部banner
         */
        if (!hidden) {
            homeView.updateBanner();
            homeView.startBanner();
        }
        // Only the visible tab keeps fitsSystemWindows. Insets are requested again so the change
        // takes effect.
        if (titleLayout != null) {
            if (hidden) {
                titleLayout.setFitsSystemWindows(false);
            } else {
                titleLayout.setFitsSystemWindows(true);
            }
            // View.requestApplyInsets exists from API 20 (KITKAT_WATCH); ViewCompat covers older
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                titleLayout.requestApplyInsets();
            } else {
                /**
                 * 兼容老版本
                 */
                ViewCompat.requestApplyInsets(titleLayout);
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 滑动列表后，点击category item，刷新view
     */
    @Override
    public void refreshCategoryView() {
        homeView.refreshCategoryView();
    }

    /**
     * 自选服务数据发生变化
     */
    @Override
    public void onServiceDataChanged() {
        // Reacts to changes in the user's chosen services by refreshing that section of HomeView.
        homeView.refreshCustomServices();
    }

    public void refreshHomeData() {
        // Only the promotion section of HomeView is refreshed; banners, services and goods are not
        // reloaded.
        homeView.refreshPromotion();
    }
}
