/*
 * Drives the home screen by wiring a set of HTTP request objects to a NewHomeFragmentView, feeding
 * their results into that view, and turning the view's click callbacks into tracked events and
 * navigation. At start-up it shows the last cached home JSON first, read on a shared single-thread
 * executor and handed back through messageHandler, and then fires the network requests. Resume,
 * un-hide, pull-to-refresh, timer expiry and login-observer codes each re-issue some of those
 * requests. The bottom recommendation area has three tabs, each with its own page counter and
 * can-load-more flag, which load-more reads and every full reload resets. A popup-ad response
 * chooses between an advert popup and a countdown that opens a second, timed popup five minutes
 * before a server-given start time.
 */
package com.zalbelia.homedoapp.fragment.newmain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.obtaren.ANSAutoPageTracker;
import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.newhome.MyHomeApplicationActivty;
import com.zalbelia.homedoapp.activity.newhome.bean.AppHomeMessageListResps;
import com.zalbelia.homedoapp.activity.newhome.bean.HomeNoticeResps;
import com.zalbelia.homedoapp.activity.newhome.net.AddAppMsgUserRequest;
import com.zalbelia.homedoapp.activity.newhome.net.GetAppHomeMessageListRespsRequest;
import com.zalbelia.homedoapp.activity.newhome.net.NoticeRequest;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.GetAppShopRecommendResult;
import com.zalbelia.homedoapp.bean.GuideQuickBean;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.MainVenueResult;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.bean.ScenePurchaseInitInfoResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.activitymodule.net.request.ActivityCmsRequest;
import com.zalbelia.homedoapp.business.findgoods.activity.category.SceneActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSecKillDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopHomePageActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryHotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.net.request.QueryHotKeyRequest;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.net.request.PopupAdRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.view.home.NewHomeFragmentView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.BottomBannerRequest;
import com.zalbelia.homedoapp.net.request.CanAutoPopupRequest;
import com.zalbelia.homedoapp.net.request.GetAppProductRecommendRequest;
import com.zalbelia.homedoapp.net.request.GetAppShopRecommendRequest;
import com.zalbelia.homedoapp.net.request.GuideQuickRequest;
import com.zalbelia.homedoapp.net.request.NewMainIndex3Request;
import com.zalbelia.homedoapp.net.request.ScenePurchaseInitInfoRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.CountDownTimerUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.GrayManager;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.popupwindow.BlackFiveSecondsKillPopupWin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts at once as refresh delegate, refresh move listener, view listener, login observer and page
 * tracker. fragmentView and bgaRefreshLayout are assigned in initView, and many callbacks below
 * use bgaRefreshLayout without a null check, so they depend on initView having run first.
 */
public class NewHomeFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        NewHomeFragmentView.IHomePageViewListener, IObserver, ANSAutoPageTracker {

    /**
     * Indexes of the three recommendation tabs. They match the order in which initView adds the
     * tab labels, and load-more compares fragmentView.getRecommendSelect() against them to decide
     * which list to page.
     */
    public static final int RECOMMEND_GOODS = 0;
    public static final int RECOMMEND_SCENE = 1;
    public static final int RECOMMEND_SHOP = 2;
    /**
     * Found in initRefresh; it serves pull-to-refresh and load-more for the whole page and also
     * hosts the footer text changed by updateLoadText.
     */
    public BGARefreshLayout bgaRefreshLayout;
    private NewHomeFragmentView fragmentView;
    private AdvertPopupWin advertPopupWin;
    private BlackFiveSecondsKillPopupWin blackFiveSecondsKillPopupWin;
    private NewMainIndex3Request mainIndexRequest;
    private GuideQuickRequest quickRequest;
    private GetAppProductRecommendRequest productRecommendRequest;
    private ScenePurchaseInitInfoRequest purchaseInitInfoRequest;
    private GetAppShopRecommendRequest shopRecommendRequest;
    private QueryHotKeyRequest getHotKeyWordRequest;
    /**
     * Root view kept from initView; both popup windows use it as their anchor.
     */
    private View mView;
    /**
     * Next goods page to request. Every full reload sets it back to 1, and each goods response
     * then overwrites it with the server's startNo, so load-more asks for whatever page the server
     * reported as next.
     */
    private int recommendGoodsNum = 1;
    /**
     * Same role as recommendGoodsNum for the shop tab, overwritten from the shop response's
     * startNo.
     */
    private int recommendShopsNum = 1;
    /**
     * Page size sent with goods and shop requests, and also the end-of-list threshold: a page
     * holding fewer items than this turns paging off for that tab.
     */
    private int recommendSize = 10;
    /**
     * Each flag is set true just before a page-1 request and false once an empty or short page
     * arrives; while false, load-more on that tab only shows the no-more footer.
     */
    private boolean goodsCanLoadMore = true; //商品可以加载更多
    private boolean senceCanLoadMore = true;//场景采购可以加载更多
    private boolean shopCanLoadMore = true; // 店铺可以加载更多
    /**
     * Created at the top of initData; the cache write in the main index callback and the homeData
     * task both use it, so neither may run before initData.
     */
    private Gson gson = null;
    /**
     * Used only to post the delayed endLoadingMore calls in load-more.
     */
    private Handler handler = new Handler();
    private BottomBannerRequest bottomBannerRequest;
    private Dialog mProgressDialog;
    private AddAppMsgUserRequest addAppMsgUser;
    private GetAppHomeMessageListRespsRequest getAppHomeMessagerequest;
    private ActivityCmsRequest activityCmsRequest;
    /**
     * True when the popup-ad response carried a non-empty top popup URL; it gates the
     * user-triggered popup and the automatic countdown.
     */
    private boolean isHasShowBlackFive = false; //是否显示
    private PopupAdRequest popupAdRequest;
    private BannerParamsBean bean;
    /**
     * Tells the timed popup's dismiss listener who opened it: turnOnCountdown sets it true,
     * showBlackFiveSecondsKill sets it false.
     */
    private boolean isAutomaticPopup = true;
    private NoticeRequest noticeRequest;
    /**
     * Copied from the popup-ad response; the countdown only starts while it is false.
     */
    private boolean canOpen = false;
    /**
     * Built once in initView; only turnOnCountdown starts it.
     */
    private CountDownTimerUtil timer;
    /**
     * URL loaded by the timed popup; empty means no such popup, and initBlackFivePopupWin returns
     * early.
     */
    private String blackFiveUrl = "";
    /**
     * Start time from the popup-ad response, compared in milliseconds against
     * System.currentTimeMillis in turnOnCountdown and sent back through CanAutoPopupRequest on
     * automatic dismissal.
     */
    private long startTime;
    private ObtarenDataGetter mObtarenDataGetter;
    /**
     * Last tab chosen in the channel bar. A getPoType() of 1 marks a category tab, during which
     * requestHomeData skips the home and popup requests; onChange also reads it.
     */
    private NewMainIndexResult.ChannelList mChannelList;
    /**
     * Passed with the home data to setHeaderViewData, both for live responses and for the cached
     * copy.
     */
    private boolean isCity = false;
    /**
     * Tab and category id of the last category tab, handed to fragmentView.getTabInfo.
     */
    String tabId = "";
    String categoryId = "";
    int counter = 0;


    /**
     * Message what-code used to carry cached home data from the executor to messageHandler.
     */
    private static final int DATA_MESSAGE = 1001;

    /**
     * Static, so one executor is shared by every instance of this fragment; init creates it lazily
     * and unInit shuts it down.
     */
    private static ExecutorService pool;


    /**
     * Creates each request object and attaches its listener, then fires the first round: message
     * list, cached home data on the executor, and page 1 of all three recommendation lists.
     * Listeners are attached before any request is sent so no early response reaches a request
     * without a handler.
     */
    @Override
    protected void initData() {
        gson = new Gson();
        mObtarenDataGetter = new ObtarenDataGetter(getActivity());
        mainIndexRequest = new NewMainIndex3Request(getActivity());
        // A failure clears the loading dialog and the refresh spinner and shows the server error
        // as a toast.
        mainIndexRequest.setListener(new BaseHttpRequest.IRequestListener<NewMainIndexResult>() {
            @Override
            public void onFailed(String error, int code) {
                hideLoadingDialogCancle();
                endRefresh();
                ToastUtils.showSmallCenter(error);
            }

            @Override
            public void onSuccess(NewMainIndexResult data) {
                hideLoadingDialogCancle();
                fragmentView.setViewShow(false);
                if (data == null || data.getData() == null) {
                    endRefresh();
                    return;
                }
                // Any exception while caching or binding is logged and swallowed, so the
                // endRefresh after this block still runs.
                try {
                    // The full result is serialized into AppConfig; on the next start homeData
                    // reads this copy and shows it before the network answers.
                    String json = gson.toJson(data);
                    AppConfig.getInstance(getActivity()).setNewHomeDataSave(json);
                    if (fragmentView != null) {
                        fragmentView.setHeaderViewData(data, isCity);
                        // Clears the loading-channel flag that requestHomeData, pull-to-refresh,
                        // Result and onChange set to true before requesting.
                        fragmentView.setLoadChannel(false);
                    }
                } catch (Exception e) {
                    Log.i("throw error", "error:" + e.toString());
                    e.printStackTrace();
                }
                endRefresh();
            }
        });
        popupAdRequest = new PopupAdRequest(getActivity());
        // Handles the popup-ad response, which drives both the advert popup and the timed popup.
        popupAdRequest.setListener(new BaseHttpRequest.IRequestListener<PopupAdResult>() {
            @Override
            public void onFailed(String s, int i) {
                hideLoadingDialogCancle();
                ToastUtils.showSmallCenter(s);
            }

            @Override
            public void onSuccess(PopupAdResult popupAdResult) {
                hideLoadingDialogCancle();
                if (popupAdResult == null || popupAdResult.getData() == null) {
                    return;
                }
                // Stores the timed popup's URL, start time and open flag for turnOnCountdown and
                // initBlackFivePopupWin; an empty top URL turns off both the image entry and the
                // countdown.
                blackFiveUrl = popupAdResult.getData().getTopPopupUrl();
                startTime = popupAdResult.getData().getStartTime();
                canOpen =  popupAdResult.getData().isCanOpen();
                isHasShowBlackFive = !TextUtils.isEmpty(blackFiveUrl);
                if (fragmentView != null){
                    // The view gets the flag plus a normal and a grey image URL for the entry that
                    // later calls showBlackFiveSecondsKill.
                    fragmentView.setBlackFiveImage(isHasShowBlackFive,popupAdResult.getData().getTopPopupImageUrl(),popupAdResult.getData().getTopPopupGreyImageUrl());
                }
                // An advert URL takes priority: the advert popup opens now and the countdown is
                // left to its dismiss listener, so the two popups are not opened together.
                if(!TextUtils.isEmpty(popupAdResult.getData().getAcUrl())){ //广告弹窗
                    initAdvertPopView(mView,popupAdResult.getData().getAcUrl());
                }else {
                    // With no advert, the countdown starts straight away, unless the timed popup
                    // is already on screen.
                    if (isHasShowBlackFive && !canOpen){
                        if (blackFiveSecondsKillPopupWin != null && blackFiveSecondsKillPopupWin.isShowing()){
                            return;
                        }
                        turnOnCountdown();
                    }
                }

            }
        });

        purchaseInitInfoRequest = new ScenePurchaseInitInfoRequest(getActivity());
        // Scene purchase is loaded as one list, not in pages.
        purchaseInitInfoRequest.setListener(new BaseHttpRequest.IRequestListener<ScenePurchaseInitInfoResult>() {
            @Override
            public void onSuccess(ScenePurchaseInitInfoResult data) {
                if (data == null || data.getData() == null) {
                    senceCanLoadMore = false;
                    bgaRefreshLayout.endLoadingMore();
                    return;
                }
                // Any answer, empty or not, sets senceCanLoadMore to false, so later load-more on
                // the scene tab only shows the no-more footer until a full reload sets it true
                // again.
                senceCanLoadMore = false;
                if (fragmentView != null) {
                    fragmentView.setSceneList(data.getData().getList());
                    bgaRefreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onFailed(String error, int code) {
                bgaRefreshLayout.endLoadingMore();
                ToastUtils.showSmallCenter(error);
            }
        });

        productRecommendRequest = new GetAppProductRecommendRequest(getActivity());
        // Goods recommendation pages: page 1 replaces the list, later pages append.
        productRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<MainRecommendGoodsResult>() {
            @Override
            public void onSuccess(MainRecommendGoodsResult data) {
                // A null body ends goods paging. Otherwise paging continues only after a full
                // page: with recommendSize 10, a 10-item page keeps goodsCanLoadMore true and a
                // 7-item page sets it false.
                if (data == null || data.getData() == null) {
                    goodsCanLoadMore = false;
                    bgaRefreshLayout.endLoadingMore();
                    return;
                }
                // 商品推荐
                goodsCanLoadMore = (data.getData().getList().size() >= recommendSize);
                // The server's startNo becomes the page argument of the next load-more request.
                recommendGoodsNum = data.getData().getStartNo();
                // Page 1 comes from initData, pull-to-refresh or onChange and replaces the list;
                // any other page is appended to what is shown.
                if (data.getData().getPage() == 1) {
                    if (fragmentView != null) {
                        fragmentView.setGoodsList(data.getData().getList());
                        bgaRefreshLayout.endLoadingMore();
                    }
                } else {
                    bgaRefreshLayout.endLoadingMore();
                    if (fragmentView != null) {
                        fragmentView.addGoodsList(data.getData().getList());
                        bgaRefreshLayout.endLoadingMore();
                    }
                }
            }

            @Override
            public void onFailed(String error, int code) {
                bgaRefreshLayout.endLoadingMore();
                ToastUtils.showSmallCenter(error);
            }
        });

        shopRecommendRequest = new GetAppShopRecommendRequest(getActivity());
        // Shop recommendation pages, handled the same way as goods pages.
        shopRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<GetAppShopRecommendResult>() {
            @Override
            public void onSuccess(GetAppShopRecommendResult data) {

                if (data == null || data.getData() == null) {
                    shopCanLoadMore = false;
                    bgaRefreshLayout.endLoadingMore();
                    return;
                }
                // Same end rule as goods: a page shorter than recommendSize ends shop paging, and
                // an empty page ends it too.
                shopCanLoadMore = (data.getData().getList().size() >= recommendSize);
                // Next shop page to request on load-more.
                recommendShopsNum = data.getData().getStartNo();
                // Page 1 replaces the shop list; later pages are appended.
                if (data.getData().getPage() == 1) {
                    if (fragmentView != null) {
                        fragmentView.setShopList(data.getData().getList());
                        bgaRefreshLayout.endLoadingMore();
                    }
                } else {
                    bgaRefreshLayout.endLoadingMore();
                    if (fragmentView != null) {
                        fragmentView.addShopList(data.getData().getList());
                        bgaRefreshLayout.endLoadingMore();
                    }
                }
            }

            @Override
            public void onFailed(String error, int code) {
                bgaRefreshLayout.endLoadingMore();
                ToastUtils.showSmallCenter(error);
            }
        });
        getHotKeyWordRequest = new QueryHotKeyRequest(getActivity());
        // Hot search words shown as rotating text in the search bar.
        getHotKeyWordRequest.setListener(new BaseHttpRequest.IRequestListener<QueryHotKeyWordBean>() {
            @Override
            public void onSuccess(QueryHotKeyWordBean data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                // Records which account the words were fetched for; onResume and onHiddenChanged
                // compare it with the current account to choose between refetching and just
                // restarting the rotating text.
                AppConfig.getInstance(getActivity()).setKeyLastAccountId(UserInfoConfig.getInstance(getContext()).getAccountId());
                fragmentView.initSearchText(data.getData().getHotInnerList());
            }

            @Override
            public void onFailed(String error, int code) {
                ToastUtils.showSmallCenter(error);
            }
        });
        bottomBannerRequest = new BottomBannerRequest(getActivity());
        // The bottom app button data; a failure passes null to the same setter, so the view
        // receives null instead of stale data.
        bottomBannerRequest.setListener(new BaseHttpRequest.IRequestListener<BottomBannerResult>() {
            @Override
            public void onSuccess(BottomBannerResult bottomBannerResult) {
                fragmentView.setAppButtonAlertViewData(bottomBannerResult);
            }

            @Override
            public void onFailed(String s, int i) {

                fragmentView.setAppButtonAlertViewData(null);
            }
        });
        getAppHomeMessagerequest = new GetAppHomeMessageListRespsRequest(getActivity());
        // Home message list; the view is only updated when the body carries data.
        getAppHomeMessagerequest.setListener(new BaseHttpRequest.IRequestListener<AppHomeMessageListResps>() {
            @Override
            public void onFailed(String s, int i) {

                ToastUtils.showSmallCenter(s);
            }

            @Override
            public void onSuccess(AppHomeMessageListResps appHomeMessageListResps) {
                if (appHomeMessageListResps.getData() != null) {
                    fragmentView.setMisData(appHomeMessageListResps);
                }
            }
        });
        addAppMsgUser = new AddAppMsgUserRequest(getActivity());
        // Reports message ids and names from onFlipperListener; success needs no handling and only
        // failures surface as a toast.
        addAppMsgUser.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String s, int i) {

                ToastUtils.showSmallCenter(s);
            }

            @Override
            public void onSuccess(NullResult nullResult) {

            }
        });
        // 获取cms中活动详情
        activityCmsRequest = new ActivityCmsRequest(mContext);
        // CMS venue data; failures are ignored, leaving whatever the view already shows.
        activityCmsRequest.setListener(new BaseHttpRequest.IRequestListener<MainVenueResult>() {
            @Override
            public void onSuccess(MainVenueResult mainVenueResult) {
                if (mainVenueResult == null || fragmentView == null) {
                    return;
                }
                fragmentView.setMainVenueViewData(mainVenueResult.getData());
            }

            @Override
            public void onFailed(String s, int i) {

            }
        });

        // 获取顶部通知消息
        noticeRequest = new NoticeRequest(mContext);
        // Top notice data; failures are ignored in the same way.
        noticeRequest.setListener(new BaseHttpRequest.IRequestListener<HomeNoticeResps>() {
            @Override
            public void onSuccess(HomeNoticeResps homeNoticeResps) {
                if (homeNoticeResps == null || homeNoticeResps.getData() == null || fragmentView == null) {
                    return;
                }
                fragmentView.setAnnouncementViewData(homeNoticeResps.getData());
            }

            @Override
            public void onFailed(String s, int i) {

            }
        });
        getAppHomeMessagerequest.getAppHomeMessageListResps();
        // Only builds quickRequest and its listener; the guide request itself is sent from
        // requestHomeData.
        getQuickGuideData();
        // homeData only reads the cache; the live home request comes later from requestHomeData,
        // run by onResume, onHiddenChanged or onTimerFinish.
        execute(homeData);
        if (productRecommendRequest != null) {
            goodsCanLoadMore = true;
            recommendGoodsNum = 1;
            // Page 1 with recommendSize items; load-more repeats this call with recommendGoodsNum
            // as the second argument.
            productRecommendRequest.request(recommendSize, 1, 1);
        }

        if (purchaseInitInfoRequest != null) {
            senceCanLoadMore = true;
            purchaseInitInfoRequest.request();
        }

        if (shopRecommendRequest != null) {
            shopCanLoadMore = true;
            recommendShopsNum = 1;
            // Shop page 1; load-more later passes recommendShopsNum instead of 1.
            shopRecommendRequest.request(recommendSize, 1);
        }

        if (getHotKeyWordRequest != null) {
            // The result also records the account id used to decide later refetches.
            getHotKeyWordRequest.request(1);
        }
    }

    /**
     * Builds the view helper and refresh layout for the inflated root and prepares the
     * recommendation tabs and countdown timer.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        // A value of 1 from AppConfig switches the whole root view to the grey colour theme.
        if (AppConfig.getInstance(mContext).getIsCanGrey() == 1) {
            GrayManager.getInstance().setColorThemeMode(view);
        }
        mView = view;
        // The host drawer stays locked while this page is visible; onHiddenChanged unlocks it when
        // the page is hidden.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setDrawerLayoutLock(true);
        }
        // All NewHomeFragmentView callbacks arrive at this fragment through setListener.
        fragmentView = new NewHomeFragmentView(getActivity(), view);
        fragmentView.setListener(this);
        // Labels are added in the order goods, scene, shop so the selected tab index lines up with
        // RECOMMEND_GOODS, RECOMMEND_SCENE and RECOMMEND_SHOP.
        List<String> mList = new ArrayList<>();
        // 商品、场景采购、店铺
        mList.add("蓝湾甄品");
        mList.add("场景采购");
        mList.add("店铺");
        fragmentView.setRecommendTab(mList);
        // Starts on the goods tab, index 0.
        fragmentView.updateRecommendStyle(0);
        initRefresh(view);
        // timer.start is only called from turnOnCountdown, right after setMillisInFuture, so each
        // countdown's length is set there.
        initCountDownTimer(1471228928);
    }

    //广告弹窗
    private void initAdvertPopView(View view,String url) {
        // Nothing is shown without a URL, without network according to AppConfig, or without a
        // context.
        if (TextUtils.isEmpty(url) || !AppConfig.getInstance(getContext()).getNetStatus() || getContext() == null) {
            return;
        }
        // One advert popup is kept and reused: a later ad response reloads its page through
        // refreshH5 instead of creating another window.
        if (advertPopupWin != null){
            advertPopupWin.refreshH5(url);
            Log.e("popup  ", "homePopupWin  " + advertPopupWin.isShowing());
        }else{
            advertPopupWin = new AdvertPopupWin(getContext(), R.layout.view_advert_popup,url);
            advertPopupWin.setView(view);
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void jumpTo(String title, String url) {
                    // A tap inside the advert is tracked as a button click and then opens the link
                    // in BrowserWebViewActivity with sharing enabled.
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("btn_name", "首页弹窗");
                    properties.put("$title", "首页");
                    ObtarenAgent.track(getActivity(), "btn_click", properties);
                    // H5页面跳转
                    Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("share", true);
                    startActivity(intent);
                }

                @Override
                public void jumpToGoods(String id) {
                    // Goods links from the advert open the goods detail page with the given id.
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("goodsId", id);
                    startActivity(intent);
                }

                @Override
                public void getVerificationCode(String mobile) {

                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            // Anchored to the bottom of the given root view with the top-entry animation style.
            advertPopupWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        }
        // Set on every call, outside the create branch, so it replaces the previous listener. On
        // dismiss it starts the timed-popup countdown under the same conditions the popup-ad
        // response uses when no advert is present.
        advertPopupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtil.d("dismiss", "-----------------------");
                if (isHasShowBlackFive && !canOpen){
                    if (blackFiveSecondsKillPopupWin != null && blackFiveSecondsKillPopupWin.isShowing()){
                        return;
                    }
                    turnOnCountdown();
                }
            }
        });
    }
    //倒计时
    private void turnOnCountdown() {
        // Marks the coming popup as automatic, so its dismissal is reported through
        // CanAutoPopupRequest.
        isAutomaticPopup = true;
        // Current time is read from the device clock.
        long serverTime = System.currentTimeMillis();
        // Delay until five minutes (300000 ms) before startTime. Example: startTime 600000 ms
        // ahead gives l = 300000, a five-minute countdown; startTime 120000 ms ahead gives l =
        // -180000, so the popup opens at once.
        long l = startTime - serverTime - 300000;
        // Once startTime has passed nothing happens, so no popup opens after the start.
        if (serverTime <= startTime) {
            if (l > 0) { //开始倒计时
                timer.setMillisInFuture(l);
                timer.start();
            }else {
                // Inside the five-minute window the popup opens now, but not over a visible advert
                // popup; that popup's dismiss listener calls this method again later.
                if (advertPopupWin == null || !advertPopupWin.isShowing() ){
                    initBlackFivePopupWin();
                }
            }
        }
    }
    private void initCountDownTimer(long l) {
        // Ticks every 1000 ms with an empty onTick; only onFinish matters, and it opens the timed
        // popup unless the advert popup is showing.
        timer = new CountDownTimerUtil(l, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                if (advertPopupWin == null || !advertPopupWin.isShowing() ){
                    initBlackFivePopupWin();
                }
            }
        };
    }
    //黑五弹窗
    private void initBlackFivePopupWin() {
        // Same guards as the advert popup, applied to blackFiveUrl.
        if (TextUtils.isEmpty(blackFiveUrl) || !AppConfig.getInstance(getContext()).getNetStatus() || getContext() == null) {
            return;
        }
        // Reuses the existing window by reloading its page, so repeated triggers never stack
        // windows.
        if (blackFiveSecondsKillPopupWin != null){
            blackFiveSecondsKillPopupWin.refreshH5(blackFiveUrl);
            Log.e("popup  ", "homePopupWin  " + blackFiveSecondsKillPopupWin.isShowing());
        }else{
            blackFiveSecondsKillPopupWin = new BlackFiveSecondsKillPopupWin(getContext(), R.layout.view_advert_popup,blackFiveUrl);
            // Anchored to the root view saved in initView.
            blackFiveSecondsKillPopupWin.setView(mView);
            blackFiveSecondsKillPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            blackFiveSecondsKillPopupWin.setBlackFiveWindowClick(new BlackFiveSecondsKillPopupWin.BlackFiveWindowListener() {
                @Override
                public void jumpTo(String title, String url) {
                    // Taps are tracked under the same button name as the advert popup and then
                    // open the link in the browser activity with sharing on.
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("btn_name", "首页弹窗");
                    properties.put("$title", "首页");
                    ObtarenAgent.track(getActivity(), "btn_click", properties);
                    // H5页面跳转
                    Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("share", true);
                    startActivity(intent);
                }

                @Override
                public void jumpToGoods(String id) {
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("goodsId", id);
                    startActivity(intent);
                }

                @Override
                public void getVerificationCode(String mobile) {

                }
            });


            blackFiveSecondsKillPopupWin.setOutsideTouchable(true);
            blackFiveSecondsKillPopupWin.setFocusable(true);
            blackFiveSecondsKillPopupWin.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
            blackFiveSecondsKillPopupWin.dississPop();

            // Attached only when the window is created. It reads isAutomaticPopup at dismiss time,
            // so CanAutoPopupRequest is sent with startTime only when the countdown opened the
            // popup, not when showBlackFiveSecondsKill did.
            blackFiveSecondsKillPopupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (isAutomaticPopup){
                        new CanAutoPopupRequest(getActivity()).requestCanAutoPopup(startTime);
                    }
                }
            });
        }
    }


    private void initRefresh(View view) {
        // The layout id comes from new_home_fragment, the layout returned by getContentLayoutId.
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext, true));
        // Delegate and move listener route refresh, load-more and drag events to the methods of
        // this class.
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setMoveListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.new_home_fragment;
    }

    @Override
    public void onRefreshLayoutMove(int distance) {
        if (fragmentView != null) {
            // A positive distance hides the title layout; zero or a negative distance shows it
            // again.
            if (distance > 0) {
                fragmentView.hideOrShowTitleLayout(false);
            } else {
                fragmentView.hideOrShowTitleLayout(true);
            }
        }
    }

    @Override
    public void onResume() {
        // Work below only runs when the fragment is not hidden; the hidden-to-visible switch is
        // handled by onHiddenChanged.
        super.onResume();
        // 页面未被隐藏时刷新页面信息
        if (!isHidden()) {
            // requestHomeData runs on the shared executor and skips the home and popup requests
            // while a category tab is selected.
            execute(requestHomeData);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refreshDrawerData();
            }

            // If the hot words were fetched for a different account they are requested again;
            // otherwise the rotating search text just restarts.
            if (AppConfig.getInstance(getActivity()).getKeyLastAccountId() != UserInfoConfig.getInstance(getContext()).getAccountId()) {
                if (getHotKeyWordRequest != null) {
                    getHotKeyWordRequest.request(1);
                }
            } else {
                fragmentView.startSearchText();
            }
            if (fragmentView != null) {
                fragmentView.updateMessage();
            }
            // Bottom app button, CMS venue and notice data are refreshed on every resume.
            if (bottomBannerRequest != null) {
                bottomBannerRequest.request("1");
            }
            if (activityCmsRequest != null) {
                activityCmsRequest.requestCmsDetail();
            }
            if (noticeRequest != null) {
                noticeRequest.noticeRequest();
            }
            if (getActivity() != null){
                ((MainActivity) getActivity()).requesTouchInfo("1");
            }
        }
    }

    /**
     * Takes no arguments; all setup happens in the lifecycle methods.
     */
    public static NewHomeFragment newInstance() {
        NewHomeFragment fragment = new NewHomeFragment();
        return fragment;
    }

    /**
     * Stops the pull-to-refresh spinner; called from both main index callbacks.
     */
    private void endRefresh() {
        bgaRefreshLayout.endRefreshing();
    }

    private void initPopup() {
    }

    /**
     * Public entry to reload home data and messages without touching the recommendation lists; the
     * loading-channel flag is set here and cleared by the main index success callback.
     */
    public void Result() {
        if (fragmentView != null) {
            fragmentView.setLoadChannel(true);
        }
        mainIndexRequest.requestHome();
        getAppHomeMessagerequest.getAppHomeMessageListResps();
        if (fragmentView != null) {
            fragmentView.setLoadChannel(true);
        }
    }

    @Override
    public Map<String, Object> registerPageProperties() {

        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("content_type", "主要页面");
        return properties;

    }

    /**
     * No page URL is registered for tracking.
     */
    @Override
    public String registerPageUrl() {
        return null;
    }


    /**
     * Always returns true so the layout enters its loading state. When there is nothing to load,
     * because there is no view yet or the active tab's flag is false, it shows the no-more footer
     * and ends loading after 500 ms through handler, keeping that footer visible for half a
     * second.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (fragmentView == null) {
            updateLoadText(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgaRefreshLayout.endLoadingMore();
                }
            }, 500);
            return true;
        }

        // Only the selected tab pages; the other two lists keep their state.
        int recommend = fragmentView.getRecommendSelect();
        if (recommend == RECOMMEND_GOODS) {
            if (!goodsCanLoadMore) {
                updateLoadText(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgaRefreshLayout.endLoadingMore();
                    }
                }, 500);
                return true;
            }
            // Restores the normal footer text and icon before a real request, undoing any earlier
            // no-more state.
            updateLoadText(false);
            // Requests the next goods page using the startNo saved from the last response.
            productRecommendRequest.request(recommendSize, recommendGoodsNum, 1);
        } else if (recommend == RECOMMEND_SCENE) {
            if (!senceCanLoadMore) {
                updateLoadText(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgaRefreshLayout.endLoadingMore();
                    }
                }, 500);
                return true;
            }
            updateLoadText(false);
            // Repeats the full scene request; this is reached only while senceCanLoadMore is true,
            // which any scene response turns off.
            purchaseInitInfoRequest.request();
        } else if (recommend == RECOMMEND_SHOP) {
            if (!shopCanLoadMore) {
                updateLoadText(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgaRefreshLayout.endLoadingMore();
                    }
                }, 500);
                return true;
            }
            updateLoadText(false);
            // Requests the next shop page using the startNo saved from the last shop response.
            shopRecommendRequest.request(recommendSize, recommendShopsNum);
        }
        return true;
    }

    /**
     * 更新加载更多的提示文字
     * @param isLoad 为true时表示没有更多可加载
     */
    private void updateLoadText(boolean isLoad) {
        // All three tabs share this one footer in the refresh view holder.
        BGARefreshViewHolder viewHolder = bgaRefreshLayout.getRefreshViewHolder();
        ImageView imageView = viewHolder.getImageView();
        TextView textView = viewHolder.getTextView();
        if (isLoad) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).redPackageConfig();
        }
        if (fragmentView != null) {
            // Sets the loading-channel flag before the home request; the main index success
            // callback clears it.
            fragmentView.setLoadChannel(true);
            fragmentView.notifyBannerFlag();
        }
        if (mainIndexRequest != null) {
            // The message list is only reloaded together with the home request, both gated on
            // mainIndexRequest.
            mainIndexRequest.requestHome();
            getAppHomeMessagerequest.getAppHomeMessageListResps();
        }
        if (activityCmsRequest != null) {
            activityCmsRequest.requestCmsDetail();
        }
        if (noticeRequest != null) {
            noticeRequest.noticeRequest();
        }
        if (productRecommendRequest != null) {
            goodsCanLoadMore = true;
            recommendGoodsNum = 1;
            productRecommendRequest.request(recommendSize, 1, 1);
        }

        if (purchaseInitInfoRequest != null) {
            senceCanLoadMore = true;
            purchaseInitInfoRequest.request();
        }

        if (shopRecommendRequest != null) {
            shopCanLoadMore = true;
            recommendShopsNum = 1;
            shopRecommendRequest.request(recommendSize, 1);
        }
        if (fragmentView != null) {
            // Also refreshes the view's message state and the host drawer data.
            fragmentView.updateMessage();
        }
        if (getHotKeyWordRequest != null) {
            getHotKeyWordRequest.request(1);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshDrawerData();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (getActivity() != null) {
                // The status bar font is reset each time the page comes back, since another page
                // may have changed it.
                StatusBarUtils.setStatusFont(getActivity(), false);
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setDrawerLayoutLock(true);
            }
            execute(requestHomeData);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refreshDrawerData();
            }

            // Same account comparison as onResume: refetch hot words for a new account, otherwise
            // restart the rotating text.
            if (AppConfig.getInstance(getActivity()).getKeyLastAccountId() != UserInfoConfig.getInstance(getContext()).getAccountId()) {
                if (getHotKeyWordRequest != null) {
                    getHotKeyWordRequest.request(1);
                }
            } else {
                fragmentView.startSearchText();
            }
            if (fragmentView != null) {
                fragmentView.updateMessage();
            }
            if (bottomBannerRequest != null) {
                bottomBannerRequest.request("1");
            }
            if (getActivity() != null){
                ((MainActivity) getActivity()).requesTouchInfo("1");
            }
        } else {
            // Unlocks the drawer so other pages can use it while this one is hidden.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setDrawerLayoutLock(false);
            }
            if (fragmentView != null) {
                fragmentView.stopSearchText();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotating search text while paused; onResume starts it again.
        if (fragmentView != null) {
            fragmentView.stopSearchText();
        }

    }


    @Override
    public void onDestroy() {
        // unInit shuts down the static executor, affecting every instance; the next execute call
        // builds a new one.
        super.onDestroy();
        //销毁线程池
        unInit();
        // Pairs with the registration in onCreate.
        LoginObserverService.getInstance().unRegisterObserver(this);
        if (fragmentView != null) {
            fragmentView.destroy();
        }
        if (timer != null){
            // The countdown is cancelled with the fragment; timer is null only if initView never
            // ran.
            timer.cancel();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the login observer callbacks that onChange handles; onDestroy unregisters.
        LoginObserverService.getInstance().registerObserver(this);
    }

    @Override
    public void onChange(Object o, int action, int requestCode) {
        // Codes 2500 and 2400 reload home, messages and all three recommendation lists from page
        // 1; code 2300 replays a stored tab link; other codes are ignored.
        if (requestCode == 2500 || requestCode == 2400) {
            if (fragmentView != null) {
                fragmentView.setLoadChannel(true);
            }
            isCity  = requestCode == 2600 && mChannelList != null ? true : false;
            if (mainIndexRequest != null) {
                mainIndexRequest.requestHome();
                getAppHomeMessagerequest.getAppHomeMessageListResps();
            }

            if (productRecommendRequest != null) {
                goodsCanLoadMore = true;
                recommendGoodsNum = 1;
                productRecommendRequest.request(recommendSize, 1, 1);
            }

            if (purchaseInitInfoRequest != null) {
                senceCanLoadMore = true;
                purchaseInitInfoRequest.request();
            }

            if (shopRecommendRequest != null) {
                shopCanLoadMore = true;
                recommendShopsNum = 1;
                shopRecommendRequest.request(recommendSize, 1);
            }

        } else if (requestCode == 2300) {
            // Acts only when the last tab required login and a link bean was stored for it by
            // onTabCategoryListener.
            if (mChannelList != null && mChannelList.isCanLogin() && bean != null ){
                LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
            }
        }
    }

    @Override
    public void onTailMoreListener(NewMainIndexResult.TailGoods mbTailGoods) {
        // A null item is ignored; otherwise the click is tracked and the item's link goes to
        // LinkAppManager in a BannerParamsBean with an empty type.
        if (mbTailGoods == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "尾货专区-更多");
        properties.put("$title", "首页");
        ObtarenAgent.track(getActivity(), "btn_click", properties);
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(mbTailGoods.getLinkUrl())
                .setNative(mbTailGoods.isNative())
                .setParamsJson(mbTailGoods.getParamsValue())
                .setType("")
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onTailItemListener(NewMainIndexResult.TailGoodsRespItemResps data, int position) {
        // A null item is ignored; otherwise the click is tracked with item details and the item is
        // opened by its type.
        if (data == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "首页");
        properties.put("type", "轮播商品 ");
        properties.put("module_name", "APP首页-尾货专区");
        properties.put("rank", position);
        properties.put("location", "中间");
        properties.put("name", data.getName());
        properties.put("item_id", String.valueOf(data.getPid()));
        properties.put("item_name", data.getName());
        // The link URL is only recorded for type 2 items, the ones that open in the browser.
        if (data.getType() == 2) {
            properties.put("link_page_url", data.getDetailLinkUrl());
        }
        properties.put("price", data.getPrice());
        // The properties are serialized to JSON and uploaded with the product id through
        // mObtarenDataGetter instead of calling ObtarenAgent directly.
        Gson gson = new Gson();
        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("resource_click");
        holder.setJsonString(gson.toJson(properties));
        holder.setProductId(data.getPid());
        // Type 1 maps to SELF_SUPPORTING and type 2 to JOINT_OPERATION; any other type leaves the
        // holder type unset and also opens nothing below.
        if (data.getType() == 1) {
            holder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (data.getType() == 2) {
            holder.setType(ObtarenHolder.JOINT_OPERATION);
        }
        mObtarenDataGetter.uploadObtaren(holder);
        // Type 1 opens the native goods detail; type 2 opens its detail link in the browser with
        // the title bar hidden.
        if (data.getType() == 1) {
            // 商品详情
            Intent intent = new Intent();
            intent.putExtra("goodsId", String.valueOf(data.getPid()));
            intent.setClass(getActivity(), GoodsDetailActivity.class);
            startActivity(intent);
        } else if (data.getType() == 2) {
            // H5页面跳转
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", data.getDetailLinkUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onBrandRecommendMoreListener(NewMainIndexResult.HomeCategoryRemResp categoryRemResp) {
        // Unlike the tail-goods link, this one forwards the response's own type to LinkAppManager.
        if (categoryRemResp == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "品类推荐-更多");
        properties.put("$title", "首页");
        ObtarenAgent.track(getActivity(), "btn_click", properties);
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(categoryRemResp.getLinkUrl())
                .setNative(categoryRemResp.isNative())
                .setParamsJson(categoryRemResp.getParamsValue())
                .setType(categoryRemResp.getType())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }
    /*
     * 首页topview图标模块,点击事件
     */
    @Override
    public void onModuleItemListener(NewMainIndexResult.DataBean.AppApplicationRespListBean appApplicationRespListBean, int position) {
        // No null check here, so the view must pass a non-null item; the click is tracked before
        // any navigation.
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("其他")
                        .setModule_name("APP首页-宫格区")
                        .setLocation("首页tab下方的宫格").setRank(position)
                        .setName(appApplicationRespListBean.getApplicationName())
                        .setLink_page_url(appApplicationRespListBean.getLinkUrl()).builder());

        // An id of -1 opens MyHomeApplicationActivty for a result with request code 15; every
        // other id goes through LinkAppManager.
        if (appApplicationRespListBean.getId() == -1) {
            Intent intent = new Intent(getActivity(), MyHomeApplicationActivty.class);
            startActivityForResult(intent, 15);
        } else {
            // isNative is an int here: 0 means false and any other value means true.
            BannerParamsBean bean = new BannerParamsBean.Builder()
                    .setBannerUrl(appApplicationRespListBean.getLinkUrl())
                    .setNative(appApplicationRespListBean.getIsNative() == 0 ? false : true)
                    .setParamsJson(appApplicationRespListBean.getParamsValue())
                    .setType("")
                    .builder();
            LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
        }

    }

    @Override
    public void onModuleUrlListener(NewMainIndexResult.AppApplicationRespLists appApplicationRespLists, int position) {

    }

    @Override
    public void onCategoryRecommendListener(long third_category_id, String name, int index) {

        // An empty category name ignores the click.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "首页");
        properties.put("type", "其他");
        properties.put("module_name", "APP首页-品类推荐");
        properties.put("location", "中间");
        properties.put("rank", index);
        properties.put("content_type", "分类");
        // click_content_rank is 0 for category clicks and 1 for brand clicks in
        // onBrandRecommendListener.
        properties.put("click_content_rank", 0);
        properties.put("name", name);
        properties.put("link_page_url", "");
        properties.put("third_category", name);
        properties.put("third_category_id", String.valueOf(third_category_id));

        ObtarenAgent.track(getActivity(), "resource_click", properties);
        try {
            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            // The category extra joins the id and the level 3 with a comma: id 123 gives "123,3".
            intent.putExtra("category", String.valueOf(third_category_id) + "," + 3);
            // Starts with a custom enter animation; any exception falls back to a plain
            // startActivity with the same extra.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getActivity(),
                    R.anim.findgoods_search_in,
                    0);
            ContextCompat.startActivity(getActivity(), intent, options.toBundle());
        } catch (Exception e) {
            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            intent.putExtra("category", String.valueOf(third_category_id) + "," + 3);
            startActivity(intent);
        }
    }

    @Override
    public void onBrandRecommendListener(long brandId, String brandName, String categoryName, long categoryId, int index) {
        // An empty brand name ignores the click.
        if (TextUtils.isEmpty(brandName)) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "首页");
        properties.put("type", "其他");
        properties.put("module_name", "APP首页-品类推荐");
        properties.put("location", "中间");
        properties.put("rank", index);
        properties.put("content_type", "品牌");
        properties.put("click_content_rank", 1);
        // The tracked name joins category and brand with a hyphen: category "A" and brand "B" give
        // "A-B".
        properties.put("name", categoryName + "-" + brandName);
        properties.put("link_page_url", "");
        properties.put("brand_name", brandName);
        properties.put("brand_id", String.valueOf(brandId));
        properties.put("third_category", categoryName);
        properties.put("third_category_id", String.valueOf(categoryId));
        ObtarenAgent.track(getActivity(), "resource_click", properties);
        try {
            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            // Only the brand id is passed to the goods list, again with an animated start and a
            // plain fallback.
            intent.putExtra("brand.id", String.valueOf(brandId));
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getActivity(),
                    R.anim.findgoods_search_in,
                    0);
            ContextCompat.startActivity(getActivity(), intent, options.toBundle());
        } catch (Exception e) {
            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            intent.putExtra("brand.id", String.valueOf(brandId));
            startActivity(intent);
        }

    }

    @Override
    public void onScienceMoreListener(NewMainIndexResult.BlackTechnology item) {
        // A null item is ignored; the link keeps the item's own type.
        if (item == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "蓝湾严选-更多");
        properties.put("$title", "首页");
        ObtarenAgent.track(getActivity(), "btn_click", properties);
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(item.getLinkUrl())
                .setNative(item.isNative())
                .setParamsJson(item.getParamsValue())
                .setType(item.getType())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }


    @Override
    public void onScienceGoodsListener(NewMainIndexResult.BlackTechnologyList item) {
        // Tracks with a fixed rank of 0, then opens the item by type 1 or 2 like the other goods
        // handlers.
        if (item == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "首页");
        properties.put("type", "商品图片");
        properties.put("module_name", "APP首页-蓝湾严选商品");
        properties.put("rank", 0);
        properties.put("location", "中间");
        properties.put("name", item.getName());
        properties.put("item_id", String.valueOf(item.getPid()));
        properties.put("item_name", item.getName());
        properties.put("price", item.getPrice());
        properties.put("link_page_url", item.getLinkUrl());
        Gson gson = new Gson();
        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("resource_click");
        holder.setJsonString(gson.toJson(properties));
        holder.setProductId(item.getPid());
        // Same type mapping as the tail goods: 1 is self-supporting, 2 is joint operation, other
        // types are left unset.
        if (item.getType() == 1) {
            holder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (item.getType() == 2) {
            holder.setType(ObtarenHolder.JOINT_OPERATION);
        }
        mObtarenDataGetter.uploadObtaren(holder);
        if (item.getType() == 1) {
            // 商品详情
            Intent intent = new Intent();
            intent.putExtra("goodsId", String.valueOf(item.getPid()));
            intent.setClass(getActivity(), GoodsDetailActivity.class);
            startActivity(intent);
        } else if (item.getType() == 2) {
            // H5页面跳转
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", item.getLinkUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onHeBiMoreListener(NewMainIndexResult.UpdateAppHomesResp updateAppHomesResp) {
        // A null response is ignored; isNative equal to 1 means native, anything else means web.
        if (updateAppHomesResp == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "品类推荐楼层-更多入口");
        properties.put("$title", "首页");
        properties.put("link_page_url", updateAppHomesResp.getLinkUrl());
        properties.put("desc", "品类推荐");
        ObtarenAgent.track(getActivity(), "btn_click", properties);
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(updateAppHomesResp.getLinkUrl())
                .setNative(updateAppHomesResp.getIsNative() == 1 ? true : false)
                .setParamsJson(updateAppHomesResp.getParamsValue())
                .setType("")
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onHeBiItemListener(NewMainIndexResult.AppHomeProductResp item, int index) {
        // A null item is ignored; no holder type is set here and the item always opens the native
        // goods detail.
        if (item == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "APP首页超级河币馆");
        properties.put("type", "楼层");
        properties.put("module_name", "超级河币馆");
        properties.put("rank", index);
        properties.put("location", "中间");
        properties.put("name", item.getName());
        properties.put("item_id", String.valueOf(item.getPid()));
        properties.put("item_name", item.getName());
        // An empty or missing link is recorded as an empty string.
        properties.put("link_page_url", TextUtils.isEmpty(item.getLinkUrl()) ? "" : item.getLinkUrl());
        Gson gson = new Gson();
        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("resource_click");
        holder.setJsonString(gson.toJson(properties));
        holder.setProductId(item.getPid());
        mObtarenDataGetter.uploadObtaren(holder);
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("goodsId", String.valueOf(item.getPid()));
        mContext.startActivity(intent);
    }

    @Override
    public void onMemberBannerItemListener(NewMainIndexResult.BannerItem data, int index, String position) {
        // No null check; ad id, name, space id and space name are tracked, with the position
        // string as the ad space type.
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("横幅广告")
                        .setModule_name("APP首页-横幅广告")
                        .setLocation("首页尾货专区下方")
                        .setRank(index).setName(data.getTitle())
                        .setLink_page_url(data.getLinkUrl())
                        .setAd_id(String.valueOf(data.getAdId()))
                        .setAd_name(data.getTitle())
                        .setAd_space_id(String.valueOf(data.getId()))
                        .setAd_space_name(data.getName())
                        .setAd_space_type(position).builder());
        // The browser-open flag is forwarded so LinkAppManager can choose an external browser.
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isNative())
                .setParamsJson(data.getParamsValue())
                .setType(data.getType())
                .setBrowserOpen(data.isBrowserOpen())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onBrandMoreListener(NewMainIndexResult.Brand item) {
        // Items with no link are ignored.
        if (item == null || TextUtils.isEmpty(item.getLinkUrl())) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "精选品牌-源头直供");
        properties.put("$title", "首页");
        ObtarenAgent.track(getActivity(), "btn_click", properties);
        // ConstUrl.isNewH5Url picks CommonWebViewActivity; other links open in
        // BrowserWebViewActivity with sharing on.
        if (ConstUrl.isNewH5Url(item.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", item.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", item.getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onBrandGoodsItemListener(NewMainIndexResult.HomeBrandList item, int index) {
        // A null item is ignored; index is used as both rank and click_content_rank.
        if (item == null) {
            return;
        }
        Gson gson = new Gson();
        ObtarenHolder holder = new ObtarenHolder();
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "首页");
        properties.put("type", "其他");
        properties.put("module_name", "APP首页-精选品牌");
        properties.put("rank", index);
        properties.put("location", "中间");
        properties.put("name", item.getName());
        properties.put("item_id", String.valueOf(item.getPid()));
        properties.put("item_name", item.getName());
        properties.put("price", item.getPrice());
        properties.put("content_type", "商品");
        properties.put("click_content_rank", index);
        properties.put("link_page_url", item.getLinkUrl());
        holder.setEventId("resource_click");
        holder.setJsonString(gson.toJson(properties));
        holder.setProductId(item.getPid());
        // Type 1 opens the native goods detail, type 2 the browser with the title hidden; other
        // types are tracked without a holder type and open nothing.
        if (item.getType() == 1) {
            holder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (item.getType() == 2) {
            holder.setType(ObtarenHolder.JOINT_OPERATION);
        }
        mObtarenDataGetter.uploadObtaren(holder);
        if (item.getType() == 1) {
            Intent intent = new Intent();
            intent.putExtra("goodsId", String.valueOf(item.getPid()));
            intent.setClass(getActivity(), GoodsDetailActivity.class);
            startActivity(intent);
        } else if (item.getType() == 2) {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", item.getLinkUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onBrandItemListener(NewMainIndexResult.HomeBrandItems item, int index) {
        if (item == null) {
            return;
        }
        // The tracked content type is a brand label for type 1, a shop label for type 2, and empty
        // for anything else.
        String stateType = "";
        if (item.getType() == 1) {
            stateType = "品牌";
        } else if (item.getType() == 2) {
            stateType = "商店";
        }
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("其他")
                        .setModule_name("APP首页-精选品牌")
                        .setContent_type(stateType)
                        .setClick_content_rank(index)
                        .setLocation("中间")
                        .setRank(index)
                        .setName(item.getTitle())
                        .setLink_page_url(item.getLinkUrl() != null ? item.getLinkUrl() : "").builder());
        // Type 1 opens the inner shop home page with the link; type 2 opens the link in the
        // browser with the title hidden.
        if (item.getType() == 1) {
            Intent intent = new Intent(getActivity(), InnerShopHomePageActivity.class);
            intent.putExtra("url", item.getLinkUrl());
            startActivity(intent);
        } else if (item.getType() == 2) {
            Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
            intent.putExtra("url", item.getLinkUrl());
            intent.putExtra("hide.title", true);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onActivityMoreListener(NewMainIndexResult.SeckillList list) {
        // Items with no link are ignored; otherwise the same web-view choice as
        // onBrandMoreListener applies.
        if (list == null || TextUtils.isEmpty(list.getLinkUrl())) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "秒杀区-更多");
        properties.put("$title", "首页");
        ObtarenAgent.track(getActivity(), "btn_click", properties);
        if (ConstUrl.isNewH5Url(list.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", list.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", list.getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityItemListener(NewMainIndexResult.SeckillItems item, int index) {
        // A null item is ignored; otherwise the click is tracked through the holder and the item
        // is opened.
        if (item == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "首页");
        properties.put("type", "商品图片 ");
        properties.put("module_name", "APP首页-秒杀区");
        properties.put("rank", index);
        properties.put("location", "中间");
        properties.put("name", item.getName());
        properties.put("item_id", String.valueOf(item.getPid()));
        properties.put("item_name", item.getName());
        properties.put("link_page_url", TextUtils.isEmpty(item.getLinkUrl()) ? "" : item.getLinkUrl());
        Gson gson = new Gson();
        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("resource_click");
        holder.setJsonString(gson.toJson(properties));
        holder.setProductId(item.getPid());
        if (item.getType() == 1) {
            holder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (item.getType() == 2) {
            holder.setType(ObtarenHolder.JOINT_OPERATION);
        }
        mObtarenDataGetter.uploadObtaren(holder);
        // With native pages turned on in HttpConfig, type 1 opens the native seckill page and type
        // 2 follows its link; with them off every item follows its link.
        if (HttpConfig.newInstance(getActivity()).getApp_IsNativePage()) {
            if (item.getType() == 1) {
                // Sku and promotion ids are converted to strings by concatenating with an empty
                // string.
                GoodsSecKillDetailActivity.startToGoodsSeckill(getActivity(), item.getSkuId() + "", item.getPromotionId() + "");
            } else if (item.getType() == 2) {
                BannerParamsBean bean = new BannerParamsBean.Builder()
                        .setBannerUrl(item.getLinkUrl())
                        .setNative(item.isNative())
                        .setParamsJson(item.getParamsValue())
                        .setType(item.getType() + "")
                        .builder();
                LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
            }
        } else {
            BannerParamsBean bean = new BannerParamsBean.Builder()
                    .setBannerUrl(item.getLinkUrl())
                    .setNative(item.isNative())
                    .setParamsJson(item.getParamsValue())
                    .setType(item.getType() + "")
                    .builder();
            LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
        }
    }

    @Override
    public void onActivityBannerItemListener(NewMainIndexResult.BannerItem data, int index) {
        // This overload tracks a fixed name for every banner and then follows the banner's link
        // with its browser-open flag.
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("横幅广告")
                        .setModule_name("横幅广告")
                        .setLocation("限时秒杀和社群活动之间")
                        .setRank(index).setName("66弱电采购节入口")
                        .setLink_page_url(data.getLinkUrl()).builder());

        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isNative())
                .setParamsJson(data.getParamsValue())
                .setType(data.getType())
                .setBrowserOpen(data.isBrowserOpen())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onActivityBannerItemListener(NewMainIndexResult.DataBean.AppHomeBannerRespListBean bannerItem, int index, String position) {
        // isNative and isBrowserOpen are nullable here: null counts as false, 0 as false, any
        // other value as true.
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(bannerItem.getLinkUrl())
                .setNative(bannerItem.getIsNative() == null ? false : bannerItem.getIsNative() != 0)
                .setParamsJson(bannerItem.getParamsValue())
                .setType(String.valueOf(bannerItem.getLinkType()))
                .setBrowserOpen(bannerItem.getIsBrowserOpen() == null ? false : bannerItem.getIsBrowserOpen() != 0)
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onCategoryItemListener(NewMainIndexResult.SmallAreaList data, int index) {
        // Feature-activity tiles are tracked with their title and then follow their link with an
        // empty type.
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("其他")
                        .setModule_name("APP首页-特色活动")
                        .setLocation("首页金刚区下方")
                        .setRank(index).setName(data.getTitle())
                        .setLink_page_url(data.getLinkUrl()).builder());

        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isNative())
                .setParamsJson(data.getParamsValue())
                .setType("")
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onTimerFinish() {
        // Nothing runs once the activity is destroyed. The loading dialog is shown first and is
        // dismissed by the main index or popup-ad callbacks.
        if (GlideLoadUtils.isDestroy(getActivity())) {
            return;
        }
        showLoadingDialogCancle();
        execute(requestHomeData);
    }

    @Override
    public void showBlackFiveSecondsKill() {
        // A user-opened popup clears isAutomaticPopup, so its dismissal is not reported through
        // CanAutoPopupRequest.
        if (isHasShowBlackFive){
            isAutomaticPopup = false;
            initBlackFivePopupWin();

        }
    }

    @Override
    public void onListener(String url, boolean aNative, String params, String s, boolean isBrowserOpen) {
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(url)
                .setNative(aNative)
                .setParamsJson(params)
                .setType(s)
                .setBrowserOpen(isBrowserOpen)
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onListener(String pid, String spuId, String linkUrl, int goType, int type) {
        // goType 1 wins over type and opens the link in the browser with the title shown;
        // otherwise type 1 opens goods detail by pid and type 2 opens the joint goods page by
        // spuId.
        if (goType == 1) {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", false);
            intent.putExtra("url", linkUrl);
            startActivity(intent);
        } else if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("goodsId", pid);
            intent.setClass(getActivity(), GoodsDetailActivity.class);
            startActivity(intent);
        } else if (type == 2) {
            GoodsAllDetailActivity.ToGoodsLianYinActivity(getActivity(), spuId + "", "");
        }
    }

    @Override
    public void onAppButtonListener(BottomBannerResult data) {
        // A missing body is ignored. The native path sends logged-out users to login and logged-in
        // users to CompanyActivity; the web path needs a link and is tracked first.
        if (data == null || data.getData() == null) {
            return;
        }
        if (data.getData().isGotoNative()) {
            if (!AppConfig.getInstance(getActivity()).isLogin()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), CompanyActivity.class));
            }
        } else {
            if (TextUtils.isEmpty(data.getData().getLinkUrl())) {
                return;
            }
            CommonBuryingPoint.getInstance(getActivity())
                    .resourceClick(new ResourceClickBean.Builder()
                            .set$title("首页")
                            .setDesc("首页")
                            .setType("横幅广告")
                            .setModule_name("全站吸底广告")
                            .setLocation("底部")
                            .setLink_page_url(data.getData().getLinkUrl()).builder());
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", data.getData().getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }

    }

    //消息弹窗
    @Override
    public void onFlipperListener(String ids, String names) {
        // Forwards the flipped message ids and names; only failures are reported, as a toast.
        addAppMsgUser.requestPlusNew(ids, names);

    }

    @Override
    public void onFloatButtonListener(NewMainIndexResult.DataBean.SuspensionWindowBean data) {
        // A null item is ignored; isNative equal to 1 means native.
        if (data == null) {
            return;
        }
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.getIsNative() == 1)
                .setParamsJson(data.getParamsValue())
                .setType("")
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onTopLeftImageGifListener(NewMainIndexResult.DataBean data) {
        // The click is tracked before the null checks, so it is recorded even when there is no
        // left image link to follow.
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "品牌LOGO");
        properties.put("$title", "首页");
        ObtarenAgent.track(getActivity(), "btn_click", properties);

        if (data == null || data.getDynamicImg() == null || data.getDynamicImg().getLeftImg() == null) {
            return;
        }
        NewMainIndexResult.LeftImg leftImg = data.getDynamicImg().getLeftImg();
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(leftImg.getLinkUrl())
                .setNative(leftImg.isNative())
                .setParamsJson(leftImg.getParamsValue())
                .setType("")
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onTopBannerItemListener(NewMainIndexResult.BannerItem data, int index, String position) {
        // Top carousel clicks are tracked with full ad details before the link is followed.
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("轮播banner")
                        .setModule_name("APP首页-轮播")
                        .setLocation("顶部TAB区域下方的轮播")
                        .setRank(index).setName(data.getTitle())
                        .setLink_page_url(data.getLinkUrl())
                        .setAd_id(String.valueOf(data.getAdId()))
                        .setAd_name(data.getTitle())
                        .setAd_space_id(String.valueOf(data.getId()))
                        .setAd_space_name(data.getName())
                        .setAd_space_type(position).builder());
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isNative())
                .setParamsJson(data.getParamsValue())
                .setType(data.getType())
                .setBrowserOpen(data.isBrowserOpen())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onPlusBannerItemListener(NewMainIndexResult.BannerItem data, int index, String position) {
        // Same tracking as the top carousel, under the banner module located below the seckill
        // area.
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("横幅广告")
                        .setModule_name("APP首页-横幅广告")
                        .setLocation("首页秒杀区下方")
                        .setRank(index).setName(data.getTitle())
                        .setLink_page_url(data.getLinkUrl())
                        .setAd_id(String.valueOf(data.getAdId()))
                        .setAd_name(data.getTitle())
                        .setAd_space_id(String.valueOf(data.getId()))
                        .setAd_space_name(data.getName())
                        .setAd_space_type(position).builder());
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isNative())
                .setParamsJson(data.getParamsValue())
                .setType(data.getType())
                .setBrowserOpen(data.isBrowserOpen())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onPlusBannerItemListener(NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean bannerItem, int index, String position) {
        // The nine-grid banner overload forwards its own boolean native and browser-open flags
        // without tracking.
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(bannerItem.getLinkUrl())
                .setNative(bannerItem.isIsNative())
                .setParamsJson(bannerItem.getParamsValue())
                .setType(bannerItem.getType())
                .setBrowserOpen(bannerItem.isIsBrowserOpen())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public void onTableSelectListener(int selectIndex) {
        // Only restyles the tabs; no request is sent, since all three lists are loaded together.
        if (fragmentView != null) {
            fragmentView.updateRecommendStyle(selectIndex);
        }
    }

    @Override
    public void onGoToShopListener(GetAppShopRecommendResult.Items data, int position) {
        // A shop with no URL is ignored; otherwise it opens in the browser with the title hidden.
        if (data == null || TextUtils.isEmpty(data.getShopUrl())) {
            return;
        }
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("其他")
                        .setModule_name("APP首页-店铺")
                        .setLocation("底部")
                        .setContent_type("店铺")
                        .setClick_content_rank(position)
                        .setRank(position).setName(data.getShopName())
                        .builder());
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", data.getShopUrl());
        intent.putExtra("hide.title", true);
        startActivity(intent);
    }

    @Override
    public void onShopGoodsItemListener(GetAppShopRecommendResult.ProductList item, int index) {
        // Items with no link are ignored; shop goods are always tracked as joint operation.
        if (item == null || TextUtils.isEmpty(item.getLinkUrl())) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "首页");
        properties.put("type", "其他 ");
        properties.put("module_name", "APP首页-店铺");
        properties.put("rank", index);
        properties.put("content_type", "商品");
        properties.put("click_content_rank", index);
        properties.put("location", "底部");
        properties.put("name", item.getTitle());
        properties.put("item_id", String.valueOf(item.getItemId()));
        properties.put("item_name", item.getTitle());
        properties.put("link_page_url", item.getLinkUrl());
        Gson gson = new Gson();
        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("resource_click");
        holder.setJsonString(gson.toJson(properties));
        holder.setProductId(item.getItemId());
        holder.setType(ObtarenHolder.JOINT_OPERATION);
        mObtarenDataGetter.uploadObtaren(holder);
        // With native pages on they open the native joint goods page by item id; otherwise the
        // link opens in the browser.
        if (HttpConfig.newInstance(getActivity()).getApp_IsNativePage()) {
            GoodsAllDetailActivity.ToGoodsLianYinActivity(getActivity(), item.getItemId() + "", "");
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", item.getLinkUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onSolutionItemListener(NewMainIndexResult.BizListResp data, int position) {
        if (data == null || TextUtils.isEmpty(data.getLinkUrl())) {
            return;
        }
        // position serves both as rank and as an index into getBizListDetails, so it must be a
        // valid index into that list or get throws IndexOutOfBoundsException.
        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("其他")
                        .setModule_name("APP首页-解决方案")
                        .setLocation("中间")
                        .setRank(position).setName(data.getName())
                        .setPlan_id("" + data.getBizListDetails().get(position).getSolutionId())
                        .setPlan_name(data.getBizListDetails().get(position).getSolutionName())
                        .setLink_page_url(!TextUtils.isEmpty(data.getLinkUrl()) ? data.getLinkUrl() : "")
                        .builder());
        // Same web-view choice as the other more links: new H5 links use CommonWebViewActivity,
        // others the browser with sharing on.
        if (ConstUrl.isNewH5Url(data.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", data.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", data.getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onSolutionMoreListener(NewMainIndexResult.Solution solution) {
        // A solution with no link is ignored.
        if (solution == null || TextUtils.isEmpty(solution.getLinkUrl())) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "解决方案-更多");
        properties.put("$title", "首页");
        ObtarenAgent.track(getActivity(), "btn_click", properties);
        if (ConstUrl.isNewH5Url(solution.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", solution.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", solution.getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onGoodsItemClickListener(ScenePurchaseInitInfoResult.ItemList data, int position) {
        // A scene with no sid is ignored.
        if (data == null || TextUtils.isEmpty(data.getSid())) {
            return;
        }

        CommonBuryingPoint.getInstance(getActivity())
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("其他")
                        .setModule_name("APP首页-场景采购")
                        .setLocation("底部")
                        .setRank(position).setName(data.getName())
                        .builder());

        Intent intent = new Intent(getActivity(), SceneActivity.class);
        intent.putExtra(SceneActivity.SCENE_ID, data.getSid());
        intent.putExtra(SceneActivity.SCENE_NAME, data.getName());
        // The scene page starts only while the fragment is attached to an activity.
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRecommendGoodsListener(MainRecommendGoodsResult.Items item, int index) {
        // A null item is ignored; the link URL is only tracked for sales type 2, which opens the
        // join URL in the browser.
        if (item == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "首页");
        properties.put("desc", "首页");
        properties.put("type", "商品图片 ");
        properties.put("module_name", "APP首页-为您推荐");
        properties.put("rank", index);
        properties.put("location", "底部");
        properties.put("name", item.getGoodsName());
        properties.put("item_id", String.valueOf(item.getProductId()));
        properties.put("item_name", item.getGoodsName());
        if (item.getSalesType() == 2) {
            properties.put("link_page_url", item.getJoinUrl());
        }
        Gson gson = new Gson();
        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("resource_click");
        holder.setJsonString(gson.toJson(properties));
        holder.setProductId(item.getProductId());
        if (item.getSalesType() == 1) { //商品类型，1自营2联营
            holder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (item.getSalesType() == 2) {
            holder.setType(ObtarenHolder.JOINT_OPERATION);
        }
        mObtarenDataGetter.uploadObtaren(holder);
        if (item.getSalesType() == 1) { //商品类型，1自营2联营
            // 商品详情
            Intent intent = new Intent();
            intent.putExtra("goodsId", String.valueOf(item.getProductId()));
            intent.setClass(getActivity(), GoodsDetailActivity.class);
            startActivity(intent);
        } else if (item.getSalesType() == 2) {
            // H5页面跳转
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", item.getJoinUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onTabCategoryListener(NewMainIndexResult.ChannelList channelList, int selectIndex) {

        // A null channel is ignored.
        if (channelList == null) {
            return;
        }
        // Kept for requestHomeData, which skips home requests on category tabs, and for onChange.
        mChannelList = channelList;
        // A touch listener that returns true consumes every touch on the refresh layout, so its
        // own touch handling is bypassed while the category view is showing.
        if (channelList.getPoType() == 1) { //分类
            bgaRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // The tab and category ids load the category content inside the view.
            tabId = mChannelList.getTabId();
            categoryId = String.valueOf(mChannelList.getCategoryId());
            fragmentView.setViewShow(true);
            fragmentView.getTabInfo(tabId,categoryId);
        } else {
            // Returning false gives touches back to the refresh layout for non-category tabs.
            bgaRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // Index 0 is the recommendation tab: it hides the category view, tracks, and returns
            // early, so the tracking at the end is not sent twice.
            if (selectIndex == 0) { //推荐
                fragmentView.setViewShow(false);
                Map<String, Object> properties = new HashMap<>();
                properties.put("btn_name", "TAB区域");
                properties.put("$title", mChannelList.getTitle() + "");
                properties.put("desc", mChannelList.getTitle() + "");
                ObtarenAgent.track(getActivity(), "btn_click", properties);
                return;
            }
            // Stored in a field so onChange with code 2300 can follow the same link after login.
            bean = new BannerParamsBean.Builder()
                    .setBannerUrl(channelList.getLinkUrl())
                    .setNative(channelList.isNative())
                    .setParamsJson(channelList.getParamsValue())
                    .setType("")
                    .builder();
            // Tabs that need login send logged-out users to LoginActivity; everyone else follows
            // the link at once.
            if (channelList.isCanLogin()) {
                if (!AppConfig.getInstance(getContext()).isLogin()) { //没登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
                }
            } else {
                LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
            }
        }
        // Category tabs and linked tabs are tracked here with the tab title.
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "TAB区域");
        properties.put("$title", mChannelList.getTitle() + "");
        properties.put("desc", mChannelList.getTitle() + "");
        ObtarenAgent.track(getActivity(), "btn_click", properties);
    }

    /**
     * 读取本地缓存的首页数据并交给主线程显示
     */
    private Runnable homeData = new Runnable() {
        @Override
        public void run() {
            // Runs on the executor, so reading and parsing the cache stays off the thread that
            // owns messageHandler.
            try {
                String json = AppConfig.getInstance(getActivity()).getNewHomeDataSave();
                // No cached copy yet, as on a first start, means nothing is shown until the
                // network answers.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                NewMainIndexResult result = gson.fromJson(json, NewMainIndexResult.class);

                // The parsed result goes through messageHandler so binding happens on that
                // handler's thread; failures, such as unreadable cached JSON, are logged and
                // ignored.
                Message msg = messageHandler.obtainMessage();
                msg.what = DATA_MESSAGE;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            } catch (Exception e) {
                Log.i("throw error", "error:" + e.toString());
                e.printStackTrace();
            }
        }
    };

    private Runnable requestHomeData = new Runnable() {
        @Override
        public void run() {
            // 当前tab为分类时不请求首页数据
            if (mChannelList == null || mChannelList.getPoType() != 1) {
                // Without a main index request the dialog from onTimerFinish is dismissed here,
                // since no callback would dismiss it.
                if (mainIndexRequest != null) {
                    mainIndexRequest.requestHome();
                    getAppHomeMessagerequest.getAppHomeMessageListResps();
                    if (fragmentView != null) {
                        fragmentView.setLoadChannel(true);
                    }
                } else {
                    hideLoadingDialogCancle();
                }
                // The popup-ad request is sent with the home request, so popups are reconsidered
                // on every home reload.
                if (popupAdRequest != null) {
                    popupAdRequest.request(1);
                }else {
                    hideLoadingDialogCancle();
                }
            }
            // The guide request runs on every tab, category or not.
            if (quickRequest != null) {
                quickRequest.requestGuideQuick();
            }
        }
    };

    /**
     * Created with the fragment; a Handler built with a callback uses the looper of the thread
     * that constructs it. Returning false lets the handler's own handleMessage run as well.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == DATA_MESSAGE) {
                NewMainIndexResult result = (NewMainIndexResult) msg.obj;
                if (fragmentView != null) {
                    fragmentView.setHeaderViewData(result,isCity);
                }
            }
            return false;
        }
    });

    /**
     * One dialog is created lazily and reused; nothing happens once the activity is destroyed. The
     * cast relies on DialogTool returning a LoadingDialog.
     */
    private void showLoadingDialogCancle() {
        if (mProgressDialog == null) {
            if (GlideLoadUtils.isDestroy(getActivity())) {
                return;
            }
            mProgressDialog = DialogTool.createProgressDialog(getActivity());
            mProgressDialog.show();
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        } else {
            if (GlideLoadUtils.isDestroy(getActivity())) {
                return;
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * Does nothing when there is no dialog or it is not showing, so every callback can call it
     * without checks.
     */
    private void hideLoadingDialogCancle() {
        if (GlideLoadUtils.isDestroy(getActivity())) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Each call builds a new request and listener; success caches the guide JSON in AppConfig and
     * failures are ignored.
     */
    public void getQuickGuideData() {
        quickRequest = new GuideQuickRequest(getContext());
        quickRequest.setListener(new BaseHttpRequest.IRequestListener<GuideQuickBean>() {
            @Override
            public void onSuccess(GuideQuickBean bean) {
                if (bean == null) {
                    return;
                }
                String json = gson.toJson(bean);
                AppConfig.getInstance(getActivity()).setGuideSave(json);
            }

            @Override
            public void onFailed(String error, int code) {
            }
        });

    }


    /**
     * 线程池的初始化方法
     */
    public static void init() {
        // A single worker thread runs tasks one at a time in submission order, so homeData queued
        // in initData runs before any later requestHomeData.
        if (pool == null) {
            pool = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * 对外提供的execute方法
     *
     * @param run 要执行的任务
     */
    public static void execute(Runnable run) {
        // init runs first so tasks still run after onDestroy shut the old executor down.
        init();
        pool.execute(run);
    }

    /**
     * 线程池的销毁方法
     */
    private static void unInit() {
        // shutdownNow interrupts the running task and drops queued ones; setting pool to null lets
        // init build a fresh executor.
        if (pool != null && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

}
