/*
 * Drives a goods home screen. On start it queues two tasks on a shared single-thread pool: first a
 * read of the cached home data JSON from AppConfig, then a live home request. Whichever result
 * arrives is shown through GoodsHomeView. Each successful home reply is cached again and then asks
 * for one page of the recommend list for the current category and page. successRecommend either
 * replaces that list or appends to it, depending on isLoading. The fields page, canLoadMore,
 * isLoading and categoryId are shared by the refresh callbacks, the tab pick and the request
 * listener, so they must change together. Most of the remaining methods are GoodsHomeView click
 * callbacks that report a click and then open a detail screen, a web view or a banner action.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.RecommendHolder;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.category.SceneActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.fragment.view.GoodsHomeView;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.getter.category.GoodsHomeDataGetter;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.shopstreet.activity.ShopStreetActivity;
import com.zalbelia.homedoapp.common.GetIntegralHandle;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.BottomBannerRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registers itself with GoodsHomeView for on-screen clicks, and with BGARefreshLayout as both the
 * delegate for pull-to-refresh and load-more and the move listener. The refresh callbacks share
 * the paging fields below with the request listener built in initData.
 */
public class GoodsHomeFragment extends NewTitleFragment implements GoodsHomeView.IHomePageViewListener, BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {
    private GoodsHomeView mGoodsHomeView;
    private GoodsHomeDataGetter mGoodsHomeDataGetter;
    private ObtarenDataGetter mObtarenDataGetter;
    private BGARefreshLayout refreshLayout;
    /**
     * Static, so one single-thread executor is shared by every instance of this fragment. init
     * creates it lazily, and unInit tears it down when onDestroy calls it.
     */
    private static ExecutorService pool = null;
    /**
     * Recommend page last asked for, starting at 1. Load-more adds one before its request, a
     * failed load-more takes it back, and both pull-to-refresh and a tab pick set it back to 1.
     */
    private int page = 1;
    /**
     * Whether load-more may start. successRecommend sets it from the paging numbers of each
     * non-empty reply. A tab pick clears it until the first page of the new category has arrived.
     */
    private boolean canLoadMore = true;
    /**
     * True while a load-more request is in flight. It decides whether a recommend reply is
     * appended or replaces the list, and whether endRefresh stops the footer or the header.
     */
    private boolean isLoading = false;
    /**
     * Created in initData before either runnable is queued, because goodsHomeData parses with it
     * on the pool thread.
     */
    private Gson gson = null;
    /**
     * Handler on the looper of the thread that creates the fragment, used only to post the delayed
     * replacement of the recommend list.
     */
    private Handler handler = new Handler();
    /**
     * Category for recommend requests. It is null until the first tab pick, so the earlier pages
     * are requested with no category.
     */
    private String categoryId;
    private BottomBannerRequest bottomBannerRequest;

    /**
     * Runs on the pool thread. It reads the home data JSON that the success callback stored in
     * AppConfig, parses it into a FindGoodsBean and hands it to messageHandler, so the view is
     * updated on the handler's thread and not on the pool thread. An empty cache sends nothing,
     * and a parse error is only logged, which leaves the screen to the live request.
     */
    private Runnable goodsHomeData = new Runnable() {
        @Override
        public void run() {
            try {
                String goodsHomeData = AppConfig.getInstance(getActivity()).getGoodsHomeData();
                if (!TextUtils.isEmpty(goodsHomeData)) {
                    FindGoodsBean findGoodsBean = gson.fromJson(goodsHomeData, FindGoodsBean.class);
                    // obtainMessage binds the message to messageHandler, so sendMessage delivers
                    // it to that handler's callback under DATA_MESSAGE.
                    final Message message = messageHandler.obtainMessage();
                    message.what = DATA_MESSAGE;
                    message.obj = findGoodsBean;
                    messageHandler.sendMessage(message);
                }
            } catch (Exception e) {
                Log.i("throw error", "error:" + e.toString());
                e.printStackTrace();
            }
        }
    };

    /**
     * Queued after goodsHomeData on the same single-thread executor, so the cache read has
     * finished before requestGoodsHome is called, here on the pool thread.
     */
    private Runnable requestGoodsHomeData = new Runnable() {
        @Override
        public void run() {
            if (mGoodsHomeDataGetter != null) {
                mGoodsHomeDataGetter.requestGoodsHome();
            }
        }
    };

    /**
     * The only what code messageHandler acts on; any other message passes through without effect.
     */
    private final static int DATA_MESSAGE = 1002;
    /**
     * Handler with a callback, on the looper of the thread that creates the fragment. It applies
     * cached home data to mGoodsHomeView and skips it if the view is not built yet. Returning
     * false lets the Handler's own handleMessage run too, as Handler.Callback defines.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == DATA_MESSAGE) {
                // The cast holds because, within this class, only goodsHomeData sends
                // DATA_MESSAGE, and it always attaches a FindGoodsBean.
                FindGoodsBean findGoodsBean = (FindGoodsBean) msg.obj;
                if (mGoodsHomeView != null) {
                    mGoodsHomeView.updateData(findGoodsBean);
                }
            }
            return false;
        }
    });

    /**
     * Plain factory with no arguments; the screen's data is loaded later in initData.
     */
    public static GoodsHomeFragment newInstance() {
        return new GoodsHomeFragment();
    }

    /**
     * Creates the shared pool on first use and queues the task. After unInit has run, a later call
     * builds a new pool.
     */
    public static void execute(Runnable runnable) {
        init();
        pool.execute(runnable);
    }

    public static void init() {
        if (pool == null) {
            pool = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * shutdownNow interrupts a running task and drops queued ones. The pool is then set to null,
     * so the next execute starts a fresh one.
     */
    public static void unInit() {
        if (pool != null && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.find_goods_fragment_home;
    }

    @Override
    protected void initData() {
        gson = new Gson();
        mObtarenDataGetter = new ObtarenDataGetter(getActivity());
        mGoodsHomeDataGetter = new GoodsHomeDataGetter(getContext());
        // Home data and the recommend list come back through this listener. The recommend list is
        // fetched only after home data succeeds, starting from the current page and category.
        mGoodsHomeDataGetter.setRequestListener(new GoodsHomeDataGetter.RequestListener() {
            @Override
            public void failed(String msg, int code) {
                // endRefresh reads isLoading to choose between the footer and the header, so it
                // must run before isLoading is cleared below.
                endRefresh();
                if (isLoading) {
                    isLoading = false;
                    page--;
                }
                hideLoadingBar();
            }

            @Override
            public void success(FindGoodsBean goodsBean) {
                if (goodsBean != null) {
                    try {
                        // The reply is stored as JSON so that the next initData can show it at
                        // once through goodsHomeData. A serialisation error is logged and does not
                        // stop the view update.
                        String goodsHomeData = gson.toJson(goodsBean);
                        AppConfig.getInstance(getActivity()).setGoodsHomeData(goodsHomeData);
                    } catch (Exception e) {
                        Log.i("throw error", "error:" + e.toString());
                        e.printStackTrace();
                    }
                    // mGoodsHomeView is still null if the reply lands before initView; the
                    // recommend request below is sent either way.
                    if (mGoodsHomeView != null) {
                        mGoodsHomeView.updateData(goodsBean);
                    }
                    // The category kept from the last tab pick is used, so later pages match. A
                    // pull-to-refresh resets page to 1 first, so this request loads its first
                    // page.
                    mGoodsHomeDataGetter.requestRecommendGoods(getRecommendHolder(categoryId, page));
                }
                // Also reached for a null bean, so the spinner and the refresh indicator are
                // stopped even when nothing is shown.
                endRefresh();
                hideLoadingBar();
            }

            @Override
            public void successRecommend(final RecommendGoodsList recommendGoods) {
                // A usable page needs a non-null reply, data and list, plus at least one item.
                // Anything else goes to the empty branch below.
                if (recommendGoods != null && recommendGoods.getData() != null && recommendGoods.getData().getList() != null && !recommendGoods.getData().getList().isEmpty()) {
                    recommendGoods.getData().getList();
                    // More pages exist while the reply's pageNum times the fragment's page is
                    // below the reply's count. With pageNum 10 and count 25, page 2 gives 20,
                    // which is below 25, so load-more stays on. Page 3 gives 30, so load-more
                    // stops.
                    if (recommendGoods.getData().getPageNum() * page >= recommendGoods.getData().getCount()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    // A load-more reply is appended at once. The footer is then stopped and
                    // isLoading is cleared, so the next pull can start.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        mGoodsHomeView.addGoodsList(recommendGoods.getData().getList());
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        // A first-page reply (from a refresh, a tab pick or a home success)
                        // replaces the whole list after a delay on handler. isLoading is false in
                        // this branch, so the delay evaluates to 500 ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mGoodsHomeView.updateGoodsList(recommendGoods);
                            }
                        }, isLoading ? 0 : 500);
                        hideLoadingBar();
                    }
                } else {
                    // An empty or null result on page 1 clears the list and stops paging. On a
                    // later page the existing list is kept, the footer is ended and isLoading is
                    // cleared.
                    if (!isLoading) {
                        mGoodsHomeView.updateGoodsList(null);
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    hideLoadingBar();
                }
            }
        });
        // This request is sent only from onResume and onHiddenChanged. Its listener sets up the
        // login/VIP alert view and the button banner.
        bottomBannerRequest = new BottomBannerRequest(getActivity());
        bottomBannerRequest.setListener(new BaseHttpRequest.IRequestListener<BottomBannerResult>() {

            @Override
            public void onFailed(String msg, int responseCode) {
                // A failed request passes false to setLoginVipAlertViewHide and clears the button
                // banner data.
                mGoodsHomeView.setLoginVipAlertViewHide(false);
                mGoodsHomeView.setAppButtonAlertViewData(null);
            }

            @Override
            public void onSuccess(BottomBannerResult data) {
                // A missing reply, data or image URL counts as no banner. The alert view is given
                // true, the banner data is cleared, and the login view is refreshed from the
                // certification and tagVip stored in AppConfig.
                if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getBannerImageUrl())) {
                    mGoodsHomeView.setLoginVipAlertViewHide(true);
                    mGoodsHomeView.setAppButtonAlertViewData(null);
                    mGoodsHomeView.showOrHiddenLoginView(AppConfig.getInstance(mContext).getCertification(), AppConfig.getInstance(mContext).getTagVip());
                } else {
                    // With an image URL present, the reply itself is handed to the view as button
                    // banner data.
                    mGoodsHomeView.setLoginVipAlertViewHide(false);
                    mGoodsHomeView.setAppButtonAlertViewData(data);
                }
            }
        });
        // Both tasks go to the same single-thread executor, so they run one after the other in
        // this order.
        execute(goodsHomeData);
        execute(requestGoodsHomeData);
    }

    /**
     * Builds a recommend request for one page. Page size is fixed at 10, and needMatch "1" and
     * type "2" are sent every time. categoryId may be null before any tab is picked.
     */
    public RecommendHolder getRecommendHolder(String categoryId, int pageNum) {
        RecommendHolder requestHolder = new RecommendHolder();
        requestHolder.setCategoryId(categoryId);
        requestHolder.setPageNum(pageNum);
        requestHolder.setPageSize(10);
        requestHolder.setNeedMatch("1");
        requestHolder.setType("2");
        return requestHolder;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setTitleView(rootView);
        showSearchBar();
        // mGoodsHomeView is assigned only here. messageHandler, the home success callback and
        // refreshLoginAlert check it for null because they can run earlier.
        mGoodsHomeView = new GoodsHomeView(getActivity(), rootView);
        mGoodsHomeView.setListener(this);
        initRefreshLayout(rootView);
    }

    private void setTitleView(View view) {
        // The back tap is reported first. navigateBack runs only as the callback passed to
        // getIntegralDialogFromServer, so leaving the screen waits on that call.
        mLeftIv.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("btn_name", "APP找商品首页-返回");
            map.put("$title", "找商品首页");
            ObtarenAgent.track(getActivity(), "btn_click", map);
            GetIntegralHandle.getInstance().getIntegralDialogFromServer(getContext(), () -> navigateBack());
        });
        // Tapping the middle of the title bar opens search.
        mMidLayout.setOnClickListener(v -> {
            entrySearchActivity();
        });
        // The menu area is made visible here; tapping it reports the tap and opens a MoreDialog.
        mMenuLayout.setVisibility(View.VISIBLE);
        mMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "APP找商品首页-快捷导航");
                map.put("$title", "找商品首页");
                ObtarenAgent.track(getActivity(), "btn_click", map);
                MoreDialog mMoreDialog = new MoreDialog(getActivity());
                mMoreDialog.show();
            }
        });
        showMessageCount();
    }

    private void initRefreshLayout(View rootView) {
        // Setting the delegate sends pull-to-refresh and load-more to
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore, which share
        // the paging fields with the request listener.
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void selectScene(FindGoodsBean.DataBean.ScenePurchaseList scenePurchaseList) {
        // A scene without an sid is ignored. The activity start is skipped if the fragment has no
        // activity.
        if (scenePurchaseList != null && scenePurchaseList.getSid() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("btn_name", "APP找商品首页-" + scenePurchaseList.getName());
            map.put("$title", "找商品首页");
            ObtarenAgent.track(getActivity(), "btn_click", map);
            Intent intent = new Intent(getActivity(), SceneActivity.class);
            intent.putExtra(SceneActivity.SCENE_ID, scenePurchaseList.getSid());
            intent.putExtra(SceneActivity.SCENE_NAME, scenePurchaseList.getName());
            if (getActivity() != null) {
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void selectCategory(FindGoodsBean.DataBean.FirstCategoryList resultsBean) {
        // Switching tab scrolls up and restarts paging at page 1 for the picked category.
        // canLoadMore is cleared so the footer cannot ask for page 2 before successRecommend has
        // judged this category's first page.
        mGoodsHomeView.scrollTop();
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", " APP找商品首页-瀑布流TAB-" + resultsBean.getName());
        map.put("$title", "找商品首页");
        ObtarenAgent.track(getActivity(), "btn_click", map);
        canLoadMore = false;
        page = 1;
        // Kept for later load-more pages and for the recommend request sent after each home
        // refresh.
        categoryId = resultsBean.getPid();
        mGoodsHomeDataGetter.requestRecommendGoods(getRecommendHolder(categoryId, page));

    }

    @Override
    public void entryCategory(FindGoodsBean.DataBean.FirstCategoryList resultsBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("btn_name", "APP找商品首页-" + resultsBean.getName());
        params.put("$title", "找商品首页");
        ObtarenAgent.track(getActivity(), "btn_click", params);

        // The list screen is opened at category level "1", with the tab's pid and name.
        Intent goodsList = new Intent(getActivity(), GoodsListNewActivity.class);
        goodsList.putExtra("category", resultsBean.getPid());
        goodsList.putExtra("category_name", resultsBean.getName());
        goodsList.putExtra("categoryLevel", "1");
        startActivity(goodsList);
    }

    @Override
    public void entryGoodsDetail(RecommendGoodsList.DataBean.GoodsList goodListBean, int position) {
        // Reports the click as a resource_click holder, then opens the goods detail with the pid
        // as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "找商品首页");
        map.put("desc", "找商品首页");
        map.put("type", "商品图片");
        map.put("module_name", "APP找商品首页-瀑布流-" + mGoodsHomeView.tagName);
        // The rank is shifted from the list position. Position 2 gives rank 1, position 5 gives
        // rank 3, and position 3 puts no rank in the map.
        if (position < 3) {
            map.put("rank", position - 1);
        } else if (position > 3) {
            map.put("rank", position - 2);
        }
        map.put("location", "找商品首页底部");
        map.put("name", goodListBean.getGoodsName());
        map.put("item_id", "" + String.valueOf(goodListBean.getPid()));
        map.put("item_name", goodListBean.getGoodsName());

        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        // The holder carries the event id, the map as JSON, the product pid and SELF_SUPPORTING;
        // uploadObtaren sends it.
        obtarenHolder.setJsonString(gson.toJson(map));
        obtarenHolder.setProductId(goodListBean.getPid());
        obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        mObtarenDataGetter.uploadObtaren(obtarenHolder);

        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", String.valueOf(goodListBean.getPid()));
        startActivity(intent);
    }

    @Override
    public void onToShopListener(FindGoodsBean.GoodsShop goodsShop) {
        // When AppConfig's hide flag is 1, the tap does nothing. Otherwise the street-shop URL
        // from ServerAddress opens in BrowserWebViewActivity with sharing on.
        if (AppConfig.getInstance(getActivity()).getHideShopSTreet() == 1) {
            return;
        }
        Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
        intent.putExtra("url", ServerAddress.getStreetShopNewUrl());
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onToClubListener(FindGoodsBean.HomeClubs homeClubs) {
        // Without a link the tap is ignored and nothing is reported.
        if (TextUtils.isEmpty(homeClubs.getLinkUrl())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "APP找商品首页-运营位10按钮");
        map.put("$title", "找商品首页");
        ObtarenAgent.track(getActivity(), "btn_click", map);
        // URLs that ConstUrl.isNewH5Url accepts open in CommonWebViewActivity with only the URL.
        // Other URLs open in BrowserWebViewActivity with share set to true. Several link taps
        // below use the same split.
        if (ConstUrl.isNewH5Url(homeClubs.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", homeClubs.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", homeClubs.getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClubListener(FindGoodsBean.HomeClubsItems homeClubsItems, int position) {
        if (TextUtils.isEmpty(homeClubsItems.getLinkUrl())) {
            return;
        }
        // Reported through CommonBuryingPoint with the item's rank and link, before the same URL
        // split as above.
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("找商品首页")
                .setDesc("找商品首页")
                .setType("其他")
                .setModule_name("APP找商品首页-运营位10")
                .setLocation("中部")
                .setRank(position)
                .setName(homeClubsItems.getName())
                .setLink_page_url(homeClubsItems.getLinkUrl())
                .builder());
        if (ConstUrl.isNewH5Url(homeClubsItems.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", homeClubsItems.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", homeClubsItems.getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onToMoreStreetShopListener(FindGoodsBean.NewShopData newShopData) {
        // The same hide flag as onToShopListener blocks both the report and the navigation.
        if (AppConfig.getInstance(getActivity()).getHideShopSTreet() == 1) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "APP找商品首页-运营位13按钮");
        map.put("$title", "找商品首页");
        ObtarenAgent.track(getActivity(), "btn_click", map);
        Intent intent = new Intent(getActivity(), ShopStreetActivity.class);
        startActivity(intent);
    }

    @Override
    public void onNewGoodsMoreListener(String url) {
        // An empty URL shows a toast instead of opening anything.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        if (ConstUrl.isNewH5Url(url)) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onNewGoodsItemListener(FindGoodsBean.ProductShareResp productShareResp, int position) {
        // Same reporting path as entryGoodsDetail, except that the rank is the position unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "找商品首页");
        map.put("desc", "找商品首页");
        map.put("type", "商品图片");
        map.put("module_name", "APP找商品首页-运营位11");
        map.put("rank", position);
        map.put("location", "找商品首页蓝鲸俱乐部模块下方");
        map.put("name", productShareResp.getGoodsName());
        map.put("item_id", String.valueOf(productShareResp.getPid()));
        map.put("item_name", productShareResp.getGoodsName());

        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gson.toJson(map));
        obtarenHolder.setProductId(productShareResp.getPid());
        obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        mObtarenDataGetter.uploadObtaren(obtarenHolder);

        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", String.valueOf(productShareResp.getPid()));
        startActivity(intent);
    }

    @Override
    public void onEndGoodsItemListener(FindGoodsBean.ProductShareResp productShareResp) {
        // Opens the detail directly, with no click report.
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", String.valueOf(productShareResp.getPid()));
        startActivity(intent);
    }

    @Override
    public void onEndGoodsMoreListener(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        if (ConstUrl.isNewH5Url(url)) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onBannerItemListener(HomeData.BannerItem bannerItem) {
        // Reports the banner, then passes its link, native flag, params JSON and type to
        // LinkAppManager.toBannerAction.
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("找商品首页")
                .setDesc("找商品首页")
                .setType("横幅广告")
                .setModule_name("APP找商品首页-运营位14")
                .setLocation("找商品首页优质商家模块下方")
                .setName(bannerItem.getTitle())
                .setLink_page_url(bannerItem.getLinkUrl())
                .builder());
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(bannerItem.getLinkUrl())
                .setNative(bannerItem.isNative())
                .setParamsJson(bannerItem.getParamsValue())
                .setType(bannerItem.getType())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    @Override
    public void onGoToShopListener(FindGoodsBean.ShopList shopList, int position) {
        // A shop without a URL is ignored. Otherwise the shop page opens in BrowserWebViewActivity
        // with hide.title and share both set.
        if (TextUtils.isEmpty(shopList.getShopUrl())) {
            return;
        }
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("找商品首页")
                .setDesc("找商品首页")
                .setType("其他")
                .setModule_name("APP找商品首页-运营位13")
                .setLocation("找商品首页场景采购模块下方")
                .setRank(position)
                .setContent_type("店铺")
                .setName(shopList.getShopName())
                .setLink_page_url(shopList.getShopUrl())
                .builder());
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", shopList.getShopUrl());
        intent.putExtra("hide.title", true);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onItemGoToShopListener(FindGoodsBean.ShopDataItemResps shopList, int position, String shopName, String shopId) {
        // A null item is ignored. shopName from the caller is added to the report.
        if (shopList == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "找商品首页");
        map.put("desc", "找商品首页");
        map.put("type", "其他");
        map.put("module_name", "APP找商品首页-运营位13");
        map.put("rank", position);//商品运营位顺序
        map.put("location", "找商品首页场景采购模块下方");
        map.put("name", shopList.getTitle());
        map.put("item_id", String.valueOf(shopList.getItemId()));
        map.put("item_name", shopList.getTitle());
        map.put("content_type", "商品");
        map.put("shop_name", shopName);
        // parseDouble throws if the price is null or is not a number. If it throws, the price is
        // left out and the click goes on.
        try {
            map.put("price", Double.parseDouble(shopList.getPrice()));
        } catch (Exception e) {
            Log.i("throw error", "error:" + e.toString());
        }
        map.put("click_content_rank", position);//点击商品内容顺序

        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gson.toJson(map));
        obtarenHolder.setProductId(shopList.getItemId());
        obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        mObtarenDataGetter.uploadObtaren(obtarenHolder);
        // HttpConfig's native-page flag picks the screen. It is either the native goods screen
        // with the item id as a string, or a web view at ConstUrl.URL_SHOP_GOODS_DETAIL followed
        // by the item id.
        if (HttpConfig.newInstance(getActivity()).getApp_IsNativePage()) {
            GoodsAllDetailActivity.ToGoodsLianYinActivity(getActivity(), shopList.getItemId() + "", "");
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + shopList.getItemId());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityItemListener(FindGoodsBean.LimitItemBean goodListBean, int position, int type) {
        // Reports the tap, then follows the item's link if it has one, and otherwise its pid. The
        // module name carries the slot number from type; type 5, for example, gives a name ending
        // in 5.
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "找商品首页");
        map.put("desc", "找商品首页");
        map.put("type", "商品图片");
        map.put("module_name", "APP找商品首页-运营位" + type);
        map.put("rank", position);
        map.put("location", "商品分类位置下方");
        map.put("name", goodListBean.getTitle());
        map.put("item_id", String.valueOf(goodListBean.getPid()));
        map.put("item_name", goodListBean.getTitle());
        map.put("link_page_url", goodListBean.getLinkUrl());

        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gson.toJson(map));

        // A non-empty pid must be a decimal long, because Long.parseLong throws
        // NumberFormatException otherwise.
        if (!TextUtils.isEmpty(goodListBean.getPid())) {
            obtarenHolder.setProductId(Long.parseLong(goodListBean.getPid()));
        }
        // Type "1" is reported as SELF_SUPPORTING and "2" as JOINT_OPERATION. Any other type
        // leaves the holder's type unset.
        if (TextUtils.equals(goodListBean.getType(), "1")) {
            obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (TextUtils.equals(goodListBean.getType(), "2")) {
            obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);
        }

        mObtarenDataGetter.uploadObtaren(obtarenHolder);
        // With a link, type "1" opens it with sharing and type "2" with the title hidden. Any
        // other type opens nothing, and the return still skips the pid fallback.
        if (!TextUtils.isEmpty(goodListBean.getLinkUrl())) {
            if (TextUtils.equals(goodListBean.getType(), "1")) {
                Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("url", goodListBean.getLinkUrl());
                intent.putExtra("share", true);
                startActivity(intent);
            } else if (TextUtils.equals(goodListBean.getType(), "2")) {
                Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("url", goodListBean.getLinkUrl());
                intent.putExtra("hide.title", true);
                startActivity(intent);
            }
            return;
        }

        // Without a link, a non-empty pid opens the goods detail.
        if (!TextUtils.isEmpty(goodListBean.getPid())) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", String.valueOf(goodListBean.getPid()));
            startActivity(intent);
            return;
        }
    }

    @Override
    public void onActivityItemBottomListener(FindGoodsBean.LimitItemBean goodListBean, int type) {
        // Reports the tap, then opens the link using the isNewH5Url split. With no link it falls
        // back to the goods detail for a non-empty pid.
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("找商品首页")
                .setDesc("找商品首页")
                .setType("其他")
                .setModule_name("APP找商品首页-运营位" + type)
                .setLocation("商品分类位置下方")
                .setName(goodListBean.getTitle())
                .setLink_page_url(goodListBean.getLinkUrl())
                .builder());
        if (!TextUtils.isEmpty(goodListBean.getLinkUrl())) {
            if (ConstUrl.isNewH5Url(goodListBean.getLinkUrl())) {
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", goodListBean.getLinkUrl());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("url", goodListBean.getLinkUrl());
                intent.putExtra("share", true);
                startActivity(intent);
            }
            return;
        }
        if (!TextUtils.isEmpty(goodListBean.getPid())) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", String.valueOf(goodListBean.getPid()));
            startActivity(intent);
        }
    }

    @Override
    public void onActivityItemRightListener(FindGoodsBean.LimitItemBean goodListBean, int type) {
        // Same flow as onActivityItemBottomListener, for the right-hand item of the slot.
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("找商品首页")
                .setDesc("找商品首页")
                .setType("其他")
                .setModule_name("APP找商品首页-运营位" + type)
                .setLocation("商品分类位置下方")
                .setName(goodListBean.getTitle())
                .setLink_page_url(goodListBean.getLinkUrl())
                .builder());
        if (!TextUtils.isEmpty(goodListBean.getLinkUrl())) {
            if (ConstUrl.isNewH5Url(goodListBean.getLinkUrl())) {
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", goodListBean.getLinkUrl());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("url", goodListBean.getLinkUrl());
                intent.putExtra("share", true);
                startActivity(intent);
            }
            return;
        }
        if (!TextUtils.isEmpty(goodListBean.getPid())) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", String.valueOf(goodListBean.getPid()));
            startActivity(intent);
        }
    }

    @Override
    public void onLiveItemListener(FindGoodsBean.LiveTime liveTime) {
        // A null slot is ignored. The course id is wrapped in an H5Bean and handed to
        // LiveOpenAction.
        if (liveTime == null) {
            return;
        }
        H5Bean h5Bean = new H5Bean();
        h5Bean.setCourseId(String.valueOf(liveTime.getCourseId()));
        new LiveOpenAction().action(getActivity(), h5Bean);
    }

    @Override
    public void onItemShopListener(final FindGoodsBean.GoodsShopItems goodsShopItems, int position) {
        // Shop items without a link are ignored and not reported.
        if (TextUtils.isEmpty(goodsShopItems.getLinkUrl())) {
            return;
        }
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("找商品首页")
                .setDesc("找商品首页")
                .setType("店铺图片")
                .setModule_name("APP找商品首页-运营位9")
                .setLocation("商品分类位置下方")
                .setRank(position)
                .setName(goodsShopItems.getName())
                .setLink_page_url(goodsShopItems.getLinkUrl())
                .builder());
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", goodsShopItems.getLinkUrl());
        intent.putExtra("hide.title", true);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onLiveListener(FindGoodsBean.LiveTime liveTime) {
        // The live slot opens the fixed ConstUrl.LIVE_LIMIT_SHOP page, not a link taken from
        // liveTime.
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("找商品首页")
                .setDesc("找商品首页")
                .setType("其他")
                .setModule_name("APP找商品首页-运营位8")
                .setLocation("商品分类位置下方")
                .setName(liveTime.getTitle())
                .builder());
        Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.LIVE_LIMIT_SHOP);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onTitleClickListener(FindGoodsBean.ProductLimitLeft itemBean, int type) {
        // An empty link shows a toast; the report and the navigation happen only when there is a
        // link.
        if (TextUtils.isEmpty(itemBean.getLinkUrl())) {
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "APP找商品首页-运营位" + type + "按钮");
        map.put("$title", "找商品首页");
        ObtarenAgent.track(getActivity(), "btn_click", map);
        if (ConstUrl.isNewH5Url(itemBean.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", itemBean.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", itemBean.getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom banner is asked for on resume only while the fragment is visible.
        // onHiddenChanged covers the case where it is shown again without a resume.
        if (!isHidden()) {
            if (bottomBannerRequest != null) {
                bottomBannerRequest.request("5");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // On becoming visible, the status bar font is set and the bottom banner is requested
            // again.
            StatusBarUtils.setStatusFont(getActivity(), true);
            if (bottomBannerRequest != null) {
                bottomBannerRequest.request("5");
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh resets paging and asks for home data again; page 1 of the recommend list
        // then follows from the success callback. If the host is FindGoodsActivity, its
        // redPackageConfig is called first.
        if (getActivity() instanceof FindGoodsActivity) {
            ((FindGoodsActivity) getActivity()).redPackageConfig();
        }
        page = 1;
        isLoading = false;
        mGoodsHomeDataGetter.requestGoodsHome();
    }

    /**
     * The page is advanced before the request. After a failure the page is rolled back, so the
     * next attempt asks for the same page again.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refused while canLoadMore is false, for example after the last page or right after a tab
        // pick, and then nothing changes.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        page++;
        mGoodsHomeDataGetter.requestRecommendGoods(getRecommendHolder(categoryId, page));
        // canLoadMore is true at this point, so true is returned whenever a request has been sent.
        return canLoadMore;
    }

    @Override
    public void onRefreshLayoutMove(int y) {

    }

    /**
     * isLoading tells which indicator to stop: the load-more footer while a page is loading,
     * otherwise the pull-to-refresh header.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Lets the host update the login view with new certification and tagVip values. It does
     * nothing before initView has built the view.
     */
    public void refreshLoginAlert(String certification, String tagVip) {
        if (mGoodsHomeView != null) {
            mGoodsHomeView.showOrHiddenLoginView(certification, tagVip);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unInit shuts down the static pool that every instance shares, so a queued or running
        // cached read or home request is dropped or interrupted.
        unInit();
    }

    @Override
    public void onBannerClick(FindGoodsBean.DataBean.BannerList bannerList, int position) {
        // Reports the carousel banner with its ad fields and rank, then sends only its link to
        // LinkAppManager.toBannerAction.
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("找商品首页")
                .setDesc("找商品首页")
                .setType("轮播banner")
                .setModule_name("APP找商品首页-轮播")
                .setLocation("顶部搜索框下方的轮播")
                .setRank(position)
                .setAd_id(bannerList.getAdId())
                .setAd_name(bannerList.getAdName())
                .setAd_space_id(bannerList.getAdSpaceId())
                .setAd_space_name(bannerList.getAdSpaceName())
                .setAd_space_type(bannerList.getAdSpaceType())
                .setName(bannerList.getTitle())
                .setLink_page_url(bannerList.getLink())
                .builder());
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(bannerList.getLink())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }
}
