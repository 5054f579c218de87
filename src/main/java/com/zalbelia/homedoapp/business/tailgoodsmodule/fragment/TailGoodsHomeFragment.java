/*
 * Builds the tail-goods market home screen as a fragment: it wires a TailGoodsHomeView to a
 * pull-to-refresh layout, fires eight network requests, and pushes each response into its own
 * section of that view. initView must run before initData, because every request listener writes
 * into tailGoodsHomeView. The same batch of requests is re-sent on pull-down refresh and whenever
 * the fragment is shown again. Clicks travel the other way: the view calls back through
 * IHomePageViewListener, and this class records an analytics event and then opens the matching
 * activity or web page.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.obtaren.ANSAutoPageTracker;
import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.SourceGoodsDetailActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.SourceGoodsMainActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsProductActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsSearchActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsShopActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.WantBuyMainActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.WantByDetailActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeDiscountResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeShopResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.RecommendGoodsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.ShareStockResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.StockIndexCmsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsBanner;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ListSourceProductForRecommendRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ListWantBuyForRecommendRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ShareStockRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ShopRecommendRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.StockIndexCmsRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.StoreRecommendRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.TailGoodsBannerRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.TailGoodsHomeView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.HashMap;
import java.util.Map;

/**
 * 尾货市场module的主核心页面
 */

public class TailGoodsHomeFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, TailGoodsHomeView.IHomePageViewListener, ANSAutoPageTracker {
    private BGARefreshLayout refreshLayout;
    /**
     * Renders every section of the page and reports user clicks back to this fragment, which
     * registers itself with setListener in initView.
     */
    private TailGoodsHomeView tailGoodsHomeView;

    /**
     * The request objects are created once in initData and reused by
     * onBGARefreshLayoutBeginRefreshing and onHiddenChanged. They stay null until initData runs,
     * which is why those methods null-check each one.
     */
    private StoreRecommendRequest storeRecommendRequest;
    private ListSourceProductForRecommendRequest productForRecommendRequest;
    private ListWantBuyForRecommendRequest buyForRecommendRequest;
    private TailGoodsBannerRequest homeBannerRequest;
    private StockIndexCmsRequest stockIndexCmsRequest;
    private ShopRecommendRequest shopRecommendRequest;
    /**
     * Same request type as shopRecommendRequest, but sent with argument 4 instead of 2, and its
     * results feed the discount list rather than the shopping recommendations.
     */
    private ShopRecommendRequest hotShopRecommendRequest;
    private ShareStockRequest shareStockRequest;
    /**
     * Share payload from the last successful share request that had a non-empty share URL. It is
     * null otherwise, and onShareListener then does nothing.
     */
    private ShareStockResult.DateBean shareData;
    /**
     * Chooses which animation endRefresh stops. The refresh callback sets it false before
     * scheduling endRefresh.
     */
    private boolean isLoading = false;
    /**
     * Static, so every instance of this fragment posts to the one Handler created when the class
     * loads.
     */
    private static Handler handler = new Handler();
    /**
     * Uploads click events for the recommended-shopping and discount items; created in initData.
     */
    private ObtarenDataGetter mObtarenDataGetter;
    /**
     * Share popup created on the first share tap and reused after that.
     */
    private ShareViewForInvition shareDefault;


    /**
     * refreshLayout endRefresh
     */
    private void endRefresh() {
        // When isLoading is false this stops the pull-down refresh animation; when it is true it
        // stops the load-more footer instead.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tail_goods_home_fragment;
    }


    /**
     * Takes no arguments; all data is fetched later in initData.
     */
    public static TailGoodsHomeFragment newInstance() {
        TailGoodsHomeFragment fragment = new TailGoodsHomeFragment();
        return fragment;
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout(View rootView) {
        // The layout must contain a BGARefreshLayout with id home_refresh, or the cast and later
        // calls fail.
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        // This fragment is both the refresh delegate, which receives begin-refresh and load-more
        // callbacks, and the move listener.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // getActivity() can be null if the fragment is detached, so the status-bar font is only
        // set when a host activity exists.
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
        // The view is built before the refresh layout, and before initData, so request callbacks
        // always have a target to update.
        tailGoodsHomeView = new TailGoodsHomeView(getActivity(), rootView);
        tailGoodsHomeView.setListener(this);

        initRefreshLayout(rootView);
    }


    @Override
    protected void initData() {
        // Registers a listener on each request first and only then sends them all at the end of
        // this method, so no response can arrive before its listener is in place.
        mObtarenDataGetter = new ObtarenDataGetter(getActivity());
        homeBannerRequest = new TailGoodsBannerRequest(getActivity());
        homeBannerRequest.setListener(new BaseHttpRequest.IRequestListener<TailGoodsBanner>() {
            @Override
            public void onSuccess(TailGoodsBanner data) {
                // An empty or null banner payload is ignored, and the header keeps whatever it
                // showed before.
                if (data != null && data.getData() != null) {
                    tailGoodsHomeView.updateHeaderData(data);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                // Failures only show a toast; the request is sent again on the next refresh or
                // when the fragment is shown.
                ToastUtils.showNormalCenter("广告位数据加载失败！");
            }
        });
        stockIndexCmsRequest = new StockIndexCmsRequest(getActivity());
        stockIndexCmsRequest.setListener(new BaseHttpRequest.IRequestListener<StockIndexCmsResult>() {
            @Override
            public void onSuccess(StockIndexCmsResult data) {
                if (data != null && data.getData() != null) {
                    // The first module in the list decides the search-bar title and hint. For
                    // example, a first item of type 3 sets "货源" with the source-goods hint, and
                    // type 4 sets "求购". Any other type leaves the title unchanged.
                    if (data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                        StockIndexCmsResult.ItemList itemList = data.getData().getList().get(0);
                        if (itemList.getType() == 1) {
                            tailGoodsHomeView.updateTitle("特卖", "请搜索您感兴趣的特卖商品");
                        } else if (itemList.getType() == 2) {
                            tailGoodsHomeView.updateTitle("店铺", "请搜索您感兴趣的店铺");
                        } else if (itemList.getType() == 3) {
                            tailGoodsHomeView.updateTitle("货源", "请搜索您感兴趣的货源");
                        } else if (itemList.getType() == 4) {
                            tailGoodsHomeView.updateTitle("求购", "请搜索您感兴趣的求购");
                        }
                    } else {
                        // An empty or null list falls back to the "未知" title with an empty hint.
                        tailGoodsHomeView.updateTitle("未知", "");
                    }
                    // The whole list, even an empty or null one, is handed to the module grid, so
                    // the grid matches the latest response.
                    tailGoodsHomeView.setModuleData(data.getData().getList());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("功能模块数据加载失败！");
            }
        });
        productForRecommendRequest = new ListSourceProductForRecommendRequest(getActivity());
        productForRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<RecommendGoodsResult>() {
            @Override
            public void onSuccess(RecommendGoodsResult data) {
                // The same null guard is used in every listener: only non-null data reaches the
                // view, so a bad response keeps the previous content.
                if (data != null && data.getData() != null) {
                    tailGoodsHomeView.setRecommendSourceGoods(data.getData());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("获取推荐货源数据失败！");
            }
        });
        buyForRecommendRequest = new ListWantBuyForRecommendRequest(getActivity());
        buyForRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<RecommendGoodsResult>() {
            @Override
            public void onSuccess(RecommendGoodsResult data) {
                // The want-to-buy list reuses RecommendGoodsResult but goes to a separate setter
                // from the source-goods list.
                if (data != null && data.getData() != null) {
                    tailGoodsHomeView.setRecommendWandGoods(data.getData());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("获取推荐求购数据失败！");
            }
        });
        storeRecommendRequest = new StoreRecommendRequest(getActivity());
        storeRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<HomeShopResult>() {
            @Override
            public void onSuccess(HomeShopResult data) {
                if (data != null && data.getData() != null) {
                    tailGoodsHomeView.setRecommendShopGoods(data.getData());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("获取推荐店铺数据失败！");
            }
        });
        shopRecommendRequest = new ShopRecommendRequest(getActivity());
        shopRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<HomeDiscountResult>() {
            @Override
            public void onSuccess(HomeDiscountResult data) {
                if (data != null && data.getData() != null) {
                    tailGoodsHomeView.setRecommendShoppingGoods(data.getData());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("获取商城推荐数据失败！");
            }
        });

        hotShopRecommendRequest = new ShopRecommendRequest(getActivity());
        hotShopRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<HomeDiscountResult>() {
            @Override
            public void onSuccess(HomeDiscountResult data) {
                // Results of the argument-4 request fill the discount list adapter.
                if (data != null && data.getData() != null) {
                    tailGoodsHomeView.setHomeDiscountListAdapter(data.getData());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("获取特惠促销数据失败！");
            }
        });
        shareStockRequest = new ShareStockRequest(getActivity());
        shareStockRequest.setListener(new BaseHttpRequest.IRequestListener<ShareStockResult>() {
            @Override
            public void onSuccess(ShareStockResult data) {
                // Cleared first so that a response without a share URL cannot leave an older
                // payload in place.
                shareData = null;
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getShareUrl())) {
                    // A non-empty share URL passes true to setTitleRightHide and keeps the
                    // payload; every other outcome passes false and clears it.
                    tailGoodsHomeView.setTitleRightHide(true);
                    shareData = data.getData();
                } else {
                    tailGoodsHomeView.setTitleRightHide(false);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                tailGoodsHomeView.setTitleRightHide(false);
                shareData = null;
            }
        });
        // Sends all eight requests in parallel; each response updates its own section
        // independently, in whatever order they arrive.
        homeBannerRequest.request(1);
        stockIndexCmsRequest.request();
        hotShopRecommendRequest.request(4);
        shopRecommendRequest.request(2);
        storeRecommendRequest.request();
        productForRecommendRequest.request();
        buyForRecommendRequest.request();
        shareStockRequest.request(0, "1");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh re-sends exactly the same requests with the same arguments as
        // initData.
        isLoading = false;
        if (homeBannerRequest != null) {
            homeBannerRequest.request(1);
        }
        if (stockIndexCmsRequest != null) {
            stockIndexCmsRequest.request();
        }
        if (hotShopRecommendRequest != null) {
            hotShopRecommendRequest.request(4);
        }
        if (shopRecommendRequest != null) {
            shopRecommendRequest.request(2);
        }
        if (storeRecommendRequest != null) {
            storeRecommendRequest.request();
        }
        if (productForRecommendRequest != null) {
            productForRecommendRequest.request();
        }
        if (buyForRecommendRequest != null) {
            buyForRecommendRequest.request();
        }
        if (shareStockRequest != null) {
            shareStockRequest.request(0, "1");
        }
        // isLoading was set false just above, so the delay always becomes 1000 ms here. The
        // animation is closed after a fixed second and is not tied to when the responses arrive.
        long delayMillis = 0;
        if (!isLoading) {
            delayMillis = 1000;
        }
        // Runs on the shared static handler, so endRefresh can still fire after the fragment's
        // view has changed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, delayMillis);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is no more data to load, so the load-more footer
        // never starts.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * Public hook for the host to restore the dark status-bar font when this page comes back into
     * view.
     */
    public void onRefreshResume() {
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    @Override
    public void onRecommendGoodsItemListener(int type, RecommendGoodsResult.DateBean data, int position) {
        // Stays null for any type other than 2 or 3, and then nothing is tracked or opened.
        Intent intent = null;
        Map<String, Object> params = new HashMap<>();
        params.put("type", "其他");
        params.put("module_name", "其他");
        params.put("rank", position);
        params.put("name", data.getProductName());
        // item_id is sent as an empty string, and the product name is sent both as name and
        // item_name.
        params.put("item_id", "");
        params.put("item_name", data.getProductName());
        // Type 2 opens the source-goods detail and type 3 the want-to-buy detail. Both pass the
        // regular id as a string and an empty detail_type.
        if (type == 2) {
            params.put("desc", "尾货市场首页-推荐货源");
            intent = new Intent(getActivity(), SourceGoodsDetailActivity.class);
            intent.putExtra("id", String.valueOf(data.getRegularId()));
            intent.putExtra("detail_type", "");
        } else if (type == 3) {
            params.put("desc", "尾货市场首页-推荐求购");
            intent = new Intent(getActivity(), WantByDetailActivity.class);
            intent.putExtra("id", String.valueOf(data.getRegularId()));
            intent.putExtra("detail_type", "");
        }

        if (intent != null) {
            // The analytics event is sent only after a target activity was chosen, just before it
            // is started.
            ObtarenAgent.track(mContext, "resource_click", params);
            startActivity(intent);
        }
    }

    @Override
    public void onRecommendShoppingItemListener(HomeDiscountResult.DateBean data, int position) {
        // A null item is ignored completely: no tracking and no navigation.
        if (data == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("desc", "尾货市场首页-推荐商品");
        params.put("type", "其他");
        params.put("module_name", "其他");
        params.put("rank", position);
        params.put("name", data.getTitle());
        params.put("item_id", String.valueOf(data.getItemId()));
        // The event parameters are turned into a JSON string with Gson and wrapped, together with
        // the item id, in a holder that the data getter uploads.
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gson.toJson(params));
        obtarenHolder.setProductId(data.getItemId());
        obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);
        // The click is uploaded before the link check, so it is recorded even when the item has no
        // link and only the toast appears.
        mObtarenDataGetter.uploadObtaren(obtarenHolder);
        if (TextUtils.isEmpty(data.getLinkUrl())) {
            ToastUtils.showSmallCenter("跳转链接未配置");
            return;
        }
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        // Opens the link in the in-app browser with its title bar hidden.
        intent.putExtra("hide.title", true);
        intent.putExtra("url", data.getLinkUrl());
        startActivity(intent);
    }

    /**
     * Works the same way as onRecommendShoppingItemListener; only the desc text of the event
     * differs.
     */
    @Override
    public void onDiscountItemListener(HomeDiscountResult.DateBean data, int position) {
        if (data == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("desc", "尾货市场首页-特惠商品");
        params.put("type", "其他");
        params.put("module_name", "其他");
        params.put("rank", position);
        params.put("name", data.getTitle());
        params.put("item_id", String.valueOf(data.getItemId()));
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gson.toJson(params));
        obtarenHolder.setProductId(data.getItemId());
        obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);
        mObtarenDataGetter.uploadObtaren(obtarenHolder);
        if (TextUtils.isEmpty(data.getLinkUrl())) {
            ToastUtils.showSmallCenter("跳转链接未配置");
            return;
        }
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("hide.title", true);
        intent.putExtra("url", data.getLinkUrl());
        startActivity(intent);
    }

    @Override
    public void onShopItemListener(HomeShopResult.DateBean data, int position) {
        // An item without a shop URL returns here, before any tracking, so the toast further down
        // is never shown for it.
        if (TextUtils.isEmpty(data.getShopUrl())) {
            return;
        }
        // 埋点：尾货市场-推荐店铺
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .setDesc("尾货市场首页-推荐店铺")
                .setType("其他")
                .setModule_name("其他")
                .setRank(position)
                .setName(data.getShopName())
                .setContent_type("其他")
                .setLink_page_url(data.getShopUrl())
                .setShop_id(String.valueOf(data.getShopId()))
                .setShop_name(data.getShopName())
                .builder());
        if (TextUtils.isEmpty(data.getShopUrl())) {
            ToastUtils.showSmallCenter("跳转链接未配置");
            return;
        }
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("hide.title", true);
        intent.putExtra("url", data.getShopUrl());
        // Unlike the item pages, shop pages are opened with the share flag set.
        intent.putExtra("share", true);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Closes the host activity, if any, when the clicked view is reported here.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (getActivity() != null) {
                StatusBarUtils.setStatusFont(getActivity(), true);
            }
            if (homeBannerRequest != null) {
                homeBannerRequest.request(1);
            }
            if (stockIndexCmsRequest != null) {
                stockIndexCmsRequest.request();
            }
            if (hotShopRecommendRequest != null) {
                hotShopRecommendRequest.request(4);
            }
            if (shopRecommendRequest != null) {
                shopRecommendRequest.request(2);
            }
            if (storeRecommendRequest != null) {
                storeRecommendRequest.request();
            }
            if (productForRecommendRequest != null) {
                productForRecommendRequest.request();
            }
            if (buyForRecommendRequest != null) {
                buyForRecommendRequest.request();
            }
            if (shareStockRequest != null) {
                shareStockRequest.request(0, "1");
            }
        }
    }

    @Override
    public void onGoGoodsListener(int type) {
        // Types 1 to 4 map to the mall, shop, source-goods and want-to-buy list activities. This
        // is the same mapping onModuleItemListener uses, and any other type does nothing.
        Map<String, Object> params = new HashMap<>();
        Intent intent = null;
        if (type == 1) {
            intent = new Intent(getActivity(), TailGoodsProductActivity.class);
            params.put("btn_name", "尾货市场首页-商城栏目按钮");
        } else if (type == 2) {
            intent = new Intent(getActivity(), TailGoodsShopActivity.class);
            params.put("btn_name", "尾货市场首页-店铺栏目按钮");
        } else if (type == 3) {
            intent = new Intent(getActivity(), SourceGoodsMainActivity.class);
            params.put("btn_name", "尾货市场首页-货源栏目按钮");
        } else if (type == 4) {
            intent = new Intent(getActivity(), WantBuyMainActivity.class);
            params.put("btn_name", "尾货市场首页-求购栏目按钮");
        }
        if (intent != null) {
            ObtarenAgent.track(getActivity(), "btn_click", params);
            startActivity(intent);
        }
    }

    @Override
    public void onSearchListener() {
        Map<String, Object> params = new HashMap<>();
        params.put("btn_name", "尾货市场首页-搜索按钮");
        ObtarenAgent.track(getActivity(), "btn_click", params);
        Intent intent = new Intent(getActivity(), TailGoodsSearchActivity.class);
        intent.putExtra("search_key", "");
        // The search page starts with an empty key and the search type currently held by the view,
        // which depends on the title set from the first module.
        intent.putExtra("search_type", tailGoodsHomeView.getSearchType());
        startActivity(intent);
    }

    @Override
    public void onModuleItemListener(int type) {
        Map<String, Object> params = new HashMap<>();
        Intent intent = null;
        if (type == 1) {
            intent = new Intent(getActivity(), TailGoodsProductActivity.class);
            params.put("btn_name", "尾货市场首页-商城栏目按钮");
        } else if (type == 2) {
            intent = new Intent(getActivity(), TailGoodsShopActivity.class);
            params.put("btn_name", "尾货市场首页-店铺栏目按钮");
        } else if (type == 3) {
            intent = new Intent(getActivity(), SourceGoodsMainActivity.class);
            params.put("btn_name", "尾货市场首页-货源栏目按钮");
        } else if (type == 4) {
            intent = new Intent(getActivity(), WantBuyMainActivity.class);
            params.put("btn_name", "尾货市场首页-求购栏目按钮");
        }
        if (intent != null) {
            ObtarenAgent.track(getActivity(), "btn_click", params);
            startActivity(intent);
        }
    }

    @Override
    public void onBannerClick(TailGoodsBanner.Items items, int index, TailGoodsBanner.BannerList bannerlist) {
        // 埋点：尾货市场-尾货首页 轮播banner
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .setDesc("尾货市场-尾货首页")
                .setType("轮播banner")
                .setModule_name("轮播banner")
                .setLocation("顶部")
                .setRank(index)
                .setName(items.getTitle())
                .setContent_type("其他")
                .setLink_page_url(items.getLinkUrl())
                .setAd_id(bannerlist != null ? bannerlist.getAdId() : null)
                .setAd_name(bannerlist != null ? bannerlist.getName() : null)
                .builder());
        /**
         *  bannerUrl: 跳转链接 非原生跳转使用
         *  isNative: 跳转是否是原生跳转
         *  paramsValue: 原生跳转，以及非原生跳转扩展参数
         */

        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(items.getLinkUrl())
                .setNative(items.isNative())
                .setParamsJson(items.getParamsValue())
                .setType(items.getType())
                .builder();

        // LinkAppManager decides from the native flag, type and parameter JSON whether to open a
        // native page or the banner URL.
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public String registerPageUrl() {
        // No page URL is given to the page tracker; the page is identified only by the properties
        // below.
        return null;
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        // Page-view properties that the auto page tracker reads for this screen.
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "尾货市场-尾货首页");
        properties.put("content_type", "其他页面");
        return properties;
    }

    /**
     * 分享信息读取
     */
    private ShareParams getShareParams(ShareStockResult.DateBean data) {
        // Copies the four share fields from the server payload without changing them.
        ShareParams params = new ShareParams();
        params.setTitle(data.getShareTitle());
        params.setContent(data.getShareText());
        params.setImgUrl(data.getSharePhoto());
        params.setUrl(data.getShareUrl());
        return params;
    }

    @Override
    public void onShareListener() {
        // Users who are not logged in are sent to the login screen, and no share popup is opened.
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Nothing happens if the last share request gave no URL, because shareData is then null.
        if (shareData != null) {
            if (shareDefault == null) {
                shareDefault = new ShareViewForInvition(getActivity());
            }
            // The popup is anchored to the activity's decor view, so it covers the whole window.
            shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareData));
        }
    }
}
