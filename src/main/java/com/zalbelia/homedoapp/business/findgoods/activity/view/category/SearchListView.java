/*
 * Shows a goods search list with a sort and filter tab bar, a second-level category grid, a
 * list/grid toggle and a login prompt, and passes user actions to a single OnCallBackListener set
 * by the host. The constructors inflate the layout, but views, adapters and listeners are wired
 * only in initView from onFinishInflate, and several public methods use those fields without null
 * checks. Goods data from notifyGoodsListData and notifyLoadGoodsListData goes into a linear
 * adapter and a grid adapter at the same time, so the toggle only swaps layout manager and
 * adapter. Tab state lives in mLsatTabClickId and mIsPriceUp, which the click handlers and
 * setTitleViewStyle both read and update.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListGridItemDecor;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.LoginAlert;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.SecondaryCategoryAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsListGridAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsListNormalAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.AddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsListMenuListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 列表搜索组合列表页
 */
public class SearchListView extends LinearLayout implements GoodsListMenuListener, AddShopcartListener {

    /**
     * List/grid toggle button; changeColumn swaps its background to match the layout now
     * installed.
     */
    private ImageView changeListImage;

    private RecyclerView recyclerView;
    /**
     * Both layout managers and both adapters live as long as the view. changeColumn switches
     * between the pairs instead of rebuilding them, and both adapters get the same data so either
     * can be shown at any time.
     */
    private LinearLayoutManager normalLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private GoodsListNormalAdapter mNormalAdapter;
    private GoodsListGridAdapter mGridAdapter;

    private LinearLayout goodsTitleLayout;
    /**
     * Held apart from tabList because its arrow image is updated from several methods; it is the
     * only tab whose drawableRightIv is set.
     */
    private TabLayout priceTb;// 价格

    private LoginAlert loginAlert;

    private InnerGridView viewGridView;

    private SecondaryCategoryAdapter secondaryCategoryAdapter;
    //商品分隔竖线
    private GoodsListGridItemDecor gridItemDecoration;
    /**
     * True while the grid adapter is installed. changeColumn flips it; setGrid overwrites it
     * without touching the RecyclerView.
     */
    private boolean isGrid = false;
    /**
     * Price sort direction. It flips only when the price tab is clicked while it is already the
     * last clicked tab; when true the arrow shows icon_blue_top.
     */
    private boolean mIsPriceUp = false;
    /**
     * Read only by notifyCategoryData; when true the category list is never truncated.
     */
    private boolean isCategoryExpand = false; //分类是否展开

    private Context context;
    private List<TabLayout> tabList;
    /**
     * Id of the last sort tab clicked. It starts on the all tab, so a first click on the all tab
     * does not fire onComprehensiveListener. The filter tab never updates it.
     */
    private int mLsatTabClickId = R.id.all_layout_tab;

    /**
     * Same view as the filter entry in tabList; kept for hideFilter.
     */
    private RelativeLayout filterTab;//赛选

    /**
     * What the category grid shows, possibly cut short and ending in a synthetic more entry.
     */
    private List<GetProductListResult.CategoryList> categoryList = new ArrayList<>();
    /**
     * Full copy of the last non-null category list; notifyAllCategoryData shows it.
     */
    private List<GetProductListResult.CategoryList> allCategoryList = new ArrayList<>();//所有分类数据

    public SearchListView(Context context) {
        super(context);
        inflateView(context);
    }

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public SearchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    /**
     * Attaches the layout's children directly to this LinearLayout. The context is kept for
     * starting activities and reading colors.
     */
    private void inflateView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.search_list_view, this, true);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }


    private void initView() {
        viewGridView = findViewById(R.id.view_grid_view);
        secondaryCategoryAdapter = new SecondaryCategoryAdapter(context);
        viewGridView.setAdapter(secondaryCategoryAdapter);
        viewGridView.setOnItemClickListener(onItemClickListener);

        filterTab = findViewById(R.id.filter_tab);

        changeListImage = findViewById(R.id.change_list);
        changeListImage.setOnClickListener(onClickListener);

        //标题分类
        goodsTitleLayout = findViewById(R.id.goods_title_layout);

        //底部弹窗
        loginAlert = findViewById(R.id.login_alert);
        loginAlert.setCallBackListener(toLoginListener);

        normalLayoutManager = new LinearLayoutManager(context);
        gridLayoutManager = new GridLayoutManager(context, 2);
        gridItemDecoration = new GoodsListGridItemDecor();

        // Adapters start with null data and are filled later by notifyGoodsListData. This view is
        // their cart and menu listener, so adapter events come back through the override methods
        // below.
        mNormalAdapter = new GoodsListNormalAdapter(context, null, R.layout.view_item_goods_list_new);
        mNormalAdapter.setAddShopcartListener(this);
        mNormalAdapter.setItemClickListener(itemClickListener);
        mNormalAdapter.setMenuListener(this);

        mGridAdapter = new GoodsListGridAdapter(context, null, R.layout.view_item_goods_grid_new);
        mGridAdapter.setAddShopcartListener(this);
        mGridAdapter.setItemClickListener(itemClickListener);
        mGridAdapter.setMenuListener(this);

        recyclerView = findViewById(R.id.list_view);
        recyclerView.setLayoutManager(normalLayoutManager);

        // The linear list is the starting mode, matching isGrid's initial false.
        recyclerView.setAdapter(mNormalAdapter);
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        initTabLayout();
    }


    /**
     * Builds the tab records in display order (all, sale, price, filter) and highlights the all
     * tab to match the starting value of mLsatTabClickId.
     */
    private void initTabLayout() {
        tabList = new ArrayList<>();
        TabLayout allTab = new TabLayout();
        allTab.tabView = findViewById(R.id.all_layout_tab);
        allTab.tabTv = findViewById(R.id.all_tab_text);
        allTab.tabId = allTab.tabView.getId();
        addTabCheckedListener(allTab.tabView);
        tabList.add(allTab);

        TabLayout saleTab = new TabLayout();
        saleTab.tabView = findViewById(R.id.sale_tab);
        saleTab.tabTv = findViewById(R.id.sale_tab_text);
        saleTab.tabId = saleTab.tabView.getId();
        addTabCheckedListener(saleTab.tabView);
        tabList.add(saleTab);
        //价格
        priceTb = new TabLayout();
        priceTb.tabView = findViewById(R.id.price_tab);
        priceTb.tabTv = findViewById(R.id.price_tab_text);
        priceTb.drawableRightIv = findViewById(R.id.price_tab_pic);
        priceTb.tabId = priceTb.tabView.getId();
        addTabCheckedListener(priceTb.tabView);
        tabList.add(priceTb);
        //筛选
        TabLayout filterTab = new TabLayout();
        filterTab.tabView = findViewById(R.id.filter_tab);
        filterTab.tabTv = findViewById(R.id.filter_tab_text);
        filterTab.tabId = filterTab.tabView.getId();
        addTabCheckedListener(filterTab.tabView);
        tabList.add(filterTab);

        showTabCheckedStyle(tabList.get(0).tabId);
    }


    private void addTabCheckedListener(RelativeLayout relativeLayout) {
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style is updated before dispatch, so the highlight changes even when
                // tabClickListener returns early because no callback is set.
                int tabId = v.getId();
                showTabCheckedStyle(tabId);
                tabClickListener(tabId);
            }
        });
    }


    /**
     * Gives the matching tab the NC37 color with fake bold and resets all others. The filter id is
     * ignored so the previous highlight stays; an id that no tab has leaves every tab unselected.
     */
    private void showTabCheckedStyle(int checkedTabId) {
        if (checkedTabId == R.id.filter_tab) { //筛选单独不做点击保持不变
            return;
        }
        for (TabLayout tab : tabList) {
            if (tab.tabId == checkedTabId) {
                tab.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
                tab.tabTv.getPaint().setFakeBoldText(true);
            } else {
                tab.tabTv.setTextColor(Color.parseColor("#1E1F22"));
                tab.tabTv.getPaint().setFakeBoldText(false);
            }
        }

    }

    /**
     * Dispatches a tab click. Without a callback nothing changes, not even the price direction.
     * Sort tabs fire only when they differ from the last clicked tab, then record themselves and
     * reset the price arrow to the neutral icon. The filter tab fires on every click and leaves
     * the last clicked id alone.
     */
    private void tabClickListener(int tabId) {
        if (callBackListener == null) return;

        switch (tabId) {
            case R.id.all_layout_tab: //综合
                if (checkClick(tabId))
                    callBackListener.onComprehensiveListener(0);
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.sale_tab: //销量
                if (checkClick(tabId))
                    callBackListener.onSalesVolumeListener(0);
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.birth_layout_tab: //出生期
                if (checkClick(tabId))
                    callBackListener.onBirthTabListener(0);
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.price_tab: //价格
                // 再次点击价格时切换升降序
                if (!checkClick(tabId))
                    mIsPriceUp = !mIsPriceUp;
                // Example: coming from the all tab, the first price click keeps mIsPriceUp false,
                // shows icon_blue_buttom and calls onChangePriceListener(false, 0). A second click
                // flips it to true, shows icon_blue_top and passes true. Unlike the other sort
                // tabs, price fires on every click.
                changePriceIv();
                callBackListener.onChangePriceListener(mIsPriceUp, 0);
                mLsatTabClickId = tabId;
                break;
            case R.id.filter_tab://筛选
                callBackListener.onFilterListener(0);
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
        }
    }


    /**
     * True when tabId is not the last clicked tab, so the click is a change and not a repeat.
     */
    private boolean checkClick(int tabId) {
        return mLsatTabClickId != tabId;
    }


    /***
     * 商品列表点击item事件
     */
    private CommonRecyclerAdapter.OnItemClickListener itemClickListener = new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {

        @Override
        public void onItemClick(GetProductListResult.Row goodsListData) {
            // Only this single-argument click reaches the host; the positional overload below has
            // an empty body.
            if (callBackListener != null) {
                callBackListener.onGoodsItemListener(goodsListData);
            }
        }

        @Override
        public void onItemClick(GetProductListResult.Row goodsListData, int pos) {

        }

        @Override
        public void onItemLongClick() {
            ItemClickUtils.bindItemClickListener(this);
        }
    };

    /***
     * 组合按钮点击登录事件
     */
    private LoginAlert.OnCallBackListener toLoginListener = new LoginAlert.OnCallBackListener() {

        @Override
        public void onToLoginListener(int type) {
            // Type 0 opens login, 1 opens the member identification page with share set, and any
            // other value opens the year card page in the in-app browser.
            switch (type) {
                case 0:
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    break;
                case 1:
                    Intent identIntent = new Intent(context, MemberIdentificationWebActivity.class);
                    identIntent.putExtra("url", ConstUrl.getGoToIdentify());
                    identIntent.putExtra("share", true);
                    context.startActivity(identIntent);
                    break;
                default:
                    Intent yearIntent = new Intent(context, BrowserWebViewActivity.class);
                    yearIntent.putExtra("url", ConstUrl.URL_VIP_YEAR_CARD);
                    yearIntent.putExtra("share", true);
                    context.startActivity(yearIntent);
                    break;
            }
        }
    };


    /***
     * 上部布局点击更换列表显示方式
     */
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //更改列表状态
                case R.id.change_list:
                    // The callback gets the mode from before the switch, then changeColumn flips
                    // it. Passing the field keeps changeColumn's argument and field in step.
                    if (callBackListener != null) {
                        callBackListener.onChangeListViewListener(isGrid, 0);
                    }
                    changeColumn(isGrid);
                    break;
                default:
                    break;
            }

        }
    };

    /***
     * 2级分类点击事件
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The entry is read from the adapter's own list, not from categoryList or
            // allCategoryList.
            GetProductListResult.CategoryList categoryBean = secondaryCategoryAdapter.getCategoryBeanList().get(position);
            if (callBackListener != null) {
                callBackListener.onBrandItemListener(categoryBean);
            }
        }
    };

    /***
     * 列表滑动监听事件
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Any scroll, however small, resets both adapters' show position to -1. Only one
            // adapter is attached, but both keep this state.
            if (mNormalAdapter.getShowPosition() != -1) {
                mNormalAdapter.setShowPosition(-1);
            }
            if (mGridAdapter.getShowPosition() != -1) {
                mGridAdapter.setShowPosition(-1);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /***
     * 切换列表/网格显示
     * @param isGrid 当前是否为网格
     */
    public void changeColumn(boolean isGrid) {
        if (mNormalAdapter.getShowPosition() != -1) {
            mNormalAdapter.setShowPosition(-1);
        }
        if (mGridAdapter.getShowPosition() != -1) {
            mGridAdapter.setShowPosition(-1);
        }
        if (this.isGrid) {
            recyclerView.setLayoutManager(normalLayoutManager);
            // Removing the decoration when leaving grid mode keeps it from being added a second
            // time on the next switch, which would stack its offsets.
            recyclerView.removeItemDecoration(gridItemDecoration);
            recyclerView.setAdapter(mNormalAdapter);
            changeListImage.setBackgroundResource(R.drawable.icon_list_banshi);
        } else {
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(gridItemDecoration);
            recyclerView.setAdapter(mGridAdapter);
            changeListImage.setBackgroundResource(R.drawable.icon_simple_list);
        }
        this.isGrid = !isGrid;
    }

    public boolean isGrid() {
        return isGrid;
    }

    /**
     * Cart and menu events from either adapter are passed to the host unchanged; with no callback
     * they are dropped.
     */
    @Override
    public void addShopcart(GetProductListResult.Row itemBean, View addShopcartView, int x, int y) {
        if (callBackListener != null) {
            callBackListener.onAddCartAnimation(itemBean, addShopcartView, x, y);
        }
    }

    @Override
    public void addShopCart(GetProductListResult.Row itemBean) {
        if (callBackListener != null) {
            callBackListener.onAddShopCart(itemBean);
        }
    }

    @Override
    public void onMorePrice(long pid, int position) {
        if (callBackListener != null) {
            callBackListener.onMorePrice(pid, position);
        }
    }

    @Override
    public void onFindSimilar(GetProductListResult.Row data) {
        if (callBackListener != null) {
            callBackListener.onFindSimilar(data);
        }
    }

    /**
     * Passed on under a different name: onBargain becomes onDiscussPrice.
     */
    @Override
    public void onBargain(GetProductListResult.Row data) {
        if (callBackListener != null) {
            callBackListener.onDiscussPrice(data);
        }
    }

    @Override
    public void onAttention(GetProductListResult.Row data) {
        if (callBackListener != null) {
            callBackListener.onAttention(data);
        }
    }

    @Override
    public void onShare(GetProductListResult.Row data) {
        if (callBackListener != null) {
            callBackListener.onShare(data);
        }
    }

    @Override
    public void onRecommend(String findGoodsImgUrl) {
        if (callBackListener != null) {
            callBackListener.onRecommendListener(findGoodsImgUrl);
        }
    }

    private OnCallBackListener callBackListener;

    public void setCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }


    /**
     * Host-side receiver for the events this view passes on. Every int state argument this class
     * sends is 0.
     */
    public interface OnCallBackListener {
        void onGoodsItemListener(GetProductListResult.Row goodsListData);//商品列表条目点击事件

        void onBrandItemListener(GetProductListResult.CategoryList categoryBean); //2级分类点击事件

        void onComprehensiveListener(int state); //综合点击事件

        void onSalesVolumeListener(int state);  //销量点击事件

        void onChangePriceListener(boolean mIsPriceUp, int state); //价格点击事件

        void onChangeListViewListener(boolean isGrid, int state); //更换列表样式

        void onFilterListener(int state); //筛选按钮点击

        void onBirthTabListener(int state); //出生期筛选

        /***
         *
         * @param recommendUrl 推荐弹窗
         */
        void onRecommendListener(String recommendUrl);

        /***
         * 加入购物车
         * @param itemBean
         */
        void onAddShopCart(GetProductListResult.Row itemBean);

        void onAddCartAnimation(GetProductListResult.Row itemBean, View addShopcartView, int x, int y);

        void onMorePrice(long pid, int position);

        void onFindSimilar(GetProductListResult.Row data);

        void onDiscussPrice(GetProductListResult.Row data);

        void onAttention(GetProductListResult.Row data);

        void onShare(GetProductListResult.Row data);
    }


    //列表页tab
    private class TabLayout {
        /**
         * drawableRightIv is set only for the price tab and stays null for the others.
         */
        private RelativeLayout tabView;
        private TextView tabTv;
        private ImageView drawableRightIv;
        private int tabId;
    }

    /**
     * Restores the tab bar from a host-side index: 0 all, 1 sale, 2 price, 3 birth, 4 filter. It
     * sets mLsatTabClickId so the next click on that tab counts as a repeat, but fires no
     * callback. Index 2 redraws the arrow from the current mIsPriceUp without flipping it. Index 4
     * leaves the last id and the highlight unchanged. Any other value passes 0 and unselects every
     * tab.
     */
    public void setTitleViewStyle(int tabId) {
        int clickId = 0;
        if (tabId == 0) {
            clickId = R.id.all_layout_tab;
            mLsatTabClickId = R.id.all_layout_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        } else if (tabId == 1) {
            clickId = R.id.sale_tab;
            mLsatTabClickId = R.id.sale_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        } else if (tabId == 2) {
            clickId = R.id.price_tab;
            changePriceIv();
            mLsatTabClickId = R.id.price_tab;
        } else if (tabId == 3) {
            clickId = R.id.birth_layout_tab;
            mLsatTabClickId = R.id.birth_layout_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        } else if (tabId == 4) {
            clickId = R.id.filter_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        }
        showTabCheckedStyle(clickId);
    }

    private void updatePriceStyle(ImageView drawableRightIv) {
        drawableRightIv.setImageResource(mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom);
    }

    /**
     * Loops over tabList instead of using priceTb, but reaches the same image view.
     */
    private void changePriceIv() {
        for (TabLayout tab : tabList) {
            if (tab.tabId == R.id.price_tab) {
                updatePriceStyle(tab.drawableRightIv);
            }
        }
    }

    /**
     * Returns a reordered copy for the grid: with three or more rows, the second and third swap
     * places. Example: [A, B, C, D] becomes [A, C, B, D]. The input is not modified, so the linear
     * adapter keeps the original order; one or two rows pass through unchanged.
     */
    private List<GetProductListResult.Row> getGridData(List<GetProductListResult.Row> goodsListData) {
        List<GetProductListResult.Row> showGoodsList = new ArrayList<>(goodsListData);
        if (showGoodsList.size() >= 3) {
            GetProductListResult.Row secondGoodsBean = showGoodsList.get(1);
            showGoodsList.remove(1);
            showGoodsList.add(2, secondGoodsBean);
        }
        return showGoodsList;
    }


    /*****
     * 分类数据
     * @param categoryBeans
     */
    public void notifyCategoryData(List<GetProductListResult.CategoryList> categoryBeans) {
        // A null list is ignored and the previous categories stay on screen.
        if (categoryBeans == null)
            return;
        allCategoryList.clear();
        allCategoryList.addAll(categoryBeans);
        categoryList.clear();
        // With more than six entries and the list collapsed, the grid shows the first five, then
        // the last entry if its id is "0", then a synthetic "查看更多..." entry with id "1". Example:
        // eight entries whose last has id "0" show seven cells, otherwise six. Six or fewer
        // entries are shown as given.
        if (categoryBeans.size() > 6 && !isCategoryExpand) {
            for (int i = 0; i < categoryBeans.size(); i++) {
                if (i > 4) break;
                categoryList.add(categoryBeans.get(i));
            }
            GetProductListResult.CategoryList more = categoryBeans.get(categoryBeans.size() - 1);
            if (TextUtils.equals("0", more.getCategoryId()))
                categoryList.add(more);
            GetProductListResult.CategoryList list = new GetProductListResult.CategoryList();
            list.setCategoryId("1");
            list.setCategoryName("查看更多...");
            categoryList.add(list);
        } else
            categoryList.addAll(categoryBeans);

        if (secondaryCategoryAdapter != null) {
            secondaryCategoryAdapter.notifyData(categoryList);
        }
    }

    /*****
     * 所有2级分类
     */
    public void notifyAllCategoryData() {
        // Shows the full list saved by the last notifyCategoryData without changing categoryList,
        // so the next notifyCategoryData truncates again unless setCategoryExpand(true) was
        // called.
        if (secondaryCategoryAdapter != null) {
            secondaryCategoryAdapter.notifyData(allCategoryList);
        }
    }

    /*****
     * 更新列表数据(第一次)
     * @param allList
     */
    public void notifyGoodsListData(List<GetProductListResult.Row> allList) {
        // Sets data on both adapters so either layout is ready; the grid gets the reordered copy
        // from getGridData.
        if (mNormalAdapter != null) {
            mNormalAdapter.setData(allList);
        }
        if (mGridAdapter != null) {
            List<GetProductListResult.Row> mGridList = getGridData(allList);
            mGridAdapter.setData(mGridList);
        }
    }

    /*****
     * 更换视图
     * @param isGrid
     */
    public void setGrid(boolean isGrid) {
        // Only sets the flag. The RecyclerView keeps its current layout until changeColumn runs,
        // and changeColumn then reads this value.
        this.isGrid = isGrid;
    }


    /*****
     * 隐藏筛选按钮
     * @param hide
     */
    public void hideFilter(boolean hide) {
        // Only hides the tab; passing false never shows it again.
        if (hide)
            filterTab.setVisibility(View.GONE);
    }


    /*****
     * 加载更多商品列表
     * @param allList
     */
    public void notifyLoadGoodsListData(List<GetProductListResult.Row> allList) {
        // Each page passed here is reordered separately for the grid, so the second and third rows
        // swap within every page of three or more. Unlike the first load, notifyDataSetChanged is
        // called here.
        if (mNormalAdapter != null) {
            mNormalAdapter.setLoadData(allList);
            mNormalAdapter.notifyDataSetChanged();
        }
        if (mGridAdapter != null) {
            List<GetProductListResult.Row> mGridList = getGridData(allList);
            mGridAdapter.setLoadData(mGridList);
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /*****
     * 区间价
     * @param priceDateBeans
     */
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> priceDateBeans) {
        // Both adapters receive the same update with no null check, so initView must already have
        // run.
        mNormalAdapter.notifyPartItemData(priceDateBeans);
        mGridAdapter.notifyPartItemData(priceDateBeans);
    }

    /*****
     * 详细价格
     * @param priceDateBeans
     */
    public void notifyMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> priceDateBeans, int position) {
        mNormalAdapter.notifyPartItemMorePriceData(priceDateBeans, position);
        mGridAdapter.notifyPartItemMorePriceData(priceDateBeans, position);
    }

    /***
     * 登录弹框显示与否
     * @param visibility
     */
    public void setLoginAlertVisibility(int visibility) {
        // These login alert setters do nothing until initView has found the alert.
        if (loginAlert != null) {
            loginAlert.setVisibility(visibility);
        }
    }

    public void setLoginAlertText(String text) {
        if (loginAlert != null) {
            loginAlert.setAlertText(text);
        }
    }

    public void setLoginAlertIcon(Drawable drawable) {
        if (loginAlert != null) {
            loginAlert.setIcon(drawable);
        }
    }

    public void setLoginAlertType(int type) {
        if (loginAlert != null) {
            loginAlert.setType(type);
        }
    }

    public void setLoginText(String text) {
        if (loginAlert != null) {
            loginAlert.setToLogin(text);
        }
    }


    /*****
     * 获取分类tab
     */
    public LinearLayout getGoodsTitleLayout() {
        return goodsTitleLayout;
    }

    /***
     *2级分类
     * @return
     */
    public InnerGridView getViewGridView() {
        return viewGridView;
    }


    public boolean ismIsPriceUp() {
        return mIsPriceUp;
    }

    /**
     * Does not redraw the price arrow; setTitleViewStyle(2) does.
     */
    public void setmIsPriceUp(boolean mIsPriceUp) {
        this.mIsPriceUp = mIsPriceUp;
    }

    /**
     * Takes effect only on the next notifyCategoryData call.
     */
    public void setCategoryExpand(boolean categoryExpand) {
        isCategoryExpand = categoryExpand;
    }
}
