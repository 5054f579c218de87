/*
 * Builds a shopping home screen from four requests: home sections, categories, a paged list of
 * recommended goods and a bottom banner. Each result goes to a BlackTechHomeView, which draws it
 * and calls back here for clicks and paging. initData sets up the listeners and starts the home
 * and category requests, and initView builds the refresh layout and the view. A pull-down refresh
 * requests only the home data again. Each home, category and recommend callback, on success or
 * failure, stops the running refresh animation and hides the loading bar. Clicks either go through
 * LinkAppManager or open a web or goods-detail screen, and product clicks also upload a
 * resource_click tracking record.
 */
package com.zalbelia.homedoapp.business.blacktech.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechMainActivity;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackHomeRecommendGoodsList;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeBean;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeCatgegoryBean;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeRecommendHolder;
import com.zalbelia.homedoapp.business.blacktech.getter.BlackTechHomeCategoryGetter;
import com.zalbelia.homedoapp.business.blacktech.getter.BlackTechHomeGetter;
import com.zalbelia.homedoapp.business.blacktech.getter.BlackTechHomeRecommandGetter;
import com.zalbelia.homedoapp.business.blacktech.view.BlackTechHomeView;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.news.activity.ExploreDetailsImgTextActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.BottomBannerRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class BlackTechHomeFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, BlackTechHomeView.IBlackTechHomeView {
    private static final int DATA_MESSAGE = 1002;
    private static ExecutorService pool;
    private boolean canLoadMore = true;
    /**
     * Picks which animation endRefresh stops: false means the pull-down refresh, true means
     * load-more; onBGARefreshLayoutBeginRefreshing resets it to false.
     */
    private boolean isLoading = false;
    /**
     * Set by onRecommendLoad so the recommend callback knows whether to append the page it
     * receives or replace the whole list.
     */
    private boolean isLoadMore = false;
    private String currentCateId;
    private BGARefreshLayout refreshLayout;      //下拉刷新及加载更多控制器
    private BlackTechHomeView mGoodsHomeView;
    private Gson gson = null;
    private Handler handler = new Handler();
    private BlackTechHomeGetter mBlackHomeGetter;
    private BlackTechHomeCategoryGetter categoryGetter;
    private BlackTechHomeRecommandGetter recommandGetter;
    private BottomBannerRequest bottomBannerRequest;
    /**
     * Category type sent with the category and recommend requests and checked in onGoldClick; it
     * starts at "1".
     */
    private String type = "1";
    /**
     * Page size sent with every recommend request.
     */
    private int size = 10;
    /**
     * Start index of the last recommend page the view asked for, stored by onRecommendLoad.
     */
    private int startNo = 1;
    private ObtarenDataGetter mObtarenDataGetter;

    /**
     * Returns true and starts no request itself; recommended goods are paged through
     * onRecommendLoad, which the view calls.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    /**
     * Shared by every getter callback, so one arriving response stops whichever animation
     * isLoading selects.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onClick(View v) {
    }


    private void initRefreshLayout(View rootView) {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.black_tech_home_bga_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // This fragment receives refresh and load-more events, and drag distances through the move
        // listener, which feed onRefreshLayoutMove.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    public static BlackTechHomeFragment newInstance() {
        BlackTechHomeFragment fragment = new BlackTechHomeFragment();
        return fragment;
    }

    /**
     * Packs one recommend query; for example onRecommendLoad("5", 2, true) builds id "5", size 10,
     * startNo 2 and type "1".
     */
    public BlackTechHomeRecommendHolder getRecommendHolder(String id, int size, int startNo, String type) {
        BlackTechHomeRecommendHolder holder = new BlackTechHomeRecommendHolder();
        holder.setId(id);
        holder.setSize(size);
        holder.setStartNo(startNo);
        holder.setType(type);
        return holder;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.black_tech_fragment_home;
    }

    @Override
    protected void initData() {
        // The bar stays up until the first getter callback arrives and hides it, whether that
        // callback reports success or failure.
        showLoadingBar();
        gson = new Gson();
        mBlackHomeGetter = new BlackTechHomeGetter(getContext());
        // Home sections are passed to the view only when both the data and the view exist, but the
        // refresh end and bar hiding run either way.
        mBlackHomeGetter.setRequestListener(new BlackTechHomeGetter.RequestListener() {
            @Override
            public void failed(String msg, int code) {
                endRefresh();
                hideLoadingBar();
            }

            @Override
            public void success(BlackTechHomeBean data) {
                if (data != null && mGoodsHomeView != null) {
                    mGoodsHomeView.updateData(data);
                }
                endRefresh();
                hideLoadingBar();
            }
        });

        categoryGetter = new BlackTechHomeCategoryGetter(getContext());
        // Same pattern for categories: the view is updated only with non-null data, and the
        // animation always stops.
        categoryGetter.setRequestListener(new BlackTechHomeCategoryGetter.RequestListener() {
            @Override
            public void failed(String msg, int code) {
                endRefresh();
                hideLoadingBar();
            }

            @Override
            public void success(BlackTechHomeCatgegoryBean data) {
                if (data != null && mGoodsHomeView != null) {
                    mGoodsHomeView.updateCategory(data);
                }
                endRefresh();
                hideLoadingBar();
            }
        });

        recommandGetter = new BlackTechHomeRecommandGetter(getContext());
        recommandGetter.setRequestListener(new BlackTechHomeRecommandGetter.RequestListener() {
            @Override
            public void failed(String msg, int code) {
                endRefresh();
                hideLoadingBar();
            }

            @Override
            public void successRecommend(BlackHomeRecommendGoodsList data) {
                // A null page changes nothing in the list; otherwise isLoadMore, as left by the
                // latest onRecommendLoad, chooses between appending the page and replacing the
                // list.
                if (data != null) {
                    if (isLoadMore) {
                        if (mGoodsHomeView != null) {
                            mGoodsHomeView.recommendLoadMore(data);
                        }
                    } else {
                        if (mGoodsHomeView != null) {
                            mGoodsHomeView.updateRecommendList(data);
                        }
                    }
                }
                endRefresh();
                hideLoadingBar();
            }
        });


        bottomBannerRequest = new BottomBannerRequest(mContext);
        // This listener uses mGoodsHomeView without a null check, so it relies on initView having
        // created the view before the banner request is sent.
        bottomBannerRequest.setListener(new BaseHttpRequest.IRequestListener<BottomBannerResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // On failure the alert hide flag is set to false and its data cleared, and the
                // login view is left as it was.
                mGoodsHomeView.setLoginVipAlertViewHide(false);
                mGoodsHomeView.setAppButtonAlertViewData(null);
            }

            @Override
            public void onSuccess(BottomBannerResult data) {
                // A banner counts only when the result, its data and a non-empty image URL are all
                // present.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getBannerImageUrl())) {
                    mGoodsHomeView.setLoginVipAlertViewHide(false);
                    mGoodsHomeView.setAppButtonAlertViewData(data);
                } else {
                    mGoodsHomeView.setLoginVipAlertViewHide(true);
                    mGoodsHomeView.setAppButtonAlertViewData(null);
                    // With no banner, the login or VIP prompt is shown or hidden from the
                    // certification and VIP tag stored in AppConfig.
                    mGoodsHomeView.showOrHiddenLoginView(AppConfig.getInstance(mContext).getCertification(), AppConfig.getInstance(mContext).getTagVip());
                }
            }
        });

        // Only home and category load at start; recommended goods wait until the view calls
        // onRecommendLoad.
        mBlackHomeGetter.requestGoodsHome();
        categoryGetter.requestCategory(type);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setTitleView();
        initRefreshLayout(rootView);
        // The view gets the refresh layout and reports clicks and paging back through
        // setListener(this), so the view is created after the refresh layout is built.
        mGoodsHomeView = new BlackTechHomeView(getActivity(), rootView, refreshLayout);
        mGoodsHomeView.setListener(this);
        mObtarenDataGetter = new ObtarenDataGetter(getActivity());
    }

    private void setTitleView() {


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The red-package config is refreshed only when the host activity is a
        // BlackTechMainActivity.
        if (getActivity() instanceof BlackTechMainActivity) {
            ((BlackTechMainActivity) getActivity()).redPackageConfig();
        }
        // Clearing isLoading makes the next getter callback end the pull-down animation rather
        // than the load-more one.
        isLoading = false;
        // Only the home sections are reloaded here; categories and recommended goods keep their
        // current data.
        mBlackHomeGetter.requestGoodsHome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAdBannerClick(BlackTechHomeBean.DataBean.AdvertisementBannerListBean.AdvertisementBannerListItemBean data) {
        // Copies the ad's link, native flag, type and params JSON into a BannerParamsBean, and
        // LinkAppManager picks the destination from it.
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isNative())
                .setType(data.getType())
                .setParamsJson(data.getParamsValue())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    @Override
    public void onTopBannerClick(BlackTechHomeBean.DataBean.BannerListBean.ItemsBean data) {
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isIsNative())
                .setType(data.getType())
                .setParamsJson(data.getParamsValue())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    @Override
    public void onFanTestClick(BlackTechHomeBean.DataBean.BlackFanTestBean data, int rank) {
        // Navigation and tracking both need mContext, so without it the click does nothing.
        if (mContext == null) {
            return;
        }

        Intent intent = new Intent();
        // salesType 2 opens the product link in a browser with the title hidden; any other value
        // opens the native goods detail by product id.
        if (data.getSalesType() == 2) {
            intent.setClass(mContext, BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", data.getProductLinkUrl());
        } else {
            intent.setClass(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", data.getProductId());
        }
        mContext.startActivity(intent);

        // Tracking payload built after navigation starts; rank is the item's position as passed in
        // by the view, and the fixed labels name this page and module.
        Map map = new HashMap();
        map.put("desc", "云栖坊严选首页");
        map.put("type", "商品图片");
        map.put("module_name", "严选测评");
        map.put("rank", rank);
        map.put("item_id", data.getProductId());
        map.put("item_name", data.getProductName());
        map.put("link_page_url", data.getProductLinkUrl());
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gson.toJson(map));
        // The product id must parse as a long; otherwise parseLong throws after the detail screen
        // has already been started, and no upload happens.
        obtarenHolder.setProductId(Long.parseLong(data.getProductId()));
        // salesType 1 maps to SELF_SUPPORTING and 2 to JOINT_OPERATION; any other value leaves the
        // holder's type unset.
        if (data.getSalesType() == 1) {
            obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (data.getSalesType() == 2) {
            obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);
        }
        mObtarenDataGetter.uploadObtaren(obtarenHolder);
    }

    /**
     * Selection-pavilion banners take the same banner-action route as the other banners.
     */
    @Override
    public void onSelectBannerClick(BlackTechHomeBean.DataBean.YanChosenPavilionBannerListBean.ItemsBeanXX data) {
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isIsNative())
                .setType(data.getType())
                .setParamsJson(data.getParamsValue())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    @Override
    public void onObserverMsgClick(BlackTechHomeBean.DataBean.HomeObserverListBean data) {
        if (getActivity() != null) {
            // Font grade defaults to "2" when no text-size config is stored or it parses to null;
            // otherwise it is the map's h5Grade entry.
            String h5Grade = "2";
            String config = AppConfig.getInstance(getActivity()).getTextSizeConfig();
            if (config != null) {
                HashMap<String, String> defaultSize = new Gson().fromJson(config, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (defaultSize != null) {
                    h5Grade = defaultSize.get("h5Grade");
                }
            }
            Intent intent = new Intent();
            intent.setClass(getActivity(), ExploreDetailsImgTextActivity.class);
            // For example, news id "88" with the default grade gives the detail URL constant
            // followed by "88&fontSize=2".
            intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + data.getNewsId() + "&fontSize=" + h5Grade);
            intent.putExtra("key_id", data.getNewsId());
            startActivity(intent);
        }
    }

    @Override
    public void onGoldClick(BlackTechHomeBean.DataBean.GoldRespListBean fourPlateList) {
        // Native entries go straight to LinkAppManager with no type set, and the empty-link check
        // below is skipped.
        if (fourPlateList.isIsNative()) {
            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                    .setBannerUrl(fourPlateList.getLinkUrl())
                    .setNative(fourPlateList.isIsNative())
                    .setParamsJson(fourPlateList.getParamsValue())
                    .builder();
            LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
            return;
        }
        // A non-native entry with no link only shows a toast.
        if (TextUtils.isEmpty(fourPlateList.getLinkUrl())) {
            ToastUtils.showSmallCenter("地址未配置");
        } else {
            // With type still at its initial "1", the link opens in BrowserWebViewActivity with
            // sharing on; only type "2" uses CommonWebViewActivity.
            if (type.equals("2")) {
                Intent i = new Intent(getActivity(), CommonWebViewActivity.class);
                i.putExtra("url", fourPlateList.getLinkUrl());
                startActivity(i);
            } else {
                Intent i = new Intent(getActivity(), BrowserWebViewActivity.class);
                i.putExtra("url", fourPlateList.getLinkUrl());
                i.putExtra("share", true);
                startActivity(i);
            }
        }
    }

    @Override
    public void onFanTestShopClick(BlackTechHomeBean.DataBean.BlackFanTestBean data) {
        String url = data.getShopLinkUrl();
        // Shops without a link are ignored; otherwise the shop page opens with the title hidden
        // and sharing enabled.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", data.getShopLinkUrl());
        intent.putExtra("hide.title", true);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onRecommendLoad(String cateId, int startNo, boolean isLoadMore) {
        // Stores the category, page start and paging mode before the request so that
        // successRecommend can read isLoadMore when the answer arrives.
        currentCateId = cateId;
        this.startNo = startNo;
        this.isLoadMore = isLoadMore;
        recommandGetter.requestRecommendGoods(getRecommendHolder(cateId, size, startNo, type));
    }

    @Override
    public void onRecommendItemClick(BlackHomeRecommendGoodsList.DataBean.ListBean bean, int rank) {
        if (mContext == null) {
            return;
        }

        // Joint-operation goods open a native page when HttpConfig says so, or else the shop
        // detail URL with the product id appended; other goods open GoodsDetailActivity.
        if (bean.getSalesType() == 2) {
            if (HttpConfig.newInstance(mContext).getApp_IsNativePage()) {
                GoodsAllDetailActivity.ToGoodsLianYinActivity(mContext, bean.getProductId(), "");
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, BrowserWebViewActivity.class);
                intent.putExtra("hide.title", true);
                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + bean.getProductId());
                mContext.startActivity(intent);
            }

        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", bean.getProductId());
            mContext.startActivity(intent);
        }

        // Same tracking record as the fan-test click, but with this module's label.
        Map map = new HashMap();
        map.put("desc", "云栖坊严选首页");
        map.put("type", "商品图片");
        map.put("module_name", "品质推荐");
        map.put("rank", rank);
        map.put("item_id", bean.getProductId());
        map.put("item_name", bean.getGoodsName());
        // Here link_page_url is the shop URL, while the fan-test click records the product link.
        map.put("link_page_url", bean.getShopUrl());
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gson.toJson(map));
        // As above, a non-numeric product id makes parseLong throw after navigation, and nothing
        // is uploaded.
        obtarenHolder.setProductId(Long.parseLong(bean.getProductId()));
        if (bean.getSalesType() == 1) {
            obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (bean.getSalesType() == 2) {
            obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);
        }
        mObtarenDataGetter.uploadObtaren(obtarenHolder);
    }

    @Override
    public void onRecommendShopClick(BlackHomeRecommendGoodsList.DataBean.ListBean bean) {
        // Same behaviour as the fan-test shop click, using the recommend item's shop URL.
        String url = bean.getShopUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", bean.getShopUrl());
        intent.putExtra("hide.title", true);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {
        if (mGoodsHomeView != null) {
            // A positive drag distance such as 30 calls hideOrShowTitleLayout(false); zero or a
            // negative value such as -5 calls it with true.
            if (yDistance > 0) {
                mGoodsHomeView.hideOrShowTitleLayout(false);
            } else {
                mGoodsHomeView.hideOrShowTitleLayout(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the status bar font style is set and the bottom banner
        // is requested again with "4", so it stays current across tab switches.
        if (!hidden) {
            StatusBarUtils.setStatusFont(getActivity(), true);
            if (bottomBannerRequest != null) {
                bottomBannerRequest.request("4");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested only if the fragment is visible, because a hidden fragment can
        // still be resumed and onHiddenChanged handles it when it is shown.
        if (!isHidden()) {
            if (bottomBannerRequest != null) {
                bottomBannerRequest.request("4");
            }
        }
    }

}
