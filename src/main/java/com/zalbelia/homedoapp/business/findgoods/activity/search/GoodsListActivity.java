/*
 * Shows search results for goods, shops or live sessions on one screen, and keeps the paging and
 * filter state of each result type in its own params holder. Intent extras feed refresh, which
 * builds the title bar, the GoodsListView and the GoodsListDataGetter, then wires the view's
 * listener so that tab, sort, filter and paging actions edit a holder and ask the getter for data.
 * Results come back through the getter's listener, which hands them to the view, closes the
 * progress dialog and records search-display events. requestType selects which holder and request
 * a reload uses. The isLoad, isShopLoad and isLiveLoad flags tell a callback whether to append a
 * page or replace the list. Item actions such as adding to the cart, sharing, following, similar
 * search and bargaining go through their own helper methods and report events through ObtarenAgent
 * or ObtarenDataGetter.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopCategoryActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.RedPacketListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.getter.search.GoodsListDataGetter;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsListNavPicResult;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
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

/***
 * 商品列表
 */
public class GoodsListActivity extends OldBaseActivity implements IObserver<Object> {

    private AdvertPopupWin advertPopupWin;
    private ShareView shareView;
    private GoodsListView mView;
    private String category;
    private String brandName;
    private String brandId;
    private String searchKey;
    /**
     * Set by the goods load-more path and read by setListOrLoadData to append the next page
     * instead of replacing the list. It is cleared when that response is shown or when any request
     * fails.
     */
    private boolean isLoad = false;
    private FrameLayout layoutWithNet;
    private LinearLayout noNetworkLayout;
    /**
     * Live tab id last chosen. While it is "0", each live response refreshes the tab row. Any
     * other value leaves the row alone so the chosen tab stays in place. The same id is sent as
     * the live course type.
     */
    String currentLiveTabId = "0";

    private boolean isFromInnerShop;
    private MoreDialog moreDialog;
    private int categoryLevel;

    /**
     * TYPE_GOODS, TYPE_SHOP and TYPE_LIVE are the values requestType takes, and also the
     * content-type codes that the tracking helpers switch on.
     */
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_SHOP = 1;
    public static final int TYPE_LIVE = 2;

    public static final int KEY_REQUEST_CODE = 10;
    private static final String DESC = "desc";

    /**
     * 红包
     */
    public static final int TYPE_REDPACKET = 3;

    public static final String KEY_BRAND = "brand.name";

    public static final String KEY_BRAND_ID = "brand.id";

    public static final String KEY_CATEGORY_ID = "category";

    public static final String KEY_SEARCH_KEY = "onSearch";
    public static final String KEY_REQUEST_TYPE = "request.type";

    public static final String KEY_SHOP_TYPE = "shop.type";

    public static final String KEY_ISNEWSHOP = "shop.new";
    public static final String KEY_SHOP_CATEGORY_ID1 = "shop.category.id1";

    public static final String PAGEVIEW_GOODS_TITLE = "搜索列表页-商品";
    public static final String PAGEVIEW_SHOP_TITLE = "搜索列表页-店铺";
    public static final String PAGEVIEW_LIVE_TITLE = "搜索列表页-直播";

    public static final String CONTENT_TYPE_GOODS = "商品";
    public static final String CONTENT_TYPE_SHOP = "店铺";
    public static final String CONTENT_TYPE_LIVE = "直播";
    public static final String NATURAL_SEARCH_RESULT_DISPLAY = "natural_search_result_display";
    public static final String NULL_NATURAL_SEARCH_RESULT_DISPLAY = "null_natural_search_result_display";

    private TopSearchTitleVIew searchTitleVIew;

    private GoodsListParamsHolder mParamsHolder;
    private ShopListParamsHolder mShopParamsHolder;
    private LiveListParamsHolder mLiveParamsHolder;

    private GoodsListDataGetter mDataGetter;
    private ObtarenDataGetter mObtarenDataGetter;

    /**
     * Request code checked in onActivityResult. A matching, non-cancelled result carries a new
     * keyword under KEY_SEARCH_KEY.
     */
    public static final int KEY_REQUEST_CODE_SEARCH = 1024;

    /**
     * First-level category id parsed in initParams from the category extra. It is the part before
     * the comma, or 0 when the extra is missing, and it is sent as the category of every shop
     * query.
     */
    private long categoryId1;
    private String shopType;
    private boolean isNewShop;

    /**
     * Load-more flags for the shop and live lists. onLoad sets them, and the matching success
     * callback or onFail clears them.
     */
    private boolean isShopLoad, isLiveLoad;
    private Dialog mProgressDialog;
    private boolean isSingleColumn = true;
    /**
     * Copied from each goods response and sent as is_ad_sku in the goods display-tracking event.
     */
    private boolean existBanner;

    /**
     * Holds the type passed to onMorePrice so it can be handed back to notifyMorePriceAdapter
     * together with the asynchronous response.
     */
    private int dialogType;
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;
    private LinearLayout listHeadLayout;
    /**
     * 城市筛选
     */
    private SelectAddressCityPop mSelectCityPop;

    /**
     * Last filter options returned by successGetProperty. The shop branch of onCommitFilter uses
     * them to map chosen option names back to option keys.
     */
    private FilterData filterData;
    /**
     * 搜索类型
     */
    private int requestType;
    private String singleRowOfImagesInTheUpperRightCorner;
    private String doubleRowOfImagesInUpperRightCorner;

    /**
     * Opens NewSearchActivity with the findgoods_search_in enter animation and no exit animation.
     * CLEAR_SEARCH passes an empty keyword so the search page starts blank. Any other entryType
     * (callers pass null) passes the current searchKey. It uses startActivity, so this path
     * returns nothing through onActivityResult.
     */
    private void entryToSearch(String entryType) {
        hideKeyboard();
        Intent intent = new Intent(GoodsListActivity.this, NewSearchActivity.class);
        intent.putExtra(KEY_SEARCH_KEY, CLEAR_SEARCH.equals(entryType) ? "" : searchKey);
        intent.putExtra("from.list", true);
        intent.putExtra("from.goods.list", true);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this,
                R.anim.findgoods_search_in, 0);
        ContextCompat.startActivity(this, intent, options.toBundle());
    }

    private void entryBrandCategory() {
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        intent.putExtra("url", ConstUrl.getInnerShopCategoryUrl(brandId, AppConfig.getInstance(this).getAccesstoken()));
        intent.putExtra(KEY_BRAND_ID, brandId);
        startActivity(intent);
    }

    /**
     * softInputMode is compared as a whole value. The keyboard is hidden only when the mode equals
     * SOFT_INPUT_STATE_VISIBLE with no adjust bits combined in. The decor view's window token
     * tells the input method which window to act on.
     */
    private void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow()
                    .getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Installs every callback of the list view and the title bar. The callbacks share the three
     * params holders, so a sort or filter change keeps the keywords and other fields already in
     * the holder and only moves the page back to 1.
     */
    private void initView() {
        mView.setOnGoodsListViewListener(new GoodsListView.IOnGoodsListViewListener() {
            @Override
            public void onSearch(String key) {
                // A new keyword restarts the goods search. The red-packet query always runs, the
                // shop advert only runs for a non-empty keyword, and the goods list reloads from
                // page 1 with the other holder fields kept. The title is then set from the holder,
                // so it shows exactly what was sent.
                searchKey = key;
                mDataGetter.requestRedPacketInfo(UserInfoConfig.getInstance(GoodsListActivity.this).getAccountId() + "", category, searchKey);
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
            public void onBack() {
                finish();
            }

            @Override
            public void onComprehensiceTabClick() {
                // Each sort tab clears the anniversary flag (only the birth tab sets it), picks a
                // sort code and restarts at page 1. A new order is therefore never appended to a
                // page fetched under the old one.
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("vcdesc");
                mParamsHolder.setPageNo(1);
                showProgressDialog();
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
            public void onSaleTabClick() {
                showProgressDialog();
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("scdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void requestYearProduct(boolean isYearProduct) {
                // Acts only in goods mode. initData resets the page to 1 and reruns the
                // red-packet, shop-advert and goods requests with the year-product flag now stored
                // in the holder.
                if (requestType == TYPE_GOODS) {
                    showProgressDialog();
                    mParamsHolder.setYearProduct(isYearProduct);
                    initData();
                }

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
            public void onLongClickGoodsObtarenAgent() {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "长按");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListActivity.this, "btn_click", map);
            }

            @Override
            public void onClearTitleText() {
                //清空搜索框内容
                searchTitleVIew.setInputGoodsNameText("");
                searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoad() {
                // Load-more increments the current type's page and sets that type's load flag so
                // the response is appended. Goods keep the page as a string, so "3" is parsed and
                // becomes 4. Shop and live pages are ints, and their page sizes are set back to 15
                // and 10.
                if (requestType == TYPE_GOODS) {
                    String pageSize = mParamsHolder.getPageNo();
                    int page = Integer.valueOf(pageSize) + 1;
                    mParamsHolder.setPageNo(page);
                    isLoad = true;
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                } else if (requestType == TYPE_SHOP) {
                    int shopPage = mShopParamsHolder.getPage();
                    shopPage = shopPage + 1;
                    mShopParamsHolder.setPage(shopPage);
                    mShopParamsHolder.setPageSize(15);
                    isShopLoad = true;
                    mDataGetter.requestShopList(mShopParamsHolder);

                } else if (requestType == TYPE_LIVE) {
                    int shopPage = mLiveParamsHolder.getPage();
                    shopPage = shopPage + 1;
                    mLiveParamsHolder.setPage(shopPage);
                    mLiveParamsHolder.setPageSize(10);
                    isLiveLoad = true;
                    mDataGetter.requestLiveSearchList(mLiveParamsHolder);
                }
            }

            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onChooseSearchType(int type) {

                // The new requestType is stored first because later callbacks and tracking read
                // it. That type then restarts at page 1 and the progress dialog is shown, to be
                // dismissed by the matching success or failure callback.
                requestType = type;
                if (requestType == TYPE_GOODS) {
                    mParamsHolder.setPageNo(1);
                    mDataGetter.requestRedPacketInfo(UserInfoConfig.getInstance(GoodsListActivity.this).getAccountId() + "", category, searchKey);
                    if (searchKey != null && !TextUtils.isEmpty(searchKey)) {
                        mDataGetter.requestShopAd(searchKey);
                    }
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                    mView.setFilterStyleHide(type);

                } else if (requestType == TYPE_SHOP) {
                    mShopParamsHolder.setPage(1);
                    mShopParamsHolder.setPageSize(15);
                    mDataGetter.requestShopList(mShopParamsHolder);
                    mView.setFilterStyleHide(type);

                } else if (requestType == TYPE_LIVE) {
                    mLiveParamsHolder.setPage(1);
                    mLiveParamsHolder.setPageSize(10);
                    mDataGetter.requestLiveSearchList(mLiveParamsHolder);
                    mView.setFilterStyleHide(type);
                }
                showProgressDialog();
            }

            @Override
            public void onclickGoodsObtarenAgent(GoodsListResult.ProductInfoList goods, int index) {
                // The page number comes from the goods holder's string page, or 1 when it is
                // empty. is_filter is true only for a non-empty filter list. filter_detail is
                // replaced by a fixed activity label while the year-product flag is on. index is
                // the item's position and goes out as sku_rank.
                boolean isFilter = mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty();
                String filterDetail = mParamsHolder.getValueListString().toString();
                int pageNum = 1;
                if (!TextUtils.isEmpty(mParamsHolder.getPageNo())) {
                    pageNum = Integer.parseInt(mParamsHolder.getPageNo());
                }
                Map<String, Object> map = new HashMap<>();
                map.put("content_type", CONTENT_TYPE_GOODS);
                map.put("page_num", pageNum);
                map.put("is_filter", isFilter);
                map.put("filter_detail", mParamsHolder.isYearProduct() ? "活动，六周年庆" : filterDetail);
                map.put("btn_name", "");
                map.put("sku_rank", index);
                map.put("is_ad_sku", goods.isAd());
                map.put("$search_keyword", searchKey);
                ObtarenAgent.track(GoodsListActivity.this, "search_result_click", map);
            }

            @Override
            public void onAllShopTabClick() {
                // The three shop sort tabs all rebuild the shop query through setShopFilterParams
                // with the first-level category from the intent. Only the sort code differs.
                setShopFilterParams(categoryId1, "MULTIPLE");
            }

            @Override
            public void onEvaluateTabClick() {
                setShopFilterParams(categoryId1, "EVALUATE");
            }

            @Override
            public void onSaleShopTabClick() {
                setShopFilterParams(categoryId1, "SALE_COUNT");
            }

            @Override
            public void onFilterShopTabClick() {
            }

            @Override
            public void onConnectKefu() {

                TianRunChatUtil.entryChat(GoodsListActivity.this, 2, "");
            }

            @Override
            public void onGoodsItemClick(GoodsListResult.ProductInfoList list) {

                // A goods item click only records a tracking event through entryGoodsDetail. No
                // detail screen is opened here.
                entryGoodsDetail(list);

            }

            @Override
            public void onShopItemClick() {
                obtarenAgentTrack(TYPE_SHOP, "进店");
            }

            @Override
            public void onShopGoodsItemClick(ShopList.ShopProduct bean) {
                obtarenAgentTrack(TYPE_SHOP, "", bean.getpId(), ObtarenHolder.JOINT_OPERATION);

            }

            @Override
            public void onLiveItemClick() {
                obtarenAgentTrack(TYPE_LIVE, "");
            }

            @Override
            public void onLiveGoodsItemClick(LiveSearchBean.DataBean.ListBean.ProductRespsBean bean) {
                // Live goods of type 1 are tracked as SELF_SUPPORTING and any other type as
                // JOINT_OPERATION. Shop goods above are always tracked as JOINT_OPERATION.
                int type = bean.getType() == 1 ? ObtarenHolder.SELF_SUPPORTING : ObtarenHolder.JOINT_OPERATION;
                obtarenAgentTrack(TYPE_LIVE, "", bean.getProductId(), type);

            }

            @Override
            public void onAddShopCart(GoodsListResult.ProductInfoList list) {

                addShopCart(list);
            }

            @Override
            public void onDiscussPrice(GoodsListResult.ProductInfoList list) {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "议价");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListActivity.this, "btn_click", map);
                bargain(list);

            }

            @Override
            public void onShare(GoodsListResult.ProductInfoList list) {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "分享");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListActivity.this, "btn_click", map);
                share(list);

            }

            @Override
            public void onAttention(GoodsListResult.ProductInfoList list) {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "关注");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListActivity.this, "btn_click", map);
                attention(list);

            }

            @Override
            public void onFindSimilar(GoodsListResult.ProductInfoList list) {
                Map<String, Object> map = new HashMap<>();
                map.put("btn_name", "找相似");
                map.put("$title", "搜索结果");
                map.put("desc", "搜索结果");
                map.put("content_type", "搜索结果");
                ObtarenAgent.track(GoodsListActivity.this, "btn_click", map);
                findSimilar(list);
            }

            @Override
            public void onRecommend(String key) {

                // The tapped word is appended only if it is not already a whitespace-separated
                // token of the current keywords. Example: keywords "sofa" and key "leather" give
                // "sofa  leather" (two spaces) and a page-1 reload. Tapping "sofa" again changes
                // nothing and sends no request. The holder's keywords must be non-null for the
                // split.
                searchKey = mParamsHolder.getKeyWords();
                String[] arrs = searchKey.split("\\s+");
                boolean isExit = false;
                for (String s : arrs) {
                    if (TextUtils.equals(s, key)) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    searchKey += "  " + key;
                    mParamsHolder.setKeyWords(searchKey);
                    mParamsHolder.setPageNo(1);
                    searchTitleVIew.setInputContentEtHintText("");
                    searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                    searchTitleVIew.setScrollVireFullScroll();
                    searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
                    mDataGetter.requestGetGoodsList(mParamsHolder);

                }
            }

            @Override
            public void onMorePrice(long pid, int type) {
                // dialogType is stored before the request because the response callback has no
                // other way to learn it.
                dialogType = type;
                mDataGetter.requestMorePrice(pid);
            }

            @Override
            public void getAllDistrict() {
                // refresh already builds a picker, so this branch only runs if none exists yet.
                // The popup is anchored on the decor view.
                if (mSelectCityPop == null) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(getWindow().getDecorView());
            }

            @Override
            public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList, String isSupportMade, String excludeDiscuss, String location, String newKey) {

                // A null list ends the commit with no change. An empty list still clears the
                // filters and reloads.
                if (filterList == null) {
                    return;
                }
                if (requestType == TYPE_SHOP) {
                    // Each submitted property is matched against the stored filter options by code
                    // and by option name, and the matching option's key is copied in. Example: a
                    // submitted code "c1" with value "Red" and a stored option named "Red" with
                    // key "k7" gets key "k7". Values with no match keep whatever key they had.
                    if (filterData != null && !filterData.getFilterList().isEmpty()) {
                        for (int i = 0; i < filterList.size(); i++) {
                            for (int j = 0; j < filterData.getFilterList().size(); j++) {
                                if (filterData.getFilterList().get(j) != null && !filterData.getFilterList().get(j).getValue().isEmpty()) {
                                    for (int k = 0; k < filterData.getFilterList().get(j).getValue().size(); k++) {
                                        if (filterList.get(i).getCode().equals(filterData.getFilterList().get(j).getCode()) &&
                                                filterList.get(i).getValue().equals(filterData.getFilterList().get(j).getValue().get(k).getName())) {
                                            filterList.get(i).setKey(filterData.getFilterList().get(j).getValue().get(k).getKey());
                                            filterList.get(i).setValue(filterData.getFilterList().get(j).getValue().get(k).getName());
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // location is sent as the shop area id, and the shop list restarts at page 1
                    // with the mapped filters.
                    mShopParamsHolder.setAreaId(location);
                    mShopParamsHolder.setPage(1);
                    mShopParamsHolder.setFilterList(filterList);
                    mDataGetter.requestShopList(mShopParamsHolder);
                } else if (requestType == TYPE_GOODS) {
                    // The goods branch needs non-null keywords in the holder because they are
                    // split on whitespace.
                    searchKey = mParamsHolder.getKeyWords();
                    String[] split = searchKey.split("\\s+");
                    boolean isExist = false;
                    for (String string : split) {
                        if (TextUtils.equals(string, newKey)) {
                            isExist = true;
                            break;
                        }
                    }
                    // A newKey that is already a token leaves the keywords unchanged. A new
                    // non-empty one is appended after two spaces, as in onRecommend.
                    if (!isExist) {
                        if (!TextUtils.isEmpty(newKey)) {
                            searchKey += "  " + newKey;
                        } else {
                            // With no new key, everything after the first two-space separator is
                            // dropped, which undoes earlier appends. Example: "sofa  leather"
                            // becomes "sofa".
                            String oldKey = searchKey;
                            String[] split1 = oldKey.split("  ");
                            searchKey = split1[0];
                        }
                    }

                    mParamsHolder.setKeyWords(searchKey);
                    searchTitleVIew.setInputContentEtHintText("");
                    searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                    searchTitleVIew.setScrollVireFullScroll();
                    searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
                    // Filters, the custom flag, the delivery address and page 1 change together,
                    // so the single request reflects the whole filter panel.
                    mParamsHolder.setFilterList(filterList);
                    mParamsHolder.setIsCustom(isSupportMade);
                    mParamsHolder.setPageNo(1);
                    mParamsHolder.setDeliveryAddress(location);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                }
            }


            @Override
            public void onSkuItemListener(List<SearchFiltrateResult.ValueList> valueList) {
                // Property requests send the holder with the new value lists but do not reload the
                // goods. The answer arrives in successGetProperty and updates the filter panel.
                // onFinishListener is the step that reloads the list.
                mParamsHolder.setValueLists(valueList);
                mDataGetter.requestGoodsProperty(mParamsHolder);

            }

            @Override
            public void onResetScrenListener() {
                // Resetting sends an empty value list, so the filter options are fetched again
                // with nothing selected.
                mParamsHolder.setValueLists(new ArrayList<SearchFiltrateResult.ValueList>());
                mDataGetter.requestGoodsProperty(mParamsHolder);

            }

            @Override
            public void onFinishListener(List<SearchFiltrateResult.ValueList> valueList) {

                mParamsHolder.setValueLists(valueList);
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);

            }

            @Override
            public void onGoodsFilterTabListener() {
                mDataGetter.requestGoodsProperty(mParamsHolder);
            }

            @Override
            public void onMasterLiveTabClick(String supportCateId) {
                // The tab id is kept in currentLiveTabId so later live responses stop rebuilding
                // the tab row while a specific tab is selected.
                currentLiveTabId = supportCateId;
                setLiveFilterParams(supportCateId);
            }

            @Override
            public void entryShopCart() {
                startActivity(new Intent(GoodsListActivity.this, ShoppingCartActivity.class));
            }
        });

        // Clears the title text and hides its scroll view before finishing, the same steps the
        // hardware back key takes in onKeyDown.
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTitleVIew.setInputGoodsNameText("");
                searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
                finish();
            }
        });

        // The input area, the tag and the edit field all reopen the search page with the current
        // keyword. Only the tag's delete button passes CLEAR_SEARCH so the page starts empty.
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
                entryToSearch(CLEAR_SEARCH);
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

        // Starts the two-step permission chain: camera first, then storage, and only after both
        // does FindGoodsCameraActivity open.
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSHowCamPermissionDialog();
            }
        });
    }

    /**
     * Creates the city picker and forwards the chosen Node to the list view through setCity.
     */
    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node bean) {
                mView.setCity(bean);
            }
        });
    }

    /**
     * 相机权限提示，已授权则继续检查存储权限
     */
    private void isSHowCamPermissionDialog() {
        // A result other than 0 (PackageManager.PERMISSION_GRANTED) means the camera is not
        // granted, so an explanation dialog comes first. Positive requests the permission and
        // Negative just closes the dialog. If the camera is already granted, the chain moves on to
        // the storage check.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") != 0) {
            ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(this,
                    "示例应用需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestCameraPermission();
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }
    }

    /**
     * 存储权限提示，已授权则进入拍照找货
     */
    private void isShowStoragePermissionDialog() {
        // Read and write storage must both be granted to open the camera screen directly.
        // Otherwise an explanation dialog leads to requestStoragePermission.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0
                && ContextCompat.checkSelfPermission(getApplicationContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            startActivity(new Intent(this, FindGoodsCameraActivity.class));
        } else {
            ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(this,
                    "示例应用需要获取您的存储权限，以存储您的个人数据");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    dialog.dismissDialog();
                    requestStoragePermission();
                }
            });
            dialog.showDialog();
        }
    }

    /**
     * On success the chain continues with the storage check. A denial does nothing and leaves the
     * user on the list.
     */
    private void requestCameraPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                isShowStoragePermissionDialog();
            }

            @Override
            public void failed() {
            }
        }, "android.permission.CAMERA");
    }

    /**
     * Requests both storage permissions in one call and opens the camera screen once they are
     * granted.
     */
    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                startActivity(new Intent(GoodsListActivity.this, FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * All network results arrive through this one listener. The success handlers choose between
     * appending and replacing by the load flags, and the display paths dismiss the progress
     * dialog.
     */
    private void initDataGetter() {
        mDataGetter = new GoodsListDataGetter(this);
        mDataGetter.setOnGoodsListDataListener(new GoodsListDataGetter.IGoodsListDataListener() {
            @Override
            public void onSuccessGetGoodsList(GoodsListResult goodsListResult) {
                // A response that arrives after the activity is destroyed is dropped before any
                // view is touched.
                if (GlideLoadUtils.isDestroy(GoodsListActivity.this)) {
                    return;
                }
                layoutWithNet.setVisibility(View.VISIBLE);
                if (goodsListResult != null
                        && goodsListResult.getData() != null) {
                    GoodsListResult.Data data = goodsListResult.getData();
                    // existBanner is updated before tracking so the is_ad_sku field of this
                    // display event matches the response. An empty product list records the
                    // empty-result event; otherwise the total goes out as recommend_item_num.
                    existBanner = data.isExistBanner();
                    if (data.getProductInfoList().isEmpty()) {
                        obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 0, 0);
                    } else {
                        obtarenAgentTrack(NATURAL_SEARCH_RESULT_DISPLAY, true, 0, data.getTotal());
                    }

                    // pidType turns the response into a redirect instead of a list. 1 opens
                    // GoodsDetailActivity for data.getPid(), 2 opens BrowserWebViewActivity with
                    // the title hidden, and 3 opens CommonWebViewActivity, each one finishing this
                    // screen afterwards. A missing pid or link returns early and leaves the screen
                    // as it is.
                    if (data.getPidType() == 1) {
                        if (data == null
                                || TextUtils.isEmpty(data.getPid())) {
                            return;
                        }

                        // The animated start is tried first. If it throws, the same goods id is
                        // opened with a plain startActivity.
                        try {
                            Intent intent = new Intent();
                            intent.putExtra("goodsId", data.getPid());
                            intent.setClass(GoodsListActivity.this, GoodsDetailActivity.class);
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(GoodsListActivity.this,
                                    R.anim.findgoods_search_in, 0);
                            ContextCompat.startActivity(GoodsListActivity.this, intent, options.toBundle());

                        } catch (Exception e) {
                            Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", data.getPid());

                            startActivity(intent);
                        }

                        finish();

                    } else if (data.getPidType() == 2) {

                        if (data == null
                                || TextUtils.isEmpty(data.getLinkUrl())) {
                            return;
                        }
                        Intent intent = new Intent(GoodsListActivity.this, BrowserWebViewActivity.class);
                        intent.putExtra("url", data.getLinkUrl());
                        intent.putExtra("hide.title", true);
                        startActivity(intent);
                        finish();

                    } else if (data.getPidType() == 3) {
                        if (data == null
                                || TextUtils.isEmpty(data.getLinkUrl())) {
                            return;
                        }
                        Intent intent2 = new Intent(GoodsListActivity.this, CommonWebViewActivity.class);
                        intent2.putExtra("url", data.getLinkUrl());
                        startActivity(intent2);
                        finish();
                    } else {
                        // Any other pidType shows the list: first the year-product banner from the
                        // response, then the search layout chosen by useNoResultFillQuery.
                        mView.showOrHideYearProductLayout(goodsListResult.getData().getSixYearImgUrl());

                        mView.setSearchLayout(data.getUseNoResultFillQuery());
                        // Values 0 and 1 both go through setListOrLoadData, which appends or
                        // replaces by isLoad. Value 2 shows the empty-search view with the
                        // response and then only runs the asynchronous price request.
                        if (data.getUseNoResultFillQuery() == 0) {
                            setListOrLoadData(goodsListResult);
                        } else if (data.getUseNoResultFillQuery() == 1) {
                            setListOrLoadData(goodsListResult);
                        } else if (data.getUseNoResultFillQuery() == 2) {
                            mView.showGoodsSearchEmpty(goodsListResult);
                            setGoodsListData(goodsListResult);
                        }
                        dismissProgressDialog();
                    }
                } else {
                    obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 0, 0);
                }
            }

            @Override
            public void onSuccessShopList(ShopListResult result) {
                // Tracking runs before the null check, so a missing body is still recorded as an
                // empty shop result. Only after that does a null result return without touching
                // the list.
                layoutWithNet.setVisibility(View.VISIBLE);
                if (result != null && result.getData() != null) {
                    if (result.getData().getItems().isEmpty()) {
                        obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 1, 0);
                    } else {
                        obtarenAgentTrack(NATURAL_SEARCH_RESULT_DISPLAY, true, 1, result.getData().getCount());
                    }
                } else {
                    obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 1, 0);
                }
                if (result == null || result.getData() == null) {
                    return;
                }
                // When isShopLoad is set, the page is appended and the flag cleared. Otherwise the
                // shop list is replaced.
                if (isShopLoad) {
                    isShopLoad = false;
                    mView.setLoadShopData(result);
                    dismissProgressDialog();
                } else {
                    mView.setShopListData(result);
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFail(String msg) {
                // A failure clears the goods, shop and live load-more flags.
                isLoad = false;
                isShopLoad = false;
                isLiveLoad = false;
                mView.failRequest();
                showNetworkError(msg);
                dismissProgressDialog();

            }

            @Override
            public void onSuccessShopAd(ShopAdResult shopadResult) {
                mView.updateShopAdData(shopadResult);
            }

            @Override
            public void onShopAdFail(String msg) {

            }

            @Override
            public void onSuccessAddAttention(String msg) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void successGetProperty(FilterData filterBean, int result) {
                // The options are kept so that a later shop filter commit can map option names to
                // keys.
                filterData = filterBean;
                mView.updateFilterData(filterBean, result);

            }

            @Override
            public void onsuccessRedPacketInfo(RedPacketListBean redPacketListBean) {
                // Red packets are tracked with objectType 3 (TYPE_REDPACKET). A null body and an
                // empty list both count as empty, and the view receives the bean even when it is
                // null.
                if (redPacketListBean == null || redPacketListBean.getData() == null) {
                    obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 3, 0);
                } else {
                    if (redPacketListBean.getData().isEmpty()) {
                        obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 3, 0);
                    } else {
                        obtarenAgentTrack(NATURAL_SEARCH_RESULT_DISPLAY, true, 3, redPacketListBean.getData().size());
                    }

                }
                mView.setTicketData(redPacketListBean);

            }

            @Override
            public void onPacketInfoFail(String msg) {
            }

            @Override
            public void successPopup(PopupAdResult popupAdResult) {
                // The popup advert is shown only when the response carries a non-empty activity
                // URL.
                if (popupAdResult == null || popupAdResult.getData() == null || TextUtils.isEmpty(popupAdResult.getData().getAcUrl())) {
                    return;
                }
                initAdvertPopView(getWindow().getDecorView(), popupAdResult.getData().getAcUrl());
            }

            @Override
            public void successBottomBanner(BottomBannerResult bannerResult) {
                // With no banner image, the alert falls back to refreshLoginAlert using the
                // certification and VIP tag from AppConfig, and the banner data is cleared. With
                // an image, the alert shows that banner.
                if (bannerResult == null || bannerResult.getData() == null || TextUtils.isEmpty(bannerResult.getData().getBannerImageUrl())) {
                    mView.setVipAlertViewHide(true);
                    mView.refreshLoginAlert(AppConfig.getInstance(GoodsListActivity.this).getCertification(), AppConfig.getInstance(GoodsListActivity.this).getTagVip());
                    mView.setAppButtonAlertViewData(null);
                } else {
                    mView.setVipAlertViewHide(false);
                    mView.setAppButtonAlertViewData(bannerResult);
                }
            }

            @Override
            public void onFailBottomBanner(String msg) {
                // A failed banner request calls setVipAlertViewHide(false) and clears the banner
                // data.
                mView.setVipAlertViewHide(false);
                mView.setAppButtonAlertViewData(null);

            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {
                // Async prices patch the list already shown through notifyAdapter. A missing or
                // empty price list leaves the list unchanged.
                if (priceAsyncBean == null || priceAsyncBean.getData() == null ||
                        priceAsyncBean.getData().isEmpty()) {
                    return;
                }
                List<ProductPriceAsyncBean.DateBean> dateFatherArrayLists = priceAsyncBean.getData();
                mView.notifyAdapter(dateFatherArrayLists);
            }

            @Override
            public void onSuccessMorePriceAsyncist(MorePriceAsyncBean morePriceAsyncBean) {
                if (morePriceAsyncBean == null || morePriceAsyncBean.getData() == null || morePriceAsyncBean.getData().getProductMultiCodeList().isEmpty()) {
                    return;
                }
                mView.notifyMorePriceAdapter(morePriceAsyncBean.getData().getProductMultiCodeList(), dialogType);
            }

            @Override
            public void successSearchFiltrate(SearchFiltrateResult result) {
                mView.updateFilterData(result, 0);
            }

            @Override
            public void onShowNavPic(GoodsListNavPicResult result) {
                // When the response asks for the search guide, a full-screen image is added over
                // the content. The notch variant is used when notchsupport returns non-zero.
                // Tapping the image removes it from its parent.
                if (result != null && result.getData() != null && result.getData().isSearchGuide()) {
                    ImageView imageView = new ImageView(GoodsListActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (NotchUtils.notchsupport(GoodsListActivity.this) == 0) {
                        imageView.setImageResource(R.mipmap.nav_good_list);
                    } else {//屏幕带挖孔
                        imageView.setImageResource(R.mipmap.nav_good_list_notch);
                    }
                    imageView.setOnClickListener(v -> {
                        ((ViewGroup) v.getParent()).removeView(v);
                    });
                    addContentView(imageView, new ViewGroup.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

            @Override
            public void onSuccessLiveSearchList(LiveSearchBean liveSearchBean) {
                layoutWithNet.setVisibility(View.VISIBLE);
                // Live results are tracked with objectType 2. A null body or an empty list is the
                // empty event; otherwise the page total is sent.
                if (liveSearchBean == null || liveSearchBean.getData() == null || liveSearchBean.getData().getList().isEmpty()
                        || (liveSearchBean != null && liveSearchBean.getData() != null && liveSearchBean.getData().getList().size() == 0)) {
                    obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 2, 0);
                } else {
                    obtarenAgentTrack(NATURAL_SEARCH_RESULT_DISPLAY, true, 2, liveSearchBean.getData().getPage().getTotal());
                }
                // A null body shows a toast and closes the dialog. This handler calls
                // mProgressDialog.dismiss directly instead of dismissProgressDialog.
                if (liveSearchBean == null || liveSearchBean.getData() == null) {
                    ToastUtils.showSmallCenter("暂无搜索结果");
                    mProgressDialog.dismiss();
                    return;
                }

                // A non-empty classify list gets an extra first entry named 全部 inserted into the
                // response's own list, so index 0 is always that entry. The tab row is only reset
                // while currentLiveTabId is "0". setHideLiveFilter gets true when tabs exist and
                // false when they do not.
                if (liveSearchBean.getData().getClassifyList() != null && liveSearchBean.getData().getClassifyList().size() > 0) {
                    mView.setHideLiveFilter(true);
                    List<LiveSearchBean.DataBean.ClassifyListBean> mList = liveSearchBean.getData().getClassifyList();
                    LiveSearchBean.DataBean.ClassifyListBean mClassifyListBean = new LiveSearchBean.DataBean.ClassifyListBean();
                    mClassifyListBean.setClassifyName("全部");
                    mList.add(0, mClassifyListBean);
                    if (currentLiveTabId.equals("0")) {
                        mView.setClassAdapterData(liveSearchBean.getData().getClassifyList());
                    }
                } else {
                    mView.setHideLiveFilter(false);
                }
                // When isLiveLoad is set, the page is appended and the method returns early.
                // Otherwise the live list is replaced.
                if (isLiveLoad) {
                    isLiveLoad = false;
                    mView.setLoadLiveData(liveSearchBean);
                    mProgressDialog.dismiss();
                    return;
                }
                mView.setLiveListSearch(liveSearchBean);
                mProgressDialog.dismiss();
            }
        });
    }

    private void share(GoodsListResult.ProductInfoList list) {
        // The share popup is created once and reused, each time with parameters built for the
        // tapped product.
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(list));
    }

    private ShareParams getShareParams(GoodsListResult.ProductInfoList list) {
        ShareParams params = new ShareParams();
        String title = list.getName();
        String subTitle = list.getSubName();
        params.setTitle(title);
        params.setContent(subTitle);
        // Products with source 2 share SHARE_SHOP_GOODS_DETAIL_URL plus the pid. Any other source
        // shares SHARE_URL plus the pid, with the user's account id as r. Example: pid 88 and
        // account 5 give SHARE_URL + "88&r=5".
        if (list.getProductSource() == 2) {
            params.setUrl(ConstUrl.SHARE_SHOP_GOODS_DETAIL_URL + list.getPid());

        } else {
            int accountId = UserInfoConfig.getInstance(this).getAccountId();
            params.setUrl(ConstUrl.SHARE_URL + list.getPid() + "&r=" + accountId);
        }
        params.setImgUrl(list.getFileNameDefault());
        return params;
    }

    /**
     * 关注
     */
    private void attention(GoodsListResult.ProductInfoList list) {
        // Sends a single-item follow request. groupId is 0 for products of source 1 and 1 for any
        // other source. onSuccessAddAttention shows the resulting message.
        List<ShoppingCartListResult.GroupList> groupLists = new ArrayList<>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(list.getPid());
        groupList.setGroupId(list.getProductSource() == 1 ? 0 : 1);
        groupLists.add(groupList);

        mDataGetter.requestFans(groupLists);
    }


    /**
     * 找相似
     */
    private void findSimilar(GoodsListResult.ProductInfoList list) {
        // Replaces the goods holder with a fresh one keyed on the product's third-level category.
        // Keywords, brand, filters and the year-product flag of the previous search are dropped,
        // and later paging and sorting continue from this new query.
        mParamsHolder = new GoodsListParamsHolder();
        mParamsHolder.setCategoryId(String.valueOf(list.getCategoryId3()));
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setSearchType("1");
        mParamsHolder.setCategoryLevel("3");
        mDataGetter.requestGetGoodsList(mParamsHolder);
    }

    /**
     * 议价
     */
    private void bargain(GoodsListResult.ProductInfoList list) {
        ChatParamsBody body = new ChatParamsBody();
        body.startPageTitle = "";
        body.startPageUrl = "";

        body.itemparams.appgoodsinfo_type = 3; // 3=议价
        body.itemparams.goods_name = list.getName();
        // An unparsable or zero price string leaves staticPrice at 0, and the price is shown as
        // 面议. Otherwise the price is "￥" followed by getGoodsPrice().
        double staticPrice = 0.0;
        try {
            staticPrice = (Double.valueOf(list.getStringGoodsPrice()));
        } catch (NumberFormatException e) {

        }
        if (staticPrice == 0) {
            body.itemparams.goods_price = "面议";

        } else {
            body.itemparams.goods_price = "￥" + list.getGoodsPrice();
        }


        body.itemparams.goods_image = list.getFileNameDefault();
        LogUtil.e("bargain", "----" + body.itemparams.goods_image);
        // A logged-in user adds their operate id after "wap," in itemparam; a guest sends only
        // "wap". The chat is then opened through TianRunChatUtil with type 1 and the product id.
        if (AppConfig.getInstance(this).isLogin()) {
            body.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            body.itemparams.itemparam = "wap";

        }
        body.itemparams.clientgoodsinfo_type = 1;

        // 传商品id
        body.itemparams.goods_id = String.valueOf(list.getPid());

        body.itemparams.clicktoshow_type = 1;
        TianRunChatUtil.entryChat(this, 1, String.valueOf(list.getPid()));
    }

    private void addShopCart(GoodsListResult.ProductInfoList list) {
        ShopCartAddHolder holder = new ShopCartAddHolder();
        // Source 1 products go in ShopCartAddList with count and product id. Source 2 products go
        // in SystradeCartAddList as an unchecked sku with a quantity. Both use the product's
        // minimum order count. Any other source sends a holder with neither list.
        if (list.getProductSource() == 1) {
            List<ShopCartAddHolder.ShopCartAddList> shopCartAddLists = new ArrayList<>();
            ShopCartAddHolder.ShopCartAddList addList = new ShopCartAddHolder.ShopCartAddList();
            addList.setCount(list.getOrderMinCount());
            addList.setProductId(list.getPid());
            shopCartAddLists.add(addList);
            holder.setShopCartAddList(shopCartAddLists);
        } else if (list.getProductSource() == 2) {
            List<ShopCartAddHolder.SystradeCartAddList> addLists = new ArrayList<>();
            ShopCartAddHolder.SystradeCartAddList addList = new ShopCartAddHolder.SystradeCartAddList();
            addList.setChecked(false);
            addList.setQuantity(list.getOrderMinCount());
            addList.setSkuId(list.getPid());
            addLists.add(addList);
            holder.setSystradeCartAddList(addLists);

        }

        ShopCartAddRequest addRequest = new ShopCartAddRequest(this);
        addRequest.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onSuccess(ShopCartAddResult result) {
                // The response's device id is saved as the offline id, or an empty string when it
                // is blank. The success toast and tracking run even when the body is null.
                if (result != null && result.getData() != null) {
                    HttpConfig.newInstance(GoodsListActivity.this)
                            .setAppOffLineId(TextUtils.isEmpty(result.getData().getDeviceId()) ? "" : result.getData().getDeviceId());
                }
                ToastUtils.showSmallCenter("成功加入进货单");
                analysysagentTrackSuccess(list.getPid(), list.getOrderMinCount(), "add_item_cart", true, null);

            }

            @Override
            public void onFailed(String msg, int tag) {
                ToastUtils.showSmallCenter(msg);
                analysysagentTrackSuccess(list.getPid(), list.getOrderMinCount(), "add_item_cart", false, msg);

            }
        });
        addRequest.request(holder);
    }

    private void entryGoodsDetail(final GoodsListResult.ProductInfoList goods) {

        // Tracks the click with the product's lowest pid as a SELF_SUPPORTING item. No screen is
        // started.
        obtarenAgentTrack(TYPE_GOODS, "", goods.getLowestPid(), ObtarenHolder.SELF_SUPPORTING);
    }

    private void refresh() {
        // Re-reads every extra from the current intent, which onNewIntent replaces first. It then
        // rebuilds the views, holders and getter, the listeners and the city picker, in that
        // order. initView needs mView and mDataGetter from init, so that order matters. No data is
        // requested here.
        searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        brandName = getIntent().getStringExtra(KEY_BRAND);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        requestType = getIntent().getIntExtra(KEY_REQUEST_TYPE, 0);
        LogUtil.e("GoodsListActivity", "----brandId = " + brandId);

        // A non-empty brand id marks the list as opened from an inner shop, and GoodsListView
        // receives that flag in init.
        isFromInnerShop = !TextUtils.isEmpty(brandId);

        init();
        initView();
        initSelectCityPop();
        mView.refresh();

        LogUtil.i("页面", "商品列表");
    }

    private void entryFilterActivity(String category) {
    }

    private void init() {
        searchTitleVIew = (TopSearchTitleVIew) findViewById(R.id.top_search_view);

        layoutWithNet = findViewById(R.id.layout_with_net);
        noNetworkLayout = findViewById(R.id.layout_no_network);

        // initParams must run before GoodsListView is built, because the categoryLevel parsed from
        // the category extra sets the view's third-level flag. initTitle also reads the keywords
        // from the goods holder.
        initParams();
        mView = new GoodsListView(this, getWindow(), categoryLevel == 3, isFromInnerShop);
        mProgressDialog = DialogTool.createProgressDialog(this);
        initDataGetter();
        initTitle();

    }

    private void initTitle() {
        LogUtil.e("onSearch", "----" + mParamsHolder.getKeyWords());
        // With no keyword the title shows the configured hint. With a keyword, the hint is cleared
        // and the keyword appears in the scrolling tag area instead of the edit field. Both paths
        // end non-editable.
        if (TextUtils.isEmpty(mParamsHolder.getKeyWords())) {
            searchTitleVIew.setEditable(false);
            searchTitleVIew.setInputContentEtHintText(AppConfig.getInstance(this).getSearchHint());
        } else {
            searchTitleVIew.setInputContentEtHintText("");
            searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
            searchTitleVIew.setInputContentEtVisibility(View.GONE);
            searchTitleVIew.setScrollVireFullScroll();
            searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
        }
        searchTitleVIew.setRightTvVisibility(View.GONE);
        searchTitleVIew.setMoreMenuIvVisibility(View.VISIBLE);
        searchTitleVIew.setEditable(false);
    }

    private void initParams() {
        /**-------------商品-----------*/
        mParamsHolder = new GoodsListParamsHolder();
        category = getIntent().getStringExtra(KEY_CATEGORY_ID);
        mParamsHolder.setSearchType("1");
        mParamsHolder.setCategoryId(category);
        mParamsHolder.setKeyWords(searchKey);
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setBrand(brandId);
        // A comma-separated extra carries the id and the level. Example: "123,2" sets
        // categoryLevel 2, category id "123" in the holder, and categoryId1 123. Both parts must
        // be numeric or parsing throws NumberFormatException.
        if (category != null && category.contains(",")) {
            categoryLevel = Integer.parseInt(category.split(",")[1]);
            mParamsHolder.setCategoryId(category.split(",")[0]);
            mParamsHolder.setCategoryLevel(String.valueOf(categoryLevel));
            categoryId1 = Long.parseLong(category.split(",")[0]);
        } else {
            // A missing or empty category becomes "0" only for categoryId1. The goods holder keeps
            // the original null or empty value set above.
            if (category == null || TextUtils.isEmpty(category)) {
                category = "0";
            }
            categoryId1 = Long.parseLong(category);
        }

        /**------------店铺----------------*/

        shopType = getIntent().getStringExtra(KEY_SHOP_TYPE);
        isNewShop = getIntent().getBooleanExtra(KEY_ISNEWSHOP, false);

        mShopParamsHolder = new ShopListParamsHolder();
        mShopParamsHolder.setKeyword(searchKey);
        mShopParamsHolder.setPage(1);
        mShopParamsHolder.setPageSize(15);
        // An entry marked as new-shop sorts by NEW_SHOP_TIME, others by MULTIPLE. A missing shop
        // type becomes ALL, the same default that setShopFilterParams uses.
        if (isNewShop) {
            mShopParamsHolder.setSort("NEW_SHOP_TIME");
        } else {
            mShopParamsHolder.setSort("MULTIPLE");
        }
        mShopParamsHolder.setReturnProduct(true);
        mShopParamsHolder.setStockSearch(false);
        mShopParamsHolder.setCategoryId1(categoryId1);
        mShopParamsHolder.setShopType(TextUtils.isEmpty(shopType) ? "ALL" : shopType);

        // 直播
        mLiveParamsHolder = new LiveListParamsHolder();
        // Live keywords default to an empty string, and the course type starts at "0", the same
        // value as the initial currentLiveTabId.
        mLiveParamsHolder.setKeyword(searchKey == null ? "" : searchKey);
        mLiveParamsHolder.setPage(1);
        mLiveParamsHolder.setPageSize(10);
        mLiveParamsHolder.setCourseType("0");
    }

    private boolean isSupportMadeBoolean() {
        String isSup = mParamsHolder.getIsCustom();
        if ("1".equals(isSup)) {
            return true;
        } else {
            return false;
        }
    }

    private void initData() {
        // Reloads only the current type from page 1; the other holders keep their pages. In goods
        // mode it also reruns the red-packet and shop-advert requests.
        if (requestType == TYPE_GOODS) {
            mParamsHolder.setPageNo(1);
            mDataGetter.requestRedPacketInfo(UserInfoConfig.getInstance(this).getAccountId() + "", category, searchKey);
            if (searchKey != null && !TextUtils.isEmpty(searchKey)) {
                mDataGetter.requestShopAd(searchKey);
            }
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
     * Installs the callbacks again and then loads the first page of the current type.
     */
    private void refreshHttpData() {
        initView();
        initData();
    }

    @Override
    protected void requestDataFromServer() {
        // OldBaseActivity hook that leads to refreshHttpData.
        LogUtil.e("log1", "12311111111");
        refreshHttpData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the extras are read only from other result codes.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // A new keyword from the search page rebuilds all three holders through initParams. The
        // category and level are then cleared so the new search is not limited to the category the
        // screen was opened with.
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
    }

    @Override
    public void onChange(Object data, int dataType, int tag) {
        // Only tag 4100 is handled, by calling showShopcartNum. Other tags from the login and
        // count services are ignored.
        switch (tag) {
            // 进货单数量变化
            case 4100:
                mView.showShopcartNum();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before super.onCreate and setContentView add content,
        // or requestFeature throws. The Lollipop branch also draws the layout behind a transparent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置进入动画
                getWindow().setEnterTransition(new Fade());
            }
            if (getWindow() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);

                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // The activity registers with both observer services here and unregisters in onDestroy, so
        // onChange arrives only between the two.
        LoginObserverService.getInstance().registerObserver(this);
        CountObserverService.getInstance().registerObserver(this);
        setSkin();
        refresh();
        mObtarenDataGetter = new ObtarenDataGetter(this);
        if (mDataGetter != null) {
            mDataGetter.requestShowGoodsListNavPic();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        LoginObserverService.getInstance().unRegisterObserver(this);
        CountObserverService.getInstance().unRegisterObserver(this);
        dismissProgressDialog();
    }

    private void showProgressDialog() {
        // Both dialog helpers check isShowing and null, so repeated calls, and calls before init
        // creates the dialog, have no effect.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showmMenuPop(View v) {
        // The menu dialog is built once and reused. Cancelling it by an outside touch or back
        // dismisses it if it is still showing.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back clears the title and finishes the screen directly, then returns false without
            // calling super.
            case KeyEvent.KEYCODE_BACK:
                searchTitleVIew.setInputGoodsNameText("");
                searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
                finish();
                return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void setListOrLoadData(GoodsListResult goodsListResult) {
        // isLoad chooses append or replace and is cleared here. Both paths then request the
        // asynchronous prices.
        if (isLoad) {
            isLoad = false;
            mView.setLoadData(goodsListResult);
            setGoodsListData(goodsListResult);
        } else {
            mView.setListData(goodsListResult);
            setGoodsListData(goodsListResult);
        }

    }

    private void setGoodsListData(GoodsListResult goodsListResult) {
        // Prices are requested for the response's price list together with the year-product flag.
        // An empty list skips the request. The dialog is dismissed either way.
        if (!goodsListResult.getData().getPriceAsyncList().isEmpty()) {
            mDataGetter.requestProductPriceAsyncList(goodsListResult.getData().getPriceAsyncList(), mParamsHolder.isYearProduct());
        }
        dismissProgressDialog();
    }


    /**
     * Each shop sort restarts at page 1 with page size 15, products included, and shop type
     * defaulting to ALL. The keyword and filters already in the holder are kept.
     */
    private void setShopFilterParams(long categoryId, String sortType) {
        showProgressDialog();
        mShopParamsHolder.setPage(1);
        mShopParamsHolder.setPageSize(15);
        mShopParamsHolder.setSort(sortType);
        mShopParamsHolder.setReturnProduct(true);
        mShopParamsHolder.setShopType(TextUtils.isEmpty(shopType) ? "ALL" : shopType);
        mShopParamsHolder.setCategoryId1(categoryId);
        mDataGetter.requestShopList(mShopParamsHolder);
    }

    private void setLiveFilterParams(String sortType) {
        showProgressDialog();
        // The live tab id is sent as the course type. The page restarts at 1.
        mLiveParamsHolder.setPage(1);
        mLiveParamsHolder.setCourseType(sortType);
        mDataGetter.requestLiveSearchList(mLiveParamsHolder);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before refresh because refresh reads its extras from getIntent().
        // The bottom banner is then requested again.
        setIntent(intent);
        refresh();

        if (mDataGetter != null) {
            mDataGetter.requestButtonBanner("3");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume sets the status-bar font from the skin, and leaving the screen sets it back
        // with false.
        StatusBarUtils.setStatusFont(GoodsListActivity.this, false);
    }

    private void initAdvertPopView(View view, String url) {
        // The popup appears only with a URL, a connected network flag and a live activity. An
        // existing popup just loads the new URL. The first call builds one anchored at the bottom
        // of the given view, with outside touch and focus enabled.
        if (!TextUtils.isEmpty(url)) {
            if (AppConfig.getInstance(GoodsListActivity.this).getNetStatus()) {
                if (GlideLoadUtils.isDestroy(this)) {
                    return;
                }
                if (advertPopupWin != null) {
                    advertPopupWin.refreshH5(url);
                } else {
                    advertPopupWin = new AdvertPopupWin(this, R.layout.view_advert_popup, url);
                    advertPopupWin.setView(view);
                    advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                        @Override
                        public void jumpTo(String title, String linkUrl) {
                            Intent toWebView = new Intent(GoodsListActivity.this, BrowserWebViewActivity.class);
                            toWebView.putExtra("url", linkUrl);
                            toWebView.putExtra("title", title);
                            toWebView.putExtra("share", true);
                            startActivity(toWebView);
                        }

                        @Override
                        public void jumpToGoods(String pid) {
                            Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", pid);
                            startActivity(intent);
                        }

                        @Override
                        public void getVerificationCode(String account) {

                        }
                    });
                    advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
                    advertPopupWin.setOutsideTouchable(true);
                    advertPopupWin.setFocusable(true);
                    advertPopupWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status-bar font flag is true when the skin has no list background image and false
        // when it has one. Each resume also asks for the popup advert and the bottom banner.
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);
        if (skinConfigurationInfo == null || skinConfigurationInfo.getProductlist() == null
                || TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundimg())) {
            StatusBarUtils.setStatusFont(GoodsListActivity.this, true);
        } else {
            StatusBarUtils.setStatusFont(GoodsListActivity.this, false);
        }
        if (mDataGetter != null) {
            mDataGetter.requestPopupRequest(1);
        }

        if (mDataGetter != null) {
            mDataGetter.requestButtonBanner("3");
        }
    }

    /**
     * Sends a page-view event with the given title as both the page name and $title, under the
     * 商品列表页 content type.
     */
    public void setPageViewObtarenAgent(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", title);
        map.put("content_type", "商品列表页");
        ObtarenAgent.pageView(this, title, map);
    }

    private String getSupportMadeParms(boolean isSupportMade) {
        return isSupportMade ? "1" : "";
    }

    public void setSkin() {

        // Without a skin configuration nothing changes. With a product-list section, the filter
        // header takes its background colour, or white when the value is empty. A non-empty value
        // must be a colour string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        listHeadLayout = (LinearLayout) findViewById(R.id.goods_filter);
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);
        if (skinConfigurationInfo != null) {
            if (skinConfigurationInfo.getProductlist() != null) {
                listHeadLayout.setBackgroundColor(TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundcolor()) ? getResources().getColor(R.color.white) : Color.parseColor(skinConfigurationInfo.getProductlist().getLbackgroundcolor()));
            }
        }
    }

    @Override
    protected void showNetworkError(String description) {
        // The no-network layout is shown only when a network check fails. Otherwise the failure is
        // treated as a server error in the list view.
        if (noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            return;
        }
        mView.showServerError();
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isNetwork) {

        // When the network comes back, the current type reloads from page 1.
        if (isNetwork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            initData();
        } else {
            layoutWithNet.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marker compared in entryToSearch. Only its use as the entry type matters; its text is not
     * sent anywhere.
     */
    private static final String CLEAR_SEARCH = "clear";


    /**
     * Uploads a click event through ObtarenDataGetter with a product id and type, unlike the
     * two-argument version, which tracks through ObtarenAgent directly. Goods and shop pages are
     * parsed from string page numbers, and live uses its int page. Any other contentType leaves
     * page 1, no filter and an empty content type.
     */
    public void obtarenAgentTrack(int contentType, String btnName, long productId, int type) {
        int pageNum = 1;
        boolean isFilter = false;
        String filterDetail = "";
        String contentTypeStr = "";
        switch (contentType) {
            case TYPE_GOODS:
                contentTypeStr = CONTENT_TYPE_GOODS;
                isFilter = mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty();
                // In this version the goods filter detail comes from getValueListString; the
                // two-argument version uses getFilterString.
                filterDetail = mParamsHolder.getValueListString().toString();
                if (!TextUtils.isEmpty(mParamsHolder.getPageNo())) {
                    pageNum = Integer.parseInt(mParamsHolder.getPageNo());
                }
                break;
            case TYPE_SHOP:
                contentTypeStr = CONTENT_TYPE_SHOP;
                isFilter = mShopParamsHolder != null && mShopParamsHolder.getFilterList() != null && !mShopParamsHolder.getFilterList().isEmpty();
                filterDetail = mShopParamsHolder.getFilterString().toString();
                if (!TextUtils.isEmpty(mShopParamsHolder.getPageNo())) {
                    pageNum = Integer.parseInt(mShopParamsHolder.getPageNo());
                }
                break;
            case TYPE_LIVE:
                contentTypeStr = CONTENT_TYPE_LIVE;
                pageNum = mLiveParamsHolder.getPage();
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("content_type", contentTypeStr);
        map.put("page_num", pageNum);
        map.put("is_filter", isFilter);
        map.put("$search_keyword", searchKey);
        map.put("filter_detail", filterDetail);
        map.put("btn_name", btnName);
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("search_result_click");
        obtarenHolder.setJsonString(new Gson().toJson(map));
        obtarenHolder.setProductId(productId);
        obtarenHolder.setType(type);

        mObtarenDataGetter.uploadObtaren(obtarenHolder);

    }

    /**
     * Sends the same fields as the uploading version, but immediately through ObtarenAgent.track
     * and without a product id.
     */
    public void obtarenAgentTrack(int contentType, String btnName) {
        Map<String, Object> map = new HashMap<>();
        int pageNum = 1;
        boolean isFilter = false;
        String filterDetail = "";
        String contentTypeStr = "";
        switch (contentType) {
            case TYPE_GOODS:
                contentTypeStr = CONTENT_TYPE_GOODS;
                isFilter = mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty();
                filterDetail = mParamsHolder.getFilterString().toString();
                if (!TextUtils.isEmpty(mParamsHolder.getPageNo())) {
                    pageNum = Integer.parseInt(mParamsHolder.getPageNo());
                }
                break;
            case TYPE_SHOP:
                contentTypeStr = CONTENT_TYPE_SHOP;
                isFilter = mShopParamsHolder != null && mShopParamsHolder.getFilterList() != null && !mShopParamsHolder.getFilterList().isEmpty();
                filterDetail = mShopParamsHolder.getFilterString().toString();
                if (!TextUtils.isEmpty(mShopParamsHolder.getPageNo())) {
                    pageNum = Integer.parseInt(mShopParamsHolder.getPageNo());
                }
                break;
            case TYPE_LIVE:
                contentTypeStr = CONTENT_TYPE_LIVE;
                pageNum = mLiveParamsHolder.getPage();
                break;
        }
        map.put("content_type", contentTypeStr);
        map.put("page_num", pageNum);
        map.put("$search_keyword", searchKey);
        map.put("is_filter", isFilter);
        map.put("filter_detail", filterDetail);
        map.put("btn_name", btnName);
        ObtarenAgent.track(this, "search_result_click", map);

    }

    /**
     * Records whether a search showed results. The event name is the passed constant, and
     * objectType picks the content type and which filter data are read.
     */
    private void obtarenAgentTrack(String naturalSearchResultDisplay, boolean isSuccess, int objectType, int size) {
        Map<String, Object> map = new HashMap<>();

        boolean isFilter = false;
        String filterDetail = "";
        String contentType = "";
        String eventIds = naturalSearchResultDisplay;
        switch (objectType) {
            case TYPE_GOODS:
                contentType = CONTENT_TYPE_GOODS;
                isFilter = mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty();
                // Goods add is_ad_sku from existBanner on every display event. The count key
                // differs by type (recommend_item_num, shop_num, radio_num or package_num) and is
                // added only for a successful NATURAL_SEARCH_RESULT_DISPLAY event.
                filterDetail = mParamsHolder.isYearProduct() ? "活动，六周年庆" : mParamsHolder.getFilterString().toString();
                if (isSuccess && NATURAL_SEARCH_RESULT_DISPLAY.equals(eventIds)) {
                    map.put("recommend_item_num", size);
                }
                map.put("is_ad_sku", existBanner);

                break;
            case TYPE_SHOP:
                contentType = CONTENT_TYPE_SHOP;
                isFilter = mShopParamsHolder != null && mShopParamsHolder.getFilterList() != null && !mShopParamsHolder.getFilterList().isEmpty();
                filterDetail = mShopParamsHolder.getFilterString().toString();

                if (isSuccess && NATURAL_SEARCH_RESULT_DISPLAY.equals(eventIds)) {
                    map.put("shop_num", size);
                }
                break;
            case TYPE_LIVE:
                contentType = CONTENT_TYPE_LIVE;
                if (isSuccess && NATURAL_SEARCH_RESULT_DISPLAY.equals(eventIds)) {
                    map.put("radio_num", size);
                }
                break;
            case TYPE_REDPACKET:
                contentType = "红包";
                if (isSuccess && NATURAL_SEARCH_RESULT_DISPLAY.equals(eventIds)) {
                    map.put("package_num", size);
                }
                break;
        }
        map.put("content_type", contentType);
        map.put("$search_keyword", searchKey);
        map.put("keyword_type", "其他");
        map.put("is_filter", isFilter);
        map.put("filter_type", "");
        map.put("filter_detail", filterDetail);

        ObtarenAgent.track(this, eventIds, map);

    }


    /**
     * 埋点
     */
    private void analysysagentTrackSuccess(long goodsId, int goodsCount, String eventId, boolean isSuccess, String reason) {

        // Builds the cart-add event: reason is included only on failure. The event is uploaded as
        // SELF_SUPPORTING whatever the product's source.
        Map map = new HashMap();
        map.put("item_id", goodsId);//商品ID
        map.put("item_count", goodsCount);//商品数量
        map.put("location", "列表页");//位置
        map.put("is_success", isSuccess);//是否成功
        if (!isSuccess) {
            map.put("reason", reason);//原因
        }
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId(eventId);
        obtarenHolder.setJsonString(gson.toJson(map));
        obtarenHolder.setProductId(goodsId);
        obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);

        mObtarenDataGetter.uploadObtaren(obtarenHolder);
    }
}
