/*
 * Runs a goods search and list screen over views already in the given Window: sort tabs, a
 * right-side filter drawer, a pull-to-refresh list that swaps between a list and a two-column
 * grid, brand tag buttons, empty and error panels, and a fly-to-cart animation. The constructor
 * looks up and wires every view in a fixed order, and the owner registers its GoodsListView2
 * through applyLocation. Data comes in through showSearchResult, appendSearchResult,
 * applyFilterData and setLocation. Tab clicks, filter confirmation, refresh gestures and item
 * events from the adapters go back out as GoodsListView2 calls. Selected tab, price direction,
 * hasMore and the three location parts live in fields shared by these paths.
 */
package com.zalbelia.homedoapp.goods_page.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.common.adapter.ItemClickSetter;
import com.zalbelia.homedoapp.data.location.Area;
import com.zalbelia.homedoapp.goods_page.adapter.GoodsFilterAdapter;
import com.zalbelia.homedoapp.goods_page.adapter.GoodsGridAdapter;
import com.zalbelia.homedoapp.goods_page.adapter.GoodsListAdapter;
import com.zalbelia.homedoapp.goods_page.bean.FilterData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListParamsHolder;
import com.zalbelia.homedoapp.goods_page.bean.SearchGoodsListData;
import com.zalbelia.homedoapp.goods_page.listener.GoodsCartListener;
import com.zalbelia.homedoapp.goods_page.listener.GoodsItemListener;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.bridge.H5BridgeHandler;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.util.LocationHelper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.SkinConfigLoader;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.anim.AnimatorPath;
import com.zalbelia.homedoapp.view.anim.PathEvaluator;
import com.zalbelia.homedoapp.view.anim.PathPoint;
import com.zalbelia.retrofit_http_library.models.common.HostNameResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh layout's delegate and as the item and cart listener for both goods adapters,
 * so adapter events pass through this class before reaching GoodsListView2.
 */
public class GoodsListView implements BGARefreshLayout.BGARefreshLayoutDelegate,
    GoodsItemListener,
    GoodsCartListener {

    private Context context;

    private DrawerLayout drawerLayout;
    private ListView rightDrawer;

    private LinearLayout rightDrawerLayout;

    public RelativeLayout searchTitleLayout;
    private ImageView returnUpButton;

    private ImageView entryShopCart;

    /**
     * Current price sort direction. It starts descending, and onTabClick flips it only on a
     * repeated click of the price tab.
     */
    private boolean priceAscending = false;

    private TabHolder priceTab;

    /**
     * Holds the all, sale and price tabs in that order, plus the filter tab when filterEnabled is
     * true, so it has either 3 or 4 entries; selectTab and updatePriceTabs walk it.
     */
    private List<TabHolder> tabs;

    /**
     * The tab whose click was last handled by onTabClick. It starts on the all tab, matching the
     * tab that initTabs highlights first.
     */
    private int selectedTabId = R.id.all_layout_tab;

    private GridLayoutManager gridLayoutManager;

    private LinearLayoutManager linearLayoutManager;

    private RecyclerView recyclerView;

    private View emptyView;

    private BridgeWebView moreActiveWebView;
    private FrameLayout layoutWithNet;
    private LinearLayout layoutNoNetwork;
    private Button startDacuButton;

    private TextView nullTextView;

    private GoodsFilterAdapter goodsFilterAdapter;

    private GoodsListAdapter listAdapter;

    private GoodsGridAdapter gridAdapter;

    /**
     * When false, the filter drawer is locked closed and the filter tab is hidden and left out of
     * tabs.
     */
    private boolean filterEnabled = true;

    private LinearItemDecoration linearDecoration;

    private GridItemDecoration gridDecoration;

    private CheckBox locationCheck;

    private CheckBox supportCustomMadeYes;

    private CheckBox supportCustomMadeNo;

    private CheckBox excludeDiscussYes;

    private CheckBox excludeDiscussNo;

    private Button connectServiceButton;

    private Button backHomeButton;

    private TextView nullIntroduceText;

    private FrameLayout tabBackgroundLayout;

    private HostNameResult.DataBean.SkinConfigurationInfo skinConfig;

    /**
     * Set by updateRefreshState from the size of the last page; when false,
     * onBGARefreshLayoutBeginLoadingMore returns false without asking for another page.
     */
    private boolean hasMore = true;

    private boolean hasFilter;

    private Window window;

    private BGARefreshLayout refreshLayout;

    /**
     * cityCode, locationName and regionName hold the most specific, middle and top levels of the
     * chosen place. They are filled either by the location callback or by setLocation, and the
     * finish button joins them to build the location filter.
     */
    private String cityCode = "";

    private String locationName = "";

    private String regionName = "";

    private LinearLayout goodsListLayout;

    private ImageView addCartButton;

    private ImageView cartNewTag;

    private LinearLayout brandTagLayout;

    private CoordinatorLayout coordinatorLayout;

    private AppBarLayout appBarLayout;

    /**
     * Curved path built by buildFlyAnimParams just before each fly-to-cart run and read by
     * runFlyAnimation.
     */
    private AnimatorPath flyAnimParams;

    /**
     * View references for one sort tab; only the price tab sets tabPic, and onTabClick reaches it
     * through priceTab.
     */
    private class TabHolder {

        private int tabId;

        private TextView tabText;

        private ImageView tabPic;

        private View indicator;

        private RelativeLayout tabLayout;
    }

    /**
     * Callbacks from this view to its owner. The owner supplies it through applyLocation, and
     * without it most user actions are dropped.
     */
    public interface GoodsListView2 {

        void onRetryRequested();

        void onLoadMoreRequested();

        void onAllTabSelected();

        void onSaleTabSelected();

        void onBirthTabSelected();

        void onPriceSortToggled(boolean ascending);

        /**
         * customProperty and commentProperty are each "1", "0" or an empty string when neither box
         * of the pair is checked; address is empty when the location box is unchecked or holds
         * only the default name.
         */
        void onFilterConfirmed(List<GoodsListParamsHolder.FilterProperty> properties,
                               String customProperty,
                               String commentProperty,
                               String address);

        void onGoodsSelected(GoodsListData goodsListData);

        void onGoodsCartAdded(GoodsListData goodsListData);

        void onGoodsFavorited(GoodsListData goodsListData);

        void onGoodsShared(GoodsListData goodsListData);

        void onGoodsViewed(GoodsListData goodsListData);

        void onBrandSelected(String brand);

        void onCartClicked();

        void onServiceRequested();

        void onLocationSelectRequested();
    }

    private GoodsListView2 listener;

    /**
     * All lookups run against window, so the activity's content view must already be set before
     * this is built.
     */
    public GoodsListView(Context context, Window window, boolean filterEnabled, boolean hasFilter) {
        this.context = context;
        this.filterEnabled = filterEnabled;
        this.hasFilter = hasFilter;

        this.window = window;

        // returnUpButton and cartNewTag are looked up before initViews because initRecyclerView
        // binds a click to the first and updateCartTag writes the second.
        returnUpButton = (ImageView) window.findViewById(R.id.return_up_bt);

        returnUpButton.setVisibility(View.INVISIBLE);

        cartNewTag = (ImageView) window.findViewById(R.id.shopping_cart_new_tag);

        LogUtil.log("搜索", filterEnabled + "123");
        initViews(window);

        coordinatorLayout = (CoordinatorLayout) window.findViewById(R.id.coordinator_layout);

        appBarLayout = (AppBarLayout) window.findViewById(R.id.app_bar_layout);

        searchTitleLayout = (RelativeLayout) window.findViewById(R.id.view_search_title_layout);

        // Only onAddCartAnimation and its animation use this view, so looking it up after
        // initViews is enough.
        addCartButton = (ImageView) window.findViewById(R.id.add_shop_cart);
    }

    /**
     * Order matters here: tabBackgroundLayout must exist before initTabs colours it, and the
     * filter drawer must set up entryShopCart and drawerLayout before tabs can open the drawer.
     */
    private void initViews(Window window) {
        nullTextView = (TextView) window.findViewById(R.id.goods_list_null_tv);

        tabBackgroundLayout = (FrameLayout) window.findViewById(R.id.goods_tab_bg_fl);

        initFilterDrawer(window);

        initBottomViews(window);

        initBrandTagView(window);

        initTabs(window);

        initRecyclerView(window);

        updateCartTag();
    }

    private void initBrandTagView(Window window) {
        brandTagLayout = (LinearLayout)window.findViewById(R.id.brand_tag_layout);
    }


    /**
     * Builds the right drawer as a ListView of filter groups, with a header holding the location
     * row and a footer holding two yes/no checkbox pairs. It also wires the cart entry, reset and
     * finish buttons, which live in the window rather than in the drawer.
     */
    private void initFilterDrawer(Window window) {

        View footerView = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_footer,
          null, true);

        View headerView = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header,
                null, true);

        drawerLayout = (DrawerLayout) window.findViewById(R.id.drawer_layout);

        rightDrawer = (ListView) window.findViewById(R.id.right_drawer);

        rightDrawerLayout = (LinearLayout) window.findViewById(R.id.right_drawer_layout);

        goodsFilterAdapter = new GoodsFilterAdapter(context);

        rightDrawer.setAdapter(goodsFilterAdapter);

        rightDrawer.addFooterView(footerView);

        rightDrawer.addHeaderView(headerView);

        // LOCK_MODE_LOCKED_CLOSED stops the drawer from being swiped open, so with filtering
        // disabled nothing can show it.
        if (!filterEnabled) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        locationCheck = (CheckBox) headerView.findViewById(R.id.location);

        // locationName is still empty on first setup, so the location box starts with the default
        // name literal, the same one the finish button later treats as no location.
        if (TextUtils.isEmpty(locationName)) {
            locationName = "全国";
        }

        locationCheck.setText(locationName);


        final Button refreshButton = (Button) headerView.findViewById(R.id.refresh_location);


        final TextView selectAddressLayout = (TextView) headerView.findViewById(R.id.select_address_layout);

        selectAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                listener.onLocationSelectRequested();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                locationCheck.setText("正在定位");
                LocationHelper.getInstance().startLocation();
            }
        });

        // A successful fix stores province, city and area into the three location fields and shows
        // the province. A failure only resets the label, so fields from an earlier fix or
        // setLocation call stay in place.
        LocationHelper.getInstance().setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocated(String province, String city, String area) {
                locationName = province;
                regionName = city;
                cityCode = area;
                locationCheck.setText(locationName);
            }

            @Override
            public void onLocationFailed() {
                locationCheck.setText("全国");
            }
        });

        supportCustomMadeYes = (CheckBox) footerView.findViewById(R.id.support_custom_made_yes);
        supportCustomMadeNo = (CheckBox) footerView.findViewById(R.id.support_custom_made_no);
        excludeDiscussYes = (CheckBox) footerView.findViewById(R.id.exclude_discuss_yes);
        excludeDiscussNo = (CheckBox) footerView.findViewById(R.id.exclude_discuss_no);

        entryShopCart = (ImageView) window.findViewById(R.id.entry_shop_cart);
        entryShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) {
                    listener.onCartClicked();
                }
            }
        });

        // Each yes/no pair acts like a radio group that can also be fully cleared: checking one
        // box unchecks its partner, while unchecking leaves both boxes empty.
        supportCustomMadeYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    supportCustomMadeNo.setChecked(false);
                }
            }
        });

        supportCustomMadeNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    supportCustomMadeYes.setChecked(false);
                }
            }
        });

        excludeDiscussYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    excludeDiscussNo.setChecked(false);
                }
            }
        });

        excludeDiscussNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    excludeDiscussYes.setChecked(false);
                }
            }
        });

        // 重置按钮
        Button resetButton = (Button) window.findViewById(R.id.reset);
        // 完成按钮
        Button finishButton = (Button) window.findViewById(R.id.finish);

        // Clears only the adapter's selected properties; the two checkbox pairs and the location
        // box keep their state.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                goodsFilterAdapter.reset();
            }
        });

        // Collects the drawer state into the four onFilterConfirmed arguments, reports them, then
        // closes the drawer whether or not a listener is set.
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                List<GoodsListParamsHolder.FilterProperty> filters = goodsFilterAdapter.getSelectedProperties();

                String supportCustomMade = "";

                String excludeDiscuss = "";

                String locationStr = "";

                // The listeners above keep at most one box per pair checked, so these ifs never
                // both fire; with neither checked the value stays empty.
                if (supportCustomMadeYes.isChecked()) {
                    supportCustomMade = "1";
                }

                if (supportCustomMadeNo.isChecked()) {
                    supportCustomMade = "0";
                }

                if (excludeDiscussYes.isChecked()) {
                    excludeDiscuss = "1";
                }

                if (excludeDiscussNo.isChecked()) {
                    excludeDiscuss = "0";
                }

                // Example: after setLocation with a three-level area, the string is grandparent
                // name + parent name + area name with no separator. After a GPS fix it is province
                // + city + area.
                if (locationCheck.isChecked()) {
                    locationStr = locationName + regionName + cityCode;
                }

                // When no place has been set, locationName keeps the default literal and the other
                // two fields are empty, so the concatenation equals that literal and is sent as an
                // empty string instead.
                if ("全国".equals(locationStr)) {
                    locationStr = "";
                }

                if (listener != null) {
                    listener.onFilterConfirmed(filters, supportCustomMade, excludeDiscuss, locationStr);
                }

                drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * Looks up the empty-result panel and its three buttons; their text and click actions are
     * assigned later by showServerError and showNoGoods.
     */
    private void initBottomViews(Window window) {
        emptyView = window.findViewById(R.id.empty_view);

        moreActiveWebView = (BridgeWebView) window.findViewById(R.id.goods_list_more_active_web);
        moreActiveWebView.a("registerHDBridgeHandler", new H5BridgeHandler(context));
        goodsListLayout = (LinearLayout) window.findViewById(R.id.goods_list_layout);

        layoutWithNet = (FrameLayout) window.findViewById(R.id.layout_with_net);

        layoutNoNetwork = (LinearLayout) window.findViewById(R.id.layout_no_network);

        nullIntroduceText = (TextView) window.findViewById(R.id.goods_list_null_introduce);

        connectServiceButton = (Button) emptyView.findViewById(R.id.goods_list_connect_kefu);
        backHomeButton = (Button) emptyView.findViewById(R.id.goods_list_back_home);
        startDacuButton = (Button) emptyView.findViewById(R.id.goods_list_start_dacu);
    }

    /**
     * Builds the TabHolder list, gives each tab the same click handler and highlights the first
     * tab. applySkinColor runs first so that setTabStyle, reached through selectTab, sees the
     * loaded skin.
     */
    private void initTabs(Window window) {
        applySkinColor();

        tabs = new ArrayList<>();

        // 全部标签
        final TabHolder allTab = new TabHolder();
        allTab.tabLayout = (RelativeLayout) window.findViewById(R.id.all_layout_tab);
        allTab.tabText = (TextView) window.findViewById(R.id.all_tab_text);
        allTab.indicator = window.findViewById(R.id.all_tab_indicator);
        allTab.tabId = allTab.tabLayout.getId();

        bindTabClick(allTab.tabLayout);

        tabs.add(allTab);

        // 促销标签
        final TabHolder saleTab = new TabHolder();
        saleTab.tabLayout = (RelativeLayout) window.findViewById(R.id.sale_tab);
        saleTab.tabText = (TextView) window.findViewById(R.id.sale_tab_text);
        saleTab.indicator = window.findViewById(R.id.sale_tab_indicator);
        saleTab.tabId = saleTab.tabLayout.getId();

        bindTabClick(saleTab.tabLayout);

        tabs.add(saleTab);

        // 添加价格标签 点击时需要根据当前价格需要切换排序
        priceTab = new TabHolder();
        priceTab.tabLayout = (RelativeLayout) window.findViewById(R.id.price_tab);
        priceTab.tabText = (TextView) window.findViewById(R.id.price_tab_text);
        priceTab.indicator = window.findViewById(R.id.price_tab_indicator);
        priceTab.tabPic = (ImageView) window.findViewById(R.id.price_tab_pic);
        priceTab.tabId = priceTab.tabLayout.getId();

        bindTabClick(priceTab.tabLayout);

        tabs.add(priceTab);

        final TabHolder filterTab = new TabHolder();
        filterTab.tabLayout = (RelativeLayout) window.findViewById(R.id.filter_tab);
        filterTab.tabText = (TextView) window.findViewById(R.id.filter_tab_text);
        filterTab.indicator = window.findViewById(R.id.filter_tab_indicator);
        filterTab.tabId = filterTab.tabLayout.getId();

        bindTabClick(filterTab.tabLayout);

        // The filter tab is still bound to clicks but stays out of tabs when filtering is
        // disabled, so removeLastTab cannot find it and selectTab never restyles it.
        if (filterEnabled) {
            tabs.add(filterTab);
        } else {
            filterTab.tabLayout.setVisibility(View.GONE);
            filterTab.indicator.setVisibility(View.GONE);
        }

        // tabs.get(0) is always the all tab, so the first highlight matches the starting
        // selectedTabId.
        selectTab(tabs.get(0).tabId);
    }

    /**
     * Loads the skin and, when it has a product list section, paints the tab strip with its
     * background colour or the NC13 fallback. With no skin section the layout's own background is
     * left as is.
     */
    public void applySkinColor() {
        skinConfig = SkinConfigLoader.load(context);

        if (skinConfig != null && skinConfig.getProductlist() != null) {
            // 背景色
            String productListBackgroundColor = skinConfig.getProductlist().getLbackgroundcolor();
            if (productListBackgroundColor != null && !TextUtils.isEmpty(productListBackgroundColor)) {
                tabBackgroundLayout.setBackgroundColor(Color.parseColor(productListBackgroundColor));
            } else {
                tabBackgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.NC13));
            }
        }
    }

    /**
     * Removes and hides the last tab only when there are four, which happens only when
     * filterEnabled added the filter tab; with three tabs it does nothing.
     */
    public void removeLastTab() {
        if (tabs.size() == 4) {
            TabHolder tabHolder = tabs.get(tabs.size() - 1);
            tabs.remove(tabHolder);

            tabHolder.tabLayout.setVisibility(View.GONE);
            tabHolder.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * With a skin section, Glide loads the skin's ascending or descending arrow image and shows
     * the local up or down drawable while loading or on error; without one, the local drawable is
     * set directly.
     */
    private void updatePriceIcon(ImageView pic) {
        if (skinConfig != null && skinConfig.getProductlist() != null) {
            if (priceAscending) {
                com.bumptech.glide.Glide.with(context).load(skinConfig.getProductlist().getLmenupriceascimg())
                        .placeholder(R.drawable.icon_price_up)
                        .error(R.drawable.icon_price_up)
                        .into(pic);
            } else {
                com.bumptech.glide.Glide.with(context).load(skinConfig.getProductlist().getLmenupricedescimg())
                        .placeholder(R.drawable.icon_price_down)
                        .error(R.drawable.icon_price_down)
                        .into(pic);
            }
        } else {
            if (priceAscending) {
                pic.setImageResource(R.drawable.icon_price_up);
            } else {
                pic.setImageResource(R.drawable.icon_price_down);
            }
        }
    }

    /**
     * One handler serves every tab: it first moves the highlight with selectTab, then runs the
     * tab's action in onTabClick, which compares against the previous selectedTabId.
     */
    private void bindTabClick(RelativeLayout tabLayout) {
        tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int tabId = v.getId();

                selectTab(tabId);

                onTabClick(tabId);
            }
        });
    }

    /**
     * Actions run only when a listener is set, and selectedTabId is updated inside each case, so
     * isTabChanged always compares against the tab that was selected before this click.
     */
    private void onTabClick(int id) {
        if (listener != null) {
            switch (id) {
                case R.id.all_layout_tab:
                    if (isTabChanged(id)) {
                        listener.onAllTabSelected();
                    }

                    selectedTabId = id;
                    priceTab.tabPic.setImageResource(R.drawable.icon_price_null);
                    break;
                case R.id.birth_layout_tab:
                    if (isTabChanged(id)) {
                        listener.onBirthTabSelected();
                    }

                    selectedTabId = id;
                    priceTab.tabPic.setImageResource(R.drawable.icon_price_null);
                    break;
                // Example: with the all tab selected and priceAscending false, clicking price
                // keeps descending and reports false. Clicking price again flips to ascending and
                // reports true. Every price click reports a sort, while the other tabs report only
                // when the selection actually changes.
                case R.id.price_tab:
                    if (!isTabChanged(id)) {
                        // 只有当标签没有切换时 才需要切换排序
                        priceAscending = !priceAscending;
                    }

                    updatePriceTabs();

                    listener.onPriceSortToggled(priceAscending);

                    selectedTabId = id;
                    break;
                case R.id.sale_tab:
                    if (isTabChanged(id)) {
                        listener.onSaleTabSelected();
                    }

                    selectedTabId = id;
                    priceTab.tabPic.setImageResource(R.drawable.icon_price_null);
                    break;
                // Opening the drawer leaves selectedTabId unchanged and selectTab ignores this id,
                // so the previously selected tab keeps both its highlight and its selected state.
                case R.id.filter_tab:
                    drawerLayout.openDrawer(rightDrawerLayout);
                    priceTab.tabPic.setImageResource(R.drawable.icon_price_null);
                    break;
            }
        }
    }

    // 参数为 true 时显示列表，false 时显示网格
    public void setGridMode(boolean gridMode) {
        // Clears any selected item in both adapters, then swaps layout manager, decoration and
        // adapter. Both adapters already hold the current data from showSearchResult and
        // appendSearchResult, so switching needs no reload.
        if (listAdapter.getSelectedPosition() != -1) {
            listAdapter.setSelectedPosition(-1);
        }

        if (gridAdapter.getSelectedPosition() != -1) {
            gridAdapter.setSelectedPosition(-1);
        }
        // false means the two-column grid. Each decoration is removed before its counterpart is
        // added so repeated switches never stack decorations.
        if (!gridMode) {
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.removeItemDecoration(linearDecoration);
            recyclerView.addItemDecoration(gridDecoration);
            recyclerView.setAdapter(gridAdapter);
        } else {
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.removeItemDecoration(gridDecoration);
            recyclerView.addItemDecoration(linearDecoration);
            recyclerView.setAdapter(listAdapter);
        }
    }

    /**
     * Redraws the price arrow for the current priceAscending; the price tab is always in tabs, so
     * exactly one icon is updated.
     */
    private void updatePriceTabs() {
        for (TabHolder tabHolder : tabs) {
            if (tabHolder.tabId == R.id.price_tab) {
                updatePriceIcon(tabHolder.tabPic);
            }
        }
    }

    private boolean isTabChanged(int id) {
        return selectedTabId != id;
    }

    /**
     * The filter and column tabs only trigger actions, so they never take the highlight away from
     * the current sort tab.
     */
    private void selectTab(int tabId) {
        if (tabId == R.id.filter_tab || tabId == R.id.column_tab) {
            return;
        }

        for (TabHolder tabHolder : tabs) {
            if (tabHolder.tabId == tabId) {
                tabHolder.indicator.setVisibility(View.VISIBLE);
                tabHolder.tabText.setTextColor(context.getResources().getColor(R.color.NC3));
                // setTabStyle runs after the default NC3/NC7 colour so that skin colours, when
                // present, override it.
                setTabStyle(tabHolder, true);
            } else {
                tabHolder.indicator.setVisibility(View.INVISIBLE);
                tabHolder.tabText.setTextColor(context.getResources().getColor(R.color.NC7));
                setTabStyle(tabHolder, false);
            }
        }
    }

    /**
     * Only acts when a skin product list section exists. An empty or missing skin colour falls
     * back to the same NC3/NC7 colour that selectTab already set.
     */
    public void setTabStyle(TabHolder tabHolder, boolean selected){
        if (skinConfig != null && skinConfig.getProductlist() != null) {
            if (selected) {
                String selectedColor = skinConfig.getProductlist().getLmenuselectedcolor();
                if (selectedColor != null && !TextUtils.isEmpty(selectedColor)) {
                    tabHolder.tabText.setTextColor(Color.parseColor(selectedColor));
                } else {
                    tabHolder.tabText.setTextColor(context.getResources().getColor(R.color.NC3));
                }
            } else {
                String unselectedColor = skinConfig.getProductlist().getLmenuunselectedcolor();
                if (unselectedColor != null && !TextUtils.isEmpty(unselectedColor)) {
                    tabHolder.tabText.setTextColor(Color.parseColor(unselectedColor));
                } else {
                    tabHolder.tabText.setTextColor(context.getResources().getColor(R.color.NC7));
                }
            }
        }
    }

    /**
     * The refresh layout is set up before the RecyclerView. The view starts in list mode, matching
     * the initial linear decoration and adapter.
     */
    private void initRecyclerView(Window window) {
        initRefreshLayout(window);

        linearLayoutManager = new LinearLayoutManager(context);

        // Two columns for grid mode, used by setGridMode when it is called with false.
        gridLayoutManager = new GridLayoutManager(context, 2);

        linearDecoration = new LinearItemDecoration(context, 0);

        gridDecoration = new GridItemDecoration();

        listAdapter = new GoodsListAdapter(context, null,
          R.layout.view_item_goods_list_new);

        gridAdapter = new GoodsGridAdapter(context, null,
          R.layout.view_item_goods_grid_new);

        // This class receives item and cart events from both adapters and forwards them, so both
        // views report through the same GoodsListView2.
        listAdapter.setGoodsItemListener((GoodsItemListener) this);

        gridAdapter.setGoodsItemListener((GoodsItemListener) this);

        listAdapter.setOnItemClickListener(new ItemClickSetter.ItemClickListener<GoodsListData>() {
            @Override
            public void onItemClick(GoodsListData data) {
                listener.onGoodsSelected(data);
            }
        });

        gridAdapter.setOnItemClickListener(new ItemClickSetter.ItemClickListener<GoodsListData>() {
            @Override
            public void onItemClick(GoodsListData data) {
                listener.onGoodsSelected(data);
            }
        });

        listAdapter.setGoodsCartListener((GoodsCartListener) this);
        gridAdapter.setGoodsCartListener((GoodsCartListener) this);

        recyclerView = (RecyclerView) window.findViewById(R.id.list_view);

        LinearLayoutManager manager = new LinearLayoutManager(context);

        recyclerView.addItemDecoration(linearDecoration);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(listAdapter);

        // Any scroll clears the selected item in both adapters and shows the back-to-top button
        // only once the first visible position is 3 or more.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (listAdapter.getSelectedPosition() != -1) {
                    listAdapter.setSelectedPosition(-1);
                }

                if (gridAdapter.getSelectedPosition() != -1) {
                    gridAdapter.setSelectedPosition(-1);
                }

                // GridLayoutManager extends LinearLayoutManager, so this cast holds in both list
                // and grid mode.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = linearLayoutManager.findFirstVisibleItemPosition();

                if (first < 3) {
                    returnUpButton.setVisibility(View.INVISIBLE);
                } else {
                    returnUpButton.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Jumps straight to the first item without smooth scrolling; the scroll listener then
        // hides the button again.
        returnUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                recyclerView.getLayoutManager().scrollToPosition(0);
            }
        });
    }

    /**
     * Setting this class as delegate routes pull-to-refresh to onBGARefreshLayoutBeginRefreshing
     * and load-more to onBGARefreshLayoutBeginLoadingMore.
     */
    private void initRefreshLayout(Window window) {
        refreshLayout = (BGARefreshLayout) window.findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(context, true));
    }

    public void beginRefreshing() {
        refreshLayout.beginRefreshing();
    }

    /**
     * A pull-to-refresh reloads through the same onRetryRequested callback used by the
     * server-error retry button.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (listener != null) {
            listener.onRetryRequested();
        }
    }

    /**
     * Returns false without asking for data once updateRefreshState has seen a short or missing
     * page.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            return false;
        }

        if (listener != null) {
            listener.onLoadMoreRequested();
        }

        return true;
    }

    /**
     * Replaces the contents of both adapters. The grid gets the reordered copy and the list gets
     * the list as received, and refresh indicators and hasMore are updated first.
     */
    public void showSearchResult(SearchGoodsListData data) {
        setBrandTags(data.getBrand());
        updateRefreshState(data);
        // A null or empty goods list shows the empty view, and the null list is still passed to
        // the adapters below; reorderGoods turns null into an empty list.
        if(data.getGoodsListData()!=null&&data.getGoodsListData().size() > 0){
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            returnUpButton.setVisibility(View.VISIBLE);
        }else{
            showNoGoods();
        }
        listAdapter.setData(data.getGoodsListData());
        gridAdapter.setData(reorderGoods(data.getGoodsListData()));
    }


    /**
     * Works on a copy so the list adapter's list is left unchanged. When there are three or more
     * items, the second item moves to the third position.
     */
    private List<GoodsListData> reorderGoods(List<GoodsListData> data) {
        List<GoodsListData> reorderedData = new ArrayList<>();
        // A null list, sent when the search has no goods, gives an empty copy.
        if (data != null) {
            reorderedData.addAll(data);
        }

        // Example: [A, B, C, D] becomes [A, C, D] after the removal, then [A, C, B, D] after the
        // insert. Lists of 0 to 2 items pass through unchanged.
        if (reorderedData.size() >= 3) {
            GoodsListData secondItem = reorderedData.get(1);
            reorderedData.remove(1);
            reorderedData.add(2, secondItem);
        }

        return reorderedData;
    }

    /**
     * Appends a page to both adapters without an empty check. Because reorderGoods runs per page,
     * each page of 3 or more items is swapped on its own: [E, F, G] is appended to the grid as [E,
     * G, F].
     */
    public void appendSearchResult(SearchGoodsListData data) {
        setBrandTags(data.getBrand());
        updateRefreshState(data);
        listAdapter.addData(data.getGoodsListData());
        gridAdapter.addData(reorderGoods(data.getGoodsListData()));
    }
    /**
     * A null or empty brand list only hides the row and leaves the old buttons in it. Otherwise
     * the row is cleared and rebuilt with one button per brand, up to 20, each reporting its brand
     * through onBrandSelected.
     */
    public void setBrandTags(List<String> data){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if(data == null || data.size() == 0){
            brandTagLayout.setVisibility(View.GONE);
            return;
        }else{
            brandTagLayout.setVisibility(View.VISIBLE);
            final int divide = DensityUtil.dip2px(context,5);
            // The divide value sets 5 dp side margins and 10 dp top and bottom margins for each
            // button.
            brandTagLayout.removeAllViews();
            for(final String brand:data){

                Button button = (Button) layoutInflater.inflate(R.layout.view_goods_list_brand_tag, null, true);

                // Four buttons fit across the screen after five 10 dp gaps. Example: if
                // dip2px(context,10) gives 30 px, a 1080 px screen gives (1080 - 150) / 4 = 232 px
                // per button.
                int buttonWidth = (ScreenUtil.getScreenWidth(context) - DensityUtil.dip2px(context,10)*5)/4;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonWidth,DensityUtil.dip2px(context,30));
                params.setMargins(divide,divide*2,divide,divide*2);
                button.setLayoutParams(params);

                if ("周年庆".equals(brand)) {
                    button.setTextColor(context.getResources().getColor(R.color.T40));
                } else {
                    button.setTextColor(context.getResources().getColor(R.color.NC7));
                }
                button.setText(brand);
                brandTagLayout.addView(button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        onBrandSelected(brand);
                    }
                });

                // Returning after the 20th button stops the loop, so brands beyond the twentieth
                // get no button.
                if(brandTagLayout.getChildCount() == 20){//最多放20个
                    return;
                }
            }
        }


    }

    /**
     * Ends both the refresh and load-more indicators on every result. Example: with a page size of
     * 20, a page of 15 goods sets hasMore to false and a page of 20 keeps it true.
     */
    private void updateRefreshState(SearchGoodsListData data) {
        refreshLayout.endRefreshing();

        refreshLayout.endLoadingMore();

        // A missing page, or one shorter than the page size, is the last one, so
        // onBGARefreshLayoutBeginLoadingMore refuses the next load-more.
        if (data.getGoodsListData() == null || data.getGoodsListData().size() < data.getPageSize()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    /**
     * Ends the indicators without touching hasMore or the adapters, for a request that returned no
     * usable page.
     */
    public void stopRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * This and the following adapter callbacks only forward to GoodsListView2 and drop the event
     * while no listener is set.
     */
    @Override
    public void onGoodsViewed(GoodsListData data) {
        if (listener != null) {
            listener.onGoodsViewed(data);
        }
    }

    @Override
    public void onGoodsCartAdded(GoodsListData data) {
        if (listener != null) {
            listener.onGoodsCartAdded(data);
        }
    }

    @Override
    public void onGoodsFavorited(GoodsListData data) {
        if (listener != null) {
            listener.onGoodsFavorited(data);
        }
    }

    @Override
    public void onGoodsShared(GoodsListData data) {
        if (listener != null) {
            listener.onGoodsShared(data);
        }
    }

    @Override
    public void onBrandSelected(String brandCode) {
        if (listener != null) {
            listener.onBrandSelected(brandCode);
        }
    }

    public void applyFilterData(FilterData filterData) {
        goodsFilterAdapter.setData(filterData.getGroups());
    }

    /**
     * Runs only for a logged-in user. It loads the goods picture into the floating view, then
     * animates it from the item point handed in as stopX and stopY toward the cart icon.
     */
    @Override
    public void onAddCartAnimation(GoodsListData data, View itemView,int stopX,int stopY) {
        if (AccountManager.getInstance(context).isLogin()) {
            ImageLoader.getInstance().displayImage(data.getGoodsPicUrl(), addCartButton);
            int[] fabLocation = new int[2];
            entryShopCart.getLocationInWindow(fabLocation);
            addCartButton.clearAnimation();
            // The cart icon's window position is shifted 5 dp inward on both axes, and the status
            // bar height is subtracted from y to line it up with the item point's coordinate
            // space.
            buildFlyAnimParams(stopX,
              stopY,
              fabLocation[0] + DensityUtil.dip2px(context, 5),
              fabLocation[1] - ScreenUtil.getStatusBarHeight(context) + DensityUtil.dip2px(context, 5));
            runFlyAnimation(addCartButton, "fab", flyAnimParams);
        }
    }

    /**
     * Builds a quadratic curve whose control point lies midway on x and 500 px above the higher of
     * the two ends. Example: start (100, 800) and end (600, 200) give control (350, -300).
     */
    public void buildFlyAnimParams(int startX, int startY, int endX, int endY) {
        int controlX = (startX + endX) / 2;

        // 控制点y坐标比左右两个中相对较小的坐标还小500px
        int controlY = (startY <= endY) ? startY - 500 : endY - 500;
        flyAnimParams = new AnimatorPath();
        flyAnimParams.moveTo(startX, startY);
        flyAnimParams.quadTo(controlX, controlY, endX, endY);

    }

    /**
     * Plays a 500 ms decelerating flight along the path, then a 500 ms stretch-and-fade of the
     * same view. Playing them in sequence keeps the fade from starting before the view reaches the
     * cart.
     */
    private void runFlyAnimation(View fab, String animField, AnimatorPath flyAnimParams) {
        addCartButton.setVisibility(View.VISIBLE);
        // ObjectAnimator resolves the property name "fab" to this object's setFab method by
        // reflection and feeds it the points from PathEvaluator.
        ObjectAnimator flyIn = ObjectAnimator.ofObject(this, animField, new PathEvaluator(), flyAnimParams.getPoints().toArray());
        flyIn.setInterpolator(new DecelerateInterpolator());
        flyIn.setDuration(500);

        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(addCartButton, scaleY, alpha);
        bounceAnimator.setDuration(500);
        bounceAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hides the view and restores alpha so the next run starts opaque, then shows the
                // cart's new-item mark.
                addCartButton.setVisibility(View.GONE);
                addCartButton.setScaleX(1f);
                addCartButton.setAlpha(1f);

                if (cartNewTag.getVisibility() != View.VISIBLE) {
                    cartNewTag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet flyAnimatorSet = new AnimatorSet();

        flyAnimatorSet.playSequentially(flyIn, bounceAnimator);
        flyAnimatorSet.start();
    }

    /**
     * Called only by ObjectAnimator through the "fab" property name; renaming this method or
     * changing its parameter type breaks the fly animation.
     */
    public void setFab(PathPoint numPoint) {
        addCartButton.setTranslationX(numPoint.x);
        addCartButton.setTranslationY(numPoint.y);
    }


    /**
     * The new-item mark shows only for a logged-in user whose cart count is above zero; otherwise
     * it is hidden.
     */
    public void updateCartTag() {
        if (AccountManager.getInstance(context).isLogin()) {
            if (UserInfoManager.getInstance(context).getCartCount() > 0) {
                cartNewTag.setVisibility(View.VISIBLE);
            } else {
                cartNewTag.setVisibility(View.GONE);
            }
        } else {
            cartNewTag.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all three location fields, then fills them from the area, its parent and its
     * grandparent as far as that chain goes. Example: an area with only a parent leaves
     * locationName empty and labels the box with the area's own name.
     */
    public void setLocation(Area location) {
        cityCode = "";

        locationName = "";

        regionName = "";

        if (location != null) {
            cityCode = location.getName();
            if (location.getParent() != null) {
                regionName = location.getParent().getName();
                if (location.getParent().getParent() != null) {
                    locationName = location.getParent().getParent().getName();
                }
            }
        }

        // The label shows the top-level name when all three levels exist, otherwise the area's own
        // name. A null area clears the fields but leaves the label as it was.
        if (location != null && location.getParent() != null && location.getParent().getParent() != null) {
            locationCheck.setText(location.getParent().getParent().getName());
        } else if (location != null) {
            locationCheck.setText(location.getName());
        }
    }

    /**
     * Shows the empty panel in its server-error form: the list, refresh layout and web view are
     * hidden, the service button becomes a retry that calls onRetryRequested, and the second
     * button opens FeedbackActivity.
     */
    public void showServerError() {
        emptyView.setVisibility(View.VISIBLE);
        nullTextView.setVisibility(View.GONE);
        moreActiveWebView.setVisibility(View.GONE);
        // The URL is loaded even though the web view was just hidden, so the content is ready if
        // showNoGoods later shows the same view.
        VdsAgent.loadUrl(moreActiveWebView, UrlConfig.MORE_ACTIVE_URL);
        refreshLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        backHomeButton.setVisibility(View.VISIBLE);// 升级失败的地方
        returnUpButton.setVisibility(View.INVISIBLE);
        nullIntroduceText.setText(R.string.sorry_no_goods_server_error);
        connectServiceButton.setText(R.string.sorry_no_goods_refresh);
        backHomeButton.setText(R.string.sorry_no_goods_update_error);
        backHomeButton.setBackgroundResource(R.drawable.shape_standard_orange_corner_btn_enable);
        // setOnClickListener replaces the previous handler, so whichever of showServerError and
        // showNoGoods ran last decides what these two buttons do.
        connectServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) {
                    listener.onRetryRequested();
                }
            }
        });
        backHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shows the empty panel in its no-results form with the web view visible. The service button
     * asks the listener for customer service, the second button opens ChooseModuleActivity, and
     * the start button is hidden here.
     */
    public void showNoGoods() {
        emptyView.setVisibility(View.VISIBLE);
        nullTextView.setVisibility(View.VISIBLE);
        moreActiveWebView.setVisibility(View.VISIBLE);
        VdsAgent.loadUrl(moreActiveWebView, UrlConfig.MORE_ACTIVE_URL);
        refreshLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        returnUpButton.setVisibility(View.INVISIBLE);
        backHomeButton.setVisibility(View.VISIBLE);
        startDacuButton.setVisibility(View.GONE);
        nullIntroduceText.setText(R.string.sorry_no_goods_new);
        connectServiceButton.setText(R.string.sorry_no_goods_connect_service);
        backHomeButton.setText(R.string.sorry_no_goods_back_home);
        backHomeButton.setBackgroundResource(R.drawable.shape_standard_orange_corner_btn_enable);
        // These handlers overwrite the ones set by showServerError, restoring the no-results
        // actions.
        connectServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) {
                    listener.onServiceRequested();
                }
            }
        });
        backHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, ChooseModuleActivity.class);
                context.startActivity(intent);
            }
        });
        startDacuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent();
                intent.setClass(context, BrowserWebViewActivity.class);
                intent.putExtra("url", UrlConfig.PROMOTION_URL);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Despite its name, this stores the GoodsListView2 that receives every outbound event; the
     * null-checked paths drop events until it has been called.
     */
    public void applyLocation(GoodsListView2 listener) {
        this.listener = listener;
    }
}
