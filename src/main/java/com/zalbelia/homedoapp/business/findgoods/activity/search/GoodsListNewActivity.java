/*
 * Search results screen that shows goods, shop or live-stream results for a keyword or category
 * and switches between those three tabs. Launch extras are read in refresh and turned into three
 * request holders by initParams. Every user action reaches the activity through the
 * GoodsListNewView listener, which edits the matching holder and calls GoodsListNewDataGetter. The
 * getter's callbacks then hand results back to the view, append or replace pages according to the
 * isLoad, isShopLoad and isLiveLoad flags, and report display and click events through
 * ObtarenAgent or ObtarenDataGetter. Login and count observers are registered in onCreate and
 * removed in onDestroy.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.search;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopCategoryActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListNewView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.QuerySpecialAdResult;
import com.zalbelia.homedoapp.business.findgoods.bean.RedPacketListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.SearchNewExtendBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.bean.search.QueryProductGroupListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.getter.search.GoodsListNewDataGetter;
import com.zalbelia.homedoapp.business.findgoods.net.request.QueryProductGroupListRequest;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsListNavPicResult;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.FeedbackRedEnvelopeUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.feedback.activity.ProblemFeedbackActivity;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NotchUtils;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that owns the search state: the current tab in requestType, the keyword in searchKey,
 * and one parameter holder per tab. The view and the data getter are rebuilt on every refresh. It
 * also implements IObserver, so the observer services can push login and count changes to it
 * through onChange.
 */
public class GoodsListNewActivity extends OldBaseActivity implements IObserver<Object> {

    /**
     * Intent extra keys read in refresh and initParams. KEY_SEARCH_KEY is also used for the result
     * returned by the search screen in onActivityResult.
     */
    public static final String KEY_REQUEST_TYPE = "request.type";
    public static final int KEY_REQUEST_CODE = 10;
    public static final String KEY_SEARCH_KEY = "onSearch";
    public static final String KEY_CATEGORY_LEVEL = "categoryLevel";
    public static final String KEY_CATEGORY_ID = "category";
    public static final String KEY_BRAND = "brand.name";
    public static final String KEY_BRAND_ID = "brand.id";
    public static final String KEY_ISNEWSHOP = "shop.new";
    public static final String KEY_SHOP_TYPE = "shop.type";
    public static final String KEY_SHOP_CATEGORY_ID1 = "shop.category.id1";
    /**
     * Request code compared in onActivityResult to recognise a new keyword coming back from the
     * search input screen.
     */
    public static final int KEY_REQUEST_CODE_SEARCH = 0x400;
    /**
     * Tab identifiers stored in requestType and compared in every branch of this class.
     * TYPE_REDPACKET is only passed to the display-tracking method and is never used as a tab.
     */
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_SHOP = 1;
    public static final int TYPE_LIVE = 2;
    public static final int TYPE_REDPACKET = 3;

    public static final String NATURAL_SEARCH_RESULT_DISPLAY = "natural_search_result_display";
    public static final String NULL_NATURAL_SEARCH_RESULT_DISPLAY = "null_natural_search_result_display";
    public static final String PAGEVIEW_GOODS_TITLE = "搜索列表页-商品";
    public static final String PAGEVIEW_SHOP_TITLE = "搜索列表页-店铺";
    public static final String PAGEVIEW_LIVE_TITLE = "搜索列表页-直播";
    private static final String DESC="desc";
    public static final String CONTENT_TYPE_GOODS = "商品";
    public static final String CONTENT_TYPE_SHOP = "店铺";
    public static final String CONTENT_TYPE_LIVE = "直播";

    private TopSearchTitleVIew searchTitleVIew;
    private GoodsListNewDataGetter mDataGetter;
    private GoodsListParamsHolder mParamsHolder;
    private GoodsListNewView mView;
    /**
     * Current tab, one of TYPE_GOODS, TYPE_SHOP or TYPE_LIVE. It comes from the launch extra and
     * is changed by onChooseSearchType. initData, onLoad and onCommitFilter branch on it.
     */
    private int requestType;  // 商品请求状态
    private int categoryLevel;
    /**
     * Set in onLoad before a next-page goods request. setListOrLoadData reads it to choose between
     * appending and replacing, then clears it. onFail also clears it.
     */
    private boolean isLoad = false;
    private boolean isShopLoad;  //是否是店铺加载
    private boolean isLiveLoad;  //是否是直播加载
    private FrameLayout layoutWithNet;
    private LinearLayout noNetworkLayout;
    private String brandName;
    private ShopListParamsHolder mShopParamsHolder; //店铺请求参数
    private LiveListParamsHolder mLiveParamsHolder;   //直播请求参数

    private SelectAddressCityPop mSelectCityPop;
    private Dialog mProgressDialog;
    private AdvertPopupWin advertPopupWin;//弹出

    /**
     * Type passed to onMorePrice, kept so the asynchronous more-price callback can hand the same
     * value back to the view.
     */
    private int dialogType;

    // 分析数据请求
    private ObtarenDataGetter mObtarenDataGetter;
    /**
     * Copied from the last goods response. The display-tracking method reports it as is_ad_sku.
     */
    private boolean existBanner;//是否存在广告品
    private LinearLayout listHeadLayout;
    /**
     * True when a brand id was passed in the launch intent. GoodsListNewView receives it in its
     * constructor.
     */
    private boolean isFromInnerShop; //是不是店铺分类跳转进来的
    private String brandId;
    private boolean isSingleColumn = true; //默认是单列显示
    private String shopType;
    /**
     * First-level category id parsed in initParams from the category extra, or 0 when that extra
     * is absent. Every shop list request is scoped by it.
     */
    private long categoryId1;  //商品一级类目
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;

    /**
     * Last filter property data received in successGetProperty. The shop branch of onCommitFilter
     * uses it to translate chosen display names into keys.
     */
    private FilterData filterData;
    private ShareView shareView;
    /**
     * Last goods list response. onShowSpecialAd inserts banners into it and renders it, and
     * requestYearProduct reads its type.
     */
    private GoodsListResult tempList;
    //商品分类、商品名称
    private String category;
    private String searchKey;
    private boolean isNewShop;
    private String singleRowOfImagesInTheUpperRightCorner;  //单列
    private String doubleRowOfImagesInUpperRightCorner;    //双列
    private MoreDialog moreDialog;
    private int index = 0;

    /**
     * Order matters here. initParams must run before the view is built, because the
     * GoodsListNewView constructor reads categoryLevel and isFromInnerShop, and before initTitle,
     * which reads the keywords from mParamsHolder. refresh must have set searchKey and brandId
     * before this is called.
     */
    private void init() {
        searchTitleVIew = findViewById(R.id.top_search_view);
        layoutWithNet = findViewById(R.id.layout_with_net);
        noNetworkLayout = findViewById(R.id.layout_no_network);
        initParams();
        mView = new GoodsListNewView(this, this.getWindow(), categoryLevel == 3, isFromInnerShop);
        mProgressDialog = DialogTool.createProgressDialog(this);
        initDataGetter();
        initTitle();
    }

    /**
     * Builds fresh goods, shop and live request holders from the launch intent and the current
     * searchKey, each starting at page 1. onActivityResult calls it again after a new search, so
     * every filter, sort and page state is dropped at that point.
     */
    private void initParams() {
        mParamsHolder = new GoodsListParamsHolder();
        category = getIntent().getStringExtra(KEY_CATEGORY_ID);
        String level = getIntent().getStringExtra(KEY_CATEGORY_LEVEL);
        mParamsHolder.setSearchType("1");
        mParamsHolder.setCategoryId(category);
        mParamsHolder.setKeyWords(searchKey);
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setBrand(brandId);
        // A comma form carries the category id and level together. For example, "123,2" gives
        // categoryLevel 2, category id "123" and categoryId1 123. Both parts are parsed directly
        // as numbers, so both must be numeric.
        if (category != null && category.contains(",")) {
            categoryLevel = Integer.parseInt((category.split(",")[1]));
            mParamsHolder.setCategoryId((category.split(","))[0]);
            mParamsHolder.setCategoryLevel(categoryLevel + "");
            categoryId1 = Long.parseLong((category.split(","))[0]);
        } else {
            // With no category extra, "0" is used, so categoryId1 becomes 0 while the goods holder
            // keeps the original null or empty category id.
            if (category == null|| TextUtils.isEmpty(category)) {
                category = "0";
            }
            categoryId1 = Long.parseLong(category);
        }
        // An explicit level extra overrides the level taken from the comma form in the goods
        // holder, but not the categoryLevel field that the view constructor reads.
        if (level != null) {
            mParamsHolder.setCategoryLevel(level);
        }
        shopType=getIntent().getStringExtra(KEY_SHOP_TYPE);
        isNewShop =getIntent().getBooleanExtra(KEY_ISNEWSHOP,false);
        mShopParamsHolder = new ShopListParamsHolder();
        mShopParamsHolder.setKeyword(searchKey);
        mShopParamsHolder.setPage(1);
        mShopParamsHolder.setPageSize(15);
        // A new-shop launch sorts shops by opening time. Otherwise the multiple sort key is used,
        // which is also what the "all" shop tab sets.
        if (isNewShop){  //获取新开店铺列表
            mShopParamsHolder.setSort("NEW_SHOP_TIME");
        }else{  //热门店铺
            mShopParamsHolder.setSort("MULTIPLE");
        }
        mShopParamsHolder.setReturnProduct(true);
        mShopParamsHolder.setStockSearch(false);
        mShopParamsHolder.setCategoryId1(categoryId1);
        // An empty or missing shop type is sent as "ALL". setShopFilterParams applies the same
        // default.
        mShopParamsHolder.setShopType(TextUtils.isEmpty(shopType)?"ALL":shopType);
        //直播请求参数
        mLiveParamsHolder = new LiveListParamsHolder();
        // The live holder gets an empty string rather than null when no keyword was passed.
        mLiveParamsHolder.setKeyword(searchKey == null ? "" : searchKey);
        mLiveParamsHolder.setPage(1);
        mLiveParamsHolder.setPageSize(10);
        mLiveParamsHolder.setCourseType("0");
    }

    /**
     * Registers the view callbacks and the title bar click handlers. Each callback changes one
     * request holder and issues the matching request. Most of them reset the page to 1, so a new
     * sort, filter or keyword always starts a fresh list rather than appending to the current one.
     */
    private void initView() {
        mView.setOnGoodsListViewListener(new GoodsListNewView.IOnGoodsListViewListener() {
            @Override
            public void onChooseSearchType(int isSingle) {
                // The view passes the chosen tab as an int, so requestType follows it directly.
                // Each tab restarts at its first page with its own page size, 10 for goods and
                // live and 15 for shops. Switching to goods also refreshes the red packet and shop
                // advert data for the current keyword.
                requestType = isSingle;
                if (requestType == TYPE_GOODS) {
                    mParamsHolder.setPageNo(1);
                    mDataGetter.requestRedPacketInfo(UserInfoConfig.getInstance(GoodsListNewActivity.this).getAccountId()+"",category,searchKey);
                    if (searchKey != null && !TextUtils.isEmpty(searchKey)) {
                        mDataGetter.requestShopAd(searchKey);
                    }
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                    mView.setFilterStyleHide(isSingle);
                } else if (requestType == TYPE_SHOP) {
                    mShopParamsHolder.setPage(1);
                    mShopParamsHolder.setPageSize(15);
                    mDataGetter.requestShopList(mShopParamsHolder);
                    mView.setFilterStyleHide(isSingle);
                } else if (requestType == TYPE_LIVE) {
                    mLiveParamsHolder.setPage(1);
                    mLiveParamsHolder.setPageSize(10);
                    mDataGetter.requestLiveSearchList(mLiveParamsHolder);
                    mView.setFilterStyleHide(isSingle);
                }
                // The dialog is shown after the request is issued. It is dismissed by the success
                // or failure callbacks of whichever request completes.
                showProgressDialog();
            }

            @Override
            public void onGoodsItemClick(GoodsListResult.ProductInfoList data) {
                entryGoodsDetail(data);
            }

            @Override
            public void onShopItemClick() {
                obtarenAgentTrack(TYPE_SHOP,"进店");
            }

            @Override
            public void onClickToFeedback() {
                // Logged-out users are sent to login instead. Logged-in users open feedback with
                // request code 100, which onActivityResult checks to decide whether to show the
                // reward popup.
                if (!AppConfig.getInstance(GoodsListNewActivity.this).isLogin()){
                    Intent intent=new Intent(GoodsListNewActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent= new Intent(GoodsListNewActivity.this, ProblemFeedbackActivity.class);
                    intent.putExtra("onSearch", searchKey);
                    startActivityForResult(intent,100);
                }
            }

            @Override
            public void onShopGoodsItemClick(ShopList.ShopProduct shopProduct) {
                obtarenAgentTrack(TYPE_SHOP, "", shopProduct.getpId(), ObtarenHolder.JOINT_OPERATION);
            }

            @Override
            public void onLiveItemClick() {
                obtarenAgentTrack(TYPE_LIVE, "");
            }

            @Override
            public void onLiveGoodsItemClick(LiveSearchBean.DataBean.ListBean.ProductRespsBean productResps) {
                // A product type of 1 is reported as self-supporting and anything else as joint
                // operation.
                int type= productResps.getType() == 1 ? ObtarenHolder.SELF_SUPPORTING : ObtarenHolder.JOINT_OPERATION;
                obtarenAgentTrack(TYPE_LIVE,"",productResps.getProductId(),type);
            }

            // Next-page request for the current tab. The page counter is increased before the
            // request and the matching load flag is set, so the success callback appends instead
            // of replacing. For example, goods on page 2 become page 3 and isLoad becomes true.
            @Override
            public void onLoad() {
                if (requestType == TYPE_GOODS) {
                    // The goods holder keeps the page number as a string, so it is parsed,
                    // increased and stored back.
                    int pageNo = Integer.valueOf(mParamsHolder.getPageNo()) + 1;
                    mParamsHolder.setPageNo(pageNo);
                    isLoad = true;
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                } else if (requestType == TYPE_SHOP) {
                    int page = mShopParamsHolder.getPage() + 1;
                    mShopParamsHolder.setPage(page);
                    mShopParamsHolder.setPageSize(15);
                    // The shop and live load flags are cleared when a non-null response arrives
                    // or when a request fails.
                    isShopLoad = true;
                    mDataGetter.requestShopList(mShopParamsHolder);
                } else if (requestType == TYPE_LIVE) {
                    int page = mLiveParamsHolder.getPage() + 1;
                    mLiveParamsHolder.setPage(page);
                    mLiveParamsHolder.setPageSize(10);
                    isLiveLoad = true;
                    mDataGetter.requestLiveSearchList(mLiveParamsHolder);
                }
            }

            @Override
            public void onShare(GoodsListResult.ProductInfoList data) {
                // The share, long press, bargain, attention and find-similar callbacks all send a
                // btn_click event with the same title, desc and content_type values, differing
                // only in btn_name. Only share, bargain, attention and find-similar then go on to
                // run their action.
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "分享");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListNewActivity.this, "btn_click", map);
                share(data);
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void entryShopCart() {
                startActivity(new Intent(GoodsListNewActivity.this, ShoppingCartActivity.class));
            }


            // Resetting clears the chosen property values and the activity tag, then asks only for
            // the filter property data again. The goods list itself is not reloaded until
            // onFinishListener or another request runs.
            @Override
            public void onResetScrenListener() {
                mParamsHolder.setValueLists(new ArrayList<SearchFiltrateResult.ValueList>());
                mParamsHolder.setTagList(null);
                mDataGetter.requestGoodsProperty(mParamsHolder);
            }

            // Selecting a property value or a tag re-requests the property data with the narrowed
            // holder, so the remaining filter options match the current selection.
            @Override
            public void onSkuItemListener(List<SearchFiltrateResult.ValueList> valueLists) {
                mParamsHolder.setValueLists(valueLists);
                mDataGetter.requestGoodsProperty(mParamsHolder);
            }

            @Override
            public void onSkuTagItemListener(SearchFiltrateResult.ActivityTagListBean tagBean) {
                mParamsHolder.setTagList(tagBean);
                mDataGetter.requestGoodsProperty(mParamsHolder);
            }

            // Click tracking sent straight to ObtarenAgent. is_filter is true only for a non-empty
            // filter list. page_num falls back to 1 when the holder's page string is empty. The
            // year-product flag replaces the filter detail with a fixed activity label.
            @Override
            public void onclickGoodsObtarenAgent(GoodsListResult.ProductInfoList goods, int position) {
                boolean isFilter = mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty();
                String filterDetail = mParamsHolder.getValueListString().toString();
                int page = !TextUtils.isEmpty(mParamsHolder.getPageNo()) ? Integer.parseInt(mParamsHolder.getPageNo()) : 1;
                Map<String, Object> map = new HashMap<>();
                map.put("content_type", CONTENT_TYPE_GOODS);
                map.put("page_num", page);
                map.put("is_filter", isFilter);
                map.put("filter_detail", mParamsHolder.isYearProduct() ? "活动，六周年庆" : filterDetail);
                map.put("btn_name", "");
                map.put("sku_rank", position);
                map.put("is_ad_sku", goods.isAd());
                map.put("$search_keyword", searchKey);
                ObtarenAgent.track(GoodsListNewActivity.this, "search_result_click", map);
            }

            // Only acts on the goods tab. When checked, the type from the last goods response is
            // copied into the holder, otherwise the type goes back to 0. initData then reloads
            // from page 1 along with the red packet and shop advert data.
            @Override
            public void requestYearProduct(boolean isChecked) {
                if (requestType==TYPE_GOODS){
                    showProgressDialog();
                    mParamsHolder.setYearProduct(isChecked);//是否是周年
                    if (isChecked){
                        mParamsHolder.setType(tempList.getData().getType());
                    }else{
                        mParamsHolder.setType(0);
                    }
                    initData();
                }
            }

            @Override
            public void onLongClickGoodsObtarenAgent() {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "长按");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListNewActivity.this, "btn_click", map);
            }

            @Override
            public void onAddShopCart(GoodsListResult.ProductInfoList data) {
                addShopCart(data);
            }

            @Override
            public void onDiscussPrice(GoodsListResult.ProductInfoList data) {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "议价");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListNewActivity.this, "btn_click", map);
                bargain(data);
            }
            @Override
            public void onAttention(GoodsListResult.ProductInfoList data) {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "关注");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListNewActivity.this, "btn_click", map);
                attention(data);
            }
            @Override
            public void onFindSimilar(GoodsListResult.ProductInfoList data) {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "找相似");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListNewActivity.this, "btn_click", map);
                findSimilar(data);
            }

            @Override
            public void onRefresh() {
                initData();
            }

            // The sort tabs each clear or set the anniversary flag, choose a sort key and restart
            // at page 1: "vcdesc" for comprehensive, "scdesc" for sales, and "prasc" or "prdesc"
            // for price depending on direction. The birth tab keeps "vcdesc" but sets the
            // anniversary flag.
            @Override
            public void onComprehensiceTabClick() {
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("vcdesc");
                mParamsHolder.setPageNo(1);
                showProgressDialog();
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onSaleTabClick() {
                showProgressDialog();
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("scdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onPriceTabClick(boolean isPriceUp) {
                showProgressDialog();
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy(isPriceUp ? "prasc" : "prdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onBirthTabClick() {
                mParamsHolder.setZhouNian(true);
                mParamsHolder.setPageNo(1);
                mParamsHolder.setSortBy("vcdesc");
                showProgressDialog();
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onFilterTabClick() {
                entryFilterActivity(mParamsHolder.getCategoryId());
            }

            @Override
            public void onGoodsFilterTabListener() {
                mDataGetter.requestGoodsProperty(mParamsHolder);
            }

            // Applies the property values chosen in the filter panel and reloads the goods from
            // page 1.
            @Override
            public void onFinishListener(List<SearchFiltrateResult.ValueList> mValueLists) {
                mParamsHolder.setValueLists(mValueLists);
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onMorePrice(long pId,int type) {
                dialogType = type;
                mDataGetter.requestMorePrice(pId);
            }

            // Adds a recommended word to the keywords, separated by two spaces, unless it already
            // appears as a whitespace-separated token. For example, "sofa" plus "leather" becomes
            // "sofa  leather", and a second tap on "leather" does nothing because the split on
            // runs of whitespace finds it.
            @Override
            public void onRecommend(String key) {
                searchKey = mParamsHolder.getKeyWords();
                String[] goodsKeyList = searchKey.split("\\s+");
                boolean isExit = false;
                for (String curkey : goodsKeyList) {
                    if (TextUtils.equals(curkey, key)) {
                        isExit = true;
                        break;
                    }
                }
                if (isExit) {
                    return;
                }
                searchKey = searchKey + "  " + key;
                mParamsHolder.setKeyWords(searchKey);
                mParamsHolder.setPageNo(1);
                // The title bar switches to its chip display and scrolls to the end, so the
                // appended word is visible.
                searchTitleVIew.setInputContentEtHintText("");
                searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                searchTitleVIew.setScrollVireFullScroll();
                searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onClearTitleText() {
                searchTitleVIew.setInputGoodsNameText("");
                searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
            }

            @Override
            public void onSearch(String key) {
                // The red packet and shop ad requests use the searchKey field, which is set to the
                // new key first.
                searchKey = key;
                mDataGetter.requestRedPacketInfo(UserInfoConfig.getInstance(GoodsListNewActivity.this).getAccountId()+"",category,searchKey);
                if (searchKey != null && !TextUtils.isEmpty(searchKey)) {
                    mDataGetter.requestShopAd(searchKey);
                }
                mParamsHolder.setPageNo(1);
                mParamsHolder.setKeyWords(key);
                mDataGetter.requestGetGoodsList(mParamsHolder);
                mView.setFilterStyleHide(requestType);
                searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
            }

            @Override
            public void onAllShopTabClick() {
                setShopFilterParams(categoryId1, "MULTIPLE");
            }

            @Override
            public void onSaleShopTabClick() {
                setShopFilterParams(categoryId1, "SALE_COUNT");
            }

            @Override
            public void onFilterShopTabClick() {

            }

            @Override
            public void onEvaluateTabClick() {
                setShopFilterParams(categoryId1,"EVALUATE");
            }

            // The chosen live category is kept in liveClassifyId. onSuccessLiveSearchList compares
            // it with "0" to decide whether to rebuild the category bar.
            @Override
            public void onMasterLiveTabClick(String sortType) {
                liveClassifyId = sortType;
                setLiveFilterParams(liveClassifyId);
            }

            // The city popup is created on demand if it does not exist yet and is anchored to the
            // window's decor view.
            @Override
            public void getAllDistrict() {
                if (mSelectCityPop == null) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(GoodsListNewActivity.this.getWindow().getDecorView());
            }

            @Override
            public void onConnectKefu() {
                TianRunChatUtil.entryChat(GoodsListNewActivity.this,2,"");
            }

            // Applies the filter panel's result to the current tab. A null filter list is ignored.
            // Shops get the filters, district and page 1. Goods may have their keywords rewritten
            // according to the chosen brand before the list is requested.
            @Override
            public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList, String supportMadeStr, String order, String district,String brandName) {
                if (filterList!=null){
                    if (requestType==TYPE_SHOP){
                        //商户筛选
                        if (filterData != null && !filterData.getFilterList().isEmpty() ){
                            for (int i=0; i<filterList.size(); i++){
                                for (int j=0; j<filterData.getFilterList().size(); j++){
                                    if (filterData.getFilterList().get(j)!=null){
                                        if (!filterData.getFilterList().get(j).getValue().isEmpty()){
                                            for (int k=0; k<filterData.getFilterList().get(j).getValue().size();k++){
                                                if (filterList.get(i).getCode().equals(filterData.getFilterList().get(j).getCode())){
                                                    if (filterList.get(i).getValue().equals(filterData.getFilterList().get(j).getValue().get(k).getName())){
                                                        filterList.get(i).setKey(filterData.getFilterList().get(j).getValue().get(k).getKey());
                                                        filterList.get(i).setValue(filterData.getFilterList().get(j).getValue().get(k).getName());
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        mShopParamsHolder.setAreaId(district);
                        mShopParamsHolder.setPage(1);
                        mShopParamsHolder.setFilterList(filterList);
                        mDataGetter.requestShopList(mShopParamsHolder);
                    }else if (requestType==TYPE_GOODS){
                        //商品筛选
                        searchKey=mParamsHolder.getKeyWords();
                        String[] goodsKeyList = searchKey.split("\\s+");
                        boolean isExit = false;
                        for (String curkey : goodsKeyList) {
                            if (TextUtils.equals(curkey, brandName)) {
                                isExit = true;
                                break;
                            }
                        }
                        if (!isExit){
                            if (!TextUtils.isEmpty(brandName)){
                                searchKey=searchKey+"  "+brandName;
                             }else{
                                String[] keys = searchKey.split("  ");
                                searchKey=keys[0];
                            }
                        }
                        mParamsHolder.setKeyWords(searchKey);
                        searchTitleVIew.setInputContentEtHintText("");
                        searchTitleVIew.setLlSearchInputVisibility( View.VISIBLE);
                        searchTitleVIew.setScrollVireFullScroll();
                        searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
                        // The district is sent as the goods delivery address, and the custom-made
                        // string is passed as given.
                        mParamsHolder.setFilterList(filterList);
                        mParamsHolder.setIsCustom(supportMadeStr);
                        mParamsHolder.setPageNo(1);
                        mParamsHolder.setDeliveryAddress(district);
                        mDataGetter.requestGetGoodsList(mParamsHolder);
                    }
                }
            }
        });
        // The back arrow clears the keyword display before finishing, the same way onKeyDown does
        // for the hardware back key.
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTitleVIew.setInputGoodsNameText("");
                searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
                finish();
            }
        });
        // Taps on the input area, a keyword chip or the edit field all open the search screen with
        // the current keyword. The chip's delete button passes "clear", so the search screen opens
        // with an empty keyword.
        searchTitleVIew.setLlSearchInputOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryToSearch(null);
            }
        });
        searchTitleVIew.setSearchTagOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryToSearch(null);
            }
        });
        searchTitleVIew.setSearchTagDeleteOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryToSearch("clear");
            }
        });
        searchTitleVIew.setEditOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryToSearch(null);
            }
        });
        searchTitleVIew.setInputContentEtHintText(AppConfig.getInstance(this).getSearchHint());
        searchTitleVIew.setMoreMenuIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showmMenuPop(v);
            }
        });
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSHowCamPermissionDialog();
            }
        });
    }


    /**
     * With no keywords the title bar shows the configured search hint. Otherwise it shows the
     * keywords as the chip display, with the edit field hidden and the hint blank. In both cases
     * the field is left non-editable, so taps go to the search screen through the click listeners.
     */
    private void initTitle() {
        LogUtil.e("onSearch", "----" + mParamsHolder.getKeyWords());
        if (TextUtils.isEmpty(mParamsHolder.getKeyWords())) {
            searchTitleVIew.setEditable(false);
            searchTitleVIew.setInputContentEtHintText(AppConfig.getInstance(this).getSearchHint());
        } else {
            searchTitleVIew.setInputContentEtHintText("");
            searchTitleVIew.setLlSearchInputVisibility( View.VISIBLE);
            searchTitleVIew.setInputContentEtVisibility(View.GONE);
            searchTitleVIew.setScrollVireFullScroll();
            searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
        }
        searchTitleVIew.setRightTvVisibility(View.GONE);
        searchTitleVIew.setMoreMenuIvVisibility(View.VISIBLE);
        searchTitleVIew.setEditable(false);
    }

    /**
     * Reloads the current tab from its first page. It is used after a year-product toggle, a pull
     * to refresh, a new search result and a network recovery. The goods branch also refreshes the
     * red packet and shop advert data, which the other tabs do not use.
     */
    private void initData() {
        if (requestType == TYPE_GOODS) {
            mParamsHolder.setPageNo(1);
            //获取红包
            mDataGetter.requestRedPacketInfo(UserInfoConfig.getInstance(this).getAccountId()+"",category,searchKey);
            //店铺广告
            if (searchKey != null && !TextUtils.isEmpty(searchKey)) {
                mDataGetter.requestShopAd(searchKey);
            }
            //请求商品
            mDataGetter.requestGetGoodsList(mParamsHolder);
            mView.setFilterStyleHide(requestType);
        } else if (requestType == TYPE_SHOP) {
            mShopParamsHolder.setPage(1);
            mDataGetter.requestShopList(mShopParamsHolder);
            mView.setFilterStyleHide(requestType);
        } else if (requestType == TYPE_LIVE) {
            mLiveParamsHolder.setPage(1);
            mDataGetter.requestLiveSearchList(mLiveParamsHolder);
            mView.setFilterStyleHide(requestType);
        }
    }


    /**
     * Creates the data getter and routes each of its results to the view. Goods results either
     * render directly or, when the response carries the extension data, wait for the special
     * advert response. Error handling lives in onFail.
     */
    private void initDataGetter() {
        mDataGetter = new GoodsListNewDataGetter(this);
        mDataGetter.setOnGoodsListDataListener(new GoodsListNewDataGetter.IGoodsListDataListener() {
            @Override
            public void onSuccessGetGoodsList(final GoodsListResult data) {
                // Results that arrive after the activity is gone are dropped before any field or
                // view is touched.
                if (GlideLoadUtils.isDestroy(GoodsListNewActivity.this)){
                    return;
                }
                tempList=data;
                // When the response carries the extension data, rendering is left to
                // onShowSpecialAd, which runs once the special advert request returns and then
                // inserts banners into tempList. The partner product ids also start a group-list
                // request, whose result updates the view separately.
                SearchNewExtendBean bizExtend = tempList != null && tempList.getData() != null ? tempList.getData().getBizExtend() : null;
                if (bizExtend!=null){
                    mDataGetter.requestSpecialAd(searchKey, bizExtend.isAgent(), bizExtend.getAgentCategoryId3(),
                            bizExtend.getPromotionCategoryId3(), mParamsHolder.getCategoryId(), bizExtend.isIncludePackage());
                    requestGroupList(bizExtend.getPartnerProductIds());
                }else{
                    layoutWithNet.setVisibility(View.VISIBLE);
                    // A null payload is reported as an empty result.
                    if (tempList==null||tempList.getData()==null){
                        obtarenAgentTrack("null_natural_search_result_display",false, TYPE_GOODS, 0);
                        return;
                    }
                    GoodsListResult.Data goodsData = tempList.getData();
                    existBanner=goodsData.isExistBanner();
                    if (goodsData.getProductInfoList().isEmpty()){
                        obtarenAgentTrack("null_natural_search_result_display", false, TYPE_GOODS, 0);
                    }else{
                        obtarenAgentTrack("natural_search_result_display", true, TYPE_GOODS, goodsData.getTotal());
                    }
                    // A response may redirect instead of listing goods. For example, pid type 1
                    // with a non-empty pid opens that product's detail page, while types 2 and 3
                    // with a link open it in the browser or the common web view. The list then
                    // finishes. A redirect type with an empty target returns without rendering or
                    // dismissing the dialog.
                    if (goodsData.getPidType() == 1) {
                        if (TextUtils.isEmpty(goodsData.getPid())) {
                            return;
                        }
                        // The first attempt uses a custom enter animation. Any exception falls
                        // back to a plain startActivity with the same goods id.
                        try {
                            Intent intent = new Intent();
                            intent.putExtra("goodsId", goodsData.getPid());
                            intent.setClass(GoodsListNewActivity.this, GoodsDetailActivity.class);
                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(GoodsListNewActivity.this, R.anim.findgoods_search_in, 0);
                            ContextCompat.startActivity(GoodsListNewActivity.this, intent, optionsCompat.toBundle());
                        } catch (Exception e) {
                            Intent intent = new Intent(GoodsListNewActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", goodsData.getPid());
                            startActivity(intent);
                        }
                        finish();
                        return;
                    } else if (goodsData.getPidType() == 2) {
                        if (TextUtils.isEmpty(goodsData.getLinkUrl())) {
                            return;
                        }
                        Intent intent = new Intent(GoodsListNewActivity.this, BrowserWebViewActivity.class);
                        intent.putExtra("url", goodsData.getLinkUrl());
                        intent.putExtra("hide.title", true);
                        startActivity(intent);
                        finish();
                        return;
                    } else if (goodsData.getPidType() == 3) {
                        if (TextUtils.isEmpty(goodsData.getLinkUrl())) {
                            return;
                        }
                        Intent intent = new Intent(GoodsListNewActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", goodsData.getLinkUrl());
                        startActivity(intent);
                        finish();
                        return;
                    }
                    mView.showOrHideYearProductLayout(tempList.getData().getImgUrl());
                    mView.setSearchLayout(goodsData.getUseNoResultFillQuery());
                    // The value returned by getUseNoResultFillQuery picks the rendering. For 0 and
                    // 1, the page is appended or replaced according to isLoad. For 2, the view
                    // shows its empty-search layout together with the returned goods and requests
                    // async prices without going through setListData. Other values render no list
                    // but still dismiss the dialog.
                    if (goodsData.getUseNoResultFillQuery() == 0) {
                        setListOrLoadData(tempList);
                    } else if (goodsData.getUseNoResultFillQuery() == 1) {
                        setListOrLoadData(tempList);
                    } else if (goodsData.getUseNoResultFillQuery() == 2) {
                        mView.showGoodsSearchEmpty( tempList);
                        setGoodsListData(tempList);
                    }
                    dismissProgressDialog();
                }
            }

            @Override
            public void onShowNavPic(GoodsListNavPicResult navPicResult) {
                // Shows a full-screen guide image over the content when the server asks for it.
                // The notch variant is used when NotchUtils reports a non-zero value. Tapping the
                // image removes it from its parent, so it appears once per response.
                if (navPicResult!=null&&navPicResult.getData()!=null){
                    if (navPicResult.getData().isSearchGuide()){
                        final ImageView imageView=new ImageView(GoodsListNewActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (NotchUtils.notchsupport(GoodsListNewActivity.this)==0.0f) {
                            imageView.setImageResource(R.mipmap.nav_good_list);
                        }else{
                            imageView.setImageResource(R.mipmap.nav_good_list_notch);
                        }
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((ViewGroup)v.getParent()).removeView(v);
                            }
                        });
                        GoodsListNewActivity.this.addContentView(imageView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
            }

            // A failed bottom-banner request keeps the VIP alert view visible and clears the app
            // button banner.
            @Override
            public void onFailBottomBanner(String msg) {
                mView.setVipAlertViewHide(false);
                mView.setAppButtonAlertViewData(null);
            }

            @Override
            public void successBottomBanner(BottomBannerResult data) {
                // A banner with an image URL replaces the VIP alert view. Without one, the VIP
                // alert is hidden and the login alert is refreshed with the stored certification
                // and VIP tag.
                if (data!=null&&data.getData()!=null&&!TextUtils.isEmpty(data.getData().getBannerImageUrl())){
                    mView.setVipAlertViewHide(false);
                    mView.setAppButtonAlertViewData(data);
                }else{
                    mView.setVipAlertViewHide(true);
                    mView.refreshLoginAlert(AppConfig.getInstance(GoodsListNewActivity.this).getCertification(),AppConfig.getInstance(GoodsListNewActivity.this).getTagVip());
                    mView.setAppButtonAlertViewData(null);
                }
            }

            // More-price and async-price results update the view only when the payload has at
            // least one entry, so an empty answer leaves the shown prices unchanged.
            @Override
            public void onSuccessMorePriceAsyncist(MorePriceAsyncBean morePriceAsyncBean) {
                if (morePriceAsyncBean!=null&&morePriceAsyncBean.getData()!=null&&!morePriceAsyncBean.getData().getProductMultiCodeList().isEmpty()) {
                    mView.notifyMorePriceAdapter(morePriceAsyncBean.getData().getProductMultiCodeList(),dialogType);
                }
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {
                if (priceAsyncBean != null && priceAsyncBean.getData() != null && !priceAsyncBean.getData().isEmpty()) {
                    List<ProductPriceAsyncBean.DateBean> data = priceAsyncBean.getData();
                    mView.notifyAdapter(data);
                }
            }

            // Property data is kept in filterData for onCommitFilter's shop key mapping before
            // being passed on to the view with the tab it belongs to.
            @Override
            public void successGetProperty(final FilterData data, int isShopOrGoods) {
                filterData=data;
                mView.updateFilterData(data,isShopOrGoods);
            }

            @Override
            public void successSearchFiltrate(SearchFiltrateResult data) {
                mView.updateFilterData(data, TYPE_GOODS);
            }

            @Override
            public void onFail(String err) {
                // All load flags are reset on failure.
                isLoad = false;
                isShopLoad = false;
                isLiveLoad = false;

                mView.failRequest();
                showNetworkError(err);
                dismissProgressDialog();
            }

            // Reports the live display event first. An empty list counts as no result, and
            // otherwise the total from the page data is sent. The page is then rendered, or a
            // toast is shown when the payload is missing.
            @Override
            public void onSuccessLiveSearchList(LiveSearchBean liveSearchBean) {
                layoutWithNet.setVisibility(View.VISIBLE);
                if (liveSearchBean==null||liveSearchBean.getData()==null){
                    obtarenAgentTrack("null_natural_search_result_display",false, TYPE_LIVE, 0);
                }else{
                    if (liveSearchBean.getData().getList().isEmpty()||liveSearchBean.getData().getList().size()==0){
                        obtarenAgentTrack("null_natural_search_result_display",false, TYPE_LIVE, 0);
                    }else{
                        obtarenAgentTrack("natural_search_result_display", true, TYPE_LIVE,liveSearchBean.getData().getPage().getTotal());
                    }
                }
                if (liveSearchBean != null && liveSearchBean.getData() != null) {
                    //展示分类的滑动栏
                    if (liveSearchBean.getData().getClassifyList() != null && liveSearchBean.getData().getClassifyList().size() > 0) {
                        mView.setHideLiveFilter(true);
                        List<LiveSearchBean.DataBean.ClassifyListBean> classifyList = liveSearchBean.getData().getClassifyList();
                        LiveSearchBean.DataBean.ClassifyListBean classifyListBean = new LiveSearchBean.DataBean.ClassifyListBean();
                        classifyListBean.setClassifyName("全部");
                        classifyList.add(0, classifyListBean);
                        if (liveClassifyId.equals("0")) {
                            mView.setClassAdapterData(liveSearchBean.getData().getClassifyList());
                        }
                    } else {
                        mView.setHideLiveFilter(false);
                    }
                    // A next-page response is appended and clears the flag. Any other response
                    // replaces the list. The progress dialog is dismissed in either case.
                    if (isLiveLoad) {
                        isLiveLoad = false;
                        mView.setLoadLiveData(liveSearchBean);
                        mProgressDialog.dismiss();
                        return;
                    }
                    mView.setLiveListSearch(liveSearchBean);
                    mProgressDialog.dismiss();
                } else {
                    ToastUtils.showSmallCenter("暂无搜索结果");
                    mProgressDialog.dismiss();
                    return;
                }
            }

            // Reports the shop display event with the returned count, or as no result for a
            // missing or empty payload. A missing payload stops here with the dialog still
            // showing.
            @Override
            public void onSuccessShopList(ShopListResult shopListResult) {
                layoutWithNet.setVisibility(View.VISIBLE);
                if (shopListResult==null||shopListResult.getData()==null){
                    obtarenAgentTrack("null_natural_search_result_display",false, TYPE_SHOP, 0);
                }else {
                    if (shopListResult.getData().getItems().isEmpty()){
                        obtarenAgentTrack("null_natural_search_result_display", false, TYPE_SHOP, 0);
                    }else{
                        obtarenAgentTrack("natural_search_result_display", true, TYPE_SHOP,shopListResult.getData().getCount());
                    }
                }
                if (shopListResult==null||shopListResult.getData()==null){
                    return;
                }
                // isShopLoad was set by onLoad, so this response is appended as the next page.
                // Otherwise the list is replaced.
                if (isShopLoad) {
                    isShopLoad = false;
                    mView.setLoadShopData(shopListResult);
                    dismissProgressDialog();
                    return;
                }
                mView.setShopListData(shopListResult);
                dismissProgressDialog();
            }

            @Override
            public void onShopAdFail(String msg) {
            }

            @Override
            public void onSuccessShopAd(ShopAdResult result) {
                mView.updateShopAdData(result);
            }

            @Override
            public void onPacketInfoFail(String msg) {
            }

            // The number of red packets reported is the size of the returned list. The bean is
            // handed to the view even when it or its data is null.
            @Override
            public void onsuccessRedPacketInfo(RedPacketListBean redPacketListBean) {
                if (redPacketListBean==null||redPacketListBean.getData()==null){
                    obtarenAgentTrack("null_natural_search_result_display",false, TYPE_REDPACKET, 0);
                }else{
                    if (redPacketListBean.getData().isEmpty()){
                        obtarenAgentTrack("null_natural_search_result_display",false, TYPE_REDPACKET, 0);
                    }else{
                        obtarenAgentTrack("natural_search_result_display", true, TYPE_REDPACKET,redPacketListBean.getData().size());
                    }
                }
                mView.setTicketData(redPacketListBean);
            }

            @Override
            public void onSuccessAddAttention(String data) {
                ToastUtils.showSmallCenter(data);
            }

            @Override
            public void onSuccessCity(CityResult cityResult) {
                if (cityResult!= null && mView != null) {
                    mView.setCityData(cityResult.getData());
                }
            }

            // A popup advert is shown only when the response has a non-empty ac URL.
            // initAdvertPopView adds further checks on network state and activity state.
            @Override
            public void successPopup(PopupAdResult data) {
                if (data!=null&&data.getData()!=null){
                    if (!TextUtils.isEmpty(data.getData().getAcUrl())){
                        initAdvertPopView(GoodsListNewActivity.this.getWindow().getDecorView(),data.getData().getAcUrl());
                    }
                }
            }

            // Second stage of a goods response that carried extension data. Banner rows are
            // spliced into tempList by page number before it is rendered with the same tracking,
            // redirect and rendering rules as onSuccessGetGoodsList. If tempList holds no data,
            // only the no-result event is sent.
            @Override
            public void onShowSpecialAd(QuerySpecialAdResult result) {
                layoutWithNet.setVisibility(View.VISIBLE);
                if(tempList !=null && tempList.getData()!=null) {
                    GoodsListResult.Data goodsData = tempList.getData();
                    if (result.getData() !=null) {
                        // The page number comes from the goods holder as it stands when the advert
                        // response arrives.
                        int indexs = Integer.parseInt(mParamsHolder.getPageNo());//这里是获取当前的页数
                        QuerySpecialAdResult.DataBean specialAdMap = result.getData();
                        // Page 1 gets the keyword banner as a row at position 4 when at least 5
                        // goods came back. Page 2 gets the goods banner and page 3 the identity
                        // banner at position 8 when at least 8 came back. For example, a first
                        // page of 10 goods becomes 11 rows with the banner fifth. The inserted
                        // rows use type 2, which marks them as banners in the list.
                        if (indexs == 1) {
                            List<HomeData.BannerList> keyWordBanner = specialAdMap.getKeyWordBanner();
                            if(keyWordBanner != null && keyWordBanner.size() > 0 && goodsData.getProductInfoList() != null) {
                                if (goodsData.getProductInfoList().size() >= 5) {
                                    GoodsListResult.ProductInfoList productInfoList = new GoodsListResult.ProductInfoList();
                                    productInfoList.setBannerList(keyWordBanner);
                                    productInfoList.setType(2);
                                    goodsData.getProductInfoList().add(4, productInfoList);
                                }
                            }
                        }
                        if (indexs == 2) {
                            List<HomeData.BannerList> goodsBanner = specialAdMap.getGoodsBanner();
                            if (goodsBanner != null && goodsBanner.size() > 0 && goodsData.getProductInfoList() !=null){
                                if (goodsData.getProductInfoList().size() >= 8){
                                    GoodsListResult.ProductInfoList productInfoList = new GoodsListResult.ProductInfoList();
                                    productInfoList.setBannerList(goodsBanner);
                                    productInfoList.setType(2);
                                    goodsData.getProductInfoList().add(8, productInfoList);
                                }
                            }
                        }
                        if (indexs == 3) {
                            List<HomeData.BannerList> identityBanner = specialAdMap.getIdentityBanner();
                            if (identityBanner != null && identityBanner.size() > 0 && goodsData.getProductInfoList()!=null) {
                                if (goodsData.getProductInfoList().size() >= 8) {
                                    GoodsListResult.ProductInfoList productInfoList = new GoodsListResult.ProductInfoList();
                                    productInfoList.setBannerList(identityBanner);
                                    productInfoList.setType(2);
                                    goodsData.getProductInfoList().add(8, productInfoList);
                                }
                            }
                        }
                    }
                    existBanner=goodsData.isExistBanner();
                    if (goodsData.getProductInfoList().isEmpty()){
                        obtarenAgentTrack("null_natural_search_result_display", false, TYPE_GOODS, 0);
                    }else{
                        obtarenAgentTrack("natural_search_result_display",true, TYPE_GOODS,goodsData.getTotal());
                    }
                    if (goodsData.getPidType() == 1) {
                        if (TextUtils.isEmpty(goodsData.getPid())) {
                            return;
                        }
                        try {
                            Intent intent=new Intent();
                            intent.putExtra("goodsId", goodsData.getPid());
                            intent.setClass(GoodsListNewActivity.this,GoodsDetailActivity.class);
                            ActivityOptionsCompat optionsCompat =ActivityOptionsCompat.makeCustomAnimation(GoodsListNewActivity.this, R.anim.findgoods_search_in, 0);
                            ContextCompat.startActivity(GoodsListNewActivity.this, intent, optionsCompat.toBundle());
                        } catch (Exception e) {
                            Intent intent = new Intent(GoodsListNewActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", goodsData.getPid());
                            startActivity(intent);
                        }
                        finish();
                        return;
                    } else if (goodsData.getPidType() == 2) {
                        if (TextUtils.isEmpty(goodsData.getLinkUrl())) {
                            return;
                        }
                        Intent intent = new Intent(GoodsListNewActivity.this, BrowserWebViewActivity.class);
                        intent.putExtra("url", goodsData.getLinkUrl());
                        intent.putExtra("hide.title", true);
                        startActivity(intent);
                        finish();
                        return;
                    } else if (goodsData.getPidType() == 3) {
                        if (TextUtils.isEmpty(goodsData.getLinkUrl())) {
                            return;
                        }
                        Intent intent = new Intent(GoodsListNewActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", goodsData.getLinkUrl());
                        startActivity(intent);
                        finish();
                        return;
                    }
                    mView.showOrHideYearProductLayout(tempList.getData().getImgUrl());
                    mView.setSearchLayout(goodsData.getUseNoResultFillQuery());
                    if (goodsData.getUseNoResultFillQuery() == 0) {
                        setListOrLoadData(tempList);
                    } else if (goodsData.getUseNoResultFillQuery() == 1) {
                        setListOrLoadData(tempList);
                    } else if (goodsData.getUseNoResultFillQuery() == 2) {
                        mView.showGoodsSearchEmpty(tempList);
                        setGoodsListData(tempList);
                    }
                    dismissProgressDialog();
                }else{
                    obtarenAgentTrack("null_natural_search_result_display", false, TYPE_GOODS, 0);
                }

            }
        });
    }

    //广告弹出
    private void initAdvertPopView(View view, String adPicUrl) {
        // The popup needs a non-empty URL, network status reported as available by AppConfig, and
        // an activity that is still alive. An existing popup is reused by loading the new URL, so
        // only one popup instance is ever created.
        if (!TextUtils.isEmpty(adPicUrl) && AppConfig.getInstance(this).getNetStatus() && !GlideLoadUtils.isDestroy(this)) {
            if (advertPopupWin != null) {
                advertPopupWin.refreshH5(adPicUrl);
            } else {
                advertPopupWin = new AdvertPopupWin(this, R.layout.view_advert_popup, adPicUrl);
                advertPopupWin.setView(view);
                advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                    // Advert taps open either a shareable browser page with the given title, or
                    // the product detail page, with the advert's value used as the goods id.
                    @Override
                    public void jumpTo(String goodsTitle, String goodsUrl) {
                        Intent intent = new Intent(GoodsListNewActivity.this, BrowserWebViewActivity.class);
                        intent.putExtra("url", goodsUrl);
                        intent.putExtra("title", goodsTitle);
                        intent.putExtra("share", true);
                        startActivity(intent);
                    }

                    @Override
                    public void jumpToGoods(String goodsUrl) {
                        Intent intent = new Intent(GoodsListNewActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", goodsUrl);
                        startActivity(intent);
                    }

                    @Override
                    public void getVerificationCode(String phone) {

                    }
                });
                // The popup animates in from the top, closes on an outside touch, takes focus, and
                // is shown at the bottom gravity of the anchor's window.
                advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
                advertPopupWin.setOutsideTouchable(true);
                advertPopupWin.setFocusable(true);
                advertPopupWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * 设置直播筛选参数
     */
    private void setLiveFilterParams(String classifyId) {
        showProgressDialog();
        // The classify id is stored as the course type. A category change restarts at page 1.
        mLiveParamsHolder.setCourseType(classifyId);
        mLiveParamsHolder.setPage(1);
        mDataGetter.requestLiveSearchList(mLiveParamsHolder);
    }

    /**
     * 设置店铺筛选参数
     */
    private void setShopFilterParams(long categoryId1,String sortType) {
        // Any shop tab change restarts at page 1 with page size 15 and the given sort key. It also
        // re-applies the product flag, the shop type default and the first-level category, so
        // every shop tab keeps the same scope.
        showProgressDialog();
        mShopParamsHolder.setPage(1);
        mShopParamsHolder.setPageSize(15);
        mShopParamsHolder.setSort(sortType);
        mShopParamsHolder.setReturnProduct(true);
        mShopParamsHolder.setShopType(TextUtils.isEmpty(shopType) ? "ALL" : shopType);
        mShopParamsHolder.setCategoryId1(categoryId1);
        mDataGetter.requestShopList(mShopParamsHolder);
    }

    /**
     * Re-registers the view listeners before reloading the current tab. Listeners set on a view
     * that refresh has since replaced would otherwise be missing.
     */
    private void refreshHttpData() {
        initView();
        initData();
    }

    /**
     * Reads the launch extras into fields before init, because initParams builds the holders from
     * searchKey and brandId. A brand id marks the page as coming from an inner shop. The tab
     * defaults to goods. Because onNewIntent also calls this, a new intent rebuilds the view, the
     * getter, the holders and the city popup.
     */
    private void refresh() {
        searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        brandName = getIntent().getStringExtra(KEY_BRAND);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        requestType = getIntent().getIntExtra(KEY_REQUEST_TYPE, TYPE_GOODS);
        LogUtil.e("GoodsListActivity", "----brandId = " + brandId);
        isFromInnerShop = !TextUtils.isEmpty(brandId);
        init();
        initView();
        initSelectCityPop();
        mView.refresh();
        LogUtil.i("页面", "商品列表");
    }

    @Override
    protected void requestDataFromServer() {
        LogUtil.e("log1", "12311111111");
        refreshHttpData();
    }

    @Override
    protected void showNetworkError(String err) {
        // Without a network connection, the no-network layout is shown. Otherwise the view shows
        // its server error state. A null layout falls through to the server error.
        if (noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            return;
        }
        mView.showServerError();
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isShow) {
        // True means the network is back: the content is shown again and the current tab reloads
        // from page 1. False hides the content behind the no-network layout.
        if (isShow) {
            layoutWithNet.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            initData();
        } else {
            layoutWithNet.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result carries nothing to apply, so both checks below are skipped.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // A new keyword from the search screen rebuilds all three holders through initParams. The
        // goods category id and level are then cleared and categoryLevel is set to 0, so the new
        // search is no longer limited to the category the page was opened with.
        if (requestCode == KEY_REQUEST_CODE_SEARCH) {
            searchKey = data.getStringExtra(KEY_SEARCH_KEY);
            searchTitleVIew.setInputContentEtHintText("");
            searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
            searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
            mView.hideFilterTab();
            initParams();
            mParamsHolder.setCategoryId("");
            mParamsHolder.setCategoryLevel("");
            categoryLevel = 0;
            initData();
        }
        // Request code 100 comes from the feedback screen started in onClickToFeedback. The popup
        // is shown only when that screen returns isShowPopu set to true.
        if (requestCode==100&&data.getBooleanExtra("isShowPopu",false)){
            initFeedbackPoup();
        }
    }
    /**
     * 初始化反馈红包弹层
     */
    public void initFeedbackPoup() {
        // The popup bean uses type 2 and a fixed title and button text. The extra argument 1 and
        // setCloseActivityState(false) are passed straight to FeedbackRedEnvelopeUtils.
        LiveReceiveBean bean=new LiveReceiveBean();
        bean.setType(2);
        bean.setTitle("感谢反馈，赠送您100积分！");
        bean.setBtnText("我知道了");
        final FeedbackRedEnvelopeUtils popuwindow=new FeedbackRedEnvelopeUtils(this,bean,1);
        popuwindow.setCloseActivityState(false);
        popuwindow.initPopuWindow();
        popuwindow.showPopuWindow(getWindow().getDecorView());
    }
    /**
     * Opens the search input screen with the current keyword, or an empty one for "clear". The two
     * "from" flags tell it that it was opened from this list. The new keyword comes back through
     * onActivityResult.
     */
    private void entryToSearch(String from) {
        hideKeyboard();
        Intent intent = new Intent(this, NewSearchNewActivity.class);
        intent.putExtra(KEY_SEARCH_KEY, "clear".equals(from) ? "" : searchKey);
        intent.putExtra("from.list", true);
        intent.putExtra("from.goods.list", true);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0);
        ContextCompat.startActivity(this, intent, optionsCompat.toBundle());
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // The keyboard is hidden only when the window's soft input mode is exactly the visible
        // state. Any other mode leaves it alone.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    public void setPageViewObtarenAgent(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", title);
        map.put("content_type", "商品列表页");
        ObtarenAgent.pageView(this, title, map);
    }

    @Override
    public void onChange(Object model, int action_code, int observer_code) {
        // Only observer code 4100 is handled, and it refreshes the shopping cart count shown by
        // the view. Other codes, including login changes, are ignored.
        if (observer_code == 4100) {
            mView.showShopcartNum();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested before super.onCreate and setContentView. On
        // Lollipop and later the window fades in, draws behind a transparent status bar, and lays
        // out full screen.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setEnterTransition(new Fade());
            if (getWindow()!=null){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_new_list);
        // Both observer registrations are undone in onDestroy, so the services stop calling
        // onChange after the activity is destroyed.
        LoginObserverService.getInstance().registerObserver(this);
        CountObserverService.getInstance().registerObserver(this);
        setSkin();
        refresh();
        // The tracking getter is created after refresh. The nav-pic request is guarded because
        // refresh is expected to have created mDataGetter.
        mObtarenDataGetter = new ObtarenDataGetter(this);
        if (mDataGetter != null) {
            mDataGetter.requestShowGoodsListNavPic();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before refresh so the new extras are the ones read, and then the whole
        // page is rebuilt for them.
        setIntent(intent);
        refresh();
        if (mDataGetter != null) {
            mDataGetter.requestButtonBanner("3");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The status bar font is set with false when the skin configures a product-list background
        // image and with true otherwise. onPause always restores false.
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null && !TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundimg())) {
            StatusBarUtils.setStatusFont(this, false);
        } else {
            StatusBarUtils.setStatusFont(this, true);
        }

        // Each resume asks again for the popup advert, the city list and the bottom banner, with
        // the fixed arguments 1 and "3".
        if (mDataGetter != null) {
            mDataGetter.requestPopupRequest(1);
            mDataGetter.requestGetCity();
        }
        if (mDataGetter != null) {
            mDataGetter.requestButtonBanner("3");
            // Every resume sends the goods request again from page 1. Because isLoad
            // is false, the list is replaced rather than appended.
            mParamsHolder.setPageNo(1);
            mDataGetter.requestGetGoodsList(mParamsHolder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
        CountObserverService.getInstance().unRegisterObserver(this);
        dismissProgressDialog();
    }

    /**
     * The city popup forwards the chosen node to the view. getAllDistrict creates it only when it
     * is missing, since refresh already creates one.
     */
    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node node) {
                mView.setCity(node);
            }
        });
    }

    /**
     * Both helpers check isShowing, so repeated show or dismiss calls from overlapping requests
     * are harmless.
     */
    private void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 关注
     **/
    private void attention(GoodsListResult.ProductInfoList data){
        // Follows a single product. The group id is 0 for product source 1 and 1 for any other
        // source. The result message comes back through onSuccessAddAttention as a toast.
        List<ShoppingCartListResult.GroupList> groups = new ArrayList<>();
        ShoppingCartListResult.GroupList group = new ShoppingCartListResult.GroupList();
        group.setPid(data.getPid());
        group.setGroupId(data.getProductSource()==1 ? 0L : 1L);
        groups.add(group);
        mDataGetter.requestFans(groups);
    }

    /**
     * Replaces the goods holder with a new one limited to the product's third-level category at
     * level 3, page 1, with no keywords or filters. Later paging, sorting and tracking all use
     * this new holder until initParams runs again.
     */
    private void findSimilar(GoodsListResult.ProductInfoList data) {
        mParamsHolder = new GoodsListParamsHolder();
        mParamsHolder.setCategoryId(data.getCategoryId3()+"");
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setSearchType("1");
        mParamsHolder.setCategoryLevel("3");
        mDataGetter.requestGetGoodsList(mParamsHolder);
    }

    /**
     * Builds the add-to-cart tracking payload. A reason is added only for a failure. The payload
     * is uploaded through ObtarenDataGetter as a self-supporting product event.
     */
    private void analysysagentTrackSuccess(long productId, int count, String event, boolean isSucceed, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", productId);
        map.put("item_count", count);
        map.put("location", "列表页");
        map.put("is_success", isSucceed);
        if (!isSucceed) {
            map.put("reason", msg);
        }
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId(event);
        obtarenHolder.setJsonString(gson.toJson(map));
        obtarenHolder.setProductId(productId);
        obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        mObtarenDataGetter.uploadObtaren(obtarenHolder);
    }

    private void share(GoodsListResult.ProductInfoList data) {
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(data));
    }

    /**
     * Source 2 products use the shop goods share URL plus the pid. Any other source uses the
     * general share URL with the pid and the account id appended. For example, pid 55 and account
     * 7 give SHARE_URL + "55&r=7".
     */
    private ShareParams getShareParams(GoodsListResult.ProductInfoList data) {
        ShareParams params = new ShareParams();
        String title = data.getName();
        String desc = data.getSubName();
        params.setTitle(title);
        params.setContent(desc);
        if (data.getProductSource() == 2) {
            params.setUrl(ConstUrl.SHARE_SHOP_GOODS_DETAIL_URL + data.getPid());
        } else {
            int accountId = UserInfoConfig.getInstance(this).getAccountId();
            params.setUrl(ConstUrl.SHARE_URL + data.getPid() + "&r=" + accountId);
        }
        params.setImgUrl(data.getFileNameDefault());
        return params;
    }

    private void bargain(final GoodsListResult.ProductInfoList data) {
        final ChatParamsBody itemParamsBody = new ChatParamsBody();
        String businessTitle = "";
        itemParamsBody.startPageTitle = businessTitle;
        itemParamsBody.startPageUrl = "";
        itemParamsBody.itemparams.appgoodsinfo_type = 3;
        itemParamsBody.itemparams.goods_name = data.getName();
        double price = 0;
        try {
            price = Double.valueOf(data.getStringGoodsPrice());
        } catch (NumberFormatException e) {
        }
        if (price == 0) {
            itemParamsBody.itemparams.goods_price = "面议";
        } else {
            itemParamsBody.itemparams.goods_price = "￥" + data.getGoodsPrice();
        }
        itemParamsBody.itemparams.goods_image = data.getFileNameDefault();
        LogUtil.e("bargain", "----" + itemParamsBody.itemparams.goods_image);
        if (AppConfig.getInstance(this).isLogin()) {
            itemParamsBody.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            itemParamsBody.itemparams.itemparam = "wap";
        }
        itemParamsBody.itemparams.clientgoodsinfo_type = 1;
        itemParamsBody.itemparams.goods_id = String.valueOf(data.getPid());
        itemParamsBody.itemparams.clicktoshow_type=1;
        // Opens the chat in mode 1 with the product id as text.
        TianRunChatUtil.entryChat(this,1,String.valueOf(data.getPid()));
    }

    private void entryGoodsDetail(GoodsListResult.ProductInfoList goods) {
        obtarenAgentTrack(TYPE_GOODS, "", goods.getId(), ObtarenHolder.SELF_SUPPORTING);
    }

    /**
     * 添加到购物车
     */
    private void addShopCart(final GoodsListResult.ProductInfoList data) {
        // Source 1 products are added by their lowest pid at the minimum order count. Source 2
        // products go into the systrade list by pid as the sku, unchecked, at the same minimum
        // count. Any other source sends an empty holder.
        ShopCartAddHolder holder = new ShopCartAddHolder();
        if (data.getProductSource() == 1) {
            List<ShopCartAddHolder.ShopCartAddList> shopCartAddList = new ArrayList<>();
            ShopCartAddHolder.ShopCartAddList list = new ShopCartAddHolder.ShopCartAddList();
            list.setCount(data.getOrderMinCount());
            list.setProductId(data.getLowestPid());
            shopCartAddList.add(list);
            holder.setShopCartAddList(shopCartAddList);
        } else if (data.getProductSource() == 2) {
            List<ShopCartAddHolder.SystradeCartAddList> systradeCartAddList = new ArrayList<>();
            ShopCartAddHolder.SystradeCartAddList addList = new ShopCartAddHolder.SystradeCartAddList();
            addList.setChecked(false);
            addList.setQuantity(data.getOrderMinCount());
            addList.setSkuId(data.getPid());
            systradeCartAddList.add(addList);
            holder.setSystradeCartAddList(systradeCartAddList);
        }
        ShopCartAddRequest request = new ShopCartAddRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onSuccess(ShopCartAddResult data2) {
                // A returned device id is stored as the offline id in HttpConfig, and an empty
                // string is stored when it is blank. The success toast and tracking run even
                // without data.
                if (data2!=null && data2.getData() !=null) {
                    HttpConfig.newInstance(GoodsListNewActivity.this).setAppOffLineId(TextUtils.isEmpty(data2.getData().getDeviceId()) ? "" : data2.getData().getDeviceId());

                }
                ToastUtils.showSmallCenter("成功加入进货单");
                analysysagentTrackSuccess(data.getPid(), data.getOrderMinCount(), "add_item_cart", true, null);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
                analysysagentTrackSuccess(data.getPid(), data.getOrderMinCount(), "add_item_cart", false, msg);
            }
        });
        request.request(holder);
    }

    /**
     * Colours the filter header from the stored skin. An empty colour gives white, and any other
     * value must be a string that Color.parseColor accepts. Without a skin config the layout keeps
     * its own background.
     */
    public void setSkin() {
        listHeadLayout = (LinearLayout) findViewById(R.id.goods_filter);
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null) {
            listHeadLayout.setBackgroundColor(TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundcolor()) ?
                    getResources().getColor(R.color.white) : Color.parseColor(skinConfigurationInfo.getProductlist().getLbackgroundcolor()));
        }
    }

    /**
     * Camera access is a two-step chain. The camera permission, explained first in a dialog, is
     * followed by the storage permissions, and the camera search screen opens only once both are
     * granted. A refusal at either step just ends the chain.
     */
    private void isSHowCamPermissionDialog() {
        int per = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        if (per != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "河姆渡需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestCameraPermission();
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }
    }

    private void requestCameraPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                isShowStoragePermissionDialog();
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.CAMERA);
    }

    private void isShowStoragePermissionDialog() {
        int storagePer = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePer = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both read and write storage must already be granted to skip the explanation dialog.
        // Otherwise the dialog asks first and then requests both together.
        if (storagePer == PackageManager.PERMISSION_GRANTED && writeStoragePer == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, FindGoodsCameraActivity.class));
        } else {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "河姆渡需要获取您的存储权限，以存储您的个人数据");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();

                    requestStoragePermission();
                }
            });
            tipDialog.showDialog();
        }
    }

    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                startActivity(new Intent(GoodsListNewActivity.this, FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 设置商品列表数据
     */
    private void setListOrLoadData(GoodsListResult list) {
        // isLoad was set by onLoad, so this page is appended and the flag is cleared before the
        // next request. Otherwise the list is replaced. Async price loading and dialog dismissal
        // follow in both cases.
        if (isLoad) {
            isLoad = false;
            mView.setLoadData(list);
            setGoodsListData(list);
        } else {
            mView.setListData(list);
            setGoodsListData(list);
        }
    }

    /**
     * 页面各个数据请求共用
     */
    private void setGoodsListData(final GoodsListResult data) {
        // Prices listed as async are fetched separately, together with the year-product flag. The
        // result updates the list through onSuccessProductPriceAsyncist. The response must carry
        // data, because getData is read without a check.
        if (!data.getData().getPriceAsyncList().isEmpty()) {
            mDataGetter.requestProductPriceAsyncList(data.getData().getPriceAsyncList(),mParamsHolder.isYearProduct());
        }
        dismissProgressDialog();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the keyword display and finishes directly, returning false instead of
        // passing the key on. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            searchTitleVIew.setInputGoodsNameText("");
            searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Sends a display event named by description, such as the natural or null natural result
     * display. The content type and filter details depend on the result type. A count key named
     * for the type is added only when the result is a success and the event is the natural
     * display. For example, 20 goods add recommend_item_num 20. The goods branch also reports
     * existBanner as is_ad_sku.
     */
    private void obtarenAgentTrack(String description, boolean isSucceed, int type, int contentNumber) {
        Map<String, Object> map = new HashMap<>();
        String filterName = "";
        String filterDetail = "";
        boolean isFilter = false;
        int contentType=0;

        switch (type) {
            case TYPE_GOODS:
                filterName = CONTENT_TYPE_GOODS;
                if (mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty()) {
                    isFilter = true;
                }
                    filterDetail =  mParamsHolder.isYearProduct() ? "活动，六周年庆":mParamsHolder.getFilterString().toString();
                if (isSucceed && "natural_search_result_display".equals(description)) {
                    contentType=contentNumber;
                    map.put("recommend_item_num", contentType);

                }
                map.put("is_ad_sku", existBanner);
                break;
            case TYPE_REDPACKET:
                filterName = "红包";
                if (isSucceed && "natural_search_result_display".equals(description)) {
                    contentType=contentNumber;
                    map.put("package_num", contentType);
                }
                break;
            case TYPE_SHOP:
                filterName = CONTENT_TYPE_SHOP;
                if (mShopParamsHolder != null && mShopParamsHolder.getFilterList() != null && !mShopParamsHolder.getFilterList().isEmpty()) {
                    isFilter = true;
                }
                filterDetail = mShopParamsHolder.getFilterString().toString();
                if (isSucceed && "natural_search_result_display".equals(description)) {
                    contentType=contentNumber;
                    map.put("shop_num", contentType);

                }
                break;
            case TYPE_LIVE:
                filterName = CONTENT_TYPE_LIVE;
                if (isSucceed && "natural_search_result_display".equals(description)) {
                    contentType=contentNumber;
                    map.put("radio_num", contentType);
                }
                break;
        }

        map.put("content_type", filterName);
        map.put("$search_keyword", searchKey);
        map.put("keyword_type", "其他");
        map.put("is_filter", isFilter);
        map.put("filter_type", "");
        map.put("filter_detail", filterDetail);

        ObtarenAgent.track(this, description, map);
    }

    /**
     * Click event uploaded through ObtarenDataGetter instead of being sent directly, with the
     * product id and its data type attached. The goods branch reports the value-list string, and
     * page_num comes from the tab's holder, defaulting to 1 when the page string is empty.
     */
    public void obtarenAgentTrack(int type, String btn,long productId,int datType) {
        Map<String, Object> map = new HashMap<>();
        String filterDetail = "";
        String filterName = "";
        boolean isFilter = false;
        String resultKey="search_result_click";
        int  page=1;
        switch (type) {
            case TYPE_GOODS:
                filterName = CONTENT_TYPE_GOODS;
                if (mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty()) {
                    isFilter = true;
                }
                filterDetail = mParamsHolder.getValueListString().toString();
                if (!TextUtils.isEmpty(mParamsHolder.getPageNo())){
                    page = Integer.parseInt(mParamsHolder.getPageNo());
                }
                break;
            case TYPE_SHOP:
                filterName = CONTENT_TYPE_SHOP;
                if (mShopParamsHolder != null && mShopParamsHolder.getFilterList() != null && !mShopParamsHolder.getFilterList().isEmpty()) {
                    isFilter = true;
                }
                filterDetail = mShopParamsHolder.getFilterString().toString();
                if (!TextUtils.isEmpty(mShopParamsHolder.getPageNo())){
                    page = Integer.parseInt(mShopParamsHolder.getPageNo());
                }
                break;
            case TYPE_LIVE:
                filterName = CONTENT_TYPE_LIVE;
                // The live holder keeps its page as an int, so it is used directly with no
                // parsing.
                page = mLiveParamsHolder.getPage();
                break;
        }

        map.put("content_type", filterName);
        map.put("page_num", page);
        map.put("$search_keyword", searchKey);
        map.put("is_filter", isFilter);
        map.put("filter_detail", filterDetail);
        map.put("btn_name", btn);
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId(resultKey);
        obtarenHolder.setJsonString(gson.toJson(map));
        obtarenHolder.setProductId(productId);
    obtarenHolder.setType(datType);
        mObtarenDataGetter.uploadObtaren(obtarenHolder);
    }
    /**
     * Same event as the product overload but without a product, tracked directly with
     * ObtarenAgent. It reports the filter string instead of the value-list string for goods.
     */
    public void obtarenAgentTrack(int type, String btn) {
        Map<String, Object> map = new HashMap<>();
        String filterDetail = "";
        String filterName = "";
        boolean isFilter = false;
        String resultKey="search_result_click";
        int  page=1;
        switch (type) {
            case TYPE_GOODS:
                filterName = CONTENT_TYPE_GOODS;
                if (mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty()) {
                    isFilter = true;
                }
                filterDetail = mParamsHolder.getFilterString().toString();
                if (!TextUtils.isEmpty(mParamsHolder.getPageNo())){
                    page = Integer.parseInt(mParamsHolder.getPageNo());
                }
                break;
            case TYPE_SHOP:
                filterName = CONTENT_TYPE_SHOP;
                if (mShopParamsHolder != null && mShopParamsHolder.getFilterList() != null && !mShopParamsHolder.getFilterList().isEmpty()) {
                    isFilter = true;
                }
                filterDetail = mShopParamsHolder.getFilterString().toString();
                if (!TextUtils.isEmpty(mShopParamsHolder.getPageNo())){
                    page = Integer.parseInt(mShopParamsHolder.getPageNo());
                }
                break;
            case TYPE_LIVE:
                filterName = CONTENT_TYPE_LIVE;
                page = mLiveParamsHolder.getPage();
                break;
        }

        map.put("content_type", filterName);
        map.put("page_num", page);
        map.put("$search_keyword", searchKey);
        map.put("is_filter", isFilter);
        map.put("filter_detail", filterDetail);
        map.put("btn_name", btn);

        ObtarenAgent.track(this, resultKey, map);

    }

    private void entryFilterActivity(String categoryId) {
    }

    // 获取商品列表是否支持定制
    private String getSupportMadeParms(boolean isSupportMade){
        // Converts the custom-made flag to the holder's string form, "1" for true and empty for
        // false. isSupportMadeBoolean reads it back by comparing with "1".
        return isSupportMade ? "1" : "";
    }
    private boolean isSupportMadeBoolean(){
        return "1".equals(mParamsHolder.getIsCustom());
    }
    //获取品牌自营中心
    private void entryBrandCategory(){
        // Opens the brand's inner shop category page. The URL is built from the brand id and the
        // current access token, and the brand id is passed on as an extra.
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        intent.putExtra("url", ConstUrl.getInnerShopCategoryUrl(brandId, AppConfig.getInstance(this).getAccesstoken()));
        intent.putExtra(KEY_BRAND_ID, brandId);
        startActivity(intent);
    }

    // 当前选中的直播分类
    String liveClassifyId = "0";

    /**
     * The more-menu dialog is created once and reused. Outside touches cancel it, and the cancel
     * listener dismisses it if it is still showing.
     */
    private void showmMenuPop(View v) {
        if (moreDialog == null) {
            moreDialog = new MoreDialog(this);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (moreDialog.isShowing()) {
                        moreDialog.dismiss();
                    }
                }
            });
        }
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }


    /**
     * Nothing is sent for a null or empty id list. Group info reaches the view only when at least
     * one entry comes back, and a failure just shows the message as a toast.
     */
    private void requestGroupList(List<String> pids){
        if (pids == null || pids.size() == 0){
            return;
        }
        QueryProductGroupListRequest groupListRequest = new QueryProductGroupListRequest(this);
        groupListRequest.setListener(new BaseHttpRequest.IRequestListener<QueryProductGroupListResult>() {
            @Override
            public void onSuccess(QueryProductGroupListResult data) {
                if (data != null && data.getData() != null){
                    List<QueryProductGroupListResult.DataBean> infos = data.getData();
                    if (infos != null && infos.size() > 0){
                        mView.notifyGroups(infos);
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });
        groupListRequest.requestGroups(pids);

    }
}
