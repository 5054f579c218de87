/*
 * Shows a goods list that the user pages, sorts, filters and searches while adding items toward a
 * red-packet order, with a bottom bar for the cart subtotal, discount and a countdown. refresh()
 * reads the launching Intent into fields and a GoodsListParamsHolder, and init() builds the view,
 * progress dialog and requests, so it must run before initView() attaches listeners. View
 * callbacks change the shared mParamsHolder (page, sort, keywords, filters) and call
 * MakeUpOrderGoodsListDataGetter; its listener either replaces or appends the list, fetches prices
 * afterwards, or hands off to a detail or web page. GetRedPackageCartTotalRequest adds goods and
 * refreshes the bottom bar, passing shopCartId from each response to the next request, and
 * analytics go through ObtarenAgent or ObtarenDataGetter.
 */
package com.zalbelia.homedoapp.business.makeuporder.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.Fade;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.makeuporder.bean.RedPackageShopCartBean;
import com.zalbelia.homedoapp.business.makeuporder.bean.VoucherProductSkuAResp;
import com.zalbelia.homedoapp.business.makeuporder.net.GetRedPackageCartTotalRequest;
import com.zalbelia.homedoapp.business.makeuporder.net.MakeUpOrderGoodsListDataGetter;
import com.zalbelia.homedoapp.business.makeuporder.view.MakeUpOrderAddCartDialog;
import com.zalbelia.homedoapp.business.makeuporder.view.MakeUpOrderGoodsListView;
import com.zalbelia.homedoapp.business.makeuporder.view.MakeUpOrderTimeCountDown;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.MakeUpOrderBean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 凑单商品列表
 */

public class MakeUpOrderGoodsListActivity extends OldBaseActivity implements IObserver<Object> {


    private TopSearchTitleVIew searchTitleVIew;
    private int requestType;
    private MakeUpOrderGoodsListDataGetter mDataGetter;
    private MakeUpOrderGoodsListView mView;
    private String searchKey;
    private String category;
    private GoodsListParamsHolder mParamsHolder;
    /**
     * Level parsed from a "id,level" category extra in initParams; a value of 3 is passed to the
     * view constructor as a flag.
     */
    private int categoryLevel;
    /**
     * Set only by onLoad so the next successful list response is appended through setLoadData
     * instead of replacing the list; both the success and failure paths reset it.
     */
    private boolean isLoad = false;
    private SelectAddressCityPop mSelectCityPop;
    private String brandId;
    private AdvertPopupWin advertPopupWin;
    private String brandName;
    private ShareView shareView;
    /**
     * Type that onMorePrice records for the multi-price request; it is handed back to the view
     * when onSuccessMorePriceAsyncist arrives.
     */
    private int dialogType;
    /**
     * True when the Intent carried a non-empty brand id; passed to the view constructor.
     */
    private boolean isFromInnerShop;
    private Dialog mProgressDialog;
    private LinearLayout listHeadLayout;
    /**
     * Used as the content_type value in every search analytics event below.
     */
    public static final String CONTENT_TYPE_GOODS = "商品";

    private FrameLayout layoutWithNet;

    private LinearLayout noNetworkLayout;
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;
    /**
     * Red-packet context from the "redpackagebean" extra; while it is null, no cart-total request
     * is sent and addShopCart does nothing.
     */
    private MakeUpOrderBean redpackagebean;
    private TextView shopCartTotalTv;
    private TextView shopCartDiscountTv;
    private TextView goToshopCartTv;
    /**
     * Cart id returned by each red-packet cart response and sent back with the next request;
     * refresh() blanks it unless the page came from search.
     */
    private String shopCartId;
    private GetRedPackageCartTotalRequest redPackageRequest;
    public static final String KEY_BRAND = "brand.name";
    public static final String KEY_BRAND_ID = "brand.id";
    public static final String KEY_REQUEST_TYPE = "request.type";
    public static final String KEY_CATEGORY_ID = "category";
    public static final String KEY_SEARCH_KEY = "onSearch";
    public static final String NATURAL_SEARCH_RESULT_DISPLAY = "natural_search_result_display";
    public static final String NULL_NATURAL_SEARCH_RESULT_DISPLAY = "null_natural_search_result_display";
    public static final String PAGEVIEW_GOODS_TITLE = "搜索列表页-商品";
    /**
     * The only request code onActivityResult acts on.
     */
    public static final int KEY_REQUEST_CODE_SEARCH = 1024;
    private ObtarenDataGetter mObtarenDataGetter;
    private MoreDialog moreDialog;
    private FilterData filterData;
    private TextView packagePriceTv;
    private MakeUpOrderTimeCountDown countTime;
    private int makeuporderfromSearch;//是否是搜索跳转过来

    @Override
    protected void requestDataFromServer() {
        // Base-class reload hook; re-binds the view listeners and reloads page one through
        // refreshHttpData.
        LogUtil.e("log1", "12311111111");
        refreshHttpData();
    }

    @Override
    protected void showNetworkError(String desc) {
        // The no-network layout is shown only when the device really has no connection; any other
        // failure is shown by the view as a server error.
        if (noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            return;
        }
        mView.showServerError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before super.onCreate and setContentView, since
        // Android refuses requestFeature after content has been added.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade());

            if (getWindow() != null) {
                // Makes the status bar transparent and lets the layout draw under it, so the list
                // header's skin colour shows behind the status bar.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消设置透明状态栏
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_up_order_goods_list);
        //注册监听登录的观察者
        LoginObserverService.getInstance().registerObserver(this);
        //注册购物车观察者
        CountObserverService.getInstance().registerObserver(this);
        // setSkin looks up the goods_filter view, so it can run only after setContentView.
        setSkin();
        refresh();
        // Created after refresh(); the item-click upload in the four-argument obtarenAgentTrack
        // needs this object.
        mObtarenDataGetter = new ObtarenDataGetter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the two registrations in onCreate, so the singleton services stop notifying this
        // activity once it is destroyed.
        LoginObserverService.getInstance().unRegisterObserver(this);
        CountObserverService.getInstance().unRegisterObserver(this);
        dismissProgressDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the keyword shown in the title and hides its scroll view before finishing,
        // the same steps as the title's back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            searchTitleVIew.setInputGoodsNameText("");
            searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so that refresh() reads the new extras; without it
        // getIntent() would still return the first launch Intent.
        setIntent(intent);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);
        // The status-bar font setting gets false when the skin gives the product list a background
        // image and true otherwise.
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null && !TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundimg())) {
            StatusBarUtils.setStatusFont(this, false);
        } else {
            StatusBarUtils.setStatusFont(this, true);
        }
        // Sends the same request that addShopCart uses but with all four product arguments empty;
        // onSuccess then refreshes shopCartId and the bottom subtotal and discount text.
        if (null != redPackageRequest && redpackagebean != null) {
            redPackageRequest.request(redpackagebean.getRedPacketId(), shopCartId, "", "", "", "", redpackagebean.getRedPacketType());
        }
    }

    /**
     * 刷新重新加载数据
     */
    private void refresh() {
        // Every extra is read again on each call, so a new Intent from onNewIntent fully replaces
        // the search keyword, brand and red-packet context.
        searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        brandName = getIntent().getStringExtra(KEY_BRAND);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        requestType = getIntent().getIntExtra(KEY_REQUEST_TYPE, 0);
        redpackagebean = (MakeUpOrderBean) getIntent().getSerializableExtra("redpackagebean");
        makeuporderfromSearch = getIntent().getIntExtra("makeuporderfromSearch", 0);
        // A cart id is kept only when the extra equals 1; any other value, including a missing
        // extra (0), starts the cart request without one.
        if (makeuporderfromSearch != 1) {
            this.shopCartId = "";
        }
        LogUtil.e("GoodsListActivity", "----" + "brandId = " + brandId);
        isFromInnerShop = !TextUtils.isEmpty(brandId);
        // init() creates mView, mParamsHolder and both requests, and initView() then attaches
        // listeners to that new mView, so the two calls cannot swap places.
        init();
        initView();
        initSelectCityPop();
        mView.refresh();
        LogUtil.i("页面", "商品列表");

    }

    /**
     * 重新网络请求
     */
    private void refreshHttpData() {
        // Attaches listeners again before reloading, because initView also re-finds the bottom-bar
        // views.
        initView();
        initData();
    }


    private void setListOrLoadData(GoodsListResult list) {
        // Example: onLoad moves to page 2 and sets isLoad, so that response is appended and the
        // flag cleared; a refresh or tab click leaves isLoad false and the list is replaced.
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
     * 填充列表数据后获取价格
     */
    private void setGoodsListData(GoodsListResult list) {
        // Prices are a second request made after the list is shown; its answer arrives in
        // onSuccessProductPriceAsyncist, which pushes the prices into the adapter.
        if (!list.getData().getPriceAsyncList().isEmpty()) {

            mDataGetter.requestProductPriceAsyncList(list.getData().getPriceAsyncList());
        }
        dismissProgressDialog();
    }

    /**
     * 页面浏览埋点
     */
    public void setPageViewObtarenAgent(String title) {
        // Sends a page-view event with the given title and a fixed list-page content type straight
        // to ObtarenAgent.
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", title);
        properties.put("content_type", "商品列表页");
        ObtarenAgent.pageView(this, title, properties);
    }

    /**
     * 设置皮肤
     */
    public void setSkin() {
        listHeadLayout = (LinearLayout) findViewById(R.id.goods_filter);
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null) {
            // The skin colour string goes through Color.parseColor, and an empty string falls back
            // to white; without skin data the layout keeps its own background.
            listHeadLayout.setBackgroundColor(TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundcolor()) ? getResources().getColor(R.color.white) : Color.parseColor(skinConfigurationInfo.getProductlist().getLbackgroundcolor()));
        }
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isOk) {
        // Coming back online also reloads page one through initData; going offline only swaps the
        // two layouts.
        if (isOk) {
            layoutWithNet.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            initData();
        } else {
            layoutWithNet.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initDataGetter() {

        // Two requests are set up here: this one for cart totals and adding to the cart, and
        // mDataGetter below for list, price, filter and follow calls.
        redPackageRequest = new GetRedPackageCartTotalRequest(this);
        redPackageRequest.setListener(new BaseHttpRequest.IRequestListener<RedPackageShopCartBean>() {
            @Override
            public void onSuccess(RedPackageShopCartBean data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                RedPackageShopCartBean.DataBean data1 = data.getData();
                // The returned cart id also goes into the view, so later add-to-cart requests from
                // either place target the same cart.
                shopCartId = data1.getShopCartId();
                mView.setShopCartId(shopCartId);
                if (data1.getTotalAmount() != null) {
                    shopCartTotalTv.setText(setBottomText("小计:", "¥" + data1.getTotalAmount()));
                }
                String discountAmount = data1.getDiscountAmount();
                // A zero or empty discount shows only the tip; otherwise, for example tip "可减"
                // with discount "20", the text becomes "可减:¥20" with the two parts coloured by
                // setBottomText.
                if (TextUtils.isEmpty(discountAmount) || "0".equals(discountAmount)) {
                    shopCartDiscountTv.setText(data1.getTip());
                } else {
                    shopCartDiscountTv.setText(setBottomText(data1.getTip() + ":", "¥" + discountAmount));
                }

            }

            @Override
            public void onFailed(String msg, int responseCode) {
                ToastUtils.showSmallCenter(msg);
            }
        });
        mDataGetter = new MakeUpOrderGoodsListDataGetter(this);
        mDataGetter.setOnGoodsListDataListener(new MakeUpOrderGoodsListDataGetter.IGoodsListDataListener() {

            @Override
            public void onSuccessGetGoodsList(GoodsListResult list) {
                // A response that arrives after the activity is destroyed is dropped before it
                // touches any view.
                if (GlideLoadUtils.isDestroy(MakeUpOrderGoodsListActivity.this)) {
                    return;
                }
                layoutWithNet.setVisibility(View.VISIBLE);
                if (list != null && list.getData() != null) {
                    GoodsListResult.Data data = list.getData();
                    showActivity66(data);
                    // A non-empty page logs a result-display event with the server's total; an
                    // empty page logs the no-result event with zero.
                    if (!data.getProductInfoList().isEmpty()) {
                        obtarenAgentTrack(NATURAL_SEARCH_RESULT_DISPLAY, true, 0, data.getTotal());
                    } else {
                        obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 0, 0);
                    }
                    // pidType decides the outcome: 1 opens the goods detail for data.getPid(), 2
                    // opens BrowserWebViewActivity with its title hidden, 3 opens
                    // CommonWebViewActivity, and each of these finishes this page; any other value
                    // renders the list.
                    if (data.getPidType() == 1) {
                        // With an empty pid or link the callback returns here, so neither the list
                        // nor the progress dialog is updated.
                        if (TextUtils.isEmpty(data.getPid())) return;
                        // The detail page is first opened with the slide-in animation; if that
                        // throws, it is opened again with no options so the navigation still
                        // happens.
                        try {
                            Intent intent = new Intent();
                            intent.putExtra("goodsId", data.getPid());
                            intent.setClass(MakeUpOrderGoodsListActivity.this, GoodsDetailActivity.class);
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(MakeUpOrderGoodsListActivity.this, R.anim.findgoods_search_in, 0);
                            ContextCompat.startActivity(MakeUpOrderGoodsListActivity.this, intent, options.toBundle());
                        } catch (Exception e) {
                            Intent intent = new Intent(MakeUpOrderGoodsListActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", data.getPid());
                            startActivity(intent);
                        }
                        finish();
                    } else if (data.getPidType() == 2) {
                        if (TextUtils.isEmpty(data.getLinkUrl())) return;
                        Intent intent = new Intent(MakeUpOrderGoodsListActivity.this, BrowserWebViewActivity.class);
                        intent.putExtra("url", data.getLinkUrl());
                        intent.putExtra("hide.title", true);
                        startActivity(intent);
                        finish();
                    } else if (data.getPidType() == 3) {
                        if (TextUtils.isEmpty(data.getLinkUrl())) return;
                        Intent intent = new Intent(MakeUpOrderGoodsListActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", data.getLinkUrl());
                        startActivity(intent);
                        finish();
                    } else {
                        // The view receives the server's fill-query flag first, then the list is
                        // replaced or appended depending on isLoad.
                        mView.setSearchLayout(data.getUseNoResultFillQuery());
                        setListOrLoadData(list);
                        dismissProgressDialog();
                    }
                } else {
                    isLoad = false;
                    // The page number is kept as a string: with "1" the empty view is shown, and
                    // for any later page a "no more data" toast is shown instead.
                    if (mParamsHolder.getPageNo().equals("1")) {
                        mView.showEmptyView();
                    } else {
                        ToastUtils.showSmallCenter("没有更多数据了");
                    }
                    obtarenAgentTrack(NULL_NATURAL_SEARCH_RESULT_DISPLAY, false, 0, 0);
                }
            }


            @Override
            public void onSuccessMorePriceAsyncist(MorePriceAsyncBean more) {
                // Multi-price results are forwarded only when the code list is non-empty, together
                // with the dialogType saved by onMorePrice.
                if (more != null && more.getData() != null && !more.getData().getProductMultiCodeList().isEmpty()) {
                    mView.notifyMorePriceAdapter(more.getData().getProductMultiCodeList(), dialogType);
                }
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {
                if (priceAsyncBean != null && priceAsyncBean.getData() != null && !priceAsyncBean.getData().isEmpty()) {
                    List<ProductPriceAsyncBean.DateBean> dataList = priceAsyncBean.getData();
                    mView.notifyAdapter(dataList);
                }
            }

            @Override
            public void onFail(String err) {
                // Clearing isLoad here means the next successful response replaces the list rather
                // than appending to a failed page.
                isLoad = false;
                mView.failRequest();
                showNetworkError(err);
                dismissProgressDialog();
            }

            @Override
            public void successSearchFiltrate(SearchFiltrateResult searchfiltrateResult) {
                mView.updateFilterData(searchfiltrateResult, 0);
            }

            @Override
            public void successGetProperty(FilterData filterData, int Type) {
                // The property data is kept in a field as well as sent to the view, together with
                // the type the getter reports.
                MakeUpOrderGoodsListActivity.this.filterData = filterData;
                mView.updateFilterData(filterData, Type);
            }

            @Override
            public void onSuccessAddAttention(String msg) {
                ToastUtils.showSmallCenter(msg);
            }
        });
        // The first cart-total query starts as soon as the requests exist, and only in red-packet
        // mode.
        if (redpackagebean != null) {
            redPackageRequest.request(redpackagebean.getRedPacketId(), shopCartId, "", "", "", "", redpackagebean.getRedPacketType());
        }

    }

    private void initData() {
        // Always restarts from page one with the current filters and sort, and collapses the
        // filter panel.
        mParamsHolder.setPageNo(1);
        mDataGetter.requestGetGoodsList(mParamsHolder);
        mView.setFilterStyleHide();
    }


    /**
     * Builds a new holder each time, so earlier filters, value lists, sort choice and page are
     * dropped.
     */
    private void initParams() {
        mParamsHolder = new GoodsListParamsHolder();
        category = getIntent().getStringExtra(KEY_CATEGORY_ID);
        mParamsHolder.setSearchType("1");
        mParamsHolder.setCategoryId(category);
        mParamsHolder.setKeyWords(searchKey);
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setBrand(brandId);

        if (redpackagebean != null) {
            mParamsHolder.setRedPacketId(redpackagebean.getRedPacketId());
            mParamsHolder.setRedPacketType(redpackagebean.getRedPacketType());
            mParamsHolder.setRedPacketUseScope(redpackagebean.getRedPacketUseScope());
            mParamsHolder.setProductUseScope(redpackagebean.getProductUseScope());
        }
        // A category such as "123,2" becomes id "123" and level 2; a value with no comma is used
        // as the id unchanged and categoryLevel stays at its last value.
        if (category != null && category.contains(",")) {
            categoryLevel = Integer.parseInt(category.split(",")[1]);
            mParamsHolder.setCategoryId(category.split(",")[0]);
            mParamsHolder.setCategoryLevel(String.valueOf(categoryLevel));

            LogUtil.e("H5返回的value", "category = " + category);
            LogUtil.e("H5返回的value", "categoryLevel = " + categoryLevel);
            LogUtil.e("H5返回的value", "categoryId = " + category.split(",")[0]);
        }
    }

    private void init() {
        searchTitleVIew = findViewById(R.id.top_search_view);
        layoutWithNet = findViewById(R.id.layout_with_net);
        noNetworkLayout = findViewById(R.id.layout_no_network);
        // initParams has to run before the view is built, because the constructor receives the
        // categoryLevel == 3 check computed there.
        initParams();
        mView = new MakeUpOrderGoodsListView(this, getWindow(), categoryLevel == 3, isFromInnerShop);
        mProgressDialog = DialogTool.createProgressDialog(this);
        initDataGetter();
        initTitle();
    }

    private void initTitle() {

        LogUtil.e("onSearch", "----" + mParamsHolder.getKeyWords());
        // With no keyword the title shows the app's search hint; with a keyword the hint is
        // cleared and the keyword is shown as a scrolled-to-the-end tag in place of the edit
        // field.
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
        searchTitleVIew.setRightTvVisibility(View.GONE);//不显示搜索
        searchTitleVIew.setMoreMenuIvVisibility(View.VISIBLE);
        // Editing is turned off at the end in both branches, so taps reach the click listeners
        // that open the search page.
        searchTitleVIew.setEditable(false);
    }

    /*视图监听回调*/
    private void initView() {

        // Called on every refresh and network reload, so these listeners and the bottom-bar
        // lookups are replaced each time.
        mView.setOnGoodsListViewListener(new MakeUpOrderGoodsListView.IOnGoodsListViewListener() {

            @Override
            public void onSearch(String param) {
                // A new keyword restarts from page one, keeping the existing filters and sort.
                mParamsHolder.setPageNo(1);
                mParamsHolder.setKeyWords(param);
                mDataGetter.requestGetGoodsList(mParamsHolder);
                mView.setFilterStyleHide();
                searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
            }

            @Override
            public void onGoodsItemClick(GoodsListResult.ProductInfoList clickData) {
                entryGoodsDetail(clickData);
            }

            @Override
            public void onFindSimilar(GoodsListResult.ProductInfoList clickData) {
                findSimilar(clickData);
            }

            @Override
            public void onDiscussPrice(GoodsListResult.ProductInfoList clickData) {
                bargain(clickData);
            }

            @Override
            public void onAddShopCart(GoodsListResult.ProductInfoList data) {
                addShopCart(data);
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClearTitleText() {
                searchTitleVIew.setInputGoodsNameText("");
                searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
            }

            @Override
            public void onAttention(GoodsListResult.ProductInfoList clickData) {
                attention(clickData);
            }

            @Override
            public void onShare(GoodsListResult.ProductInfoList clickData) {
                share(clickData);
            }

            @Override
            public void entryShopCart() {
                Intent intent = new Intent(MakeUpOrderGoodsListActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
            }

            @Override
            public void onLoad() {
                // Example: a page number of "2" becomes 3 and isLoad is set, so the response is
                // appended by setListOrLoadData.
                int pageNo = Integer.valueOf(mParamsHolder.getPageNo()) + 1;
                mParamsHolder.setPageNo(pageNo);
                isLoad = true;
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onGoodsFilterTabListener() {
                mDataGetter.requestGoodsProperty(mParamsHolder);
            }

            @Override
            public void onComprehensiceTabClick() {
                // Each sort tab clears the zhouNian flag, sets its own sort code and goes back to
                // page one; the progress dialog shown here is dismissed by setGoodsListData or
                // onFail.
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
            public void onPriceTabClick(boolean priceIsUp) {
                showProgressDialog();
                mParamsHolder.setZhouNian(false);
                // The direction from the view picks between the two price sort codes.
                mParamsHolder.setSortBy(priceIsUp ? "prasc" : "prdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onBirthTabClick() {
                // The only tab that sets the zhouNian flag; it sorts by the same code as the
                // comprehensive tab.
                mParamsHolder.setZhouNian(true);
                mParamsHolder.setPageNo(1);
                mParamsHolder.setSortBy("vcdesc");
                showProgressDialog();
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterGoodsInfos, String isDiy, String excludeDiscuss, String deliveryAddress, String brandName) {

                // A null filter list ignores the whole commit, so the keywords and other filter
                // fields stay as they were.
                if (filterGoodsInfos != null) {
                    searchKey = mParamsHolder.getKeyWords();

                    boolean isHaveBrandName = false;
                    String[] str = searchKey.split("\\s+");//按空白拆分关键字
                    for (String s : str) {
                        if (TextUtils.equals(s, brandName)) {
                            isHaveBrandName = true;
                            break;
                        }
                    }
                    // Example: keywords "sofa" and brand "X" become "sofa  X", joined by two
                    // spaces; if the brand is then cleared, "sofa  X" is cut at the first double
                    // space back to "sofa". A brand already present as a token leaves the keywords
                    // as they are.
                    if (!isHaveBrandName) {  //不包含品牌名字
                        if (!TextUtils.isEmpty(brandName)) {
                            searchKey = searchKey + "  " + brandName;
                        } else {
                            String[] split = searchKey.split("  ");
                            searchKey = split[0];
                        }
                    }
                    mParamsHolder.setKeyWords(searchKey);

                    searchTitleVIew.setInputContentEtHintText("");
                    searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                    searchTitleVIew.setScrollVireFullScroll();
                    searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
                    // The filter list, custom flag, delivery address and page one are applied
                    // together in one new list request.
                    mParamsHolder.setFilterList(filterGoodsInfos);
                    mParamsHolder.setIsCustom(isDiy);
                    mParamsHolder.setPageNo(1);
                    mParamsHolder.setDeliveryAddress(deliveryAddress);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                }

            }

            @Override
            public void onMorePrice(long pid, int type) {
                // The type is kept so the answer from requestMorePrice can be sent to the matching
                // dialog in onSuccessMorePriceAsyncist.
                dialogType = type;
                mDataGetter.requestMorePrice(pid);
            }

            @Override
            public void getAllDistrict() {
                // The city popup is normally built in refresh(); it is built here only if that has
                // not happened yet.
                if (null == mSelectCityPop) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(getWindow().getDecorView());
            }


            @Override
            public void onResetScrenListener() {

                // Resetting clears the chosen values and reloads only the property panel, not the
                // goods list.
                mParamsHolder.setValueLists(new ArrayList<>());
                mDataGetter.requestGoodsProperty(mParamsHolder);
            }

            @Override
            public void onFinishListener(List<SearchFiltrateResult.ValueList> valueLists) {
                // Finishing the filter panel applies the chosen values and reloads the goods from
                // page one.
                mParamsHolder.setValueLists(valueLists);
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);

            }

            @Override
            public void onSkuItemListener(List<SearchFiltrateResult.ValueList> valueLists) {
                // Picking a value inside the panel updates the holder and refreshes only the
                // property options.
                mParamsHolder.setValueLists(valueLists);
                mDataGetter.requestGoodsProperty(mParamsHolder);
            }

            @Override
            public void onChooseSearchType(int searchType) {
                // Reloads page one with the holder as it stands and collapses the filter panel.
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
                mView.setFilterStyleHide();
                showProgressDialog();
            }

            @Override
            public void onRecommend(String key) {
                // Example: keywords "sofa" and key "leather" become "sofa  leather"; tapping
                // "leather" again finds it as a whitespace token and returns without a request.
                searchKey = mParamsHolder.getKeyWords();
                String[] str = searchKey.split("\\s+");//按空白拆分关键字
                boolean isHaveBrandName = false;
                for (String s : str) {
                    if (TextUtils.equals(s, key)) {
                        isHaveBrandName = true;
                        break;
                    }
                }
                if (isHaveBrandName) {  //已包含该关键字
                    return;
                }

                searchKey = searchKey + "  " + key;
                mParamsHolder.setKeyWords(searchKey);
                mParamsHolder.setPageNo(1);
                searchTitleVIew.setInputContentEtHintText("");
                searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
                searchTitleVIew.setScrollVireFullScroll();
                searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
                mDataGetter.requestGetGoodsList(mParamsHolder);

            }

            @Override
            public void onConnectKefu() {
                TianRunChatUtil.entryChat(MakeUpOrderGoodsListActivity.this, 2, "");
            }


        });
        // The title's back arrow clears the shown keyword and finishes, the same as the hardware
        // back key.
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTitleVIew.setInputGoodsNameText("");
                searchTitleVIew.setScrollVireVisibility(View.INVISIBLE);
                finish();
            }
        });

        // Tapping the input area, the tag or the edit field opens the search page with the current
        // keyword; the tag's delete icon passes "clear" so the search page opens empty.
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
                showmMenuPop(v);//弹出功能
            }
        });
        searchTitleVIew.setCameraImgVisibility(View.GONE);


        // The bottom-bar views are found here and not in init, so initDataGetter's success
        // callback can write to them only after initView has run.
        shopCartTotalTv = (TextView) findViewById(R.id.make_up_order_total_tv);//购物车优惠合计
        shopCartDiscountTv = (TextView) findViewById(R.id.make_up_order_can_discount_tv); //购物车优惠信息合计
        goToshopCartTv = (TextView) findViewById(R.id.make_up_order_to_cart_tv); // 前往购物车
        packagePriceTv = findViewById(R.id.make_up_order_minus_des_tv); // 活动满减
        countTime = findViewById(R.id.activity_count_down_layout); //倒计时器
        goToshopCartTv.setOnClickListener(view -> startActivity(new Intent(this, ShoppingCartActivity.class))); // 跳转到购物车

    }

    /**
     * Both helpers check for a null dialog and its current state, so they can be called from any
     * path more than once.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * "clear" sends an empty keyword and anything else sends searchKey; the red-packet bean is
     * passed on so the search page gets the same context.
     */
    private void entryToSearch(String extra) {
        hideKeyboard();
        Intent intent = new Intent(this, MakeUpOrderSearchActivity.class);
        intent.putExtra(KEY_SEARCH_KEY, "clear".equals(extra) ? "" : searchKey);
        intent.putExtra("from.list", true);
        intent.putExtra("from.goods.list", true);
        intent.putExtra("redpackagebean", redpackagebean);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0);
        ContextCompat.startActivity(this, intent, options.toBundle());

    }

    private boolean isSupportMadeBoolean() {
        // Custom support counts as on only when the holder's value is exactly "1";
        // getSupportMadeParms below builds the same encoding.
        return "1".equals(mParamsHolder.getIsCustom());
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when the window's soft-input mode is exactly the visible
        // state.
        int softInputMode = getWindow().getAttributes().softInputMode;
        if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    private void entryFilterActivity(String param) {

    }

    private void entryGoodsDetail(GoodsListResult.ProductInfoList clickData) {

        // Sends a search-result click upload for the item's lowest pid, with request type 0, an
        // empty button name and the self-supporting type.
        obtarenAgentTrack(0, "", clickData.getLowestPid(), ObtarenHolder.SELF_SUPPORTING);
    }

    private void findSimilar(GoodsListResult.ProductInfoList clickData) {
        // Replaces the shared holder outright, so keywords, brand, red-packet fields and filters
        // are dropped and the search covers only the item's third-level category.
        mParamsHolder = new GoodsListParamsHolder();
        mParamsHolder.setCategoryId(String.valueOf(clickData.getCategoryId3()));
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setSearchType("1");
        mParamsHolder.setCategoryLevel("3");
        mDataGetter.requestGetGoodsList(mParamsHolder);
    }


    private void bargain(GoodsListResult.ProductInfoList clickData) {

        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = "";
        chatParamsBody.startPageUrl = "";
        chatParamsBody.itemparams.appgoodsinfo_type = 3;
        chatParamsBody.itemparams.goods_name = clickData.getName();
        String goods_price = clickData.getStringGoodsPrice();
        // An empty, unreadable or zero price all end up as 0.0 and show "面议"; for example "199.00"
        // shows "￥" followed by getGoodsPrice().
        double value = 0;
        try {
            value = Double.valueOf(goods_price);
        } catch (NumberFormatException e) {
            value = 0.0;
        }
        if (value == 0.0) {
            chatParamsBody.itemparams.goods_price = "面议";
        } else {
            chatParamsBody.itemparams.goods_price = "￥" + clickData.getGoodsPrice();
        }
        chatParamsBody.itemparams.goods_image = clickData.getFileNameDefault();
        LogUtil.e("bargain", "----" + chatParamsBody.itemparams.goods_image);
        if (AppConfig.getInstance(this).isLogin()) {
            // Logged-in users add their operate id after "wap,"; guests send "wap" alone.
            chatParamsBody.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            chatParamsBody.itemparams.itemparam = "wap";
        }
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;
        chatParamsBody.itemparams.goods_id = String.valueOf(clickData.getPid());
        chatParamsBody.itemparams.clicktoshow_type = 1;
        // The chat opens with type 1 and the product id.
        TianRunChatUtil.entryChat(this, 1, String.valueOf(clickData.getPid()));
    }

    private void attention(GoodsListResult.ProductInfoList clickData) {
        // Follows one product: groupId is 0 when productSource is 1 and 1 for any other source.
        List<ShoppingCartListResult.GroupList> groupLists = new ArrayList<>();
        ShoppingCartListResult.GroupList list = new ShoppingCartListResult.GroupList();
        list.setPid(clickData.getPid());
        list.setGroupId(clickData.getProductSource() == 1 ? 0L : 1L);
        groupLists.add(list);
        mDataGetter.requestFans(groupLists);
    }

    private void showmMenuPop(View view) {
        // The menu dialog is built once and reused; cancelling it also dismisses it if it is still
        // showing.
        if (moreDialog == null) {
            moreDialog = new MoreDialog(this);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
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

    /*初始化城市选择*/
    private void initSelectCityPop() {
        // Each call builds a new popup; a chosen city node is passed to the view.
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node node) {
                mView.setCity(node);
            }
        });
    }

    private void initAdvertPopView(View view, String url) {
        // Nothing happens when the URL is empty, the app reports no network, or the activity is
        // destroyed; an existing popup only reloads the URL and is not shown again here.
        if (TextUtils.isEmpty(url) || !AppConfig.getInstance(this).getNetStatus() || GlideLoadUtils.isDestroy(MakeUpOrderGoodsListActivity.this))
            return;
        if (advertPopupWin != null) {
            advertPopupWin.refreshH5(url);
        } else {
            advertPopupWin = new AdvertPopupWin(this, com.zalbelia.homedoapp.R.layout.view_advert_popup, url);
            advertPopupWin.setView(view);
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void getVerificationCode(String name) {

                }

                @Override
                public void jumpTo(String title, String url) {
                    Intent intent = new Intent(MakeUpOrderGoodsListActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("share", true);
                    startActivity(intent);
                }

                @Override
                public void jumpToGoods(String params) {
                    Intent intent = new Intent(MakeUpOrderGoodsListActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", params);
                    startActivity(intent);
                }
            });
            advertPopupWin.setAnimationStyle(com.zalbelia.homedoapp.R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            advertPopupWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    private void share(GoodsListResult.ProductInfoList clickData) {

        // The share popup is created on first use and reused after that, with parameters built
        // fresh for each item.
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(clickData));
    }

    private ShareParams getShareParams(GoodsListResult.ProductInfoList clickData) {
        ShareParams params = new ShareParams();
        String name = clickData.getName();
        String describe = clickData.getSubName();
        params.setTitle(name);
        params.setContent(describe);
        // Products with source 2 share the shop detail URL plus pid; others share SHARE_URL plus
        // pid and "&r=" with the account id, for example pid 88 and account 5 add "88&r=5".
        if (clickData.getProductSource() == 2) {
            params.setUrl(ConstUrl.SHARE_SHOP_GOODS_DETAIL_URL + clickData.getPid());
        } else {
            int accountId = UserInfoConfig.getInstance(this).getAccountId();
            params.setUrl(ConstUrl.SHARE_URL + clickData.getPid() + "&r=" + accountId);
        }
        params.setImgUrl(clickData.getFileNameDefault());

        return params;
    }

    /**
     * 显示活动满减信息和倒计时
     */
    private void showActivity66(GoodsListResult.Data goodsListData) {
        // Example: an allowance of "300" and a package price of "50" give "满300减50"; the label is
        // made visible only when an allowance is present.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(goodsListData.getAmountAllow())) {
            packagePriceTv.setVisibility(View.VISIBLE);
            builder.append("满" + goodsListData.getAmountAllow());
        }
        if (!TextUtils.isEmpty(goodsListData.getPackaPrice())) {
            builder.append("减" + goodsListData.getPackaPrice());
        }
        packagePriceTv.setText(builder.toString());
        // Start and end are millisecond timestamps held as strings. For example, a start 60000 ms
        // after now runs a 60-second countdown to the start; between start and end it counts down
        // to the end; after the end the timer is set to finished. A value that does not parse is
        // caught and the timer stays as it was.
        if (!TextUtils.isEmpty(goodsListData.getUseStartDate()) && !TextUtils.isEmpty(goodsListData.getUseEndDate())) {
            try {
                long startTime = Long.parseLong(goodsListData.getUseStartDate());
                long endTime = Long.parseLong(goodsListData.getUseEndDate());
                long now = System.currentTimeMillis();
                if (now < startTime) {
                    countTime.setTimer(startTime - now, "距离活动开始:");
                } else if (now < endTime) {
                    countTime.setTimer(endTime - now, "距离活动结束:");
                } else {
                    countTime.setFinished();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing; otherwise only the search request code is handled.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == KEY_REQUEST_CODE_SEARCH) {
            searchKey = data.getStringExtra(KEY_SEARCH_KEY);
            searchTitleVIew.setInputContentEtHintText("");
            searchTitleVIew.setLlSearchInputVisibility(View.VISIBLE);
            searchTitleVIew.setInputGoodsNameText(mParamsHolder.getKeyWords());
            // The holder is rebuilt from the Intent with the new keyword, then its category is
            // cleared and categoryLevel reset, so the new search covers every category.
            initParams();
            mParamsHolder.setCategoryId("");
            mParamsHolder.setCategoryLevel("");
            categoryLevel = 0;
            initData();
        }

    }

    @Override
    public void onChange(Object msg, int msgResult, int typeId) {
        // Only notifications with typeId 4100 refresh the cart count in the view; every other type
        // is ignored.
        if (typeId == 4100) {
            mView.showShopcartNum();
        }
    }

    private void requestPermission() {
        // Asks for camera and storage permission together and opens the camera search page once
        // both are granted; a refusal does nothing.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                startActivity(new Intent(MakeUpOrderGoodsListActivity.this, FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 搜索结果展示埋点
     */
    private void obtarenAgentTrack(String eventId, boolean isResult, int requestType, int goodsCount) {
        Map<String, Object> properties = new HashMap<>();
        // is_filter is true only when the holder has a non-empty filter list; recommend_item_num
        // is sent only for a natural-result display that has results.
        boolean isFilter = mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty();
        String filter = mParamsHolder.getFilterString().toString();
        if (isResult && NATURAL_SEARCH_RESULT_DISPLAY.equals(eventId)) {
            properties.put("recommend_item_num", goodsCount);
        }
        properties.put("content_type", CONTENT_TYPE_GOODS);
        properties.put("$search_keyword", searchKey);
        properties.put("keyword_type", "其他");
        properties.put("is_filter", isFilter);
        properties.put("filter_type", "");
        properties.put("filter_detail", filter);
        // This event goes straight to ObtarenAgent, unlike the click upload below that goes
        // through mObtarenDataGetter.
        ObtarenAgent.track(this, eventId, properties);
    }

    /**
     * 列表页商品操作结果埋点
     */
    private void analysysagentTrackSuccess(long goodsId, int goodsCount, String obtarenAgentId, boolean isSuccess, String msg) {
        // The failure reason is recorded only when the operation did not succeed. The event goes
        // through ObtarenDataGetter as JSON, typed as self-supporting.
        Map<String, Object> properties = new HashMap<>();
        properties.put("item_id", goodsId);
        properties.put("item_count", goodsCount);
        properties.put("location", "列表页");
        properties.put("is_success", isSuccess);
        if (!isSuccess) {
            properties.put("reason", msg);
        }

        Gson gson = new Gson();
        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId(obtarenAgentId);
        holder.setJsonString(gson.toJson(properties));
        holder.setProductId(goodsId);
        holder.setType(ObtarenHolder.SELF_SUPPORTING);
        mObtarenDataGetter.uploadObtaren(holder);
    }

    private String getSupportMadeParms(boolean supportMade) {
        // Custom support is sent as "1" when on and as an empty string when off.
        return supportMade ? "1" : "";
    }

    private SpannableStringBuilder setBottomText(String startStr, String endStr) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(startStr);
        // Example: "小计:" (3 characters) and "¥99" give the first colour over 0 to 3 and the second
        // over 3 to 6, so each part keeps its own colour.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NC43)), 0, startStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.append(endStr);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NC53)), startStr.length(), startStr.length() + endStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return style;
    }

    private void addShopCart(GoodsListResult.ProductInfoList goods) {
        // Outside red-packet mode adding does nothing; source 1 products are added directly with
        // pid, proId and minimum order count, and other sources first go through a SKU dialog.
        if (redpackagebean == null) {
            return;
        }
        if (goods.getProductSource() == 1) {

            redPackageRequest.request(redpackagebean.getRedPacketId(), shopCartId, String.valueOf(goods.getPid()), goods.getProId(), String.valueOf(goods.getOrderMinCount()), String.valueOf(goods.getProductSource()), redpackagebean.getRedPacketType());
        } else {
            MakeUpOrderAddCartDialog mAddCarDialog = new MakeUpOrderAddCartDialog(this);
            mAddCarDialog.setData(goods);
            mAddCarDialog.setCanceledOnTouchOutside(true);
            mAddCarDialog.setUpdateGoods(new MakeUpOrderAddCartDialog.UpdateGoods() {
                @Override
                public void addCart(VoucherProductSkuAResp skuAResp) {
                    // The chosen SKU's id and its own minimum count are sent with an empty proId,
                    // and the dialog closes after the request is made.
                    redPackageRequest.request(redpackagebean.getRedPacketId(), shopCartId, skuAResp.getSkuId(), "", String.valueOf(skuAResp.getOrderMinCount()), String.valueOf(goods.getProductSource()), redpackagebean.getRedPacketType());
                    mAddCarDialog.dismiss();
                }
            });
            List<VoucherProductSkuAResp> skuInfoList = goods.getSkuInfoList();
            // The dialog opens only when the product has SKU data; otherwise a toast reports that
            // no stock information was returned.
            if (skuInfoList != null && skuInfoList.size() > 0) {
                mAddCarDialog.show();
            } else {
                ToastUtils.showSmallCenter("未获取到商品库存信息");
            }
        }
    }

    /**
     * 搜索结果点击埋点（上报到服务端）
     */
    public void obtarenAgentTrack(int requestType, String btnName, long pid, int goodsType) {
        Map<String, Object> properties = new HashMap<>();
        boolean isFilter = mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty();
        // This upload uses the value-list string for filter_detail and reads the page number from
        // the holder, using 1 when it is empty.
        String filter = mParamsHolder.getValueListString().toString();
        int pageNumber = !TextUtils.isEmpty(mParamsHolder.getPageNo()) ? Integer.parseInt(mParamsHolder.getPageNo()) : 1;

        properties.put("content_type", CONTENT_TYPE_GOODS);
        properties.put("page_num", pageNumber);
        properties.put("is_filter", isFilter);
        properties.put("filter_detail", filter);
        properties.put("btn_name", btnName);

        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("search_result_click");
        holder.setJsonString(new Gson().toJson(properties));
        holder.setProductId(pid);
        holder.setType(goodsType);
        mObtarenDataGetter.uploadObtaren(holder);
    }

    /**
     * 搜索结果点击埋点
     */
    public void obtarenAgentTrack(int requestType, String btnName) {
        Map<String, Object> properties = new HashMap<>();
        boolean isFilter = mParamsHolder != null && mParamsHolder.getFilterList() != null && !mParamsHolder.getFilterList().isEmpty();
        // Same fields as the upload above, but the filter detail comes from the filter list and
        // the event goes straight to ObtarenAgent.
        String filter = mParamsHolder.getFilterString().toString();
        int pageNumber = !TextUtils.isEmpty(mParamsHolder.getPageNo()) ? Integer.parseInt(mParamsHolder.getPageNo()) : 1;

        properties.put("content_type", CONTENT_TYPE_GOODS);
        properties.put("page_num", pageNumber);
        properties.put("is_filter", isFilter);
        properties.put("filter_detail", filter);
        properties.put("btn_name", btnName);
        ObtarenAgent.track(this, "search_result_click", properties);
    }
}
