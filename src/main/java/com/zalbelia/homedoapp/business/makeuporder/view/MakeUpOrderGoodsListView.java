/*
 * Runs a goods list screen by binding to views looked up in a Window. It wires the sort tabs, a
 * right-hand filter drawer, a list/grid RecyclerView with pull-to-refresh and load-more, and an
 * add-to-cart fly animation, and passes user actions to an IOnGoodsListViewListener set by the
 * host. Results come back through setListData and setLoadData, which update the paging flag and
 * fill both adapters, and through the updateFilterData overloads, which drop responses whose type
 * does not match requestType. Shared state includes the last clicked tab, the price direction, the
 * list/grid flag and the picked location names. Several click handlers call the listener without a
 * null check, so setOnGoodsListViewListener must be called before the user can interact.
 */
package com.zalbelia.homedoapp.business.makeuporder.view;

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
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.ClassNameAdapter;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.AnimatorPath;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListGridItemDecor;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.LoginVipAlertView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathEvaluator;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathPoint;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterListViewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.RecommendBrandAdapter;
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
import com.zalbelia.homedoapp.business.makeuporder.adapter.MakeUpOrderGoodsListGridAdapter;
import com.zalbelia.homedoapp.business.makeuporder.adapter.MakeUpOrderGoodsListNormalAdapter;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.weight.AppButtonAlertView;
import com.zalbelia.homedoapp.view.weight.GoodsScreenView;
import com.zalbelia.homedoapp.view.weight.RatingBar;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Not a View itself: a controller over views owned by a Window. It implements the refresh-layout
 * delegate and the adapters' menu and add-to-cart listener interfaces, so the refresh layout and
 * both goods adapters call back into this object.
 */
public class MakeUpOrderGoodsListView implements BGARefreshLayout.BGARefreshLayoutDelegate, NewGoodsListMenuListener, NewAddShopcartListener {
    /**
     * Receives classify data through setClassAdapterData.
     */
    ClassNameAdapter classNameAdapter;
    List<LiveSearchBean.DataBean.ClassifyListBean> classifyList;
    private AppButtonAlertView appButtonAlertView;
    private RecommendBrandAdapter brandAdapter;
    /**
     * Compared against the type passed to both updateFilterData overloads; results carrying any
     * other type are ignored, so a late response cannot overwrite the current drawer.
     */
    private int requestType;
    private TextView shopCategoryTitle;
    private TextView shopName;
    private RatingBar shopRatingbar;
    private ImageView shopImg;
    private Button goShop;
    private LinearLayout emptyGoodsNullLL;
    private Button goAnyWhereBt;
    private Button goHome;
    private LinearLayout goodsFilter;
    /**
     * Rebuilt by setPath on every add-to-cart and read by startAnimatorPath right after, so it
     * only ever holds the latest flight curve.
     */
    private AnimatorPath path;

    private LinearLayout mlinearLayout;//右侧抽屉
    private LinearLayout shopFilterBottom;//右抽屉

    private DrawerLayout mDrawerlayout;


    private LinearLayout mGoodsListLayout;

    private TextView mSearchContentTv;

    private FrameLayout layoutWithNet;
    private LinearLayout noNetworkLayout;
    private FrameLayout goodsTabBgFl;
    private LinearLayoutManager normalLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private ImageView changeListView;
    private RecyclerView mGoodsListRv;
    private BGARefreshLayout mRefreshLayout;

    /**
     * Filled by initGoodsTab in the order all, sale, price, filter; index 0 is the tab styled as
     * checked at start-up.
     */
    private List<TabLayout> tabList = new ArrayList<>();
    private TabLayout priceTb;
    private TabLayout columnTab;
    private GoodsListAdapter mAdapter;
    private MakeUpOrderGoodsListNormalAdapter mNormalAdapter;
    private MakeUpOrderGoodsListGridAdapter mGridAdapter;
    private GoodsListGridItemDecor gridItemDecoration;
    private List<String> mBrandList;

    /**
     * Price sort direction sent to onPriceTabClick; it only flips when the price tab is clicked
     * while it is already the last clicked tab.
     */
    private boolean mIsPriceUp = false;
    private CheckBox mLocationTv;
    private Path mPath;
    private ImageView mShopCartIv;
    private String shopCartId;
    private GoodsFilterListViewAdapter mShopFilterAdapter;
    private ListView mShopRightLV;
    private CheckBox supportCustomMadeYes;
    private CheckBox supportCustomMadeNo;
    private CheckBox excludeDiscussYes;
    private CheckBox excludeDiscussNo;

    private IOnGoodsListViewListener mListener;
    private Context context;
    /**
     * Starts at the all tab, so a first click on that tab counts as a repeat and does not fire
     * onComprehensiceTabClick.
     */
    private int mLsatTabClickId = R.id.all_layout_tab;
    /**
     * Set by judgeWetherHasMoreData; when false, onBGARefreshLayoutBeginLoadingMore refuses to
     * start loading.
     */
    private boolean mIsNeedLoad = true;
    private boolean mIsShopNeedLoad = true;
    private boolean mIsLiveNeedLoad = true;
    private FilterData filterData;
    private boolean isFromInner;
    /**
     * Current layout mode, flipped at the end of changeColumn; false means the linear list with
     * the normal adapter.
     */
    private boolean isGrid = false;

    /**
     * Remote skin settings loaded by setSkin; when this or its product-list part is null, tabs,
     * the price arrow and the layout icon fall back to local colours and drawables.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;
    private View mHeader;
    private View mFooter;

    private LoginVipAlertView vipAlertView;
    private RelativeLayout loginLl;
    private GoodsScreenView goodsScreenView;
    private View shopFilterBottomLine;
    private Window view;
    private RecyclerView mMoreActiveRv;

    /**
     * Handles the buttons of the login/VIP alert: type 0 opens login, type 1 opens the
     * identification page with sharing on, and any other type opens the VIP year-card page.
     */
    private LoginVipAlertView.OnCallBackListener callBackListener = new LoginVipAlertView.OnCallBackListener() {
        @Override
        public void onButtonListener(int type) {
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
            // Dismissing only hides the alert; refreshLoginAlert can show it again.
            vipAlertView.setVisibility(View.GONE);
        }
    };
    /**
     * Picked location, filled by setCity or by a location fix. onCommitFilter receives them joined
     * as province + city + district, so empty parts simply drop out.
     */
    private String districtName = "";
    private String provinceName = "";
    private String cityName = "";
    /**
     * Final because it is assigned once in the constructor; setListData shows it and
     * showServerError hides it.
     */
    private final LinearLayout tipsLayout;
    private ImageView mShopcartNum;
    private ImageView mReturnUpBt;
    private CoordinatorLayout mCoordinatorLayout;
    private AppBarLayout mAppBarLayout;
    public RelativeLayout mTitleView;

    /**
     * Order matters: mReturnUpBt, tipsLayout and mShopcartNum are looked up before initView
     * because initList's scroll listener and showShopcartNum read them. mAddShopcartTv is assigned
     * afterwards; it is only read when an add-to-cart animation runs.
     */
    public MakeUpOrderGoodsListView(Context context, Window view, boolean showFilterTab, boolean isFromInner) {
        this.context = context;
        this.isFromInner = isFromInner;
        this.view=view;
        mReturnUpBt = view.findViewById(R.id.return_up_bt);
        tipsLayout = view.findViewById(R.id.goods_list_right_tips_layout);

        // Stays hidden until the scroll listener sees the first visible item at index 3 or later.
        mReturnUpBt.setVisibility(View.INVISIBLE);
        mShopcartNum = view.findViewById(R.id.shopping_cart_new_tag);
        LogUtil.i("搜索", showFilterTab + "123");
        initView(view);

        mCoordinatorLayout=view.findViewById(R.id.coordinator_layout);
        mAppBarLayout=view.findViewById(R.id.app_bar_layout);
        mTitleView=view.findViewById(R.id.view_search_title_layout);
        mAddShopcartTv=view.findViewById(R.id.add_shop_cart);
    }

    /**
     * Applies the checked style before dispatching, so the highlight changes even when
     * tabClickListener later skips the listener call for a repeated tab.
     */
    private void addTabCheckedListener(final List<TabLayout> tabList, RelativeLayout tabView) {
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                showTabCheckedStyle(tabList, id);
                tabClickListener(id);
            }
        });
    }

    /**
     * Looks the price tab up by id in tabList and redraws its arrow for the current mIsPriceUp.
     */
    private void changePriceIv() {
        for (TabLayout tab : tabList) {
            if (tab.tabId == R.id.price_tab) {
                updatePriceStyle(tab.drawableRightIv);
            }
        }
    }

    /**
     * True only when the clicked tab differs from the last one. For example, with the all tab
     * last, clicking sale returns true and fires onSaleTabClick; a second sale click returns false
     * and skips it.
     */
    private boolean checkClick(int checkId) {
        return mLsatTabClickId != checkId;
    }

    /**
     * Returns a copy for the grid adapter, leaving the caller's list untouched. With [A, B, C, D],
     * B is removed to give [A, C, D], then inserted at index 2 to give [A, C, B, D]. Lists of
     * fewer than three items are copied unchanged. data must not be null, because addAll throws on
     * null.
     */
    private List<GoodsListResult.ProductInfoList> getgGridData(List<GoodsListResult.ProductInfoList> data) {
        List<GoodsListResult.ProductInfoList> list = new ArrayList<GoodsListResult.ProductInfoList>();
        list.addAll(data);
        // Move the second item to the third position for the grid layout
        if (list.size() >= 3) {
            GoodsListResult.ProductInfoList productInfoList = list.get(1);
            list.remove(1);
            list.add(2, productInfoList);
        }
        return list;
    }

    /**
     * Builds the right drawer. It inflates the address header and the option footer with no
     * parent, hooks up the goods screen view and the shop filter ListView, and sets the yes/no
     * option boxes so each pair excludes itself. Reset clears the adapter and all four boxes;
     * finish sends the choices to the listener.
     */
    private void initFilterView(Window view) {
        mFooter = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_footer, null, true);
        mHeader = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header, null, true);

        mDrawerlayout = view.findViewById(R.id.drawer_layout);
        mlinearLayout = view.findViewById(R.id.right_drawer_layout);


        goodsScreenView = view.findViewById(R.id.goods_filter_view);
        shopFilterBottomLine = view.findViewById(R.id.shop_filter_bottom_line);
        shopFilterBottom = view.findViewById(R.id.shop_filter_bottom);
        // Forwards the goods-screen callbacks to the host. The drawer closes on finish only when a
        // listener is present.
        goodsScreenView.setListener(new GoodsScreenView.CallBackListener() {
            @Override
            public void onFinishListener(List<SearchFiltrateResult.ValueList> list) {
                if (mListener != null) {
                    mListener.onFinishListener(list);
                    mDrawerlayout.closeDrawers();
                }
            }

            @Override
            public void onResetScrenListener() {
                if (mListener != null) {
                    mListener.onResetScrenListener();
                }
            }

            @Override
            public void onSkuItemListener(List<SearchFiltrateResult.ValueList> list) {
                if (mListener != null) {
                    mListener.onSkuItemListener(list);
                }
            }
        });
        mShopRightLV = view.findViewById(R.id.right_shop_drawer);
        mShopFilterAdapter = new GoodsFilterListViewAdapter(context);
        mShopRightLV.setAdapter(mShopFilterAdapter);

        // Locked closed, so a swipe cannot open the drawer; only openDrawer from the filter tab
        // shows it, and closeDrawers from finish hides it.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLocationTv = mHeader.findViewById(R.id.location);
        // An empty province is shown as the 全国 label. The finish handler turns an address that
        // equals exactly that label back into an empty string.
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);


        TextView refreshLocationTv = mHeader.findViewById(R.id.refresh_location);

        TextView select_address_layout = mHeader.findViewById(R.id.select_address_layout);
        select_address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here: the listener must be set before the header can be tapped.
                mListener.getAllDistrict();
            }
        });

        refreshLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping refresh asks for location permission and, if granted, starts a new
                // location fix.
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
        // Checking yes clears no. Unchecking does nothing, so both boxes of a pair may be
        // unchecked at once.
        supportCustomMadeYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportCustomMadeNo.setChecked(false);
                }
            }
        });
        // Mirror of the handler above: checking no clears yes.
        supportCustomMadeNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportCustomMadeYes.setChecked(false);
                }
            }
        });
        // Same mutual exclusion for the second yes/no pair.
        excludeDiscussYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    excludeDiscussNo.setChecked(false);
                }
            }
        });
        // Mirror of the previous handler: checking no clears yes.
        excludeDiscussNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    excludeDiscussYes.setChecked(false);
                }
            }
        });

        Button reset = view.findViewById(R.id.reset_shop);
        Button finish = view.findViewById(R.id.finish_shop);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the adapter's filter selection and all four option boxes. It does not
                // close the drawer or call the listener.
                mShopFilterAdapter.resetFilter();
                supportCustomMadeYes.setChecked(false);
                supportCustomMadeNo.setChecked(false);
                excludeDiscussYes.setChecked(false);
                excludeDiscussNo.setChecked(false);
            }
        });

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two pairs become tri-state strings in the onCommitFilter call below: yes
                // gives "1", no gives "0", neither gives "". For example, only the second pair's
                // no box checked gives "" for the first value and "0" for the second.
                boolean customMade = supportCustomMadeYes.isChecked();
                boolean canChat = supportCustomMadeNo.isChecked();
                boolean recommend = excludeDiscussYes.isChecked();
                boolean reassign = excludeDiscussNo.isChecked();


                // The location takes part only while its checkbox is checked. With province 全国 and
                // empty city and district, the address equals 全国 and is sent as "".
                String address = mLocationTv.isChecked() ? provinceName + cityName + districtName : "";
                if (mListener != null) {
                    mListener.onCommitFilter(mShopFilterAdapter.getFilterList(), customMade ? "1" : (canChat ? "0" : ""),
                            recommend ? "1" : (reassign ? "0" : ""), "全国".equals(address) ? "" : address, mShopFilterAdapter.getBrandSelected());
                }
                mDrawerlayout.closeDrawers();
            }
        });
    }

    /**
     * Creates the four tab holders. Each tabId is taken from its view's id, so the ids match the
     * R.id cases in tabClickListener and showTabCheckedStyle. Only the price tab gets an arrow
     * image.
     */
    private void initGoodsTab(Window view) {
        TabLayout all = new TabLayout();
        all.tabView = (RelativeLayout) view.findViewById(R.id.all_layout_tab);
        all.tabTv = (TextView) view.findViewById(R.id.all_tab_text);
        all.tabId = all.tabView.getId();
        addTabCheckedListener(tabList, all.tabView);
        tabList.add(all);

        TabLayout sale = new TabLayout();
        sale.tabView = (RelativeLayout) view.findViewById(R.id.sale_tab);
        sale.tabTv = (TextView) view.findViewById(R.id.sale_tab_text);
        sale.tabId = sale.tabView.getId();
        addTabCheckedListener(tabList, sale.tabView);
        tabList.add(sale);

        priceTb = new TabLayout();
        priceTb.tabView = (RelativeLayout) view.findViewById(R.id.price_tab);
        priceTb.tabTv = (TextView) view.findViewById(R.id.price_tab_text);
        priceTb.drawableRightIv = (ImageView) view.findViewById(R.id.price_tab_pic);
        priceTb.tabId = priceTb.tabView.getId();
        addTabCheckedListener(tabList, priceTb.tabView);
        tabList.add(priceTb);

        TabLayout goodsFilterTab = new TabLayout();
        goodsFilterTab.tabView = (RelativeLayout) view.findViewById(R.id.filter_tab);
        goodsFilterTab.tabTv = (TextView) view.findViewById(R.id.filter_tab_text);
        goodsFilterTab.tabId = goodsFilterTab.tabView.getId();
        addTabCheckedListener(tabList, goodsFilterTab.tabView);
        tabList.add(goodsFilterTab);

        // Marks the all tab as checked at start-up, in line with mLsatTabClickId's initial value.
        showTabCheckedStyle(tabList, tabList.get(0).tabId);
    }

    private void initLayout(Window view) {
        layoutWithNet = view.findViewById(R.id.layout_with_net);
        noNetworkLayout = view.findViewById(R.id.layout_no_network);
    }

    /**
     * Creates both adapters up front with no data and keeps them. Switching layout swaps adapter
     * and layout manager instead of reloading, and setListData and setLoadData feed both so either
     * can be shown. The list starts in linear mode.
     */
    private void initList(final Window view) {
        initRefreshLayout(view);
        normalLayoutManager = new LinearLayoutManager(context);
        gridLayoutManager = new GridLayoutManager(context, 2);
        gridItemDecoration = new GoodsListGridItemDecor();


        mNormalAdapter = new MakeUpOrderGoodsListNormalAdapter(context, null, R.layout.make_up_order_view_item_search_goods_list_new);
        mGridAdapter = new MakeUpOrderGoodsListGridAdapter(context, null, R.layout.make_up_order_view_item_search_goods_grid_new);
        mNormalAdapter.setAddShopcartListener(this);
        mGridAdapter.setAddShopcartListener(this);
        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data, int position) {
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data) {
                // No null check: the listener must be set before items can be tapped.
                mListener.onGoodsItemClick(data);
            }

            @Override
            public void onItemLongClick() {
                // Passes this click listener itself to ItemClickUtils on a long press.
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        mGridAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data, int position) {

            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data) {
                mListener.onGoodsItemClick(data);
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        mNormalAdapter.setMenuListener(this);
        mGridAdapter.setMenuListener(this);
        mGoodsListRv = (RecyclerView) view.findViewById(R.id.list_view);
        mGoodsListRv.setLayoutManager(normalLayoutManager);
        mGoodsListRv.setAdapter(mNormalAdapter);

        // On any scroll, closes an open item menu in either adapter by resetting the show position
        // to -1, and shows the back-to-top button from the fourth visible item on. The cast works
        // in both modes because GridLayoutManager extends LinearLayoutManager.
        mGoodsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if (mNormalAdapter.getShowPosition() != -1) {
                    mNormalAdapter.setShowPosition(-1);
                }
                if (mGridAdapter.getShowPosition() != -1) {
                    mGridAdapter.setShowPosition(-1);
                }
                int firstVisibleItem = ((LinearLayoutManager) mGoodsListRv.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItem < 3) {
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
                // Jumps straight to the first item without a smooth scroll.
                mGoodsListRv.getLayoutManager().scrollToPosition(0);
            }
        });
    }

    /**
     * Sets up the recommended-keyword adapter used by setRecommendData. Tapping a keyword runs a
     * new search through the listener's onSearch.
     */
    private void initNoSearchResult(Window view) {
        brandAdapter = new RecommendBrandAdapter(context, R.layout.search_brand_item);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);

        brandAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
            }

            @Override
            public void onItemClick(String data) {
                if (mListener != null) {
                    mListener.onSearch(data);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * Registers this object as the delegate, so pull-to-refresh and load-more end up in
     * onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore below.
     */
    private void initRefreshLayout(Window view) {
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * setSkin must run first, because initGoodsTab styles the default tab through setGoodsTabSkin,
     * which reads skinConfigurationInfo.
     */
    private void initTabLayout(Window view) {
        setSkin();
        initGoodsTab(view);
    }

    /**
     * Looks up the static views and wires their clicks, then builds the rest in order. The filter
     * drawer comes first because tabClickListener uses its views; tabs and the list follow; the
     * cart badge is refreshed last.
     */
    private void initView(Window view) {
        emptyGoodsNullLL = view.findViewById(R.id.goods_null_ll);

        goAnyWhereBt = view.findViewById(R.id.goods_list_go_to_buy);
        goHome = view.findViewById(R.id.goods_list_back_home);

        goHome.setOnClickListener(v -> context.startActivity(new Intent(context, MainActivity.class)));


        // Calls the listener without a null check.
        goAnyWhereBt.setOnClickListener(v -> mListener.onBack());

        goodsFilter = view.findViewById(R.id.goods_filter);

        goShop = view.findViewById(R.id.go_shop);
        shopImg = view.findViewById(R.id.shop_img);
        shopName = view.findViewById(R.id.shop_name);
        shopRatingbar = view.findViewById(R.id.shop_ratingbar);
        shopCategoryTitle = view.findViewById(R.id.shop_category_title);
        changeListView=view.findViewById(R.id.change_list);
        changeListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current mode; changeColumn switches to the other one and flips the
                // flag.
                changeColumn(isGrid);
            }
        });
        loginLl = view.findViewById(R.id.login_ll);
        vipAlertView = view.findViewById(R.id.login_alert);
        Drawable drawable = context.getResources().getDrawable(R.drawable.login_alert_shape);
        vipAlertView.setBackground(drawable);
        vipAlertView.setCallBackListener(callBackListener);
        appButtonAlertView = view.findViewById(R.id.app_button_view);
        // For the bottom banner: a native target opens the company page, or the login page if the
        // user is not logged in. Otherwise a non-empty link opens in the in-app browser with
        // sharing on, and an empty link is ignored.
        appButtonAlertView.setListener(new AppButtonAlertView.ICallBackListener() {
            @Override
            public void onCallBackListener(BottomBannerResult bottomBannerResult) {
                if (bottomBannerResult != null && bottomBannerResult.getData() != null) {

                    if (bottomBannerResult.getData().isGotoNative()) {
                        if (!AppConfig.getInstance(context).isLogin()) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                            return;
                        }
                        Intent intent = new Intent(context, CompanyActivity.class);

                        context.startActivity(intent);
                    } else {
                        if (TextUtils.isEmpty(bottomBannerResult.getData().getLinkUrl())) {
                            return;
                        }
                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("url", bottomBannerResult.getData().getLinkUrl());
                        intent.putExtra("share", true);
                        context.startActivity(intent);
                    }

                }
            }
        });
        initFilterView(view);
        initLayout(view);
        initTabLayout(view);
        initList(view);
        initNoSearchResult(view);
        showShopcartNum();
    }

    /**
     * Stops both spinners, then decides whether another page exists. With page 2, size 20 and
     * total 45: 40 < 45, so more can load. On page 3: 60 >= 45, so loading stops and the
     * no-more-data toast shows. A total of 0 also shows the toast.
     */
    private void judgeWetherHasMoreData(int page, int pageSize, int total) {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        if (page * pageSize < total) {
            mIsNeedLoad = true;
        } else {
            mIsNeedLoad = false;
            ToastUtils.showSmallCenter("没有更多数据了");
        }
    }

    /**
     * Asks for fine and coarse location. On success it shows a locating message and stores
     * province, city and district from the async fix, then shows the province. On error the label
     * returns to 全国 but the stored names keep their previous values. A denied permission changes
     * nothing.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                mLocationTv.setText("正在定位");
                GDLocationService.getGDLocationService(context.getApplicationContext()).getLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void result(AMapLocation aMapLocation) {
                        provinceName = aMapLocation.getProvince();
                        cityName = aMapLocation.getCity();
                        districtName = aMapLocation.getDistrict();
                        mLocationTv.setText(aMapLocation.getProvince());
                    }

                    @Override
                    public void error(String mess) {
                        mLocationTv.setText("全国");
                        ToastUtils.showSmallCenter(mess);
                    }
                });
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void showTabCheckedStyle(List<TabLayout> tabList, int checkId) {
        // Filter tabs never take the checked style; returning before the loop leaves the previous
        // tab highlighted while the drawer is open.
        if (checkId == R.id.filter_tab || checkId == R.id.filter_shop_tab) {
            return;
        }
        for (TabLayout t : tabList) {
            if (t.tabId == checkId) {
                t.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
                t.tabTv.getPaint().setFakeBoldText(true);
                // The local colour set above is overridden by skin colours when a skin is loaded.
                setGoodsTabSkin(t, true);
            } else {
                t.tabTv.setTextColor(context.getResources().getColor(R.color.NC7));
                t.tabTv.getPaint().setFakeBoldText(false);
                setGoodsTabSkin(t, false);
            }
        }
    }

    /**
     * Plays two steps in sequence for 500 ms each. First the image moves along mPath:
     * ObjectAnimator.ofObject finds the setter for the property name by reflection, so "fab"
     * reaches setFab(PathPoint) on this object. Then it stretches vertically from 1 to 1.5 while
     * fading from 1 to 0.
     */
    private void startAnimatorPath(View view, String FabAnimator, AnimatorPath mPath) {
        mAddShopcartTv.setVisibility(View.VISIBLE);
        ObjectAnimator fabAnimator = ObjectAnimator
                .ofObject(this, FabAnimator, new PathEvaluator(), mPath.getPoints().toArray());
        fabAnimator.setInterpolator(new DecelerateInterpolator());
        fabAnimator.setDuration(500);
        PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 1, 1.5F);
        PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mAddShopcartTv, scaleYValuesHolder, alphaValuesHolder);
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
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
        AnimatorSet fabAnimatorSet = new AnimatorSet();
        fabAnimatorSet.playSequentially(fabAnimator, objectAnimator);
        fabAnimatorSet.start();
    }

    /**
     * Does nothing while no listener is set, and then mLsatTabClickId is not updated either. The
     * all and sale tabs reset the price arrow to its neutral icon. The filter tab never updates
     * mLsatTabClickId, so returning to the previous sort tab after filtering counts as a repeat.
     */
    private void tabClickListener(int checkId) {
        if (mListener == null) {
            return;
        }
        switch (checkId) {
            case R.id.all_layout_tab:
                if (checkClick(checkId)) {
                    mListener.onComprehensiceTabClick();
                }
                mLsatTabClickId = checkId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.sale_tab:
                if (checkClick(checkId)) {
                    mListener.onSaleTabClick();
                }
                mLsatTabClickId = checkId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.birth_layout_tab:
                if (checkClick(checkId)) {
                    mListener.onBirthTabClick();
                }
                mLsatTabClickId = checkId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.price_tab:
                // Coming from another tab keeps the current direction, and a repeated click flips
                // it. Starting false: click price from all sends false; click price again sends
                // true. Unlike the other tabs, the listener is called on every price click.
                if (checkClick(checkId)) {
                } else {
                    mIsPriceUp = !mIsPriceUp;
                }
                changePriceIv();
                mListener.onPriceTabClick(mIsPriceUp);
                mLsatTabClickId = checkId;
                break;
            case R.id.filter_tab:
                // Switches the drawer to the goods screen view, clears any shop filter selection
                // and opens the drawer. updateFilterData may swap the drawer content again when a
                // response arrives.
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
            default:
                break;
        }
    }

    /**
     * Uses the skin's ascending or descending image through Glide, with the local arrow as
     * fallback. Without a skin it sets the local arrow directly.
     */
    private void updatePriceStyle(ImageView priceIv) {
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null) {
            if (mIsPriceUp) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getLmenupriceascimg(), priceIv, R.drawable.icon_blue_top);
            } else {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getLmenupricedescimg(), priceIv, R.drawable.icon_blue_buttom);
            }
        } else {
            priceIv.setImageResource(mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom);
        }
    }

    @Override
    public void addShopCart(GoodsListResult.ProductInfoList data) {
        if (mListener != null) {
            mListener.onAddShopCart(data);
        }
    }
    /**
     * Image that flies to the cart; assigned in the constructor after initView.
     */
    private ImageView mAddShopcartTv;

    @Override
    public void addShopcart(GoodsListResult.ProductInfoList data, View views, int startX, int startY) {
        if(!AppConfig.getInstance(context).isLogin()){
            return;
        }
        ImageLoaderWrapper.getImageLoader().displayImage(data.getFileNameDefault(), mAddShopcartTv);

        int[] targetLocation = new int[2];
        mShopCartIv.getLocationInWindow(targetLocation);
        // Clears any view animation still attached before the new flight is built.
        mAddShopcartTv.clearAnimation();
        int endX = targetLocation[0] + DisplayUtil.dip2px(context, 5);
        int endY = targetLocation[1] - WindowSizeUtil.getStatusBarHeight(context) + DisplayUtil.dip2px(context, 5);
        setPath(startX, startY, endX, endY);
        startAnimatorPath(mAddShopcartTv, "fab", path);
    }

    /**
     * Closes open item menus, then swaps layout manager, adapter and the corner icon according to
     * this.isGrid, not the argument. The last line sets the flag from the argument, so callers
     * must pass the current isGrid for the flag to stay in step with the layout.
     */
    public void changeColumn(boolean isGrid) {
        if (mNormalAdapter.getShowPosition() != -1) {
            mNormalAdapter.setShowPosition(-1);
        }
        if (mGridAdapter.getShowPosition() != -1) {
            mGridAdapter.setShowPosition(-1);
        }
        if (!this.isGrid) {
            mGoodsListRv.setLayoutManager(gridLayoutManager);
            // The grid decoration is added only when entering grid mode and removed when leaving,
            // so spacing never stacks up over repeated toggles.
            mGoodsListRv.addItemDecoration(gridItemDecoration);
            mGoodsListRv.setAdapter(mGridAdapter);
            if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null && !TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getaSingleRowOfImagesInTheUpperRightCorner())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getaSingleRowOfImagesInTheUpperRightCorner(), changeListView, R.drawable.icon_simple_list);
            } else {
                changeListView.setImageResource(R.drawable.icon_simple_list);
            }
        } else {
            mGoodsListRv.setLayoutManager(normalLayoutManager);
            mGoodsListRv.removeItemDecoration(gridItemDecoration);
            mGoodsListRv.setAdapter(mNormalAdapter);
            if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null && !TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getDoubleRowOfImagesInUpperRightCorner())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getDoubleRowOfImagesInUpperRightCorner(), changeListView, R.drawable.icon_list_banshi);
            } else {
                changeListView.setImageResource(R.drawable.icon_list_banshi);
            }
        }
        this.isGrid = !isGrid;
    }

    /**
     * Stops both spinners after a failed request without changing mIsNeedLoad, so load-more can be
     * retried.
     */
    public void failRequest() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Async price data goes to both adapters so the hidden layout is also current when the user
     * switches.
     */
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> products) {
        mNormalAdapter.notifyPartItemData(products);
        mGridAdapter.notifyPartItemData(products);
    }

    public void notifyMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> products, int type) {
        mNormalAdapter.notifyPartItemMorePriceData(products, type);
        mGridAdapter.notifyPartItemMorePriceData(products, type);
    }

    @Override
    public void onAttention(GoodsListResult.ProductInfoList data) {
        if (mListener != null) {
            mListener.onAttention(data);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to enter its loading-more state once the
        // last page has arrived.
        if (!mIsNeedLoad) {
            return false;
        }
        if (mListener != null) {
            mListener.onLoad();
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    @Override
    public void onBargain(GoodsListResult.ProductInfoList data) {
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
    public void onMorePrice(long goodsId, int type) {
        if (mListener != null) {
            mListener.onMorePrice(goodsId, type);
        }
    }

    @Override
    public void onRecommend(String keyWords) {
        if (mListener != null) {
            mListener.onRecommend(keyWords);
        }
    }

    @Override
    public void onShare(GoodsListResult.ProductInfoList data) {
        if (mListener != null) {
            mListener.onShare(data);
        }
    }

    public void refresh() {
        // Shows the refresh header; the layout then calls onBGARefreshLayoutBeginRefreshing, which
        // asks the host for data.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Logged out shows alert type 0, whose button opens login. Logged in with an empty like shows
     * type 2, whose button opens the VIP year-card page. Any other case hides the alert.
     */
    public void refreshLoginAlert(String loginMobile, String like) {
        if (!AppConfig.getInstance(MobSDK.getContext()).isLogin()) {
            vipAlertView.setType(0);
            vipAlertView.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(like) ) {
                vipAlertView.setType(2);
                vipAlertView.setVisibility(View.VISIBLE);
            } else {
                vipAlertView.setVisibility(View.GONE);

            }
        }
    }


    /**
     * Treats node as a district whose parent is the city and whose grandparent is the province,
     * clearing all three names first. With a full chain the label shows the province; a node
     * without parents fills only the district and the label shows its own name. A null node clears
     * the names and leaves the label as it was.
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

    public void setClassAdapterData(List<LiveSearchBean.DataBean.ClassifyListBean> data) {
        classifyList = data;
        // Replaces the data and redraws the whole list.
        classNameAdapter.setNewData(data);
        classNameAdapter.notifyDataSetChanged();
    }

    /**
     * Frame callback of the fly animation, reached by reflection through the property name "fab".
     * Renaming it or changing its parameter type stops the movement.
     */
    public void setFab(PathPoint newLoc) {
        mAddShopcartTv.setTranslationX(newLoc.mX);
        mAddShopcartTv.setTranslationY(newLoc.mY);
    }

    /**
     * Hides the drawer's option footer and records a page view for this screen.
     */
    public void setFilterStyleHide() {
        mFooter.setVisibility(View.GONE);
        setPageViewObtarenAgent("搜索列表页-商品");
    }


    /**
     * Only acts when a skin is loaded; otherwise the colour already set by showTabCheckedStyle
     * stays. A blank skin colour falls back to the local colour. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    public void setGoodsTabSkin(TabLayout tab, boolean isChecked) {
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null) {
            String result = "";
            if (isChecked) {
                result = skinConfigurationInfo.getProductlist().getLmenuselectedcolor();
            } else {
                result = skinConfigurationInfo.getProductlist().getLmenuunselectedcolor();
            }
            if (result != null && !TextUtils.isEmpty(result)) {
                tab.tabTv.setTextColor(Color.parseColor(result));
            } else {
                tab.tabTv.setTextColor(isChecked ? context.getResources().getColor(R.color.NC37) : context.getResources().getColor(R.color.NC7));

            }
        }
    }

    /**
     * A null response or null data shows the empty view and stops there. Otherwise it settles
     * paging, chooses the empty or list state, and replaces both adapters' data, the grid copy
     * reordered by getgGridData. It then builds the recommendation line from the response's
     * tokens.
     */
    public void setListData(GoodsListResult data) {
        if (data == null || data.getData() == null) {
            showEmptyView();
            return;
        }
        judgeWetherHasMoreData(data.getData().getPage(), data.getData().getPageSize(), data.getData().getTotal());
        // Paging is already settled above, so an empty page still ends the spinners and may show
        // the no-more-data toast.
        if (data.getData().getProductInfoList() == null || data.getData().getProductInfoList().size() <= 0) {
            showEmptyView();
        } else {
            emptyGoodsNullLL.setVisibility(View.GONE);
            mGoodsListRv.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mReturnUpBt.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
            loginLl.setVisibility(View.VISIBLE);
        }
        mNormalAdapter.setData(data.getData().getProductInfoList());
        mGridAdapter.setData(getgGridData(data.getData().getProductInfoList()));
        setRecommendData(data);
        mGoodsListRv.scrollBy(0,0);
    }

    /**
     * Appends a further page to both adapters; a null response is ignored and the spinners keep
     * running until failRequest or a later result.
     */
    public void setLoadData(GoodsListResult data) {
        if (data != null && data.getData() != null) {
            judgeWetherHasMoreData(data.getData().getPage(), data.getData().getPageSize(), data.getData().getTotal());
            mNormalAdapter.setLoadData(data.getData().getProductInfoList());
            mGridAdapter.setLoadData(getgGridData(data.getData().getProductInfoList()));
        }
    }

    /**
     * Shop pages use size and count instead of pageSize and total; only the paging state is
     * updated here.
     */
    public void setLoadShopData(ShopListResult data) {
        if (data != null && data.getData() != null) {
            judgeWetherHasMoreData(data.getData().getPage(), data.getData().getSize(), data.getData().getCount());
        }
    }

    public void setOnGoodsListViewListener(IOnGoodsListViewListener lis) {
        this.mListener = lis;
    }

    /**
     * Records a page view with the given title and a fixed content type.
     */
    public void setPageViewObtarenAgent(String pageTitle) {
        Map<String, Object> pageViewProperty = new HashMap<String, Object>();
        pageViewProperty.put("$title", pageTitle);
        pageViewProperty.put("content_type", "商品列表页");
        ObtarenAgent.pageView(context, pageTitle, pageViewProperty);
    }

    /**
     * Builds a curved flight from start to end. The middle point given to secondBesselCurveTo sits
     * at the midpoint X and 500 px above the higher of the two ends, which is the smaller Y. For
     * example, start (200, 1200) and end (900, 1700) give (550, 700).
     */
    public void setPath(int startX, int startY, int endX, int endY) {
        int centerX = (startX + endX) / 2; // 中间点x
        path = new AnimatorPath();
        path.moveTo(startX, startY);
        int centerY = 0;
        if (startY <= endY) {
            centerY = startY - 500; // 抛物线过程中的最高点
        } else {
            centerY = endY - 500; // 抛物线过程中的最高点
        }
        path.secondBesselCurveTo(centerX, centerY, endX, endY);

    }

    /**
     * Builds a highlighted message from the response's effective tokens and hands those tokens to
     * the brand adapter. A null or empty token list returns early, leaving the adapter's previous
     * keywords in place.
     */
    public void setRecommendData(GoodsListResult data) {
        List<String> list = data.getData().getEffectiveTokens();
        StringBuilder content = new StringBuilder();
        if (list == null || list.isEmpty()) {
            return;
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder();

            sb.append("未匹配到相关商品，推荐");
            // Keeps at most two tokens, quoted and joined by the separator. [a, b, c] is cut to
            // [a, b] and becomes "a"或"b"; a single token becomes "a".
            if (list.size() >= 2) {
                list = list.subList(0, 2);
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        content.append("\"" + list.get(i) + "\"");
                    } else {
                        content.append("\"" + list.get(i) + "\"或");

                    }
                }

            } else {
                content.append("\"" + list.get(0) + "\"");
            }

            sb.append(content);
            sb.append("的相关搜索结果，试试");


            // The non-greedy pattern matches each quoted token separately, so two tokens get two
            // spans instead of one span across the separator.
            Pattern patternColor = Pattern.compile("\"(.*?)\"");
            Matcher matcher = patternColor.matcher(sb);
            while (matcher.find()) {// 获取keyText:""中间的文字，即需要高亮的文字
                int start = matcher.start();
                int end = matcher.end();


                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.T20));
                // Offsets of +1 and -1 colour only the text inside the quotes, not the quote
                // marks.
                sb.setSpan(redSpan, start + 1, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The list passed here is the trimmed list of at most two tokens.
            brandAdapter.setData(list);
        }
    }


    public void setSearchLayout(int type) {
        // Makes the goods filter bar visible.
        goodsFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the id and pushes it to each adapter that exists.
     */
    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
        if (mNormalAdapter != null) {
            mNormalAdapter.setShopCartId(shopCartId);
        }
        if (mGridAdapter != null) {
            mGridAdapter.setShopCartId(shopCartId);
        }
    }

    public void setSkin() {
        // Reads the saved skin; call it before any styling that reads skinConfigurationInfo.
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
    }


    /**
     * Shows the no-goods layout in place of the list, refresh layout and login bar, and hides the
     * back-to-top button.
     */
    public void showEmptyView() {
        emptyGoodsNullLL.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        loginLl.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        mReturnUpBt.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the list, refresh layout, login bar and tips; the empty-goods layout is left as it
     * was.
     */
    public void showServerError() {
        mRefreshLayout.setVisibility(View.GONE);
        loginLl.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        tipsLayout.setVisibility(View.GONE);
    }

    /**
     * The badge depends only on the stored cart count being above zero.
     */
    public void showShopcartNum() {
        if (UserInfoConfig.getInstance(context).getShopCartCount() > 0) {
            mShopcartNum.setVisibility(View.VISIBLE);
        } else {
            mShopcartNum.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores results for another request type. The address header is removed before it is
     * re-added, and only when the address is not hidden, so it never appears twice. The drawer
     * then shows the shop filter list with its bottom bar instead of the goods screen view.
     */
    public void updateFilterData(FilterData result, int requestType) {
        if (this.requestType != requestType) {
            return;
        }
        this.filterData = result;
        mShopRightLV.removeHeaderView(mHeader);
        if (filterData.getHideAddress() == 0) {
            mShopRightLV.addHeaderView(mHeader);
        }
        LogUtil.e("requestType:" + this.requestType + ";type:" + requestType);
        mShopFilterAdapter.setData(result.getFilterList());
        mShopRightLV.setVisibility(View.VISIBLE);
        shopFilterBottom.setVisibility(View.VISIBLE);
        shopFilterBottomLine.setVisibility(View.VISIBLE);
        goodsScreenView.setVisibility(View.GONE);
    }

    /**
     * Fills the shop banner: rating, circle-cropped logo with a circle-cropped default image on
     * error, type label hidden when empty, name, and a go-shop button that opens the shop page by
     * id with the title hidden. The cast requires context to be an Activity. A null result or data
     * changes nothing.
     */
    public void updateShopAdData(ShopAdResult result) {
        if (result != null && result.getData() != null) {
            final ShopList shopList = result.getData();
            shopRatingbar.setStar(shopList.getShopLevel());
            // Skips the Glide load when the Activity is already destroyed.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                Glide.with(context).load(shopList.getShopLogo()).error(Glide.with(context).load(R.drawable.default_image).apply(RequestOptions.bitmapTransform(new CircleCrop())))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(shopImg);

            }
            if (!TextUtils.isEmpty(shopList.getShopTypeName())) {
                shopCategoryTitle.setVisibility(View.VISIBLE);
                shopCategoryTitle.setText(shopList.getShopTypeName());
            } else {
                shopCategoryTitle.setVisibility(View.GONE);
            }
            shopName.setText(shopList.getShopName());
            goShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.URL_SHOP + shopList.getShopId());
                    intent.putExtra("hide.title", true);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Overload for goods-screen results: drops results for another request type, then shows the
     * goods screen view and hides the shop filter list and its bottom bar.
     */
    public void updateFilterData(SearchFiltrateResult result, int requestType) {
        if (this.requestType != requestType) {
            return;
        }
        LogUtil.e("requestType:" + this.requestType + ";type:" + requestType);
        goodsScreenView.setGoodsScreenAdapter(result);
        goodsScreenView.setVisibility(View.VISIBLE);
        mShopRightLV.setVisibility(View.GONE);
        shopFilterBottom.setVisibility(View.GONE);
        shopFilterBottomLine.setVisibility(View.GONE);
    }

    /**
     * Host callbacks for this screen. Calls made by this class come from tab clicks, item menus,
     * the refresh layout, the filter drawer and the empty-result buttons.
     */
    public interface IOnGoodsListViewListener {
        void onComprehensiceTabClick();

        void onSaleTabClick();

        void onBirthTabClick();

        /**
         * isAsc carries mIsPriceUp; true when the price tab shows the ascending arrow.
         */
        void onPriceTabClick(boolean isAsc);

        void onGoodsItemClick(GoodsListResult.ProductInfoList data);

        void onDiscussPrice(GoodsListResult.ProductInfoList data);

        void onAddShopCart(GoodsListResult.ProductInfoList data);

        void onRefresh();

        void onLoad();

        void entryShopCart();

        /**
         * customMade and excludeDiscuss are "1", "0" or "" from the yes/no pairs. address is ""
         * when the location is off or equals 全国. brand comes from the filter adapter's brand
         * selection.
         */
        void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> propertyList, String customMade, String excludeDiscuss, String address, String brand);

        void onFindSimilar(GoodsListResult.ProductInfoList data);

        void onSearch(String keyword);

        void getAllDistrict();

        void onAttention(GoodsListResult.ProductInfoList data);

        void onBack();

        void onMorePrice(long goodsId, int type);

        void onConnectKefu();

        void onShare(GoodsListResult.ProductInfoList data);

        void onChooseSearchType(int type);

        void onClearTitleText();

        void onGoodsFilterTabListener();

        void onRecommend(String keyWords);
        void onSkuItemListener(List<SearchFiltrateResult.ValueList> list);

        void onResetScrenListener();

        void onFinishListener(List<SearchFiltrateResult.ValueList> list);
    }

    /**
     * Holds one tab's views. tabId equals the tab view's id, and drawableRightIv is set only for
     * the price tab.
     */
    private class TabLayout {
        private RelativeLayout tabView;
        private TextView tabTv;
        private int tabId;
        private ImageView drawableRightIv;
    }
}
