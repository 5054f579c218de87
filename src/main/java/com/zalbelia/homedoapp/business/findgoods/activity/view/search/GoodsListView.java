/*
 * Drives the search results screen of a window: goods, shop and live result lists, their sort
 * tabs, a right-hand filter drawer, empty and error states, banners and an add-to-cart fly
 * animation. The host feeds results in through the set and update methods and gets user actions
 * back through IOnGoodsListViewListener. The field requestType is changed when a header tab is
 * selected. It decides which list, refresh layout and more-pages flag each result, refresh and
 * load-more applies to. Construction looks up the views and wires them in a fixed order. The
 * listener has to be set afterwards for tabs, paging and most taps to act.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.ClassNameAdapter;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.SearchGoodTicketAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterListViewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsInShopListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.LiveListNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListGridAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListNormalAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.RecommendBrandAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.ShopGridListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.ShopListAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.RedPacketListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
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
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.CustomDividerDecoration;
import com.zalbelia.homedoapp.view.NewSearchNotResultView;
import com.zalbelia.homedoapp.view.SearchNotResultView;
import com.zalbelia.homedoapp.view.weight.AppButtonAlertView;
import com.zalbelia.homedoapp.view.weight.GoodsScreenView;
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
 * Acts as the delegate of all three refresh layouts and as the menu and add-to-cart listener of
 * both goods adapters. Most of those callbacks forward to mListener after a null check, so they
 * are dropped until setOnGoodsListViewListener has been called.
 */
public class GoodsListView implements BGARefreshLayout.BGARefreshLayoutDelegate, NewGoodsListMenuListener,
        NewAddShopcartListener {

    /**
     * Adapter for the shop filter list in the drawer. The goods filter tab and the shop reset
     * button both clear it, and its filter list is what the shop finish button sends to the
     * listener.
     */
    private GoodsFilterListViewAdapter mShopFilterAdapter;

    /**
     * Sort tab groups filled by initGoodsTab and initShopTab, four entries each, appended in click
     * order. Index 3 is the filter tab: showTabCheckedStyle stops there, and the goods screen
     * callback restyles it directly.
     */
    private List<TabLayout> tabList = new ArrayList<>();
    private List<TabLayout> tabShopList = new ArrayList<>();
    private List<TabLayout> tabLiveList = new ArrayList<>();

    /**
     * The goods price tab, kept in its own field because several tab clicks reset its arrow icon
     * and changePriceIv swaps that icon by direction. It is the only entry whose drawableRightIv
     * is set.
     */
    private TabLayout priceTb;

    /**
     * One refresh layout per result type. All three share this object as delegate, so requestType,
     * not the layout passed in, decides which list a refresh or load-more applies to.
     */
    private BGARefreshLayout mRefreshLayout, shopRefreshLayout, liveRefreshLayout;
    private RecyclerView mGoodsListRv, mShopListRv, mLiveListRv;
    LinearLayout ticketLayout;
    RecyclerView ticketRv;
    private View mEmptyView, mHeader, mFooter;
    private ListView mShopRightLV;
    private IOnGoodsListViewListener mListener;
    private FilterData filterData;
    private GoodsListAdapter mAdapter;
    private NewGoodsListNormalAdapter mNormalAdapter;
    private NewGoodsListGridAdapter mGridAdapter;
    private GoodsInShopListAdapter mInShopAdapter;
    private ShopListAdapter mShopListAdapter;
    private ShopGridListAdapter mShopGridAdapter;
    private TextView mDataNullTv;
    private List<String> mBrandList;

    /**
     * Price sort direction sent with onPriceTabClick. It flips only when the price tab is clicked
     * while it is already the last clicked tab, so the first click after another tab keeps the
     * previous direction.
     */
    private boolean mIsPriceUp = false;
    /**
     * Id of the last sort tab clicked, shared by the goods and shop tab groups. checkClick
     * compares against it, so clicking the same sort tab again sends no new request. It starts at
     * the goods all tab, matching that tab's initial checked style.
     */
    private int mLsatTabClickId = R.id.all_layout_tab;
    private SearchNotResultView notResultView;
    private NewSearchNotResultView notGoodsResultView;

    private LinearLayout mlinearLayout;
    private LinearLayout mGoodsListLayout;

    private FrameLayout layoutWithNet;
    private FrameLayout goodsTabBgFl;
    private LinearLayout noNetworkLayout;
    private LinearLayoutManager normalLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager gridShopLayoutManager;
    private GoodsListGridItemDecor gridItemDecoration;
    private ShopListGridItemDecor gridShopItemDecoration;
    /**
     * Whether another page exists for each result type. judgeWetherHasMoreData writes these from
     * the page counters, and onBGARefreshLayoutBeginLoadingMore reads them to refuse load-more.
     */
    private boolean mIsNeedLoad = true;
    private boolean mIsShopNeedLoad = true;
    private boolean mIsLiveNeedLoad = true;
    private DrawerLayout mDrawerlayout;
    private CoordinatorLayout mCoordinatorLayout;
    private AppBarLayout mAppBarLayout;
    public RelativeLayout mTitleView;
    /**
     * Main product ids the user has opened from either goods list, without duplicates. Both
     * adapters get this same list through fillSeenGoods to mark visited items, and it is only ever
     * appended to.
     */
    private List<Long> mSeenGoodsPid = new ArrayList<>();
    private ImageView mAddShopcartTv, mShopCartIv, mShopcartNum, mReturnUpBt, shopImg;
    private BridgeWebView mMoreActiveWeb;
    private Button startDacu, goShop;
    private Path mPath;
    /**
     * Curve built by setPath and consumed by startAnimatorPath. Each add-to-cart tap replaces it.
     */
    private AnimatorPath path;
    private ImageView changeListView, changeShopListView;
    /**
     * True while the goods list shows the two-column grid; only changeColumn flips it.
     */
    private boolean isGrid = false;
    private boolean isShopGrid;
    private RelativeLayout mYearProductBg;
    private AppCompatImageView mYearProductImage;
    private AppCompatTextView mYearProductCancel;
    private AppCompatImageView mYearProductSelect;
    private AppCompatTextView mYearProductStartText;
    private View mYearProductLayout;

    /**
     * 标识当前进入所在tab
     */
    private int requestType;
    private boolean isShowFilterTab = true;
    /**
     * Toggled by a tap on the year-product layout and sent with requestYearProduct.
     * showOrHideYearProductLayout reads it to style the banner, so the visual state follows the
     * next banner update rather than the tap itself.
     */
    private boolean isYearProductSelect;
    private RelativeLayout loginLl;
    private Context context;
    private LoginVipAlertView vipAlertView;
    private RecommendBrandAdapter brandAdapter;
    private TextView searchTipsTv;
    RecyclerView liveClassRv;
    ClassNameAdapter classNameAdapter;
    List<LiveSearchBean.DataBean.ClassifyListBean> classifyList;
    private RecyclerView searchBrandRv;
    private LiveListNewAdapter mLiveListNewAdapter;
    private RecyclerView mMoreActiveRv;
    private RelativeLayout recommendLayout;
    private GoodsScreenView goodsScreenView;
    private SearchGoodTicketAdapter searchGoodTicketAdapter;
    private CustomDividerDecoration customDividerDecoration;
    private TextView mSearchContentTv;
    private AppButtonAlertView appButtonAlertView;
    private RelativeLayout shopBannerLayout;
    private RatingBar shopRatingbar;
    private TextView shopName, shopCategoryTitle;
    private CheckBox supportCustomMadeYes, supportCustomMadeNo, excludeDiscussYes, excludeDiscussNo;
    /**
     * Skin settings read by setSkin during initTabLayout. When this is null or has no product list
     * section, tab colors, the price arrow and the layout toggle icon fall back to built-in
     * resources.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;
    private Window view;
    /**
     * Fully qualified because the private TabLayout class below hides the Material type's simple
     * name. This is the header bar holding the goods and shop tabs.
     */
    private com.google.android.material.tabs.TabLayout searchTabLayout;
    private LinearLayout goodsFilter, shopFilter, liveFilter, shopFilterBottom;

    private View shopFilterBottomLine;
    private CheckBox mLocationTv;
    private boolean isFromInner;
    /**
     * Assigned in the constructor before initView, as a final field must be, and shown or hidden
     * together with the result lists.
     */
    private final LinearLayout tipsLayout;

    /**
     * mReturnUpBt and mShopcartNum are looked up before initView because the listeners registered
     * there and the showShopcartNum call at its end use them. The views looked up after initView
     * are used only later, by animations and the host.
     */
    public GoodsListView(Context context, Window view, boolean isShowFilterTab, boolean isFromInner) {
        this.context = context;
        this.isShowFilterTab = isShowFilterTab;
        this.isFromInner = isFromInner;
        this.view = view;
        mReturnUpBt = view.findViewById(R.id.return_up_bt);
        tipsLayout = view.findViewById(R.id.goods_list_right_tips_layout);
        // The back-to-top button starts hidden. The scroll listeners show it once the first
        // visible item reaches position 3.
        mReturnUpBt.setVisibility(View.INVISIBLE);
        // 右下角购物车上的角标
        mShopcartNum = view.findViewById(R.id.shopping_cart_new_tag);
        LogUtil.i("搜索", isShowFilterTab + "123");
        initView(view);
        mCoordinatorLayout = view.findViewById(R.id.coordinator_layout);
        mAppBarLayout = view.findViewById(R.id.app_bar_layout);
        mTitleView = (RelativeLayout) view.findViewById(R.id.view_search_title_layout);
        mAddShopcartTv = (ImageView) view.findViewById(R.id.add_shop_cart);
    }

    /**
     * Wires the header views and button listeners, then runs the init steps in an order they
     * depend on. initTabLayout loads the skin before any tab is styled. initList creates all three
     * refresh layouts, which hideOrShowList needs when initShopList and initLiveList call it.
     */
    private void initView(Window view) {
        searchTabLayout = (com.google.android.material.tabs.TabLayout) view.findViewById(R.id.search_tab);
        goodsFilter = view.findViewById(R.id.goods_filter);
        shopFilter = view.findViewById(R.id.shop_filter);
        liveFilter = view.findViewById(R.id.live_filter_list);

        ticketLayout = view.findViewById(R.id.ll_ticket);
        ticketRv = view.findViewById(R.id.rv_ticket);

        shopBannerLayout = view.findViewById(R.id.shop_banner_layout);
        goShop = (Button) view.findViewById(R.id.go_shop);
        shopImg = view.findViewById(R.id.shop_img);
        shopName = view.findViewById(R.id.shop_name);
        shopRatingbar = view.findViewById(R.id.shop_ratingbar);
        shopCategoryTitle = view.findViewById(R.id.shop_category_title);
        mDataNullTv = view.findViewById(R.id.goods_list_null_tv);
        mLiveListRv = view.findViewById(R.id.live_list_view);

        changeShopListView = view.findViewById(R.id.change_shop_list);
        // Passes the current field, so changeShopColumn flips between the linear and three-column
        // layouts on each tap.
        changeShopListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeShopColumn(isShopGrid);
            }
        });
        changeListView = (ImageView) view.findViewById(R.id.change_list);
        // Passes the current field, so changeColumn flips between the linear and grid goods
        // layouts on each tap.
        changeListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColumn(isGrid);
            }
        });
        loginLl = (RelativeLayout) view.findViewById(R.id.login_ll);
        vipAlertView = view.findViewById(R.id.login_alert);
        vipAlertView.setBackground(context.getResources().getDrawable(R.drawable.login_alert_shape));
        // callBackListener is a field with an initializer. Field initializers run before the
        // constructor body, so it is already non-null when initView runs.
        vipAlertView.setCallBackListener(callBackListener);
        appButtonAlertView = view.findViewById(R.id.app_button_view);

        appButtonAlertView.setListener(new AppButtonAlertView.ICallBackListener() {
            @Override
            public void onCallBackListener(BottomBannerResult result) {
                // Empty banner data is ignored. A native target requires login: a logged-out user
                // is sent to login instead, otherwise the company page opens. A non-empty link is
                // logged as a resource click and opened in the in-app browser with sharing
                // enabled. Any other case does nothing.
                if (result != null && result.getData() != null) {
                    if (result.getData().isGotoNative()) {
                        if (!AppConfig.getInstance(context)
                                .isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(context, CompanyActivity.class);
                        context.startActivity(intent);
                    } else if (!TextUtils.isEmpty(result.getData()
                            .getLinkUrl())) {
                        CommonBuryingPoint.getInstance(context)
                                .resourceClick(new ResourceClickBean.Builder().set$title("找商品搜索结果列表页")
                                        .setDesc("找商品搜索结果列表页")
                                        .setType("横幅广告")
                                        .setModule_name("全站吸底广告")
                                        .setLocation("底部")
                                        .setLink_page_url(result.getData()
                                                .getLinkUrl())
                                        .builder());

                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("url", result.getData()
                                .getLinkUrl());
                        intent.putExtra("share", true);
                        context.startActivity(intent);
                    }
                }
            }
        });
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
     * Creates the goods and shop header tabs unselected and selects the first one before adding
     * the listener. The initial selection therefore fires no callback, and requestType stays at
     * its default of 0.
     */
    private void initHeaderTabLayout() {
        String[] tabTitles = {"商品", "店铺"};
        for (int i = 0; i < 2; i++) {
            if (!TextUtils.isEmpty(tabTitles[i])) {
                Tab tab = searchTabLayout.newTab();
                searchTabLayout.addTab(tab, false);
                tab.setText(tabTitles[i]);
            }
        }

        searchTabLayout.getTabAt(0)
                .select();
        searchTabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Branches on the tab text, so the titles here must match the ones created above.
                // The shop banner is hidden on any switch.
                String tabName = tab.getText()
                        .toString();
                shopBannerLayout.setVisibility(View.GONE);
                switch (tabName) {
                    case "商品":
                        mYearProductLayout.setVisibility(View.VISIBLE);
                        goodsFilter.setVisibility(View.VISIBLE);
                        liveFilter.setVisibility(View.GONE);
                        shopFilter.setVisibility(View.GONE);

                        // requestType and the visible list change only when a listener is set. A
                        // tab switch before setOnGoodsListViewListener still swaps the filter bars
                        // but leaves the goods list showing.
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

                    // Handles a tab with the live title, which the two-title loop above does not
                    // create.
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
            public void onTabUnselected(Tab tab) {

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * 商品筛选view
     */
    private void initFilterView(final Window view) {
        // Builds the right-hand drawer that hosts both the goods screen view and the shop filter
        // list. tabClickListener and updateFilterData later decide which of the two is visible,
        // and the drawer opens only through openDrawer calls from the filter tabs.
        mFooter = LayoutInflater.from(context)
                .inflate(R.layout.view_goods_filter_footer, null, true);
        // Header and footer are inflated without a parent so that updateFilterData can later add
        // the header to the shop filter list, or remove it, depending on hideAddress.
        mHeader = LayoutInflater.from(context)
                .inflate(R.layout.view_goods_filter_header, null, true);

        mDrawerlayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        mlinearLayout = (LinearLayout) view.findViewById(R.id.right_drawer_layout);
        goodsScreenView = view.findViewById(R.id.goods_filter_view);
        shopFilterBottomLine = view.findViewById(R.id.shop_filter_bottom_line);
        shopFilterBottom = view.findViewById(R.id.shop_filter_bottom);

        goodsScreenView.setListener(new GoodsScreenView.CallBackListener() {
            @Override
            public void onFinishListener(List<SearchFiltrateResult.ValueList> valueLists) {
                // Forwards the chosen values and closes the drawer. It marks the goods filter tab,
                // entry 3 of tabList, as active when at least one value was chosen and as inactive
                // when the list is empty. While no listener is set, nothing happens, not even the
                // drawer closing.
                if (mListener != null) {
                    mListener.onFinishListener(valueLists);
                    mDrawerlayout.closeDrawers();
                    if (valueLists.size() == 0) {
                        TabLayout tabLayout = tabList.get(3);
                        tabLayout.tabTv.setTextColor(context.getResources()
                                .getColor(R.color.NC7));
                        tabLayout.tabTv.getPaint()
                                .setFakeBoldText(false);
                    } else {
                        TabLayout tabLayout = tabList.get(3);
                        tabLayout.tabTv.setTextColor(context.getResources()
                                .getColor(R.color.NC37));
                        tabLayout.tabTv.getPaint()
                                .setFakeBoldText(true);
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
        });
        mShopRightLV = view.findViewById(R.id.right_shop_drawer);
        mShopFilterAdapter = new GoodsFilterListViewAdapter(context);
        mShopRightLV.setAdapter(mShopFilterAdapter);
        // 锁定抽屉，禁止滑动打开
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mLocationTv = mHeader.findViewById(R.id.location);

        // provinceName is a field with an initializer declared further down. Field initializers
        // run before the constructor body, so it is already the empty string here and becomes the
        // nationwide label on first build.
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);

        TextView mRefreshLocationTv = (TextView) mHeader.findViewById(R.id.refresh_location);
        // Asks the listener for the district tree. This handler calls mListener directly, so the
        // listener must be set before the user can tap the location row.
        mHeader.findViewById(R.id.select_address_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.getAllDistrict();
                    }
                });

        // Tapping refresh requests both location permissions. Once they are granted, the province,
        // city and district fields are filled from the current position.
        mRefreshLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
        supportCustomMadeYes = mFooter.findViewById(R.id.support_custom_made_yes);
        supportCustomMadeNo = mFooter.findViewById(R.id.support_custom_made_no);
        excludeDiscussYes = mFooter.findViewById(R.id.exclude_discuss_yes);
        excludeDiscussNo = mFooter.findViewById(R.id.exclude_discuss_no);
        mShopCartIv = view.findViewById(R.id.entry_shop_cart);
        mShopCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.entryShopCart();
                }
            }
        });
        // Each yes/no pair acts like a radio group that may also have neither box checked.
        // Checking one box unchecks its partner; unchecking a box leaves the partner as it is.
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
        Button resetShopButton = view.findViewById(R.id.reset_shop);
        Button finishShopButton = view.findViewById(R.id.finish_shop);
        // Clears the adapter's choices and all four yes/no boxes; the location header is left
        // unchanged.
        resetShopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShopFilterAdapter.resetFilter();
                supportCustomMadeYes.setChecked(false);
                supportCustomMadeNo.setChecked(false);
                excludeDiscussYes.setChecked(false);
                excludeDiscussNo.setChecked(false);
            }
        });
        finishShopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean supportCustomMade = supportCustomMadeYes.isChecked();
                supportCustomMadeNo.isChecked();
                excludeDiscussYes.isChecked();
                excludeDiscussNo.isChecked();

                String provinceName = mLocationTv.isChecked() ? GoodsListView.this.provinceName + GoodsListView.this
                        .cityName + GoodsListView.this.districtName : "";
                if ("全国".equals(provinceName)) {
                    provinceName = "";
                }
                // Sends only the shop filter list; the brand, area and price arguments go as null.
                // For other request types nothing is sent, though the drawer still closes.
                if (mListener != null && requestType == 1) {
                    mListener.onCommitFilter(mShopFilterAdapter.getFilterList(), null, null, null, null);
                }
                mDrawerlayout.closeDrawers();
            }
        });
    }

    private TabLayout columnTab;

    /**
     * setSkin must run first. Each tab group's setup ends with showTabCheckedStyle, which applies
     * skin colors through setGoodsTabSkin.
     */
    private void initTabLayout(Window view) {
        setSkin();
        initGoodsTab(view);
        initShopTab(view);
        initLiveTab(view);
    }

    /**
     * Tabs are appended in the order all, sale, price, filter, and other code relies on that order
     * because index 3 is treated as the filter tab. Each tab's id is its container's view id,
     * which is what the click handlers compare.
     */
    private void initGoodsTab(Window view) {

        TabLayout allTab = new TabLayout();
        allTab.tabView = (RelativeLayout) view.findViewById(R.id.all_layout_tab);
        allTab.tabTv = view.findViewById(R.id.all_tab_text);
        allTab.tabId = allTab.tabView.getId();
        addTabCheckedListener(tabList, allTab.tabView);
        tabList.add(allTab);

        TabLayout saleTab = new TabLayout();
        saleTab.tabView = (RelativeLayout) view.findViewById(R.id.sale_tab);
        saleTab.tabTv = view.findViewById(R.id.sale_tab_text);
        saleTab.tabId = saleTab.tabView.getId();
        addTabCheckedListener(tabList, saleTab.tabView);
        tabList.add(saleTab);

        priceTb = new TabLayout();
        priceTb.tabView = (RelativeLayout) view.findViewById(R.id.price_tab);
        priceTb.tabTv = view.findViewById(R.id.price_tab_text);
        priceTb.drawableRightIv = view.findViewById(R.id.price_tab_pic);
        priceTb.tabId = priceTb.tabView.getId();
        addTabCheckedListener(tabList, priceTb.tabView);
        tabList.add(priceTb);

        TabLayout filterTab = new TabLayout();
        filterTab.tabView = (RelativeLayout) view.findViewById(R.id.filter_tab);
        filterTab.tabTv = view.findViewById(R.id.filter_tab_text);
        filterTab.tabId = filterTab.tabView.getId();
        addTabCheckedListener(tabList, filterTab.tabView);
        tabList.add(filterTab);

        // Checks the goods all tab at start, matching the initial value of mLsatTabClickId.
        showTabCheckedStyle(tabList, tabList.get(0).tabId);
    }

    private void initShopTab(Window view) {
        TabLayout allTab = new TabLayout();
        allTab.tabView = (RelativeLayout) view.findViewById(R.id.all_shop_layout_tab);
        allTab.tabTv = view.findViewById(R.id.all_shop_tab_text);
        allTab.tabId = allTab.tabView.getId();
        addTabCheckedListener(tabShopList, allTab.tabView);
        tabShopList.add(allTab);

        TabLayout saleTab = new TabLayout();
        saleTab.tabView = (RelativeLayout) view.findViewById(R.id.sale_shop_tab);
        saleTab.tabTv = view.findViewById(R.id.sale_shop_tab_text);
        saleTab.tabId = saleTab.tabView.getId();
        addTabCheckedListener(tabShopList, saleTab.tabView);
        tabShopList.add(saleTab);

        TabLayout evaluateTab = new TabLayout();
        evaluateTab.tabView = (RelativeLayout) view.findViewById(R.id.evaluate_shop_tab);
        evaluateTab.tabTv = view.findViewById(R.id.evaluate_shop_tab_text);
        evaluateTab.tabId = evaluateTab.tabView.getId();
        addTabCheckedListener(tabShopList, evaluateTab.tabView);
        tabShopList.add(evaluateTab);

        TabLayout filterTab = new TabLayout();
        filterTab.tabView = (RelativeLayout) view.findViewById(R.id.filter_shop_tab);
        filterTab.tabTv = view.findViewById(R.id.filter_shop_tab_text);
        filterTab.tabId = filterTab.tabView.getId();
        addTabCheckedListener(tabShopList, filterTab.tabView);
        tabShopList.add(filterTab);

        // Checks the shop all tab visually, although mLsatTabClickId still holds the goods all tab
        // id. The first click on the shop all tab therefore counts as a change and sends a
        // request.
        showTabCheckedStyle(tabShopList, tabShopList.get(0).tabId);
    }

    /**
     * Sets up the horizontal live category strip with an empty adapter; its data arrives through
     * setClassAdapterData.
     */
    private void initLiveTab(Window view) {
        liveClassRv = view.findViewById(R.id.rv_live_search_class);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liveClassRv.setLayoutManager(manager);
        classNameAdapter = new ClassNameAdapter(null, context);
        liveClassRv.setAdapter(classNameAdapter);
        classNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // classifyList must hold the same items in the same order as the adapter, which
                // setClassAdapterData ensures by passing one list to both. The id is turned into
                // text by string concatenation.
                classNameAdapter.setTextState(position);
                String classId = classifyList.get(position)
                        .getClassifyId() + "";
                mListener.onMasterLiveTabClick(classId == null ? "0" : classId);

            }
        });
    }

    /**
     * Highlights the tab whose id matches, plain-styles the others, and lets setGoodsTabSkin
     * override colors from the skin. The loop returns on reaching the element at index 3, so only
     * the first three tabs of a group are restyled. Example: a sale click styles all as plain,
     * sale as checked and price as plain, then stops.
     */
    private void showTabCheckedStyle(List<TabLayout> list, int tabId) {

        // 点击筛选tab时不改变tab样式
        if (tabId != R.id.filter_tab && tabId != R.id.filter_shop_tab) {
            for (TabLayout tabLayout : list) {
                if (tabLayout == list.get(3)) {
                    return;
                }
                if (tabLayout.tabId == tabId) {
                    tabLayout.tabTv.setTextColor(context.getResources()
                            .getColor(R.color.NC37));
                    tabLayout.tabTv.getPaint()
                            .setFakeBoldText(true);
                    setGoodsTabSkin(tabLayout, true);
                } else {
                    tabLayout.tabTv.setTextColor(context.getResources()
                            .getColor(R.color.NC7));
                    tabLayout.tabTv.getPaint()
                            .setFakeBoldText(false);
                    setGoodsTabSkin(tabLayout, false);
                }
            }
        }
    }

    /**
     * Each click restyles the group first and then dispatches by view id. The new visual state is
     * therefore in place even when tabClickListener sends no request.
     */
    private void addTabCheckedListener(final List<TabLayout> list, RelativeLayout layout) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tabId = v.getId();
                showTabCheckedStyle(list, tabId);
                tabClickListener(tabId);
            }
        });
    }

    /**
     * Registers the shared bridge handler on the no-result view's web view, which showEmptyView
     * later loads.
     */
    private void initLayout(Window view) {
        mEmptyView = view.findViewById(R.id.empty_view);
        notResultView = view.findViewById(R.id.not_result_view);
        notGoodsResultView = view.findViewById(R.id.new_goods_not_result_view);
        mMoreActiveWeb = notResultView.getWebView();
        mMoreActiveWeb.registerHandler("registerHDBridgeHandler", new CommonBridgeHandler(context));
        layoutWithNet = view.findViewById(R.id.layout_with_net);
        noNetworkLayout = view.findViewById(R.id.layout_no_network);
        startDacu = mEmptyView.findViewById(R.id.goods_list_start_dacu);
    }

    // 列表View数据的填充
    private void initList(final Window view) {
        // Creates both goods adapters once and keeps them, so changeColumn only swaps the layout
        // manager, the decoration and the attached adapter. setListData and setLoadData feed both
        // adapters, whichever one is visible.
        initRefreshLayout(view);
        normalLayoutManager = new LinearLayoutManager(context);
        gridLayoutManager = new GridLayoutManager(context, 2);//SpanCount
        gridItemDecoration = new GoodsListGridItemDecor();
        mNormalAdapter = new NewGoodsListNormalAdapter(context, null, R.layout.view_item_search_goods_list_new);
        mGridAdapter = new NewGoodsListGridAdapter(context, null, R.layout.view_item_search_goods_grid_new_fixed_height);
        mNormalAdapter.setAddShopcartListener(this);
        mGridAdapter.setAddShopcartListener(this);
        // A tap reports the item to the listener for analytics and navigation and records the
        // product id if it is new. It then rebinds only that row so its seen mark updates. These
        // calls use mListener directly, so the listener must be set.
        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult
                .ProductInfoList>() {
            @Override
            public void onItemLongClick() {
                mListener.onLongClickGoodsObtarenAgent();
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data, int position) {
                mListener.onclickGoodsObtarenAgent(data, position);
                mListener.onGoodsItemClick(data);
                // 记录已浏览的商品
                if (!mSeenGoodsPid.contains(data.getMainPid())) {
                    mSeenGoodsPid.add(data.getMainPid());
                }
                mNormalAdapter.fillSeenGoods(mSeenGoodsPid);
                mNormalAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data) {

            }
        });
        // Same handling as the linear adapter's listener, applied to the grid adapter and its
        // rows.
        mGridAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult
                .ProductInfoList>() {
            @Override
            public void onItemLongClick() {
                mListener.onLongClickGoodsObtarenAgent();
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data, int position) {
                mListener.onclickGoodsObtarenAgent(data, position);
                mListener.onGoodsItemClick(data);
                // 记录已浏览的商品
                if (!mSeenGoodsPid.contains(data.getMainPid())) {
                    mSeenGoodsPid.add(data.getMainPid());
                }
                mGridAdapter.fillSeenGoods(mSeenGoodsPid);
                mGridAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data) {

            }
        });
        mNormalAdapter.setMenuListener(this);
        mGridAdapter.setMenuListener(this);
        mGoodsListRv = view.findViewById(R.id.list_view);
        mGoodsListRv.setLayoutManager(normalLayoutManager);
        mGoodsListRv.setAdapter(mNormalAdapter);
        ((DefaultItemAnimator) Objects.requireNonNull(mGoodsListRv.getItemAnimator())).setSupportsChangeAnimations(false);
        mGoodsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll closes an open item menu in either adapter; a show position of -1
                // means no menu is open.
                if (mNormalAdapter.getShowPosition() != -1) {
                    mNormalAdapter.setShowPositionDismiss();
                }
                if (mGridAdapter.getShowPosition() != -1) {
                    mGridAdapter.setShowPositionDismiss();
                }

                // The cast also holds in grid mode because GridLayoutManager extends
                // LinearLayoutManager. While position 0 to 2 is first on screen the button stays
                // hidden; from position 3 on it shows.
                LinearLayoutManager manager = (LinearLayoutManager) mGoodsListRv.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                if (firstPosition < 3) {
                    mReturnUpBt.setVisibility(View.INVISIBLE);
                } else {
                    mReturnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Scrolls all three lists to the top, since one button serves whichever list is visible.
        mReturnUpBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoodsListRv.getLayoutManager()
                        .scrollToPosition(0);
                mShopListRv.getLayoutManager()
                        .scrollToPosition(0);
                mLiveListRv.getLayoutManager()
                        .scrollToPosition(0);
            }
        });
    }

    /**
     * Live results use a linear list with a 10dp divider. Both whole-item taps and taps on goods
     * inside an item go to the listener when one is set.
     */
    private void initLiveList(final Window view) {
        mLiveListNewAdapter = new LiveListNewAdapter(null, context);

        CustomDividerDecoration.Builder builder = CustomDividerDecoration.builder();
        builder.height(DimensUtils.dp2px(context, 10)) // 分界线宽度
                .color(context.getResources()
                        .getColor(R.color.NC12));
        customDividerDecoration = builder.build();
        mLiveListRv.setLayoutManager(new LinearLayoutManager(context));
        mLiveListRv.addItemDecoration(customDividerDecoration);
        mLiveListRv.setAdapter(mLiveListNewAdapter);
        mLiveListNewAdapter.setOnItemClickListener(new OnItemClickListener() {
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

        mLiveListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager manager = (LinearLayoutManager) mLiveListRv.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                if (firstPosition < 3) {
                    mReturnUpBt.setVisibility(View.INVISIBLE);
                } else {
                    mReturnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // requestType is still 0 during construction, so this call shows the goods list and hides
        // the other two.
        hideOrShowList(requestType);
    }

    /**
     * Sets up the recommended-brand strip shown when a search has no direct match; a tapped brand
     * is sent back as a new search keyword.
     */
    private void initNoSearchResult(Window view) {
        recommendLayout = view.findViewById(R.id.recommend_layout);
        searchTipsTv = view.findViewById(R.id.search_tips_tv);
        searchBrandRv = view.findViewById(R.id.search_brand_rv);
        brandAdapter = new RecommendBrandAdapter(context, R.layout.search_brand_item);
        final LinearLayoutManager recommendBrand = new LinearLayoutManager(context);
        recommendBrand.setOrientation(LinearLayoutManager.HORIZONTAL);
        searchBrandRv.setLayoutManager(recommendBrand);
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
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * Shows the refresh layout and list for the given type and hides the other two pairs and the
     * empty view. A value outside 0 to 2 changes nothing.
     */
    private void hideOrShowList(int requestType) {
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

    /**
     * 切换列表样式
     */
    public void changeColumn(boolean isGrid) {

        // The branch reads the field, while the new value is computed from the argument; the
        // toggle button passes the field itself, so each tap flips the layout. Any open item menu
        // is closed first because the attached adapter is replaced. The toggle icon comes from the
        // skin URL when one is set, otherwise from the default drawable.
        if (mNormalAdapter.getShowPosition() != -1) {
            mNormalAdapter.setShowPositionDismiss();
        }
        if (mGridAdapter.getShowPosition() != -1) {
            mGridAdapter.setShowPositionDismiss();
        }

        if (!this.isGrid) {
            // Seen marks are pushed to the grid adapter before it is attached, so its rows bind
            // with them. The grid decoration is added on each switch to grid and removed on each
            // switch back.
            mGoodsListRv.setLayoutManager(gridLayoutManager);
            mGoodsListRv.addItemDecoration(gridItemDecoration);
            mGridAdapter.fillSeenGoods(mSeenGoodsPid);
            mGoodsListRv.setAdapter(mGridAdapter);
            if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null && !TextUtils
                    .isEmpty(skinConfigurationInfo.getProductlist()
                            .getaSingleRowOfImagesInTheUpperRightCorner())) {
                GlideLoadUtils.getInstance()
                        .glideLoad(context, skinConfigurationInfo.getProductlist()
                                        .getaSingleRowOfImagesInTheUpperRightCorner(), changeListView,
                                R.drawable.icon_simple_list);
            } else {
                changeListView.setImageResource(R.drawable.icon_simple_list);
            }

        } else {
            mGoodsListRv.setLayoutManager(normalLayoutManager);
            mGoodsListRv.removeItemDecoration(gridItemDecoration);
            mGridAdapter.fillSeenGoods(mSeenGoodsPid);
            mGoodsListRv.setAdapter(mNormalAdapter);
            if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null && !TextUtils
                    .isEmpty(skinConfigurationInfo.getProductlist()
                            .getDoubleRowOfImagesInUpperRightCorner())) {
                GlideLoadUtils.getInstance()
                        .glideLoad(context, skinConfigurationInfo.getProductlist()
                                        .getDoubleRowOfImagesInUpperRightCorner(), changeListView,
                                R.drawable.icon_list_banshi);
            } else {
                changeListView.setImageResource(R.drawable.icon_list_banshi);
            }

        }
        // Example: with isGrid false, the button passes false, the grid branch runs and the field
        // becomes true. The next tap passes true, the linear branch runs and the field becomes
        // false.
        this.isGrid = !isGrid;
    }


    /**
     * 切换店铺列表样式
     */
    public void changeShopColumn(boolean isShopGrid) {
        // Same toggle pattern for shops: three columns with the grid decoration, or a new linear
        // manager with the divider. Here the icon is set as the background, not the image.
        if (!this.isShopGrid) {
            mShopListRv.setLayoutManager(gridShopLayoutManager);
            mShopListRv.removeItemDecoration(customDividerDecoration);
            mShopListRv.addItemDecoration(gridShopItemDecoration);
            mShopListRv.setAdapter(mShopGridAdapter);
            changeShopListView.setBackgroundResource(R.drawable.icon_simple_list);
        } else {
            mShopListRv.setLayoutManager(new LinearLayoutManager(context));
            mShopListRv.removeItemDecoration(gridShopItemDecoration);
            mShopListRv.addItemDecoration(customDividerDecoration);
            mShopListRv.setAdapter(mShopListAdapter);
            changeShopListView.setBackgroundResource(R.drawable.icon_list_banshi);
        }
        this.isShopGrid = !isShopGrid;
    }

    /**
     * Finds the price tab in the goods group and updates its arrow to match mIsPriceUp.
     */
    private void changePriceIv() {

        for (TabLayout tabLayout : tabList) {
            if (tabLayout.tabId == R.id.price_tab) {
                updatePriceStyle(tabLayout.drawableRightIv);
            }
        }
    }

    /**
     * Each layout gets its own refresh view holder but the same delegate.
     */
    private void initRefreshLayout(Window view) {
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));

        shopRefreshLayout = view.findViewById(R.id.shop_refresh_layout);
        shopRefreshLayout.setDelegate(this);
        shopRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));

        liveRefreshLayout = view.findViewById(R.id.live_refresh_layout);
        liveRefreshLayout.setDelegate(this);
        liveRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));
    }

    // 列表View数据的填充
    private void initShopList(final Window view) {

        // Both shop adapters are created here and both receive all shop data, so a layout change
        // only swaps which one is attached.
        gridShopLayoutManager = new GridLayoutManager(context, 3);

        gridShopItemDecoration = new ShopListGridItemDecor(4, 0);
        mShopListAdapter = new ShopListAdapter(context, R.layout.item_search_shop_linearlayout);
        mShopGridAdapter = new ShopGridListAdapter(context, R.layout.item_search_shop_gridlayout);
        mShopListRv = view.findViewById(R.id.shop_list_view);
        CustomDividerDecoration.Builder builder = CustomDividerDecoration.builder();
        builder.height(DimensUtils.dp2px(context, 10)) // 分界线宽度
                .color(context.getResources()
                        .getColor(R.color.NC12));
        customDividerDecoration = builder.build();
        mShopListRv.setLayoutManager(new LinearLayoutManager(context));
        mShopListRv.addItemDecoration(customDividerDecoration);
        mShopListRv.setAdapter(mShopListAdapter);
        // Taps on a shop and on a product inside a shop go to the listener when one is set.
        mShopListAdapter.setOnShopItemClickListener(new ShopListAdapter.OnShopItemClickListener() {
            @Override
            public void onShopGoodsItemClick(ShopList.ShopProduct shopProductResp) {
                if (mListener != null) {
                    mListener.onShopGoodsItemClick(shopProductResp);
                }
            }

            @Override
            public void onShopItemClick() {
                if (mListener != null) {
                    mListener.onShopItemClick();
                }
            }
        });

        mShopListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) mShopListRv.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                if (firstPosition < 3) {
                    mReturnUpBt.setVisibility(View.INVISIBLE);
                } else {
                    mReturnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        hideOrShowList(requestType);
    }

    /**
     * The label shows a locating message until the location service answers. An error restores the
     * nationwide label and shows the message; a result stores province, city and district and
     * shows the province. A denied permission leaves everything as it was.
     */
    private void requestPermission() {
        PermissionUtils.getInstance()
                .requestPermission(context, new PermissionUtils.PermissionListener() {
                    @Override
                    public void success() {
                        mLocationTv.setText("正在定位");
                        GDLocationService.getGDLocationService(context.getApplicationContext())
                                .getLocation(new GDLocationService.MyLocationListener() {
                                    @Override
                                    public void error(String error) {

                                        mLocationTv.setText("全国");
                                        ToastUtils.showSmallCenter(error);
                                    }

                                    @Override
                                    public void result(AMapLocation loc) {
                                        provinceName = loc.getProvince();
                                        cityName = loc.getCity();
                                        districtName = loc.getDistrict();
                                        mLocationTv.setText(loc.getProvince());
                                    }
                                });
                    }

                    @Override
                    public void failed() {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    /**
     * Keeps the list for the category click handler and gives the same list to the adapter, which
     * keeps their positions aligned.
     */
    public void setClassAdapterData(List<LiveSearchBean.DataBean.ClassifyListBean> classifyList) {
        this.classifyList = classifyList;
        classNameAdapter.setNewData(classifyList);
        classNameAdapter.notifyDataSetChanged();

    }

    /**
     * Async price data goes to both goods adapters and, when present, to the no-goods result view,
     * so prices update whichever view is showing.
     */
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> list) {
        mNormalAdapter.notifyPartItemData(list);
        mGridAdapter.notifyPartItemData(list);
        // 添加无商品结果的价格获取
        if (notGoodsResultView != null) {
            notGoodsResultView.notifyAdapter(list);
        }
    }

    /**
     * Same fan-out for multi-price data; action is passed through unchanged.
     */
    public void notifyMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> list, int action) {
        mNormalAdapter.notifyPartItemMorePriceData(list, action);
        mGridAdapter.notifyPartItemMorePriceData(list, action);
        if (notGoodsResultView != null) {
            notGoodsResultView.notifyMorePriceAdapter(list, action);
        }
    }

    /**
     * Handles a further page of goods. It stops the refresh indicators for the current type and
     * sets the more-pages flag, then passes the page to both adapters, the grid one in swapped
     * order. A null result returns before the indicators are stopped.
     */
    public void setLoadData(GoodsListResult goodsList) {
        if (goodsList == null || goodsList.getData() == null) {
            return;
        }
        judgeWetherHasMoreData(goodsList.getData()
                .getPage(), goodsList.getData()
                .getPageSize(), goodsList.getData()
                .getTotal());
        mNormalAdapter.setLoadData(goodsList.getData()
                .getProductInfoList());
        // The page's product list must be non-null here, because getgGridData copies it with
        // addAll.
        mGridAdapter.setLoadData(getgGridData(goodsList.getData()
                .getProductInfoList()));
    }

    /**
     * Appends the next page of live results to the list.
     */
    public void setLoadLiveData(LiveSearchBean result) {
        // Live paging numbers sit in a nested page object. The list is appended only when present,
        // but the more-pages flag is set either way.
        if (result == null || result.getData() == null) {
            return;
        }
        judgeWetherHasMoreData(result.getData()
                .getPage()
                .getPage(), result.getData()
                .getPage()
                .getPageSize(), result.getData()
                .getPage()
                .getTotal());

        if (result.getData().getList() != null) {
            mLiveListNewAdapter.addData(result.getData()
                    .getList());
        }
    }


    /**
     * Shop paging uses page, size and count in place of page, pageSize and total. Both shop
     * adapters get the same items.
     */
    public void setLoadShopData(ShopListResult shopListResult) {
        if (shopListResult == null || shopListResult.getData() == null) {
            return;
        }

        judgeWetherHasMoreData(shopListResult.getData()
                .getPage(), shopListResult.getData()
                .getSize(), shopListResult.getData()
                .getCount());

        mShopListAdapter.setLoadData(shopListResult.getData()
                .getItems());

        mShopGridAdapter.setLoadData(shopListResult.getData()
                .getItems());
    }

    /**
     * Acts on the type in requestType, not on the kind of data passed, so results must arrive
     * while that type is selected. Example: page 2, pageSize 20, total 35 gives 40 >= 35, so there
     * are no more pages; page 1 gives 20 < 35, so loading continues. A total of 0 ends paging at
     * once.
     */
    private void judgeWetherHasMoreData(int page, int pageSize, int total) {
        if (requestType == 0) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            if (page * pageSize >= total) {
                mIsNeedLoad = false;
            } else {
                mIsNeedLoad = true;
            }
        } else if (requestType == 1) {
            shopRefreshLayout.endRefreshing();
            shopRefreshLayout.endLoadingMore();
            if (page * pageSize >= total) {
                mIsShopNeedLoad = false;
            } else {
                mIsShopNeedLoad = true;
            }
        } else if (requestType == 2) {
            liveRefreshLayout.endRefreshing();
            liveRefreshLayout.endLoadingMore();
            if (page * pageSize >= total) {
                mIsLiveNeedLoad = false;
            } else {
                mIsLiveNeedLoad = true;
            }
        }
    }


    // 网格数据中第二、三个商品交换位置
    private List<GoodsListResult.ProductInfoList> getgGridData(List<GoodsListResult.ProductInfoList> data) {
        // Works on a copy so the linear adapter keeps server order. Example: A, B, C, D becomes A,
        // C, B, D after B is removed at index 1 and inserted at index 2. Lists of fewer than three
        // items come back as unchanged copies; data must not be null.
        List<GoodsListResult.ProductInfoList> allList = new ArrayList<>();
        allList.addAll(data);

        GoodsListResult.ProductInfoList temp;
        if (allList.size() >= 3) {

            temp = allList.get(1);
            allList.remove(1);
            allList.add(2, temp);
        }
        return allList;
    }

    /**
     * Replaces the shop results. Null data shows the empty state. Otherwise paging is updated, and
     * an empty item list shows the empty state while a non-empty one reveals the shop list, tips
     * and login bar. Both adapters get the items in either case.
     */
    public void setShopListData(ShopListResult result) {
        if (result == null || result.getData() == null) {
            showEmptyView();
            return;
        }
        judgeWetherHasMoreData(result.getData()
                .getPage(), result.getData()
                .getSize(), result.getData()
                .getCount());
        if (result.getData()
                .getItems() != null && result.getData()
                .getItems()
                .size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mShopListRv.setVisibility(View.VISIBLE);

            shopRefreshLayout.setVisibility(View.VISIBLE);
            mReturnUpBt.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
            loginLl.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
        }
        mShopListAdapter.setData(result.getData()
                .getItems());
        mShopGridAdapter.setData(result.getData()
                .getItems());

        mShopListRv.scrollBy(0, 0);
    }

    /**
     * Same flow for live results, except the login bar is not shown. The adapter also receives the
     * live status from the same response.
     */
    public void setLiveListSearch(LiveSearchBean result) {
        if (result == null || result.getData() == null) {
            showEmptyView();
            return;
        }

        judgeWetherHasMoreData(result.getData()
                .getPage()
                .getPage(), result.getData()
                .getPage()
                .getPageSize(), result.getData()
                .getPage()
                .getTotal());
        if (result.getData()
                .getList() != null && result.getData()
                .getList()
                .size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mLiveListRv.setVisibility(View.VISIBLE);

            liveRefreshLayout.setVisibility(View.VISIBLE);
            mReturnUpBt.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
        }
        mLiveListNewAdapter.setNewData(result.getData()
                .getList());
        mLiveListNewAdapter.setStatusBean(result.getData()
                .getLiveStatus());
        mLiveListRv.scrollBy(0, 0);
    }


    /*
     * 读取皮肤配置
     * */
    public void setSkin() {
        // Must run before any tab styling. initTabLayout calls it, and calling it again reloads
        // the skin.
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
    }

    /*
     * 设置红包列表数据
     * */
    public void setTicketData(RedPacketListBean data) {
        // Hides the ticket strip when there is no data. Otherwise the shop banner is hidden so the
        // strip takes its place, and a new adapter is built on each call.
        if (data == null || data.getData() == null || data.getData()
                .isEmpty()) {
            ticketLayout.setVisibility(View.GONE);
            return;
        }
        shopBannerLayout.setVisibility(View.GONE);
        ticketLayout.setVisibility(View.VISIBLE);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ticketRv.setLayoutManager(manager);
        searchGoodTicketAdapter = new SearchGoodTicketAdapter(data.getData(), context);
        ticketRv.setAdapter(searchGoodTicketAdapter);
    }

    //vip弹层
    private LoginVipAlertView.OnCallBackListener callBackListener = new LoginVipAlertView.OnCallBackListener() {
        @Override
        public void onButtonListener(int type) {
            // Type 0 opens login, 1 opens identity verification in the member web page, and any
            // other value opens the VIP card page. Every page except login opens with sharing
            // enabled.
            if (type == 0) {
                //去登录
                Intent intent;
                intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else if (type == 1) {
                //去认证
                Intent intent = new Intent(context, MemberIdentificationWebActivity.class);
                intent.putExtra("url", ConstUrl.getGoToIdentify());
                intent.putExtra("share", true);
                context.startActivity(intent);
            } else {
                //申请会员
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_VIP_YEAR_CARD);
                intent.putExtra("share", true);
                context.startActivity(intent);
            }
        }

        @Override
        public void onDismissListener() {
            // Dismissal only hides the alert; refreshLoginAlert or setVipAlertViewHide shows it
            // again.
            vipAlertView.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the login prompt (type 0) when the user is logged out and the VIP prompt (type 2) when
     * logged in with an empty VIP tag. Otherwise the alert is hidden.
     */
    public void refreshLoginAlert(String typeName, String tagVip) {
        if (!AppConfig.getInstance(MobSDK.getContext())
                .isLogin()) {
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
     * Whatever the parameter name suggests, true shows the alert and false hides it.
     */
    public void setVipAlertViewHide(boolean show) {
        vipAlertView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the empty container with the newer no-goods view in place of the generic one and hands
     * it the whole result. Its callbacks forward to the listener, except the add-to-cart call with
     * coordinates, which runs the local fly animation as the list adapters do.
     */
    public void showGoodsSearchEmpty(GoodsListResult goodsList) {
        mEmptyView.setVisibility(View.VISIBLE);
        notResultView.setVisibility(View.GONE);
        notGoodsResultView.setVisibility(View.VISIBLE);
        notGoodsResultView.setNotResultListener(new NewSearchNotResultView.NotResultListener() {
            @Override
            public void leftBtnListener() {
                if (mListener != null) {
                    mListener.onConnectKefu();
                }
            }

            @Override
            public void onAddShopCart(GoodsListResult.ProductInfoList data) {
                if (mListener != null) {
                    mListener.onAddShopCart(data);
                }
            }

            @Override
            public void onAddShopcart(GoodsListResult.ProductInfoList data, View view, int x, int y) {
                addShopcart(data, view, x, y);
            }

            @Override
            public void onAttention(GoodsListResult.ProductInfoList data) {
                if (mListener != null) {
                    mListener.onAttention(data);
                }
            }

            @Override
            public void onDiscussPrice(GoodsListResult.ProductInfoList data) {
                if (mListener != null) {
                    mListener.onDiscussPrice(data);
                }
            }

            @Override
            public void onFindSimilar(GoodsListResult.ProductInfoList data) {
                if (mListener != null) {
                    mListener.onFindSimilar(data);
                }
            }

            @Override
            public void onGoodsItemClick(GoodsListResult.ProductInfoList goods) {
                if (mListener != null) {
                    mListener.onGoodsItemClick(goods);
                }
            }

            @Override
            public void onMorePrice(long pid, int type) {
                if (mListener != null) {
                    mListener.onMorePrice(pid, type);
                }
            }

            @Override
            public void onRecommend(String title) {
                if (mListener != null) {
                    mListener.onRecommend(title);
                }
            }

            @Override
            public void onShare(GoodsListResult.ProductInfoList data) {
                if (mListener != null) {
                    mListener.onShare(data);
                }
            }
        });
        notGoodsResultView.setData(goodsList);
    }


    /**
     * Clears all three names, then reads them from the node and up to two ancestors: district from
     * the node, city from its parent, province from its grandparent. Example: D under C under P
     * stores P, C and D and shows P. A node with only a parent stores C and D, leaves the province
     * empty and shows D. Null clears the names and leaves the label unchanged.
     */
    public void setCity(Node city) {
        districtName = "";
        provinceName = "";
        cityName = "";
        if (city != null) {
            districtName = city.getName();
            if (city.getParentNode() != null) {
                cityName = city.getParentNode()
                        .getName();
                if (city.getParentNode()
                        .getParentNode() != null) {
                    provinceName = city.getParentNode()
                            .getParentNode()
                            .getName();
                }
            }
        }
        if (city != null && city.getParentNode() != null && city.getParentNode()
                .getParentNode() != null) {
            mLocationTv.setText(city.getParentNode()
                    .getParentNode()
                    .getName());
        } else if (city != null) {
            mLocationTv.setText(city.getName());
        }
    }

    /**
     * Filled by setCity and by a location result, and joined by the shop finish button.
     * initFilterView reads provinceName during construction, which works because field
     * initializers run before the constructor body.
     */
    private String districtName = "", provinceName = "", cityName = "";

    /**
     * Type 0 shows the goods filter, 1 the recommended-brand layout and 2 the no-goods result
     * view. Types 1 and 2 also hide the shop banner and all filter bars; other values change
     * nothing.
     */
    public void setSearchLayout(int type) {
        switch (type) {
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

    /**
     * 加入购物车动画路径
     */
    public void setPath(int fromX, int fromY, int toX, int toY) {
        // Builds a quadratic curve from the tap point to the cart, with the control point midway
        // across and 500 pixels above the higher end. Example: from (100, 800) to (600, 1200)
        // gives midX 350, topY 800 and control point (350, 300), so the image arcs up before
        // dropping onto the cart.
        int midX = (fromX + toX) / 2;
        path = new AnimatorPath();
        path.moveTo(fromX, fromY);
        int topY = (fromY > toY ? toY : fromY);
        path.secondBesselCurveTo(midX, topY - 500, toX, toY);
    }

    /**
     * Called through reflection by the ObjectAnimator for the property name fab, so this public
     * name and its PathPoint parameter must stay as they are. It moves the flying image by
     * translation.
     */
    public void setFab(PathPoint newLoc) {
        mAddShopcartTv.setTranslationX(newLoc.mX);
        mAddShopcartTv.setTranslationY(newLoc.mY);
    }

    /**
     * Plays two 500 ms steps in sequence: the image first follows the path with deceleration, then
     * stretches vertically to 1.5 and fades out. At the end the image is hidden, its alpha is
     * restored and the cart badge is shown.
     */
    private void startAnimatorPath(final View target, String propertyName, AnimatorPath path) {
        mAddShopcartTv.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofObject(GoodsListView.this, propertyName, new PathEvaluator(), path
                .getPoints()
                .toArray());
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500);

        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(mAddShopcartTv, pvhScaleY, pvhAlpha);
        animator2.setDuration(500);
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAddShopcartTv.setVisibility(View.GONE);
                mAddShopcartTv.setScaleX(1);
                mAddShopcartTv.setAlpha(1);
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

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animator, animator2);
        set.start();
    }

    // tab点击监听
    private void tabClickListener(int resId) {
        // Dispatches a tab click. A sort tab sends a request only when it differs from the last
        // clicked tab, then records itself; goods sort tabs also reset the price arrow. Filter
        // tabs never update mLsatTabClickId. Without a listener nothing happens, not even a drawer
        // opening.
        if (mListener == null) {
            return;
        }

        switch (resId) {
            case R.id.all_layout_tab:
                if (checkClick(resId)) {
                    mListener.onComprehensiceTabClick();

                }
                mLsatTabClickId = resId;
                priceTb.drawableRightIv
                        .setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.sale_tab:
                if (checkClick(resId)) {
                    mListener.onSaleTabClick();

                }
                mLsatTabClickId = resId;
                priceTb.drawableRightIv
                        .setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.price_tab:
                // A repeat click flips the direction; switching from another tab keeps it.
                // Example: after sale, a price click sends the current direction and a second
                // price click sends the opposite. A request goes out on every price click.
                if (!checkClick(resId)) {
                    mIsPriceUp = !mIsPriceUp;

                }
                changePriceIv();
                mListener.onPriceTabClick(mIsPriceUp);
                mLsatTabClickId = resId;
                break;
            case R.id.birth_layout_tab:
                if (checkClick(resId)) {
                    mListener.onBirthTabClick();

                }
                mLsatTabClickId = resId;
                priceTb.drawableRightIv
                        .setImageResource(R.drawable.icon_choose_jiantou);
                break;
            // Opens the drawer in goods mode. It closes item menus, hides the shop filter list and
            // its buttons, shows the goods screen and clears the shop adapter's choices.
            case R.id.filter_tab:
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
                priceTb.drawableRightIv
                        .setImageResource(R.drawable.icon_choose_jiantou);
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
            // Opens the drawer in shop mode and clears the goods screen's sku choices; the
            // listener is not called here.
            case R.id.filter_shop_tab:
                goodsScreenView.resetSkuList();
                mShopRightLV.setVisibility(View.VISIBLE);
                shopFilterBottom.setVisibility(View.VISIBLE);
                shopFilterBottomLine.setVisibility(View.VISIBLE);
                goodsScreenView.setVisibility(View.GONE);
                mDrawerlayout.openDrawer(mlinearLayout);
                break;
        }
    }

    /**
     * True when the clicked tab is not the last clicked one.
     */
    private boolean checkClick(int resId) {
        return mLsatTabClickId != resId;
    }

    public void hideFilterTab() {
    }


    /**
     * With skin config, the ascending or descending image is loaded from its URL, with the
     * built-in arrow as the fallback. Without skin config, the built-in arrow is set directly.
     */
    private void updatePriceStyle(ImageView priceIcon) {
        int loadPicture;
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null) {
            if (mIsPriceUp) {
                GlideLoadUtils.getInstance()
                        .glideLoad(context, skinConfigurationInfo.getProductlist()
                                .getLmenupriceascimg(), priceIcon, R.drawable.icon_blue_top);
            } else {
                GlideLoadUtils.getInstance()
                        .glideLoad(context, skinConfigurationInfo.getProductlist()
                                .getLmenupricedescimg(), priceIcon, R.drawable.icon_blue_buttom);
            }
        } else {
            if (mIsPriceUp) {
                loadPicture = R.drawable.icon_blue_top;
            } else {
                loadPicture = R.drawable.icon_blue_buttom;
            }
            priceIcon.setImageResource(loadPicture);
        }
    }

    /**
     * Stops the indicators of the current type so a failed request does not leave the spinner
     * running. For live results the list is hidden as well.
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
     * Shows the generic no-result view with a type-specific message and the more-activities web
     * page. It hides the goods list and the goods or shop refresh layout. Listeners are set again
     * on each call: the right button clears the title and opens the main screen, the left contacts
     * customer service, and the hidden start button opens URL_DACU in the browser.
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
        notResultView.setNotResultListener(new SearchNotResultView.NotResultListener() {

            @Override
            public void rightBtnListener() {
                if (mListener != null) {
                    mListener.onClearTitleText();
                }
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void leftBtnListener() {
                if (mListener != null) {
                    mListener.onConnectKefu();
                }
            }
        });

        startDacu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_DACU);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Switches the no-result view to its server-error mode and hides the list, login bar and tips.
     * The right button opens feedback and the left one retries through onRefresh.
     */
    public void showServerError() {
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

        if (requestType == 0) {
            mRefreshLayout.setVisibility(View.GONE);
        } else if (requestType == 1) {
            shopRefreshLayout.setVisibility(View.GONE);
        }

        loginLl.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        tipsLayout.setVisibility(View.GONE);

        notResultView.setServerError();
        notResultView.setNotResultListener(new SearchNotResultView.NotResultListener() {

            @Override
            public void rightBtnListener() {
                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void leftBtnListener() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }

    /**
     * Menu callbacks from the goods adapters are forwarded unchanged when a listener is set.
     */
    @Override
    public void onRecommend(String title) {
        if (mListener != null) {
            mListener.onRecommend(title);
        }
    }

    @Override
    public void onAttention(GoodsListResult.ProductInfoList data) {
        if (mListener != null) {
            mListener.onAttention(data);
        }
    }

    @Override
    public void onFindSimilar(GoodsListResult.ProductInfoList data) {
        if (mListener != null) {
            mListener.onFindSimilar(data);
        }
    }

    /**
     * Bargain actions reach the listener as onDiscussPrice.
     */
    @Override
    public void onBargain(GoodsListResult.ProductInfoList data) {
        if (mListener != null) {
            mListener.onDiscussPrice(data);
        }
    }

    @Override
    public void onShare(GoodsListResult.ProductInfoList data) {
        if (mListener != null) {
            mListener.onShare(data);
        }
    }

    @Override
    public void onMorePrice(long pid, int action) {
        if (mListener != null) {
            mListener.onMorePrice(pid, action);
        }
    }

    @Override
    public void addShopCart(GoodsListResult.ProductInfoList data) {
        if (mListener != null) {
            mListener.onAddShopCart(data);
        }
    }

    /**
     * Logged-out users get no animation. Otherwise the product image is loaded into the flying
     * view, and the curve aims 5dp in from the cart icon's top-left corner, with the status bar
     * height subtracted from the window y. Example: cart at (900, 1800), 5dp as 15 px and a 72 px
     * status bar give a target of (915, 1743).
     */
    @Override
    public void addShopcart(GoodsListResult.ProductInfoList goods, View view, int x, int y) {
        if (!AppConfig.getInstance(context)
                .isLogin()) {
            return;
        }
        ImageLoaderWrapper.getImageLoader()
                .displayImage(goods.getFileNameDefault(), mAddShopcartTv);
        int[] location = new int[2];
        mShopCartIv.getLocationInWindow(location);
        mAddShopcartTv.clearAnimation();
        setPath(x, y, location[0] + DisplayUtil.dip2px(context, 5), location[1] - WindowSizeUtil.getStatusBarHeight(
                context) + DisplayUtil.dip2px(context, 5));
        startAnimatorPath(mAddShopcartTv, "fab", path);
    }


    /**
     * Replaces the goods results after a new search or refresh; unlike setLoadData, null data
     * shows the empty state. Both adapters get the new list, the grid one reordered, and the
     * recommendation text is rebuilt from the same result.
     */
    public void setListData(GoodsListResult goodsList) {
        if (goodsList == null || goodsList.getData() == null) {
            showEmptyView();
            return;
        }
        judgeWetherHasMoreData(goodsList.getData()
                .getPage(), goodsList.getData()
                .getPageSize(), goodsList.getData()
                .getTotal());
        if (goodsList.getData()
                .getProductInfoList() != null && goodsList.getData()
                .getProductInfoList()
                .size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mGoodsListRv.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mReturnUpBt.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
            loginLl.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
        }

        mNormalAdapter.setData(goodsList.getData()
                .getProductInfoList());
        mGridAdapter.setData(getgGridData(goodsList.getData()
                .getProductInfoList()));
        // Runs after the null check above, which setRecommendData needs because it reads
        // result.getData() without a check.
        setRecommendData(goodsList);

        mGoodsListRv.scrollBy(0, 0);
    }


    /**
     * Builds the brand hint from at most the first two effective tokens, each quoted and joined
     * with a separator, then colors every quoted span. Example: tokens A, B, C keep A and B; the
     * 11-character prefix puts the quotes around A at 11 to 14, so the color covers 12 to 13, just
     * A. With no tokens the default tip is shown and the brand adapter is not updated.
     */
    public void setRecommendData(GoodsListResult result) {
        List<String> brandToken = result.getData()
                .getEffectiveTokens();
        StringBuilder shotTitleBuilder = new StringBuilder();
        if (brandToken != null && !brandToken.isEmpty()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("未匹配到相关商品，推荐");
            if (brandToken.size() >= 2) {
                // subList returns a view of the original list, and that view is what the brand
                // adapter receives.
                brandToken = brandToken.subList(0, 2);
                for (int i = 0; i < brandToken.size(); i++) {
                    if (i == brandToken.size() - 1) {
                        shotTitleBuilder.append("\"" + brandToken.get(i) + "\"");
                    } else {
                        shotTitleBuilder.append("\"" + brandToken.get(i) + "\"或");
                    }
                }
            } else {
                shotTitleBuilder.append("\"" + brandToken.get(0) + "\"");
            }
            ssb.append(shotTitleBuilder);
            ssb.append("的相关搜索结果，试试");
            Pattern compile = Pattern.compile("\"(.*?)\"");
            Matcher matcher = compile.matcher(ssb);
            while (matcher.find()) {
                int i = matcher.start();
                int i1 = matcher.end();
                ssb.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.T20)), i + 1, i1 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            searchTipsTv.setText(ssb);
            brandAdapter.setData(brandToken);
        } else {
            searchTipsTv.setText(R.string.search_recommend_tips);
        }
    }

    /**
     * Starts the refresh of the goods or shop layout; the live type is not handled here.
     */
    public void refresh() {
        if (requestType == 0) {
            mRefreshLayout.beginRefreshing();
        } else if (requestType == 1) {
            shopRefreshLayout.beginRefreshing();
        }
    }

    /**
     * Pull-to-refresh from any of the three layouts becomes a single onRefresh. The listener
     * decides what to reload from the type it was last given.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * When the current type has no more pages, returning false stops load-more before onLoad is
     * called. Otherwise the listener is asked to load, and true is returned even when no listener
     * is set.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (requestType == 0) {
            if (!mIsNeedLoad) {
                return false;
            }
        } else if (requestType == 1) {
            if (!mIsShopNeedLoad) {
                return false;
            }
        } else if (requestType == 2) {
            if (!mIsLiveNeedLoad) {
                return false;
            }
        }
        if (mListener != null) {
            mListener.onLoad();
        }
        return true;
    }


    /**
     * Callbacks this view uses to hand user actions to its host, which answers through the set and
     * update methods above. Most calls check the listener for null, but some item and tab handlers
     * call it directly.
     */
    public interface IOnGoodsListViewListener {

        /**
         * 回退到上一级
         */
        void onBack();

        /**
         * Called from the no-result view's right button before the main screen opens.
         */
        void onClearTitleText();

        /**
         * 用户在筛选中点击了确定
         *
         * @param filterProperties 筛选的品牌,面积，价格
         * @param brand            查询brand类型
         * @param area             查询area类型
         * @param min              查询最小价格
         * @param max              查询最大价格
         */
        void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterProperties, String brand, String area,
                            String min, String max);

        /**
         * 当用户点击跳转客服时
         */
        void onConnectKefu();

        /**
         * 产品列表 商品tab 综合排序
         */
        void onComprehensiceTabClick();

        /**
         * 产品列表 商品tab 销量排序
         */
        void onSaleTabClick();

        /**
         * 产品列表 筛选顶部tab
         */
        void onFilterTabClick();

        /**
         * 产品列表 筛选顶部tab
         */
        void onGoodsFilterTabListener();

        /**
         * 产品列表 商品tab 价格排序
         *
         * @param isPriceUp 是否是按价格升序
         */
        void onPriceTabClick(boolean isPriceUp);

        /**
         * 产品列表 选择tab 分享
         */
        void onShare(GoodsListResult.ProductInfoList data);

        /**
         * 产品列表 选择tab 点击搜索或者点击推荐的品牌
         *
         * @param keyword 搜索的关键词
         */
        void onSearch(String keyword);

        /**
         * 点击推荐
         */
        void onRecommend(String title);

        /**
         * 点击加入购物车
         */
        void onAddShopCart(GoodsListResult.ProductInfoList data);

        /**
         * 点击关注
         */
        void onAttention(GoodsListResult.ProductInfoList goods);

        /**
         * 点击找相似
         */
        void onFindSimilar(GoodsListResult.ProductInfoList goods);

        /**
         * 点击砍价
         */
        void onDiscussPrice(GoodsListResult.ProductInfoList goods);


        /**
         * 点击更多价格
         */
        void onMorePrice(long productGroupId, int action);

        /**
         * 上拉加载时的回调
         */
        void onLoad();

        /**
         * 下拉刷新时的回调
         */
        void onRefresh();

        /**
         * 点击购物车入口
         */
        void entryShopCart();

        /**
         * 点击商品时的统计埋点
         */
        void onclickGoodsObtarenAgent(GoodsListResult.ProductInfoList
                                               productInfoLists, int position);

        /**
         * 长按商品时的统计埋点
         */
        void onLongClickGoodsObtarenAgent();

        /**
         * Called when the location row in the shop filter header is tapped.
         */
        void getAllDistrict();

        /**
         * Called for a click on a view with the birth tab id when it is not the last clicked tab.
         */
        void onBirthTabClick();

        /**
         * Receives 0 for goods, 1 for shops and 2 for a live tab. It is called before requestType
         * changes, so during the call that field still holds the old type.
         */
        void onChooseSearchType(int requestType);

        /**
         * 品筛列表那个筛选确认按钮已经点击
         *
         * @param items 筛选的结果数据
         */
        void onFinishListener(List<SearchFiltrateResult.ValueList> items);

        /**
         * Called when the goods screen view fires its reset action.
         */
        void onResetScrenListener();

        /**
         * 品筛列表选中了规格项
         *
         * @param items 筛选的结果数据
         */
        void onSkuItemListener(List<SearchFiltrateResult.ValueList> items);

        /**
         * 店铺列表那个tab已经点击
         */
        void onAllShopTabClick();

        /**
         * 店铺列表那个tab已经点击
         */
        void onSaleShopTabClick();

        /**
         * 店铺列表那个tab已经点击
         */
        void onEvaluateTabClick();

        /**
         * 店铺列表那个tab已经点击
         */
        void onFilterShopTabClick();

        /**
         * 点击店铺列表条目中的商品
         */
        void onShopGoodsItemClick(ShopList.ShopProduct shopProduct);

        /**
         * 点击店铺列表条目
         */
        void onShopItemClick();

        /**
         * 点击商品列表条目
         */
        void onGoodsItemClick(GoodsListResult.ProductInfoList goods);

        /**
         * 点击直播列表条目
         */
        void onLiveItemClick();

        /**
         * 点击直播列表条目中的商品
         */
        void onLiveGoodsItemClick(LiveSearchBean.DataBean.ListBean.ProductRespsBean productRespsBean);

        /**
         * Receives the tapped live category id as text.
         */
        void onMasterLiveTabClick(String classId);

        /**
         * Receives the new year-product state after each tap on its layout.
         */
        void requestYearProduct(boolean isSelect);
    }


    /**
     * tab属性，用于设置普通和选中样式
     */
    private class TabLayout {
        /**
         * tabId copies this container's view id; click dispatch and showTabCheckedStyle match
         * against it.
         */
        private RelativeLayout tabView;
        private TextView tabTv;
        /**
         * Only the price tab sets this; it stays null for the others.
         */
        private ImageView drawableRightIv;
        private int tabId;
    }

    /**
     * Sends an analytics page-view event with the content name as title and a fixed content type.
     */
    public void setPageViewObtarenAgent(String contentName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", contentName);
        properties.put("content_type", "商品列表页");

        ObtarenAgent.pageView(context, contentName, properties);
    }

    /**
     * Selects the header tab for the type and logs a page view. Selecting a tab that is already
     * selected fires only the empty onTabReselected, so choosing goods at start does not call
     * onChooseSearchType. For type 2 the page view is logged even when no tab is selected.
     */
    public void setFilterStyleHide(int requestType) {
        if (requestType == 0) {
            mFooter.setVisibility(View.GONE);
            Tab tab = searchTabLayout.getTabAt(0);
            tab.select();
            setPageViewObtarenAgent("搜索列表页-商品");

        } else if (requestType == 1) {
            mFooter.setVisibility(View.GONE);
            Tab tab = searchTabLayout.getTabAt(1);
            tab.select();
            setPageViewObtarenAgent("搜索列表页-店铺");
        } else if (requestType == 2) {
            mFooter.setVisibility(View.GONE);
            // Only two tabs are created, so there may be no live tab to select.
            Tab tab = searchTabLayout.getTabAt(2);
            if (tab != null) {
                tab.select();
            }
            setPageViewObtarenAgent("搜索列表页-直播");
        }
    }

    /**
     * 设置吸底广告位数据
     */
    public void setAppButtonAlertViewData(BottomBannerResult bottomBannerResult) {
        appButtonAlertView.setData(bottomBannerResult);
    }

    /**
     * 根据皮肤配置设置tab文字颜色
     */
    public void setGoodsTabSkin(TabLayout list, boolean isTab) {
        // Changes colors only when skin config with a product list section exists; otherwise the
        // colors set by showTabCheckedStyle stay. A non-empty color string goes to
        // Color.parseColor, which throws IllegalArgumentException for a format it cannot read. An
        // empty string falls back to the default checked or unchecked color.
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null) {
            String color; //产品列表tab选中颜色
            if (isTab) {
                color = skinConfigurationInfo.getProductlist()
                        .getLmenuselectedcolor();
            } else {
                color = skinConfigurationInfo.getProductlist()
                        .getLmenuunselectedcolor();
            }
            if (color != null && !TextUtils.isEmpty(color)) {
                list.tabTv.setTextColor(Color.parseColor(color));
            } else {
                //默认颜色
                if (isTab) {
                    list.tabTv.setTextColor(context.getResources()
                            .getColor(R.color.NC37));
                } else {
                    list.tabTv.setTextColor(context.getResources()
                            .getColor(R.color.NC7));
                }
            }
        }
    }

    /**
     * 品筛列表
     */
    public void updateFilterData(SearchFiltrateResult filterResult, int type) {
        // Filter data for a type other than the current one is dropped, so a late response after a
        // tab switch does not replace the drawer content.
        if (requestType != type) {
            return;
        }
        LogUtil.e("requestType:" + requestType + ";type:" + type);
        goodsScreenView.setGoodsScreenAdapter(filterResult);
        goodsScreenView.setVisibility(View.VISIBLE);
        mShopRightLV.setVisibility(View.GONE);
        shopFilterBottom.setVisibility(View.GONE);
        shopFilterBottomLine.setVisibility(View.GONE);
    }

    /**
     * 店铺筛选列表
     */
    public void updateFilterData(FilterData filterResult, int type) {
        // Same type check. The header is removed before it is re-added, so repeated updates never
        // stack it, and it is added only when hideAddress is 0. filterResult must not be null.
        if (requestType != type) {
            return;
        }
        filterData = filterResult;
        this.mShopRightLV.removeHeaderView(this.mHeader);
        if (filterResult.getHideAddress() == 0) {
            this.mShopRightLV.addHeaderView(this.mHeader);
        }
        LogUtil.e("requestType:" + requestType + ";type:" + type);
        mShopFilterAdapter.setData(filterResult.getFilterList());


        mShopRightLV.setVisibility(View.VISIBLE);
        shopFilterBottom.setVisibility(View.VISIBLE);
        shopFilterBottomLine.setVisibility(View.VISIBLE);
        goodsScreenView.setVisibility(View.GONE);
    }

    /**
     * The badge follows the stored cart count; the add-to-cart animation also shows it when it
     * ends.
     */
    public void showShopcartNum() {
        // 购物车有商品时显示角标
        if (UserInfoConfig.getInstance(context)
                .getShopCartCount() > 0) {
            mShopcartNum.setVisibility(View.VISIBLE);
        } else {
            mShopcartNum.setVisibility(View.GONE);
        }
    }

    /**
     * Set this right after construction; tab switching, paging and most item actions do nothing
     * until it is set.
     */
    public void setOnGoodsListViewListener(IOnGoodsListViewListener onGoodsListViewListener) {
        mListener = onGoodsListViewListener;
    }

    /**
     * Shows the shop banner with rating, round logo, optional category and name; both the button
     * and the banner open the shop page with its title bar hidden. Null data hides the banner. The
     * logo load is skipped once the activity is destroyed, and the cast requires context to be an
     * Activity.
     */
    public void updateShopAdData(ShopAdResult result) {
        if (result != null && result.getData() != null) {
            ShopList shopInfo = result.getData();
            shopBannerLayout.setVisibility(View.VISIBLE);
            shopRatingbar.setStar(shopInfo.getShopLevel());
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                Glide.with(context)
                        .load(shopInfo.getShopLogo())
                        .error(Glide.with(context)
                                .load(R.drawable.default_image)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(shopImg);
            }
            if (!TextUtils.isEmpty(shopInfo.getShopTypeName())) {
                shopCategoryTitle.setVisibility(View.VISIBLE);
                String shopType = shopInfo.getShopTypeName();
                shopCategoryTitle.setText(shopType);
            } else {
                shopCategoryTitle.setVisibility(View.GONE);
            }


            shopName.setText(shopInfo.getShopName());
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

    /**
     * true shows the live filter bar and false hides it.
     */
    public void setHideLiveFilter(boolean isShow) {
        liveFilter.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap flips the selection and asks the listener for filtered data, but only when a listener
     * exists. The banner style changes later, in showOrHideYearProductLayout.
     */
    private void initYearProduct(Window view) {
        mYearProductLayout = view.findViewById(R.id.year_product_layout);
        mYearProductBg = view.findViewById(R.id.year_product_bg);
        mYearProductImage = view.findViewById(R.id.live_image);
        mYearProductCancel = view.findViewById(R.id.year_product_cancel);
        mYearProductSelect = view.findViewById(R.id.year_product_select);
        mYearProductStartText = view.findViewById(R.id.start_label);
        mYearProductLayout.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                if (mListener != null) {
                    isYearProductSelect = !isYearProductSelect;
                    mListener.requestYearProduct(isYearProductSelect);
                }
            }
        });
    }

    /**
     * An empty URL hides the layout. Otherwise the image loads with a default placeholder, the
     * selected or unselected style is applied from isYearProductSelect, and the cancel mark shows
     * only when selected.
     */
    public void showOrHideYearProductLayout(String bannerUrl) {
        if (TextUtils.isEmpty(bannerUrl)) {
            mYearProductLayout.setVisibility(View.GONE);
        } else {
            mYearProductLayout.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance()
                    .glideLoad(context, bannerUrl, mYearProductImage, R.drawable.default_image);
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
}
