/*
 * Runs the "want to buy" home screen: a banner header, a paged list with pull-to-refresh and
 * load-more, filter callbacks and a share popup. initView builds the WantBuyHomeView and refresh
 * layout. initData then creates the three requests, using that view, so it relies on initView
 * having run first. Every list request shares page, goodsHolder and the isLoading, isReloading and
 * canLoadMore flags. Each reset path sets page to 1, clears isLoading, sets isReloading and
 * re-requests, while load-more advances page. A list response appends in load-more mode and
 * otherwise replaces the list after a delay.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsSearchActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.WantByDetailActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.ShareStockResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsBanner;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ListWantBuyRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ShareStockRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.TailGoodsBannerRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.WantBuyHomeView;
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
import java.util.List;
import java.util.Map;

public class WantBuyHomeFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        WantBuyHomeView.IHomePageViewListener, BGARefreshLayout.BGRRefreshLayoutMoveListener,ANSAutoPageTracker {

    /**
     * Ended by endRefresh in refresh or load-more mode, chosen by isLoading at the time of the
     * call.
     */
    private BGARefreshLayout refreshLayout;

    // 视图
    private WantBuyHomeView wantBuyHomeView;

    // 页面
    private int page = 1;
    /**
     * Page size sent with every list request; the server's echoed size, page and count decide
     * canLoadMore.
     */
    private int size = 10;

    // 是否可以加载更多
    private boolean canLoadMore = true;
    /**
     * True only from the start of a load-more until its response is handled; it picks append over
     * replace and makes a failure step the page back.
     */
    private boolean isLoading = false;
    // A page-1 reload is pending until its list has been applied
    private boolean isReloading = false;

    /**
     * Null until initData runs, which is why onResume and onHiddenChanged check it before
     * reloading.
     */
    private ListWantBuyRequest listWantBuyRequest;
    /**
     * Query for every list request. Filter callbacks overwrite only their own fields and the page,
     * so earlier filters stay applied.
     */
    private SourceGoodsHolder goodsHolder;

    /**
     * Used only to delay the list replacement and the end of the refresh spinner.
     */
    private static Handler handler = new Handler();

    // 分享
    private ShareStockRequest shareStockRequest;
    private ShareViewForInvition shareDefault;
    /**
     * Non-null only after a share response with a non-empty share URL; onShareListener shows the
     * popup only then.
     */
    private ShareStockResult.DateBean shareData;

    public WantBuyHomeFragment() {
        // Required empty public constructor
    }

    public static WantBuyHomeFragment newInstance() {
        WantBuyHomeFragment fragment = new WantBuyHomeFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.want_buy_home_fragment;
    }

    @Override
    protected void initData() {

        // Sets the title text and the search hint shown by the view.
        wantBuyHomeView.updateTitle("求购", "请搜索您感兴趣的求购");

        page = 1;
        goodsHolder = new SourceGoodsHolder();
        goodsHolder.setPage(page);
        goodsHolder.setSize(size);
        // Every list request from this fragment carries type "1".
        goodsHolder.setType("1");


        // 广告位请求
        TailGoodsBannerRequest bannerRequest = new TailGoodsBannerRequest(getActivity());
        // A banner failure only shows a toast; success updates the header only when the result and
        // its data are both present.
        bannerRequest.setListener(new BaseHttpRequest.IRequestListener<TailGoodsBanner>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                ToastUtils.showNormalCenter("广告位数据加载失败！");
            }

            @Override
            public void onSuccess(TailGoodsBanner result) {
                if (result != null && result.getData() != null) {
                    wantBuyHomeView.updateHeaderData(result);
                }
            }
        });

        // 求购列表请求
        listWantBuyRequest = new ListWantBuyRequest(getActivity());
        listWantBuyRequest.setListener(new BaseHttpRequest.IRequestListener<UserReleaseSourceResult>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                // Clearing isReloading lets load-more run again. When a load-more failed, the page
                // steps back so a retry asks for the same page: page 2 becomes 3, the request
                // fails, page returns to 2, and the next load-more requests 3 again.
                isReloading = false;
                endRefresh();
                if (isLoading) {
                    page--;
                }
                hideLoadingBar();
                ToastUtils.showNormalCenter("求购数据加载失败！");
            }

            @Override
            public void onSuccess(final UserReleaseSourceResult result) {
                if (result != null && result.getData() != null) {
                    // Paging stops once the server reports it has sent everything. Example: size
                    // 10, page 2, count 25 gives 20 < 25, so more is allowed; page 3 gives 30 <
                    // 25, which is false, so it stops.
                    canLoadMore = result.getData().getSize() * result.getData().getPage() < result.getData().getCount();
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (wantBuyHomeView != null) {
                            wantBuyHomeView.addGoodsList(result.getData().getItems());
                        }

                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        // In this branch isLoading is false, so the delay is always 500 ms.
                        // isReloading clears only when the new list is applied, so load-more stays
                        // blocked until then.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isReloading = false;
                                if (wantBuyHomeView != null) {
                                    wantBuyHomeView.updateGoodsList(result.getData().getItems());
                                }
                            }
                        }, isLoading ? 0:500);
                        hideLoadingBar();
                    }
                } else {
                    // Empty data on a refresh or reset stops further paging. Empty data during
                    // load-more leaves canLoadMore as the last good response set it and steps the
                    // page back.
                    if (!isLoading) {
                        canLoadMore = false;
                        isReloading = false;
                    } else {
                        page--;
                    }
                    // The empty-response path also ends the spinner, whichever mode is active.
                    endRefresh();
                    hideLoadingBar();
                }
            }
        });


        // 分享请求
        shareStockRequest = new ShareStockRequest(getActivity());
        // Failure and an empty share URL both pass false to setTitleRightHide and drop any earlier
        // share data.
        shareStockRequest.setListener(new BaseHttpRequest.IRequestListener<ShareStockResult>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                wantBuyHomeView.setTitleRightHide(false);
                shareData = null;
            }

            @Override
            public void onSuccess(ShareStockResult result) {
                shareData = null;
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getShareUrl())) {
                    wantBuyHomeView.setTitleRightHide(true);
                    shareData = result.getData();
                } else {
                    wantBuyHomeView.setTitleRightHide(false);
                }
            }
        });


        // Banner and share load once here. The list is requested from onResume, onHiddenChanged,
        // pull-to-refresh and the filter callbacks.
        bannerRequest.request(3);
        shareStockRequest.request(0L,"5");
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        // Sets the status bar font only while the fragment is attached to an activity.
        if (getActivity()!=null){
            StatusBarUtils.setStatusFont(getActivity(),true);
        }

        // The view reports searches, taps, filters, banner clicks and share presses back to this
        // fragment through the listener methods below.
        wantBuyHomeView = new WantBuyHomeView(getActivity(), contentView);
        wantBuyHomeView.setListener(this);

        initRefreshLayout(contentView);
    }

    /**
     * Finishes the host activity.
     */
    @Override
    public void onClick(View v) {
        if (getActivity()!= null){
            getActivity().finish();
        }
    }

    /**
     * 设置刷新控件
     */
    private void initRefreshLayout(View contentView) {
        refreshLayout = (BGARefreshLayout) contentView.findViewById(R.id.home_refresh);
        // Registering this fragment as delegate routes pull and load-more gestures to the two
        // BGARefreshLayout callbacks below.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads from page 1 with the current filters. isLoading is false here, so the spinner is
        // closed after 1000 ms whether or not the response has arrived.
        page = 1;
        isLoading = false;
        isReloading = true;
        goodsHolder.setPage(page);
        listWantBuyRequest.request(goodsHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0:1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refusing while a reload is pending keeps a later page from being appended to a list that
        // the reload is about to replace.
        if (!canLoadMore || isReloading) {
            return false;
        }
        isLoading = true;
        // The page is advanced before the request. A failed request steps it back, so the next
        // load-more asks for the same page again.
        page++;
        goodsHolder.setPage(page);
        listWantBuyRequest.request(goodsHolder);

        // Always true at this point, because the guard above returned false otherwise.
        return canLoadMore;
    }

    @Override
    public void onRefreshLayoutMove(int moveY) {

    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        // Tells the layout which indicator to stop, based on the mode recorded in isLoading.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onEntryDetailListener(UserReleaseSourceResult.Items data) {
        Intent intent = new Intent(getActivity(), WantByDetailActivity.class);
        // The item's regular id is passed as a string, with an empty detail_type.
        intent.putExtra("id", String.valueOf(data.getRegularId()));
        intent.putExtra("detail_type","");
        startActivity(intent);
    }

    @Override
    public void onSearchListener() {
        if (getActivity()!= null) {
            Intent intent = new Intent(getActivity(), TailGoodsSearchActivity.class);
            // Opens search with an empty key and the "want to buy" search type.
            intent.putExtra("search_key", "");
            intent.putExtra("search_type", "求购");
            startActivity(intent);
        }
    }

    @Override
    public void onShareListener() {

        // Logged-out users go to login. Logged-in users see the popup only once share data has
        // loaded; otherwise the tap does nothing. The popup is created on first use and reused
        // after that.
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (shareData != null) {
                if (shareDefault == null) {
                    shareDefault = new ShareViewForInvition(getActivity());
                }

                shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareData));

            }
        }
    }

    /**
     * Copies the title, text, photo and URL from the share response into the popup's parameters.
     */
    private ShareParams getShareParams(ShareStockResult.DateBean result){
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(result.getShareTitle());
        shareParams.setContent(result.getShareText());
        shareParams.setImgUrl(result.getSharePhoto());
        shareParams.setUrl(result.getShareUrl());

        return shareParams;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the status bar font is set and the list
        // reloads from page 1, ending the spinner after 1000 ms.
        if (!hidden) {
            if (getActivity()!=null){
                StatusBarUtils.setStatusFont(getActivity(), true);
            }
            if (listWantBuyRequest != null) {
                page = 1;
                isLoading = false;
                isReloading = true;
                goodsHolder.setPage(page);
                listWantBuyRequest.request(goodsHolder);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                }, isLoading ? 0:1000);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does the same page-1 reload as pull-to-refresh, but only once initData has created the
        // request.
        if (listWantBuyRequest != null) {
            page = 1;
            isLoading = false;
            isReloading = true;
            goodsHolder.setPage(page);
            listWantBuyRequest.request(goodsHolder);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0:1000);
        }
    }

    @Override
    public void onCategoryChooseListener(List<ChooseItemBean> chooseItemBeanList) {

        // Only the first chosen item counts. Its id is parsed as a long, and null, an empty list
        // or a non-numeric id falls back to 0: "12" gives 12, "abc" gives 0.
        page = 1;
        isLoading = false;
        isReloading = true;
        goodsHolder.setPage(page);
        if (chooseItemBeanList==null || chooseItemBeanList.isEmpty()){
            goodsHolder.setCategoryId(0L);
        }else {
            try {
                long categoryId = Long.valueOf(chooseItemBeanList.get(0).getId());
                goodsHolder.setCategoryId(categoryId);
            } catch (NumberFormatException e) {
                goodsHolder.setCategoryId(0L);
            }
        }

        listWantBuyRequest.request(goodsHolder);
    }

    @Override
    public void onAddressChooseListener(GetDeliveryAddressData.DataBean provinceInfo, List<GetDeliveryAddressData.DataBean> cityInfoList) {
        // A null province clears the province and city fields. Otherwise the cities are joined
        // with commas: ids 101 and 102 become "101,102", with names joined the same way. A null
        // city list clears both city fields.
        page = 1;
        isLoading = false;
        isReloading = true;
        goodsHolder.setPage(page);
        if (provinceInfo==null){
            goodsHolder.setProvinceId("");
            goodsHolder.setProvinceName("");
            goodsHolder.setCityId("");
            goodsHolder.setCityName("");
        }else {
            goodsHolder.setProvinceId(String.valueOf(provinceInfo.getId()));
            goodsHolder.setProvinceName(provinceInfo.getName());

            if (cityInfoList != null){
                StringBuilder sbId = new StringBuilder();
                StringBuilder sbName = new StringBuilder();

                for(GetDeliveryAddressData.DataBean cityInfo: cityInfoList){
                    if (!TextUtils.isEmpty(sbId)){
                        sbId.append(",");
                        sbName.append(",");
                    }
                    sbId.append(cityInfo.getId());
                    sbName.append(cityInfo.getName());
                }

                goodsHolder.setCityId(sbId.toString());
                goodsHolder.setCityName(sbName.toString());
            }else {
                goodsHolder.setCityId("");
                goodsHolder.setCityName("");
            }
        }

        listWantBuyRequest.request(goodsHolder);
    }

    @Override
    public void onSortChooseListener(List<ChooseItemBean> chooseItemBeanList) {
        // Reloads page 1 with the query as it stands.
        page = 1;
        isLoading = false;
        isReloading = true;
        goodsHolder.setPage(page);
        listWantBuyRequest.request(goodsHolder);
    }

    @Override
    public void onLogisticsChooseListener(List<ChooseItemBean> chooseItemBeanList) {

        // Only the first chosen item counts. Its id is parsed as an int, and null, an empty list
        // or a non-numeric id falls back to 0.
        page = 1;
        isLoading = false;
        isReloading = true;
        goodsHolder.setPage(page);
        if (chooseItemBeanList==null || chooseItemBeanList.isEmpty()){
            goodsHolder.setLogisticsType(0);
        }else {
            try {
                int logisticsType = Integer.valueOf(chooseItemBeanList.get(0).getId());
                goodsHolder.setLogisticsType(logisticsType);
            } catch (NumberFormatException e) {
                goodsHolder.setLogisticsType(0);
            }
        }

        listWantBuyRequest.request(goodsHolder);
    }

    @Override
    public void onBannerClick(TailGoodsBanner.Items item, int position, TailGoodsBanner.BannerList bannerList) {
        // A non-null bannerList marks an ad slot. Only then are the ad id and name reported;
        // otherwise both are sent as null.
        boolean isAdPosition = (bannerList != null);

        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .setDesc("尾货市场-求购首页")
                .setType("轮播banner")
                .setModule_name("轮播banner")
                .setLocation("顶部")
                .setRank(position)
                .setName(item.getTitle())
                .setContent_type("其他")
                .setLink_page_url(item.getLinkUrl())
                .setAd_id(isAdPosition?bannerList.getAdId():null)
                .setAd_name(isAdPosition?bannerList.getName():null)
                .builder()
        );


        // The click is tracked first, then the item's link, native flag, parameters and type are
        // handed to LinkAppManager for navigation.
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(item.getLinkUrl())
                .setNative(item.isNative())
                .setParamsJson(item.getParamsValue())
                .setType(item.getType())
                .builder();

        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
    }

    @Override
    public Map<String, Object> registerPageProperties() {

        // Page properties reported to the auto page tracker: a fixed title and content type.
        Map<String,Object> pageDataMap = new HashMap<>();

        pageDataMap.put("$title", "尾货市场-求购首页");
        pageDataMap.put("content_type", "其他页面");

        return pageDataMap;
    }

    @Override
    public String registerPageUrl() {
        // No page URL is registered.
        return null;
    }
}
