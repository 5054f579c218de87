/*
 * Runs the project-finding home screen: it loads head banners, franchise data, an optional daily
 * popup, a feedback reminder and a paged project list, then mixes ad slots into that list. List
 * requests all go through one shared ProjectHolder. The isLoading flag tells the list callback
 * whether to append a page or to rebuild the list. A rebuild starts a chain of four ad requests
 * (types 1 to 4), and its last step, checkAd, inserts the ads and pushes the merged list to
 * FindProjectHomeView. The location lookup supplies the city used in the query, and the filter,
 * refresh and load-more callbacks all reset or advance the page before asking again.
 */
package com.zalbelia.homedoapp.business.findproject.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectDetailActivity;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectPowerActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ProjectSearchActivity;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectHomeListMultyBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectFeedBackRemindBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectHolder;
import com.zalbelia.homedoapp.business.findproject.bean.UserHomePopupResult;
import com.zalbelia.homedoapp.business.findproject.dialog.CompleAlertDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.FindProjectHomeShareRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.FindworkBannerRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.FindworkFranchiseRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.FindworkHomeAdRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.FindworkIndexListRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectFeedBackRemindRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.UserHomePopupRequest;
import com.zalbelia.homedoapp.business.findproject.view.FindProjectHomeView;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerAdBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeFranchiseBean;
import com.zalbelia.homedoapp.business.industryknowledge.bean.GetShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ShareResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindProjectHomeFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, IObserver, FindProjectHomeView.IHomePageViewListener {
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * the delayed list rebuild and refresh end run there.
     */
    private static Handler handler = new Handler();

    /**
     * Set in initRefreshLayout; endRefresh calls it from network callbacks, so initView must have
     * run before any list response arrives.
     */
    private BGARefreshLayout refreshLayout;
    private FindProjectHomeView findProjectHomeView;
    /**
     * Built on the first popup result and then reused, so later popup results only show it again
     * and never change its text.
     */
    private CompleAlertDialog compleAlertDialog = null;

    private ProjectFeedBackRemindRequest projectFeedBackRemindRequest;
    private CompleAlertDialog feedBackRemindDialog;
    /**
     * Cached share content. While it is null, the share actions fetch it, and the fetch callback
     * both fills it and shows the popup.
     */
    private ShareResult shareResult;
    private ShareViewForInvition shareDefault;
    private FindProjectHomeShareRequest homeShareRequest;
    private UserHomePopupRequest userHomePopupRequest;

    /**
     * The one query object sent with every list request. City, city ids, order, budget and service
     * filters set by different callbacks stay in it until they are overwritten, so each request
     * carries all current filters.
     */
    private ProjectHolder projectHolder;
    private FindworkIndexListRequest findworkIndexListRequest;
    /**
     * The last page asked for by load-more. It moves back by one when a load-more fails or returns
     * no data.
     */
    private int page = 1;
    /**
     * Set from the server's page, size and count. The refresh layout reads it through
     * onBGARefreshLayoutBeginLoadingMore.
     */
    private boolean canLoadMore = true;
    /**
     * True only between a load-more request and its response. The list callback reads it to choose
     * between appending and rebuilding, and endRefresh reads it to choose which indicator to stop.
     */
    private boolean isLoading = false;
    /**
     * Empty until a location result or error fills it. While it is empty, initData waits for the
     * location before the first list request.
     */
    private String city = "";

    /**
     * Rows handed to the view: type 1 rows wrap projects, and type 0 rows wrap ads that checkAd
     * inserts.
     */
    private List<FindProjectHomeListMultyBean> multyList = new ArrayList<>();
    /**
     * Ad slots keyed 0 to 3, which match ad types 1 to 4. A null value means that slot got no
     * banner.
     */
    private Map<Integer, HomeBannerAdBean.DataBean.BannerListBean> itemTemp = new HashMap<>();
    /**
     * Counts ad chains; answers to a chain that a later list rebuild replaced are ignored.
     */
    private int adRound = 0;

    public static FindProjectHomeFragment newInstance() {
        return new FindProjectHomeFragment();
    }

    /**
     * Asks for one ad slot, and each answer (success or failure) asks for the next type. This runs
     * the four requests one after another and ends in checkAd, so only type 1 should be called
     * from outside the chain.
     */
    private void requestAd(final int adType) {
        showLoadingBar();
        if (adType == 1) {
            // Type 1 opens a new round and pre-fills all four keys with null, so the map always
            // holds four entries and a missing ad simply stays null.
            adRound++;
            itemTemp.clear();
            itemTemp.put(0, null);
            itemTemp.put(1, null);
            itemTemp.put(2, null);
            itemTemp.put(3, null);
        }
        // Captured per request so its callback can tell whether a newer type-1 call has started
        // another round since.
        final int round = adRound;
        FindworkHomeAdRequest adRequest = new FindworkHomeAdRequest(getActivity());
        adRequest.setListener(new BaseHttpRequest.IRequestListener<HomeBannerAdBean>() {
            @Override
            public void onSuccess(HomeBannerAdBean result) {
                // A stale answer stops its own chain here, so only the newest round reaches
                // checkAd.
                if (round != adRound) {
                    hideLoadingBar();
                    return;
                }
                if (result != null && result.getData() != null) {
                    List<HomeBannerAdBean.DataBean.BannerListBean> bannerList = result.getData().getBannerList();
                    if (bannerList != null && bannerList.size() > 0) {
                        // Only the first banner of each answer fills a slot; any others are
                        // dropped.
                        HomeBannerAdBean.DataBean.BannerListBean bannerListBean = bannerList.get(0);
                        if (bannerListBean != null) {
                            switch (adType) {
                                case 1:
                                    itemTemp.put(0, bannerListBean);
                                    break;
                                case 2:
                                    itemTemp.put(1, bannerListBean);
                                    break;
                                case 3:
                                    itemTemp.put(2, bannerListBean);
                                    break;
                                case 4:
                                    itemTemp.put(3, bannerListBean);
                                    break;
                            }
                        }
                    }
                }
                // The chain goes on whether or not a banner was stored, so a slot with no ad never
                // blocks the rest.
                switch (adType){
                    case 1:
                        requestAd(2);
                        break;
                    case 2:
                        requestAd(3);
                        break;
                    case 3:
                        requestAd(4);
                        break;
                    case 4:
                        checkAd();
                        break;
                }

                // Each request shows the loading bar once and hides it once, after the next
                // request in the chain has been sent.
                hideLoadingBar();
            }

            @Override
            public void onFailed(String message, int code) {
                hideLoadingBar();
                if (round != adRound) {
                    return;
                }
                // On failure the slot stays null and the chain moves on in the same way as on
                // success, but only for the current round.
                switch (adType){
                    case 1:
                        requestAd(2);
                        break;
                    case 2:
                        requestAd(3);
                        break;
                    case 3:
                        requestAd(4);
                        break;
                    case 4:
                        checkAd();
                        break;
                }
            }
        });

        // Each type asks for its own fixed slot key. Types 1 to 3 fill list slots, and type 4
        // fills the header slot.
        switch (adType) {
            case 1:
                adRequest.requestHomeBanner("HEAD_LIST_BANNER1");
                break;
            case 2:
                adRequest.requestHomeBanner("HEAD_LIST_BANNER2");
                break;
            case 3:
                adRequest.requestHomeBanner("HEAD_LIST_BANNER3");
                break;
            case 4:
                adRequest.requestHomeBanner("HEAD_LIST_BANNER_TOP_2");
                break;
        }
    }

    /**
     * Inserts list ads into the rebuilt list and always finishes by giving the whole list to the
     * view. With all three list ads present and a list of ten projects P0 to P9, the first ad goes
     * to index 2 and the second to index 4. The third goes to 2 + 2 + 2 = 6, giving P0, P1, A, P2,
     * A, P3, A, P4 and so on.
     */
    private void checkAd() {
        // With five or fewer rows, no ad is inserted and the header ad is not applied either. The
        // list is still shown.
        if (itemTemp != null && itemTemp.size() > 0 && multyList.size() > 4) {
            int plusIndex = 0;

            if (itemTemp.get(0) != null) {
                FindProjectHomeListMultyBean itemBean = new FindProjectHomeListMultyBean();
                itemBean.setType(0);
                itemBean.setAdList(itemTemp.get(0));

                multyList.add(2, itemBean);

                plusIndex++;
            }

            if (itemTemp.get(1) != null) {
                FindProjectHomeListMultyBean itemBean = new FindProjectHomeListMultyBean();
                itemBean.setType(0);
                itemBean.setAdList(itemTemp.get(1));

                // plusIndex counts ads already placed, so a missing first ad moves the second up
                // to index 3 and keeps one project between the ads.
                multyList.add(2 + plusIndex + 1, itemBean);
                plusIndex++;
            }

            if (itemTemp.get(2) != null) {
                FindProjectHomeListMultyBean itemBean = new FindProjectHomeListMultyBean();
                itemBean.setType(0);
                itemBean.setAdList(itemTemp.get(2));

                // Last list slot, so plusIndex is not raised again.
                multyList.add(2 + plusIndex + 2, itemBean);
            }

            if (itemTemp.get(3) != null) {
                HomeBannerAdBean.DataBean.BannerListBean item = itemTemp.get(3);
                // The fourth slot goes to the header area instead of the list.
                findProjectHomeView.updateHeaderListData(item);
            }
        }

        // Runs even when no ad was inserted, so every rebuild ends with the list on screen.
        findProjectHomeView.updateGoodsList(multyList);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.find_project_fragment;
    }

    @Override
    protected void initData() {
        // Head banners and franchise data load on their own. Their failure callbacks only hide the
        // loading bar, and an empty success leaves the view unchanged.
        FindworkBannerRequest bannerRequest = new FindworkBannerRequest(getActivity());
        bannerRequest.setListener(new BaseHttpRequest.IRequestListener<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean result) {
                if (result != null && result.getData() != null) {
                    findProjectHomeView.updateHeaderData(result);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                hideLoadingBar();
            }
        });

        FindworkFranchiseRequest franchiseRequest = new FindworkFranchiseRequest(getActivity());
        franchiseRequest.setListener(new BaseHttpRequest.IRequestListener<HomeFranchiseBean>() {
            @Override
            public void onSuccess(HomeFranchiseBean result) {
                if (result != null && result.getData() != null) {
                    findProjectHomeView.updateFranchiseData(result);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                hideLoadingBar();
            }
        });

        // Kept as a field so the share actions can fire it later. Its success both caches the
        // content and opens the share popup right away.
        homeShareRequest = new FindProjectHomeShareRequest(getActivity());
        homeShareRequest.setListener(new BaseHttpRequest.IRequestListener<GetShareResult>() {
            @Override
            public void onSuccess(GetShareResult result) {
                if (result != null && result.getData() != null) {
                    shareResult = new ShareResult();
                    shareResult.setTitle(result.getData().getShareTitle());
                    shareResult.setContent(result.getData().getShareText());
                    shareResult.setImageUrl(result.getData().getSharePhoto());
                    shareResult.setUrl(result.getData().getShareUrl());

                    // The popup view is made once and reused for every later share.
                    if (shareDefault == null) {
                        shareDefault = new ShareViewForInvition(getActivity());
                    }

                    shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareResult));
                } else {
                    ToastUtils.showNormalCenter("获取分享内容失败");
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("获取分享内容失败");
            }
        });

        // Kept as a field so onFreshResume can repeat it. The dialog appears only when both title
        // and content are non-empty.
        userHomePopupRequest = new UserHomePopupRequest(getActivity());
        userHomePopupRequest.setListener(new BaseHttpRequest.IRequestListener<UserHomePopupResult>() {
            @Override
            public void onSuccess(UserHomePopupResult result) {
                if (result != null && result.getData() != null) {
                    if (!TextUtils.isEmpty(result.getData().getEverydayLoginTitle()) && !TextUtils.isEmpty(result.getData().getEverydayLoginContent())) {
                        showCompleAlertDialog(result.getData());
                    }
                }
            }

            @Override
            public void onFailed(String message, int code) {

            }
        });

        // The popup is asked for only for logged-in users.
        if (AppConfig.getInstance(getActivity()).isLogin()) {
            if (userHomePopupRequest != null) {
                userHomePopupRequest.request();
            }
        }
        bannerRequest.requestHomeBanner();
        franchiseRequest.requestHomeFranchise();

        // The request and listener are made once, but the reminder is asked for on every initData
        // call.
        if (projectFeedBackRemindRequest == null) {
            projectFeedBackRemindRequest = new ProjectFeedBackRemindRequest(mContext);
            projectFeedBackRemindRequest.setListener(new BaseHttpRequest.IRequestListener<ProjectFeedBackRemindBean>() {
                @Override
                public void onSuccess(ProjectFeedBackRemindBean result) {
                    ProjectFeedBackRemindBean.DataDTO data = result.getData();
                    if (data != null) {
                        String unFeedbackCount = data.getUnFeedbackCount();
                        if (!TextUtils.isEmpty(unFeedbackCount) && data.getPpProjectFeedbackLatest() != null) {
                            // The dialog is shown for any non-empty count that comes with a
                            // latest-feedback object.
                            showFeedBackRemindDialog(unFeedbackCount, data.getPpProjectFeedbackLatest().getDemandId());
                        }
                    }
                }

                @Override
                public void onFailed(String message, int code) {

                }
            });
        }
        projectFeedBackRemindRequest.request();

        // This first lookup only records the city and sends no list request.
        getGDLocationService(false);
        // Each initData starts a fresh query at page 1 with ten items per page, so filters from
        // before are dropped.
        projectHolder = new ProjectHolder();
        projectHolder.setSize(10);
        projectHolder.setPage(1);
        findProjectHomeView.refreshChooseList();
        findworkIndexListRequest = new FindworkIndexListRequest(getActivity());
        // One listener serves every list request: first load, refresh, filters and load-more.
        // isLoading routes each answer.
        findworkIndexListRequest.setListener(new BaseHttpRequest.IRequestListener<FindProjectBean>() {
            @Override
            public void onSuccess(final FindProjectBean result) {
                if (result != null && result.getData() != null) {
                    final List<FindProjectBean.ItemList> items = result.getData().getItems();
                    // More pages remain while page times size is below the total. Page 2, size 10
                    // and count 25 give 20 < 25, so loading goes on; page 3 gives 30 and stops it.
                    int i = result.getData().getPage() * result.getData().getSize();
                    int j = result.getData().getCount();
                    canLoadMore = (i < j);
                    // Load-more path: new projects are appended after the existing rows, including
                    // any inserted ads, and no ad chain runs.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        for (FindProjectBean.ItemList item : items) {
                            FindProjectHomeListMultyBean itemBean = new FindProjectHomeListMultyBean();
                            itemBean.setType(1);
                            itemBean.setNormalList(item);
                            multyList.add(itemBean);
                        }
                        // The view gets the whole list, not just the new page.
                        findProjectHomeView.addGoodsList(multyList);
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        // Rebuild path: isLoading is false here, so the delay is always 500 ms.
                        // The list is cleared and refilled inside the Runnable, and then the ad
                        // chain adds ads and shows it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                multyList.clear();
                                for (FindProjectBean.ItemList item : items) {
                                    FindProjectHomeListMultyBean itemBean = new FindProjectHomeListMultyBean();
                                    itemBean.setType(1);
                                    itemBean.setNormalList(item);
                                    multyList.add(itemBean);
                                }
                                // Starting a new ad round also makes any unfinished chain from an
                                // earlier rebuild drop out.
                                requestAd(1);
                            }
                        }, isLoading ? 0 : 500);
                        // Runs at once, before the delayed rebuild. The ad chain shows and hides
                        // the bar again itself.
                        hideLoadingBar();
                    }
                } else {
                    // When a first page has no data, paging stops and the view gets null. When a
                    // load-more has no data, the page steps back so the same page is asked for again.
                    if (!isLoading){
                        canLoadMore = false;
                        findProjectHomeView.addGoodsList(null);
                    } else {
                        page -= 1;
                    }
                    endRefresh();
                    isLoading = false;
                    hideLoadingBar();
                    ToastUtils.showNormalCenter("首页列表加载失败");
                }
            }

            // A failed load-more rolls the page back so the next attempt asks for the same page. A
            // failed first page or refresh keeps the page.
            @Override
            public void onFailed(String message, int code) {
                showEmptyLayout(message);
                // Must run while isLoading still holds its request value, because endRefresh reads
                // it to stop the right indicator.
                endRefresh();
                if (isLoading) {
                    isLoading = false;
                    page--;
                }
                hideLoadingBar();
            }
        });

        // When no city is known yet (the field starts empty), the list request waits for a
        // location result. Otherwise it goes out at once, ordered by creation time.
        if (TextUtils.isEmpty(city)) {
            getGDLocationService(true);
        } else {
            if (findworkIndexListRequest != null) {
                page = 1;
                isLoading = false;
                projectHolder.setPage(1);
                projectHolder.setCity(city);
                projectHolder.setOrderByType("createdTime");
                findworkIndexListRequest.request(projectHolder);
            }
        }
    }

    /**
     * Fills city from the location service. Only when isRefresh is true does it also restart the
     * list at page 1 with that city, and an error falls back to a fixed default city.
     */
    private void getGDLocationService(final boolean isRefresh) {
        GDLocationService.getGDLocationService(getActivity()).getLocation(new GDLocationService.MyLocationListener() {
            @Override
            public void error(String message) {
                city = "上海";
                if (isRefresh && findworkIndexListRequest != null) {
                    page = 1;
                    isLoading = false;
                    projectHolder.setPage(1);
                    projectHolder.setCity(city);
                    findworkIndexListRequest.request(projectHolder);
                }
            }

            @Override
            public void result(AMapLocation location) {
                // This local name hides the field, so the field is written through the outer
                // instance.
                String city = location.getCity();
                if (!TextUtils.isEmpty(city)) {
                    // A trailing city suffix character is cut off, so "杭州市" becomes "杭州". A name
                    // without it is kept as is.
                    if (city.endsWith("市")) {
                        FindProjectHomeFragment.this.city = city.substring(0, city.length() - 1);
                    } else {
                        FindProjectHomeFragment.this.city = city;
                    }
                } else {
                    FindProjectHomeFragment.this.city = "上海";
                }

                if (isRefresh && findworkIndexListRequest != null) {
                    page = 1;
                    isLoading = false;
                    projectHolder.setPage(1);
                    projectHolder.setCity(FindProjectHomeFragment.this.city);
                    findworkIndexListRequest.request(projectHolder);
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }

        // Paired with the unregister in onDestroy so the observer service does not keep a
        // reference to a destroyed fragment.
        LoginObserverService.getInstance().registerObserver(this);
        findProjectHomeView = new FindProjectHomeView(getActivity(), view);
        findProjectHomeView.setListener(this);
        initRefreshLayout(view);
    }

    private void initRefreshLayout(View rootView) {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
    }

    /**
     * Pull-to-refresh restarts at page 1 with all current filters. Its answer goes through the
     * rebuild path.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        isLoading = false;
        projectHolder.setPage(1);
        findworkIndexListRequest.request(projectHolder);
        // isLoading was just set false, so the indicator always stops after 1000 ms, whether or
        // not the list has answered.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!canLoadMore) {
            return false;
        } else {
            isLoading = true;
            page += 1;
            projectHolder.setPage(page);
            findworkIndexListRequest.request(projectHolder);
            return canLoadMore;
        }
    }

    @Override
    public void onRefreshLayoutMove(int i) {
    }

    /**
     * Stops load-more while a page is being appended, and the pull-to-refresh indicator otherwise.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onEntryPostDetailListener(FindProjectHomeListMultyBean bean) {
        // Only project rows (type 1) open a detail screen; ad rows ignore the click. Self-run
        // projects also pass detail type "3".
        if (bean.getType() == 1) {
            FindProjectBean.ItemList normalList = bean.getNormalList();
            Intent intent = new Intent(getActivity(), FindProjectDetailActivity.class);
            intent.putExtra("id", String.valueOf(normalList.getDemandId()));
            if (TextUtils.equals(normalList.getBusinessType(), "self")) {
                intent.putExtra("detail_type", "3");
            }
            startActivity(intent);
        }
    }

    @Override
    public void onSearchListener() {
        startActivity(new Intent(getActivity(), ProjectSearchActivity.class));
    }

    @Override
    public void onShareListener() {
        // Logged-out users go to login. Logged-in users either fetch the share content once (and
        // the fetch callback shows it) or reuse the cached copy.
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (shareResult == null) {
                if (homeShareRequest != null) {
                    homeShareRequest.requestShare();
                }
            } else {
                if (shareDefault == null) {
                    shareDefault = new ShareViewForInvition(getActivity());
                }
                shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareResult));
            }
        }
    }

    /**
     * Copies the four share fields into the popup's parameter object.
     */
    private ShareParams getShareParams(ShareResult infoResult) {
        ShareParams sharePramas = new ShareParams();
        sharePramas.setTitle(infoResult.getTitle());
        sharePramas.setContent(infoResult.getContent());
        sharePramas.setImgUrl(infoResult.getImageUrl());
        sharePramas.setUrl(infoResult.getUrl());

        return sharePramas;
    }

    @Override
    public void onAddressChooseListener(GetDeliveryAddressData.DataBean provinceBean, List<GetDeliveryAddressData.DataBean> cityBeans) {
        // Any filter change restarts at page 1 with isLoading false, so its answer rebuilds the
        // list and reruns the ads.
        page = 1;
        isLoading = false;
        projectHolder.setPage(1);
        if (provinceBean == null) {
            projectHolder.setCityIds("");
            findProjectHomeView.setWorkerChooseText("");
        } else {
            if (cityBeans != null) {
                StringBuilder param = new StringBuilder();
                StringBuilder params = new StringBuilder();
                for (GetDeliveryAddressData.DataBean cityBean : cityBeans) {
                    // A comma goes before every id after the first: ids 101 and 102 give
                    // "101,102", and their names are joined the same way for the label.
                    if (!TextUtils.isEmpty(param)) {
                        param.append(",");
                        params.append(",");
                    }
                    param.append(cityBean.getId());
                    params.append(cityBean.getName());
                }
                projectHolder.setCityIds(param.toString());
                findProjectHomeView.setWorkerChooseText(params.toString());
            } else {
                projectHolder.setCityIds("");
                findProjectHomeView.setWorkerChooseText("");
            }
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public void onSortChooseListener(List<ChooseItemBean> chooseItemBeans) {
        // Only the first chosen item counts. Id "1" orders by creation time and "2" by work start
        // date; any other id keeps the earlier order and only changes the label.
        page = 1;
        isLoading = false;
        projectHolder.setPage(1);
        if (chooseItemBeans.isEmpty()) {
            projectHolder.setOrderByType("");
            findProjectHomeView.setChooseLayoutText("");
        } else {
            ChooseItemBean chooseItemBean = chooseItemBeans.get(0);
            String id = chooseItemBean.getId();
            findProjectHomeView.setChooseLayoutText(chooseItemBeans.get(0).getName());
            // An empty choice clears the order to an empty string instead of keeping the previous
            // one.
            if (TextUtils.equals("1", id)) {
                projectHolder.setOrderByType("createdTime");
            } else if (TextUtils.equals("2", id)) {
                projectHolder.setOrderByType("workStartDate");
            }
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public void onMoneyChooseListener(List<ChooseItemBean> chooseItemBeans) {
        // An empty choice resets both budget limits to 0. Ids "1" to "5" copy the item's min and
        // max price, and other ids keep the earlier limits while the label still changes.
        page = 1;
        isLoading = false;
        projectHolder.setPage(1);
        if (chooseItemBeans.isEmpty()) {
            projectHolder.setMinBudget(0);
            projectHolder.setMaxBudget(0);
            findProjectHomeView.setMoneyChooseText("");
        } else {
            ChooseItemBean chooseItemBean = chooseItemBeans.get(0);
            if (TextUtils.equals("1", chooseItemBean.getId())) {
                projectHolder.setMinBudget(chooseItemBean.getMinPrice());
                projectHolder.setMaxBudget(chooseItemBean.getMaxPrice());
            } else if (TextUtils.equals("2", chooseItemBean.getId())) {
                projectHolder.setMinBudget(chooseItemBean.getMinPrice());
                projectHolder.setMaxBudget(chooseItemBean.getMaxPrice());
            } else if (TextUtils.equals("3", chooseItemBean.getId())) {
                projectHolder.setMinBudget(chooseItemBean.getMinPrice());
                projectHolder.setMaxBudget(chooseItemBean.getMaxPrice());
            } else if (TextUtils.equals("4", chooseItemBean.getId())) {
                projectHolder.setMinBudget(chooseItemBean.getMinPrice());
                projectHolder.setMaxBudget(chooseItemBean.getMaxPrice());
            } else if (TextUtils.equals("5", chooseItemBean.getId())) {
                projectHolder.setMinBudget(chooseItemBean.getMinPrice());
                projectHolder.setMaxBudget(chooseItemBean.getMaxPrice());
            }
            findProjectHomeView.setMoneyChooseText(chooseItemBean.getName());
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public void onJobChooseListener(List<ChooseItemBean> chooseItemBeans) {
        // All chosen service items are sent together as comma-joined ids, with the names joined in
        // the same order for the label.
        page = 1;
        isLoading = false;
        projectHolder.setPage(1);
        if (chooseItemBeans.isEmpty()) {
            projectHolder.setServiceSystemIds("");
            findProjectHomeView.setJobChooseText("");
        } else {
            StringBuilder param = new StringBuilder();
            StringBuilder params = new StringBuilder();
            for (ChooseItemBean chooseItemBean : chooseItemBeans) {
                if (!TextUtils.isEmpty(param)) {
                    param.append(",");
                    params.append(",");
                }
                param.append(chooseItemBean.getId());
                params.append(chooseItemBean.getName());
            }
            projectHolder.setServiceSystemIds(param.toString());
            findProjectHomeView.setJobChooseText(params.toString());
        }
        findworkIndexListRequest.request(projectHolder);
    }

    /**
     * Callbacks from the observer service registered in initView arrive here and change nothing.
     */
    @Override
    public void onChange(Object o, int actionCode, int requestCode) {
    }

    /**
     * Builds the tab titles: one tab for everyone, plus two more only when the user is logged in.
     */
    private void notifyTitleView() {
        List<String> titles = new ArrayList<>();
        titles.add("全部项目");
        if (AppConfig.getInstance(getActivity()).isLogin()) {
            titles.add("我发布的项目");
            titles.add("我承接的项目");
        }
        if (findProjectHomeView != null) {
            findProjectHomeView.initViewPagerFragment(titles, getChildFragmentManager());
        }
    }

    /**
     * Any click routed here finishes the host activity.
     */
    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows the daily popup. Confirm runs the same share flow as the share button and closes the
     * dialog only for logged-in users; cancel opens the power screen on tab "2" and finishes the
     * host activity.
     */
    private void showCompleAlertDialog(final UserHomePopupResult.DataBean dataBean) {
        if (getActivity() == null) {
            return;
        }

        // Title and content come from the first result that builds the dialog. The isShowing check
        // below keeps repeated results from stacking it.
        if (compleAlertDialog == null) {
            compleAlertDialog = new CompleAlertDialog(getActivity());
            compleAlertDialog.setValueText(dataBean.getEverydayLoginContent());
            compleAlertDialog.setValueTitleText(dataBean.getEverydayLoginTitle());
            compleAlertDialog.setComfirmText("分享给朋友");
            compleAlertDialog.setCancelText("去领取");
            compleAlertDialog.setCancelColor(Color.parseColor("#4B4D55"));
            compleAlertDialog.setComfirmColor(Color.parseColor("#FF3030"));
            compleAlertDialog.setListener(new CompleAlertDialog.OnCallBackListener() {
                @Override
                public void onComfirmListener() {
                    if (!AppConfig.getInstance(getActivity()).isLogin()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (shareResult == null) {
                            if (homeShareRequest != null) {
                                homeShareRequest.requestShare();
                            }
                        } else {
                            if (shareDefault == null) {
                                shareDefault = new ShareViewForInvition(getActivity());
                            }
                            shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareResult));
                        }
                        compleAlertDialog.dismiss();
                    }
                }

                @Override
                public void onCancelListener() {
                    Intent intent = new Intent(getActivity(), FindProjectPowerActivity.class);
                    intent.putExtra("tabNo","2");
                    getActivity().startActivity(intent);
                    compleAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
        }
        if (compleAlertDialog != null && !compleAlertDialog.isShowing()) {
            compleAlertDialog.show();
        }
    }

    /**
     * Shows the unread count in a one-button dialog. Confirm opens the detail screen with detail
     * type "1" for the demand id captured when the dialog was first built.
     */
    private void showFeedBackRemindDialog(String unReadCount, final String demandId) {
        if (feedBackRemindDialog == null) {
            feedBackRemindDialog = new CompleAlertDialog(mContext);
            feedBackRemindDialog.setTitleText("温馨提示");
            feedBackRemindDialog.setValueText(unReadCount);
            feedBackRemindDialog.setComfirmText("我这就去");
            feedBackRemindDialog.setCancelHide(false);
            feedBackRemindDialog.setLinehide(false);
            feedBackRemindDialog.setComfirmColor(Color.parseColor("#2177FF"));
            feedBackRemindDialog.setListener(new CompleAlertDialog.OnCallBackListener() {
                @Override
                public void onComfirmListener() {
                    // Logged-out users go to login and the dialog stays open.
                    if (!AppConfig.getInstance(mContext).isLogin()) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(mContext, FindProjectDetailActivity.class);
                        intent.putExtra("detail_type", "1");
                        intent.putExtra("id", demandId);
                        startActivity(intent);
                        feedBackRemindDialog.dismiss();
                    }
                }

                @Override
                public void onCancelListener() {

                }
            });
        }
        if (feedBackRemindDialog != null && !feedBackRemindDialog.isShowing()) {
            feedBackRemindDialog.show();
        }
    }

    /**
     * Sets the status bar font again each time the fragment becomes visible, since another screen
     * may have changed it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    /**
     * Called from outside to ask for the daily popup again for logged-in users. The dialog guard
     * stops a second copy from opening.
     */
    public void onFreshResume() {
        if (AppConfig.getInstance(getActivity()).isLogin()) {
            if (userHomePopupRequest != null) {
                userHomePopupRequest.request();
            }
        }
    }

    @Override
    public void onBannerClick(HomeData.BannerItem bannerItem) {
        String needNativeAppLogin = bannerItem.getNeedNativeAppLogin();
        if (needNativeAppLogin != null && needNativeAppLogin.equals("1") && !AppConfig.getInstance(mContext).isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            BannerParamsBean build = new BannerParamsBean.Builder()
                    .setBannerUrl(bannerItem.getLinkUrl())
                    .setNative(bannerItem.isNative())
                    .setParamsJson(bannerItem.getParamsValue())
                    .setType(bannerItem.getType())
                    .builder();
            LinkAppManager.getInstance(getActivity()).toBannerAction(build);
        }
    }

    @Override
    public void onAdBannerClick(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean bannerItem) {
        String needNativeAppLogin = bannerItem.getNeedNativeAppLogin();
        if (needNativeAppLogin != null && needNativeAppLogin.equals("1") && !AppConfig.getInstance(mContext).isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            BannerParamsBean build = new BannerParamsBean.Builder()
                    .setBannerUrl(bannerItem.getLinkUrl())
                    .setNative(bannerItem.isIsNative())
                    .setParamsJson(bannerItem.getParamsValue())
                    .setType(bannerItem.getType())
                    .builder();
            LinkAppManager.getInstance(getActivity()).toBannerAction(build);
        }
    }

    @Override
    public void onHeadBannerClick(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean bannerItem) {
        String needNativeAppLogin = bannerItem.getNeedNativeAppLogin();
        if (needNativeAppLogin != null && needNativeAppLogin.equals("1") && !AppConfig.getInstance(mContext).isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            BannerParamsBean build = new BannerParamsBean.Builder()
                    .setBannerUrl(bannerItem.getLinkUrl())
                    .setNative(bannerItem.isIsNative())
                    .setParamsJson(bannerItem.getParamsValue())
                    .setType(bannerItem.getType())
                    .builder();
            LinkAppManager.getInstance(getActivity()).toBannerAction(build);
        }
    }
}
