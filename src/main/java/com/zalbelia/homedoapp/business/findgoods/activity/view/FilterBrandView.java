/*
 * Shows a product list under a row of four sort/filter tabs and a button that switches between a
 * one-column list and a two-column grid. Both layouts share one RecyclerView: it holds a list
 * adapter and a grid adapter, and each switch swaps the layout manager, the grid item decoration
 * and the adapter together. Taps on the tabs are restyled at once and forwarded through
 * OnCallBackListener. Item taps in either adapter go to IOnGoodsListViewListener. The callers feed
 * each adapter separately, and notifyAdapter pushes price updates into both. The tab state and
 * price sort direction live in fields that setTitleViewStyle can also change from outside.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListGridItemDecor;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListGridAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListNormalAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the adapters' menu and add-to-cart events, because both adapters are given this view as
 * those listeners in initList.
 */
public class FilterBrandView extends LinearLayout implements NewGoodsListMenuListener, NewAddShopcartListener {

    private ImageView changeListImage;

    private RecyclerView recyclerView;
    /**
     * Kept apart from tabList so the tab handlers can reset its arrow icon directly, whichever tab
     * was tapped.
     */
    private TabLayout priceTb;

    public LinearLayout getGoodsTitleLayout() {
        return goodsTitleLayout;
    }

    private LinearLayout goodsTitleLayout;
    private LinearLayoutManager normalLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private GoodsListGridItemDecor gridItemDecoration;

    /**
     * Holds the layout shown before the next toggle: false means the linear list, which initList
     * installs first.
     */
    private boolean isGrid = false;
    /**
     * Price sort direction: true selects icon_blue_top and false icon_blue_buttom in
     * updatePriceStyle, and the value is passed to onChangePriceListener.
     */
    private boolean mIsPriceUp = false;
    private boolean isCategoryExpand = false;

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    /**
     * Id of the last sort tab that counted as a selection; checkClick compares against it, so a
     * repeat tap can be told apart from a change of tab.
     */
    private int mLsatTabClickId = R.id.all_layout_tab;
    private NewGoodsListGridAdapter mGridAdapter;

    private Context context;

    private List<GetProductListResult.CategoryList> categoryList = new ArrayList<>();
    private List<GetProductListResult.CategoryList> allCategoryList = new ArrayList<>();
    private NewGoodsListNormalAdapter mNormalAdapter;

    /**
     * Forwards Row item taps to callBackListener.onGoodsItemListener when a listener is set; the
     * two-argument click is ignored. Its long-click hands this listener to ItemClickUtils.
     */
    private CommonRecyclerAdapter.OnItemClickListener itemClickListener = new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
        @Override
        public void onItemLongClick() {
            ItemClickUtils.bindItemClickListener(this);
        }

        @Override
        public void onItemClick(GetProductListResult.Row goodsListData) {
            if (callBackListener != null) {
                callBackListener.onGoodsItemListener(goodsListData);
            }
        }

        @Override
        public void onItemClick(GetProductListResult.Row o, int position) {

        }
    };

    private IOnGoodsListViewListener mListener;

    private OnCallBackListener callBackListener;

    /**
     * Built in initTabLayout in the order all, sale, price, filter; index 0 is the tab highlighted
     * at start.
     */
    private List<TabLayout> tabList;

    public void setCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setOnGoodsListViewListener(IOnGoodsListViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Groups the views of one tab. Only the price tab fills drawableRightIv, so the other entries
     * leave it null.
     */
    private class TabLayout {
        private int tabId;
        private RelativeLayout tabView;
        private TextView tabTv;
        private ImageView drawableRightIv;
    }

    /**
     * Stays null until setSkin is called; while null, changeColumn falls back to the bundled
     * list/grid icons.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;

    public void setSkin() {
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
    }

    public FilterBrandView(Context context) {
        super(context);
        inflateView(context);
    }

    public FilterBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public FilterBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * and findViewById on this view reaches them.
     */
    private void inflateView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_filter_brand_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView runs here rather than in the constructors, so the child views, adapters and
        // tabs exist only after this callback has run.
        initView();
    }

    private void initView() {
        changeListImage = (ImageView) findViewById(R.id.change_list);
        changeListImage.setOnClickListener(onClickListener);
        goodsTitleLayout = (LinearLayout) findViewById(R.id.goods_title_layout);
        // initList must run before initTabLayout, because both depend on the views inflated above
        // and the adapters must exist before any tab or toggle tap.
        initList();
        initTabLayout();
    }

    private void initTabLayout() {
        tabList = new ArrayList<>();

        TabLayout allTab = new TabLayout();
        allTab.tabView = (RelativeLayout) findViewById(R.id.all_layout_tab);
        allTab.tabTv = (TextView) findViewById(R.id.all_tab_text);
        allTab.tabId = allTab.tabView.getId();
        addTabCheckedListener(allTab.tabView);
        tabList.add(allTab);

        TabLayout saleTab = new TabLayout();
        saleTab.tabView = (RelativeLayout) findViewById(R.id.sale_tab);
        saleTab.tabTv = (TextView) findViewById(R.id.sale_tab_text);
        saleTab.tabId = saleTab.tabView.getId();
        addTabCheckedListener(saleTab.tabView);
        tabList.add(saleTab);

        priceTb = new TabLayout();
        priceTb.tabView = (RelativeLayout) findViewById(R.id.price_tab);
        priceTb.tabTv = (TextView) findViewById(R.id.price_tab_text);
        priceTb.drawableRightIv = (ImageView) findViewById(R.id.price_tab_pic);
        priceTb.tabId = priceTb.tabView.getId();
        addTabCheckedListener(priceTb.tabView);
        tabList.add(priceTb);

        TabLayout filterTb = new TabLayout();
        filterTb.tabView = (RelativeLayout) findViewById(R.id.filter_tab);
        filterTb.tabTv = (TextView) findViewById(R.id.filter_tab_text);
        filterTb.tabId = filterTb.tabView.getId();
        addTabCheckedListener(filterTb.tabView);
        tabList.add(filterTb);
        // Starts with the "all" tab highlighted, which matches the initial value of
        // mLsatTabClickId.
        showTabCheckedStyle(tabList.get(0).tabId);
    }

    private void addTabCheckedListener(RelativeLayout tabView) {
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // The highlight changes before tabClickListener runs, so it updates even when
                // callBackListener is null and no callback fires.
                showTabCheckedStyle(id);
                tabClickListener(id);
            }
        });
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.change_list) {
                if (callBackListener != null) {
                    // The callback gets the layout in force before the toggle, because
                    // changeColumn flips isGrid afterwards.
                    callBackListener.onChangeListViewListener(isGrid, 0);
                }
                changeColumn(isGrid);
            }
        }
    };

    /**
     * The branch reads the isGrid field, not the argument; the field is then set to the inverse of
     * the argument. The click handler passes isGrid, so each call toggles: from list (false) it
     * installs the grid, then sets isGrid to true. Any open item menu in either adapter is closed
     * first. The skin image for the toggle button is used only when the skin, its product-list
     * section and the URL are all present; otherwise the bundled drawable is shown.
     */
    public void changeColumn(boolean state) {
        if (mNormalAdapter.getShowPosition() != -1) {
            mNormalAdapter.setShowPositionDismiss();
        }
        if (mGridAdapter.getShowPosition() != -1) {
            mGridAdapter.setShowPositionDismiss();
        }
        if (!isGrid) {
            recyclerView.setLayoutManager(gridLayoutManager);
            // The decoration is added only when entering the grid and removed when leaving, so the
            // toggle must alternate or it would be added twice.
            recyclerView.addItemDecoration(gridItemDecoration);
            recyclerView.setAdapter(mGridAdapter);
            if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null && !TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getaSingleRowOfImagesInTheUpperRightCorner())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getaSingleRowOfImagesInTheUpperRightCorner(), changeListImage, R.drawable.icon_simple_list);
            } else {
                changeListImage.setImageResource(R.drawable.icon_simple_list);
            }
        } else {
            recyclerView.setLayoutManager(normalLayoutManager);
            recyclerView.removeItemDecoration(gridItemDecoration);
            recyclerView.setAdapter(mNormalAdapter);
            if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null && !TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getDoubleRowOfImagesInUpperRightCorner())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getProductlist().getDoubleRowOfImagesInUpperRightCorner(), changeListImage, R.drawable.icon_list_banshi);
            } else {
                changeListImage.setImageResource(R.drawable.icon_list_banshi);
            }
        }
        isGrid = !state;

    }

    private void initList() {
        normalLayoutManager = new LinearLayoutManager(context);
        // Two columns for the grid layout.
        gridLayoutManager = new GridLayoutManager(context, 2);

        gridItemDecoration = new GoodsListGridItemDecor();
        // Both adapters are built with null data; content arrives later through setGoodsData,
        // setGridGoodsData and the load methods.
        mNormalAdapter = new NewGoodsListNormalAdapter(context, null, R.layout.view_item_search_goods_list_new);
        mGridAdapter = new NewGoodsListGridAdapter(context, null, R.layout.view_item_search_goods_grid_new);
        mNormalAdapter.setAddShopcartListener(this);
        mGridAdapter.setAddShopcartListener(this);

        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList o, int position) {
                // mListener has no null check here, so setOnGoodsListViewListener must be called
                // before the user can tap an item.
                mListener.onclickGoodsObtarenAgent(o, position);
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList o) {
                mListener.onGoodsItemClick(o);
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        mGridAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList o, int position) {
                mListener.onclickGoodsObtarenAgent(o, position);
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList o) {
                mListener.onGoodsItemClick(o);
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        mNormalAdapter.setMenuListener(this);
        mGridAdapter.setMenuListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(normalLayoutManager);
        recyclerView.setAdapter(mNormalAdapter);
        recyclerView.setHasFixedSize(true);

        // With nested scrolling off, the list does not send its scroll to a nested-scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A getShowPosition of -1 means no item menu is open; any scroll closes an open
                // one in both adapters.
                if (mNormalAdapter.getShowPosition() != -1) {
                    mNormalAdapter.setShowPositionDismiss();
                }
                if (mGridAdapter.getShowPosition() != -1) {
                    mGridAdapter.setShowPositionDismiss();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Only an id found in tabList gets the bold NC37 style; every other tab gets the fixed dark
     * color without bold. Passing an id not in the list leaves all four tabs unhighlighted.
     */
    private void showTabCheckedStyle(int tabId) {
        for (TabLayout tabLayout : tabList) {
            if (tabLayout.tabId == tabId) {
                tabLayout.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
                tabLayout.tabTv.getPaint().setFakeBoldText(true);
            } else {
                tabLayout.tabTv.setTextColor(Color.parseColor("#1E1F22"));
                tabLayout.tabTv.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Each case relies on mLsatTabClickId still holding the previous tab. For all and sale, a
     * repeat tap only restyles; the callback fires only when coming from another tab. The filter
     * tab never updates mLsatTabClickId: after all, filter, all, the second tap on all fires no
     * callback.
     */
    private void tabClickListener(int tabId) {
        if (callBackListener == null) {
            return;
        }
        switch (tabId) {
            case R.id.all_layout_tab:
                if (checkClick(tabId)) {
                    callBackListener.onComprehensiveListener(0);
                }
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);

                break;
            case R.id.sale_tab:
                if (checkClick(tabId)) {
                    callBackListener.onSalesVolumeListener(0);
                }
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);

                break;
            case R.id.price_tab:
                // Coming from another tab keeps the direction, and a repeat tap flips it. From
                // sale with mIsPriceUp false, the first tap shows icon_blue_buttom and reports
                // false; the next tap flips to true and shows icon_blue_top. Both taps call
                // onChangePriceListener.
                if (!checkClick(tabId)) {
                    mIsPriceUp = !mIsPriceUp;
                }
                changePriceIv();
                callBackListener.onChangePriceListener(mIsPriceUp, 0);
                mLsatTabClickId = tabId;
                break;
            case R.id.filter_tab:
                callBackListener.onFilterListener(0);
                // Resets the price arrow but leaves mLsatTabClickId as it was.
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            default:
                break;
        }
    }


    private void updatePriceStyle(ImageView imageView) {
        imageView.setImageResource(mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom);
    }

    /**
     * Only the price tab has a drawableRightIv, so the id check keeps updatePriceStyle from
     * getting a null image view.
     */
    private void changePriceIv() {
        for (TabLayout tabLayout : tabList) {
            if (tabLayout.tabId == R.id.price_tab) {
                updatePriceStyle(tabLayout.drawableRightIv);
            }
        }
    }

    /**
     * Syncs the tabs to a sort type chosen elsewhere without firing any callback. Types 0 to 2 map
     * to all, sale and price. Type 3 uses birth_layout_tab, which is not in tabList, so no tab is
     * highlighted. Type 4 highlights filter without changing mLsatTabClickId. Any other value
     * leaves clickTabId at 0, which unhighlights every tab. Type 2 redraws the arrow from the
     * current mIsPriceUp, so setmIsPriceUp should be called first.
     */
    public void setTitleViewStyle(int type) {
        int clickTabId = 0;
        if (type == 0) {
            clickTabId = R.id.all_layout_tab;
            mLsatTabClickId = R.id.all_layout_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);

        } else if (type == 1) {
            clickTabId = R.id.sale_tab;
            mLsatTabClickId = R.id.sale_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);

        } else if (type == 2) {
            clickTabId = R.id.price_tab;
            changePriceIv();
            mLsatTabClickId = R.id.price_tab;
        } else if (type == 3) {
            clickTabId = R.id.birth_layout_tab;
            mLsatTabClickId = R.id.birth_layout_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        } else if (type == 4) {
            clickTabId = R.id.filter_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        }
        showTabCheckedStyle(clickTabId);
    }

    private boolean checkClick(int tabId) {
        return mLsatTabClickId != tabId;
    }

    /**
     * The adapters call this view's menu and add-to-cart methods, and these empty overrides leave
     * those actions without effect here.
     */
    @Override
    public void onShare(GoodsListResult.ProductInfoList data) {
    }

    @Override
    public void onFindSimilar(GoodsListResult.ProductInfoList data) {
    }

    @Override
    public void onMorePrice(long pid, int activityType) {
    }

    @Override
    public void onAttention(GoodsListResult.ProductInfoList data) {
    }

    @Override
    public void addShopcart(GoodsListResult.ProductInfoList data, View view, int beginX, int beginY) {
    }

    @Override
    public void onRecommend(String desc) {
    }

    @Override
    public void onBargain(GoodsListResult.ProductInfoList data) {
    }

    @Override
    public void addShopCart(GoodsListResult.ProductInfoList data) {
    }

    public boolean ismIsPriceUp() {
        return mIsPriceUp;
    }

    /**
     * Changes only the stored direction; the arrow icon updates on the next changePriceIv, through
     * a price tab tap or setTitleViewStyle(2).
     */
    public void setmIsPriceUp(boolean mIsPriceUp) {
        this.mIsPriceUp = mIsPriceUp;
    }

    public void scrollTo() {
        recyclerView.scrollBy(0, 0);
    }

    /**
     * The list adapter takes the product list nested inside a GoodsListResult, while the grid
     * setters take a plain list, so callers update each layout separately.
     */
    public void setGoodsData(GoodsListResult goodsResult) {
        mNormalAdapter.setData(goodsResult.getData().getProductInfoList());
    }

    public void setGridGoodsData(List<GoodsListResult.ProductInfoList> goodsResult) {
        mGridAdapter.setData(goodsResult);
    }

    public void setLoadGoodsData(GoodsListResult data) {
        mNormalAdapter.setLoadData(data.getData().getProductInfoList());
    }

    public void setLoadGridGoodsData(List<GoodsListResult.ProductInfoList> data) {
        mGridAdapter.setLoadData(data);
    }

    /**
     * Updates both adapters, whichever one is on screen, so the hidden layout also gets the new
     * prices.
     */
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> dateBeanList) {
        mNormalAdapter.notifyPartItemData(dateBeanList);
        mGridAdapter.notifyPartItemData(dateBeanList);
    }

    /**
     * Within this view the type argument passed is always 0. Of these methods, only
     * onChangeListViewListener, the tab callbacks and onGoodsItemListener are called here.
     */
    public interface OnCallBackListener {

        void onFindSimilar(GetProductListResult.Row data);

        void onMorePrice(long pid, int type);

        void onChangeListViewListener(boolean state, int type);


        void onBrandItemListener(GetProductListResult.CategoryList categoryList);

        void onComprehensiveListener(int type);

        void onSalesVolumeListener(int type);

        void onFilterListener(int type);


        void onChangePriceListener(boolean isPriceUp, int type);


        void onDiscussPrice(GetProductListResult.Row data);

        void onGoodsItemListener(GetProductListResult.Row data);

        void onAttention(GetProductListResult.Row data);

        void onShare(GetProductListResult.Row data);

        void onAddShopCart(GetProductListResult.Row data);

        void onAddCartAnimation(GetProductListResult.Row data, View view, int beginX, int beginY);

    }

    /**
     * Receives item taps from both adapters; the variant with a position comes from the adapters'
     * two-argument click.
     */
    public interface IOnGoodsListViewListener {

        void onclickGoodsObtarenAgent(GoodsListResult.ProductInfoList goodsListData, int position);

        void onGoodsItemClick(GoodsListResult.ProductInfoList goodsListData);
    }
}
