/*
 * Binds the views of a shop street screen and fills them from one StreetIndexResult.DataBean. The
 * constructor finds the title bar, a pinned copy of the tab row, an inflated header and the outer
 * scroll list. setDataInfo then feeds each header section its slice of the data, and a section
 * hides itself when its slice is null or empty. Taps on banners, tabs, lists and buttons go to the
 * IHomePageViewListener given to setListener, and each one is dropped while that listener is null.
 * The scroll callback fades the search bar and switches between the header tab row and its pinned
 * twin, and two flags keep the two tab rows selecting in step.
 */
package com.zalbelia.homedoapp.business.shopstreet.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtaren.ObtarenAgent;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsHomeNewShopAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.shopstreet.adapter.CategoryBannerAdapter;
import com.zalbelia.homedoapp.business.shopstreet.adapter.CategoryShopListAdapter;
import com.zalbelia.homedoapp.business.shopstreet.adapter.GoodShopBannerAdapter;
import com.zalbelia.homedoapp.business.shopstreet.adapter.GoodsCategoryListAdapter;
import com.zalbelia.homedoapp.business.shopstreet.adapter.HotGoodsBannerAdapter;
import com.zalbelia.homedoapp.business.shopstreet.adapter.NewShopListAdapter;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ViewUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.AnimationNestedScrollView;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not a View itself: it keeps references to views found in the root passed to the constructor and
 * in a header it inflates. All later calls work on those cached references.
 */
public class ShopStreetFragmentView {
    private BGABanner titleBanner;
    private TabLayout tabLayoutTop;
    private InnerGridView categoryShopList;
    private RecyclerView goodsCategoryList;
    private TextView newShopMore;
    private TextView hotGoodsMore;
    private LinearLayout hotGoodsLayout;
    private GoodsHomeNewShopAdapter goodsHomeNewShopAdapter;
    private BGABanner goodShopBanner;
    private TextView hotGoodsSubTitle;
    private TextView hotGoodsTitle;
    private TextView goodsCategoryTitle;
    private BGABanner goodsCategoryBanner;
    private TextView goodsCategoryMore;
    private TextView newShopSubTitle;
    private TextView newShopTitle;
    private LinearLayout mTabsLayoutTop;
    private LinearLayout mTabsLayout;
    /**
     * While true, the next onTabSelected on tabLayout is treated as a selection made by code: it
     * clears the flag and does not notify the listener. It starts true because TabLayout selects
     * the first tab it is given, which happens in setCategoryTitleData.
     */
    private boolean isDefaultAuto = true;
    /**
     * The same switch for tabLayoutTop. It also starts true, so the automatic selection of its
     * first added tab is not reported as a user choice.
     */
    private boolean isTopAuto = true;
    private LinearLayout goodsCategoryLayout;
    private TabLayout tabLayout;
    private CategoryShopListAdapter categoryShopListAdapter;
    private TextView goodShopTitle;
    private LinearLayout goodShopLayout;
    private LinearLayout newShopLayout;
    private BGABanner categoryBanner;
    private BGABanner hotGoodsBanner;
    private GoodsCategoryListAdapter goodsCategoryListAdapter;
    private NewShopListAdapter newShopListAdapter;
    private RelativeLayout streetActivityLayout;
    private TextView submitText;
    private AnimationNestedScrollView svView;

    private LinearLayout searchLayout;
    private LinearLayout searchSearch;
    private LinearLayout submitForm;
    private Context context;
    /**
     * 106dp in pixels. Added to statusHeight, it is the window y above which the header tab row
     * counts as hidden behind the title bar.
     */
    private int titleHeight;
    private int statusHeight;
    /**
     * Two-slot buffer reused by getLocationInWindow. Index 1 holds the tab row's y in window
     * pixels.
     */
    private int[] locationTab;
    private View headerView;
    private IHomePageViewListener listener;
    /**
     * The bean from the last setDataInfo call, or null before the first call. Several listener
     * callbacks receive it unchanged.
     */
    private StreetIndexResult.DataBean dataInfo;
    private ImageView shopAdd;
    /**
     * Last non-null Classify given to setRecommendCategoryShopData. It is passed to
     * onMoreRecommendCategoryListener when the more link is tapped.
     */
    private StreetIndexResult.Classify dataClassify;
    /**
     * After a non-empty setRecommendCategoryBannerData it holds exactly one banner. Exposure
     * tracking reads it on page change and when scrolling stops.
     */
    List<StreetIndexResult.ClassifyBanner> classifyBanners = new ArrayList<>();


    /**
     * The order matters. initTitleView caches the heights and search views that the scroll
     * callback uses. initHeaderView must run before initShopLisView, because the latter hands
     * headerView to the list adapter and needs it non-null.
     */
    public ShopStreetFragmentView(Context context, View view) {
        this.context = context;
        initTitleView(view);
        initTopTabs(view);
        initHeaderView();
        initShopLisView(view);
    }

    /**
     * Sends an "exposure" event through ObtarenAgent with fixed page and module labels, the ad and
     * ad-space fields of the banner, and a 1-based rank, so position 0 becomes rank 1. A null
     * banner sends nothing.
     */
    private void bannerExposure(StreetIndexResult.ClassifyBanner data, int position) {
        if (data != null) {
            Map<String, Object> prop = new HashMap<>();
            prop.put("$title", "店铺街");
            prop.put("module_name", "店铺街-横幅广告");
            prop.put("location", "店铺街首页秒杀区下方");
            prop.put("rank", position + 1);
            prop.put("ad_id", data.getAdId());
            prop.put("ad_name", data.getAdName());
            prop.put("ad_space_id", data.getAdSpaceId());
            prop.put("ad_space_name", data.getAdSpaceName());
            prop.put("ad_space_type", data.getAdSpaceType());
            ObtarenAgent.track(context, "exposure", prop);
        }
    }

    /**
     * Wires three header parts: the paged category banner, the shop-type grid and the shop_add
     * image. Each one forwards its tap to listener.
     */
    private void initCategoryView(View headerView) {
        categoryBanner = (BGABanner) headerView.findViewById(R.id.category_banner);
        CategoryBannerAdapter adapter = new CategoryBannerAdapter(context);
        categoryBanner.setAdapter(adapter);
        adapter.setListener(new CategoryBannerAdapter.CallBackListener() {
            @Override
            public void onItemListener(StreetIndexResult.FirstCategoryList data, int position) {
                if (listener != null) {
                    listener.onItemGoodsCategoryListener(data, position);
                }
            }
        });

        categoryShopList = (InnerGridView) headerView.findViewById(R.id.category_shop);
        categoryShopListAdapter = new CategoryShopListAdapter(context);
        categoryShopList.setAdapter(categoryShopListAdapter);
        categoryShopListAdapter.setListener(new CategoryShopListAdapter.CallBackListener() {
            @Override
            public void onItemListener(StreetIndexResult.ShopType data) {
                if (listener != null) {
                    listener.onItemShopCategoryListener(data);
                }
            }
        });

        shopAdd = (ImageView) headerView.findViewById(R.id.shop_add);
        shopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap passes the whole dataInfo, not the Advertising object whose picture is
                // shown. dataInfo is null until setDataInfo runs.
                if (listener != null) {
                    listener.onShopAddBannerListener(dataInfo);
                }
            }
        });
    }

    /**
     * Only the banner gets a click path here. Title text and layout visibility are set later in
     * setGoodShopData.
     */
    private void initGoodShopView(View headerView) {
        goodShopLayout = (LinearLayout) headerView.findViewById(R.id.good_shop_layout);
        goodShopTitle = (TextView) headerView.findViewById(R.id.good_shop_title);
        goodShopBanner = (BGABanner) headerView.findViewById(R.id.good_shop_banner);
        GoodShopBannerAdapter adapter = new GoodShopBannerAdapter(context);
        goodShopBanner.setAdapter(adapter);
        adapter.setListener(new GoodShopBannerAdapter.CallBackListener() {
            @Override
            public void onItemListener(StreetIndexResult.GoodShopsItem data, int position) {
                if (listener != null) {
                    listener.onItemGoodShopListener(data, position);
                }
            }
        });

    }

    /**
     * Inflated with no parent, so its layout params come from whoever adds it. initShopLisView
     * attaches it to the outer list adapter. Every section init reads its views from this one
     * header.
     */
    private void initHeaderView() {
        headerView = View.inflate(context, R.layout.shop_street_fragment_header, null);
        initTitleBanner(headerView);
        initCategoryView(headerView);
        initGoodShopView(headerView);
        initNewShopView(headerView);
        initHotGoodsView(headerView);
        initTabs(headerView);
    }

    private void initHotGoodsView(View headerView) {
        hotGoodsLayout = (LinearLayout) headerView.findViewById(R.id.hot_goods_layout);
        hotGoodsTitle = (TextView) headerView.findViewById(R.id.hot_goods_title);
        hotGoodsSubTitle = (TextView) headerView.findViewById(R.id.hot_goods_sub_title);
        hotGoodsMore = (TextView) headerView.findViewById(R.id.hot_goods_more);
        hotGoodsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes dataInfo rather than the HotSale section, so the receiver must pick the
                // hot-sale part out of the bean itself.
                if (listener != null) {
                    listener.onMoreHotGoodsListener(dataInfo);
                }
            }
        });

        hotGoodsBanner = (BGABanner) headerView.findViewById(R.id.hot_goods_banner);
        HotGoodsBannerAdapter adapter = new HotGoodsBannerAdapter(context);
        hotGoodsBanner.setAdapter(adapter);
        adapter.setListener(new HotGoodsBannerAdapter.CallBackListener() {
            @Override
            public void onItemListener(StreetIndexResult.HotSaleItem data, int posiiton) {
                if (listener != null) {
                    listener.onItemHotGoodsListener(data, posiiton);
                }
            }
        });
    }

    /**
     * Sets up the new-shop section: the more link, plus a three-column grid whose rows come from
     * setNewShopData.
     */
    private void initNewShopView(View headerView) {
        newShopLayout = (LinearLayout) headerView.findViewById(R.id.new_shop_layout);
        newShopTitle = (TextView) headerView.findViewById(R.id.new_shop_title);
        newShopSubTitle = (TextView) headerView.findViewById(R.id.new_shop_sub_title);
        newShopMore = (TextView) headerView.findViewById(R.id.new_shop_more);
        newShopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreNewShopListener();
                }
            }
        });

        RecyclerView newShopList = (RecyclerView) headerView.findViewById(R.id.new_shop_list);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        newShopList.setLayoutManager(manager);
        newShopListAdapter = new NewShopListAdapter(context, R.layout.new_shop_list_item);
        newShopList.setAdapter(newShopListAdapter);

        newShopListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<StreetIndexResult.NewShopRecommendItem>() {
            @Override
            public void onItemClick(StreetIndexResult.NewShopRecommendItem o, int position) {
                if (listener != null) {
                    listener.onItemNewShopListener(o, position);
                }
            }

            // The single-argument click variant is left empty. Only the positional variant reaches
            // listener.
            @Override
            public void onItemClick(StreetIndexResult.NewShopRecommendItem o) {

            }

            @Override
            public void onItemLongClick() {
                // A long press hands this same click listener to
                // ItemClickUtils.bindItemClickListener and sends nothing to listener.
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * Hooks the outer scroll view's callbacks and sets up the vertical list that holds the header
     * followed by the recommended shops.
     */
    private void initShopLisView(View view) {

        svView = (AnimationNestedScrollView) view.findViewById(R.id.search_sv_view);
        svView.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float y) {
                // Maps scroll distance to an alpha relative to the title banner height, capped at
                // 255. For example, with a 480 px banner, y = 240 gives 0.5 × 255 = 127, and y =
                // 960 gives 510, which is capped to 255.
                int vision = (int) (y * 1.0f / titleBanner.getHeight() * 255);
                if (vision >= 0xff) {
                    vision = 0xff;
                }
                // Below 50 the light search and submit shapes are used, and at 240 or above the
                // top and blue shapes. Between 50 and 239 nothing is reassigned, so the last
                // chosen shapes stay until one of the limits is crossed.
                if (vision < 50) {
                    searchSearch.setBackground(context.getResources().getDrawable(R.drawable.home_search_white_shape));
                    submitForm.setBackground(context.getResources().getDrawable(R.drawable.shop_street_submit_shape));
                } else if (vision >= 240) {
                    searchSearch.setBackground(context.getResources().getDrawable(R.drawable.street_search_top_shape));
                    submitForm.setBackground(context.getResources().getDrawable(R.drawable.street_submit_blue_shape));
                }
                // Setting the color again on each call gives getBackground a white drawable whose
                // alpha can then follow vision. The bar goes from see-through at the top to opaque
                // white after about one banner height of scrolling.
                searchLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                searchLayout.getBackground().setAlpha(vision);


                // When the header tab row's window y rises above the title bar bottom (titleHeight
                // + statusHeight), the pinned copy is shown. The original is made INVISIBLE rather
                // than GONE, so it keeps its space, the header does not jump, and its position can
                // still be measured.
                mTabsLayout.getLocationInWindow(locationTab);
                if (locationTab[1] < titleHeight + statusHeight) {
                    mTabsLayoutTop.setVisibility(View.VISIBLE);
                    mTabsLayout.setVisibility(View.INVISIBLE);
                } else {
                    mTabsLayoutTop.setVisibility(View.INVISIBLE);
                    mTabsLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStop() {
                // Handles the single-banner case: when scrolling stops with the banner on screen,
                // the one banner is reported. Page changes report exposure in onPageSelected.
                if (classifyBanners.size() == 1) {
                    if (ViewUtil.isVisible(goodsCategoryBanner)) {
                        StreetIndexResult.ClassifyBanner data = classifyBanners.get(0);
                        bannerExposure(data, 0);
                    }
                }

            }

            @Override
            public void onScrollDown() {

            }

        });
        // Nested scrolling is turned off so the list does not scroll on its own. The outer
        // AnimationNestedScrollView does all the scrolling and so receives the callbacks above.
        RecyclerView recyclerView = view.findViewById(R.id.rv_home_function);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        goodsHomeNewShopAdapter = new GoodsHomeNewShopAdapter(context, R.layout.goods_home_new_shop_adapter_item);
        recyclerView.setAdapter(goodsHomeNewShopAdapter);

        goodsHomeNewShopAdapter.setListener(new GoodsHomeNewShopAdapter.OnCallBackListener() {
            @Override
            public void onGoToShopListener(FindGoodsBean.ShopList data, int posi) {
                if (listener != null) {
                    listener.onGoToShopListener(data, posi);
                }
            }

            @Override
            public void onGoodsItemListener(FindGoodsBean.ShopDataItemResps data, int head, int posi, String string, String shopId) {
                if (listener != null) {
                    listener.onGoodsItemListener(data, head, posi, string, shopId);
                }
            }
        });

        // The inflated header is attached to the adapter here, so header sections and recommended
        // shops scroll as one list.
        goodsHomeNewShopAdapter.setHeaderView(headerView);
    }

    /**
     * Wires the recommend-by-category block: title, more link, horizontal shop list, single banner
     * and the header tab row with its selection sync.
     */
    private void initTabs(View view) {
        goodsCategoryLayout = (LinearLayout) view.findViewById(R.id.goods_category_layout);
        goodsCategoryTitle = (TextView) view.findViewById(R.id.goods_category_title);
        goodsCategoryMore = (TextView) view.findViewById(R.id.goods_category_more);
        goodsCategoryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreRecommendCategoryListener(dataClassify);
                }
            }
        });

        goodsCategoryList = (RecyclerView) view.findViewById(R.id.goods_category_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsCategoryList.setLayoutManager(manager);

        AddressListDecoration decoration = new AddressListDecoration(context, DisplayUtil.dip2px(context, 7), 0, DisplayUtil.dip2px(context, 7), 0);
        goodsCategoryList.addItemDecoration(decoration);

        goodsCategoryListAdapter = new GoodsCategoryListAdapter(context, R.layout.goods_category_list_item);
        goodsCategoryList.setAdapter(goodsCategoryListAdapter);
        goodsCategoryListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<StreetIndexResult.ShopList>() {
            @Override
            public void onItemClick(StreetIndexResult.ShopList o, int position) {
                if (listener != null) {
                    // The current title text is sent as the keyword, or an empty string if the
                    // title view is missing.
                    String titleKwd = goodsCategoryTitle != null ? goodsCategoryTitle.getText().toString() : "";
                    listener.onRecommendCategoryListener(o, position, titleKwd);
                }
            }

            @Override
            public void onItemClick(StreetIndexResult.ShopList o) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        goodsCategoryBanner = (BGABanner) view.findViewById(R.id.goods_category_banner);
        // Each page loads the banner's picUrl through Glide, with banner_null as the placeholder.
        goodsCategoryBanner.setAdapter(new BGABanner.Adapter<ImageView, StreetIndexResult.ClassifyBanner>() {
            @Override
            public void fillBannerItem(final BGABanner banner, final ImageView itemView, StreetIndexResult.ClassifyBanner model, final int pos) {
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        goodsCategoryBanner.setDelegate(new BGABanner.Delegate<ImageView, StreetIndexResult.ClassifyBanner>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, StreetIndexResult.ClassifyBanner model, int position) {
                if (listener != null) {
                    listener.onShopCategoryBannerListener(model, position);
                }
            }
        });

        goodsCategoryBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The size check guards against a page index from banner data that no longer
                // matches classifyBanners. Only a banner that is on screen is reported.
                if (ViewUtil.isVisible(goodsCategoryBanner) && position < classifyBanners.size()) {
                    StreetIndexResult.ClassifyBanner data = classifyBanners.get(position);
                    bannerExposure(data, position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Width is the screen width less 16dp margins on each side. Height uses the full screen
        // width at a 328:50 ratio, so a 1080 px screen gives (1080 / 328) × 50 ≈ 164 px.
        int screenWidth = WindowSizeUtil.getScreenWidth(context);
        int width = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32);
        int height = (int) (((float) screenWidth / (float) 328) * 50);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        int margin = DensityUtil.dip2px(context, 16);
        int marginBottom = DensityUtil.dip2px(context, 8);
        lp.setMargins(margin, 0, margin, marginBottom);
        goodsCategoryBanner.setLayoutParams(lp);

        mTabsLayout = (LinearLayout) view.findViewById(R.id.goods_category_tab_layout);
        tabLayout = (TabLayout) view.findViewById(R.id.goods_category_tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A user pick reports the tab's Classify tag and position. It then sets isTopAuto
                // and selects the same index on the pinned row, so that row's listener swallows
                // the echo instead of reporting twice. setCategoryTitleData keeps both rows at
                // equal tab counts, so the index exists there.
                if (isDefaultAuto) {
                    isDefaultAuto = false;
                } else {
                    StreetIndexResult.Classify data = (StreetIndexResult.Classify) tab.getTag();
                    int position = tabLayout.getSelectedTabPosition();
                    if (listener != null) {
                        listener.onSelectCategoryListener(data, position);
                    }
                    isTopAuto = true;
                    tabLayoutTop.getTabAt(position).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Full-width carousel at 360:160, so a 1080 px screen gives 480 px height. Its pages come from
     * the first BannerList in setTitleBannerData.
     */
    private void initTitleBanner(View headerView) {
        titleBanner = (BGABanner) headerView.findViewById(R.id.home_page_banner);
        titleBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        titleBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                if (listener != null) {
                    // The click uses the first carousel group of dataInfo. Items only exist after
                    // setTitleBannerData saw a non-empty list, so by the time of a click that
                    // group is present.
                    listener.onBannerItemListener(dataInfo.getCarouselAdvertisingList().get(0), model, position);
                }
            }
        });
        int screenWidth = WindowSizeUtil.getScreenWidth(context);
        int width = WindowSizeUtil.getScreenWidth(context);
        int height = (int) (((float) screenWidth / (float) 360) * 160);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        titleBanner.setLayoutParams(lp);
    }

    /**
     * From Lollipop on, with an Activity context, the title bar is padded down by the status bar
     * height so its content sits below the bar. After that the sizes used for tab pinning and
     * scrollTop are cached.
     */
    private void initTitleView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (context instanceof Activity) {
                // This local shadows the field. The field is filled separately from WindowSizeUtil
                // a few lines down.
                int statusHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
                View title = view.findViewById(R.id.title_layout);
                title.setPadding(0, statusHeight, 0, 0);
            }
        }
        locationTab = new int[2];
        titleHeight = DisplayUtil.dip2px(context, 106);
        statusHeight = WindowSizeUtil.getStatusBarHeight(context);

        streetActivityLayout = (RelativeLayout) view.findViewById(R.id.street_activity_layout);
        searchLayout = (LinearLayout) view.findViewById(R.id.search_l_layout);

        searchSearch = (LinearLayout) view.findViewById(R.id.search_ll_search);
        ImageView searchIcon = view.findViewById(R.id.search_icon);
        TextView inputGoodsName = view.findViewById(R.id.input_goods_name);

        submitForm = (LinearLayout) view.findViewById(R.id.submit_form);
        submitText = (TextView) view.findViewById(R.id.submit_text);
        searchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchSearchListener();
                }
            }
        });

        submitForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Submit passes dataInfo, which stays null until setDataInfo has run.
                    listener.onSubmitFormListener(dataInfo);
                }
            }
        });
    }

    /**
     * Mirror of the header tab listener: a user pick on the pinned row reports once, then syncs
     * the header row under isDefaultAuto so that row stays silent.
     */
    private void initTopTabs(View view) {
        mTabsLayoutTop = (LinearLayout) view.findViewById(R.id.goods_category_tab_layout_top);
        tabLayoutTop = view.findViewById(R.id.goods_category_tab_top);
        tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTopAuto) {
                    isTopAuto = false;
                } else {
                    StreetIndexResult.Classify data = (StreetIndexResult.Classify) tab.getTag();
                    int position = tabLayoutTop.getSelectedTabPosition();
                    if (listener != null) {
                        listener.onSelectCategoryListener(data, position);
                    }
                    isDefaultAuto = true;
                    tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 大分类
     */
    private void setCategoryShopData(List<StreetIndexResult.FirstCategoryList> categoryResults) {
        // Splits categories into pages of five with autoplay off. For example, 12 items become
        // pages of 5, 5 and 2. A null or empty list hides the banner.
        if (categoryResults != null && !categoryResults.isEmpty()) {
            //轮播图 一个页面展示5个
            int count = 5;
            //轮播图
            List<List<StreetIndexResult.FirstCategoryList>> categoryList = subFirstCategoryCount(categoryResults, count);
            categoryBanner.setAutoPlayAble(false);
            if (categoryList != null && categoryList.size() > 0) {
                categoryBanner.setData(R.layout.category_banner, categoryList, null);
            }
            categoryBanner.setVisibility(View.VISIBLE);
        } else {
            categoryBanner.setVisibility(View.GONE);
        }

    }

    /**
     * 分类店铺
     */
    private void setCategoryShopListData(List<StreetIndexResult.ShopType> categoryResults) {
        // Non-empty shop types go to the grid adapter through notifyData; otherwise the grid is
        // hidden.
        if (categoryResults != null && !categoryResults.isEmpty()) {
            categoryShopListAdapter.notifyData(categoryResults);
            categoryShopList.setVisibility(View.VISIBLE);
        } else {
            categoryShopList.setVisibility(View.GONE);
        }
    }

    /**
     * 分类推荐Title
     */
    private void setCategoryTitleData(List<StreetIndexResult.Classify> categoryResults) {
        // Fills both tab rows in lockstep: existing tabs are reused by index, and new pairs are
        // added for the rest, so the rows always gain tabs together. Each tab's tag holds its
        // Classify, which the selection listeners read back.
        if (categoryResults != null && !categoryResults.isEmpty()) {
            for (int i = 0; i < categoryResults.size(); i++) {
                StreetIndexResult.Classify classify = categoryResults.get(i);
                TabLayout.Tab tab;
                TabLayout.Tab tabTop;
                if (i <= tabLayout.getTabCount() - 1) {
                    tab = tabLayout.getTabAt(i);
                    tabTop = tabLayoutTop.getTabAt(i);
                } else {
                    tab = tabLayout.newTab();
                    tabTop = tabLayoutTop.newTab();
                    tabLayout.addTab(tab);
                    tabLayoutTop.addTab(tabTop);
                }
                tab.setText(classify.getCategoryName());
                tab.setTag(classify);
                tabTop.setText(classify.getCategoryName());
                tabTop.setTag(classify);
            }
            goodsCategoryLayout.setVisibility(View.VISIBLE);
        } else {
            goodsCategoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 优品店铺
     */
    private void setGoodShopData(StreetIndexResult.GoodShops categoryResults) {
        // Shows the section title and pages items three per banner page with autoplay off, so 7
        // items become 3, 3 and 1. A missing or empty list hides the whole section.
        if (categoryResults != null && categoryResults.getList() != null && !categoryResults.getList().isEmpty()) {
            goodShopTitle.setText(categoryResults.getTitle());
            //轮播
            //轮播图 一个页面展示3个
            int count = 3;
            //轮播图
            List<List<StreetIndexResult.GoodShopsItem>> categoryList = subGoodShopByCount(categoryResults.getList(), count);
            goodShopBanner.setAutoPlayAble(false);
            if (categoryList != null && categoryList.size() > 0) {
                goodShopBanner.setData(R.layout.category_banner, categoryList, null);
            }
            goodShopLayout.setVisibility(View.VISIBLE);
        } else {
            goodShopLayout.setVisibility(View.GONE);
        }
    }

    private void setHotGoodsData(StreetIndexResult.HotSale categoryResults) {
        if (categoryResults != null && categoryResults.getList() != null && !categoryResults.getList().isEmpty()) {
            hotGoodsTitle.setText(categoryResults.getTitle());
            hotGoodsSubTitle.setText(categoryResults.getSubTitle());
            //外链 为空 隐藏
            if (TextUtils.isEmpty(categoryResults.getLinkUrl())) {
                hotGoodsMore.setVisibility(View.GONE);
            } else {
                hotGoodsMore.setText(categoryResults.getLinkText());
                hotGoodsMore.setVisibility(View.VISIBLE);
            }
            //轮播
            //轮播图 一个页面展示3个
            int count = 3;
            //轮播图
            List<List<StreetIndexResult.HotSaleItem>> categoryList = subHotGoodsByHotCount(categoryResults.getList(), count);
            hotGoodsBanner.setAutoPlayAble(false);
            if (categoryList != null && categoryList.size() > 0) {
                hotGoodsBanner.setData(R.layout.category_banner, categoryList, null);
            }
            hotGoodsBanner.setVisibility(View.VISIBLE);
            hotGoodsLayout.setVisibility(View.VISIBLE);
        } else {
            hotGoodsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 新店
     */
    private void setNewShopData(StreetIndexResult.NewShopRecommend categoryResults) {
        // A non-empty list sets the titles and more-link text and replaces the grid data.
        // Otherwise the section is hidden.
        if (categoryResults != null && categoryResults.getList() != null && !categoryResults.getList().isEmpty()) {
            newShopTitle.setText(categoryResults.getTitle());
            newShopSubTitle.setText(categoryResults.getSubTitle());
            newShopMore.setText(categoryResults.getLinkText());
            newShopListAdapter.setData(categoryResults.getList());
            newShopLayout.setVisibility(View.VISIBLE);
        } else {
            newShopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 首页营销活动位置 下方
     */
    private void setRecommendCategoryBannerData(StreetIndexResult.ClassifyBanner categoryResults) {
        // The list is cleared and refilled with this one banner, so its size is always 1 here and
        // autoplay is always turned off. A missing picture URL hides the banner.
        if (categoryResults != null && !TextUtils.isEmpty(categoryResults.getPicUrl())) {
            classifyBanners.clear();
            classifyBanners.add(categoryResults);
            goodsCategoryBanner.setAutoPlayAble(classifyBanners.size() == 1 ? false : true);
            goodsCategoryBanner.setData(classifyBanners, null);
            goodsCategoryBanner.setVisibility(View.VISIBLE);
        } else {
            goodsCategoryBanner.setVisibility(View.GONE);
        }
    }

    private void setShopAddData(StreetIndexResult.Advertising categoryResults) {
        // Loads the advertising picture into shopAdd, or hides the image when there is no picture
        // URL.
        if (categoryResults != null && !TextUtils.isEmpty(categoryResults.getPicUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, categoryResults.getPicUrl(), shopAdd);
            shopAdd.setVisibility(View.VISIBLE);
        } else {
            shopAdd.setVisibility(View.GONE);
        }
    }

    private void setTitleBannerData(List<HomeData.BannerList> bannerItems) {
        // Only the first BannerList's items are shown, and autoplay is on only for more than one
        // item. For empty input nothing is changed, so the banner keeps any earlier pages.
        if (bannerItems != null && !bannerItems.isEmpty() && bannerItems.get(0).getItems() != null && !bannerItems.get(0).getItems().isEmpty()) {
            titleBanner.setAutoPlayAble(bannerItems.get(0).getItems().size() == 1 ? false : true);
            titleBanner.setData(bannerItems.get(0).getItems(), null);
        }
    }

    /**
     * Splits list into pages of count items using ceiling division. For example, size 12 and count
     * 5 give 2 pages with remainder 2, so 3 pages: [0,5), [5,10) and [10,12). Pages are subList
     * views backed by the input list. An empty list or count ≤ 0 returns one page holding the
     * whole list.
     */
    private List<List<StreetIndexResult.FirstCategoryList>> subFirstCategoryCount(List<StreetIndexResult.FirstCategoryList> list, int count) {
        List<List<StreetIndexResult.FirstCategoryList>> listQs = new ArrayList<>();
        int page;
        int size = list.size();
        if (size <= 0 || count <= 0) {
            listQs.add(list);
            return listQs;
        }
        page = size / count;
        int remainder = size % count;
        if (remainder != 0) {
            page++;
        }
        for (int i = 0; i < page; i++) {
            List<StreetIndexResult.FirstCategoryList> subList;
            if (i == page - 1) {
                subList = list.subList(count * i, size);
            } else {
                subList = list.subList(count * i, count * (i + 1));
            }
            listQs.add(subList);
        }
        return listQs;
    }

    /**
     * Same paging as subFirstCategoryCount. For example, 6 items at 3 per page give exactly two
     * pages, since the remainder is 0 and no extra page is added.
     */
    private List<List<StreetIndexResult.GoodShopsItem>> subGoodShopByCount(List<StreetIndexResult.GoodShopsItem> list, int count) {
        List<List<StreetIndexResult.GoodShopsItem>> listQs = new ArrayList<>();
        int page;
        int size = list.size();
        if (size <= 0 || count <= 0) {
            listQs.add(list);
            return listQs;
        }
        page = size / count;
        int remainder = size % count;
        if (remainder != 0) {
            page++;
        }
        for (int i = 0; i < page; i++) {
            List<StreetIndexResult.GoodShopsItem> subList;
            if (i == page - 1) {
                subList = list.subList(count * i, size);
            } else {
                subList = list.subList(count * i, count * (i + 1));
            }
            listQs.add(subList);
        }
        return listQs;
    }

    /**
     * Same paging again. For example, 4 items at 3 per page give pages [0,3) and [3,4).
     */
    private List<List<StreetIndexResult.HotSaleItem>> subHotGoodsByHotCount(List<StreetIndexResult.HotSaleItem> list, int count) {
        List<List<StreetIndexResult.HotSaleItem>> listQs = new ArrayList<>();
        int page;
        int size = list.size();
        if (size <= 0 || count <= 0) {
            listQs.add(list);
            return listQs;
        }
        page = size / count;
        int remainder = size % count;
        if (remainder != 0) {
            page++;
        }
        for (int i = 0; i < page; i++) {
            List<StreetIndexResult.HotSaleItem> subList;
            if (i == page - 1) {
                subList = list.subList(count * i, size);
            } else {
                subList = list.subList(count * i, count * (i + 1));
            }
            listQs.add(subList);
        }
        return listQs;
    }

    /**
     * Appends to the recommended shop list, unlike updateRecommendShopList, which replaces it.
     */
    public void addRecommendShopList(List<FindGoodsBean.ShopList> resultList) {
        goodsHomeNewShopAdapter.addData(resultList);
    }

    /**
     * Scrolls so the header tab row lands just under the title bar. For example, tab y 1500,
     * status bar 72 and title 318 give a scroll of 1110 px. A row already above that line gives a
     * negative, upward scroll.
     */
    public void scrollTop() {
        mTabsLayout.getLocationInWindow(locationTab);
        int y = locationTab[1];
        svView.smoothScrollBy(0, y - statusHeight - titleHeight);
    }

    /**
     * data must be non-null, since it is read at once. An empty activity text falls back to the
     * fixed submit label. Tabs are built before the first Classify is shown, so the shop list
     * matches tab 0.
     */
    public void setDataInfo(StreetIndexResult.DataBean data) {
        streetActivityLayout.setVisibility(View.VISIBLE);
        this.dataInfo = data;
        if (TextUtils.isEmpty(data.getProgrammeOfActivity())) {
            submitText.setText("提交整单需求");
        } else {
            submitText.setText(data.getProgrammeOfActivity());
        }

        setTitleBannerData(data.getCarouselAdvertisingList());
        setCategoryShopData(data.getFirstCategoryList());
        setCategoryShopListData(data.getShopType());
        setShopAddData(data.getAdvertising());
        setGoodShopData(data.getGoodShops());
        setNewShopData(data.getNewShopRecommend());
        setHotGoodsData(data.getHotSale());
        setCategoryTitleData(data.getClassify());
        if (data.getClassify() != null && !data.getClassify().isEmpty()) {
            setRecommendCategoryShopData(data.getClassify().get(0));
        }

        setRecommendCategoryBannerData(data.getClassifyBanner());

    }

    /**
     * Callbacks fired before this is set are dropped by the null checks.
     */
    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * 分类好店
     */
    public void setRecommendCategoryShopData(StreetIndexResult.Classify categoryResults) {
        if (categoryResults == null) {
            goodsCategoryTitle.setText("");
            goodsCategoryMore.setText("");
        } else {
            dataClassify = categoryResults;
            goodsCategoryTitle.setText(categoryResults.getCategoryName());
            goodsCategoryMore.setText(categoryResults.getLinkText());
            if (categoryResults.getShopList() != null && !categoryResults.getShopList().isEmpty()) {
                goodsCategoryListAdapter.setData(categoryResults.getShopList());
                goodsCategoryList.setVisibility(View.VISIBLE);
            } else {
                goodsCategoryList.setVisibility(View.GONE);
            }
        }

    }

    /**
     * true makes the search bar visible and false makes it INVISIBLE, so it keeps its space.
     */
    public void setSearchLayoutHide(boolean visible) {
        searchLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Callbacks for the host. Item callbacks carry the tapped model and usually its position
     * within its banner page or list.
     */
    public interface IHomePageViewListener {

        void onItemNewShopListener(StreetIndexResult.NewShopRecommendItem data, int pos);

        void onBannerItemListener(HomeData.BannerList item, HomeData.BannerItem data, int pos);

        void onSubmitFormListener(StreetIndexResult.DataBean data);

        void onItemGoodsCategoryListener(StreetIndexResult.FirstCategoryList data, int pos);

        void onItemShopCategoryListener(StreetIndexResult.ShopType data);

        void onShopAddBannerListener(StreetIndexResult.DataBean data);

        void onItemGoodShopListener(StreetIndexResult.GoodShopsItem data, int pos);

        void onShopCategoryBannerListener(StreetIndexResult.ClassifyBanner data, int pos);

        void onItemHotGoodsListener(StreetIndexResult.HotSaleItem data, int pos);

        void onMoreNewShopListener();

        void onMoreHotGoodsListener(StreetIndexResult.DataBean data);

        void onSearchSearchListener();

        void onGoToShopListener(FindGoodsBean.ShopList data, int posi);

        void onGoodsItemListener(FindGoodsBean.ShopDataItemResps data, int head, int posi, String string, String shopId);

        void onSelectCategoryListener(StreetIndexResult.Classify data, int pos);

        void onRecommendCategoryListener(StreetIndexResult.ShopList data, int pos, String titleKwd);

        void onMoreRecommendCategoryListener(StreetIndexResult.Classify data);
    }

    /**
     * Replaces the recommended shops with a non-empty list, and clears them on null or empty
     * input.
     */
    public void updateRecommendShopList(List<FindGoodsBean.ShopList> resultList) {
        if (resultList != null && !resultList.isEmpty()) {
            goodsHomeNewShopAdapter.setData(resultList);
        } else {
            goodsHomeNewShopAdapter.clearData();
        }
    }
}
