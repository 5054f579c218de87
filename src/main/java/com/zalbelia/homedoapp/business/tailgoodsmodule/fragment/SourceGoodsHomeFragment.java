/*
 * Drives the source-goods home screen: a banner header, a filterable paged goods list with
 * pull-to-refresh and load-more, search, and a share button. Every list load goes through
 * productByAccIdRequest, whose one listener (set in initData) handles all responses. Callers
 * differ only in how they set page and isLoading before sending. goodsHolder carries the query
 * (page, size, type, category, region, logistics) and keeps filter values across requests, so each
 * filter callback changes only its own fields and restarts from page 1. page, isLoading and
 * canLoadMore are shared by the request callbacks, the refresh-layout delegate and the lifecycle
 * methods, and they decide whether a response replaces or appends to the list.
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
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.SourceGoodsDetailActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsSearchActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.ShareStockResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsBanner;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ListSourceProductByAccIdRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ShareStockRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.TailGoodsBannerRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.SourceGoodsHomeView;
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

public class SourceGoodsHomeFragment extends NewTitleFragment implements
                    BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        SourceGoodsHomeView.IHomePageViewListener, ANSAutoPageTracker {

    private SourceGoodsHomeView sourceGoodsHomeView;

    /**
     * 1-based number of the page last requested; it is copied into goodsHolder before every list
     * request.
     */
    private int page = 1;
    private int size = 10;
    private SourceGoodsHolder goodsHolder;
    private ListSourceProductByAccIdRequest productByAccIdRequest;
    private BGARefreshLayout refreshLayout;
    /**
     * canLoadMore is recomputed from each non-empty list response. isLoading is true only while a
     * load-more request is pending; it tells the list listener to append rather than replace, and
     * tells endRefresh which indicator to stop.
     */
    private boolean canLoadMore = true, isLoading = false;
    /**
     * Static, so one Handler is shared by every instance of this fragment for its delayed list
     * updates and refresh-end callbacks.
     */
    private static Handler handler = new Handler();
    private ShareStockRequest shareStockRequest;
    /**
     * Share content from the last share-stock response; null until a response with a share URL
     * arrives, and cleared on failure.
     */
    private ShareStockResult.DateBean shareData;
    /**
     * Share popup, created on the first share tap and reused after that.
     */
    private ShareViewForInvition shareDefault;

    @Override
    protected int getContentLayoutId() {
        return R.layout.source_goods_home_fragment;
    }

    public static SourceGoodsHomeFragment newInstance() {
        return new SourceGoodsHomeFragment();
    }

    /**
     * Builds the query and the three request listeners, then sends the banner and share requests.
     * The list is not requested here; onResume, onHiddenChanged, refresh and filter callbacks
     * request it once productByAccIdRequest exists. It calls sourceGoodsHomeView, so initView must
     * have run first.
     */
    @Override
    protected void initData() {
        sourceGoodsHomeView.updateTitle("货源","请搜索您感兴趣的货源");

        // Fresh query: page 1, 10 items, type "1"; the other filter fields keep
        // SourceGoodsHolder's defaults.
        page = 1;
        goodsHolder = new SourceGoodsHolder();
        goodsHolder.setPage(page);
        goodsHolder.setSize(size);
        goodsHolder.setType("1");

        TailGoodsBannerRequest request = new TailGoodsBannerRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<TailGoodsBanner>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showNormalCenter("广告位数据加载失败！");
            }

            @Override
            public void onSuccess(TailGoodsBanner data) {
                // A response without data leaves the current header untouched.
                if (data == null || (data.getData() == null))
                    return;
                sourceGoodsHomeView.updateHeaderData(data);
            }
        });

        productByAccIdRequest = new ListSourceProductByAccIdRequest(getActivity());
        productByAccIdRequest.setListener(new BaseHttpRequest.IRequestListener<UserReleaseSourceResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                // Stops whichever indicator is active. If the failed call was a load-more, page
                // steps back so the next load-more asks for the same page again.
                endRefresh();
                if (isLoading) {
                    page--;
                }
                hideLoadingBar();
                ToastUtils.showNormalCenter("货源数据加载失败！");
            }

            @Override
            public void onSuccess(final UserReleaseSourceResult result) {
                if (result == null || (result.getData() == null)) {
                    // An empty first-page response turns off load-more. An empty load-more
                    // response leaves the flag as it was and steps the page back.
                    if(!isLoading) {
                        canLoadMore = false;
                    } else {
                        page--;
                    }
                    endRefresh();
                    hideLoadingBar();
                    return;
                }

                // More pages remain while items fetched so far are fewer than the total, e.g. size
                // 10, page 2, count 25 gives 20 < 25, true; at page 3, 30 < 25 is false and
                // load-more stops.
                canLoadMore = (result.getData().getSize() * result.getData().getPage()) < result.getData().getCount();
                // Load-more response: append the items to the current list, then clear isLoading.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    if (sourceGoodsHomeView != null) {
                        sourceGoodsHomeView.addGoodsList(result.getData().getItems());
                    }
                    isLoading = false;
                    hideLoadingBar();
                } else {
                    // First-page response (refresh, filter change, resume): the whole list is
                    // replaced after a delay. isLoading is false in this branch, so the delay is
                    // 500 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sourceGoodsHomeView != null) {
                                sourceGoodsHomeView.updateGoodsList(result.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);
                    hideLoadingBar();
                }
            }
        });

        shareStockRequest = new ShareStockRequest(getActivity());
        shareStockRequest.setListener(new BaseHttpRequest.IRequestListener<ShareStockResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                // On failure the share entry is set with setTitleRightHide(false) and any earlier
                // share data is dropped.
                sourceGoodsHomeView.setTitleRightHide(false);
                shareData = null;
            }

            @Override
            public void onSuccess(ShareStockResult data) {
                // Cleared first so a response without a share URL leaves no stale data;
                // setTitleRightHide(true) and the stored data happen only when a non-empty share
                // URL came back.
                shareData = null;
                if (data == null || (data.getData() == null) || TextUtils.isEmpty(data.getData().getShareUrl())) {
                    sourceGoodsHomeView.setTitleRightHide(false);
                    return;
                }
                sourceGoodsHomeView.setTitleRightHide(true);
                shareData = data.getData();
            }
        });

        request.request(2);
        shareStockRequest.request(0L,"4");
    }

    /**
     * Creates the view wrapper that every callback writes to, makes this fragment its listener,
     * and wires the refresh layout. The status-bar font flag is set to true only when attached to
     * an activity.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }

        sourceGoodsHomeView = new SourceGoodsHomeView(getActivity(), view);
        sourceGoodsHomeView.setListener(this);

        initRefreshLayout(view);
    }

    /**
     * Finishes the host activity; this is the only click handled here.
     */
    @Override
    public void onClick(View v) {
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Opens search with an empty key and the 货源 search type.
     */
    @Override
    public void onSearchListener() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), TailGoodsSearchActivity.class);
            intent.putExtra("search_key","");
            intent.putExtra("search_type","货源");
            startActivity(intent);
        }
    }

    /**
     * Logged-out users go to login instead of sharing. With no share data (request failed or no
     * URL) the tap does nothing.
     */
    @Override
    public void onShareListener() {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (shareData != null) {
            if (shareDefault == null) {
                shareDefault = new ShareViewForInvition(getActivity());
            }
            shareDefault.showPop(getActivity().getWindow().getDecorView(),getShareParams(shareData));
        }
    }

    /**
     * Only the first chosen item's id becomes the category; an empty selection or a non-numeric id
     * falls back to 0. Like every filter callback, it resets page to 1 and clears isLoading so the
     * response replaces the list.
     */
    @Override
    public void onCategoryChooseListener(List<ChooseItemBean> itemBean) {
        page = 1;
        isLoading = false;
        goodsHolder.setPage(page);

        if (itemBean == null || itemBean.isEmpty()) {
            goodsHolder.setCategoryId(0L);
        } else {
            try {
                long leaseWay = Long.valueOf(itemBean.get(0).getId());
                goodsHolder.setCategoryId(leaseWay);
            } catch (NumberFormatException e) {
                goodsHolder.setCategoryId(0L);
            }
        }
        productByAccIdRequest.request(goodsHolder);
    }

    @Override
    public void onAddressChooseListener(GetDeliveryAddressData.DataBean province, List<GetDeliveryAddressData.DataBean> cityList) {
        page = 1;
        isLoading = false;
        goodsHolder.setPage(page);

        // No province clears all four region fields. A province with a null city list keeps the
        // province and clears the cities.
        if(province == null) {
            goodsHolder.setProvinceId("");
            goodsHolder.setProvinceName("");
            goodsHolder.setCityId("");
            goodsHolder.setCityName("");
        }else {
            goodsHolder.setProvinceId(String.valueOf(province.getId()));
            goodsHolder.setProvinceName(province.getName());
            if(cityList == null) {
                goodsHolder.setCityId("");
                goodsHolder.setCityName("");
            }else {
                // City ids and names are joined with commas in the same order, e.g. cities
                // {11,"A"} and {12,"B"} give "11,12" and "A,B". A comma goes before every city
                // except the first.
                StringBuilder cityIdStr = new StringBuilder();
                StringBuilder cityNameStr = new StringBuilder();
                for (GetDeliveryAddressData.DataBean city : cityList) {
                    if(!TextUtils.isEmpty(cityIdStr)) {
                        cityIdStr.append(",");
                        cityNameStr.append(",");
                    }
                    cityIdStr.append(city.getId());
                    cityNameStr.append(city.getName());
                }
                goodsHolder.setCityId(cityIdStr.toString());
                goodsHolder.setCityName(cityNameStr.toString());
            }
        }
        productByAccIdRequest.request(goodsHolder);
    }

    /**
     * Same pattern as the category filter: the first item's id is parsed as an int, and 0 is used
     * when the selection is empty or not a number.
     */
    @Override
    public void onLogisticsChooseListener(List<ChooseItemBean> itemBean) {
        page = 1;
        isLoading = false;
        goodsHolder.setPage(page);

        if (itemBean == null || itemBean.isEmpty()) {
            goodsHolder.setLogisticsType(0);
        } else {
            try {
                int leaseWay = Integer.valueOf(itemBean.get(0).getId());
                goodsHolder.setLogisticsType(leaseWay);
            } catch (NumberFormatException e) {
                goodsHolder.setLogisticsType(0);
            }
        }
        productByAccIdRequest.request(goodsHolder);
    }

    /**
     * Restarts from page 1 with the filters already held in goodsHolder.
     */
    @Override
    public void onSortChooseListener(List<ChooseItemBean> itemBean) {

        page = 1;
        isLoading = false;
        goodsHolder.setPage(page);

        productByAccIdRequest.request(goodsHolder);
    }

    /**
     * Reloads page 1 on every resume once initData has created the list request. The delayed
     * endRefresh fires after 1000 ms because isLoading was just cleared, and endRefresh reads
     * isLoading when it runs, not when it is posted.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (productByAccIdRequest != null) {
            page = 1;
            isLoading = false;
            goodsHolder.setPage(page);

            productByAccIdRequest.request(goodsHolder);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }

    /**
     * Becoming visible repeats the resume path: status-bar font, page-1 reload and a delayed end
     * of the refresh indicator.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {

            if (getActivity() != null) {
                StatusBarUtils.setStatusFont(getActivity(), true);
            }

            if (productByAccIdRequest != null) {
                page = 1;
                isLoading = false;
                goodsHolder.setPage(page);

                productByAccIdRequest.request(goodsHolder);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                }, isLoading ? 0 : 1000);
            }
        }
    }

    /**
     * Records a click event with the banner's position and, when bannerList is given, its ad id
     * and name (null otherwise). It then passes the banner's link, native flag, params and type to
     * LinkAppManager to perform the action.
     */
    @Override
    public void onBannerClick(TailGoodsBanner.Items data,int position, TailGoodsBanner.BannerList bannerList) {
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .setDesc("尾货市场-货源首页")
                .setType("轮播banner")
                .setModule_name("轮播banner")
                .setLocation("顶部")
                .setRank(position)
                .setName(data.getTitle())
                .setContent_type("其他")
                .setLink_page_url(data.getLinkUrl())
                .setAd_id(bannerList != null ? bannerList.getAdId() : null)
                .setAd_name(bannerList != null ? bannerList.getName() : null)
                .builder());
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isNative())
                .setParamsJson(data.getParamsValue())
                .setType(data.getType())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    /**
     * Opens the detail page for the item's regularId, passed as a string, with an empty
     * detail_type.
     */
    @Override
    public void onEntryDetailListener(UserReleaseSourceResult.Items data) {
        Intent intent = new Intent(getActivity(), SourceGoodsDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getRegularId()));
        intent.putExtra("detail_type", "");
        startActivity(intent);
    }

    /**
     * Registers this fragment as both delegate and move listener; the layout must exist before any
     * list response calls endRefresh or endLoadingMore.
     */
    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);

        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * Returns false without a request when the last response showed no more pages. Otherwise it
     * marks a load-more as pending and requests the next page, e.g. page 2 becomes 3.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(!canLoadMore) {
            return false;
        }
        isLoading = true;
        // page advances before the request is sent. A failed request steps it back.
        page ++ ;
        goodsHolder.setPage(page);
        productByAccIdRequest.request(goodsHolder);
        return canLoadMore;
    }

    /**
     * Pull-to-refresh: reloads page 1 and closes the indicator after 1000 ms even if the response
     * has not arrived.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        isLoading = false;
        goodsHolder.setPage(page);
        productByAccIdRequest.request(goodsHolder);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onRefreshLayoutMove(int dy) {
    }

    /**
     * Ends the pull-refresh indicator for page-1 loads and the load-more indicator while a
     * load-more is pending, so call it before isLoading changes.
     */
    private void endRefresh() {
        if(!isLoading) {
            refreshLayout.endRefreshing();
        }else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public String registerPageUrl() {
        return null;
    }

    /**
     * Page properties for the page tracker: a fixed title and content type. registerPageUrl gives
     * no URL.
     */
    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "尾货市场-货源首页");
        map.put("content_type", "其他页面");
        return map;
    }

    /**
     * Copies title, text, photo and URL from the share response into the popup's parameters.
     */
    private ShareParams getShareParams(ShareStockResult.DateBean shareResult) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(shareResult.getShareTitle());
        shareParams.setContent(shareResult.getShareText());
        shareParams.setImgUrl(shareResult.getSharePhoto());
        shareParams.setUrl(shareResult.getShareUrl());
        return shareParams;
    }
}
