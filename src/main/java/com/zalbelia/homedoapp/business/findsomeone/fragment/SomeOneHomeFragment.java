/*
 * Shows a two-tab home list (job posts and talent profiles) with a banner header, filter menus,
 * pull-to-refresh, paging and a share popup. initView builds HomeFragmentView and the refresh
 * layout, and initData fires the banner request, whose success then triggers the first list
 * request. Every filter callback edits the one shared HomeRequestHolder, resets paging to page 1
 * and re-runs HomeDataRequest. The page, isLoading and canLoadMore fields tie pull-to-refresh,
 * load-more and the response handlers together, so each response can be applied as either a
 * replace or an append.
 */
package com.zalbelia.homedoapp.business.findsomeone.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.activity.PersonnelDetailActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.PostDetailActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.SomeOneSearchActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.SpotWorkPostDetailActivity;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetshareResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeRequestHolder;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetshareRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.HomeBannerRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.HomeDataRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.SaveUserInfoRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.HomeFragmentView;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ShareResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.List;

public class SomeOneHomeFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, HomeFragmentView.IHomePageViewListener {


    /**
     * Static, so all instances share it; it delays the list replacement after a response and the
     * end of the refresh animation.
     */
    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;
    private HomeFragmentView homeFragmentView;
    private HomeRequestHolder homeRequestHolder;
    /**
     * Mirrors the page number in homeRequestHolder: load-more raises it before a request, a failed
     * load-more lowers it again, and every filter change, refresh, resume or un-hide sets it back
     * to 1.
     */
    private int page = 1;
    /**
     * Recomputed from each successful response as page times size below count, and checked before
     * a load-more starts.
     */
    private boolean canLoadMore = true;
    private HomeDataRequest homeDataRequest;
    private GetshareRequest getshareRequest;
    /**
     * Share content cached after the first successful share request, so later share taps open the
     * popup without another request.
     */
    private ShareResult shareResult;
    private ShareViewForInvition shareDefault;
    /**
     * True only while a load-more request is in flight. Response handlers use it to append rather
     * than replace, and to pick which refresh animation to stop.
     */
    private boolean isLoading = false;


    /**
     * Stops whichever animation is running: the pull-down refresh when no load-more is pending,
     * otherwise the load-more footer.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }


    /**
     * Copies the title, content, image URL and link of the cached share result into the parameters
     * that the share popup takes.
     */
    private ShareParams getShareParams(ShareResult shareResult) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(shareResult.getTitle());
        shareParams.setContent(shareResult.getContent());
        shareParams.setImgUrl(shareResult.getImageUrl());
        shareParams.setUrl(shareResult.getUrl());
        return shareParams;
    }

    /**
     * Registers this fragment as the layout's delegate, so pulling down calls
     * onBGARefreshLayoutBeginRefreshing and reaching the bottom calls
     * onBGARefreshLayoutBeginLoadingMore.
     */
    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder zalbeliaRefreshViewHolder = new ZalbeliaRefreshViewHolder(getContext(), true);
        refreshLayout.setRefreshViewHolder(zalbeliaRefreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    public static SomeOneHomeFragment newInstance() {
        SomeOneHomeFragment homeFragment = new SomeOneHomeFragment();
        return homeFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.some_one_home_fragment;
    }

    @Override
    protected void initData() {
        // Default query: 10 items per page, page 1, state "1" (the job-post list) and sort "2".
        // The tab and refresh handlers restore the same values.
        homeRequestHolder = new HomeRequestHolder();
        homeRequestHolder.setSize(10);
        homeRequestHolder.setPage(1);
        homeRequestHolder.setState("1");
        homeRequestHolder.setSorts("2");

        {
            homeFragmentView.refreshChooseList(1);
            homeFragmentView.updateTitle("岗位", "请搜索您感兴趣的岗位");
            List<String> strings = new ArrayList<>();
            strings.add("岗位信息");
            strings.add("人才信息");
            homeFragmentView.updateTabLayout(strings);
            homeFragmentView.setTabLayoutDefaultChoose();
        }

        // The result of this request is ignored on both success and failure.
        SaveUserInfoRequest userInfoRequest = new SaveUserInfoRequest(getActivity());
        userInfoRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult homeBannerBeans) {

            }

            @Override
            public void onFailed(String message, int errorCode) {

            }
        });

        // The list request is chained after the banner request. homeDataRequest is assigned below
        // but before requestHomeBanner is called at the end, so it is set by the time this
        // listener runs.
        final HomeBannerRequest homeBannerRequest = new HomeBannerRequest(getActivity());
        homeBannerRequest.setListener(new BaseHttpRequest.IRequestListener<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean homeBannerBeans) {
                if (homeBannerBeans != null && homeBannerBeans.getData() != null) {
                    homeFragmentView.updateHeaderData(homeBannerBeans);
                }
                homeDataRequest.request(homeRequestHolder);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                // A banner failure shows the empty layout and never starts the list request.
                showEmptyLayout(message);
                hideLoadingBar();
            }
        });
        homeDataRequest = new HomeDataRequest(getActivity());
        homeDataRequest.setListener(new BaseHttpRequest.IRequestListener<HomeBean>() {
            @Override
            public void onSuccess(final HomeBean homeBeans) {
                if (homeBeans != null && homeBeans.getData() != null) {
                    final List<HomeBean.ItemList> items = homeBeans.getData().getItems();
                    // Example: page 2, size 10, count 25 gives 20 < 25, so more can load; at page
                    // 3, 30 < 25 fails and load-more stops.
                    canLoadMore = (homeBeans.getData().getPage() * homeBeans.getData().getSize()) < homeBeans.getData
                            ().getCount();
                    // A load-more response is appended to the current list and clears the
                    // in-flight flag.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        {
                            homeFragmentView.addGoodsList(items, homeRequestHolder.getState());
                        }
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        // This branch runs only when isLoading is false, so the list replacement
                        // always waits 500 ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                {
                                    homeFragmentView.updateGoodsList(items, homeRequestHolder.getState());
                                }

                            }
                        }, isLoading ? 0 : 500);
                        hideLoadingBar();
                    }

                } else {
                    // On an empty first page, paging stops and a null list is handed to the view.
                    if (!isLoading) {
                        canLoadMore = false;
                        {
                            homeFragmentView.addGoodsList(null, homeRequestHolder.getState());
                        }
                    }
                    endRefresh();
                    // A failed load-more moves page back, so the next attempt asks for the same
                    // page again.
                    if (isLoading) {
                        homeRequestHolder.setPage(--page);
                        isLoading = false;
                    }
                    hideLoadingBar();
                    ToastUtils.showNormalCenter("首页列表加载失败");
                }
            }

            // A failed load-more only undoes the page step and returns, keeping the list already
            // shown; any other failure shows the empty layout.
            @Override
            public void onFailed(String message, int errorCode) {
                endRefresh();
                hideLoadingBar();
                if (isLoading) {
                    homeRequestHolder.setPage(--page);
                    isLoading = false;
                    return;
                }
                showEmptyLayout(message);
            }

        });

        getshareRequest = new GetshareRequest(getActivity());
        getshareRequest.setListener(new BaseHttpRequest.IRequestListener<GetshareResult>() {
            @Override
            public void onSuccess(GetshareResult getshareResult) {
                // Builds the cached share result from the response, creates the popup on first
                // use, and shows it at once, because this request is only sent from a share tap.
                if (getshareResult != null && getshareResult.getData() != null) {
                    shareResult = new ShareResult();
                    shareResult.setTitle(getshareResult.getData().getShareTitle());
                    shareResult.setContent(getshareResult.getData().getShareText());
                    shareResult.setImageUrl(getshareResult.getData().getSharePhoto());
                    shareResult.setUrl(getshareResult.getData().getShareUrl());
                    if (shareDefault == null) {
                        shareDefault = new ShareViewForInvition(getActivity());
                    }
                    shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareResult));
                } else {
                    ToastUtils.showNormalCenter("获取分享内容失败");
                }

            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.showNormalCenter("获取分享内容失败");
            }
        });

        userInfoRequest.request();
        homeBannerRequest.requestHomeBanner();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The status-bar font is set again in onHiddenChanged whenever the fragment is shown.
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
        // Created before the refresh layout, and before initData, which depends on it.
        homeFragmentView = new HomeFragmentView(getActivity(), rootView);
        homeFragmentView.setListener(this);
        initRefreshLayout(rootView);
    }

    @Override
    public void onRefreshLayoutMove(int moveY) {

    }

    /**
     * Finishes the hosting activity.
     */
    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onTabChooseListener(String title) {
        page = 1;
        homeRequestHolder.setPage(1);
        homeRequestHolder.setSize(10);
        homeRequestHolder.setTypes(null);
        homeRequestHolder.setSorts("2");
        homeRequestHolder.setLatitude(0);
        homeRequestHolder.setLongitude(0);
        homeRequestHolder.setJobSalaryMax("");
        homeRequestHolder.setJobSalaryMin("");
        homeRequestHolder.setJobSalaryType("");

        homeRequestHolder.setProvinceName("");
        homeRequestHolder.setProvinceId(0);
        homeRequestHolder.setCityReqList(null);
        if (TextUtils.equals("岗位信息", title)) {
            // The value passed to refreshChooseList matches the state: 1 for the job-post tab, 2
            // for the talent tab.
            homeFragmentView.refreshChooseList(1);
            homeRequestHolder.setState("1");
            homeDataRequest.request(homeRequestHolder);
        } else if (TextUtils.equals("人才信息", title)) {
            homeFragmentView.refreshChooseList(2);
            homeRequestHolder.setState("2");
            homeDataRequest.request(homeRequestHolder);
        }
    }

    @Override
    public void onSortChooseListener(List<ChooseItemBean> chooseItemBeans) {
        page = 1;
        homeRequestHolder.setPage(1);
        if (chooseItemBeans.isEmpty()) {
            homeRequestHolder.setSorts("");
            homeRequestHolder.setLatitude(0);
            homeRequestHolder.setLongitude(0);

        } else {
            String id = chooseItemBeans.get(0).getId();
            if (TextUtils.equals("1", id)) {
                homeRequestHolder.setSorts("2");
                homeRequestHolder.setLatitude(0);
                homeRequestHolder.setLongitude(0);
            } else if (TextUtils.equals("2", id)) {
                homeRequestHolder.setSorts("1");
                homeRequestHolder.setLatitude(0);
                homeRequestHolder.setLongitude(0);
            }
        }
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onAddressChooseListener(GetDeliveryAddressData.DataBean provinceBean, List<GetDeliveryAddressData
            .DataBean> itemList) {
        page = 1;
        homeRequestHolder.setPage(1);
        if (provinceBean == null) {
            homeRequestHolder.setProvinceId(0);
            homeRequestHolder.setProvinceName("");
            homeRequestHolder.setCityReqList(null);
        } else {
            homeRequestHolder.setProvinceId(provinceBean.getId());
            homeRequestHolder.setProvinceName(provinceBean.getName());
            if (itemList != null) {
                List<HomeRequestHolder.CityReqList> cityReqLists = new ArrayList<>();
                for (GetDeliveryAddressData.DataBean bean : itemList) {
                    HomeRequestHolder.CityReqList cityReq = new HomeRequestHolder.CityReqList();
                    cityReq.setCityId(bean.getId());
                    cityReq.setCityName(bean.getName());
                    cityReqLists.add(cityReq);
                }
                homeRequestHolder.setCityReqList(cityReqLists);
            } else {
                homeRequestHolder.setCityReqList(null);
            }
        }
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onMoneyChooseListener(List<ChooseItemBean> chooseItemBeans) {
        page = 1;
        homeRequestHolder.setPage(1);
        if (chooseItemBeans.isEmpty()) {
            homeRequestHolder.setJobSalaryType("");
            homeRequestHolder.setJobSalaryMax("");
            homeRequestHolder.setJobSalaryMin("");
        } else {
            {
                ChooseItemBean itemBean = chooseItemBeans.get(0);
                // Id "1" is the only option that sends a salary type, and a zero bound is sent as
                // an empty string instead of "0".
                if (TextUtils.equals("1", itemBean.getId())) {
                    homeRequestHolder.setJobSalaryType(itemBean.getId());
                    homeRequestHolder.setJobSalaryMax(itemBean.getMaxPrice() == 0 ? "" : String.valueOf(itemBean
                            .getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(itemBean.getMinPrice() == 0 ? "" : String.valueOf(itemBean
                            .getMinPrice()));
                } else if (TextUtils.equals("2", itemBean.getId())) {
                    // Ids "2" through "9" send both bounds as written, including "0". For example,
                    // min 3000 and max 5000 send "3000" and "5000".
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(String.valueOf(itemBean.getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                } else if (TextUtils.equals("3", itemBean.getId())) {
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(String.valueOf(itemBean.getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                } else if (TextUtils.equals("4", itemBean.getId())) {
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(String.valueOf(itemBean.getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                } else if (TextUtils.equals("5", itemBean.getId())) {
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(String.valueOf(itemBean.getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                } else if (TextUtils.equals("6", itemBean.getId())) {
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(String.valueOf(itemBean.getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                } else if (TextUtils.equals("7", itemBean.getId())) {
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(String.valueOf(itemBean.getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                } else if (TextUtils.equals("8", itemBean.getId())) {
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(String.valueOf(itemBean.getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                } else if (TextUtils.equals("9", itemBean.getId())) {
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(String.valueOf(itemBean.getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                } else if (TextUtils.equals("10", itemBean.getId())) {
                    // Id "10" leaves the maximum empty when it is 0. For example, min 20000 and
                    // max 0 send min "20000" and an empty max.
                    homeRequestHolder.setJobSalaryType("");
                    homeRequestHolder.setJobSalaryMax(itemBean.getMaxPrice() == 0 ? "" : String.valueOf(itemBean
                            .getMaxPrice()));
                    homeRequestHolder.setJobSalaryMin(String.valueOf(itemBean.getMinPrice()));
                }
            }
        }
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onJobChooseListener(GetTypesBean.DataBean parentBean, List<GetTypesBean.DataBean> itemList) {
        page = 1;
        homeRequestHolder.setPage(1);
        if (itemList.isEmpty()) {
            homeRequestHolder.setTypes("");
        } else {
            String jobKeyId = -1 == itemList.get(0).getKeyId() ? String.valueOf(parentBean.getKeyId()) :
                    String.valueOf(itemList.get(0).getKeyId());
            homeRequestHolder.setTypes(jobKeyId);
        }
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onBannerClick(HomeData.BannerItem model) {
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(model.getLinkUrl())
                .setNative(model.isNative())
                .setParamsJson(model.getParamsValue())
                .setType(model.getType())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    @Override
    public void onSearchListener() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SomeOneSearchActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onShareListener() {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (shareResult == null) {
            if (getshareRequest != null) {
                getshareRequest.request("", 1);
            }
        } else {
            if (shareDefault == null) {
                shareDefault = new ShareViewForInvition(getActivity());
            }
            shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareResult));
        }
    }

    @Override
    public void onEntryPostDetailListener(HomeBean.ItemList kindBean) {
        if (getActivity() != null) {
            if (TextUtils.equals("1", homeRequestHolder.getState())) {
                if (TextUtils.equals(kindBean.getType(), "全职")) {
                    Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                    intent.putExtra("id", String.valueOf(kindBean.getId()));
                    getActivity().startActivity(intent);
                } else if (TextUtils.equals(kindBean.getType(), "兼职")) {
                    Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                    intent.putExtra("id", String.valueOf(kindBean.getId()));
                    getActivity().startActivity(intent);
                } else if (TextUtils.equals(kindBean.getType(), "点工")) {
                    Intent intent = new Intent(getActivity(), SpotWorkPostDetailActivity.class);
                    intent.putExtra("id", String.valueOf(kindBean.getId()));
                    getActivity().startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), PersonnelDetailActivity.class);
                intent.putExtra("id", String.valueOf(kindBean.getId()));
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (canLoadMore) {
            isLoading = true;
            // The page is raised before the request. The failure paths lower it again.
            homeRequestHolder.setPage(++page);
            homeDataRequest.request(homeRequestHolder);
            return canLoadMore;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        isLoading = false;
        homeRequestHolder.setSize(10);
        homeRequestHolder.setPage(page);
        homeDataRequest.request(homeRequestHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
            page = 1;
            isLoading = false;
            homeRequestHolder.setPage(page);
            homeDataRequest.request(homeRequestHolder);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload when initData has not created the request yet. Otherwise
        // every resume reloads page 1 with the current filters.
        if (homeDataRequest != null) {
            page = 1;
            isLoading = false;
            homeRequestHolder.setPage(page);
            homeDataRequest.request(homeRequestHolder);
        }
    }


}
