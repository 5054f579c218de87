/*
 * Shows a paged, sortable and filterable product search result list in one of two modes, chosen by
 * requestType: TYPE_GOODS uses mParamsHolder and the plain getter requests, and TYPE_SHOP uses
 * mBackParamsHolder and the "Black" requests. refresh reads the launch extras and rebuilds both
 * parameter holders, the list view, the data getter and the click wiring. View callbacks change
 * the current mode's holder and send a request through mDataGetter. The getter's listener then
 * fills the view and asks for prices asynchronously. The isLoad and isShopLoad flags tell a
 * next-page response, which is appended, from a fresh one, which replaces the list. A response
 * with no rows but a product pid opens that product's detail page and closes this screen.
 */
package com.zalbelia.homedoapp.business.blacktech.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.ItemParamsBody;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.blacktech.getter.BlackGoodsListDataGetter;
import com.zalbelia.homedoapp.business.blacktech.view.BlackTechSearchListView;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索列表
 */
public class BlackTechSearchListActivity extends OldBaseActivity {

    /**
     * Intent extra keys. refresh and initParams read them again on every launch and on every
     * onNewIntent.
     */
    public static final String KEY_REQUEST_TYPE = "request.type";
    /**
     * The value is expected as "id,level"; for example "45,3" gives category id "45" and level 3.
     * A value without a comma leaves the category unset in both holders.
     */
    public static final String KEY_CATEGORY_ID = "category";		 	//类目
    public static final String KEY_SEARCH_KEY = "onSearch";     		//搜索内容
    public static final String KEY_BRAND_ID = "brand.id";               //品牌id
    /**
     * onActivityResult rebuilds the search only for results that come back with this request code.
     */
    public static final int KEY_REQUEST_CODE_SEARCH = 1024;

    /**
     * The two values requestType takes. Most callbacks test for both and send nothing for any
     * other value, but onComprehensiceTabClick treats every value other than TYPE_GOODS as
     * TYPE_SHOP.
     */
    public static final int TYPE_GOODS = 0;									//自营
    public static final int TYPE_SHOP = 1;                          	    //联营

    /**
     * One getter serves both modes; the single listener set in initDataGetter receives the results
     * of both.
     */
    private BlackGoodsListDataGetter mDataGetter;
    private ObtarenDataGetter mObtarenDataGetter;
    private BlackTechSearchListView mView;
    /**
     * The last list response of either mode, overwritten by every successful list response.
     */
    private GetProductListResult mData;
    private String searchKey;
    private String brandId;
    /**
     * The two holders keep separate keywords, filters, sort order and page numbers. After
     * onChooseSearchType switches mode, the list is requested again with that mode's own state,
     * restarted at page 1.
     */
    private GoodsListParamsHolder mParamsHolder;		    //自营筛选参数
    private GoodsListParamsHolder mBackParamsHolder;        //联营筛选参数
    private TopSearchTitleVIew searchTitleVIew;             //搜索头
    private SelectAddressCityPop mSelectCityPop;            //城市pop
    private ShareView shareView;
    private MoreDialog moreDialog;
    private FrameLayout layoutWithNet;                                  //正常状态布局
    private LinearLayout noNetworkLayout;                               //无网络布局

    private Dialog mProgressDialog;
    /**
     * onLoad sets the current mode's flag before asking for the next page, so the success handler
     * appends instead of replacing. onFail clears both flags.
     */
    private boolean isLoad = false;
    private boolean isShopLoad = false;

    /**
     * Parsed from the category extra in initParams; onActivityResult resets it to 0.
     */
    private int categoryLevel;
    private int requestType;
    /**
     * Stored by onMorePrice and passed back to the view with the matching more-price response.
     * Because there is only one field, a second onMorePrice made before the first reply arrives
     * overwrites it.
     */
    private int dialogType; //弹框类型

    /**
     * The content-transition feature is requested before super.onCreate and setContentView,
     * because Android rejects window features once the content has been set. Above Lollipop, the
     * status bar is then drawn transparent with the layout extending under it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade());
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_tech_search_list_activity);
        // Created once here, unlike the view, data getter and parameter holders, which refresh
        // recreates on every call.
        mObtarenDataGetter = new ObtarenDataGetter(this);
        refresh();
    }

    /**
     * Back is handled the same way as the title bar's back arrow: the title text is cleared, its
     * scroll view hidden and the activity finished, so super never sees the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            searchTitleVIew.setInputGoodsNameText("");
            searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setIntent is needed so the getIntent calls inside refresh read the new extras rather than
     * the ones from the first launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    /**
     * The status bar font flag is set to true while this screen is in front and back to false in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * The order matters. The extras must be read first because initParams copies searchKey and
     * brandId into both holders, and init must create mView before initView registers listeners on
     * it. No list request is sent here directly; those come from initData and the view callbacks.
     */
    private void refresh() {

        // Missing extras give a null search key and brand, and request type TYPE_GOODS.
        searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        requestType = getIntent().getIntExtra(KEY_REQUEST_TYPE, TYPE_GOODS);

        init();
        initView();
        initSelectCityPop();
        mView.refresh();
    }

    /**
     * 重置view并加载数据
     */
    private void refreshHttpData() {
        // Re-registers the listeners on the current mView and requests page 1 of the current mode.
        // The holders are not rebuilt, so keywords and filters survive while the sort order
        // returns to "vcdesc".
        initView();
        initData();
    }

    /**
     * 初始化
     */
    private void init() {
        // initParams must run before initTitle, which reads mParamsHolder's keywords, and mView
        // must exist before initDataGetter's callbacks can use it. A new progress dialog is
        // created on every call.
        searchTitleVIew = (TopSearchTitleVIew) findViewById(R.id.top_search_view);
        searchTitleVIew.setDefaultSkin();
        layoutWithNet = (FrameLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        initParams();
        mView = new BlackTechSearchListView(this, getWindow());
        mProgressDialog = DialogTool.createProgressDialog(this);
        initDataGetter();
        initTitle();
    }

    /**
     * 展示数据
     */
    private void initData() {
        // Only the current mode's holder is touched: its page goes back to 1 and its sort to
        // "vcdesc", while keywords, brand and filters stay as they are.
        if (requestType == TYPE_GOODS) {
            mParamsHolder.setPageNo(1);
            mParamsHolder.setSortBy("vcdesc");
            mDataGetter.requestGetGoodsList(mParamsHolder);
            mView.setFilterStyleHide(requestType);
        } else if (requestType == TYPE_SHOP) {
            mBackParamsHolder.setPageNo(1);
            mBackParamsHolder.setSortBy("vcdesc");
            mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);
            mView.setFilterStyleHide(requestType);
        }

    }

    /**
     * 获取黑科技数据
     */
    private void initDataGetter() {

        // One listener covers both modes. The plain callbacks update the self-operated list and
        // the "Black" callbacks update the other list, but both kinds read and write the shared
        // mData field.
        mDataGetter = new BlackGoodsListDataGetter(this);
        mDataGetter.setOnGoodsListDataListener(new BlackGoodsListDataGetter.IGoodsListDataListener() {
            // A failure in any request of either mode ends up here.
            @Override
            public void onFail(String msg) {

                // Both flags are cleared so that the next successful response, of either mode,
                // replaces the list instead of being appended to it.
                isLoad = false;
                isShopLoad = false;
                mView.failRequest();
                showNetworkError(msg);
                // Closes the dialog shown by the tab and type callbacks, which otherwise is
                // dismissed only after a list succeeds.
                mProgressDialog.dismiss();
            }

            //自营数据
            @Override
            public void onSuccessGetGoodsList(GetProductListResult list) {
                // The list layout is shown on every success, even when the response body turns out
                // to be null.
                layoutWithNet.setVisibility(View.VISIBLE);
                if (list != null && list.getData() != null) {
                    mData = list;
                    // 自营走到详情
                    if (list.getData() != null && (list.getData().getList() == null || list.getData().getList().isEmpty()) && !TextUtils.isEmpty(list.getData().getPid())) {

                        // Reached when data is present, the row list is null or empty, and a pid
                        // is given. That pid opens the goods detail page, and this screen finishes
                        // so that going back skips the empty list.
                        Intent intent = new Intent();
                        intent.putExtra("goodsId", list.getData().getPid());
                        intent.setClass(BlackTechSearchListActivity.this, GoodsDetailActivity.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(BlackTechSearchListActivity.this,
                                R.anim.findgoods_search_in, 0);
                        ActivityCompat.startActivity(BlackTechSearchListActivity.this, intent, options.toBundle());
                        if (!isFinishing()) {
                            finish();
                        }
                    } else {
                        // 加载更多，自营
                        if (isLoad) {
                            // Load-more path: the flag is cleared, the page is appended with
                            // setLoadData, and the return skips setListData so the rows already
                            // shown are not replaced.
                            isLoad = false;
                            mView.setLoadData(mData);
                            setGoodsListData(mData);
                            return;
                        }

                        //初始化自营数据
                        mView.setListData(mData);
                        // setListData has just replaced the list with this fresh response. The
                        // price request and the dismissal of the progress dialog happen in
                        // setGoodsListData.
                        setGoodsListData(mData);
                    }
                }
            }

            //价格自营数据
            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {
                // Null or empty price responses are ignored, so the rows keep whatever price they
                // already show.
                if (priceAsyncBean != null && priceAsyncBean.getData() != null && !priceAsyncBean.getData().isEmpty()) {
                    List<ProductPriceAsyncBean.DateBean> data = priceAsyncBean.getData();
                    mView.notifyAdapter(data);
                }
            }

            //自营筛选
            @Override
            public void successGetProperty(FilterData data, int type) {
                // The filter data of both modes goes to the same view method, told apart only by
                // type.
                mView.updateFilterData(data, type);
            }

            //凑单赠品
            @Override
            public void onSuccessMorePriceAsyncist(MorePriceAsyncBean morePriceAsyncBean) {
                // A more-price response whose multi-code list is empty is dropped. Otherwise the
                // list goes to the view together with the dialogType saved by onMorePrice.
                if (morePriceAsyncBean != null && morePriceAsyncBean.getData() != null
                        && !morePriceAsyncBean.getData().getProductMultiCodeList().isEmpty()) {

                    mView.notifyMorePriceAdapter(morePriceAsyncBean.getData().getProductMultiCodeList(),dialogType);
                }
            }

            //黑科技数据
            @Override
            public void onSuccessGetBlackGoodsList(GetProductListResult list) {
                // Mirror of onSuccessGetGoodsList for TYPE_SHOP, using isShopLoad and the view's
                // shop list methods.
                layoutWithNet.setVisibility(View.VISIBLE);
                if (list != null && list.getData() != null) {
                    mData = list;
                    // 走到详情
                    if (list.getData() != null && (list.getData().getList() == null || list.getData().getList().isEmpty()) && !TextUtils.isEmpty(list.getData().getPid())) {
                        // Same redirect rule as the self-operated case: no rows but a non-empty
                        // pid opens that product's detail page and finishes this screen.
                        Intent intent = new Intent();
                        intent.putExtra("goodsId", list.getData().getPid());
                        intent.setClass(BlackTechSearchListActivity.this, GoodsDetailActivity.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(BlackTechSearchListActivity.this,
                                R.anim.findgoods_search_in, 0);
                        ActivityCompat.startActivity(BlackTechSearchListActivity.this, intent, options.toBundle());
                        if (!isFinishing()) {
                            finish();
                        }
                    } else {
                        // 加载更多
                        if (isShopLoad) {
                            // Next-page response for the shop list: it is appended, and the return
                            // keeps setShopListData from replacing the whole list.
                            isShopLoad = false;
                            mView.setLoadShopData(mData);
                            setBlackGoodsListData(mData);
                            return;
                        }
                        //初始化黑科技数据
                        mView.setShopListData(mData);

                        // Requests prices for the rows just received and dismisses the progress
                        // dialog.
                        setBlackGoodsListData(mData);
                    }
                }
            }

            //价格黑科技数据
            @Override
            public void onSuccessBlackProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {

                if (priceAsyncBean != null && priceAsyncBean.getData() != null && !priceAsyncBean.getData().isEmpty()) {
                    List<ProductPriceAsyncBean.DateBean> data = priceAsyncBean.getData();
                    // Only non-empty price lists reach the shop adapter.
                    mView.notifyBlackAdapter(data);
                }
            }

            //黑科技筛选
            @Override
            public void successGetBlackProperty(FilterData data, int type) {
                mView.updateFilterData(data, type);
            }

            //凑单赠品
            @Override
            public void onSuccessBlackMorePriceAsyncist(MorePriceAsyncBean morePriceAsyncBean) {
                if (morePriceAsyncBean != null && morePriceAsyncBean.getData() != null
                        && !morePriceAsyncBean.getData().getProductMultiCodeList().isEmpty()) {
                    // Same rule as the self-operated more-price callback, but sent to the shop
                    // list's adapter.
                    mView.notifyBlackMorePriceAdapter(morePriceAsyncBean.getData().getProductMultiCodeList(),dialogType);
                }
            }

            @Override
            public void onSuccessAddAttention(String msg) {
                // The message returned by the follow request is shown as it is.
                ToastUtils.showSmallCenter(msg);
            }
        });
    }

    /**
     * 加载筛选参数
     */
    private void initParams() {
        // Both holders are rebuilt from searchKey, brandId and the category extra, so calling this
        // drops any filters, sort order or later pages. The two differ only in the tag id:
        // mParamsHolder carries ConstUrl.getBlackTetchTagId() while mBackParamsHolder has none.
        String categoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);

        // 初始化自营参数
        mParamsHolder = new GoodsListParamsHolder();
        mParamsHolder.setSearchType("1");
        mParamsHolder.setKeyWords(searchKey);
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setBrand(brandId);
        mParamsHolder.setTagId(ConstUrl.getBlackTetchTagId());
        if (categoryId != null && categoryId.contains(",")) {
            // For "45,3" the id becomes "45" and the level "3". A second part that is not an
            // integer makes Integer.parseInt throw a NumberFormatException.
            categoryLevel = Integer.parseInt(categoryId.split(",")[1]);
            mParamsHolder.setCategoryId(categoryId.split(",")[0]);
            mParamsHolder.setCategoryLevel(String.valueOf(categoryLevel));
        }

        mBackParamsHolder = new GoodsListParamsHolder();
        mBackParamsHolder.setSearchType("1");                                     //黑科技的searchType是1
        mBackParamsHolder.setKeyWords(searchKey);
        mBackParamsHolder.setPageNo(1);
        mBackParamsHolder.setPageSize(10);
        mBackParamsHolder.setSortBy("vcdesc");
        mBackParamsHolder.setBrand(brandId);
        mBackParamsHolder.setTagId(null);
        if (categoryId != null && categoryId.contains(",")) {
            // Same parse as above; categoryLevel simply receives the same value again.
            categoryLevel = Integer.parseInt(categoryId.split(",")[1]);
            mBackParamsHolder.setCategoryId(categoryId.split(",")[0]);
            mBackParamsHolder.setCategoryLevel(String.valueOf(categoryLevel));
        }
    }

    /**
     * 事件处理
     */
    private void initView() {
        // Called from both refresh and refreshHttpData, and each call replaces the listeners
        // registered on mView and on the title bar.
        mView.setOnGoodsListViewListener(new BlackTechSearchListView.IOnGoodsListViewListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onShare(GetProductListResult.Row data) {
                share(data);
            }

            @Override
            public void entryShopCart() {
                startActivity(new Intent(BlackTechSearchListActivity.this, ShoppingCartActivity.class));
            }

            @Override
            public void onDiscussPrice(GetProductListResult.Row data) {
                bargain(data);
            }

            @Override
            public void onMorePrice(long pid, int dialogType) {
                // The dialog type is stored before the request so that the matching response can
                // be routed with it.
                BlackTechSearchListActivity.this.dialogType = dialogType;
                if (requestType == TYPE_GOODS) {
                    mDataGetter.requestMorePrice(pid);
                } else if (requestType == TYPE_SHOP) {
                    mDataGetter.requestBlackMorePrice(pid);
                }

            }

            @Override
            public void onAttention(GetProductListResult.Row data) {
                attention(data);
            }

            @Override
            public void onAddShopCart(GetProductListResult.Row data) {
                addShopCart(data);
            }

            @Override
            public void onFindSimilar(GetProductListResult.Row data) {
                findSimilar(data);
            }

            @Override
            public void onGoodsItemClick(GetProductListResult.Row goods, int position) {
                // A dataType of 2 counts as 联营 and any other value as 自营. A click here only sends
                // a tracking event for the row's lowest pid.
                int productType;
                String itemType;
                if (goods.getDataType() == 2) {
                    productType = ObtarenHolder.JOINT_OPERATION;
                    itemType = "联营";
                } else {
                    productType = ObtarenHolder.SELF_SUPPORTING;
                    itemType = "自营";
                }
                obtarenAgentTrack(requestType, itemType, goods.getLowestPid(), productType);
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the current mode at page 1 with the "vcdesc" sort.
                initData();
            }

            @Override
            public void onLoad() {

                if (requestType == TYPE_GOODS) {
                    // The page number is kept as text in the holder; for example a page of "2"
                    // becomes 3. The flag is set before the request so the response is appended.
                    int index = Integer.valueOf(mParamsHolder.getPageNo()) + 1;
                    mParamsHolder.setPageNo(index);
                    isLoad = true;
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                } else if (requestType == TYPE_SHOP) {
                    int index = Integer.valueOf(mBackParamsHolder.getPageNo()) + 1;
                    mBackParamsHolder.setPageNo(index);
                    isShopLoad = true;
                    mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);
                }
            }

            @Override
            public void onRecommend(String name) {
                // Adds the recommended word to the keywords, separated by two spaces, unless it
                // already matches one of the whitespace-separated words. For example, keywords
                // "phone" with name "case" become "phone  case", while name "phone" changes
                // nothing and sends no request.
                if (requestType == TYPE_GOODS) {
                    searchKey = mParamsHolder.getKeyWords();
                    boolean isContained = false;
                    // Splitting on runs of whitespace keeps the two-space separator from producing
                    // empty words.
                    if (searchKey.contains("") && searchKey.split("\\s+") != null && searchKey.split("\\s+").length > 0) {
                        for (String str : searchKey.split("\\s+")) {
                            if (TextUtils.equals(str, name)) {
                                isContained = true;
                                break;
                            }
                        }
                    }
                    if (isContained) {
                        return;
                    }
                    // isLoad is left false, so the response to this request replaces the list.
                    searchKey = searchKey + "  " + name;
                    mParamsHolder.setKeyWords(searchKey);

                    searchTitleVIew.setInputContentEtHintText("");
                    searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                    searchTitleVIew.setScrollVireFullScroll();
                    searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
                    // A new recommendation restarts the list at page 1.
                    mParamsHolder.setPageNo(1);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                } else if (requestType == TYPE_SHOP) {
                    // Same recommendation rule for TYPE_SHOP, applied to mBackParamsHolder.
                    searchKey = mBackParamsHolder.getKeyWords();
                    boolean isContained = false;
                    if (searchKey.contains("") && searchKey.split("\\s+") != null && searchKey.split("\\s+").length > 0) {
                        for (String str : searchKey.split("\\s+")) {
                            if (TextUtils.equals(str, name)) {
                                isContained = true;
                                break;
                            }
                        }
                    }
                    if (isContained) {
                        return;
                    }
                    searchKey = searchKey + "  " + name;
                    mBackParamsHolder.setKeyWords(searchKey);

                    searchTitleVIew.setInputContentEtHintText("");
                    searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                    searchTitleVIew.setScrollVireFullScroll();
                    searchTitleVIew.setInputGoodsNameText(mBackParamsHolder.getKeyWords());
                    // As in the self-operated branch, a new word restarts paging at 1.
                    mBackParamsHolder.setPageNo(1);
                    mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);
                }
            }

            @Override
            public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList, String isCustom, String isExcludeMianYi, String deliveryAddress, String brand) {
                // A null filter list ignores the whole commit: neither keywords, brand nor the
                // other filters are applied.
                if (filterList == null) {
                    return;
                }

                if (requestType == TYPE_SHOP) {
                    searchKey = mBackParamsHolder.getKeyWords();

                    // The brand is kept as part of the keywords. If it already matches a word, the
                    // keywords stay as they are. A non-empty brand that is missing is appended
                    // after two spaces. An empty or null brand cuts the keywords back to the text
                    // before the first double space, so "phone  case  BrandA" becomes "phone",
                    // which also drops words added through onRecommend.
                    boolean isEnable = false;
                    for (String str : searchKey.split("\\s+")) {
                        if (TextUtils.equals(str, brand)) {
                            isEnable = true;
                            break;
                        }
                    }
                    if (!isEnable) {
                        if (!TextUtils.isEmpty(brand)) {
                            searchKey = searchKey + "  " + brand;
                        } else {
                            String[] str = searchKey.split("  ");
                            searchKey = str[0];
                        }
                    }

                    mBackParamsHolder.setKeyWords(searchKey);
                    searchTitleVIew.setInputContentEtHintText("");
                    searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                    searchTitleVIew.setScrollVireFullScroll();
                    searchTitleVIew.setInputGoodsNameText(mBackParamsHolder.getKeyWords());
                    mBackParamsHolder.setFilterList(filterList);
                    mBackParamsHolder.setIsCustom(isCustom);
                    // An empty value means 0; anything else must parse as an integer, or
                    // Integer.valueOf throws.
                    mBackParamsHolder.setIsExcludeMianYi(TextUtils.isEmpty(isExcludeMianYi) ? 0 : Integer.valueOf(isExcludeMianYi));
                    mBackParamsHolder.setPageNo(1);
                    mBackParamsHolder.setDeliveryAddress(deliveryAddress);
                    // The page was reset to 1 above, so the filtered response replaces the list;
                    // the return keeps the TYPE_GOODS block below from also running.
                    mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);
                    return;
                }

                if (requestType == TYPE_GOODS) {

                    // Same brand-as-keyword rule and the same filter updates, applied to
                    // mParamsHolder.
                    searchKey = mParamsHolder.getKeyWords();
                    boolean isEnable = false;
                    for (String str : searchKey.split("\\s+")) {
                        if (TextUtils.equals(str, brand)) {
                            isEnable = true;
                            break;
                        }
                    }
                    if (!isEnable) {
                        if (!TextUtils.isEmpty(brand)) {
                            searchKey = searchKey + "  " + brand;
                        } else {
                            String[] str = searchKey.split("  ");
                            searchKey = str[0];
                        }
                    }

                    mParamsHolder.setKeyWords(searchKey);
                    searchTitleVIew.setInputContentEtHintText("");
                    searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                    searchTitleVIew.setScrollVireFullScroll();
                    searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
                    mParamsHolder.setFilterList(filterList);
                    mParamsHolder.setIsCustom(isCustom);
                    mParamsHolder.setIsExcludeMianYi(TextUtils.isEmpty(isExcludeMianYi) ? 0 : Integer.valueOf(isExcludeMianYi));
                    mParamsHolder.setPageNo(1);
                    mParamsHolder.setDeliveryAddress(deliveryAddress);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                    return;
                }
            }

            @Override
            public void onChangeSearchVlaue() {
                // Opens the search page with the current searchKey.
                entryToSearch("");
            }

            @Override
            public void getAllDistrict() {
                // The popup is normally built in refresh already; this null check creates it only
                // if that has not happened.
                if (mSelectCityPop == null) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(getWindow().getDecorView());
            }

            @Override
            public void onChooseSearchType(int requestType) {
                // The parameter shadows the field, so the field is set through the qualified this.
                // Unlike initData, the chosen mode's sort order and filters are kept and only the
                // page goes back to 1.
                BlackTechSearchListActivity.this.requestType = requestType;
                if (BlackTechSearchListActivity.this.requestType == TYPE_GOODS) {
                    mView.setTabCheckedDefault();
                    mParamsHolder.setPageNo(1);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                    mView.setFilterStyleHide(requestType);
                } else if (BlackTechSearchListActivity.this.requestType == TYPE_SHOP) {
                    mView.setTabCheckedDefault();
                    mBackParamsHolder.setPageNo(1);
                    mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);
                    mView.setFilterStyleHide(requestType);
                }
                // The dialog is shown after the request is sent; setGoodsListData,
                // setBlackGoodsListData or onFail dismisses it.
                mProgressDialog.show();
            }

            /**
             * 综合
             */
            @Override
            public void onComprehensiceTabClick() {
                // "Comprehensive" sort: "vcdesc" with the ZhouNian flag cleared and paging
                // restarted at 1. Any requestType other than TYPE_GOODS takes the else branch.
                if (requestType == TYPE_GOODS) {
                    mParamsHolder.setZhouNian(false);
                    mParamsHolder.setSortBy("vcdesc");
                    mParamsHolder.setPageNo(1);
                    mProgressDialog.show();
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                } else {
                    mBackParamsHolder.setZhouNian(false);
                    mBackParamsHolder.setSortBy("vcdesc");
                    mBackParamsHolder.setPageNo(1);
                    mProgressDialog.show();
                    mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);
                }
            }

            /**
             * 价格排序
             */
            @Override
            public void onPriceTabClick(boolean isPriceUp) {
                // isPriceUp selects "prasc" for ascending and "prdesc" for descending price, and
                // the list restarts at page 1.
                if (requestType == TYPE_GOODS) {
                    mProgressDialog.show();
                    mParamsHolder.setZhouNian(false);
                    mParamsHolder.setSortBy(isPriceUp ? "prasc" : "prdesc");
                    mParamsHolder.setPageNo(1);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                } else if (requestType == TYPE_SHOP) {
                    mProgressDialog.show();
                    mBackParamsHolder.setZhouNian(false);
                    mBackParamsHolder.setSortBy(isPriceUp ? "prasc" : "prdesc");
                    mBackParamsHolder.setPageNo(1);
                    mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);
                }
            }

            /**
             * 销量排序
             */
            @Override
            public void onSaleTabClick() {
                // Sales sort uses "scdesc", again restarting at page 1.
                if (requestType == TYPE_GOODS) {
                    mProgressDialog.show();
                    mParamsHolder.setZhouNian(false);
                    mParamsHolder.setSortBy("scdesc");
                    mParamsHolder.setPageNo(1);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                } else if (requestType == TYPE_SHOP) {
                    mProgressDialog.show();
                    mBackParamsHolder.setZhouNian(false);
                    mBackParamsHolder.setSortBy("scdesc");
                    mBackParamsHolder.setPageNo(1);
                    mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);
                }
            }
        });

        // Same steps as the hardware back key in onKeyDown.
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTitleVIew.setInputGoodsNameText("");
                searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
                finish();
            }
        });
        // The search input, the tag, the editable field and the tag's delete icon all open the
        // search page. Only the delete icon passes "clear", which opens that page with an empty
        // query.
        searchTitleVIew.setLlSearchInputOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryToSearch("");
            }
        });
        searchTitleVIew.setSearchTagOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryToSearch("");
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
                entryToSearch("");
            }
        });
        // refresh calls initView after init, so this hint is applied after the one set by
        // initTitle.
        searchTitleVIew.setInputContentEtHintText(AppConfig.getInstance(this).getSearchHint());
        searchTitleVIew.setMoreMenuIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showmMenuPop(v);
            }
        });
        // The camera screen opens only once the permission request succeeds.
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
    }

    /**
     * 标题初始化
     */
    private void initTitle() {
        // With no keywords the title shows the search hint; otherwise the keywords are shown in
        // the scroll view and the edit field is hidden. Either way editing is turned off at the
        // end, so the title only displays text and taps go through entryToSearch.
        LogUtil.e("onSearch", "----" + mParamsHolder.getKeyWords());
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

    /**
     * 进入搜索页
     */
    private void entryToSearch(String keyword) {

        // Apart from the value "clear", which sends an empty query, the keyword argument is
        // ignored and the current searchKey is sent. The "from.goods.list" extra is always true
        // here.
        hideKeyboard();
        Intent intent = new Intent(this, BlackTechSearchActivity.class);
        intent.putExtra("onSearch", TextUtils.equals("clear", keyword) ? "" : searchKey);
        intent.putExtra("from.goods.list", true);
        ActivityCompat.startActivity(this, intent,
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
    }

    // 发送统计
    public void obtarenAgentTrack(int type, String item_type, long productId, int goodsType) {
        // Builds the click event as a JSON map of fixed labels, the current page, whether any
        // filter is set, the filter string and the item type, then uploads it under the event id
        // "search_result_click". For example, after two load-mores in TYPE_GOODS the page is "3",
        // so page_num is 3. An empty page falls back to 1, and a type matching neither mode keeps
        // the defaults false, "" and 1.
        Map<String, Object> map = new HashMap<>();

        boolean is_filter = false;
        String filerString = "";
        int page_num = 1;
        if (type == TYPE_GOODS) {
            if (mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty()) {
                is_filter = true;
            }
            filerString = mParamsHolder.getFilterString().toString();
            if (!TextUtils.isEmpty(mParamsHolder.getPageNo())) {
                page_num = Integer.parseInt(mParamsHolder.getPageNo());
            }
        } else if (type == TYPE_SHOP) {
            if (mBackParamsHolder != null && mBackParamsHolder.getFilterList() != null && !mBackParamsHolder.getFilterList().isEmpty()) {
                is_filter = true;
            }
            filerString = mBackParamsHolder.getFilterString().toString();
            if (!TextUtils.isEmpty(mBackParamsHolder.getPageNo())) {
                page_num = Integer.parseInt(mBackParamsHolder.getPageNo());
            }
        }

        map.put("content_type", "商品");
        map.put("type", "自然搜索结果");
        map.put("page_num", page_num);
        map.put("is_filter", is_filter);
        map.put("filter_detail", filerString);
        map.put("item_type", item_type);

        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("search_result_click");
        holder.setJsonString(new Gson().toJson(map));
        holder.setProductId(productId);
        holder.setType(goodsType);
        mObtarenDataGetter.uploadObtaren(holder);
    }

    /**
     * Base-class hook: rewires the listeners and reloads page 1 of the current mode.
     */
    @Override
    protected void requestDataFromServer() {

        LogUtil.e("log1", "12311111111");
        refreshHttpData();
    }

    /**
     * super.noNetworkLayout refers to the base class's field, not the LinearLayout this class
     * declares with the same name. When that layout exists and the device is offline it is shown;
     * in every other case the view shows its server error.
     */
    @Override
    protected void showNetworkError(String message) {
        if (super.noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            super.noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            mView.showServerError();
        }
    }

    /**
     * A cancelled result is ignored. For the search request code, the new query comes back in the
     * same extra key used at launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == KEY_REQUEST_CODE_SEARCH) {

            searchKey = data.getStringExtra(KEY_SEARCH_KEY);
            searchTitleVIew.setInputContentEtHintText("");
            searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
            searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
            // initParams rebuilds both holders from the new searchKey and drops their filters. The
            // category is then cleared only on mParamsHolder before page 1 of the current mode is
            // requested.
            initParams();
            mParamsHolder.setCategoryId("");
            mParamsHolder.setCategoryLevel("");
            categoryLevel = 0;
            initData();
        }
    }

    /**
     * The chosen city is only forwarded to the view here.
     */
    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node nodeData) {
                mView.setCity(nodeData);
            }
        });
    }

    /**
     * 请求自营价格
     */
    private void setGoodsListData(GetProductListResult list) {
        // 取价格
        if (!list.getData().getPriceAsyncList().isEmpty()) {
            // Prices are requested only when the response lists rows that need them. The dialog is
            // dismissed either way, so it closes when the list arrives, not when the prices do.
            mDataGetter.requestProductPriceAsyncList(list.getData().getPriceAsyncList());
        }
        mProgressDialog.dismiss();
    }

    /**
     * 请求黑科技价格
     */
    private void setBlackGoodsListData(GetProductListResult list) {
        // 取价格
        if (!list.getData().getPriceAsyncList().isEmpty()) {
            // Same as setGoodsListData, but through the shop price request.
            mDataGetter.requestBlackProductPriceAsyncList(list.getData().getPriceAsyncList());
        }
        mProgressDialog.dismiss();
    }

    /**
     * The keyboard is hidden only when the window's soft input mode is exactly STATE_VISIBLE.
     */
    private void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * The share popup is created on first use and then reused.
     */
    private void share(GetProductListResult.Row data) {
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(data));
    }

    /**
     * Rows with dataType 2 share the shop detail URL plus the pid. All other rows share SHARE_URL
     * plus the pid and "&r=" with the account id, so pid "88" with account 5 ends in "88&r=5".
     */
    private ShareParams getShareParams(GetProductListResult.Row data) {
        ShareParams params = new ShareParams();
        String title = data.getGoodsName();
        String des = data.getSubName();
        params.setTitle(title);
        params.setContent(des);

        if (data.getDataType() == 2) {
            String url = ConstUrl.SHARE_SHOP_GOODS_DETAIL_URL + data.getStringPid();
            params.setUrl(url);
        } else {
            int userId = UserInfoConfig.getInstance(this).getAccountId();
            String url = ConstUrl.SHARE_URL + data.getStringPid() + "&r=" + userId;
            params.setUrl(url);
        }
        params.setImgUrl(data.getGoodsImgUrl());

        return params;
    }

    /**
     * The dialog is created once and reused; it closes on an outside touch or on back, and show is
     * skipped while it is already visible.
     */
    private void showmMenuPop(View anchor) {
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
     * 调用客服
     */
    private void bargain(GetProductListResult.Row data) {
        // 设置商品的信息
        ChatParamsBody params = new ChatParamsBody();
        // The goods price decides the price label: "12.50" gives "￥" followed by getGoodsPrice(),
        // while "0" or a string that fails to parse leaves goodsPrice at 0 and shows 面议. When the
        // user is logged in, the operate id is appended to "wap" after a comma.
        params.startPageTitle = "";
        params.startPageUrl = "";
        ItemParamsBody itemParams = params.itemparams;
        itemParams.appgoodsinfo_type = 3;
        itemParams.goods_name = data.getGoodsName();
        String stringGoodsPrice = data.getStringGoodsPrice();
        double goodsPrice = 0;
        try {
            goodsPrice = Double.valueOf(stringGoodsPrice);
        } catch (NumberFormatException e) {
            // 价格无法解析时按面议处理
        }
        if (goodsPrice == 0) {
            params.itemparams.goods_price = "面议";
        } else {
            params.itemparams.goods_price = "￥" + data.getGoodsPrice();
        }
        params.itemparams.goods_image = data.getGoodsImgUrl();
        LogUtil.e("bargain", "----" + params.itemparams.goods_image);
        if (AppConfig.getInstance(this).isLogin()) {
            params.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            params.itemparams.itemparam = "wap";
        }
        ItemParamsBody clientParams = params.itemparams;
        clientParams.clientgoodsinfo_type = 1;
        clientParams.goods_id = data.getStringPid();
        params.itemparams.clicktoshow_type = 1;

        // The chat is opened with the row's pid and the value 1.
        TianRunChatUtil.entryChat(this, 1, data.getStringPid());
    }

    /**
     * 找相似
     */
    private void findSimilar(GetProductListResult.Row data) {

        // Replaces the current mode's holder with a new one for the row's level-3 category, so
        // keywords, brand and filters are lost and the title is not updated. TYPE_GOODS keeps the
        // tag id while TYPE_SHOP has none, and since no load flag is set the response replaces the
        // list.
        if (requestType == TYPE_GOODS) {
            mParamsHolder = new GoodsListParamsHolder();
            mParamsHolder.setCategoryId(data.getStringCategoryId3());     //找相似是查找三级类目的id
            mParamsHolder.setPageNo(1);
            mParamsHolder.setPageSize(10);
            mParamsHolder.setSortBy("vcdesc");
            mParamsHolder.setSearchType("1");
            mParamsHolder.setCategoryLevel("3");
            mParamsHolder.setTagId(ConstUrl.getBlackTetchTagId());
            mDataGetter.requestGetGoodsList(mParamsHolder);

        } else if (requestType == TYPE_SHOP) {
            mBackParamsHolder = new GoodsListParamsHolder();
            mBackParamsHolder.setCategoryId(data.getStringCategoryId3());     //找相似是查找三级类目的id
            mBackParamsHolder.setPageNo(1);
            mBackParamsHolder.setPageSize(10);
            mBackParamsHolder.setSortBy("vcdesc");
            mBackParamsHolder.setSearchType("1");
            mBackParamsHolder.setTagId(null);
            mBackParamsHolder.setCategoryLevel("3");
            mDataGetter.requestBlackGetGoodsList(mBackParamsHolder);

        }
    }

    /**
     * Asks for both camera and storage permissions. Success opens the camera search screen and a
     * refusal does nothing.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                startActivity(new Intent(BlackTechSearchListActivity.this,FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void addShopCart(GetProductListResult.Row data) {

        ShopCartAddHolder shopCartAddHolder = new ShopCartAddHolder();
        // dataType 1 is added as a product with its minimum order count, and dataType 2 as an
        // unchecked SKU with that same count. Any other type sends a holder with neither list.
        if (data.getDataType() == 1) {
            List<ShopCartAddHolder.ShopCartAddList> shopCartAddListList = new ArrayList<>();
            ShopCartAddHolder.ShopCartAddList shopCartAddList = new ShopCartAddHolder.ShopCartAddList();
            shopCartAddList.setCount(data.getOrderMinCount());
            shopCartAddList.setProductId(data.getPid());
            shopCartAddListList.add(shopCartAddList);
            shopCartAddHolder.setShopCartAddList(shopCartAddListList);
        } else if (data.getDataType() == 2) {
            List<ShopCartAddHolder.SystradeCartAddList> systradeCartAddLists = new ArrayList<>();
            ShopCartAddHolder.SystradeCartAddList systradeCartAddList = new ShopCartAddHolder.SystradeCartAddList();
            systradeCartAddList.setChecked(false);
            systradeCartAddList.setQuantity(data.getOrderMinCount());
            systradeCartAddList.setSkuId(data.getPid());
            systradeCartAddLists.add(systradeCartAddList);
            shopCartAddHolder.setSystradeCartAddList(systradeCartAddLists);
        }

        ShopCartAddRequest request = new ShopCartAddRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ShopCartAddResult response) {
                if (response != null && response.getData() != null) {
                    // A device id in the response is stored as the offline id; an empty one is
                    // stored as "".
                    HttpConfig.newInstance(BlackTechSearchListActivity.this).setAppOffLineId(TextUtils.isEmpty(response.getData().getDeviceId()) ? "" : response.getData().getDeviceId());
                }
                ToastUtils.showSmallCenter("成功加入进货单");
            }
        });
        request.request(shopCartAddHolder);
    }

    private void attention(GetProductListResult.Row data) {
        List<ShoppingCartListResult.GroupList> groupLists = new ArrayList<>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(data.getPid());
        // The group id is 0 for dataType 1 and 1 for every other type.
        groupList.setGroupId(data.getDataType() == 1 ? 0L : 1L);
        groupLists.add(groupList);

        mDataGetter.requestFans(groupLists);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean hasNet) {
        // Uses this class's own two layouts. Regaining the network reloads page 1 of the current
        // mode.
        if (hasNet) {
            layoutWithNet.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            initData();
        } else {
            layoutWithNet.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
}
