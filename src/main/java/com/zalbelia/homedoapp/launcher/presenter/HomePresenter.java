/*
 * Fetches the new home page data and pushes it to a HomePresenterView. loadHomeData fires three
 * independent requests for banners, services and top categories; each callback maps its response
 * into view models, hands them to the view and then reports to onHomeRequestDone. That counter,
 * shared through pendingCount and anyLoaded, stops the refresh spinner once all three have
 * answered and asks for a reload if none succeeded. Goods are paged separately through loadGoods,
 * and refreshCity reruns the whole load when the stored location city changes. The view may be
 * null or set later, so every callback checks it.
 */
package com.zalbelia.homedoapp.launcher.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.activity.newhome.bean.GetMoreApplicationBean;
import com.zalbelia.homedoapp.activity.newhome.bean.MyApplicationItemBean;
import com.zalbelia.homedoapp.activity.newhome.net.GetMoreApplicationRequest;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListParamsHolder;
import com.zalbelia.homedoapp.goods_page.bean.SearchGoodsListData;
import com.zalbelia.homedoapp.launcher.model.BannerItem;
import com.zalbelia.homedoapp.launcher.model.ServiceItem;
import com.zalbelia.homedoapp.net.request.GetTopCategoryListRequest;
import com.zalbelia.homedoapp.net.request.NewMainIndexRequest;
import com.zalbelia.homedoapp.request.goods.list.GoodsListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 新首页的数据：Banner(首页接口)、主推服务和自选服务(应用接口)、服务品类和品类下的商品
 */
public class HomePresenter {
    /**
     * Number of goods requested per page in loadGoods.
     */
    private static final int PAGE_SIZE = 10;

    private Context context;
    private HomePresenterView view;
    /**
     * 首页数据还没回来的请求数，都回来后停止刷新
     */
    private int pendingCount;
    /**
     * True once at least one of the three home requests has succeeded in the current round.
     * loadHomeData resets it, and it is read when pendingCount reaches zero.
     */
    private boolean anyLoaded;
    /**
     * Location city captured at the last loadHomeData. It is null until the first load, which
     * keeps refreshCity from reloading before then.
     */
    private String city;
    /**
     * Custom services shown last time. It is null before the first services response, so that
     * first response never counts as a change.
     */
    private List<ServiceItem> customServices;

    public interface HomePresenterView {
        void showBanners(List<BannerItem> banners);

        void showServices(List<ServiceItem> services);

        void showCustomServices(List<ServiceItem> services);

        void showCategories(List<CategoryBean> categories);

        void showGoods(SearchGoodsListData data);

        void stopRefreshing();

        /**
         * 首页数据都没有加载成功
         */
        void reloadData();

        /**
         * 自选服务与上次显示的不同
         */
        void onServiceDataChanged();
    }

    public HomePresenter(Context context) {
        this.context = context;
    }

    public void setView(HomePresenterView view) {
        this.view = view;
    }

    /**
     * 加载 Banner、服务和服务品类(品类回来后页面再加载第一个品类的商品)
     */
    public void loadHomeData() {
        // Must equal the number of requests started below. Each callback decrements it exactly
        // once on success or failure, so a mismatch would stop refreshing too early or never.
        pendingCount = 3;
        anyLoaded = false;
        city = AccountManager.getInstance(context).getLocationCity();
        loadBanners();
        loadServices();
        loadCategories();
    }

    /**
     * Example: banners succeed while services and categories fail. The count goes 3, 2, 1, 0,
     * anyLoaded is true, and only stopRefreshing runs. If all three fail, reloadData is called as
     * well.
     */
    private void onHomeRequestDone(boolean success) {
        pendingCount--;
        if (success) {
            anyLoaded = true;
        }
        if (pendingCount == 0 && view != null) {
            view.stopRefreshing();
            if (!anyLoaded) {
                view.reloadData();
            }
        }
    }

    private void loadBanners() {
        NewMainIndexRequest request = new NewMainIndexRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<NewMainIndexResult>() {
            @Override
            public void onSuccess(NewMainIndexResult result) {
                if (view != null) {
                    view.showBanners(toBanners(result));
                }
                onHomeRequestDone(true);
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                onHomeRequestDone(false);
            }
        });
        request.requestHome();
    }

    private List<BannerItem> toBanners(NewMainIndexResult result) {
        List<BannerItem> banners = new ArrayList<>();
        // Any missing level yields an empty list, which HomeView hides.
        if (result == null || result.getData() == null || result.getData().getBannerList() == null) {
            return banners;
        }
        for (NewMainIndexResult.BannerList bannerList : result.getData().getBannerList()) {
            // Groups with no items are skipped, so the break below keeps only the first non-empty
            // group. For example, groups [empty, A with 2, B with 3] give A's two banners.
            if (bannerList.getItems() == null || bannerList.getItems().isEmpty()) {
                continue;
            }
            for (NewMainIndexResult.BannerItem item : bannerList.getItems()) {
                BannerItem banner = new BannerItem();
                // Falls back to the item name when the title is null or empty.
                banner.setTitle(TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle());
                banner.setImageUrl(item.getPicUrl());
                banner.setUrl(item.getLinkUrl());
                banners.add(banner);
            }
            // 只取第一组 Banner
            break;
        }
        return banners;
    }

    private void loadServices() {
        GetMoreApplicationRequest request = new GetMoreApplicationRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<GetMoreApplicationBean>() {
            @Override
            public void onSuccess(GetMoreApplicationBean result) {
                // A null result or null data shows nothing but still counts as a success for
                // onHomeRequestDone.
                if (view != null && result != null && result.getData() != null) {
                    List<ServiceItem> services = new ArrayList<>();
                    if (result.getData().getApplicationTypeRespList() != null) {
                        // Main services are the application lists of all type groups, flattened in
                        // order.
                        for (GetMoreApplicationBean.DataBean.ApplicationTypeRespListBean type : result.getData().getApplicationTypeRespList()) {
                            services.addAll(toServices(type.getApplicationRespList()));
                        }
                    }
                    view.showServices(services);
                    List<ServiceItem> custom = toServices(result.getData().getMyApplicationRespList());
                    // Compares through ServiceItem.toString, so names and urls are checked in
                    // order. The new list replaces the stored one before the view is told.
                    boolean changed = customServices != null && !customServices.toString().equals(custom.toString());
                    customServices = custom;
                    view.showCustomServices(custom);
                    if (changed) {
                        view.onServiceDataChanged();
                    }
                }
                onHomeRequestDone(true);
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                onHomeRequestDone(false);
            }
        });
        request.getMoreApplication();
    }

    private List<ServiceItem> toServices(List<MyApplicationItemBean> items) {
        List<ServiceItem> services = new ArrayList<>();
        if (items != null) {
            for (MyApplicationItemBean item : items) {
                services.add(new ServiceItem(item.getApplicationName(), item.getPicUrl(), item.getLinkUrl()));
            }
        }
        return services;
    }

    private void loadCategories() {
        GetTopCategoryListRequest request = new GetTopCategoryListRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categories) {
                // 没有品类时不显示品类和商品
                if (view != null && categories != null && !categories.isEmpty()) {
                    view.showCategories(categories);
                }
                // An empty or null list still counts as success, so the round is not treated as
                // failed.
                onHomeRequestDone(true);
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                onHomeRequestDone(false);
            }
        });
        request.requestTopCategoryList(GetTopCategoryListRequest.TYPE_HOME);
    }

    /**
     * 加载品类下第 page 页商品(从 1 开始)
     */
    public void loadGoods(String categoryId, int page) {
        // Builds a single-category query with the page number passed as given and PAGE_SIZE items
        // per page.
        GoodsListParamsHolder holder = new GoodsListParamsHolder();
        holder.setCategoryIds(categoryId);
        holder.setPageNo(page);
        holder.setPageSize(PAGE_SIZE);
        GoodsListRequest request = new GoodsListRequest(context, false);
        // This listener type comes from the separate retrofit_http_library package, not from the
        // BaseHttpRequest imported above.
        request.setListener(new com.zalbelia.retrofit_http_library.base.BaseHttpRequest.IRequestListener<SearchGoodsListData>() {
            @Override
            public void onSuccess(SearchGoodsListData data) {
                if (view != null) {
                    // Goods responses are not counted by onHomeRequestDone. They stop the spinner
                    // themselves on success or failure.
                    view.showGoods(data);
                    view.stopRefreshing();
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if (view != null) {
                    view.stopRefreshing();
                }
            }
        });
        request.request(holder);
    }

    /**
     * 定位城市变了，重新加载首页数据
     */
    public void refreshCity() {
        String current = AccountManager.getInstance(context).getLocationCity();
        // Reloads only if an earlier load recorded a city and the current one differs.
        // TextUtils.equals also treats a null current city as different from a stored non-null
        // one.
        if (city != null && !TextUtils.equals(city, current)) {
            loadHomeData();
        }
    }
}
