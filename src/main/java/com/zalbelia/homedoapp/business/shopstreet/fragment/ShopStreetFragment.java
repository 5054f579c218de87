/*
 * Builds a shop-street screen in which a pull-to-refresh layout wraps a ShopStreetFragmentView,
 * and two chained requests fill it. initData sends the index request. Its success hands the
 * section data to the view and then requests the first page of recommended shops. Pull-to-refresh
 * repeats that chain from page 1, while load-more sends only the shop-page request for the next
 * page. The fields page, canLoadMore and isLoading are shared by the refresh callbacks and both
 * request listeners. The view's click callbacks record a tracking event and then open a search,
 * list, category, web or banner target.
 */
package com.zalbelia.homedoapp.business.shopstreet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.obtaren.ANSAutoPageTracker;
import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.category.SecondaryCategoryActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.shopstreet.bean.ShopStreetPageResult;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.business.shopstreet.net.request.ShopStreetPageRequest;
import com.zalbelia.homedoapp.business.shopstreet.net.request.StreetIndexRequest;
import com.zalbelia.homedoapp.business.shopstreet.view.ShopStreetFragmentView;
import com.zalbelia.homedoapp.common.GetIntegralHandle;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The refresh layout's callbacks, its drag listener and the section view's click callbacks all
 * arrive on this one instance, so they read and write the same paging fields.
 */
public class ShopStreetFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, ShopStreetFragmentView.IHomePageViewListener, ANSAutoPageTracker {

    /**
     * The page number of the recommended-shop list. initData and refresh reset it to 1. Load-more
     * raises it before sending a request, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * The page size sent with every shop-page request. The first page and each load-more page use
     * the same value.
     */
    private int size = 10;
    /**
     * Each successful shop page sets this flag again. While it is false, load-more returns without
     * sending a request. An empty result on a refresh also sets it to false.
     */
    private boolean canLoadMore = true;
    private boolean isLoading = false;// 是否是加载 true加载页面 false 刷新更新列表
    private BGARefreshLayout bgaRefreshLayout;


    private ShopStreetFragmentView shopStreetFragmentView;

    private ObtarenDataGetter mObtarenDataGetter;

    /**
     * This Handler uses the Looper of the thread that creates the fragment. It delays the list
     * replacement and the closing of the refresh header.
     */
    private Handler handler = new Handler();

    /**
     * This field stays null until initData runs. The refresh callback calls it without a null
     * check.
     */
    private StreetIndexRequest streetIndexRequest;

    /**
     * Ends whichever indicator matches the current mode: the pull-down header when isLoading is
     * false, and the load-more footer when it is true. The listeners call it before they clear
     * isLoading, so a load-more footer is never closed as a header.
     */
    private void endRefresh() {
        if (!isLoading) {
            bgaRefreshLayout.endRefreshing();
        } else {
            bgaRefreshLayout.endLoadingMore();
        }
    }


    /**
     * Finds the refresh layout in the root view and gives it a ZalbeliaRefreshViewHolder header.
     * This fragment then receives the begin-refresh and begin-load-more calls as well as the drag
     * distance.
     */
    private void initRefresh(View mRootView) {
        bgaRefreshLayout = mRootView.findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(mContext, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setMoveListener(this);// 将监听交给外层实现
    }

    /**
     * No arguments bundle is set, so a new fragment starts with only its field defaults.
     */
    public static ShopStreetFragment newInstance() {
        ShopStreetFragment fragment = new ShopStreetFragment();
        return fragment;
    }

    /**
     * Sets the title and shows the menu. Each of the two click handlers sends a btn_click event
     * before it acts.
     */
    private void setTitleView() {
        setMiddleTitle("店铺街");
        showMenu();
        mLeftIv.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("btn_name", "店铺街-返回前页");
            map.put("desc", "店铺街");
            map.put("$title", "店铺街");
            ObtarenAgent.track(getActivity(), "btn_click", map);

            // navigateBack is passed as a callback to GetIntegralHandle and is not called here, so
            // going back depends on that handler invoking it.
            GetIntegralHandle.getInstance().getIntegralDialogFromServer(getContext(), () -> navigateBack());
        });

        mMenuLayout.setVisibility(View.VISIBLE);
        mMenuLayout.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("btn_name", "店铺街-快速导航展开");
            map.put("$title", "店铺街");
            map.put("desc", "店铺街");
            ObtarenAgent.track(getActivity(), "btn_click", map);

            // Builds a new MoreDialog on every tap.
            MoreDialog moreDialog = new MoreDialog(getActivity());
            moreDialog.show();
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.shop_street_fragment;
    }

    @Override
    protected void initData() {
        // Each initialisation starts again from the first shop page.
        page = 1;

        // This index request is the head of the chain. Only its success triggers the first shop
        // page, so the shop list is never requested before the section data has arrived.
        streetIndexRequest = new StreetIndexRequest(getActivity());
        streetIndexRequest.setListener(new BaseHttpRequest.IRequestListener<StreetIndexResult>() {


            @Override
            public void onFailed(String msg, int errorCode) {
                // On an index failure, only the empty layout with the message is shown and no shop
                // page is requested. During a refresh, the one-second timer in
                // onBGARefreshLayoutBeginRefreshing still closes the header.
                showEmptyLayout(msg);

            }

            @Override
            public void onSuccess(StreetIndexResult data) {
                if (data != null && data.getData() != null) {
                    // 设置首页数据
                    shopStreetFragmentView.setDataInfo(data.getData());
                    // Sends the current page, which initData and refresh both reset to 1. With
                    // isLoading false, the page listener replaces the list.
                    shopStreetPageRequest.request(page, size);
                } else {
                    // A null result or null data shows a toast only. The shop page is not
                    // requested.
                    ToastUtils.showNormalCenter("首页数据加载失败！");
                }
            }

        });

        // One listener serves both the first page and the load-more pages, and isLoading tells the
        // two apart.
        shopStreetPageRequest = new ShopStreetPageRequest(getActivity());
        shopStreetPageRequest.setListener(new BaseHttpRequest.IRequestListener<ShopStreetPageResult>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                // On a load-more failure the page goes back by one. If page 3 failed, page returns
                // to 2, so the next pull asks for page 3 again.
                endRefresh();
                if (isLoading) {
                    page--;
                }
                ToastUtils.showNormalCenter("获取推荐店铺数据失败！");

            }

            @Override
            public void onSuccess(ShopStreetPageResult result) {
                // More pages remain while the size times the page number from the response is
                // below count. With size 10, page 2 and count 25, 20 < 25 keeps load-more on. With
                // count 20 it turns load-more off.
                if (result != null && result.getData() != null) {
                    //更新状态是否可以加载更多
                    canLoadMore = (result.getData().getSize() * result.getData().getPage() < result.getData()
                            .getCount());
                    //加载状态
                    if (isLoading) {
                        // In load-more mode the footer is closed and the items are appended.
                        // isLoading is then cleared so the next result counts as a refresh.
                        bgaRefreshLayout.endLoadingMore();
                        if (shopStreetFragmentView != null) {
                            shopStreetFragmentView.addRecommendShopList(result.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        // 更新状态
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // isLoading is false in this branch, so the delay is always 500
                                // ms. The view is checked again inside the task because the task
                                // runs later. This branch does not close the header; the refresh
                                // timer does that.
                                if (shopStreetFragmentView != null) {
                                    shopStreetFragmentView.updateRecommendShopList(result.getData().getItems());
                                 }
                            }
                        }, isLoading ? 0 : 500);
                        // The loading bar hides at once, before the delayed list replacement runs.
                        hideLoadingBar();
                    }
                } else {
                    // An empty or failed page on a refresh turns off loading more. An empty or
                    // failed page on load more leaves canLoadMore as it was, and clears
                    // isLoading.
                    if (!isLoading) {
                        canLoadMore = false;
                    }
                    endRefresh();
                    isLoading = false;
                    hideLoadingBar();
                }
            }
        });

        // Only this call starts the requests; everything above just registers listeners.
        streetIndexRequest.request();
    }

    @Override
    protected void initView(View mRootView) {
        // The refresh layout and the section view are created here. The request listeners use both
        // fields, the index listener without a null check.
        super.initView(mRootView);
        setTitleView();
        initRefresh(mRootView);
        shopStreetFragmentView = new ShopStreetFragmentView(getActivity(), mRootView);
        shopStreetFragmentView.setListener(this);


        // Uploads the goods-click events built in onItemHotGoodsListener and onGoodsItemListener.
        mObtarenDataGetter = new ObtarenDataGetter(getActivity());
    }

    // 店铺街列表业务请求
    private ShopStreetPageRequest shopStreetPageRequest;

    /**
     * Returning false tells the refresh layout not to enter the load-more state when no page is
     * left. The page number is increased before the request is sent. If that request fails, page
     * is stepped back so the next pull asks for the same page again.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // This is a pre-increment: with page at 1, page and pageNum both become 2 before the
        // request is sent.
        int pageNum = ++page;

        shopStreetPageRequest.request(pageNum, size);
        // Returns the flag that was true at the check above.
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resets paging and reruns the whole chain: the index request first, then page 1
        // of the shops.
        page = 1;
        isLoading = false;

        // 下拉刷新页面整个数据源数据
        streetIndexRequest.request();

        // isLoading was just set to false, and no listener sets it to true. So this task always
        // runs after 1000 ms and closes the header, whatever the requests return.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }


    @Override
    public void onRefreshLayoutMove(int yDistance) {

        // Drag events are ignored until the section view exists.
        if (shopStreetFragmentView == null) {
            return;
        }
        // A positive distance shows the search layout. Zero or a negative distance hides it.
        if (yDistance > 0) {
            shopStreetFragmentView.setSearchLayoutHide(false);
        } else {
            shopStreetFragmentView.setSearchLayoutHide(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSearchSearchListener() {
        // Tracking and navigation run only while the fragment has an activity.
        if (getActivity() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("btn_name", "店铺街-搜索框");
            map.put("desc", "店铺街");
            map.put("$title", "店铺街");
            ObtarenAgent.track(getActivity(), "btn_click", map);

            Intent intent = new Intent(getActivity(), NewSearchNewActivity.class);
            intent.putExtra("referrer_title", "店铺街");
            // Uses a custom enter animation for the search page. The exit animation id is 0, so
            // this page does not animate out.
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeCustomAnimation(getActivity(), R.anim.findgoods_search_in, 0);
            ContextCompat.startActivity(getActivity(), intent, options.toBundle());
        }
    }

    @Override
    public void onSelectCategoryListener(StreetIndexResult.Classify itemCategotyRecommend, int position) {
        // A null category is ignored. Otherwise the view switches to that category's shops and
        // scrolls to the top without leaving the page.
        if (itemCategotyRecommend == null) {
            return;
        }

        if (shopStreetFragmentView != null) {

            //resource_click
            CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                    .set$title("店铺街")
                    .setDesc("店铺街")
                    .setType("其它")
                    .setModule_name("店铺街-一级分类楼层导航")
                    .setRank(position)
                    .setName(itemCategotyRecommend.getCategoryName())
                    .builder());

            shopStreetFragmentView.setRecommendCategoryShopData(itemCategotyRecommend);
            shopStreetFragmentView.scrollTop();
        }
    }

    @Override
    public void onMoreRecommendCategoryListener(StreetIndexResult.Classify dataClassify) {
        if (dataClassify == null) {
            return;
        }

        // The event is built and sent before the activity check, so it goes out even when
        // getActivity returns null.
        Map<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("$title", "店铺街");
        resourceMap.put("desc", "店铺街");
        resourceMap.put("btn_name", "一级分类店铺-更多");
        resourceMap.put("content_type", dataClassify.getCategoryName());
        resourceMap.put("content_id", dataClassify.getCategoryId() + "");
        resourceMap.put("content", dataClassify.getCategoryName());
        ObtarenAgent.track(getActivity(),"btn_click",resourceMap);

        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            // The category id is passed as a string together with request.type 1, as in the other
            // goods-list entries of this class.
            intent.putExtra("category", dataClassify.getCategoryId() + "");
            intent.putExtra("request.type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onMoreNewShopListener() {

        if (getActivity() != null) {
            Map<String, Object> resourceMap = new HashMap<>();
            resourceMap.put("$title", "店铺街");
            resourceMap.put("desc", "店铺街");
            resourceMap.put("btn_name", "新店推荐-更多");
            ObtarenAgent.track(getActivity(),"btn_click",resourceMap);

            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            // Opens the same goods list as the category entry, but with the shop.new flag in place
            // of a category id.
            intent.putExtra("shop.new", true);
            intent.putExtra("request.type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onItemNewShopListener(StreetIndexResult.NewShopRecommendItem item, int position) {
        // A shop without a link does nothing, and no tracking event is sent.
        if (TextUtils.isEmpty(item.getLinkUrl())) {
            return;
        }

        //resource_click
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("店铺街")
                .setDesc("店铺街")
                .setType("店铺图片")
                .setModule_name("店铺街-新店推荐")
                .setRank(position)
                .setName(item.getName())
                .setShop_name(item.getName())
                .setShop_id(item.getShopId() + "")
                .setLink_page_url(item.getLinkUrl())
                .builder());

        // Opens the shop link in the browser web view with the title hidden and sharing turned on.
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", item.getLinkUrl());
        intent.putExtra("hide.title", true);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onItemShopCategoryListener(StreetIndexResult.ShopType model) {
        if (model == null) {
            return;
        }

        Map<String, Object> obtarenCountMap = new HashMap<>();
        obtarenCountMap.put("btn_name", "店铺类型-" + model.getName());
        obtarenCountMap.put("desc", "店铺街");
        obtarenCountMap.put("$title", "店铺街");
        ObtarenAgent.track(getActivity(), "btn_click", obtarenCountMap);

        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            // The list receives the shop type's code. The name is used only in the tracking event.
            intent.putExtra("shop.type", model.getCode());
            intent.putExtra("request.type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onItemGoodShopListener(StreetIndexResult.GoodShopsItem itemRecommend, int position) {
        // As with new shops, an empty link stops the method before any tracking.
        if (TextUtils.isEmpty(itemRecommend.getLinkUrl())) {
            return;
        }

        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("店铺街")
                .setDesc("店铺街")
                .setType("店铺图片")
                .setModule_name("店铺街-好店推荐")
                .setRank(position)
                .setName(itemRecommend.getName())
                .setShop_name(itemRecommend.getName())
                .setShop_id(itemRecommend.getShopId())
                .setLink_page_url(itemRecommend.getLinkUrl())
                .builder());

        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("hide.title", true);
        intent.putExtra("url", itemRecommend.getLinkUrl());
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onItemHotGoodsListener(StreetIndexResult.HotSaleItem item, int posiiton) {

        // A null item is ignored before any event is built.
        if (item == null) {
            return;
        }

        //resource_click
        Map<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("$title", "店铺街");
        resourceMap.put("desc", "店铺街");
        resourceMap.put("type", "店铺图片");
        resourceMap.put("module_name", "店铺街-爆款特价");
        resourceMap.put("rank", posiiton);
        resourceMap.put("item_id", item.getItemId() + "");
        resourceMap.put("item_name", item.getTitle());
        resourceMap.put("shop_name", item.getShopName());
        resourceMap.put("shop_id", item.getShopId());
        // The link is the goods-detail URL prefix plus the item id, the same URL the web fallback
        // below opens.
        resourceMap.put("link_page_url", ConstUrl.URL_SHOP_GOODS_DETAIL + item.getItemId());


        // Item clicks are sent as JSON through ObtarenDataGetter together with the product id.
        // They do not go through ObtarenAgent.track directly.
        String goodsBeanJson = new Gson().toJson(resourceMap);
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(goodsBeanJson);
        obtarenHolder.setProductId(item.getItemId());
        obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);
        mObtarenDataGetter.uploadObtaren(obtarenHolder);


        // The HttpConfig flag chooses between the native detail page and the web page at the URL
        // recorded above.
        if (HttpConfig.newInstance(getActivity()).getApp_IsNativePage()) {
            GoodsAllDetailActivity.ToGoodsLianYinActivity(getActivity(), item.getItemId() + "", "");
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + item.getItemId());
            startActivity(intent);
        }


    }

    @Override
    public void onMoreHotGoodsListener(StreetIndexResult.DataBean model) {
        // Without a hot-sale block and its link, nothing is tracked or opened.
        if (model == null || model.getHotSale() == null || TextUtils.isEmpty(model.getHotSale().getLinkUrl())) {
            return;
        }

        Map<String, Object> obtarenCountMap = new HashMap<>();
        obtarenCountMap.put("btn_name", "爆款特价-更多");
        obtarenCountMap.put("desc", "店铺街");
        obtarenCountMap.put("$title", "店铺街");
        obtarenCountMap.put("link_page_url", model.getHotSale().getLinkUrl());
        ObtarenAgent.track(getActivity(), "btn_click", obtarenCountMap);

        // ConstUrl.isNewH5Url chooses the web container. A match opens CommonWebViewActivity with
        // only the url. Any other link opens BrowserWebViewActivity with sharing turned on.
        if (ConstUrl.isNewH5Url(model.getHotSale().getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", model.getHotSale().getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", model.getHotSale().getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    @Override
    public void onItemGoodsCategoryListener(StreetIndexResult.FirstCategoryList firstCategory, int position) {
        if (firstCategory == null) {
            return;
        }

        //resource_click
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("店铺街")
                .setDesc("店铺街")
                .setType("其它")
                .setModule_name("店铺街金刚位")
                .setLocation("金刚位")
                .setRank(position)
                .setName(firstCategory.getName())
                .builder());

        // Opens the second-level category page for the tapped item's pid and name. The two fixed
        // extras are passed as they are.
        Intent intent = new Intent(getActivity(), SecondaryCategoryActivity.class);
        intent.putExtra("parent_id", firstCategory.getPid());
        intent.putExtra("category_name", firstCategory.getName());
        intent.putExtra("product.source", 2);
        intent.putExtra("sales.type", 2);
        startActivity(intent);
    }

    @Override
    public void onBannerItemListener(HomeData.BannerList carousData, HomeData.BannerItem data, int position) {
        // Only the item is null-checked here. The banner group supplies the ad-space fields of the
        // event.
        if (data == null) {
            return;
        }


        //resource_click
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("店铺街")
                .setDesc("店铺街")
                .setType("轮播banner")
                .setModule_name("店铺街-轮播banner")
                .setLocation("顶部")
                .setRank(position)
                .setName(data.getTitle())
                .setLink_page_url(data.getLinkUrl())
                .setAd_id(String.valueOf(data.getAdId()))
                .setAd_name(data.getName())
                .setAd_space_id(carousData.getAdId())
                .setAd_space_name(carousData.getName())
                .setAd_space_type(carousData.getType())
                .builder());


        // LinkAppManager receives the URL, the native flag, the JSON parameters and the type, and
        // chooses the target from them. No activity is started in this method.
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(data.getLinkUrl())
                .setNative(data.isNative())
                .setParamsJson(data.getParamsValue())
                .setType(data.getType()).builder();

        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    @Override
    public void onSubmitFormListener(StreetIndexResult.DataBean data) {
        // An empty submit URL stops the method. This entry sends no tracking event.
        if (data == null || TextUtils.isEmpty(data.getSubmitSingleUrl())) {
            return;
        }
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", data.getSubmitSingleUrl());
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void onShopAddBannerListener(StreetIndexResult.DataBean model) {
        // The advertising block is required here because its fields feed both the event and the
        // banner action.
        if (model == null || model.getAdvertising() == null) {
            return;
        }

        StreetIndexResult.Advertising garden = model.getAdvertising();

        // 广告埋点
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("店铺街")
                .setDesc("店铺街")
                .setType("横幅广告")
                .setModule_name("店铺街-横幅广告")
                .setLocation("店铺类型下方")
                .setAd_id(garden.getAdId())
                .setAd_name(garden.getAdName())
                .setAd_space_id(garden.getAdSpaceId())
                .setAd_space_name(garden.getAdSpaceName())
                .setAd_space_type(garden.getAdSpaceType())
                .setName(garden.getTitle())
                .setLink_page_url(garden.getLinkUrl())
                .builder());

        // The type is fixed to "1" here, while the carousel passes each item's own type.
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(garden.getLinkUrl())
                .setNative(garden.isNative())
                .setParamsJson(garden.getParamsValue())
                .setType("1")
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);

    }

    @Override
    public void onShopCategoryBannerListener(StreetIndexResult.ClassifyBanner itemCategotyRecommend, int pos) {
        if (itemCategotyRecommend == null) {
            return;
        }

        //resource_click
        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("店铺街")
                .setDesc("店铺街")
                .setType("横幅图片")
                .setModule_name("横幅图片")
                .setLocation("一级分类店铺下方")
                .setAd_id(itemCategotyRecommend.getAdId())
                .setAd_name(itemCategotyRecommend.getAdName())
                .setAd_space_id(itemCategotyRecommend.getAdSpaceId())
                .setAd_space_name(itemCategotyRecommend.getAdSpaceName())
                .setAd_space_type(itemCategotyRecommend.getAdSpaceType())
                .setRank(pos)
                .setLink_page_url(itemCategotyRecommend.getLinkUrl())
                .builder());

        // Uses the same fixed type as the shop-add banner above.
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(itemCategotyRecommend.getLinkUrl())
                .setNative(itemCategotyRecommend.isNative())
                .setParamsJson(itemCategotyRecommend.getParamsValue())
                .setType("1")
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

    @Override
    public void onGoodsItemListener(FindGoodsBean.ShopDataItemResps item, int location, int position, String shopName, String shopId) {

        if (item == null) {
            return;
        }

        //resource_click
        Map<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("$title", "店铺街");
        resourceMap.put("desc", "店铺街");
        resourceMap.put("type", "商品图片");
        resourceMap.put("module_name", "店铺列表-商品图片");
        // With location 3 the event records "2". With location 0 and position 5 it falls back to
        // "5". The value is stored as a string, while rank stays an int.
        resourceMap.put("location", String.valueOf(location > 0 ? location - 1 : position));
        resourceMap.put("rank", position);
        resourceMap.put("item_id", item.getItemId() + "");
        resourceMap.put("item_name", item.getTitle());
        resourceMap.put("shop_name", shopName);
        resourceMap.put("shop_id", shopId);
        resourceMap.put("link_page_url", ConstUrl.URL_SHOP_GOODS_DETAIL + item.getItemId());

        String goodsBeanJson = new Gson().toJson(resourceMap);
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(goodsBeanJson);
        // Uses the same upload path as the hot-goods click: the item id goes on the holder as well
        // as into the JSON.
        obtarenHolder.setProductId(item.getItemId());
        obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);
        mObtarenDataGetter.uploadObtaren(obtarenHolder);

        // Uses the same native or web choice as the hot-goods click, with the same detail URL.
        if (HttpConfig.newInstance(getActivity()).getApp_IsNativePage()) {
            GoodsAllDetailActivity.ToGoodsLianYinActivity(getActivity(), item.getItemId() + "", "");
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + item.getItemId());
            startActivity(intent);
        }
    }


    @Override
    public void onGoToShopListener(FindGoodsBean.ShopList item, int location) {
        // An empty shop URL stops the method before tracking.
        if (TextUtils.isEmpty(item.getShopUrl())) return;


        CommonBuryingPoint.getInstance(getActivity()).resourceClick(new ResourceClickBean.Builder()
                .set$title("店铺街")
                .setDesc("店铺街")
                .setType("其它")
                .setModule_name("店铺列表-店铺入口")
                .setRank(location > 0 ? location - 1 : location)
                .setShop_name(item.getShopName())
                .setShop_id(item.getShopId())
                .setLink_page_url(item.getShopUrl())
                .builder());

        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", item.getShopUrl());
        intent.putExtra("hide.title", true);
        intent.putExtra("share", true);
        startActivity(intent);
    }


    @Override
    public void onRecommendCategoryListener(StreetIndexResult.ShopList data, int position, String gradeName) {
        if (TextUtils.isEmpty(data.getShopUrl())) {
            return;
        }

        //resource_click
        Map<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("$title", "店铺街");
        resourceMap.put("desc", "店铺街");
        resourceMap.put("type", "店铺图片");
        resourceMap.put("module_name", "一级分类店铺");
        resourceMap.put("rank", position);
        resourceMap.put("grade1", gradeName);
        resourceMap.put("shop_id", data.getShopId());
        resourceMap.put("shop_name", data.getShopName());
        resourceMap.put("link_page_url", data.getShopUrl());
        // Unlike the goods clicks, this entry sends resource_click directly through ObtarenAgent.
        // It adds the first-level category name as grade1.
        ObtarenAgent.track(getActivity(), "resource_click", resourceMap);

        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", data.getShopUrl());
        intent.putExtra("hide.title", true);
        intent.putExtra("share", true);
        startActivity(intent);
    }


    @Override
    public String registerPageUrl() {
        // No page URL is registered; only the properties below.
        return null;
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        // Builds a new map on each call, holding the page title and its content type.
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "店铺街");
        properties.put("content_type", "主要页面");
        return properties;
    }


}
