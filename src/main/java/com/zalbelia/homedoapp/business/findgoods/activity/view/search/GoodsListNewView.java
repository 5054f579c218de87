/*
 * Runs the search results screen inside a host window. It looks up views by id and builds three
 * result lists (goods, shops, live), each with pull-to-refresh, plus the sort and filter tab rows,
 * a side filter drawer, the no-result panels and a fly-to-cart animation. User actions go out
 * through the one IOnGoodsListViewListener the host registers, and results come back through the
 * public set, update and notify methods, which fill adapters and switch visibility. The
 * requestType field (0 goods, 1 shops, 2 live) is shared state: it decides which list, refresh
 * layout and has-more flag each refresh, paging and empty-state call uses. All wiring happens in
 * the constructor, so the window must already hold the full layout, and setOnGoodsListViewListener
 * should be called before user input because many handlers do nothing without a listener.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.ClassNameAdapter;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.SearchGoodTicketAdapter;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterListViewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsInShopListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.LiveListNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListGridNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListNormalNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.RecommendBrandAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.ShopGridListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.ShopListAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.RedPacketListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.bean.search.QueryProductGroupListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.business.findproject.bean.ShopAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.jsbridge.CommonBridgeHandler;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.SelectCityPopUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.CustomDividerDecoration;
import com.zalbelia.homedoapp.view.NewSearchNotResultNewView;
import com.zalbelia.homedoapp.view.SearchNotResultNewView;
import com.zalbelia.homedoapp.view.weight.AppButtonAlertView;
import com.zalbelia.homedoapp.view.weight.GoodsScreenNewView;
import com.zalbelia.homedoapp.view.weight.RatingBar;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the refresh delegate for all three refresh layouts, and as the menu and add-to-cart
 * listener for both goods adapters. Those callbacks arrive here whichever list raised them, and
 * requestType, not the caller, decides what they act on.
 */
public class GoodsListNewView implements BGARefreshLayout.BGARefreshLayoutDelegate, NewGoodsListMenuListener, NewAddShopcartListener {

    /**
     * Coupon strip filled by setTicketData and hidden again when a call brings no coupons.
     */
    LinearLayout ticketLayout;
    RecyclerView ticketRv;
    /**
     * Horizontal row of live categories; its adapter positions line up with classifyList, so a tap
     * index can be looked up there.
     */
    RecyclerView liveClassRv;
    private AppButtonAlertView appButtonAlertView;

    /**
     * All tabs in a row share this handler. It first restyles the row so the tapped tab looks
     * selected, then dispatches by view id. The view id equals the tab's tabId, which both
     * showTabCheckedStyle and tabClickListener match against.
     */
    private void addTabCheckedListener(final List<TabLayout> tabList, RelativeLayout tabView) {
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is the tab's root layout, so its id is the same value stored in
                // TabLayout.tabId.
                int resId = view.getId();
                showTabCheckedStyle(tabList, resId);
                tabClickListener(resId);
            }
        });
    }

    /**
     * Passing true makes the login or membership prompt visible; false removes it from layout as
     * GONE rather than INVISIBLE, so it takes no space.
     */
    public void setVipAlertViewHide(boolean isShow) {
        vipAlertView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Callbacks implemented by the host. This class holds no query logic, so sorting, filtering,
     * paging, navigation, cart actions and analytics all reach the host through these methods.
     */
    public interface IOnGoodsListViewListener {
        void onPriceTabClick(boolean isUp);

        void onComprehensiceTabClick();

        void onSaleTabClick();

        void onAllShopTabClick();

        void onBirthTabClick();

        void onSaleShopTabClick();

        void onEvaluateTabClick();

        void onFilterTabClick();

        void onFilterShopTabClick();

        void onClearTitleText();

        /**
         * The shop drawer's commit button calls this with only the adapter's filter list; the
         * other four arguments are passed as null.
         */
        void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList,String remark, String cateName, String keyWord, String priceStart);

        void onBack();

        void onAddShopCart(GoodsListResult.ProductInfoList productInfoList);

        void onAttention(GoodsListResult.ProductInfoList productInfoList);

        void onDiscussPrice(GoodsListResult.ProductInfoList productInfoList);

        void onFindSimilar(GoodsListResult.ProductInfoList productInfoList);

        void onShare(GoodsListResult.ProductInfoList productInfoList);

        void onRecommend(String content);

        void onRefresh();

        void onLoad();

        void onConnectKefu();

        void onClickToFeedback();

        void onFinishListener(List<SearchFiltrateResult.ValueList> valueLists);

        void onResetScrenListener();

        void onSkuItemListener(List<SearchFiltrateResult.ValueList> valueLists);

        void onSkuTagItemListener(SearchFiltrateResult.ActivityTagListBean tagList);

        void onGoodsFilterTabListener();

        void onSearch(String title);

        void getAllDistrict();

        /**
         * Receives the product id and request type exactly as the adapter or the no-result view
         * supplied them.
         */
        void onMorePrice(long pid, int requestType);

        void entryShopCart();

        /**
         * Gets the new toggled state of the annual-product filter; the banner's look is redrawn
         * only when showOrHideYearProductLayout is called again.
         */
        void requestYearProduct(boolean isSelected);

        /**
         * Receives 0 for goods, 1 for shops or 2 for live, the same codes stored in requestType.
         */
        void onChooseSearchType(int type);

        void onMasterLiveTabClick(String classifyId);

        void onLiveItemClick();

        void onLiveGoodsItemClick(LiveSearchBean.DataBean.ListBean.ProductRespsBean productResps);

        void onShopGoodsItemClick(ShopList.ShopProduct goods);

        void onShopItemClick();

        void onLongClickGoodsObtarenAgent();

        void onclickGoodsObtarenAgent(GoodsListResult.ProductInfoList productInfoList, int index);
        void onGoodsItemClick(GoodsListResult.ProductInfoList productInfoList);
    }

    /**
     * Host window; every view is found through it, so its content view must be set before this
     * class is constructed.
     */
    private Window view;
    private Context context;
    private IOnGoodsListViewListener mListener;
    private GoodsFilterListViewAdapter mShopFilterAdapter;
    private ListView mShopRightLV;
    /**
     * Goods tabs in fixed order: all, sales, price, filter. Index 3 is taken to be the filter tab
     * by showTabCheckedStyle and by the goods screen finish callback.
     */
    private List<TabLayout> tabList = new ArrayList<>();
    /**
     * Shop tabs in fixed order: all, sales, evaluation, filter, so index 3 is again the filter
     * tab.
     */
    private List<TabLayout> tabShopList = new ArrayList<>();
    private List<TabLayout> tabLiveList = new ArrayList<>();
    /**
     * Current price sort direction; it flips only on repeated taps of the price tab and is
     * reported on every price tab tap.
     */
    private boolean mIsPriceUp = false;
    /**
     * Id of the last sort tab tapped, shared by the goods and shop rows. Starting at the all tab
     * means a first tap on all does not send a new query.
     */
    private int mLsatTabClickId = R.id.all_layout_tab;
    private GoodsScreenNewView goodsScreenView;
    private TabLayout priceTb;
    private DrawerLayout mDrawerlayout;
    private View mEmptyView;
    private SearchNotResultNewView notResultView;
    private NewSearchNotResultNewView notGoodsResultView;
    private boolean isFromInner;
    private boolean isShowFilterTab = true;
    private Button goShop;
    private ImageView shopImg;
    private TextView shopName;
    private RatingBar  shopRatingbar;
    private RelativeLayout  shopBannerLayout;
    private TextView shopCategoryTitle;
    private com.google.android.material.tabs.TabLayout searchTabLayout;
    private LinearLayout goodsFilter, liveFilter, shopFilter, shopFilterBottom;
    private TextView searchTipsTv;
    private RelativeLayout recommendLayout;
    private RecommendBrandAdapter brandAdapter;
    private RecyclerView searchBrandRv;
    private View shopFilterBottomLine;
    private List<String> mBrandList;
    private SearchGoodTicketAdapter searchGoodTicketAdapter;

    /**
     * Refreshes the popup's address list, then copies the city into a new SelectAddressItemData
     * that becomes the popup's current selection. A null argument stores an empty holder and
     * leaves the label unchanged. Until this runs cityData is null, and picks made in the popup
     * only change the label, because the popup callbacks write into cityData only when it exists.
     */
    public void setCityData(CityResult.DataBean cityData) {
        if (selectCityPopUtils != null) {
            selectCityPopUtils.upDataAddrList();
        }
        // The label joins province and city with two spaces, matching the format used by the popup
        // callbacks.
        if (cityData!=null){
            SelectAddressItemData cityData1 = new SelectAddressItemData();
            cityData1.setProvinceId(cityData.getProvinceId());
            cityData1.setProvinceName(cityData.getProvinceName());
            cityData1.setCityId(cityData.getCityId());
            cityData1.setCityName(cityData.getCityName());
            cityData1.setAddressId(cityData.getAddressId());
            cityData1.setAddress(cityData.getAddress());
            tvCity.setText(cityData.getProvinceName() + "  " + cityData.getCityName());
            this.cityData=cityData1;
        }else {
            this.cityData=new SelectAddressItemData();
        }

    }

    /**
     * The prompt reports a type code: 0 opens login, 1 opens the identity verification web page
     * with sharing on, and any other value opens the annual card web page. Dismissing the prompt
     * hides it.
     */
    private LoginVipAlertView.OnCallBackListener callBackListener = new LoginVipAlertView.OnCallBackListener() {
        @Override
        public void onButtonListener(int type) {
            //0,去登录 1,去认证 其他,去开通年卡
            if (type == 0) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(context, MemberIdentificationWebActivity.class);
                intent.putExtra("url", ConstUrl.getGoToIdentify());
                intent.putExtra("share", true);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_VIP_YEAR_CARD);
                intent.putExtra("share", true);
                context.startActivity(intent);
            }
        }

        @Override
        public void onDismissListener() {
            vipAlertView.setVisibility(View.GONE);
        }
    };

    /**
     * Binds the bottom banner data; taps on it are routed by the listener set up in initView.
     */
    public void setAppButtonAlertViewData(BottomBannerResult result) {
        appButtonAlertView.setData(result);
    }

    /**
     * 登陆提示
     */
    private LoginVipAlertView vipAlertView;

    private RelativeLayout loginLl;
    private Button startDacu;
    private TextView mDataNullTv, mSearchContentTv;
    private FrameLayout goodsTabBgFl;

    /**
     * 加载更多是否需要加载数据
     */
    private boolean mIsNeedLoad = true;
    /**
     * Per-list counterparts of mIsNeedLoad for shops and live, so each tab keeps its own
     * end-of-data state when the user switches between them.
     */
    private boolean mIsShopNeedLoad = true;
    private boolean mIsLiveNeedLoad = true;
    /**
     * 请求类型(商品0、店铺1或直播2)
     */
    private int requestType;
    /**
     * 已点击的商品PID
     */
    private List<Long> mSeenGoodsPid = new ArrayList<>();
    /**
     * 商品排列 true 表格 false 列表
     */
    private boolean isGrid = false;
    /**
     * Shop layout flag; it starts false, so shops first appear as a one-column list with dividers.
     */
    private boolean isShopGrid;

    //年度产品筛选
    private AppCompatImageView mYearProductImage;
    private AppCompatTextView mYearProductCancel;
    private RelativeLayout mYearProductBg;
    /**
     * Flipped on each tap of the annual product banner before the host is asked to re-query; it
     * decides which background, icon and text showOrHideYearProductLayout draws.
     */
    private boolean isYearProductSelect;
    private AppCompatImageView mYearProductSelect;
    private View mYearProductLayout;
    private AppCompatTextView mYearProductStartText;

    /**
     * 回到顶部按钮
     */
    private ImageView mReturnUpBt;
    private ImageView changeListView,changeShopListView;
    private BGARefreshLayout mRefreshLayout;
    private BGARefreshLayout shopRefreshLayout;
    private BGARefreshLayout liveRefreshLayout;
    private RecyclerView mGoodsListRv;
    private RecyclerView mShopListRv;
    private RecyclerView mLiveListRv;
    private RecyclerView mMoreActiveRv;
    private BridgeWebView mMoreActiveWeb;
    private NewGoodsListNormalNewAdapter mNormalAdapter;
    private NewGoodsListGridNewAdapter mGridAdapter;
    private GoodsListAdapter mAdapter;
    private GoodsInShopListAdapter mInShopAdapter;
    private ShopListAdapter mShopListAdapter;
    private ShopGridListAdapter mShopGridAdapter;
    private LiveListNewAdapter mLiveListNewAdapter;
    private LinearLayoutManager normalLayoutManager;

    private Button bt_feedback;
    private FrameLayout layoutWithNet;
    private LinearLayout noNetworkLayout;

    private GridLayoutManager gridLayoutManager;

    /**
     * The goods grid decoration is added when switching to grid and removed when switching back to
     * the list.
     */
    private GoodsListGridItemDecor gridItemDecoration;
    private ShopListGridItemDecor gridShopItemDecoration;
    private CustomDividerDecoration customDividerDecoration;
    private GridLayoutManager gridShopLayoutManager;

    /**
     * Inflated with no parent. updateFilterData is the only place the header is attached to the
     * shop filter list; the footer holds the custom-made and bargaining check boxes that the
     * commit button reads.
     */
    private View mFooter;
    private View mHeader;
    private SelectCityPopUtils selectCityPopUtils;
    private TextView tvCity;
    private LinearLayout llEditCity;
    private CheckBox mLocationTv;

    /**
     * Location parts filled by setCity or by a location fix. At drawer setup an empty provinceName
     * is replaced by 全国.
     */
    private String districtName = "";
    private String provinceName = "";
    private String cityName = "";

    private CheckBox supportCustomMadeYes;
    private CheckBox supportCustomMadeNo, excludeDiscussYes, excludeDiscussNo;
    private TabLayout columnTab;
    private Path mPath;
    //购物车
    private ImageView mShopCartIv;

    /**
     * Rebuilt by setPath on each add-to-cart tap and then consumed by startAnimatorPath.
     */
    private AnimatorPath path;
    private ImageView mAddShopcartTv;
    public RelativeLayout mTitleView;
    private FilterData filterData;

    private LinearLayout mlinearLayout;
    private LinearLayout mGoodsListLayout;
    private CoordinatorLayout mCoordinatorLayout;
    private AppBarLayout mAppBarLayout;
    private ImageView mShopcartNum;
    /**
     * Category list given by setClassAdapterData; a tap on the category row reads its id from here
     * by position.
     */
    List<LiveSearchBean.DataBean.ClassifyListBean> classifyList;
    ClassNameAdapter classNameAdapter;

    /**
     * The return-to-top button, tips layout and cart dot are looked up before initView because
     * code inside it uses them: list setup adds the button's click listener and showShopcartNum
     * sets the dot. tipsLayout is final, so it must be assigned here. The coordinator, app bar,
     * title and flying icon are found afterwards and are first used later.
     */
    public GoodsListNewView(Context context, Window view, boolean isShowFilterTab, boolean isFromInner) {
        this.context = context;
        this.isShowFilterTab = isShowFilterTab;
        this.isFromInner = isFromInner;
        this.view = view;
        // Hidden at start; the list scroll listeners show it once the first visible row reaches
        // position 3.
        mReturnUpBt = (ImageView) view.findViewById(R.id.return_up_bt);
        tipsLayout = (LinearLayout) view.findViewById(R.id.goods_list_right_tips_layout);
        mReturnUpBt.setVisibility(View.INVISIBLE);
        mShopcartNum = (ImageView) view.findViewById(R.id.shopping_cart_new_tag);
        LogUtil.i("搜索", isShowFilterTab + "123");
        initView(view);
        mCoordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout);
        mAppBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        mTitleView = (RelativeLayout) view.findViewById(R.id.view_search_title_layout);
        mAddShopcartTv = (ImageView) view.findViewById(R.id.add_shop_cart);
    }

    /**
     * Searches the goods row for the price tab by id and redraws its arrow; that is the only tab
     * whose drawableRightIv is set.
     */
    private void changePriceIv() {
        for (final TabLayout tabLayout : tabList) {
            if (tabLayout.tabId == R.id.price_tab) {
                ImageView priceIv = tabLayout.drawableRightIv;
                updatePriceStyle(priceIv);
            }
        }
    }

    /**
     * True when the tapped tab differs from the last one tapped. This keeps repeated taps on the
     * same sort tab from sending the same query again.
     */
    private boolean checkClick(int tabId) {
        return mLsatTabClickId != tabId;
    }

    /**
     * 表格数据:将第二个商品移到第三个位置
     *
     * @param data
     * @return
     */
    private List<GoodsListResult.ProductInfoList> getgGridData(List<GoodsListResult.ProductInfoList> data) {
        // Works on a copy, so the list given to the normal adapter keeps its order. With three or
        // more items it removes index 1 and reinserts it at index 2, which swaps the second and
        // third items: [A, B, C, D] becomes [A, C, B, D]. Lists shorter than three come back
        // unchanged.
        List<GoodsListResult.ProductInfoList> fixData = new ArrayList<>();
        fixData.addAll(data);
        int endPosition = 3;
        if (fixData.size() >= endPosition) {
            GoodsListResult.ProductInfoList endData = fixData.get(endPosition - 2);    //取第二个值
            fixData.remove(endPosition - 2);         //移除位置
            fixData.add(endPosition - 1, endData);    //将取出的值换位置
        }
        return fixData;
    }

    /**
     * 初始化筛选侧边栏
     *
     * @param view
     */
    private void initFilterView(Window view) {
        // Header and footer are inflated before the views that use them, because the location and
        // check box wiring below reads from both.
        mFooter = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_footer, null, true);
        mHeader = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header, null, true);
        mDrawerlayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        mlinearLayout = (LinearLayout) view.findViewById(R.id.right_drawer_layout);
        llEditCity = (LinearLayout) view.findViewById(R.id.ll_edit_city);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        goodsScreenView = (GoodsScreenNewView) view.findViewById(R.id.goods_filter_view);
        shopFilterBottomLine = view.findViewById(R.id.shop_filter_bottom_line);
        shopFilterBottom = (LinearLayout) view.findViewById(R.id.shop_filter_bottom);
        // One popup instance serves the whole screen; setCityData later tells it to reload its
        // address list.
        selectCityPopUtils = new SelectCityPopUtils(context);
        llEditCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the popup over the current activity's window and passes the current
                // selection, which is still null before setCityData runs.
                if (selectCityPopUtils != null) {
                    selectCityPopUtils.isShowPop(OldBaseActivity.mCurrentActivity.getWindow(), cityData, 1.0f);
                }
            }
        });
        selectCityPopUtils.setOnShowCityListener(new SelectCityPopUtils.SlectCityListener() {
            @Override
            public void addrData(SelectAddressItemData result) {
                tvCity.setText(result.getProvinceName() + "  " + result.getCityName());
                // Updates the shared holder in place, so the next popup opening starts from this
                // choice.
                if (cityData != null) {
                    cityData.setProvinceId(result.getProvinceId());
                    cityData.setProvinceName(result.getProvinceName());
                    cityData.setCityId(result.getCityId());
                    cityData.setCityName(result.getCityName());
                    cityData.setAddressId(result.getAddressId());
                    cityData.setAddress(result.getAddress());
                }
            }

            @Override
            public void cityList(List<SelectAddressBean> resultCityList) {
                // Needs at least two entries: index 0 is used as the province and index 1 as the
                // city. The address id and address text are cleared because only a city-level
                // choice was made.
                if (resultCityList != null && resultCityList.size() > 1) {
                    tvCity.setText(resultCityList.get(0).getAddressName() + "  " + resultCityList.get(1).getAddressName());
                    if (cityData != null) {
                        cityData.setProvinceId(resultCityList.get(0).getAddressIdOr() + "");
                        cityData.setProvinceName(resultCityList.get(0).getAddressName());
                        cityData.setCityId(resultCityList.get(1).getAddressIdOr() + "");
                        cityData.setCityName(resultCityList.get(1).getAddressName());
                        cityData.setAddressId("");
                        cityData.setAddress("");
                    }
                }
            }

            @Override
            public void flushed() {

            }
        });
        // On confirm, forwards the chosen values, closes the drawer and restyles the filter tab
        // (index 3 of tabList): bold NC37 when anything is chosen, plain NC7 when the list is
        // empty. With no listener set, nothing happens, not even closing the drawer.
        goodsScreenView.setListener(new GoodsScreenNewView.CallBackListener() {
            @Override
            public void onFinishListener(List<SearchFiltrateResult.ValueList> valueLists) {
                //点击确定 回传筛选的维度
                if (mListener != null) {
                    mListener.onFinishListener(valueLists);
                    mDrawerlayout.closeDrawers();
                    if (valueLists.size() == 0) {
                        TabLayout filterTab = tabList.get(3);
                        filterTab.tabTv.setTextColor(context.getResources().getColor(R.color.NC7));
                        filterTab.tabTv.getPaint().setFakeBoldText(false);
                    } else {
                        TabLayout filterTab = tabList.get(3);
                        filterTab.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
                        filterTab.tabTv.getPaint().setFakeBoldText(true);
                    }
                }
            }

            @Override
            public void onResetScrenListener() {
                if (mListener != null) {
                    mListener.onResetScrenListener();
                }
            }

            @Override
            public void onSkuItemListener(List<SearchFiltrateResult.ValueList> valueLists) {
                if (mListener != null) {
                    mListener.onSkuItemListener(valueLists);
                }
            }

            @Override
            public void onSkuTagItemListener(SearchFiltrateResult.ActivityTagListBean tagList) {
                if (mListener != null) {
                    mListener.onSkuTagItemListener(tagList);
                }
            }

        });
        mShopRightLV = (ListView) view.findViewById(R.id.right_shop_drawer);

        // Shop filter options are shown in a ListView inside the same drawer as the goods screen
        // view; the two are swapped by visibility depending on which filter tab opened it.
        mShopFilterAdapter = new GoodsFilterListViewAdapter(context);
        mShopRightLV.setAdapter(mShopFilterAdapter);
        // Locked closed so a swipe cannot open the drawer; tabClickListener still opens it in code
        // with openDrawer, which this lock mode allows.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        /*收货地*/

        mLocationTv = (CheckBox) mHeader.findViewById(R.id.location);
        // An empty province is shown as 全国, and the commit button maps a lone 全国 back to an empty
        // location.
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);
        TextView refreshTv = (TextView) mHeader.findViewById(R.id.refresh_location);
        TextView selectAddressTv = (TextView) mHeader.findViewById(R.id.select_address_layout);
        selectAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.getAllDistrict();
            }
        });
        // Re-runs location through the permission request; the label changes only if permission is
        // granted.
        refreshTv.setOnClickListener(new View.OnClickListener() {     //重新定位
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });

        supportCustomMadeYes = (CheckBox) mFooter.findViewById(R.id.support_custom_made_yes);
        supportCustomMadeNo = (CheckBox) mFooter.findViewById(R.id.support_custom_made_no);
        excludeDiscussYes = (CheckBox) mFooter.findViewById(R.id.exclude_discuss_yes);
        excludeDiscussNo = (CheckBox) mFooter.findViewById(R.id.exclude_discuss_no);
        mShopCartIv = (ImageView) view.findViewById(R.id.entry_shop_cart);
        mShopCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.entryShopCart();
                }
            }
        });
        // Each yes/no pair acts like a radio pair that can also be cleared: checking one box
        // unchecks its partner, while unchecking a box changes nothing else.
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
        /*重置按钮*/
        Button mReActButton = (Button) view.findViewById(R.id.reset_shop);

        /*完成按钮*/
        Button mCommitButton = (Button) view.findViewById(R.id.finish_shop);

        // Clears the adapter's selections and all four check boxes, but leaves the drawer open and
        // sends nothing to the host.
        mReActButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShopFilterAdapter.resetFilter();
                supportCustomMadeYes.setChecked(false);
                supportCustomMadeNo.setChecked(false);
                excludeDiscussYes.setChecked(false);
                excludeDiscussNo.setChecked(false);
            }
        });
        mCommitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the four check boxes and builds a location string: province, city and
                // district joined when the location box is checked, otherwise empty, with a lone
                // 全国 mapped to empty. The host is called only in shop mode (requestType 1), with
                // the adapter's filter list and nulls. The drawer closes in every mode.
                boolean moreCustom = supportCustomMadeYes.isChecked();
                boolean lessCustom = supportCustomMadeNo.isChecked();
                boolean josnYes = excludeDiscussYes.isChecked();
                boolean josnNo = excludeDiscussNo.isChecked();
                String cityName = mLocationTv.isChecked() ? (provinceName + GoodsListNewView.this.cityName + districtName) : "";
                if ("全国".equals(cityName)) {
                    cityName = "";
                }
                if (mListener != null && requestType == 1) {
                    mListener.onCommitFilter(mShopFilterAdapter.getFilterList(), null, null, null, null);
                }
                mDrawerlayout.closeDrawers();
            }
        });
    }

    /**
     * Builds the four goods tabs in the order the rest of the class depends on; only the price tab
     * gets an arrow view.
     */
    private void initGoodsTab(final Window view) {
        TabLayout allTab = new TabLayout();
        allTab.tabView = (RelativeLayout) view.findViewById(R.id.all_layout_tab);
        allTab.tabTv = (TextView) view.findViewById(R.id.all_tab_text);
        allTab.tabId = allTab.tabView.getId();
        addTabCheckedListener(tabList, allTab.tabView);
        tabList.add(allTab);
        TabLayout saleTab = new TabLayout();
        saleTab.tabView = (RelativeLayout) view.findViewById(R.id.sale_tab);
        saleTab.tabTv = (TextView) view.findViewById(R.id.sale_tab_text);
        saleTab.tabId = saleTab.tabView.getId();
        addTabCheckedListener(tabList, saleTab.tabView);
        tabList.add(saleTab);
        priceTb = new TabLayout();
        priceTb.tabView = (RelativeLayout) view.findViewById(R.id.price_tab);
        priceTb.tabTv = (TextView) view.findViewById(R.id.price_tab_text);
        priceTb.drawableRightIv = (ImageView) view.findViewById(R.id.price_tab_pic);
        priceTb.tabId = priceTb.tabView.getId();
        addTabCheckedListener(tabList, priceTb.tabView);
        tabList.add(priceTb);
        TabLayout filterTab = new TabLayout();
        filterTab.tabView = (RelativeLayout) view.findViewById(R.id.filter_tab);
        filterTab.tabTv = (TextView) view.findViewById(R.id.filter_tab_text);
        filterTab.tabId = filterTab.tabView.getId();
        addTabCheckedListener(tabList, filterTab.tabView);
        tabList.add(filterTab);
        // Marks the all tab as selected without calling tabClickListener, so no query is sent
        // during setup.
        showTabCheckedStyle(tabList, tabList.get(0).tabId);
    }

    /**
     * 初始化头部搜索类型标签
     */
    private void initHeaderTabLayout() {
        // Titles here are also the switch keys in the selection listener below, so the two must
        // change together.
        String[] tabTitle = {"商品", "店铺"};
        for (int i = 0; i < tabTitle.length; i++) {
            if (!TextUtils.isEmpty(tabTitle[i])) {
                com.google.android.material.tabs.TabLayout.Tab newTab = searchTabLayout.newTab();
                // Tabs are added unselected, and tab 0 is selected before the listener is
                // attached, so the first selection does not trigger onChooseSearchType or a
                // request.
                searchTabLayout.addTab(newTab, false);
                //设置文字
                newTab.setText(tabTitle[i]);
            }
        }
        searchTabLayout.getTabAt(0).select();
        searchTabLayout.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                // Dispatch uses the tab's visible text. Each case swaps the filter rows;
                // requestType is updated and the lists switched only when a listener is set.
                String tabName = tab.getText().toString();
                // The shop banner belongs to a single search, so it is hidden on any tab change.
                shopBannerLayout.setVisibility(View.GONE);
                switch (tabName) {
                    case "商品":
                        mYearProductLayout.setVisibility(View.VISIBLE);
                        goodsFilter.setVisibility(View.VISIBLE);
                        liveFilter.setVisibility(View.GONE);
                        shopFilter.setVisibility(View.GONE);
                        if (mListener != null) {
                            mListener.onChooseSearchType(0);
                            requestType = 0;
                            hideOrShowList(requestType);
                        }
                        break;
                    case "店铺":
                        mYearProductLayout.setVisibility(View.GONE);
                        goodsFilter.setVisibility(View.GONE);
                        shopFilter.setVisibility(View.VISIBLE);
                        liveFilter.setVisibility(View.GONE);
                        if (mListener != null) {
                            mListener.onChooseSearchType(1);
                            requestType = 1;
                            hideOrShowList(requestType);
                        }
                        break;
                    case "直播":
                        mYearProductLayout.setVisibility(View.GONE);
                        goodsFilter.setVisibility(View.GONE);
                        liveFilter.setVisibility(View.VISIBLE);
                        shopFilter.setVisibility(View.GONE);
                        if (mListener != null) {
                            mListener.onChooseSearchType(2);
                            requestType = 2;
                            hideOrShowList(requestType);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }
        });
    }

    //动态更新切换显示内容
    private void hideOrShowList(int requestType) {
        // For values 0, 1 and 2, exactly one refresh layout and its list stay visible and the
        // empty view is hidden; any other value leaves visibility as it was.
        if (requestType == 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mGoodsListRv.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            shopRefreshLayout.setVisibility(View.GONE);
            mShopListRv.setVisibility(View.GONE);
            liveRefreshLayout.setVisibility(View.GONE);
            mLiveListRv.setVisibility(View.GONE);
        } else if (requestType == 1) {
            mRefreshLayout.setVisibility(View.GONE);
            mGoodsListRv.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            shopRefreshLayout.setVisibility(View.VISIBLE);
            mShopListRv.setVisibility(View.VISIBLE);
            liveRefreshLayout.setVisibility(View.GONE);
            mLiveListRv.setVisibility(View.GONE);
        } else if (requestType == 2) {
            mRefreshLayout.setVisibility(View.GONE);
            mGoodsListRv.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            shopRefreshLayout.setVisibility(View.GONE);
            mShopListRv.setVisibility(View.GONE);
            liveRefreshLayout.setVisibility(View.VISIBLE);
            mLiveListRv.setVisibility(View.VISIBLE);
        }
    }

    private void initLayout(Window view) {
        // The no-result web view gets its bridge handler here, before showEmptyView or
        // showServerError loads a page into it.
        mEmptyView = view.findViewById(R.id.empty_view);
        notResultView = view.findViewById(R.id.not_result_view);
        notGoodsResultView = view.findViewById(R.id.new_goods_not_result_view);
        // The web view belongs to notResultView, so that view must be found first.
        mMoreActiveWeb = notResultView.getWebView();
        //注册JS桥接处理
        mMoreActiveWeb.registerHandler("registerHDBridgeHandler", new CommonBridgeHandler(context));
        layoutWithNet = (FrameLayout) view.findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) view.findViewById(R.id.layout_no_network);
        startDacu = (Button) mEmptyView.findViewById(R.id.goods_list_start_dacu);
    }

    private void initList(final Window view) {
        // initRefreshLayout has to run first because hideOrShowList, called later by the shop and
        // live setups, touches all three refresh layouts.
        initRefreshLayout(view);
        normalLayoutManager = new LinearLayoutManager(context);
        // Two columns for the goods grid; the same manager instance is reused on every switch to
        // grid.
        gridLayoutManager = new GridLayoutManager(context, 2);
        gridItemDecoration = new GoodsListGridItemDecor();
        // Both adapters start with no data and receive each page in setListData, so either layout
        // can be shown without a reload.
        mNormalAdapter = new NewGoodsListNormalNewAdapter(context, null, R.layout.view_item_search_goods_list_new_new);
        mGridAdapter = new NewGoodsListGridNewAdapter(context, null, R.layout.view_item_search_goods_grid_new_new_fixed_height);
        mNormalAdapter.setAddShopcartListener(this);
        mGridAdapter.setAddShopcartListener(this);
        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data) {

            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data, int position) {
                // Reports the click for analytics and navigation, records the product id once,
                // then rebinds only that row so it shows as seen. The seen list is shared with the
                // grid adapter, so marks survive a layout switch.
                mListener.onclickGoodsObtarenAgent(data,position);
                mListener.onGoodsItemClick(data);
                if (!mSeenGoodsPid.contains(data.getId())) {
                    mSeenGoodsPid.add(data.getId());
                }
                mNormalAdapter.fillSeenGoods(mSeenGoodsPid);
                mNormalAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemLongClick() {
                mListener.onLongClickGoodsObtarenAgent();
            }

        });
        mGridAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data) {

            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data, int position) {
                // Same handling as the list adapter, but refreshes the grid row at the tapped
                // position.
                mListener.onclickGoodsObtarenAgent(data,position);
                mListener.onGoodsItemClick(data);
                if (!mSeenGoodsPid.contains(data.getId())) {
                    mSeenGoodsPid.add(data.getId());
                }
                mGridAdapter.fillSeenGoods(mSeenGoodsPid);
                mGridAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemLongClick() {
                mListener.onLongClickGoodsObtarenAgent();
            }
        });
        mNormalAdapter.setMenuListener(this);
        mGridAdapter.setMenuListener(this);
        // The list starts with the linear manager and normal adapter; right after, change
        // animations are turned off so the notifyItemChanged after a click rebinds a row without a
        // crossfade flicker.
        mGoodsListRv = (RecyclerView) view.findViewById(R.id.list_view);
        mGoodsListRv.setLayoutManager(normalLayoutManager);
        mGoodsListRv.setAdapter(mNormalAdapter);
        ((DefaultItemAnimator) Objects.requireNonNull(mGoodsListRv.getItemAnimator())).setSupportsChangeAnimations(false);
        //滑动时隐藏已展示的菜单，并根据位置显示回到顶部按钮
        mGoodsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll closes an open item menu in either adapter; -1 means no menu is open.
                if (mNormalAdapter.getShowPosition() != -1) {
                    mNormalAdapter.setShowPositionDismiss();
                }
                if (mGridAdapter.getShowPosition() != -1) {
                    mGridAdapter.setShowPositionDismiss();
                }
                // The cast works in both layouts because GridLayoutManager extends
                // LinearLayoutManager. The button appears once the first visible position is 3 or
                // more: position 2 keeps it hidden, position 3 shows it.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mGoodsListRv.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition < 3) {
                    mReturnUpBt.setVisibility(View.INVISIBLE);
                } else {
                    mReturnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mReturnUpBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is shared, so one tap resets all three lists to the top, hidden ones
                // included.
                mGoodsListRv.getLayoutManager().scrollToPosition(0);
                mShopListRv.getLayoutManager().scrollToPosition(0);
                mLiveListRv.getLayoutManager().scrollToPosition(0);
            }
        });

    }


    /**
     * Tips layout on the right side; shown when a list has results and hidden by showServerError.
     */
    private final LinearLayout tipsLayout;//右侧提示布局
    /**
     * 直播初始化
     *
     * @param view
     */
    private void initLiveList(final Window view) {
        // Live cards are separated by a 10 dp NC12 divider. A plain card click and the adapter's
        // own live-item callback both end in onLiveItemClick, while a product inside a card goes
        // to onLiveGoodsItemClick.
        mLiveListNewAdapter = new LiveListNewAdapter(null,context);
        customDividerDecoration = CustomDividerDecoration.builder().height(DimensUtils.dp2px(context,10f)).color(context.getResources().getColor(R.color.NC12)).build();
        mLiveListRv.setLayoutManager(new LinearLayoutManager(context));
        mLiveListRv.addItemDecoration(customDividerDecoration);
        mLiveListRv.setAdapter(mLiveListNewAdapter);
        mLiveListNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    mListener.onLiveItemClick();
                }
            }
        });
        mLiveListNewAdapter.setOnLiveItemClickListener(new LiveListNewAdapter.OnLiveItemClickListener() {
            @Override
            public void onLiveGoodsItemClick(LiveSearchBean.DataBean.ListBean.ProductRespsBean productResps) {
                if (mListener != null) {
                    mListener.onLiveGoodsItemClick(productResps);
                }
            }

            @Override
            public void onLiveItemClick() {
                if (mListener != null) {
                    mListener.onLiveItemClick();
                }
            }
        });
        //根据滑动位置显示回到顶部按钮
        mLiveListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mLiveListRv.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition < 3) {
                    mReturnUpBt.setVisibility(View.INVISIBLE);
                } else {
                    mReturnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // During construction requestType is still 0, so this call leaves the goods list showing.
        hideOrShowList(requestType);
    }


    //直播分类
    private void initLiveTab(Window view) {
        // Horizontal category row for live search; its data comes later from setClassAdapterData.
        liveClassRv = view.findViewById(R.id.rv_live_search_class);
        LinearLayoutManager liveLayoutManager = new LinearLayoutManager(context);
        liveLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liveClassRv.setLayoutManager(liveLayoutManager);
        classNameAdapter = new ClassNameAdapter(null,context);
        liveClassRv.setAdapter(classNameAdapter);
        classNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped category, then reads its id from classifyList at the same
                // position, so setClassAdapterData must have supplied the list the adapter shows.
                classNameAdapter.setTextState(position);
                String classifyId = String.valueOf(classifyList.get(position).getClassifyId());
                mListener.onMasterLiveTabClick(classifyId == null ? "0" : classifyId);
            }
        });

    }


    /**
     * 店铺初始化
     *
     * @param view
     */
    private void initShopList(final Window view) {
        // The three-column manager and its decoration are only prepared here; they are used after
        // changeShopColumn switches to grid. Shops start as a linear list with a divider.
        gridShopLayoutManager = new GridLayoutManager(context, 3);
        gridShopItemDecoration = new ShopListGridItemDecor(4f, 0f);
        mShopListAdapter = new ShopListAdapter(context, R.layout.item_search_shop_linearlayout);
        mShopGridAdapter = new ShopGridListAdapter(context, R.layout.item_search_shop_gridlayout);
        mShopListRv = (RecyclerView) view.findViewById(R.id.shop_list_view);
        customDividerDecoration = CustomDividerDecoration.builder().height(DimensUtils.dp2px(context,10f)).color(context.getResources().getColor(R.color.NC12)).build();
        mShopListRv.setLayoutManager(new LinearLayoutManager(context));
        mShopListRv.addItemDecoration(customDividerDecoration);
        mShopListRv.setAdapter(mShopListAdapter);
        mShopListAdapter.setOnShopItemClickListener(new ShopListAdapter.OnShopItemClickListener() {
            @Override
            public void onShopGoodsItemClick(ShopList.ShopProduct goods) {
                if (mListener != null) {
                    mListener.onShopGoodsItemClick(goods);
                }
            }

            @Override
            public void onShopItemClick() {
                if (mListener != null) {
                    mListener.onShopItemClick();
                }
            }
        });
        //根据滑动位置显示回到顶部按钮
        mShopListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mShopListRv.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition < 3) {
                    mReturnUpBt.setVisibility(View.INVISIBLE);
                } else {
                    mReturnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Same reasoning as in initLiveList: with requestType 0 the goods list stays the visible
        // one.
        hideOrShowList(requestType);
    }


    public void setGoodsTabSkin(TabLayout tabLayout, boolean isChecked) {
        // Does nothing without a product-list skin. Otherwise it uses the skin's selected or
        // unselected color string, falling back to NC37 or NC7 when that string is empty. It runs
        // after the default colors are applied, so a skin overrides them.
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null) {
            String colorStr;
            int defaultColorId;
            if (isChecked) {
                colorStr = skinConfigurationInfo.getProductlist().getLmenuselectedcolor();
                defaultColorId = R.color.NC37;
            } else {
                colorStr = skinConfigurationInfo.getProductlist().getLmenuunselectedcolor();
                defaultColorId = R.color.NC7;
            }
            tabLayout.tabTv.setTextColor(colorStr != null && !TextUtils.isEmpty(colorStr) ? Color.parseColor(colorStr) : context.getResources().getColor(defaultColorId));
        }
    }

    /**
     * 初始化tab
     *
     * @param view
     */
    private void initTabLayout(Window view) {
        // The skin is loaded first so the tab styling done inside initGoodsTab and initShopTab
        // already sees it.
        setSkin();
        initGoodsTab(view);
        initShopTab(view);
        initLiveTab(view);
    }

    /**
     * 初始化当前View
     *
     * @param view
     */
    private void initView(Window view) {
        // The header tab row and the three filter rows are found before initHeaderTabLayout, whose
        // selection listener switches between them.
        searchTabLayout = (com.google.android.material.tabs.TabLayout) view.findViewById(R.id.search_tab);
        goodsFilter = (LinearLayout) view.findViewById(R.id.goods_filter);
        shopFilter = (LinearLayout) view.findViewById(R.id.shop_filter);
        liveFilter = (LinearLayout) view.findViewById(R.id.live_filter_list);
        ticketLayout = (LinearLayout) view.findViewById(R.id.ll_ticket);
        ticketRv = (RecyclerView) view.findViewById(R.id.rv_ticket);
        shopBannerLayout = (RelativeLayout) view.findViewById(R.id.shop_banner_layout);
        goShop = (Button) view.findViewById(R.id.go_shop);
        shopImg = (ImageView) view.findViewById(R.id.shop_img);
        shopName = (TextView) view.findViewById(R.id.shop_name);
        shopRatingbar = (RatingBar) view.findViewById(R.id.shop_ratingbar);
        shopCategoryTitle = (TextView) view.findViewById(R.id.shop_category_title);
        mDataNullTv = (TextView) view.findViewById(R.id.goods_list_null_tv);
        mLiveListRv = (RecyclerView) view.findViewById(R.id.live_list_view);
        changeShopListView=(ImageView) view.findViewById(R.id.change_shop_list);
        changeShopListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current flag; changeShopColumn flips it, so repeated taps alternate
                // between list and grid.
                changeShopColumn(isShopGrid);
            }
        });
        changeListView = (ImageView) view.findViewById(R.id.change_list);
        changeListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeColumn(isGrid);
            }
        });
        loginLl = (RelativeLayout) view.findViewById(R.id.login_ll);
        vipAlertView = (LoginVipAlertView) view.findViewById(R.id.login_alert);
        // The prompt reports its button choice through callBackListener, which routes to login,
        // verification or the annual card page.
        vipAlertView.setBackground(context.getResources().getDrawable(R.drawable.login_alert_shape));
        vipAlertView.setCallBackListener(callBackListener);
        appButtonAlertView = (AppButtonAlertView) view.findViewById(R.id.app_button_view);
        appButtonAlertView.setListener(new AppButtonAlertView.ICallBackListener() {
            @Override
            public void onCallBackListener(BottomBannerResult data) {
                // A native target opens the company page, after sending guests to login instead.
                // Otherwise a non-empty link is logged as a resource click and opened in the
                // in-app browser with sharing on; an empty link does nothing.
                if (data == null || data.getData() == null) return;
                if (data.getData().isGotoNative()) { //为true本地跳转
                    //跳转公司页面
                    if (!AppConfig.getInstance(context).isLogin()) {
                        //跳转到登录
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(context, CompanyActivity.class);
                    context.startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(data.getData().getLinkUrl()))
                        return;
                    CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                            .set$title("找商品搜索结果列表页")
                            .setDesc("找商品搜索结果列表页")
                            .setType("横幅广告")
                            .setModule_name("全站吸底广告")
                            .setLocation("底部")
                            .setLink_page_url(data.getData().getLinkUrl())
                            .builder());
                    Intent webIntent = new Intent(context, BrowserWebViewActivity.class);
                    webIntent.putExtra("url", data.getData().getLinkUrl());
                    webIntent.putExtra("share", true);
                    context.startActivity(webIntent);
                }

            }
        });

        bt_feedback = (Button) view.findViewById(R.id.bt_feedback);
        bt_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickToFeedback();
                }
            }
        });
        // Order matters: initLayout and initList must come before initShopList and initLiveList,
        // because their hideOrShowList call uses the empty view, the goods list and the refresh
        // layouts created there. initHeaderTabLayout can run first because its listener only
        // touches those views on later taps.
        initHeaderTabLayout();
        initFilterView(view);
        initLayout(view);
        initTabLayout(view);
        initList(view);
        initShopList(view);
        initLiveList(view);
        initNoSearchResult(view);
        initYearProduct(view);
        showShopcartNum();
    }

    /**
     * 初始化年度产品筛选相关
     *
     * @param view
     */
    private void initYearProduct(Window view) {
        // Wires the annual product banner; whether it is shown and how it looks is decided later
        // by showOrHideYearProductLayout.
        mYearProductLayout = view.findViewById(R.id.year_product_layout);
        mYearProductBg = (RelativeLayout) view.findViewById(R.id.year_product_bg);
        mYearProductImage = (AppCompatImageView) view.findViewById(R.id.live_image);
        mYearProductCancel = (AppCompatTextView) view.findViewById(R.id.year_product_cancel);
        mYearProductSelect = (AppCompatImageView) view.findViewById(R.id.year_product_select);
        mYearProductStartText = (AppCompatTextView) view.findViewById(R.id.start_label);
        // Flips the flag and asks the host to re-query. Taps made while no listener is set leave
        // the flag unchanged.
        mYearProductLayout.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                if (mListener != null) {
                    isYearProductSelect = !isYearProductSelect;
                    mListener.requestYearProduct(isYearProductSelect);
                }
            }
        });

    }

    /**
     * 判断是否需要加载更多数据
     *
     * @param page      页数
     * @param size      一页展示数量
     * @param totleSize 总数量
     */
    private void judgeWetherHasMoreData(int page, int size, int totleSize) {
        // Ends both the refresh and the load-more animation on the list for the current
        // requestType, then decides whether another page exists.
        if (requestType == 0) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            // Example: page 3, size 20, total 55 gives 60 >= 55, so load-more stops; page 2 gives
            // 40 < 55, so it stays on. A page size of 0 makes the test true for any total of 0 or
            // more.
            if ((page * size) >= totleSize) {
                mIsNeedLoad = false;
            } else {
                mIsNeedLoad = true;
            }
        } else if (requestType == 1) {
            shopRefreshLayout.endRefreshing();
            shopRefreshLayout.endLoadingMore();
            if ((page * size) >= totleSize) {
                mIsShopNeedLoad = false;
            } else {
                mIsShopNeedLoad = true;
            }
        } else if (requestType == 2) {
            liveRefreshLayout.endRefreshing();
            liveRefreshLayout.endLoadingMore();
            if ((page * size) >= totleSize) {
                mIsLiveNeedLoad = false;
            } else {
                mIsLiveNeedLoad = true;
            }
        }
    }

    /**
     * 初始化上拉加载 下拉刷新
     *
     * @param view
     */
    private void initRefreshLayout(Window view) {
        // 为BGARefreshLayout 设置代理
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
        // All three layouts use this object as delegate; its callbacks check requestType rather
        // than which layout called.
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));

        shopRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.shop_refresh_layout);
        shopRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        shopRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));

        liveRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.live_refresh_layout);
        liveRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        liveRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));

    }


    /**
     * 修改价格图标样式
     *
     * @param priceIv
     */
    private void updatePriceStyle(ImageView priceIv) {
        // Uses the up arrow for ascending and the down arrow for descending. With a product-list
        // skin, the skin's image URLs are loaded instead, with the same drawables passed as
        // fallback.
        if (skinConfigurationInfo == null || skinConfigurationInfo.getProductlist() == null) {
            priceIv.setImageResource(mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom);
        } else {
            if (mIsPriceUp) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getLmenupriceascimg(), priceIv, R.drawable.icon_blue_top);
            } else {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getLmenupricedescimg(), priceIv, R.drawable.icon_blue_buttom);
            }
        }
    }

    /**
     * 切换商品排列列表
     *
     * @param isGrid 当前是否是表格展示
     */
    public void changeColumn(boolean isGrid) {
        // Closes any open item menu first. The branch is chosen by the field, and the field is
        // then set to the inverse of the argument; the change-list button passes the field itself,
        // so each tap flips between the two-column grid and the one-column list. The icon shows
        // the layout that the next tap would switch to, taken from the skin when it provides one.
        if (mNormalAdapter.getShowPosition() != -1) {
            mNormalAdapter.setShowPositionDismiss();
        }
        if (mGridAdapter.getShowPosition() != -1) {
            mGridAdapter.setShowPositionDismiss();
        }

        if (!this.isGrid) {
            mGoodsListRv.setLayoutManager(gridLayoutManager);
            mGoodsListRv.addItemDecoration(gridItemDecoration);
            // The grid adapter gets the seen ids before it is attached, so marks made in list mode
            // show in the grid.
            mGridAdapter.fillSeenGoods(mSeenGoodsPid);
            mGoodsListRv.setAdapter(mGridAdapter);
            if (skinConfigurationInfo == null || skinConfigurationInfo.getProductlist() == null || TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getaSingleRowOfImagesInTheUpperRightCorner())) {
                changeListView.setImageResource(R.drawable.icon_simple_list);
            } else {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getaSingleRowOfImagesInTheUpperRightCorner(), changeListView, R.drawable.icon_simple_list);
            }
        } else {
            mGoodsListRv.setLayoutManager(normalLayoutManager);
            mGoodsListRv.removeItemDecoration(gridItemDecoration);
            mGridAdapter.fillSeenGoods(mSeenGoodsPid);
            mGoodsListRv.setAdapter(mNormalAdapter);
            if (skinConfigurationInfo == null || skinConfigurationInfo.getProductlist() == null || TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getDoubleRowOfImagesInUpperRightCorner())) {
                changeListView.setImageResource(R.drawable.icon_list_banshi);
            } else {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getDoubleRowOfImagesInUpperRightCorner(), changeListView, R.drawable.icon_list_banshi);
            }
        }
        this.isGrid = !isGrid;
    }

    /**
     * Swaps manager, decoration and adapter together, so the list divider is not left on the grid
     * and the grid spacing is not left on the list. Both shop adapters already hold the same items
     * from setShopListData, so no reload is needed.
     */
    public void changeShopColumn(boolean isGrid) {
        if (isGrid) {
            mShopListRv.setLayoutManager(new LinearLayoutManager(context));
            mShopListRv.removeItemDecoration(gridShopItemDecoration);
            mShopListRv.addItemDecoration(customDividerDecoration);
            mShopListRv.setAdapter(mShopListAdapter);
            changeShopListView.setBackgroundResource(R.drawable.icon_list_banshi);
            isShopGrid = false;
        } else {
            mShopListRv.setLayoutManager(gridShopLayoutManager);
            mShopListRv.removeItemDecoration(customDividerDecoration);
            mShopListRv.addItemDecoration(gridShopItemDecoration);
            mShopListRv.setAdapter(mShopGridAdapter);
            changeShopListView.setBackgroundResource(R.drawable.icon_simple_list);
            isShopGrid = true;
        }
    }

    /**
     * 处理tab点击
     *
     * @param resId
     */
    private void tabClickListener(int resId) {
        // With no listener set, taps restyle the tabs but trigger nothing else, not even the
        // drawer.
        if (mListener == null) return;
        switch (resId) {
            case R.id.all_layout_tab:
                if (checkClick(resId)) {
                    mListener.onComprehensiceTabClick();
                }
                // Recorded even when no query was sent, so a later tap on another tab counts as a
                // change.
                mLsatTabClickId = resId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.sale_tab:
                if (checkClick(resId)) {
                    mListener.onSaleTabClick();
                }
                mLsatTabClickId = resId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.price_tab:
                // A repeated tap flips the direction; a first tap after another tab keeps the last
                // direction. Example: starting descending, tapping all and then price sends false;
                // tapping price again flips and sends true. Unlike the other sort tabs, the host
                // is told on every price tap.
                if (!checkClick(resId)) {
                    mIsPriceUp = !mIsPriceUp;
                }
                changePriceIv();
                mListener.onPriceTabClick(mIsPriceUp);
                mLsatTabClickId = resId;
                break;
            case R.id.filter_tab:
                // Opens the drawer in goods mode: the shop filter list and its buttons are hidden,
                // the goods screen is shown and shop selections are reset. mLsatTabClickId is not
                // changed, so the previous sort tab still counts as the current one.
                if (mNormalAdapter.getShowPosition() != -1) {
                    mNormalAdapter.setShowPositionDismiss();
                }
                if (mGridAdapter.getShowPosition() != -1) {
                    mGridAdapter.setShowPositionDismiss();
                }
                mShopRightLV.setVisibility(View.GONE);
                shopFilterBottom.setVisibility(View.GONE);
                shopFilterBottomLine.setVisibility(View.GONE);

                goodsScreenView.setVisibility(View.VISIBLE);
                mShopFilterAdapter.resetFilter();
                mDrawerlayout.openDrawer(mlinearLayout);
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                if (mListener != null) {
                    mListener.onGoodsFilterTabListener();
                }
                break;
            case R.id.all_shop_layout_tab:
                if (checkClick(resId)) {
                    mListener.onAllShopTabClick();
                }
                mLsatTabClickId = resId;
                break;
            case R.id.sale_shop_tab:
                if (checkClick(resId)) {
                    mListener.onSaleShopTabClick();
                }
                mLsatTabClickId = resId;
                break;
            case R.id.evaluate_shop_tab:
                if (checkClick(resId)) {
                    mListener.onEvaluateTabClick();
                }
                mLsatTabClickId = resId;
                break;
            case R.id.birth_layout_tab:
                if (checkClick(resId)) {
                    mListener.onBirthTabClick();
                }
                mLsatTabClickId = resId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.filter_shop_tab:
                // Clears goods SKU choices and shows the shop filter list with its bottom buttons
                // before opening the drawer; the last tab id is left as it was.
                goodsScreenView.resetSkuList();
                mShopRightLV.setVisibility(View.VISIBLE);
                shopFilterBottom.setVisibility(View.VISIBLE);
                shopFilterBottomLine.setVisibility(View.VISIBLE);

                goodsScreenView.setVisibility(View.GONE);
                mDrawerlayout.openDrawer(mlinearLayout);
                break;
            default:
                break;
        }
    }

    private void showTabCheckedStyle(List<TabLayout> tabList, int resId) {
        // Filter tabs never take the selected style. The loop stops when it reaches the fourth
        // entry, so only the three sort tabs before it are styled: the matching one bold in NC37,
        // the others plain NC7, each then overridden by the skin if present.
        if (resId == R.id.filter_tab || resId == R.id.filter_shop_tab) {
            return;
        }
        for (TabLayout goodsTabLayout : tabList) {
            //第四个为筛选tab，不参与选中样式
            if (goodsTabLayout == tabList.get(3)) {
                return;
            }
            if (goodsTabLayout.tabId == resId) {
                goodsTabLayout.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
                goodsTabLayout.tabTv.getPaint().setFakeBoldText(true);
                setGoodsTabSkin(goodsTabLayout, true);
            } else {
                goodsTabLayout.tabTv.setTextColor(context.getResources().getColor(R.color.NC7));
                goodsTabLayout.tabTv.getPaint().setFakeBoldText(false);
                setGoodsTabSkin(goodsTabLayout, false);
            }
        }
    }

    public void showServerError() {
        // Message text is chosen per search type, though the text view itself is hidden below in
        // this error mode.
        if (requestType == 2) {
            mDataNullTv.setText("很抱歉, 未匹配到相关直播内容，建议您");
        } else if (requestType == 1) {
            mDataNullTv.setText("抱歉, 没有找到商品~");
        } else {
            mDataNullTv.setText("很抱歉, 未匹配到相关产品，建议您");
        }
        mEmptyView.setVisibility(View.VISIBLE);
        notResultView.setVisibility(View.VISIBLE);
        notGoodsResultView.setVisibility(View.GONE);
        mDataNullTv.setVisibility(View.GONE);
        mMoreActiveWeb.setVisibility(View.GONE);
        mMoreActiveWeb.loadUrl(ConstUrl.URL_MORE_ACTIVE);
        // Only the goods or shop refresh layout is hidden here; live mode keeps its layout.
        if (requestType == 0) {
            mRefreshLayout.setVisibility(View.GONE);
        } else if (requestType == 1) {
            shopRefreshLayout.setVisibility(View.GONE);
        }
        loginLl.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        tipsLayout.setVisibility(View.GONE);
        notResultView.setServerError();
        // The listener is replaced on each call: the left button asks the host to refresh, the
        // right one opens feedback.
        notResultView.setNotResultListener(new SearchNotResultNewView.NotResultListener() {
            @Override
            public void leftBtnListener() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }

            @Override
            public void rightBtnListener() {
                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Empty-result mode: the message and the activity web page are shown, while the recommendation
     * row, the return button and the start button are hidden.
     */
    public void showEmptyView() {
        if (requestType == 2) {
            mDataNullTv.setText("很抱歉, 未匹配到相关直播内容，建议您:");
        } else if (requestType == 1) {
            mDataNullTv.setText("很抱歉, 未匹配到相关店铺，建议您:");
        } else {
            mDataNullTv.setText("很抱歉, 未匹配到相关产品，建议您:");

        }
        mEmptyView.setVisibility(View.VISIBLE);
        notResultView.setVisibility(View.VISIBLE);
        notGoodsResultView.setVisibility(View.GONE);
        recommendLayout.setVisibility(View.GONE);
        mDataNullTv.setVisibility(View.VISIBLE);
        mMoreActiveWeb.setVisibility(View.VISIBLE);
        mMoreActiveWeb.loadUrl(ConstUrl.URL_MORE_ACTIVE);
        if (requestType == 0) {
            mRefreshLayout.setVisibility(View.GONE);
        } else if (requestType == 1) {
            shopRefreshLayout.setVisibility(View.GONE);
        }
        loginLl.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        mReturnUpBt.setVisibility(View.INVISIBLE);
        startDacu.setVisibility(View.GONE);
        notResultView.setEmptyError();
        // The left button contacts customer service; the right one clears the title text through
        // the host and then opens the main activity.
        notResultView.setNotResultListener(new SearchNotResultNewView.NotResultListener() {
            @Override
            public void leftBtnListener() {
                if (mListener != null) {
                    mListener.onConnectKefu();
                }
            }

            @Override
            public void rightBtnListener() {
                if (mListener != null) {
                    mListener.onClearTitleText();
                }
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
        });
        // The listener is set even though the button was just hidden; it takes effect only if
        // something makes the button visible again.
        startDacu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_DACU);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Uses the newer goods no-result view and hides notResultView, so only one no-result panel
     * shows at a time. Its callbacks are forwarded to the host, except onAddShopcart, which runs
     * the local fly-to-cart animation.
     */
    public void showGoodsSearchEmpty(GoodsListResult result) {
        mEmptyView.setVisibility(View.VISIBLE);
        notResultView.setVisibility(View.GONE);
        notGoodsResultView.setVisibility(View.VISIBLE);
        notGoodsResultView.setNotResultListener(new NewSearchNotResultNewView.NotResultListener() {
            @Override
            public void leftBtnListener() {
                if (mListener != null) {
                    mListener.onConnectKefu();
                }
            }

            @Override
            public void onGoodsItemClick(GoodsListResult.ProductInfoList productInfoList) {
                if (mListener != null) {
                    mListener.onGoodsItemClick(productInfoList);
                }
            }

            @Override
            public void onAddShopcart(GoodsListResult.ProductInfoList productInfoList, View view, int x, int y) {
                addShopcart(productInfoList, view, x, y);
            }

            @Override
            public void onMorePrice(long productId, int requestType) {
                if (mListener != null) {
                    mListener.onMorePrice(productId, requestType);
                }
            }

            @Override
            public void onAddShopCart(GoodsListResult.ProductInfoList productInfoList) {
                if (mListener != null) {
                    mListener.onAddShopCart(productInfoList);
                }
            }

            @Override
            public void onDiscussPrice(GoodsListResult.ProductInfoList productInfoList) {
                if (mListener != null) {
                    mListener.onDiscussPrice(productInfoList);
                }
            }

            @Override
            public void onAttention(GoodsListResult.ProductInfoList productInfoList) {
                if (mListener != null) {
                    mListener.onAttention(productInfoList);
                }
            }

            @Override
            public void onShare(GoodsListResult.ProductInfoList productInfoList) {
                if (mListener != null) {
                    mListener.onShare(productInfoList);
                }
            }

            @Override
            public void onFindSimilar(GoodsListResult.ProductInfoList productInfoList) {
                if (mListener != null) {
                    mListener.onFindSimilar(productInfoList);
                }
            }

            @Override
            public void onRecommend(String content) {
                if (mListener != null) {
                    mListener.onRecommend(content);
                }
            }
        });
        // Data is bound after the listener so any callback raised during binding already has
        // somewhere to go.
        notGoodsResultView.setData(result);
    }

    //填充商品列表数据
    public void setListData(final GoodsListResult result) {
        // Paging state is updated first, so load-more is right even when the page is empty. Both
        // adapters receive the page, the grid one in its reordered form, so switching layout needs
        // no new request. A null result or null data falls through to showEmptyView.
        if (result != null && result.getData() != null) {
            judgeWetherHasMoreData(result.getData().getPage(), result.getData().getPageSize(), result.getData().getTotal());
            if (result.getData().getProductInfoList() != null && result.getData().getProductInfoList().size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mGoodsListRv.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mReturnUpBt.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
                loginLl.setVisibility(View.VISIBLE);
            } else {
                showEmptyView();
            }
            mNormalAdapter.setData(result.getData().getProductInfoList());
            mGridAdapter.setData(getgGridData(result.getData().getProductInfoList()));
            // Runs for every result with data, so the recommendation tip is refreshed with each
            // first page.
            setRecommendData(result);
            mGoodsListRv.scrollBy(0, 0);
        } else {
            showEmptyView();
        }
    }

    public void setRecommendData(GoodsListResult result) {
        // Requires result.getData() to be non-null, which setListData checks. At most the first
        // two tokens are used: with tokens [a, b, c] the tip reads 未匹配到相关商品，推荐"a"或"b"的相关搜索结果，试试
        // and the brand row gets [a, b]. With no tokens, the fixed string resource is shown and
        // the brand row keeps its old items.
        List<String> effectiveTokens = result.getData().getEffectiveTokens();
        StringBuilder showTokensBuilder = new StringBuilder();
        if (effectiveTokens != null && !effectiveTokens.isEmpty()) {
            //未匹配到相关商品，推荐相关词
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            String notMatch = "未匹配到相关商品，推荐";
            stringBuilder.append(notMatch);
            if (effectiveTokens.size() >= 2) {
                effectiveTokens = effectiveTokens.subList(0, 2);
                for (int i = 0; i < effectiveTokens.size(); i++) {
                    //如果是最后一个，不加或
                    if (i == effectiveTokens.size() - 1) {
                        showTokensBuilder.append("\"" + effectiveTokens.get(i) + "\"");
                    } else {
                        showTokensBuilder.append("\"" + effectiveTokens.get(i) + "\"" + "或");
                    }
                }
            } else {
                showTokensBuilder.append("\"" + effectiveTokens.get(0) + "\"");
            }
            String endStr = "的相关搜索结果，试试";
            stringBuilder.append(showTokensBuilder);
            stringBuilder.append(endStr);
            //将引号里面的文字设置成品牌字体颜色
            Pattern p = Pattern.compile("\"(.*?)\"");
            // The non-greedy pattern matches each quoted token in turn. The span runs from start+1
            // to end-1, so the quotes keep the default color and only the token is tinted T20.
            Matcher matcher = p.matcher(stringBuilder);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.T20)), start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            searchTipsTv.setText(stringBuilder);
            brandAdapter.setData(effectiveTokens);
        } else {
            searchTipsTv.setText(R.string.search_recommend_tips);
        }
    }


    //加载更多商品
    public void setLoadData(GoodsListResult result) {
        // Appends the page to both adapters without touching the empty or visible state. The grid
        // reorder is applied to each page on its own, so in any page of three or more items the
        // second and third swap.
        if (result != null && result.getData() != null) {
            judgeWetherHasMoreData(result.getData().getPage(), result.getData().getPageSize(), result.getData().getTotal());
            mNormalAdapter.setLoadData(result.getData().getProductInfoList());
            mGridAdapter.setLoadData(getgGridData(result.getData().getProductInfoList()));
        }
    }

    public void showOrHideYearProductLayout(String activityUrl) {
        // An empty URL hides the banner. Otherwise the image loads and the selected or unselected
        // look follows isYearProductSelect, including the cancel label, which shows only when
        // selected.
        if (TextUtils.isEmpty(activityUrl)) {
            mYearProductLayout.setVisibility(View.GONE);
        } else {
            mYearProductLayout.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, activityUrl, mYearProductImage, R.drawable.default_image);
            if (isYearProductSelect) {
                mYearProductBg.setBackgroundResource(R.drawable.goods_list_year_product_select_bg);
                mYearProductSelect.setImageResource(R.mipmap.year_product_select);
                mYearProductCancel.setVisibility(View.VISIBLE);
                mYearProductStartText.setText("以下是");
            } else {
                mYearProductStartText.setText("点击筛选");
                mYearProductBg.setBackgroundResource(R.drawable.goods_list_year_product_unselect_bg);
                mYearProductSelect.setImageResource(R.mipmap.year_product_unselect);
                mYearProductCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新列表上的价格
     *
     * @param result
     */
    public void notifyAdapter(final List<ProductPriceAsyncBean.DateBean> result) {
        // Prices are patched into both adapters so the hidden layout is current when toggled, and
        // into the no-result view's recommended items when that view exists.
        mNormalAdapter.notifyPartItemData(result);
        mGridAdapter.notifyPartItemData(result);
        //无结果更新模块价格
        if (notGoodsResultView != null) {
            notGoodsResultView.notifyAdapter(result);
        }
    }

    /**
     * 更新组合
     *
     * @param result
     */
    public void notifyGroups(final List<QueryProductGroupListResult.DataBean> result) {
        // Product group updates go to both adapters; the no-result view is not updated here.
        mNormalAdapter.notifyGroupPartItem(result);
        mGridAdapter.notifyGroupPartItem(result);
    }

    /**
     * Same pattern as notifyAdapter: both adapters plus the no-result view, with requestType
     * passed through.
     */
    public void notifyMorePriceAdapter(final List<MorePriceAsyncBean.ProductMultiCodeList> result, int requestType) {
        mNormalAdapter.notifyPartItemMorePriceData(result, requestType);
        mGridAdapter.notifyPartItemMorePriceData(result, requestType);
        //无结果更新模块MorePrice
        if (notGoodsResultView != null) {
            notGoodsResultView.notifyMorePriceAdapter(result, requestType);
        }
    }

    public void hideFilterTab() {

    }

    public void refresh() {
        // Starts the refresh animation on the goods or shop layout only; live mode is not handled
        // here.
        if (requestType == 0) {
            mRefreshLayout.beginRefreshing();
        } else if (requestType == 1) {
            shopRefreshLayout.beginRefreshing();
        }
    }

    /**
     * 初始化无搜索结果时的推荐布局
     */
    private void initNoSearchResult(Window view) {
        // Brand chips sit in a horizontal row; only the one-argument click is handled, and it
        // starts a new search with the tapped token.
        recommendLayout = view.findViewById(R.id.recommend_layout);
        searchTipsTv = view.findViewById(R.id.search_tips_tv);
        searchBrandRv = view.findViewById(R.id.search_brand_rv);
        brandAdapter = new RecommendBrandAdapter(context, R.layout.search_brand_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        searchBrandRv.setLayoutManager(linearLayoutManager);
        searchBrandRv.setAdapter(brandAdapter);
        brandAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data) {
                if (mListener != null) {
                    mListener.onSearch(data);
                }
            }

            @Override
            public void onItemClick(String data, int position) {

            }

            @Override
            public void onItemLongClick() {
            }
        });

    }

    public void setSearchLayout(int i) {
        // Mode 0 shows the goods filters, mode 1 the recommendation row, and mode 2 the newer
        // no-result view; in all three modes the other two panels are hidden. Any other value
        // changes nothing.
        switch (i) {
            case 0:
                searchTabLayout.setVisibility(View.VISIBLE);
                goodsFilter.setVisibility(View.VISIBLE);
                liveFilter.setVisibility(View.GONE);
                shopFilter.setVisibility(View.GONE);
                recommendLayout.setVisibility(View.GONE);
                notGoodsResultView.setVisibility(View.GONE);
                break;
            case 1:
                shopBannerLayout.setVisibility(View.GONE);
                searchTabLayout.setVisibility(View.VISIBLE);
                goodsFilter.setVisibility(View.GONE);
                liveFilter.setVisibility(View.GONE);
                shopFilter.setVisibility(View.GONE);
                recommendLayout.setVisibility(View.VISIBLE);
                notGoodsResultView.setVisibility(View.GONE);
                break;
            case 2:
                shopBannerLayout.setVisibility(View.GONE);
                searchTabLayout.setVisibility(View.VISIBLE);
                goodsFilter.setVisibility(View.GONE);
                liveFilter.setVisibility(View.GONE);
                shopFilter.setVisibility(View.GONE);
                recommendLayout.setVisibility(View.GONE);
                notGoodsResultView.setVisibility(View.VISIBLE);
                break;
        }

    }

    //隐藏筛选底部并选中对应tab
    public void setFilterStyleHide(int requestType){
        // Selecting a tab that is not already selected fires onTabSelected, which updates
        // requestType and tells the host; selecting the current tab only reaches the empty
        // reselect callback. Each mode also logs a page view under its own title.
        if (requestType==0){
            mFooter.setVisibility(View.GONE);
            searchTabLayout.getTabAt(0).select();
            setPageViewObtarenAgent("搜索列表页-商品");
        }else if (requestType==1){
            mFooter.setVisibility(View.GONE);
            searchTabLayout.getTabAt(1).select();
            setPageViewObtarenAgent("搜索列表页-店铺");
        }else if (requestType==2){
            mFooter.setVisibility(View.GONE);
            // Expects a third tab. With only two tabs created, getTabAt(2) returns null and no tab is selected.
            com.google.android.material.tabs.TabLayout.Tab liveTab = searchTabLayout.getTabAt(2);
            if (liveTab != null) {
                liveTab.select();
            }
            setPageViewObtarenAgent("搜索列表页-直播");
        }
    }

    public void setOnGoodsListViewListener(IOnGoodsListViewListener listViewListener) {
        mListener = listViewListener;
    }

    /**
     * Guests get no animation. The icon shows the product's default image and flies from the given
     * point toward the cart icon.
     */
    @Override
    public void addShopcart(GoodsListResult.ProductInfoList data, View view, int width, int parentHeight) {
        if (!AppConfig.getInstance(context).isLogin()) {
            return;
        }
        //加载Icon路径
        ImageLoaderWrapper.getImageLoader().displayImage(data.getFileNameDefault(), mAddShopcartTv);
        //获取购物车坐标
        int[] cartLoc = new int[2];
        // The end point is the cart icon's window position plus 5 dp on both axes, with y also
        // moved up by the status bar height.
        mShopCartIv.getLocationInWindow(cartLoc);
        // Clears any running animation on the icon before a new flight starts.
        mAddShopcartTv.clearAnimation();
        //设置路径
        setPath(width, parentHeight, cartLoc[0] + DisplayUtil.dip2px(context, 5), cartLoc[1] - WindowSizeUtil.getStatusBarHeight(context) + DisplayUtil.dip2px(context, 5));
        startAnimatorPath(mAddShopcartTv, "fab", path);
    }

    /**
     * ObjectAnimator drives a property named "fab" on this object, so it calls setFab with each
     * evaluated point by reflection; setFab must stay public under that name. The 500 ms flight
     * decelerates, then a 500 ms stretch and fade follows, about one second in all.
     */
    private void startAnimatorPath(final View target, final String property, final AnimatorPath path) {
        mAddShopcartTv.setVisibility(View.VISIBLE);
        ObjectAnimator pathAnimator = ObjectAnimator.ofObject(GoodsListNewView.this, property, new PathEvaluator(), path.getPoints().toArray());
        pathAnimator.setInterpolator(new DecelerateInterpolator());
        pathAnimator.setDuration(500);
        PropertyValuesHolder property1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f);
        PropertyValuesHolder property2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f);
        ObjectAnimator finishAnimator = ObjectAnimator.ofPropertyValuesHolder(mAddShopcartTv, property1, property2);
        finishAnimator.setDuration(500);
        finishAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the icon is hidden and its alpha restored for the next tap, and the
                // cart dot is shown if it was not already.
                mAddShopcartTv.setVisibility(View.GONE);
                mAddShopcartTv.setScaleX(1f);
                mAddShopcartTv.setAlpha(1f);
                //动画结束后，展示购物车小红点
                if (mShopcartNum.getVisibility() != View.VISIBLE) {
                    mShopcartNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // Played one after the other, so the fade starts only when the icon has reached the cart.
        animatorSet.playSequentially(pathAnimator, finishAnimator);
        animatorSet.start();
    }

    /**
     * The adapters' bargain action is reported to the host as onDiscussPrice.
     */
    @Override
    public void onBargain(GoodsListResult.ProductInfoList goods) {
        if (mListener != null) {
            mListener.onDiscussPrice(goods);
        }
    }

    @Override
    public void onMorePrice(long productId, int requestType) {
        if (mListener != null) {
            mListener.onMorePrice(productId, requestType);
        }
    }

    @Override
    public void onAttention(GoodsListResult.ProductInfoList goods) {
        if (mListener != null) {
            mListener.onAttention(goods);
        }
    }

    @Override
    public void onShare(GoodsListResult.ProductInfoList goods) {
        if (mListener != null) {
            mListener.onShare(goods);
        }
    }

    @Override
    public void onRecommend(String content) {
        if (mListener != null) {
            mListener.onRecommend(content);
        }
    }

    @Override
    public void addShopCart(GoodsListResult.ProductInfoList goods) {
        if (mListener != null) {
            mListener.onAddShopCart(goods);
        }
    }

    @Override
    public void onFindSimilar(GoodsListResult.ProductInfoList goods) {
        if (mListener != null) {
            mListener.onFindSimilar(goods);
        }
    }

    /**
     * Called by the animator on each frame; it moves the icon by translation, so its layout
     * position stays at its start.
     */
    public void setFab(PathPoint newLoc) {
        mAddShopcartTv.setTranslationX(newLoc.mX);
        mAddShopcartTv.setTranslationY(newLoc.mY);
    }

    /**
     * Starts at (inX, inY) and curves to (endX, endY) through a middle point halfway across and
     * 500 px above the higher endpoint, meaning the smaller y value.
     */
    public void setPath(int inX, int inY, int endX, int endY) {
        //path为已知动画路径
        int midX = (inX + endX) / 2;
        //为了保证贝谢尔曲线的美观性
        int value = 500;
        int midY;
        path = new AnimatorPath();
        path.moveTo(inX, inY);
        // Example: from (200, 900) to (600, 100), midX is 400 and, since 900 > 100, midY is 100 -
        // 500 = -400, so the icon arcs above the cart before dropping in.
        if (inY <= endY) {
            midY = inY - value;
        } else {
            midY = endY - value;
        }
        path.secondBesselCurveTo(midX, midY, endX, endY);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load for the current list,
        // based on the flag set by judgeWetherHasMoreData. Otherwise the host loads the next page.
        // The method returns true even when no listener is set.
        if (requestType == 0 && !mIsNeedLoad) return false;
        if (requestType == 1 && !mIsShopNeedLoad) return false;
        if (requestType == 2 && !mIsLiveNeedLoad) return false;
        if (mListener != null) {
            mListener.onLoad();
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh on any of the three layouts ends here; the host decides what to reload
        // from the search type it last got.
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void setLiveListSearch(LiveSearchBean result) {
        if (result != null && result.getData() != null) {
            // Live paging sits one level deeper, under getPage(), unlike goods and shops.
            judgeWetherHasMoreData(result.getData().getPage().getPage(), result.getData().getPage().getPageSize(), result.getData().getPage().getTotal());
            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mLiveListRv.setVisibility(View.VISIBLE);
                liveRefreshLayout.setVisibility(View.VISIBLE);
                mReturnUpBt.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
            } else {
                showEmptyView();
            }
            // The list is replaced rather than appended, and the live status is passed to the
            // adapter with it.
            mLiveListNewAdapter.setNewData(result.getData().getList());
            mLiveListNewAdapter.setStatusBean(result.getData().getLiveStatus());
            mLiveListRv.scrollBy(0, 0);
        } else {
            showEmptyView();
        }
    }

    public void setLoadLiveData(LiveSearchBean result) {
        if (result != null && result.getData() != null) {
            judgeWetherHasMoreData(result.getData().getPage().getPage(), result.getData().getPage().getPageSize(), result.getData().getPage().getTotal());
            // Load-more of live data appends the new page to the list.
            if (result.getData().getList() != null) {
                // A null list leaves the adapter as it was; paging state is still updated above.
                mLiveListNewAdapter.addData(result.getData().getList());
            }
        }
    }

    public void setShopListData(ShopListResult result) {
        if (result != null && result.getData() != null) {
            // Shop results use size and count for paging, where goods use pageSize and total.
            judgeWetherHasMoreData(result.getData().getPage(), result.getData().getSize(), result.getData().getCount());
            if (result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mShopListRv.setVisibility(View.VISIBLE);
                shopRefreshLayout.setVisibility(View.VISIBLE);
                mReturnUpBt.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
                loginLl.setVisibility(View.VISIBLE);
            } else {
                showEmptyView();
            }
            // Both list and grid adapters get the same items, so changeShopColumn can switch
            // without a reload.
            mShopListAdapter.setData(result.getData().getItems());
            mShopGridAdapter.setData(result.getData().getItems());
            mShopListRv.scrollBy(0, 0);
        } else {
            showEmptyView();
        }
    }

    public void setLoadShopData(ShopListResult result) {
        if (result != null && result.getData() != null) {
            judgeWetherHasMoreData(result.getData().getPage(), result.getData().getSize(), result.getData().getCount());
            mShopListAdapter.setLoadData(result.getData().getItems());
            mShopGridAdapter.setLoadData(result.getData().getItems());
        }
    }

    //店铺筛选数据
    public void updateFilterData(FilterData filterData, int tabIndex) {
        // Ignored unless the data is for the tab currently shown, so a late reply for another tab
        // cannot replace the drawer's content.
        if (requestType == tabIndex) {
            this.filterData = filterData;
            // Removing before the optional add means repeated updates never stack the header;
            // hideAddress 0 keeps the location header.
            mShopRightLV.removeHeaderView(mHeader);
            if (filterData.getHideAddress() == 0) {
                mShopRightLV.addHeaderView(mHeader);
            }
            LogUtil.e("requestType:" + requestType + ";type:" + tabIndex);
            mShopFilterAdapter.setData(filterData.getFilterList());
            mShopRightLV.setVisibility(View.VISIBLE);
            shopFilterBottom.setVisibility(View.VISIBLE);
            shopFilterBottomLine.setVisibility(View.VISIBLE);

            goodsScreenView.setVisibility(View.GONE);
        }
    }

    //店铺
    public void updateShopAdData(ShopAdResult result) {
        // Shows the shop banner with the rating, a round-cropped logo (default image on error),
        // the type tag when one is set, and the name. A missing result or shop hides the banner.
        if (result != null && result.getData() != null) {
            ShopList shopInfo = result.getData();
            shopBannerLayout.setVisibility(View.VISIBLE);
            shopRatingbar.setStar(shopInfo.getShopLevel());
            // The logo load is skipped when GlideLoadUtils reports the activity as destroyed,
            // because Glide does not accept loads for a destroyed activity.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                Glide.with(context).load(shopInfo.getShopLogo())
                        .error(Glide.with(context).load(R.drawable.default_image).apply(RequestOptions.bitmapTransform(new CircleCrop())))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(shopImg);
            }
            if (!TextUtils.isEmpty(shopInfo.getShopTypeName())) {
                shopCategoryTitle.setVisibility(View.VISIBLE);
                shopCategoryTitle.setText(shopInfo.getShopTypeName());
            } else {
                shopCategoryTitle.setVisibility(View.GONE);
            }
            shopName.setText(shopInfo.getShopName());
            // The button and the whole banner open the same shop page: the shop URL with the shop
            // id appended, with the title bar hidden.
            goShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.URL_SHOP + shopInfo.getShopId());
                    intent.putExtra("hide.title", true);
                    context.startActivity(intent);
                }
            });
            shopBannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.URL_SHOP + shopInfo.getShopId());
                    intent.putExtra("hide.title", true);
                    context.startActivity(intent);
                }
            });
        } else {
            shopBannerLayout.setVisibility(View.GONE);
        }
    }

    //商品
    public void updateFilterData(SearchFiltrateResult searchFiltrateData, int tabIndex) {
        // Same tab check as the shop version; the goods screen view is filled and shown in the
        // drawer while the shop filter list and its buttons are hidden.
        if (requestType == tabIndex) {
            LogUtil.e("requestType:" + requestType + ";type:" + tabIndex);
            goodsScreenView.setGoodsScreenAdapter(searchFiltrateData);
            goodsScreenView.setVisibility(View.VISIBLE);

            mShopRightLV.setVisibility(View.GONE);
            shopFilterBottom.setVisibility(View.GONE);
            shopFilterBottomLine.setVisibility(View.GONE);
        }
    }

    public void setTicketData(RedPacketListBean RedListBean) {
        // A null bean, null data or an empty list hides the coupon strip and stops.
        if (RedListBean == null || RedListBean.getData() == null || RedListBean.getData().isEmpty()) {
            ticketLayout.setVisibility(View.GONE);
            return;
        }
        // Coupons take the place of the shop banner. A new layout manager and adapter are built on
        // each call rather than updating the old ones.
        shopBannerLayout.setVisibility(View.GONE);
        ticketLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ticketRv.setLayoutManager(linearLayoutManager);
        searchGoodTicketAdapter = new SearchGoodTicketAdapter(RedListBean.getData(), context);
        ticketRv.setAdapter(searchGoodTicketAdapter);
    }

    /**
     * Same construction as the goods row, but none of the shop tabs has an arrow view.
     */
    private void initShopTab(Window view) {
        TabLayout allShopTab = new TabLayout();
        allShopTab.tabView = (RelativeLayout) view.findViewById(R.id.all_shop_layout_tab);
        allShopTab.tabTv = (TextView) view.findViewById(R.id.all_shop_tab_text);
        allShopTab.tabId = allShopTab.tabView.getId();
        addTabCheckedListener(tabShopList, allShopTab.tabView);
        tabShopList.add(allShopTab);
        TabLayout saleShopTab = new TabLayout();
        saleShopTab.tabView = (RelativeLayout) view.findViewById(R.id.sale_shop_tab);
        saleShopTab.tabTv = (TextView) view.findViewById(R.id.sale_shop_tab_text);
        saleShopTab.tabId = saleShopTab.tabView.getId();
        addTabCheckedListener(tabShopList, saleShopTab.tabView);
        tabShopList.add(saleShopTab);
        TabLayout evaluateShopTab = new TabLayout();
        evaluateShopTab.tabView = (RelativeLayout) view.findViewById(R.id.evaluate_shop_tab);
        evaluateShopTab.tabTv = (TextView) view.findViewById(R.id.evaluate_shop_tab_text);
        evaluateShopTab.tabId = evaluateShopTab.tabView.getId();
        addTabCheckedListener(tabShopList, evaluateShopTab.tabView);
        tabShopList.add(evaluateShopTab);
        TabLayout filterShopTab = new TabLayout();
        filterShopTab.tabView = (RelativeLayout) view.findViewById(R.id.filter_shop_tab);
        filterShopTab.tabTv = (TextView) view.findViewById(R.id.filter_shop_tab_text);
        filterShopTab.tabId = filterShopTab.tabView.getId();
        addTabCheckedListener(tabShopList, filterShopTab.tabView);
        tabShopList.add(filterShopTab);
        showTabCheckedStyle(tabShopList, tabShopList.get(0).tabId);
    }

    /**
     * Current address held by the city popup; it stays null until setCityData runs.
     */
    private SelectAddressItemData cityData;

    /**
     * Small holder tying a tab's root view, label and optional arrow to the id used for dispatch.
     * It is not the Material TabLayout, which is why that class is written out in full elsewhere
     * in this file.
     */
    private class TabLayout {
        private int tabId;
        private RelativeLayout tabView;
        private TextView tabTv;
        private ImageView drawableRightIv;
    }

    /**
     * Reads a district node and its ancestors: the node is the district, its parent the city, its
     * grandparent the province, and missing levels stay empty.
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
        // The label shows the province when all three levels exist, otherwise the node's own name;
        // a null node leaves the label unchanged. Example: a node with a parent but no grandparent
        // fills district and city, leaves province empty and labels with the node's name.
        if (node == null || node.getParentNode() == null || node.getParentNode().getParentNode() == null) {
            if (node != null) {
                mLocationTv.setText(node.getName());
            }
        } else {
            mLocationTv.setText(node.getParentNode().getParentNode().getName());
        }
    }

    /**
     * 定位权限
     */
    private void requestPermission() {
        // Asks for fine and coarse location. If permission is refused, the label and stored names
        // stay as they were.
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Shows a progress text while the fix is pending.
                mLocationTv.setText("正在定位");
                GDLocationService locationService = GDLocationService.getGDLocationService(context.getApplicationContext());
                locationService.getLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void result(AMapLocation result) {
                        // A successful fix overwrites all three stored names, and the label shows
                        // only the province.
                        provinceName = result.getProvince();
                        cityName = result.getCity();
                        districtName = result.getDistrict();
                        mLocationTv.setText(result.getProvince());
                    }

                    @Override
                    public void error(String error) {
                        // On a location error the label falls back to 全国 and the error text is
                        // shown as a toast; the stored names keep their old values.
                        mLocationTv.setText("全国");
                        ToastUtils.showSmallCenter(error);
                    }
                });
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    //数据上报
    public void setPageViewObtarenAgent(String activityName) {
        // Sends a page view with the given name used both as the event name and as $title, tagged
        // with the goods list content type.
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", activityName);
        properties.put("content_type", "商品列表页");
        ObtarenAgent.pageView(context, activityName, properties);
    }

    /**
     * Stores the list that category taps look up by position, then gives the same list to the
     * adapter so both stay in line.
     */
    public void setClassAdapterData(List<LiveSearchBean.DataBean.ClassifyListBean> classifyList) {
        this.classifyList = classifyList;
        classNameAdapter.setNewData(classifyList);
        classNameAdapter.notifyDataSetChanged();
    }

    /**
     * The dot shows only whether the stored cart count is above zero; the count itself is not
     * displayed.
     */
    public void showShopcartNum() {
        if (UserInfoConfig.getInstance(context).getShopCartCount() > 0) {
            mShopcartNum.setVisibility(View.VISIBLE);
        } else {
            mShopcartNum.setVisibility(View.GONE);
        }
    }

    /**
     * Skin settings loaded by setSkin; null means the default colors and icons are used
     * throughout.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;

    /**
     * Reads the saved skin once; later styling calls use this copy until setSkin runs again.
     */
    public void setSkin() {
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
    }

    /**
     * 未登录显示登录提示（type 0），已登录但没有会员标签显示开通会员提示（type 2），否则隐藏
     */
    public void refreshLoginAlert(String typeName, String tagVip) {
        if (!AppConfig.getInstance(context).isLogin()) {
            vipAlertView.setType(0);
            vipAlertView.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(tagVip)) {
            vipAlertView.setType(2);
            vipAlertView.setVisibility(View.VISIBLE);
            return;
        }
        vipAlertView.setVisibility(View.GONE);
    }

    /**
     * 请求失败时结束当前列表的刷新和加载，直播列表同时隐藏
     */
    public void failRequest() {
        if (requestType == 0) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
        } else if (requestType == 1) {
            shopRefreshLayout.endRefreshing();
            shopRefreshLayout.endLoadingMore();
        } else if (requestType == 2) {
            liveRefreshLayout.endRefreshing();
            liveRefreshLayout.endLoadingMore();
            mLiveListRv.setVisibility(View.GONE);
        }
    }

    /**
     * Passing true shows the live filter row; false removes it from layout.
     */
    public void setHideLiveFilter(boolean isShow) {
        liveFilter.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
