/*
 * Runs a home screen fragment. It fills a header from cached and fresh home data and, below the
 * header, a tabbed feed of goods, news or live entries that pages through a pull-to-refresh
 * layout. At start it queues five jobs on one shared single-thread executor, in this order: replay
 * the cached home data, request fresh home data and a popup ad, prefetch page one of news,
 * prefetch page one of live, and fetch quick-guide data. When the home request succeeds, the
 * response is saved and the header updated; on first load or after a pull-down, it also chains a
 * request for the current tab's list. Every list callback shares recommendHolder, the three page
 * counters and the isLoading and canLoadMore flags. Taps reported by the view layer are logged for
 * analytics and routed to activities or web pages.
 */
package com.zalbelia.homedoapp.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.scan.QrCodingActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.GuideQuickBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.HomeLiveBean;
import com.zalbelia.homedoapp.bean.HomeRecommendBean;
import com.zalbelia.homedoapp.bean.RecommendHolder;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.activitymodule.activity.ActivityHomeActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectPowerActivity;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findsomeone.activity.FindSomeOneHomeActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowledgeMainActivity;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSaleGoodsActivity;
import com.zalbelia.homedoapp.business.news.NewsInformationMainActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.shopstreet.activity.ShopStreetActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsMainActivity;
import com.zalbelia.homedoapp.business.toolmodule.activity.ToolActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.fragment.view.home.HomeView;
import com.zalbelia.homedoapp.getter.HomeDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.GuideQuickRequest;
import com.zalbelia.homedoapp.net.request.HomeChannelRequest;
import com.zalbelia.homedoapp.net.request.HomeLiveRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the refresh layout's delegate and move listener, as the view layer's tap listener, and
 * as a login observer. It registers as a login observer in onCreate and unregisters in onDestroy.
 * Its onChange callback is empty, so login events currently cause no refresh here.
 */
public class HomeFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, HomeView.IHomePageViewListener,IObserver{
    /**
     * Built in initView. Callbacks check it for null because network responses and delayed
     * runnables can arrive before the view exists or after it is gone.
     */
    private HomeView mHomeView;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * Returns a plain instance with no arguments bundle. All setup happens later in initView and
     * initData.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    /**
     * One-based page counter for the goods tab. Load-more pre-increments it before requesting, a
     * failed request during load-more steps it back, and a pull-down or a switch back to a cached
     * tab resets it to 1.
     */
    private int goodsPage=1;
    private int newsPage=1;
    private int livePage=1;
    /**
     * Recomputed from each list response and set back to true on every tab switch. While it is
     * false, a load-more gesture only shows the end text and closes the footer after 500 ms,
     * without sending a request.
     */
    private boolean canLoadMore=true;
    /**
     * True from the start of a load-more until its response or failure. It decides whether a list
     * response is appended or replaces the list, and tells endRefresh which indicator to close.
     */
    private boolean isLoading=false;
    /**
     * True at start and after each pull-down. The home success callback consumes it to chain
     * exactly one list request, so home reloads from onResume or onHiddenChanged refresh only the
     * header, not the feed.
     */
    private boolean isFirstAddRecommend=true;
    /**
     * One mutable request-parameter object shared by all three tabs. Its listType (0 goods, 1
     * news, 2 live) selects which page counter moves and which getter request is sent.
     */
    private RecommendHolder recommendHolder=null;
    private HomeDataGetter homeDataGetter;
    private HomeChannelRequest homeChannelRequest;
    private HomeLiveRequest homeLiveRequest;
    /**
     * Created first thing in initData, because the cached-replay runnable and the success
     * listeners use it. It must exist before any of the queued runnables start.
     */
    private Gson gson=null;

    private View mView;

    /**
     * A plain Handler bound to the looper of the thread that creates the fragment. It delays list
     * replacement and the closing of the load-more footer.
     */
    private Handler handler=new Handler();

    /**
     * Cache of the first goods page, already grouped into rows. Only a non-paging goods response
     * fills it; a tab switch reuses it instead of sending a new request.
     */
    private List<HomeRecommendBean.HomeBaseList> recommendGoods=new ArrayList<>();

    /**
     * Cache of the first news page. The startup prefetch or a non-paging news response fills it,
     * and a switch to the news tab reuses it.
     */
    private List<HomeRecommendBean.HomeBaseList> recommendNews=new ArrayList<>();

    /**
     * Cache of the first live page, filled by the startup prefetch or a non-paging live response
     * and reused when the live tab is selected again.
     */
    private List<HomeRecommendBean.HomeBaseList> recommendLive=new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.base_fragment_home;
    }

    @Override
    protected void initView(View view) {
        // The root view is kept so the popup ad, which arrives later from a network callback, has
        // a view to anchor to.
        mView=view;
        // The view layer wraps the inflated layout. Passing this as its listener routes every tap
        // back to the on...Listener methods below.
        mHomeView=new HomeView(getActivity(),view);
        mHomeView.setListener(this);
        initRefresh(view);
    }

    @Override
    protected void initData() {
       // Gson must exist before any execute call below, because the cached-replay runnable parses
       // with it on the pool thread.
       gson=new Gson();
        // The loading bar shown here is hidden by whichever home or list callback finishes, on
        // success or on failure.
        showLoadingBar();
        // The initial parameters select the goods tab, page 1, ten items per page. The needMatch
        // and type strings are passed through as they stand.
        recommendHolder=new RecommendHolder();
        recommendHolder.setPageNum(goodsPage);
        recommendHolder.setPageSize(10);
        recommendHolder.setNeedMatch("1");
        recommendHolder.setType("3");
        recommendHolder.setListType(0);
        // A single listener receives every response from this getter: home data, failures, the
        // three list kinds and the popup ad.
        homeDataGetter=new HomeDataGetter(getContext());
        homeDataGetter.setListener(new HomeDataGetter.RequestListener() {
            @Override
            public void success(HomeData data) {
                // A null body skips saving and header update, but the code below still closes the
                // refresh indicator and the loading bar.
                if(data!=null){
                    try{
                        // The full response is saved as JSON so the cached-replay runnable can
                        // draw the header on the next start before the network answers. Any
                        // exception in this block is logged and swallowed, so the header update
                        // below still runs.
                        String s=gson.toJson(data);
                        AppConfig.getInstance(getActivity()).setHomeDataSave(s);
                        // The module block is saved separately, and only when it carries a
                        // non-empty list. An empty block therefore leaves the previously saved
                        // modules in place.
                        if(data.getData().getLinePlate()!=null&&data.getData().getLinePlate().getList()!=null&&!data.getData().getLinePlate().getList().isEmpty()){
                            String moduleString=gson.toJson(data.getData().getLinePlate());
                            AppConfig.getInstance(getActivity()).setHomeModuleSave(moduleString);
                        }
                        if(data.getData()!=null){
                            AppConfig.getInstance(getActivity()).setHideShopSTreet(data.getData().getHideShop());
                        }
                    }catch (Exception e){
                        Log.i("throw error","error:"+e.toString());
                        e.printStackTrace();
                    }
                    if(HomeFragment.this.mHomeView!=null){
                        HomeFragment.this.mHomeView.setHeaderViewData(data);
                    }
                    // Chains one list request for whichever tab recommendHolder currently names,
                    // then clears the flag. Later home responses from resume or unhide therefore
                    // leave the feed as it is.
                    if(isFirstAddRecommend){
                        if(recommendHolder.getListType()==0)
                            homeDataGetter.requestRecommend(recommendHolder);
                        else if(recommendHolder.getListType()==1){
                            homeDataGetter.requestChannel(recommendHolder);
                        }else if(recommendHolder.getListType()==2){
                            homeDataGetter.requestLiveList(recommendHolder);
                        }
                        isFirstAddRecommend=false;
                    }
                }
                // endRefresh closes the footer if a load-more is in flight, otherwise the
                // pull-down header.
                endRefresh();
                hideLoadingBar();
            }

            @Override
            public void failed(String error, int code) {
                endRefresh();
                if(isLoading){
                    if(recommendHolder.getListType()==0)
                        goodsPage--;
                    else if(recommendHolder.getListType()==1)
                        newsPage--;
                    else if(recommendHolder.getListType()==2)
                        livePage--;
                    isLoading=false;
                }
                // Shows the error text passed in by the getter as a small centred toast.
                ToastUtils.showSmallCenter(error);
                hideLoadingBar();
            }

            @Override
            public void successRecommend(final RecommendGoodsList list) {
                if(list!=null&&list.getData()!=null){
                    // Paging continues while goodsPage*10 is below the server's total, using the
                    // fixed page size of 10. With a total of 25: page 2 gives 20<25, so more is
                    // allowed; page 3 gives 30, which is not below 25, so paging stops.
                    canLoadMore=goodsPage*10<list.getData().getCount();
                    // During load-more the rows are appended at once and the cache is left alone.
                    // Otherwise the first page replaces both the shown list and recommendGoods.
                    if(isLoading){
                        bgaRefreshLayout.endLoadingMore();
                        if(mHomeView!=null){
                            HomeRecommendBean bean=changeSelectedGoods(list);
                            mHomeView.addGoodsList(bean.getHomeBaseListList(),bean.getListType());
                        }
                        isLoading=false;
                        hideLoadingBar();
                    } else {
                        // This branch runs only when isLoading is false, so the delay is always
                        // 500 ms. The runnable builds the rows from the captured response when it
                        // fires.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(mHomeView!=null){
                                    HomeRecommendBean bean=changeSelectedGoods(list);
                                    recommendGoods.clear();
                                    recommendGoods.addAll(bean.getHomeBaseListList());
                                    mHomeView.updateGoodsList(bean.getHomeBaseListList(),bean.getListType());
                                }
                            }
                        },isLoading?0:500);
                        hideLoadingBar();
                    }
                }else{
                    // With no body on a first load, paging is turned off. During a load-more, only
                    // the footer and the flag are reset, and canLoadMore keeps its earlier value.
                    if(!isLoading){
                        canLoadMore=false;
                    }else{
                        bgaRefreshLayout.endLoadingMore();
                        isLoading=false;
                    }
                    hideLoadingBar();
                }
            }

            @Override
            public void successChannel(final NewsInformationRecommendMainListBean list) {
                if(list!=null&&list.getData()!=null){
                    // The news response carries no total count, so paging continues while a page
                    // has items. The first empty page ends it.
                    canLoadMore=list.getData().getList()!=null&&!list.getData().getList().isEmpty();
                    if(isLoading){
                        bgaRefreshLayout.endLoadingMore();
                        if(mHomeView!=null){
                            // Appended rows come straight from the converter. The news cache holds
                            // only a first page, which the else branch writes.
                            HomeRecommendBean bean=changeNewsSelectedGoods(list);
                            mHomeView.addGoodsList(bean.getHomeBaseListList(),bean.getListType());
                        }
                        isLoading=false;
                        hideLoadingBar();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(mHomeView!=null){
                                    // The replacement also refreshes recommendNews, so a later
                                    // switch back to the news tab shows this page without a
                                    // request.
                                    HomeRecommendBean bean=changeNewsSelectedGoods(list);
                                    recommendNews.clear();
                                    recommendNews.addAll(bean.getHomeBaseListList());
                                    mHomeView.updateGoodsList(bean.getHomeBaseListList(),bean.getListType());
                                }
                            }
                        },isLoading?0:500);
                        hideLoadingBar();
                    }
                }else{
                    // Same handling as the goods case: a missing body ends paging on a first load,
                    // or only closes the footer during a load-more.
                    if(!isLoading){
                        canLoadMore=false;
                    }else{
                        bgaRefreshLayout.endLoadingMore();
                        isLoading=false;
                    }
                    hideLoadingBar();
                }
            }

            @Override
            public void successLiveList(final HomeLiveBean list) {
                if(list!=null&&list.getData()!=null){
                    // Uses the page size the server reports, not a fixed 10. With size 10 and a
                    // total of 15: page 1 gives 10<15, so more is allowed; page 2 gives 20, so
                    // paging stops.
                    canLoadMore=list.getData().getSize()*livePage<list.getData().getCount();
                    if(isLoading){
                        bgaRefreshLayout.endLoadingMore();
                        if(mHomeView!=null){
                            HomeRecommendBean bean=changeLiveSelectedGoods(list);
                            mHomeView.addGoodsList(bean.getHomeBaseListList(),bean.getListType());
                        }
                        isLoading=false;
                        hideLoadingBar();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(mHomeView!=null){
                                    // Rebuilds the live rows and stores them as the live tab's
                                    // cached first page before showing them.
                                    HomeRecommendBean bean=changeLiveSelectedGoods(list);
                                    recommendLive.clear();
                                    recommendLive.addAll(bean.getHomeBaseListList());
                                    mHomeView.updateGoodsList(bean.getHomeBaseListList(),bean.getListType());
                                }
                            }
                        },isLoading?0:500);
                        hideLoadingBar();
                    }
                }else{
                    // Same handling as the other lists when the live response has no body.
                    if(!isLoading){
                        canLoadMore=false;
                    }else{
                        bgaRefreshLayout.endLoadingMore();
                        isLoading=false;
                    }
                    hideLoadingBar();
                }
            }

            @Override
            public void successPopupAd(PopupAdResult list) {
                // The popup is shown only when the response carries a non-empty ad URL. Otherwise
                // nothing happens, and any popup already open stays as it was.
                if(list!=null&&list.getData()!=null&&!TextUtils.isEmpty(list.getData().getAcUrl())){
                    initAdvertPopView(mView,list.getData().getAcUrl());
                }
            }
        });

        // 新闻第一个tab
        homeChannelRequest=new HomeChannelRequest(getActivity());
        // The startup prefetch only fills recommendNews and draws nothing. Its failure is ignored,
        // which leaves the cache empty, so selecting the news tab later sends a real request
        // instead.
        homeChannelRequest.setListener(new BaseHttpRequest.IRequestListener<NewsInformationRecommendMainListBean>() {
            @Override
            public void onSuccess(NewsInformationRecommendMainListBean data) {
                if(data!=null&&data.getData()!=null){
                    HomeRecommendBean bean=changeNewsSelectedGoods(data);
                    recommendNews.clear();
                    recommendNews.addAll(bean.getHomeBaseListList());
                }
            }

            @Override
            public void onFailed(String msg, int statusCode) {

            }
        });

        // 直播第一个tab
        homeLiveRequest=new HomeLiveRequest(getActivity());
        // Fills recommendLive in the background for a later tab switch. A failure is ignored, and
        // the tab then requests its own list when selected.
        homeLiveRequest.setListener(new BaseHttpRequest.IRequestListener<HomeLiveBean>() {
            @Override
            public void onSuccess(HomeLiveBean data) {
                if(data!=null&&data.getData()!=null){
                    HomeRecommendBean bean=changeLiveSelectedGoods(data);
                    recommendLive.clear();
                    recommendLive.addAll(bean.getHomeBaseListList());
                }
            }

            @Override
            public void onFailed(String msg, int statusCode) {

            }
        });
        // Must run before requestquickData is queued, because that runnable calls
        // guideQuickRequest, which this method creates.
        getQuickGuideData();
        // The single-thread executor runs these jobs one after another in submission order, so the
        // cached header is posted before any network request starts.
        execute(homeData);
        execute(requestHomeData);
        execute(newsData);
        execute(liveData);
        execute(requestquickData);
    }

    // 新闻推荐数据
    private HomeRecommendBean changeNewsSelectedGoods(NewsInformationRecommendMainListBean list) {
        // Converts a news response into rows with listType 1. Each item is copied field by field
        // into a NewsList row, and the source object is not reused. A null item list returns an
        // empty bean, and the caller shows that as an empty feed.
        HomeRecommendBean bean=new HomeRecommendBean();
        bean.setListType(1);
        bean.setHomeBaseListList(new ArrayList<HomeRecommendBean.HomeBaseList>());
        if(list.getData().getList()==null)
            return bean;
        for(NewsInformationRecommendMainListBean.DataBean.ListBean l:list.getData().getList()){
            HomeRecommendBean.NewsList l1=new HomeRecommendBean.NewsList();
            l1.setAuthor(l.getAuthor());
            l1.setCode(l.getCode());
            l1.setContentUrl(l.getContentUrl());
            l1.setCreatedTime(l.getCreatedTime());
            l1.setImgs(l.getImgs());
            l1.setLiked(l.getLiked());
            l1.setNbid(l.getNbid());
            // The origin is copied into the row's own OriginBean type when present. A missing
            // origin is stored as null.
            if(l.getOrigin()!=null){
                HomeRecommendBean.OriginBean b=new HomeRecommendBean.OriginBean();
                b.setFollow(l.getOrigin().getFollow());
                b.setOriginCode(l.getOrigin().getOriginCode());
                b.setOriginIcon(l.getOrigin().getOriginIcon());
                b.setOriginId(l.getOrigin().getOriginId());
                b.setOriginUrl(l.getOrigin().getOriginUrl());
                b.setOriginWeb(l.getOrigin().getOriginWeb());
                l1.setOrigin(b);
            }else{
                l1.setOrigin(null);
            }
            l1.setPostDate(l.getPostDate());
            l1.setReadNum(l.getReadNum());
            l1.setReadNumText(l.getReadNumText());
            l1.setTitle(l.getTitle());
            l1.setType(l.getType());
            // orderType receives the item's type value as an Integer, alongside the copy stored by
            // setType.
            l1.setOrderType(Integer.valueOf(l.getType()));
            bean.getHomeBaseListList().add(l1);
        }
        return bean;
    }
    // 直播推荐数据
    private HomeRecommendBean changeLiveSelectedGoods(HomeLiveBean list) {
        // Converts a live response into rows with listType 2. Every row gets orderType 0, and a
        // null item list yields an empty bean.
        HomeRecommendBean bean=new HomeRecommendBean();
        bean.setListType(2);
        bean.setHomeBaseListList(new ArrayList<HomeRecommendBean.HomeBaseList>());
        if(list.getData().getItems()==null)
            return bean;
        for(HomeLiveBean.ItemList l:list.getData().getItems()){
            HomeRecommendBean.LiveList l1=new HomeRecommendBean.LiveList();
            l1.setBrowseNum(l.getBrowseNum());
            l1.setCourseId(l.getCourseId());
            l1.setCourseIntroduce(l.getCourseIntroduce());
            l1.setCourseType(l.getCourseType());
            l1.setEnrollCnt(l.getEnrollCnt());
            l1.setEnrollNotice(l.getEnrollNotice());
            l1.setExist(l.isExist());
            l1.setFavorite(l.isFavorite());
            l1.setLecturerImg(l.getLecturerImg());
            l1.setLecturerIntroduce(l.getLecturerIntroduce());
            l1.setLecturerName(l.getLecturerName());
            l1.setLinkUrl(l.getLinkUrl());
            l1.setPlayImg(l.getPlayImg());
            l1.setPlayType(l.getPlayType());
            l1.setPrice(l.getPrice());
            l1.setQrCodeImgUrl(l.getQrCodeImgUrl());
            l1.setPlayNum(l.getPlayNum());
            l1.setRemark(l.getRemark());
            l1.setSubscribeCnt(l.getSubscribeCnt());
            l1.setSubTitle(l.getSubTitle());
            l1.setTitle(l.getTitle());
            l1.setTotalChatNumber(l.getTotalChatNumber());
            l1.setTotalFabulousNumber(l.getTotalFabulousNumber());
            l1.setTotalWatchNumber(l.getTotalWatchNumber());
            l1.setWebinarId(l.getWebinarId());
            l1.setXiaoe(l.isXiaoe());
            l1.setOrderType(0);
            l1.setStatus(l.getStatus());
            l1.setCoverImg(l.getCoverImg());
            bean.getHomeBaseListList().add(l1);
        }
        return bean;
    }
   /**
    * Groups goods into display rows with listType 0. A type 1 item gets a row of its own with
    * orderType 1. Type 0 items fill rows of up to three with orderType 0. Items of any other type
    * are dropped. Trace for types 0,0,1,0,0,0,0: rows [a,b], [c], [d,e,f], [g].
    */
   private HomeRecommendBean changeSelectedGoods(RecommendGoodsList list){
       HomeRecommendBean bean=new HomeRecommendBean();
       bean.setListType(0);
       bean.setHomeBaseListList(new ArrayList<HomeRecommendBean.HomeBaseList>());
       int count=0;
       HomeRecommendBean.SelectedGoods selectedGoods=null;
           for(RecommendGoodsList.DataBean.GoodsList listLeft:list.getData().getList()){
                if(listLeft.getType()==1){
                    HomeRecommendBean.SelectedGoods selectedGoodsLeft=new HomeRecommendBean.SelectedGoods();
                    selectedGoodsLeft.setOrderType(1);
                    List<RecommendGoodsList.DataBean.GoodsList> goodsListsLeft=new ArrayList<>();
                    goodsListsLeft.add(listLeft);
                    selectedGoodsLeft.setGoodsLists(goodsListsLeft);
                    bean.getHomeBaseListList().add(selectedGoodsLeft);
                    // 单独一行的商品之后重新开始三个一组
                    count=0;
                }else if(listLeft.getType()==0){
                    // A new row starts whenever count is a multiple of three. Because a
                    // single-width item resets count to 0, the next type 0 item always opens a
                    // fresh row rather than joining the row before the single item.
                    if(count%3==0){
                        selectedGoods=new HomeRecommendBean.SelectedGoods();
                        selectedGoods.setOrderType(0);
                        List<RecommendGoodsList.DataBean.GoodsList> goodsLists=new ArrayList<>();
                        goodsLists.add(listLeft);
                        selectedGoods.setGoodsLists(goodsLists);
                        bean.getHomeBaseListList().add(selectedGoods);
                    }else{
                        selectedGoods.getGoodsLists().add(listLeft);
                    }
                    count++;
                }
            }
        return bean;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible again, it sets the status-bar font, refetches home
        // data and the popup ad, and updates the message entry. isFirstAddRecommend is not raised
        // here, so the feed is not reloaded.
        if(!hidden){
            if(getActivity()!=null){
                StatusBarUtils.setStatusFont(getActivity(), false);
            }
            execute(requestHomeData);
            if(mHomeView!=null){
                mHomeView.updateMessage();
            }
        }
        super.onHiddenChanged(hidden);
    }

    private void initRefresh(View view) {
        // Installs the custom header holder and registers this fragment as both the load delegate
        // and the move listener.
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(mContext, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setMoveListener(this);
    }

    private void endRefresh() {
        // isLoading tells which indicator is open. A load-more closes the footer; anything else
        // closes the pull-down header.
        if(!isLoading)
            bgaRefreshLayout.endRefreshing();
        else
            bgaRefreshLayout.endLoadingMore();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When no more pages exist, the footer switches to its end text and closes after 500 ms.
        // No counter changes and no request is sent.
        if(!canLoadMore){
            updateLoadText(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgaRefreshLayout.endLoadingMore();
                }
            },500);
            return true;
        }
        // The counter is pre-incremented, so it always holds the page being fetched. The failed
        // callback undoes that step if the request fails.
        isLoading=true;
        updateLoadText(false);
        if(recommendHolder.getListType()==0){
            recommendHolder.setPageNum(++goodsPage);
            homeDataGetter.requestRecommend(recommendHolder);
        }else if(recommendHolder.getListType()==1){
            recommendHolder.setPageNum(++newsPage);
            homeDataGetter.requestChannel(recommendHolder);
        }else if(recommendHolder.getListType()==2){
            recommendHolder.setPageNum(++livePage);
            homeDataGetter.requestLiveList(recommendHolder);
        }
        return true;
    }

    /**
     * Swaps the footer between the end state, with the icon hidden and the no-more text, and the
     * loading state, with the icon visible and the load-more text.
     */
    private void updateLoadText(boolean isEnd) {
        BGARefreshViewHolder refreshViewHolder = bgaRefreshLayout.getRefreshViewHolder();
        ImageView imageView = refreshViewHolder.getImageView();
        TextView textView = refreshViewHolder.getTextView();
        if(isEnd){
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        }else{
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Asks the host activity to refresh its red-package config, but only when the host is
        // MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).redPackageConfig();
        }
        isLoading=false;
        // Only the current tab's counter returns to 1, and raising isFirstAddRecommend makes the
        // home success reload that tab's first page. The other tabs' counters and caches are not
        // touched.
        isFirstAddRecommend=true;
        if(recommendHolder.getListType()==0){
            goodsPage=1;
            recommendHolder.setPageSize(10);
            recommendHolder.setPageNum(goodsPage);
        }else if(recommendHolder.getListType()==1){
            newsPage=1;
            recommendHolder.setPageSize(10);
            recommendHolder.setPageNum(newsPage);
        }else if(recommendHolder.getListType()==2){
            livePage=1;
            recommendHolder.setPageSize(10);
            recommendHolder.setPageNum(livePage);
        }
        execute(requestHomeData);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {
        if(mHomeView!=null){
            if(yDistance>0)
                mHomeView.hideOrShowTitleLayout(false);
            else
                mHomeView.hideOrShowTitleLayout(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The message code that messageHandler accepts for a cached HomeData object.
     */
    private static final int DATA_MESSAGE=1001;

    /**
     * Carries the cached HomeData from the pool thread to the thread whose looper this handler
     * uses, where the header is drawn. Returning false lets the Handler's own handleMessage run as
     * well, which here has no override.
     */
    private Handler messageHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage( Message msg) {
            if(msg.what==DATA_MESSAGE){
                HomeData homeData=(HomeData) msg.obj;
                if(mHomeView!=null)
                    mHomeView.setHeaderViewData(homeData);
            }
            return false;
        }
    });

    /**
     * Reads the saved home JSON on the pool thread, parses it, and posts it for the header. An
     * empty save sends nothing, and parse errors are logged and dropped.
     */
    private Runnable homeData=new Runnable() {
        @Override
        public void run() {
            try{
                String str= AppConfig.getInstance(getActivity()).getHomeDataSave();
                if(!TextUtils.isEmpty(str)){
                    HomeData homeData=gson.fromJson(str,HomeData.class);
                    Message message=messageHandler.obtainMessage();
                    message.what=DATA_MESSAGE;
                    message.obj=homeData;
                    messageHandler.sendMessage(message);
                }
            }catch (Exception e){
                Log.i("throw error","error:"+e.toString());
                e.printStackTrace();
            }
        }
    };

    /**
     * Depends on guideQuickRequest being created first by getQuickGuideData.
     */
    private Runnable requestquickData=new Runnable() {
        @Override
        public void run() {
            guideQuickRequest.requestGuideQuick();
        }
    };

    /**
     * The shared home reload used by startup, pull-down, resume and unhide. It always requests the
     * popup ad together with the home data.
     */
    private Runnable requestHomeData=new Runnable() {
        @Override
        public void run() {
            homeDataGetter.requestHome();
            homeDataGetter.requestPopupAd();
        }
    };

    /**
     * Builds its own holder for page 1 of the "tj" channel, so the prefetch does not disturb the
     * shared recommendHolder.
     */
    private Runnable newsData=new Runnable() {
        @Override
        public void run() {
            if(homeChannelRequest!=null){
                RecommendHolder holder=new RecommendHolder();
                holder.setPageSize(10);
                holder.setPageNum(1);
                holder.setChannelCode("tj");
                homeChannelRequest.request(holder);
            }
        }
    };

    /**
     * Prefetches the first live page with a separate holder, leaving recommendHolder untouched.
     */
    private Runnable liveData=new Runnable() {
        @Override
        public void run() {
            if(homeLiveRequest!=null){
                RecommendHolder holder=new RecommendHolder();
                holder.setPageSize(10);
                holder.setPageNum(1);
                homeLiveRequest.request(holder);
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBrandItemListener(HomeData.BrandItem brandItem, int position) {
        // Logs the brand tap, then opens the goods list filtered by brand id with a custom enter
        // animation. The launch is skipped if the fragment is detached.
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .setDesc("首页")
                .setType("其他")
                .setModule_name("移动端-精选品牌")
                .setRank(position)
                .setContent_type("其他")
                .setBrand_id(brandItem.getBrandId())
                .builder());
        Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
        intent.putExtra("brand.id", brandItem.getBrandId());
        if(getActivity()!=null){
            ActivityOptionsCompat optionsCompat=
                    ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.findgoods_search_in,0);
            ContextCompat.startActivity(getActivity(),intent,optionsCompat.toBundle());
        }
    }

    @Override
    public void onItemListener(HomeData.HotActivityNewsItemDetail detailList, int position, int type,String eventName) {
        // Maps the reported block position to a location label: 0 left, 1 right, 2 bottom. Any
        // other value leaves it null.
        String location=null;
        if(type==0 ){
            location="模块左侧";
        }else  if(type==1){
            location="模块右侧";
        }else  if(type==2){
            location="模块底部";
        }
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                        .setDesc("首页")
                        .setType("商品图片")
                        .setModule_name("APP首页-秒杀区")
                        .setRank(position)
                        .setName(detailList.getTitle())
                        .setContent_type("商品")
                        .setLink_page_url(detailList.getLinkUrl())
                        .setItem_id(detailList.getPid())
                        .setLocation(location)
                        .setItem_name(detailList.getTitle())
                        .setPrice(detailList.getPrice())
                        .setEvent_name(eventName)
                .builder());
        // A link takes priority: ConstUrl.isNewH5Url chooses the common web page, and otherwise
        // the browser page opens with sharing enabled. Only without a link does a non-empty pid
        // open the goods detail. With neither, the tap only logs.
        if(!TextUtils.isEmpty(detailList.getLinkUrl())){
            if(ConstUrl.isNewH5Url(detailList.getLinkUrl())){
                Intent intent=new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url",detailList.getLinkUrl());
                startActivity(intent);
            }else{
                Intent intent=new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("url",detailList.getLinkUrl());
                intent.putExtra("share",true);
                startActivity(intent);
            }
        }else{
            if(!TextUtils.isEmpty(detailList.getPid())){
                Intent intent=new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId",String.valueOf(detailList.getPid()));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onTitleListener(HomeData.HotActivityNews data) {
        // Unlike the item tap, an empty link shows a not-configured toast and stops. The URL check
        // then picks the web container as above.
        if(TextUtils.isEmpty(data.getLinkUrl())){
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        if(ConstUrl.isNewH5Url(data.getLinkUrl())){
            Intent intent=new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url",data.getLinkUrl());
            startActivity(intent);
        }else{
            Intent intent=new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url",data.getLinkUrl());
            intent.putExtra("share",true);
            startActivity(intent);
        }
    }

    @Override
    public void onHotItemListener(HomeData.HotActivityItem item) {
        // Same routing as the title tap. An empty link toasts, and otherwise the URL decides
        // between the two web containers.
        if(TextUtils.isEmpty(item.getLinkUrl())){
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        if(ConstUrl.isNewH5Url(item.getLinkUrl())){
            Intent intent=new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url",item.getLinkUrl());
            startActivity(intent);
        }else{
            Intent intent=new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url",item.getLinkUrl());
            intent.putExtra("share",true);
            startActivity(intent);
        }
    }

    @Override
    public void onMoreHotListener(String data) {
        // Receives the "more" link itself as a string and routes it like the other hot-block taps.
        if(TextUtils.isEmpty(data)){
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        if(ConstUrl.isNewH5Url(data)){
            Intent intent=new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url",data);
            startActivity(intent);
        }else{
            Intent intent=new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url",data);
            intent.putExtra("share",true);
            startActivity(intent);
        }
    }

    @Override
    public void onBannerItemListener(HomeData.BannerItem bannerItem) {
        // HomeView has already reported the click; the banner's link is followed by LinkAppManager.
        if (bannerItem == null) {
            return;
        }
        // The builder carries the banner's URL, native flag, parameter JSON and type.
        // LinkAppManager uses these to decide the target.
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(bannerItem.getLinkUrl())
                .setNative(bannerItem.isNative())
                .setParamsJson(bannerItem.getParamsValue())
                .setType(bannerItem.getType())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    @Override
    public void onMoreBrandListener() {
        // "More" on the brand block opens the brand page of the goods section.
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        // Opens the fixed brand URL without a share flag or title.
        intent.putExtra("url", ConstUrl.URL_GOODS_BRAND_URL);
        startActivity(intent);
    }

    @Override
    public void onItemTitleListener(HomeData.HotActivityNewsItemDetailList detailList) {
        // Same pattern as the other hot-block taps: a not-configured toast on an empty link,
        // otherwise one of the two web containers.
        if(TextUtils.isEmpty(detailList.getLinkUrl())){
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        if(ConstUrl.isNewH5Url(detailList.getLinkUrl())){
            Intent intent=new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url",detailList.getLinkUrl());
            startActivity(intent);
        }else{
            Intent intent=new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url",detailList.getLinkUrl());
            intent.putExtra("share",true);
            startActivity(intent);
        }
    }

    /**
     * Static, so every instance of this fragment shares it. It is created lazily and shut down in
     * onDestroy, so a later execute call starts a fresh executor.
     */
    private static ExecutorService pool;

    public static void init(){
        // Creates the executor only when none exists, so calls after a shutdown get a new one.
        if(pool==null){
            pool = Executors.newSingleThreadExecutor();
        }
    }
    public static  void execute(Runnable runnable){
        // init runs before every submission, so execute keeps working after unInit has cleared the
        // pool.
        init();
        pool.execute(runnable);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared executor and undoes the login-observer registration made in onCreate.
        unInit();
        LoginObserverService.getInstance().unRegisterObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private static void unInit(){
        // shutdownNow interrupts the running job and discards any queued ones. The field is then
        // cleared so init can build a new executor.
        if(pool!=null&&!pool.isShutdown()){
            pool.shutdownNow();
            pool=null;
        }
    }

    private void initAdvertPopView(View view, final String url) {
        // 有网络且有url时显示广告弹窗，弹窗已存在则只刷新页面
        if (!TextUtils.isEmpty(url) && AppConfig.getInstance(getContext()).getNetStatus()) {
            // The ad is requested again on every resume, unhide and pull-down, so the existing
            // window is kept and its page reloaded instead of stacking more windows.
            if (null != advertPopupWin) {
                advertPopupWin.refreshH5(url);
            } else {
                advertPopupWin = new AdvertPopupWin(getContext(), R.layout.view_advert_popup, url);
                // The caller passes mView as the anchor, so the window's view and its anchor are
                // the same root view.
                advertPopupWin.setView(mView);
                advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                    @Override
                    public void jumpTo(String title, String value) {
                        // Logs the popup tap, then opens the given page in the browser container
                        // with the title and sharing enabled.
                        Map<String, Object> map = new HashMap<>();
                        map.put("btn_name", "首页弹窗");
                        ObtarenAgent.track(getActivity(), "btn_click", map);
                        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                        intent.putExtra("url", value);
                        intent.putExtra("title", title);
                        intent.putExtra("share", true);
                        startActivity(intent);
                    }

                    @Override
                    public void jumpToGoods(String goodsId) {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        startActivity(intent);
                    }

                    @Override
                    public void getVerificationCode(String mobile) {
                    }
                });
                advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
                advertPopupWin.setOutsideTouchable(true);
                advertPopupWin.setFocusable(true);
                // The window is anchored to the bottom of the root view and uses the top-entry
                // animation style.
                advertPopupWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    public void onModuleItemListener(HomeData.ModuleList moduleList, int position) {
            // The builder is filled before the switch and finished with a content type in every
            // branch, so each tap is logged even when no page opens.
            ResourceClickBean.Builder builder= new ResourceClickBean.Builder()
                .setDesc("首页")
                .setType("其他")
                .setModule_name("移动端-九宫格")
                .setRank(position)
                .setName(moduleList.getTitle())
                .setLink_page_url(moduleList.getLinkUrl());
        Intent intent=null;
        // Action "0" opens a shareable web page; "5" opens a titled web page without share. Both
        // toast a coming-soon message when the link is empty. Actions "8" and "9" always toast,
        // and unknown actions only log. The remaining codes open fixed activities.
        switch (moduleList.getAction()){
            case "0":
                builder.setContent_type("其他");
                if(!TextUtils.isEmpty(moduleList.getLinkUrl())){
                    intent=new Intent(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url",moduleList.getLinkUrl());
                    intent.putExtra("share",true);
                }else{
                    ToastUtils.showSmallCenter("敬请期待");
                }
                break;
                // 商品
            case "1":
                builder.setContent_type("商品");
                intent=new Intent(getActivity(), FindGoodsActivity.class);
                break;
                // 资讯
            case "2":
                builder.setContent_type("资讯");
                intent=new Intent(getActivity(), NewsInformationMainActivity.class);
                break;
            case "3":
                builder.setContent_type("其他");
                intent=new Intent(getActivity(), ToolActivity.class);
                break;
            case "4":
                builder.setContent_type("找干活");
                intent=new Intent(getActivity(), FindProjectPowerActivity.class);
                break;
            case "5":
                builder.setContent_type("其他");
                if(!TextUtils.isEmpty(moduleList.getLinkUrl())){
                    intent=new Intent(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url",moduleList.getLinkUrl());
                    intent.putExtra("title",moduleList.getTitle());
                }else{
                    ToastUtils.showSmallCenter("敬请期待");
                }
                break;
                // 活动
            case "6":
                builder.setContent_type("其他");
                intent=new Intent(getActivity(), ActivityHomeActivity.class);
                break;
                // 找人手
            case "7":
                builder.setContent_type("找人手");
                intent=new Intent(getActivity(), FindSomeOneHomeActivity.class);
                break;
            case "8":
                builder.setContent_type("其他");
                ToastUtils.showSmallCenter("敬请期待");
                break;
            case "9":
                builder.setContent_type("其他");
                ToastUtils.showSmallCenter("敬请期待");
                break;
            case "10": // 直播
                builder.setContent_type("直播");
                intent=new Intent(getActivity(), LiveSaleGoodsActivity.class);
                break;
            case "11": //尾品汇
                builder.setContent_type("其他");
                intent=new Intent(getActivity(), TailGoodsMainActivity.class);
                break;
            default:
                builder.setContent_type("其他");
                break;
        }
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(builder.builder());
        if(intent!=null){
            startActivity(intent);
        }
    }

    private AdvertPopupWin advertPopupWin;

    @Override
    public void onEntryMessageListener() {  // 消息入口
        // The tap is tracked before any checks, so it counts even when access is denied. It then
        // requires the sub-account permission and a login, and finally opens the message URL built
        // from the access token.
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "首页消息");
        ObtarenAgent.track(getActivity(), "btn_click", map);

        if(!NewSubAccountConfig.isAccess("我的消息")){
            return;
        }
        if(!AppConfig.getInstance(getActivity()).isLogin()){
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent=new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url",ConstUrl.getMessageUrl(AppConfig.getInstance(getActivity()).getAccesstoken()));
        startActivity(intent);
    }

    @Override
    public void onFeaturesListener(HomeData.FourPlateList fourPlateList,int position) {
        //点击事件曝光
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                                                                          .setDesc("首页")
                                                                          .setType("其他")
                                                                          .setModule_name("移动端-核心业务（四小功能）")
                                                                          .setRank(position)
                                                                          .setName(fourPlateList.getTitle())
                                                                          .setContent_type("其他")
                                                                          .setLink_page_url(fourPlateList.getLinkUrl())
                                                                          .builder());
        // Native entries are handed to LinkAppManager and skip the type switch. A non-native entry
        // is routed by its type string.
        if(fourPlateList.getNative()){
            BannerParamsBean bean=new BannerParamsBean.Builder()
                    .setBannerUrl(fourPlateList.getLinkUrl())
                    .setNative(fourPlateList.getNative())
                    .setParamsJson(fourPlateList.getParamsValue())
                    .builder();
            LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
            return;
        }
        Intent intent=null;
        // Types "1" and "7" require a link and toast otherwise; "2" and "6" open without checking.
        // Type "3" opens chat and returns. Type "4" needs login before the member page; "5" opens
        // it without login. Type "8" falls into default, which only breaks. Launches go through
        // mContext.
        switch (fourPlateList.getType()){
            case "1":
                if(!TextUtils.isEmpty(fourPlateList.getLinkUrl())){
                    intent=new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("share",true);
                    intent.putExtra("url",fourPlateList.getLinkUrl());
                }else{
                    ToastUtils.showSmallCenter("敬请期待");
                }
                break;
            case "2":
                intent=new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("share",true);
                intent.putExtra("url",fourPlateList.getLinkUrl());
                break;
            case "3":
                TianRunChatUtil.entryChat(getActivity(),4,"");
                return;
            case "4":
                if(!AppConfig.getInstance(getActivity()).isLogin()){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                intent=new Intent(mContext,MemberIdentificationWebActivity.class);
                intent.putExtra("url",fourPlateList.getLinkUrl());
                intent.putExtra("share",true);
                break;
            case "5":
                intent=new Intent(mContext,MemberIdentificationWebActivity.class);
                intent.putExtra("url",fourPlateList.getLinkUrl());
                intent.putExtra("share",true);
                break;
            case "6":
                intent=new Intent(mContext,BrowserWebViewActivity.class);
                intent.putExtra("url",fourPlateList.getLinkUrl());
                intent.putExtra("share",true);
                break;
            case "7":
                if(!TextUtils.isEmpty(fourPlateList.getLinkUrl())){
                    intent=new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("share",true);
                    intent.putExtra("url",fourPlateList.getLinkUrl());
                }else{
                    ToastUtils.showSmallCenter("敬请期待");
                }
                break;
            case "8":
                intent=new Intent(mContext,KnowledgeMainActivity.class);
            default:
                break;
        }
        if(intent!=null)
            mContext.startActivity(intent);
    }

    @Override
    public void onShopMoreItemListener(HomeData.GoodShops data) {
        // The flag comes from the last home response's hideShop value saved in initData. A value
        // of 1 disables the shop-street entry.
        if(AppConfig.getInstance(getActivity()).getHideShopSTreet()==1){
            return;
        }
        startActivity(new Intent(getActivity(), ShopStreetActivity.class));
    }

    @Override
    public void onItemShopListener(HomeData.GoodShopsItems data,int position) {
        // A null item is ignored. Otherwise the click is logged before the link check, so an item
        // without a link is counted but opens nothing. Pages open with the title hidden.
        if(data==null)
            return;
        // 点击事件曝光
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                                                                            .setDesc("首页")
                                                                            .setType("其他")
                                                                            .setModule_name("移动端-精选店铺")
                                                                            .setRank(position)
                                                                            .setName(data.getName())
                                                                            .setContent_type("其他")
                                                                            .setLink_page_url(data.getLinkUrl())
                                                                            .setShop_id(String.valueOf(data.getShopId()))
                                                                            .setShop_name(data.getName())
                                                                            .builder());
        if(TextUtils.isEmpty(data.getLinkUrl())){
            return;
        }
        Intent intent=new Intent(getActivity(),BrowserWebViewActivity.class);
        intent.putExtra("url",data.getLinkUrl());
        intent.putExtra("hide.title",true);
        intent.putExtra("share",true);
        startActivity(intent);
    }

    @Override
    public void onTabSelectListener(int position) {
        // Scrolls the feed to the top, re-enables paging and points recommendHolder at the chosen
        // tab. A cached tab is shown from memory and its counter reset to 1. The holder keeps the
        // old page number, but the next load-more overwrites it with ++counter, which is page 2.
        if(mHomeView!=null)
            mHomeView.scrollTop();
        canLoadMore=true;
        if(position==0){
            recommendHolder.setPageSize(10);
            recommendHolder.setPageNum(goodsPage);
            recommendHolder.setListType(0);
            // With no cache, the request goes through the getter. Its response then replaces the
            // list and fills the cache.
            if(recommendGoods.isEmpty()){
                homeDataGetter.requestRecommend(recommendHolder);
            }else{
                if(mHomeView!=null){
                    goodsPage = 1;
                    mHomeView.updateGoodsList(recommendGoods,0);
                }
            }
        }else if(1 == position){
            recommendHolder.setPageSize(10);
            recommendHolder.setPageNum(newsPage);
            recommendHolder.setListType(1);
            // Sets the channel code on the shared holder. It stays there after switching back to
            // other tabs.
            recommendHolder.setChannelCode("tj");
            if(recommendNews.isEmpty()){
                homeDataGetter.requestChannel(recommendHolder);
            }else{
                if(mHomeView!=null){
                    newsPage = 1;
                    mHomeView.updateGoodsList(recommendNews,1);
                }
            }
        }else if(2 == position){
            recommendHolder.setPageSize(10);
            recommendHolder.setPageNum(livePage);
            recommendHolder.setListType(2);
            if(recommendLive.isEmpty()){
                homeDataGetter.requestLiveList(recommendHolder);
            }else{
                if(mHomeView!=null){
                    livePage = 1;
                    mHomeView.updateGoodsList(recommendLive,2);
                }
            }
        }
    }

    @Override
    public void onNewTitleListener(HomeData.NewTitleItem title, int position) {
        // Logs the news tap. The font size comes from the saved text-size JSON's "h5Grade" entry,
        // with "2" used when nothing is saved or the JSON parses to null. The size is appended to
        // the detail URL after the news id.
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                                                                            .setDesc("首页")
                                                                            .setType("其他")
                                                                            .setModule_name("移动端-热点资讯")
                                                                            .setRank(position)
                                                                            .setName(title.getTitle())
                                                                            .setContent_type("资讯")
                                                                            .setNews_id(title.getNewsId())
                                                                            .setNews_name(title.getTitle())
                                                                            .builder());
        if(getActivity()!=null){
            String textSize = AppConfig.getInstance(getActivity()).getTextSizeConfig();
            String fontSize;
            if (null != textSize){
                HashMap<String,String> map = new Gson().fromJson(textSize, new TypeToken<HashMap<String, String>>() {}.getType());
                if (null != map){
                    fontSize = map.get("h5Grade");
                }else {
                    fontSize = "2";
                }
            }else {
                fontSize = "2";
            }
            Intent intent=new Intent();
            intent.setClass(getActivity(), NewsDetailsImgText.class);
            intent.putExtra("url",ConstUrl.NEWS_DETAIL_IMAGE_TEXT+title.getNewsId()+"&fontSize="+fontSize);
            intent.putExtra("key_id", title.getNewsId());

            // The detail screen receives an origin holding only the icon and web values. The other
            // fields are set to empty strings.
            NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean originBean = new NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean();
            originBean.setFollow("");
            originBean.setOriginCode("");
            originBean.setOriginIcon(title.getOriginIcon());
            originBean.setOriginId("");
            originBean.setOriginUrl("");
            originBean.setOriginWeb(title.getOriginWeb());
            intent.putExtra("key_data",originBean);
            startActivity(intent);
        }

    }

    @Override
    public void onScanLoginListener() {
        // Logs the scan tap before asking for the camera permission.
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "首页扫码");
        ObtarenAgent.track(getActivity(), "btn_click", map);
        requestPermission();
    }

    private void requestPermission() {
        // The QR scanner opens only after the camera permission is granted. Denial does nothing.
        PermissionUtils.getInstance().requestPermission(mContext, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                mContext.startActivity(new Intent(mContext,QrCodingActivity.class));
            }
            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void onChange(Object data, int action, int code) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers as a login observer here; onDestroy removes the registration.
        super.onCreate(savedInstanceState);
        LoginObserverService.getInstance().registerObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, because onHiddenChanged performs the same reload when the fragment
        // is shown. Otherwise it refetches home data and the ad, and updates the message entry.
        if(!isHidden()){
            execute(requestHomeData);
            if(mHomeView!=null){
                mHomeView.updateMessage();
            }
        }
    }

    /**
     * A public hook for the host, forwarded to the view layer only after the view exists.
     */
    public void setScrollListViewTop(){
        if(mHomeView!=null){
            mHomeView.setScrollListViewTop();
        }
    }

    /**
     * Created by getQuickGuideData and used by the requestquickData runnable on the pool thread.
     */
    private GuideQuickRequest guideQuickRequest;

    public void getQuickGuideData() {
        // Only builds the request and its listener. Sending is left to the queued requestquickData
        // runnable. A successful response is saved as JSON in the app config, and failures are
        // ignored.
        guideQuickRequest = new GuideQuickRequest(getContext());
        guideQuickRequest.setListener(new BaseHttpRequest.IRequestListener<GuideQuickBean>() {

            @Override
            public void onSuccess(GuideQuickBean data) {
                if(data!=null){
                    String s=gson.toJson(data);
                    AppConfig.getInstance(getActivity()).setGuideSave(s);
                }
            }

            @Override
            public void onFailed(String msg, int statusCode) {

            }
        });
    }
}
