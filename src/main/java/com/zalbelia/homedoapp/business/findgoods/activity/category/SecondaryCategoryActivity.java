/*
 * Runs the product-list screen for one category, whose id and title arrive as Intent extras: it
 * builds a shared GoodsListParamsHolder and sends it through one GetGoodsListNewRequest whenever
 * the user sorts, filters, picks a brand, pulls to refresh, pages down or returns to the screen.
 * Every successful response goes through refreshGoodsList, which fills or appends the list, then
 * starts follow-up requests for asynchronous prices and for the filter drawer's properties. Failed
 * or empty results swap the list for an error or empty view. The activity also handles the list's
 * item callbacks (cart, follow, share, chat, find-similar) and plays a curved fly-to-cart
 * animation.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.category;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.amap.api.location.AMapLocation;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.category.SearchListView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.AnimatorPath;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListTitleView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathEvaluator;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathPoint;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SecondaryScrollView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.SecondaryBrandAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterListViewAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.net.binding.GetPropertyInfoModelBindingNew;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetGoodsListNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetGoodsPropertyListNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductPriceAsyncRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.UserBehaviorsRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetOneProductMultiCodePriceRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.jsbridge.CommonBridgeHandler;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.SearchNotResultView;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the goods list view, the floating sort bar, the pull-to-refresh
 * layout and the login observer, so most user actions arrive here through interface methods rather
 * than view listeners.
 */
public class SecondaryCategoryActivity extends NewBaseActivity implements SearchListView.OnCallBackListener, BGARefreshLayout.BGARefreshLayoutDelegate, GoodsListTitleView.OnCallBackListener, IObserver<Object> {
    private TextView secondaryTitle;
    private SecondaryScrollView secondaryScroll;
    /**
     * Controls the brand strip: false makes setMoreBrandList keep at most the first four brands,
     * true keeps them all. Only the "more" and "collapse" buttons change it.
     */
    private boolean isBrandExpand = false;
    /**
     * Set to true when a category entry with id "1" is tapped, at the same moment the list view is
     * told to show all categories.
     */
    private boolean isCategoryExpand = false;
    private LinearLayout brandLayout;
    private ImageView sideTop;
    private TextView secondaryMore;
    private TextView secondaryNotExpand;
    private BGARefreshLayout bgaRefreshLayout;
    private View mEmptyView;
    private BridgeWebView mMoreActiveWeb;
    private Button startDacu;
    private RelativeLayout sideTopLl;
    private ImageView shopCartImage;
    private ShareView shareView;
    /**
     * Remembers the brand the user last selected in the brand grid, so a rebuilt brand list can
     * restore that item's selected state by matching brand ids. Null means no brand is selected.
     */
    private GetProductListResult.Brand chooseBrand = null;

    private GoodsListParamsHolder paramsHolder;
    private GetGoodsListNewRequest getGoodsListRequest;
    private GetProductListResult searchGoodsListData;
    private GetGoodsPropertyListNewRequest getGoodsPropertyListNewRequest;
    private ProductPriceAsyncRequest productPriceAsyncRequest;
    private GetOneProductMultiCodePriceRequest multiCodePriceRequest;
    private SearchNotResultView notResultView;

    /**
     * Whether more pages exist. loadRefreshBgaRefresh recomputes it after each successful
     * response, and load-more refuses to start while it is false.
     */
    private boolean isNeedLoad = true; // 默认需要加载
    /**
     * True only between starting a load-more request and receiving its result. It tells
     * refreshGoodsList to append rows instead of replacing the list.
     */
    private boolean isLoad = false; // 默认首次请求

    /**
     * Category id from the launching Intent. The first request and every pull-to-refresh send it
     * as a level-1 category id.
     */
    private String parentId = "";

    private ImageView cartImage;

    private SearchListView searchListView;
    private SecondaryBrandAdapter secondaryBrandAdapter;
    private GoodsListTitleView goodsListTitleView;
    private RelativeLayout cartLayout;
    private AnimatorPath path;
    private ImageView cartTag;
    private BatchaddtMemberAttentionGoodsRequest mAttentionRequest;
    /**
     * True while a non-empty goods list is on screen. onFilterListener uses it to decide whether
     * scrolling the page down before opening the filter drawer makes sense.
     */
    private boolean isCheck = false;
    private Dialog mProgressDialog;
    private TextView mDataNullTv;
    private DrawerLayout mDrawerlayout;
    private ListView mRightLV;
    private LinearLayout mlinearLayout;
    private GoodsFilterListViewAdapter mFilterAdapter;
    private View mHeader;
    private CheckBox mLocationTv;
    private SelectAddressCityPop mSelectCityPop;
    private String districtName = "";
    private String provinceName = "";
    private String cityName = "";
    private String categoryName = "";
    private CheckBox supportCustomMadeYes;
    private CheckBox supportCustomMadeNo;
    private CheckBox excludeDiscussYes;
    private CheckBox excludeDiscussNo;
    /**
     * Last type passed to onMorePrice. It is handed back to the list view with the multi-code
     * price response so the list knows which dialog to fill.
     */
    private int dialogType;
    private int productSource;
    private int salesType;
    /**
     * Intent extra keys. initData reads both as ints with a default of 0.
     */
    public static final String KEY_PRODUCT_SOURCE = "product.source";
    public static final String KEY_SALES_TYPE = "sales.type";
    /**
     * Prefix of the shared product link. getShareParams appends the product id and the sharer's
     * account id to it.
     */
    private static final String SHARE_URL = "https://m.shop.example/Mall/Detail?p=";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.secondary_category_activity;
    }

    /**
     * Runs at setup time, and registers this activity with the login observer service. onDestroy
     * unregisters it, so the two calls must stay paired to avoid a lingering reference.
     */
    @Override
    protected void initListeners() {

        // On API 21 and above, the window is switched to draw behind a transparent status bar.
        // initView pads the title layout by the status bar height so content is not hidden under
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//设置状态栏、导航栏背景为透明
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        }

        // 添加登录监听 刷新页面布局
        LoginObserverService.getInstance().registerObserver(this);
    }


    /**
     * Central handler for every successful goods-list response, whether it came from the first
     * load, sorting, filtering, brand choice, refresh or load-more. An empty or malformed result
     * shows the empty view. Otherwise the list is shown, prices and filter properties are
     * requested, and the refresh state is closed. The progress dialog is dismissed on both paths.
     */
    private void refreshGoodsList(GetProductListResult data) {
        if (!checkSearchGoodsList(data)) {
            showEmptyView();
        } else {
            isCheck = true;
            mEmptyView.setVisibility(View.GONE);
            sideTopLl.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.VISIBLE);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            shopCartImage.setVisibility(View.GONE);
            // A load-more response appends its rows and clears the flag. Any other response
            // replaces the whole list, so page 1 results never pile up on old rows.
            if (isLoad) {
                isLoad = false;
                searchListView.notifyLoadGoodsListData(data.getData().getList());
            } else {
                searchListView.notifyGoodsListData(data.getData().getList());
            }
            setGoodsListData(data);
            // The filter drawer's property list is reloaded with the same parameters, so its
            // options follow the current category, brand and sort.
            getGoodsPropertyListNewRequest.requestGoodsList(paramsHolder);
            setBgaRefreshLayout(View.VISIBLE);
            // Ends any running refresh or load-more animation and decides whether another page may
            // be requested.
            loadRefreshBgaRefresh(data);
        }

        dismissProgressDialog();
    }

    /**
     * Treats a null response, null data, a null list or an empty list as "no results". Each of
     * these leads refreshGoodsList to the empty view.
     */
    private boolean checkSearchGoodsList(GetProductListResult data) {
        return data != null && data.getData() != null && data.getData().getList() != null && !data.getData().getList().isEmpty();
    }

    /**
     * Only builds the request and wires its callbacks. No request is sent here: the first fetch
     * goes out from onResume, and later fetches reuse this same instance with the shared
     * paramsHolder.
     */
    private void requestCategoryGoodsList() {
        getGoodsListRequest = new GetGoodsListNewRequest(this);
        getGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onSuccess(GetProductListResult data) {
                searchGoodsListData = data;
                refreshGoodsList(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                // On failure the dialog is closed and isLoad is cleared, so a failed load-more
                // does not cause the next successful response to be appended instead of replacing
                // the list.
                dismissProgressDialog();
                isLoad = false;
                failRefreshBgaRefresh();
                setBgaRefreshLayout(View.GONE);
                showServerError();
            }
        });
    }

    /**
     * Asks for fine and coarse location permission. When granted, it queries the location service
     * and stores the province, city and district used by the filter drawer's delivery-address
     * option. A denied permission changes nothing.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                //获取定位
                mLocationTv.setText("正在定位");
                GDLocationService.getGDLocationService(getApplicationContext()).getLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void error(String error) {
                        // A location error falls back to the nationwide label and leaves the
                        // stored province, city and district unchanged.
                        mLocationTv.setText("全国");
                        ToastUtils.showSmallCenter(error);
                    }

                    @Override
                    public void result(AMapLocation location) {
                        // The label shows only the province, but all three parts are kept so that
                        // "finish" in the filter drawer can join them into one address string.
                        provinceName = location.getProvince();//获取省
                        cityName = location.getCity();//获取市
                        districtName = location.getDistrict();//获取区
                        mLocationTv.setText(location.getProvince());
                    }
                });
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Prices in the list may arrive empty. The product ids in the response's async price list are
     * sent to the price request, whose success handler patches the prices into the list adapter.
     * An empty list sends nothing.
     */
    private void setGoodsListData(GetProductListResult data) {
        // 异步处理价格
        if (!data.getData().getPriceAsyncList().isEmpty()) {
            productPriceAsyncRequest.requestProductPriceAsync(data.getData().getPriceAsyncList());
        }
    }

    /**
     * Builds the brand list shown in the grid. Collapsed, the loop stops once i exceeds 3, so
     * indexes 0 to 3 give at most four brands; for example, six brands show four, plus the "more"
     * button. Expanded, all brands are shown. A null brand list leaves the grid untouched.
     */
    private void setMoreBrandList(GetProductListResult data) {
        if (data.getData().getBrandList() == null) return;
        List<GetProductListResult.Brand> brandBeanList = new ArrayList<>();
        brandBeanList.clear();
        if (!isBrandExpand) {
            int i = 0;
            for (GetProductListResult.Brand brand : data.getData().getBrandList()) {
                if (i > 3) break;
                brandBeanList.add(brand);
                i++;
            }
        } else {
            brandBeanList.addAll(data.getData().getBrandList());
        }
        if (data.getData().getBrandList().size() > 4 && !isBrandExpand) {
            secondaryMore.setVisibility(View.VISIBLE);
        } else {
            secondaryMore.setVisibility(View.GONE);
        }
        // The new response carries fresh brand objects. The selection is copied onto the item
        // whose bid equals the remembered chooseBrand, so the user's pick stays highlighted.
        if (chooseBrand != null) {
            for (GetProductListResult.Brand item : brandBeanList) {
                if (TextUtils.equals(item.getBid(), chooseBrand.getBid())) {
                    item.setSelect(chooseBrand.isSelect());
                }
            }
        }
        secondaryBrandAdapter.notifyData(brandBeanList);
    }

    @Override
    protected void initData() {
        // Reads the category id and display name passed by the caller. Either may be null if the
        // extra is missing.
        if (getIntent() != null) {
            parentId = getIntent().getStringExtra("parent_id");
            categoryName = getIntent().getStringExtra("category_name");
        }
        secondaryTitle.setText(categoryName);

        productSource = getIntent().getIntExtra(KEY_PRODUCT_SOURCE, 0);
        salesType = getIntent().getIntExtra(KEY_SALES_TYPE, 0);
        // The combination of source 2 and sales type 2 hides the filter entry both in the list
        // header and in the floating sort bar.
        if (productSource == 2 && salesType == 2) {
            searchListView.hideFilter(true);
            goodsListTitleView.hideFilter(true);
        }
        paramsHolder = new GoodsListParamsHolder();
        paramsHolder.setPageNo(1); // 页数
        paramsHolder.setPageSize(10); // 页面大小
        paramsHolder.setCategoryLevel("1"); // 搜索类别等级
        paramsHolder.setCategoryId(parentId); // 类别ID
        // Source and sales type are sent only when both are non-zero. A caller that sets just one
        // of them gets neither.
        if (productSource != 0 && salesType != 0) {
            paramsHolder.setProductSource(productSource); // 商品来源
            paramsHolder.setSalesType(salesType); // 销售类型
        }
        paramsHolder.setSortBy("vcdesc"); // 排序依据
        paramsHolder.setSearchType("1"); // 搜索类型
        // Every helper request is created here before onResume sends the first goods request.
        // refreshGoodsList calls the price and property requests on success, so they must exist
        // before any goods response arrives.
        requestCategoryGoodsList();

        initProductPriceAsyncList();

        initProductMorePrice();

        initAttentionRequest();

        initConditionOldRequest();
    }

    /**
     * Builds the follow-product request used by onAttention. Both success and failure show the
     * server's message text as a toast.
     */
    private void initAttentionRequest() {
        mAttentionRequest = new BatchaddtMemberAttentionGoodsRequest(this);
        mAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showSmallCenter(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });
    }


    /**
     * Builds the asynchronous price request triggered from setGoodsListData. Only a non-empty
     * price list reaches the adapter, and failures are ignored, so the list keeps whatever price
     * it first showed.
     */
    private void initProductPriceAsyncList() {
        productPriceAsyncRequest = new ProductPriceAsyncRequest(this);

        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {

            @Override
            public void onSuccess(ProductPriceAsyncBean t) {
                if (t != null && t.getData() != null && !t.getData().isEmpty()) {
                    List<ProductPriceAsyncBean.DateBean> date = t.getData();
                    searchListView.notifyAdapter(date);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    /**
     * Builds the request for one product's multiple price codes, fired from onMorePrice. On
     * success it forwards the code list together with the stored dialogType.
     */
    private void initProductMorePrice() {
        multiCodePriceRequest = new GetOneProductMultiCodePriceRequest(this);
        multiCodePriceRequest.setListener(new BaseHttpRequest.IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onSuccess(MorePriceAsyncBean morePriceAsyncBean) {
                if (morePriceAsyncBean != null && morePriceAsyncBean.getData() != null && !morePriceAsyncBean.getData().getProductMultiCodeList().isEmpty()) {
                    searchListView.notifyMorePriceAdapter(morePriceAsyncBean.getData().getProductMultiCodeList(), dialogType);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }


    /**
     * Binds views and listeners. On API 21 and above, the title bar gets top padding equal to the
     * status bar height, to match the transparent status bar set in initListeners.
     */
    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.title_layout).setPadding(0, statusBarHeight, 0, 0);
        }

        ((LinearLayout) findViewById(R.id.secondary_black)).setOnClickListener(onClickListener);
        secondaryTitle = findViewById(R.id.secondary_title);
        ((LinearLayout) findViewById(R.id.secondary_search)).setOnClickListener(onClickListener);
        ((LinearLayout) findViewById(R.id.secondary_category)).setOnClickListener(onClickListener);
        secondaryScroll = findViewById(R.id.secondary_scroll);
        secondaryScroll.setScrollViewListener(scrollViewListener);
        goodsListTitleView = findViewById(R.id.goods_list_title);
        goodsListTitleView.setCallBackListener(this);

        brandLayout = findViewById(R.id.brand_layout);

        cartLayout = findViewById(R.id.shopping_cart_layout);
        shopCartImage = findViewById(R.id.add_shop_cart);
        cartTag = findViewById(R.id.shopping_cart_new_tag);
        sideTopLl = findViewById(R.id.side_top_ll);
        sideTop = findViewById(R.id.side_top);
        sideTop.setOnClickListener(onClickListener);
        secondaryMore = findViewById(R.id.secondary_more);
        secondaryMore.setOnClickListener(onClickListener);
        secondaryNotExpand = findViewById(R.id.secondary_not_expand);
        secondaryNotExpand.setOnClickListener(onClickListener);
        // The brand grid is an InnerGridView nested in the page's scroll view, and taps on it go
        // to onItemClickListener.
        GridView brandGridView = (InnerGridView) findViewById(R.id.brand_grid_view);

        secondaryBrandAdapter = new SecondaryBrandAdapter(this);
        brandGridView.setAdapter(secondaryBrandAdapter);
        brandGridView.setOnItemClickListener(onItemClickListener);
        cartImage = findViewById(R.id.cart_image);
        cartImage.setOnClickListener(onClickListener);
        bgaRefreshLayout = findViewById(R.id.refresh_layout);
        bgaRefreshLayout.setDelegate(this);
        // This activity is the refresh layout's delegate, so pulls and scrolls to the bottom call
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        searchListView = findViewById(R.id.goods_list_view);
        searchListView.setCallBackListener(this);

        mProgressDialog = DialogTool.createProgressDialog(this);

        mEmptyView = findViewById(R.id.empty_view);
        notResultView = (SearchNotResultView) findViewById(R.id.not_result_view);
        mMoreActiveWeb = notResultView.getWebView();
        // The web view inside the no-result view gets the common JS bridge handler, so pages
        // loaded into it by showEmptyView or showServerError can call into the app.
        mMoreActiveWeb.registerHandler("registerHDBridgeHandler", new CommonBridgeHandler(this));

        startDacu = mEmptyView.findViewById(R.id.goods_list_start_dacu);

        mDataNullTv = findViewById(R.id.goods_list_null_tv);

        initFilterView();
    }

    /**
     * Builds the right-hand filter drawer: a property list adapter, a header holding the location
     * option, and a footer with custom-made and negotiable-price check boxes. The drawer is locked
     * closed, so it cannot be swiped open and only opens through onFilterListener. "Finish" copies
     * the choices into paramsHolder and re-requests page 1.
     */
    private void initFilterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_goods_filter_footer, null, true);
        mHeader = LayoutInflater.from(this).inflate(R.layout.view_goods_filter_header, null, true);

        mDrawerlayout = findViewById(R.id.drawer_layout);
        mRightLV = findViewById(R.id.right_drawer);
        mlinearLayout = findViewById(R.id.right_drawer_layout);

        mFilterAdapter = new GoodsFilterListViewAdapter(this);
        mRightLV.setAdapter(mFilterAdapter);
        mRightLV.addFooterView(footerView);

        //锁定状态
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLocationTv = (CheckBox) mHeader.findViewById(R.id.location);
        // At this point no location has been read yet, so the label starts as the nationwide text,
        // and provinceName holds that same text.
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);
        TextView mRefreshTv = (TextView) mHeader.findViewById(R.id.refresh_location);
        TextView mSelectAddressLayout = (TextView) mHeader.findViewById(R.id.select_address_layout);
        mSelectAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city picker is created lazily on first tap and reused afterwards. Its
                // selection comes back through setCity.
                if (mSelectCityPop == null) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(getWindow().getDecorView());
            }
        });
        mRefreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });


        supportCustomMadeYes = footerView.findViewById(R.id.support_custom_made_yes);
        supportCustomMadeNo = footerView.findViewById(R.id.support_custom_made_no);
        excludeDiscussYes = footerView.findViewById(R.id.exclude_discuss_yes);
        excludeDiscussNo = footerView.findViewById(R.id.exclude_discuss_no);

        // Each Yes/No pair works like a radio pair: checking one side unchecks the other, while
        // both sides may be unchecked at once.
        supportCustomMadeYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportCustomMadeNo.setChecked(false);
                }
            }
        });
        supportCustomMadeNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportCustomMadeYes.setChecked(false);
                }
            }
        });
        excludeDiscussYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    excludeDiscussNo.setChecked(false);
                }
            }
        });
        excludeDiscussNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    excludeDiscussYes.setChecked(false);
                }
            }
        });
        //重置
        Button mResetBtn = (Button) findViewById(R.id.reset);
        //完成
        Button mFinishBtn = (Button) findViewById(R.id.finish);
        // Reset clears the adapter's property choices and all four check boxes. It sends no
        // request; the list changes only when "finish" is tapped.
        mResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //数据重置
                mFilterAdapter.resetFilter();
                supportCustomMadeYes.setChecked(false);
                supportCustomMadeNo.setChecked(false);
                excludeDiscussYes.setChecked(false);
                excludeDiscussNo.setChecked(false);
            }
        });
        mFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes gives 1 and No forces 0. With neither box checked the value is also 0, so
                // "no preference" and "No" are sent the same way. The negotiable-price flag
                // follows the same rule.
                int isCustom = supportCustomMadeYes.isChecked() ? 1 : 0;
                isCustom = supportCustomMadeNo.isChecked() ? 0 : isCustom;
                int isExcludeMianyi = excludeDiscussYes.isChecked() ? 1 : 0;
                isExcludeMianyi = excludeDiscussNo.isChecked() ? 0 : isExcludeMianyi;
                String address = "";
                // The address is sent only when the location option is checked. It is the
                // province, city and district joined with no separator, for example province P,
                // city C and district D give "PCD".
                if (mLocationTv.isChecked()) {
                    address = provinceName + cityName + districtName;
                }
                // When no real location was chosen, the joined text is just the nationwide label,
                // since city and district are empty. It is turned into an empty string so no
                // address filter is applied.
                if ("全国".equals(address)) {
                    address = "";
                }
                // Filter changes reset the page to 1 so the new results replace the list. A brand
                // chosen inside the drawer is sent as the search keyword, not as the brand
                // parameter.
                List<GoodsListParamsHolder.FilterProperty> filterList = mFilterAdapter.getFilterList();
                paramsHolder.setFilterList(filterList);
                paramsHolder.setIsCustom(String.valueOf(isCustom));
                paramsHolder.setPageNo(1);
                paramsHolder.setDeliveryAddress(address);
                paramsHolder.setIsExcludeMianYi(isExcludeMianyi);
                String brandSelected = mFilterAdapter.getBrandSelected();
                if (!TextUtils.isEmpty(brandSelected)) {
                    paramsHolder.setKeyWords(brandSelected);
                } else {
                    paramsHolder.setKeyWords("");
                }
                getGoodsListRequest.requestGoodsList(paramsHolder);
                mDrawerlayout.closeDrawers();
            }
        });
    }

    /**
     * Creates the city picker once and passes each picked node to setCity.
     */
    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node node) {
                SecondaryCategoryActivity.this.setCity(node);
            }
        });
    }

    /**
     * Expects the picked node to be a district whose parent is a city and grandparent a province.
     * Missing parents leave those names empty. The label shows the province when all three levels
     * exist, otherwise the picked node's own name; for example, picking a top-level node with no
     * parent shows that node's name and clears the city and province. A null node clears all three
     * names and leaves the label as it was.
     */
    public void setCity(Node node) {
        districtName = "";
        provinceName = "";
        cityName = "";
        if (node != null) {
            districtName = node.getName();
            if (node.getParentNode() != null) {
                cityName = node.getParentNode().getName();
                if (node.getParentNode().getParentNode() != null) {
                    provinceName = node.getParentNode().getParentNode().getName();
                }
            }
        }

        if (node != null && node.getParentNode() != null && node.getParentNode().getParentNode() != null) {
            mLocationTv.setText(node.getParentNode().getParentNode().getName());
        } else if (node != null) {
            mLocationTv.setText(node.getName());
        }
    }

    /**
     * Pull-to-refresh drops any keyword and brand filter, and restores the original level-1
     * category and page 1. Sort order and drawer filters in paramsHolder are kept. The title is
     * reset to the launch category name, or to empty if that name is missing.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //页码复位
        paramsHolder.setKeyWords("");
        paramsHolder.setBrand("");
        paramsHolder.setCategoryLevel("1");
        paramsHolder.setCategoryId(parentId);
        paramsHolder.setPageNo(1);
        if (secondaryTitle!=null){
            secondaryTitle.setText(!TextUtils.isEmpty(categoryName) ? categoryName : "");
        }
        //请求数据
        if (getGoodsListRequest != null)
            getGoodsListRequest.requestGoodsList(paramsHolder);

    }

    /**
     * Returns false without sending anything once the last page has been reached. Otherwise it
     * bumps the page number in the shared holder, for example from 2 to 3, and marks the request
     * as a load-more so its rows are appended.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isNeedLoad) {
            return false;
        }
        int pageNo = Integer.valueOf(paramsHolder.getPageNo());
        pageNo++;
        paramsHolder.setPageNo(pageNo);
        if (getGoodsListRequest != null) {
            getGoodsListRequest.requestGoodsList(paramsHolder);
            isLoad = true;
        }

        return true;
    }

    /**
     * Reports a product tap to the user-behaviour endpoint. Opening the product itself is left to
     * the list view.
     */
    @Override
    public void onGoodsItemListener(GetProductListResult.Row searchGoods) {
        UserBehaviorsRequest request = new UserBehaviorsRequest(getApplicationContext());
        request.googsListClick(searchGoods.getStringPid(), false);
    }

    /**
     * Fills a chat parameter body with the product name, image, id and login state, then opens the
     * chat entry for this product id.
     */
    @Override
    public void onDiscussPrice(GetProductListResult.Row searchGoods) {
        ChatParamsBody mChatParamsBody = new ChatParamsBody();
        mChatParamsBody.startPageTitle = "";
        mChatParamsBody.startPageUrl = "";
        mChatParamsBody.itemparams.appgoodsinfo_type = 3;
        mChatParamsBody.itemparams.goods_name = searchGoods.getGoodsName();
        // A price that is missing or cannot be parsed counts as 0. A zero price is shown as the
        // negotiable-price text; otherwise the raw price is shown after a full-width yuan sign.
        double goodsPrice = 0.0d;
        try {
            goodsPrice = Double.valueOf(searchGoods.getStringGoodsPrice());

        } catch (NumberFormatException e) {
            goodsPrice = 0.0d;
        }
        if (goodsPrice == 0.0d) {
            mChatParamsBody.itemparams.goods_price = "面议";
        } else {
            mChatParamsBody.itemparams.goods_price = "\uffe5" + searchGoods.getGoodsPrice();
        }

        mChatParamsBody.itemparams.goods_image = searchGoods.getGoodsImgUrl();//商品图片
        LogUtil.e("bargain", "----" + mChatParamsBody.itemparams.goods_image);
        if (AppConfig.getInstance(this).isLogin()) {
            mChatParamsBody.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            mChatParamsBody.itemparams.itemparam = "wap";
        }
        mChatParamsBody.itemparams.clientgoodsinfo_type = 1;
        mChatParamsBody.itemparams.goods_id = searchGoods.getStringPid();
        mChatParamsBody.itemparams.clicktoshow_type = 1;
        TianRunChatUtil.entryChat(this, 1, searchGoods.getStringPid());
    }

    /**
     * Asks for products in the same level-3 category, using a separate parameter holder. The
     * response goes through the shared listener and replaces the list, while paramsHolder keeps
     * its previous state for later paging, sorting and refreshes.
     */
    @Override
    public void onFindSimilar(GetProductListResult.Row goodsListData) {
        GoodsListParamsHolder holder = new GoodsListParamsHolder();
        holder.setCategoryId(goodsListData.getStringCategoryId3()); // 类别ID
        holder.setPageNo(1); // 页数
        holder.setPageSize(10); // 页面大小
        holder.setSortBy("vcdesc"); // 排序依据
        holder.setCategoryLevel("3"); // 搜索类别等级
        holder.setSearchType("1"); // 搜索类型
        getGoodsListRequest.requestGoodsList(holder);
    }

    /**
     * The share popup is created on first use and reused afterwards. Each call fills it with
     * parameters for the tapped product.
     */
    @Override
    public void onShare(GetProductListResult.Row goodsListData) {
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(goodsListData));
    }

    /**
     * Uses the product name as the share title and the subtitle as the body. The link carries the
     * product id plus the current account id as the r parameter. The product's image URL is passed
     * as the image path.
     */
    private ShareParams getShareParams(GetProductListResult.Row goodsListData) {
        ShareParams params = new ShareParams();

        String title = goodsListData.getGoodsName();
        String content = goodsListData.getSubName();

        params.setTitle(title);
        params.setContent(content);

        int accountId = UserInfoConfig.getInstance(this).getAccountId();
        params.setUrl(SHARE_URL + goodsListData.getStringPid() + "&r=" + accountId);
        params.setLocalImgPath(goodsListData.getGoodsImgUrl());

        return params;
    }

    /**
     * Each sort callback receives the index of the bar that was tapped: 0 is the floating sort
     * bar, anything else is the list's own header. The tapped bar gets the new style: 0
     * comprehensive, 1 sales, 2 price, 3 anniversary.
     */
    @Override
    public void onSalesVolumeListener(int index) {
        salesVolume();
        if (index == 0) {
            goodsListTitleView.setTitleViewStyle(1);
        } else {
            searchListView.setTitleViewStyle(1);
        }
    }

    @Override
    public void onComprehensiveListener(int index) {
        comprehensive();
        if (index == 0) {
            goodsListTitleView.setTitleViewStyle(0);
        } else {
            searchListView.setTitleViewStyle(0);
        }
    }

    /**
     * Besides the style, the tapped bar records the price direction so its arrow can match the
     * "prasc" or "prdesc" sort sent by changePrice.
     */
    @Override
    public void onChangePriceListener(boolean isPriceUp, int index) {
        changePrice(isPriceUp);
        if (index == 0) {
            goodsListTitleView.setmIsPriceUp(isPriceUp);
            goodsListTitleView.setTitleViewStyle(2);
        } else {
            searchListView.setmIsPriceUp(isPriceUp);
            searchListView.setTitleViewStyle(2);
        }
    }

    @Override
    public void onBirthTabListener(int index) {
        birthTab();
        if (index == 0) {
            goodsListTitleView.setTitleViewStyle(3);
        } else {
            searchListView.setTitleViewStyle(3);
        }
    }

    /**
     * Switches the column layout only in the bar that was tapped. No request is sent, since only
     * the display changes.
     */
    @Override
    public void onChangeListViewListener(boolean isUp, int index) {
        if (index == 0) {
            goodsListTitleView.changeColumn(isUp);
        } else {
            searchListView.changeColumn(isUp);
        }
    }

    /**
     * When a list is shown, the page first scrolls by the brand block height plus the grid height,
     * so the list header sits at the top before the drawer slides in. The drawer opens whether or
     * not results are present.
     */
    @Override
    public void onFilterListener(int index) {
        if (isCheck) {
            int gridViewHeight = searchListView.getViewGridView().getHeight();
            secondaryScroll.scrollTo(0, brandLayout.getHeight() + gridViewHeight);
        }
        mDrawerlayout.openDrawer(mlinearLayout);
    }

    /**
     * Sends a one-item follow request. Products with data type 1 go into group 0 and all other
     * types into group 1.
     */
    @Override
    public void onAttention(GetProductListResult.Row goodsData) {
        List<ShoppingCartListResult.GroupList> groupLists = new ArrayList<>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(goodsData.getPid());
        groupList.setGroupId(goodsData.getDataType() == 1 ? 0L : 1L);
        groupLists.add(groupList);
        requestFans(groupLists);
    }

    /**
     * Data type 1 adds a regular cart item, and data type 2 adds a marketplace SKU, unchecked.
     * Both use the product's minimum order count as quantity. Any other data type sends a holder
     * with neither list filled.
     */
    @Override
    public void onAddShopCart(GetProductListResult.Row goodsData) {
        ShopCartAddHolder holder = new ShopCartAddHolder();

        if (goodsData.getDataType() == 1) {
            List<ShopCartAddHolder.ShopCartAddList> shopCartAddLists = new ArrayList<>();
            ShopCartAddHolder.ShopCartAddList shopCartAddList = new ShopCartAddHolder.ShopCartAddList();
            shopCartAddList.setCount(goodsData.getOrderMinCount());
            shopCartAddList.setProductId(goodsData.getPid());
            shopCartAddLists.add(shopCartAddList);
            holder.setShopCartAddList(shopCartAddLists);
        } else if (goodsData.getDataType() == 2) {
            List<ShopCartAddHolder.SystradeCartAddList> systradeCartAddLists = new ArrayList<>();
            ShopCartAddHolder.SystradeCartAddList systradeCartAddList = new ShopCartAddHolder.SystradeCartAddList();
            systradeCartAddList.setChecked(false);
            systradeCartAddList.setQuantity(goodsData.getOrderMinCount());
            systradeCartAddList.setSkuId(goodsData.getPid());
            systradeCartAddLists.add(systradeCartAddList);
            holder.setSystradeCartAddList(systradeCartAddLists);
        }
        ShopCartAddRequest request = new ShopCartAddRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onSuccess(ShopCartAddResult data) {
                // A device id returned by the cart service is stored as the offline id for later
                // HTTP calls. A blank id is stored as an empty string.
                if (data != null && data.getData() != null) {
                    String deviceId = data.getData().getDeviceId();
                    HttpConfig.newInstance(SecondaryCategoryActivity.this).setAppOffLineId(TextUtils.isEmpty(deviceId) ? "" : deviceId);
                }
                ToastUtils.showSmallCenter("成功加入进货单");
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });
        request.request(holder);
    }

    /**
     * Logged-out users get no animation. Otherwise the product image is loaded into the floating
     * image and sent along a curve from the tap point (x, y) toward the cart icon.
     */
    @Override
    public void onAddCartAnimation(GetProductListResult.Row goodsData, View view, int x, int y) {
        if (!AppConfig.getInstance(this).isLogin()) {
            return;
        }
        ImageLoaderWrapper.getImageLoader().displayImage(goodsData.getGoodsImgUrl(), shopCartImage);
        int[] location = new int[2];
        cartImage.getLocationInWindow(location);
        shopCartImage.clearAnimation();
        // The end point is the cart icon's window position shifted 5dp right and down. The status
        // bar height is subtracted from y, so the target is measured in the same frame as the
        // start point.
        setPath(x, y, location[0] + DisplayUtil.dip2px(this, 5), (location[1] - WindowSizeUtil.getStatusBarHeight(this)) + DisplayUtil.dip2px(this, 5));
        startAnimatorPath(shopCartImage, "fab", path);
    }

    /**
     * Opens the goods list screen with the recommended keyword as its search term, using the
     * search slide-in animation.
     */
    @Override
    public void onRecommendListener(String keyWord) {
        Intent intent = new Intent(this, GoodsListNewActivity.class);
        intent.putExtra("onSearch", keyWord);
        ContextCompat.startActivity(this, intent,
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
    }

    /**
     * Category id "0" marks a web link, opened in the web view screen. Id "1" expands the category
     * grid in place. Any other id opens the third-level screen, passing along the brand currently
     * selected in the brand grid, or empty id and name when none is selected.
     */
    @Override
    public void onBrandItemListener(GetProductListResult.CategoryList categoryList) {
        if (TextUtils.equals("0", categoryList.getCategoryId())) {
            Intent intent = new Intent(this, NewGoodsWebViewActivity.class);
            intent.putExtra("url", categoryList.getLink());
            startActivity(intent);
        } else if (TextUtils.equals("1", categoryList.getCategoryId())) {
            isCategoryExpand = true;
            searchListView.notifyAllCategoryData();
        } else {
            GetProductListResult.Brand brand = null;
            for (GetProductListResult.Brand b : secondaryBrandAdapter.getBrandBeanList()) {
                if (b.isSelect()) {
                    brand = b;
                    break;
                }
            }
            Intent intent = new Intent(SecondaryCategoryActivity.this, ThirdLevelActivity.class);
            intent.putExtra("parent_id", categoryList.getCategoryId());
            intent.putExtra("category_name", categoryList.getCategoryName());
            intent.putExtra("brand_id", brand == null ? "" : brand.getBid());
            intent.putExtra("brand_name", brand != null ? brand.getName() : "");
            startActivity(intent);
        }
    }

    /**
     * Stores the dialog type before the request so the response handler can pass it back with the
     * price codes.
     */
    @Override
    public void onMorePrice(long pid, int type) {
        dialogType = type;
        multiCodePriceRequest.requestMorePrice(pid);
    }

    /**
     * Thin wrapper that sends the follow list through the shared attention request. Its toasts
     * report the outcome.
     */
    public void requestFans(List<ShoppingCartListResult.GroupList> list) {
        mAttentionRequest.addAttention(list);
    }

    /**
     * Each sort helper rewrites the shared holder, resets the page to 1 so the response replaces
     * the list, sends the request and shows the progress dialog that refreshGoodsList or onFailed
     * later closes. Only this one turns on the anniversary flag, and every other sort turns it
     * off.
     */
    private void birthTab() {
        paramsHolder.setZhouNian(true);
        paramsHolder.setPageNo(1);
        paramsHolder.setSortBy("vcdesc"); // 排序依据
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
    }

    /**
     * "scdesc" is the sales-volume sort, sent instead of the default "vcdesc".
     */
    private void salesVolume() {
        paramsHolder.setZhouNian(false);
        paramsHolder.setSortBy("scdesc"); // 排序依据
        paramsHolder.setPageNo(1);
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
    }

    private void comprehensive() {
        paramsHolder.setZhouNian(false);
        paramsHolder.setSortBy("vcdesc"); // 排序依据
        paramsHolder.setPageNo(1);
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
    }

    /**
     * true sends the ascending price sort "prasc", false sends the descending "prdesc".
     */
    private void changePrice(boolean isPriceUp) {
        paramsHolder.setZhouNian(false);
        paramsHolder.setSortBy(isPriceUp ? "prasc" : "prdesc"); // 排序依据
        paramsHolder.setPageNo(1);
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
    }

    /**
     * Stops both refresh animations and decides whether more pages exist, by comparing the rows
     * covered so far with the total. For example, page 2 with page size 10 and total 25 gives 20 <
     * 25, so loading continues; page 3 gives 30, so load-more is refused.
     */
    public void loadRefreshBgaRefresh(GetProductListResult data) {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
        isNeedLoad = data.getData().getPageNum() * data.getData().getPageSize() < data.getData().getTotal();
    }

    /**
     * Stops both refresh animations without touching isNeedLoad, so the user may try loading
     * again.
     */
    public void failRefreshBgaRefresh() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }

    private void setBgaRefreshLayout(int state) {
        bgaRefreshLayout.setVisibility(state);
    }

    /**
     * Every return to this screen reloads page 1 with the current filters and sort. Because this
     * is also the first fetch, initData must have created the request beforehand. The cart badge
     * and the login banner are refreshed at the same time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 刷新
        paramsHolder.setPageNo(1);
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
        showShopCartCount();
        // The banner uses the certification and VIP tag held in app config. showLoginAlert then
        // picks the login, VIP or hidden state.
        showLoginAlert(AppConfig.getInstance(MobSDK.getContext()).getCertification(), AppConfig.getInstance(MobSDK.getContext()).getTagVip());

        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    /**
     * Removes the login observer added in initListeners, so a destroyed activity no longer
     * receives onChange.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
    }

    /**
     * The cart badge shows only for a logged-in user whose stored cart count is above zero.
     */
    public void showShopCartCount() {
        if (!AppConfig.getInstance(this).isLogin() || UserInfoConfig.getInstance(this).getShopCartCount() <= 0) {
            cartTag.setVisibility(View.GONE);
            return;
        }
        cartTag.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a quadratic Bezier path for the fly-to-cart image. The control point is horizontally
     * midway and 500px above whichever end is higher on screen. For example, start (100, 800) and
     * end (600, 100) give control (350, -400), so the image arcs up before dropping onto the cart.
     */
    public void setPath(int startX, int startY, int endX, int endY) {
        int controlX = (startX + endX) / 2;
        int controlY;
        path = new AnimatorPath();
        path.moveTo(startX, startY);
        if (startY <= endY) {
            controlY = startY - 500;
        } else {
            controlY = endY - 500;
        }

        path.secondBesselCurveTo(controlX, controlY, endX, endY);
    }

    /**
     * Called by ObjectAnimator through the "fab" property name passed in onAddCartAnimation. It
     * must stay public, keep this name and take a PathPoint, or the animator cannot find it by
     * reflection.
     */
    public void setFab(PathPoint newLoc) {
        shopCartImage.setTranslationX(newLoc.mX);
        shopCartImage.setTranslationY(newLoc.mY);
    }

    //组合动画
    private void startAnimatorPath(View view, String animatorObjet, AnimatorPath path) {
        // Runs two 500ms animators back to back, about one second in total. The first moves the
        // image along the path with deceleration; the second stretches it vertically to 1.5 times
        // and fades it out.
        shopCartImage.setVisibility(View.VISIBLE);
        // PathEvaluator interpolates between the path's points, and each value is handed to setFab
        // on this activity.
        ObjectAnimator anim1 = ObjectAnimator.ofObject(this, animatorObjet, new PathEvaluator(), path.getPoints().toArray());
        anim1.setInterpolator(new DecelerateInterpolator());
        anim1.setDuration(500);

        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f);// 放大1.5倍
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);// 透明度从1到0
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(shopCartImage, scaleXHolder, alphaHolder);
        anim2.setDuration(500);
        anim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 恢复大小
                shopCartImage.setVisibility(View.GONE);
                // The image is hidden and its scale and alpha are restored, so the next animation
                // starts from full size and full opacity. The cart badge is then shown as a sign
                // that an item was added.
                shopCartImage.setScaleX(1);
                shopCartImage.setScaleY(1f);
                shopCartImage.setAlpha(1f);

                if (cartTag.getVisibility() != View.VISIBLE) {
                    cartTag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Playing in sequence makes the fade start only after the image reaches the cart.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(anim1, anim2);
        set.start();
    }

    @Override
    public void onChange(Object o, int actionCode, int requestCode) {
        // Only request code 2500 is handled. The login banner is rebuilt from the certification
        // and VIP tag carried in the Bundle, or from app config when the payload is null or not a
        // Bundle.
        if (requestCode == 2500) {
            String community = AppConfig.getInstance(this).getCertification();
            String tagVip = AppConfig.getInstance(this).getTagVip();
            // A non-Bundle payload throws on the cast. The exception is caught, and the values
            // read from config before the cast are used.
            try {
                Bundle subBundle = (Bundle) o;
                if (subBundle != null) {
                    community = subBundle.getString("type_name");
                    tagVip = subBundle.getString("tag_vip");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            showLoginAlert(community, tagVip);
        }
    }

    /**
     * 显示登录提示框
     */
    private void showLoginAlert(String community, String tagVip) {
        // Logged-out users see the enterprise-login banner, type 0. Logged-in users with no VIP
        // tag see the VIP-card banner, type 2. Users with a VIP tag get no banner.
        if (!AppConfig.getInstance(MobSDK.getContext()).isLogin()) {
            // 未登录
            searchListView.setLoginAlertText("企业用户登录享受专属批发价");
            searchListView.setLoginAlertType(0);
            searchListView.setLoginAlertVisibility(View.VISIBLE);
            searchListView.setLoginAlertIcon(getResources().getDrawable(R.drawable.icon_qiye));
            searchListView.setLoginText("立即登录");
        } else if (TextUtils.isEmpty(tagVip)) {
            searchListView.setLoginAlertText("开通PLUS会员，享受VIP特权");
            searchListView.setLoginAlertType(2);
            searchListView.setLoginAlertVisibility(View.VISIBLE);
            searchListView.setLoginAlertIcon(getResources().getDrawable(R.drawable.vip_card));
            searchListView.setLoginText("去购卡");
        } else {
            searchListView.setLoginAlertVisibility(View.GONE);
        }
    }

    /**
     * One listener shared by the back, search, back-to-top, cart, category, "more" and "collapse"
     * views, dispatched by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.secondary_black:
                    finish();
                    break;
                case R.id.secondary_search:
                    entrySearchActivity();
                    break;
                case R.id.side_top:
                    scrollTop();
                    break;
                case R.id.cart_image:
                    entryShoppingCartActivity();
                    break;
                case R.id.secondary_category:
                    entryCategoryActivity();
                    break;
                // "more" and "collapse" only flip isBrandExpand and swap which button is visible.
                // The brand grid itself is rebuilt from that flag in setMoreBrandList.
                case R.id.secondary_more:
                    isBrandExpand = true;
                    secondaryMore.setVisibility(View.GONE);
                    secondaryNotExpand.setVisibility(View.VISIBLE);
                    break;
                case R.id.secondary_not_expand:
                    isBrandExpand = false;
                    secondaryMore.setVisibility(View.VISIBLE);
                    secondaryNotExpand.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private void entrySearchActivity() {
        Intent intent = new Intent(this, NewSearchNewActivity.class);
        ContextCompat.startActivity(this, intent,
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
    }

    /**
     * Opens the find-goods screen with tab "2" selected.
     */
    private void entryCategoryActivity() {
        Intent intent = new Intent(this, FindGoodsActivity.class);
        intent.putExtra("tabNo", "2");
        startActivity(intent);
    }

    private void entryShoppingCartActivity() {
        Intent intent = new Intent(this, ShoppingCartActivity.class);
        startActivity(intent);
    }


    /**
     * Scrolls the whole page back to the top. The scroll listener then hides the floating sort bar
     * and this button again.
     */
    private void scrollTop() {
        if (secondaryScroll != null) {
            secondaryScroll.scrollTo(0, 0);
        }
    }

    /**
     * Toggles single selection in the brand grid. Tapping an unselected brand selects it and
     * clears all others; tapping the selected brand clears it. For example, tapping B when A is
     * selected leaves only B selected, and tapping B again leaves none. The result is stored in
     * chooseBrand and sent as the brand filter.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<GetProductListResult.Brand> brands = secondaryBrandAdapter.getBrandBeanList();
            GetProductListResult.Brand selectedBrand = brands.get(position);

            for (GetProductListResult.Brand brand : brands) {
                if (TextUtils.equals(brand.getBid(), selectedBrand.getBid())) {
                    if (selectedBrand.isSelect()) {
                        brand.setSelect(false);
                        selectedBrand.setSelect(false);
                        chooseBrand = null;
                    } else {
                        brand.setSelect(true);
                        selectedBrand.setSelect(true);
                        chooseBrand = brand;
                    }
                } else {
                    brand.setSelect(false);
                }
            }
            secondaryBrandAdapter.notifyDataSetChanged();
            // The brand filter is the selected brand's bid, or empty when the tap cleared the
            // selection. The page number is not reset here.
            paramsHolder.setBrand(selectedBrand.isSelect() ? selectedBrand.getBid() : "");
            getGoodsListRequest.requestGoodsList(paramsHolder);
            showProgressDialog();
        }
    };

    /**
     * Shows the floating sort bar and back-to-top button once the scroll offset passes the list
     * header plus the brand block plus the category grid, which is when the list's own sort header
     * has scrolled out of view.
     */
    private SecondaryScrollView.ScrollViewListener scrollViewListener = new SecondaryScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(SecondaryScrollView scrollView, int x, int y, int oldx, int oldy) {
            int searchHeight = searchListView.getGoodsTitleLayout().getHeight();
            int gridViewHeight = searchListView.getViewGridView().getHeight();
            if (y > searchHeight + brandLayout.getHeight() + gridViewHeight) {
                goodsListTitleView.setVisibility(View.VISIBLE);
                sideTop.setVisibility(View.VISIBLE);
            } else {
                goodsListTitleView.setVisibility(View.INVISIBLE);
                sideTop.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Builds the filter-property request fired after each successful goods response. Its result
     * fills the drawer's property list, and a null response or null UI data leaves the drawer
     * unchanged.
     */
    private void initConditionOldRequest() {
        getGoodsPropertyListNewRequest = new GetGoodsPropertyListNewRequest(this);
        getGoodsPropertyListNewRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onSuccess(GetProductPropertyListResult data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                GetPropertyInfoModelBindingNew modelBindingNew = new GetPropertyInfoModelBindingNew(data, SecondaryCategoryActivity.this, 0);
                FilterData goodsFilterList = modelBindingNew.getUiData();
                if (goodsFilterList == null) {
                    return;
                }
                // The header is removed before it may be added again. Since this runs after every
                // goods response, this keeps the location header from being stacked twice. It is
                // re-added only when the hide-address value is 0.
                mRightLV.removeHeaderView(mHeader);
                //如果后台给的隐藏地址字段是0，显示地址条件
                if (goodsFilterList.getHideAddress() == 0) {
                    mRightLV.addHeaderView(mHeader);
                }
                mFilterAdapter.setData(goodsFilterList.getFilterList());
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    /**
     * The isShowing checks make repeated show or dismiss calls harmless. For example, a sort tap
     * shows the dialog once, even if a previous request still has it open.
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
     * Swaps the list for the server-error state. The refresh layout, cart and side buttons are
     * hidden, the floating sort bar stays visible, and isCheck is cleared so the filter button no
     * longer scrolls.
     */
    private void showServerError() {
        isCheck = false;
        mEmptyView.setVisibility(View.VISIBLE);
        goodsListTitleView.setVisibility(View.VISIBLE);
        mDataNullTv.setVisibility(View.GONE);
        mMoreActiveWeb.setVisibility(View.GONE);
        // The activity page is still loaded into the web view, but it stays hidden in the error
        // state.
        mMoreActiveWeb.loadUrl(ConstUrl.URL_MORE_ACTIVE);
        sideTop.setVisibility(View.GONE);
        shopCartImage.setVisibility(View.GONE);
        cartLayout.setVisibility(View.GONE);
        sideTopLl.setVisibility(View.GONE);
        bgaRefreshLayout.setVisibility(View.GONE);
        notResultView.setServerError();
        // The left button retries page 1 with the current parameters, without a progress dialog.
        // The right button opens the feedback screen.
        notResultView.setNotResultListener(new SearchNotResultView.NotResultListener() {
            @Override
            public void leftBtnListener() {
                paramsHolder.setPageNo(1);
                getGoodsListRequest.requestGoodsList(paramsHolder);
            }

            @Override
            public void rightBtnListener() {
                Intent intent = new Intent(SecondaryCategoryActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the no-result state: the empty-data text and the activity web page are visible, and
     * the list and its side controls are hidden.
     */
    private void showEmptyView() {
        isCheck = false;
        mEmptyView.setVisibility(View.VISIBLE);
        mDataNullTv.setVisibility(View.VISIBLE);
        mMoreActiveWeb.setVisibility(View.VISIBLE);
        goodsListTitleView.setVisibility(View.VISIBLE);
        mMoreActiveWeb.loadUrl(ConstUrl.URL_MORE_ACTIVE);
        sideTop.setVisibility(View.GONE);
        shopCartImage.setVisibility(View.GONE);
        cartLayout.setVisibility(View.GONE);
        sideTopLl.setVisibility(View.GONE);
        bgaRefreshLayout.setVisibility(View.GONE);
        startDacu.setVisibility(View.GONE);
        notResultView.setEmptyError();
        // In the empty state the left button opens a general chat with no product id, and the
        // right button returns to the main screen.
        notResultView.setNotResultListener(new SearchNotResultView.NotResultListener() {
            @Override
            public void leftBtnListener() {
                TianRunChatUtil.entryChat(SecondaryCategoryActivity.this, 2, "");
            }

            @Override
            public void rightBtnListener() {
                Intent intent = new Intent(SecondaryCategoryActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // The promotion button is hidden just above, yet its click handler is still set to open
        // the promotion URL in the browser screen.
        startDacu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SecondaryCategoryActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_DACU);
                SecondaryCategoryActivity.this.startActivity(intent);
            }
        });
    }
}
