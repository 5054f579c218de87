/*
 * Drives a search results screen with two item types. A TabLayout picks which of two
 * GoodsListNormalAdapter instances fills the RecyclerView, three sort tabs and a filter drawer
 * collect ordering and filter choices, and user actions are passed out through
 * IOnGoodsListViewListener. The constructor wires views from the given Window. The host then calls
 * setListData or setShopListData for first pages and setLoadData or setLoadShopData for following
 * pages; these end the refresh layout's spinners and decide whether load-more stays enabled.
 * requestType is the shared switch: it picks the visible adapter and drops stale filter data, and
 * it is set both by tab taps and by setFilterStyleHide.
 */
package com.zalbelia.homedoapp.business.blacktech.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterListViewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsListNormalAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsListMenuListener;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;

import java.util.List;

/**
 * 黑科技搜索列表视图：商品类型标签（自营 / 黑科技）、排序标签、筛选抽屉和商品列表
 * 两种类型各用一个列表适配器，用户操作都回调给 IOnGoodsListViewListener
 */
public class BlackTechSearchListView implements BGARefreshLayout.BGARefreshLayoutDelegate, GoodsListMenuListener {

    /**
     * These equal the type tab positions: the goods tab is added first (0) and the second tab at
     * 1, so tab.getPosition() can be stored directly in requestType.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_SHOP = 1;

    private Activity context;
    private IOnGoodsListViewListener mListener;
    // 当前显示的商品类型
    private int requestType = TYPE_GOODS;
    // 代码切换类型标签时不回调
    private boolean isSelectByCode = false;

    private TabLayout typeTab;
    private RelativeLayout allTab;
    private RelativeLayout saleTab;
    private RelativeLayout priceTab;
    private TextView allTv;
    private TextView saleTv;
    private TextView priceTv;
    private ImageView priceIv;
    /**
     * View id of the selected sort tab; it is compared with the clicked view's id to tell a
     * re-click from a switch to another tab.
     */
    private int lastSortTabId;
    /**
     * Price order sent with onPriceTabClick; false at start and again after setTabCheckedDefault.
     */
    private boolean mIsPriceUp = false;

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mGoodsListRv;
    private GoodsListNormalAdapter mGoodsAdapter;
    /**
     * Holds the list for the TYPE_SHOP (second) tab; each adapter keeps its own rows, so switching
     * tabs only changes which one the RecyclerView shows.
     */
    private GoodsListNormalAdapter mShopAdapter;
    private BlackTechSearchNotResultView notResultView;
    private ImageView returnUpIv;
    /**
     * Cleared once a page returns fewer rows than its page size and read by
     * onBGARefreshLayoutBeginLoadingMore; one flag serves both adapters, so the most recent result
     * of either type decides.
     */
    private boolean mIsNeedLoad = true;

    private DrawerLayout mDrawerLayout;
    private LinearLayout mDrawerContent;
    private ListView mFilterLv;
    private GoodsFilterListViewAdapter mFilterAdapter;
    private View mFilterHeader;
    private CheckBox mLocationCb;
    private CheckBox supportCustomMadeYes;
    private CheckBox supportCustomMadeNo;
    private CheckBox excludeDiscussYes;
    private CheckBox excludeDiscussNo;
    /**
     * Location parts filled by setCity; finishBt joins them as province + city + district into the
     * delivery address.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";

    /**
     * The filter tab's click handler, set in initSortTab, reads mDrawerLayout, which initFilter
     * assigns, so initFilter must finish before the first tap; running all four inits here ensures
     * that.
     */
    public BlackTechSearchListView(Activity context, Window window) {
        this.context = context;
        initTypeTab(window);
        initSortTab(window);
        initList(window);
        initFilter(window);
    }

    /**
     * Callbacks for the hosting screen; every call from this view is skipped while no listener is
     * set.
     */
    public interface IOnGoodsListViewListener {
        void onBack();

        void onShare(GetProductListResult.Row data);

        void entryShopCart();

        void onDiscussPrice(GetProductListResult.Row data);

        void onMorePrice(long pid, int dialogType);

        void onAttention(GetProductListResult.Row data);

        void onAddShopCart(GetProductListResult.Row data);

        void onFindSimilar(GetProductListResult.Row data);

        void onGoodsItemClick(GetProductListResult.Row goods, int position);

        void onRefresh();

        void onLoad();

        void onRecommend(String name);

        void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList, String isCustom,
                            String isExcludeMianYi, String deliveryAddress, String brand);

        void onChangeSearchVlaue();

        void getAllDistrict();

        void onChooseSearchType(int requestType);

        void onComprehensiceTabClick();

        void onPriceTabClick(boolean isPriceUp);

        void onSaleTabClick();
    }

    public void setOnGoodsListViewListener(IOnGoodsListViewListener listener) {
        this.mListener = listener;
    }

    private void initTypeTab(Window window) {
        typeTab = (TabLayout) window.findViewById(R.id.black_tech_search_type_tab);
        typeTab.addTab(typeTab.newTab().setText(R.string.black_tech_search_type_goods));
        typeTab.addTab(typeTab.newTab().setText(R.string.black_tech_search_type_black));
        // 监听在添加标签之后设置，第一个标签自动选中时不回调
        typeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs both for user taps and for tab.select() in setFilterStyleHide; the adapter
                // swap happens in both cases, and only the outward callback is held back by
                // isSelectByCode.
                requestType = tab.getPosition();
                showAdapter();
                if (!isSelectByCode && mListener != null) {
                    mListener.onChooseSearchType(requestType);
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

    private void initSortTab(Window window) {
        allTab = (RelativeLayout) window.findViewById(R.id.black_tech_search_all_tab);
        saleTab = (RelativeLayout) window.findViewById(R.id.black_tech_search_sale_tab);
        priceTab = (RelativeLayout) window.findViewById(R.id.black_tech_search_price_tab);
        allTv = (TextView) window.findViewById(R.id.black_tech_search_all_tv);
        saleTv = (TextView) window.findViewById(R.id.black_tech_search_sale_tv);
        priceTv = (TextView) window.findViewById(R.id.black_tech_search_price_tv);
        priceIv = (ImageView) window.findViewById(R.id.black_tech_search_price_iv);
        // The screen starts with allTab as the selected sort tab.
        lastSortTabId = allTab.getId();
        showSortTabStyle(lastSortTabId);

        allTab.setOnClickListener(v -> {
            // 再次点击已选中的综合不重复请求
            if (lastSortTabId != v.getId() && mListener != null) {
                mListener.onComprehensiceTabClick();
            }
            showSortTabStyle(v.getId());
        });
        saleTab.setOnClickListener(v -> {
            if (lastSortTabId != v.getId() && mListener != null) {
                mListener.onSaleTabClick();
            }
            showSortTabStyle(v.getId());
        });
        priceTab.setOnClickListener(v -> {
            // 已选中价格时再点一次切换升降序
            if (lastSortTabId == v.getId()) {
                mIsPriceUp = !mIsPriceUp;
            }
            // The toggle happens before restyling, so the arrow shows the new direction, and
            // unlike the other two tabs the callback fires on every tap. Example: from a fresh
            // state the first tap sends false with icon_blue_buttom, and a second tap sends true
            // with icon_blue_top.
            showSortTabStyle(v.getId());
            if (mListener != null) {
                mListener.onPriceTabClick(mIsPriceUp);
            }
        });
        // The lambda reads mDrawerLayout at click time; initFilter locks the drawer closed, so
        // this tap is the only way it opens.
        window.findViewById(R.id.black_tech_search_filter_tab).setOnClickListener(v -> mDrawerLayout.openDrawer(mDrawerContent));
    }

    /**
     * Records tabId as the selected tab and restyles all three labels; the price arrow shows a
     * direction only while price is the selected tab.
     */
    private void showSortTabStyle(int tabId) {
        lastSortTabId = tabId;
        setSortTextStyle(allTv, tabId == allTab.getId());
        setSortTextStyle(saleTv, tabId == saleTab.getId());
        setSortTextStyle(priceTv, tabId == priceTab.getId());
        if (tabId == priceTab.getId()) {
            priceIv.setImageResource(mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom);
        } else {
            priceIv.setImageResource(R.drawable.icon_choose_jiantou);
        }
    }

    /**
     * Selected labels get NC37 and fake bold, unselected ones NC7 and normal weight; invalidate
     * forces a redraw because changing the Paint directly does not schedule one.
     */
    private void setSortTextStyle(TextView tv, boolean checked) {
        tv.setTextColor(context.getResources().getColor(checked ? R.color.NC37 : R.color.NC7));
        tv.getPaint().setFakeBoldText(checked);
        tv.invalidate();
    }

    private void initList(Window window) {
        mRefreshLayout = (BGARefreshLayout) window.findViewById(R.id.black_tech_search_refresh);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));

        mGoodsAdapter = createAdapter();
        mShopAdapter = createAdapter();
        mGoodsListRv = (RecyclerView) window.findViewById(R.id.black_tech_search_rv);
        mGoodsListRv.setLayoutManager(new LinearLayoutManager(context));
        // The goods adapter is shown first, matching the initial requestType of TYPE_GOODS.
        mGoodsListRv.setAdapter(mGoodsAdapter);

        returnUpIv = (ImageView) window.findViewById(R.id.black_tech_search_return_up);
        returnUpIv.setImageResource(R.drawable.icon_blue_top);
        returnUpIv.setOnClickListener(v -> mGoodsListRv.scrollToPosition(0));
        mGoodsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滚动时收起条目菜单，第4条以后显示回到顶部
                GoodsListNormalAdapter adapter = currentAdapter();
                // Only the adapter on screen is checked, and -1 means no item menu is open, so
                // setShowPosition is not called on every scroll event.
                if (adapter.getShowPosition() != -1) {
                    adapter.setShowPosition(-1);
                }
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: first visible index 2 keeps the button hidden, and index 3 shows it.
                returnUpIv.setVisibility(first < 3 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        window.findViewById(R.id.black_tech_search_cart).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.entryShopCart();
            }
        });

        notResultView = (BlackTechSearchNotResultView) window.findViewById(R.id.black_tech_search_no_result);
        notResultView.setListener(new BlackTechSearchNotResultView.CallBackListener() {
            @Override
            public void onChangeSearchVlaue() {
                if (mListener != null) {
                    mListener.onChangeSearchVlaue();
                }
            }

            @Override
            public void onToKeFuListener() {
                // Opens chat with fixed arguments that do not depend on the search state.
                TianRunChatUtil.entryChat(context, 4, "");
            }
        });
    }

    /**
     * Both adapters are built here the same way: item menu actions come back to this class through
     * GoodsListMenuListener, and item clicks come back through the listener below.
     */
    private GoodsListNormalAdapter createAdapter() {
        final GoodsListNormalAdapter adapter = new GoodsListNormalAdapter(context, null, R.layout.view_item_goods_list_new);
        adapter.setMenuListener(this);
        // 适配器自己打开商品详情，这里只把点击交给页面统计
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
            @Override
            public void onItemClick(GetProductListResult.Row data) {
                if (mListener != null) {
                    // This overload has no position, so the row's index is looked up in the
                    // adapter data; it is -1 when the data is null or the row is absent.
                    int position = adapter.getData() == null ? -1 : adapter.getData().indexOf(data);
                    mListener.onGoodsItemClick(data, position);
                }
            }

            @Override
            public void onItemClick(GetProductListResult.Row data, int position) {
                if (mListener != null) {
                    mListener.onGoodsItemClick(data, position);
                }
            }

            @Override
            public void onItemLongClick() {
            }
        });
        return adapter;
    }

    /**
     * Any requestType other than TYPE_SHOP, including out-of-range values, maps to the goods
     * adapter.
     */
    private GoodsListNormalAdapter currentAdapter() {
        return requestType == TYPE_SHOP ? mShopAdapter : mGoodsAdapter;
    }

    private void showAdapter() {
        // The identity check keeps the RecyclerView from re-attaching the adapter it already
        // shows, which would rebuild all visible rows.
        if (mGoodsListRv.getAdapter() != currentAdapter()) {
            mGoodsListRv.setAdapter(currentAdapter());
        }
    }

    private void initFilter(Window window) {
        mDrawerLayout = (DrawerLayout) window.findViewById(R.id.black_tech_search_drawer);
        mDrawerContent = (LinearLayout) window.findViewById(R.id.black_tech_search_drawer_layout);
        mFilterLv = (ListView) window.findViewById(R.id.black_tech_search_filter_lv);
        // 抽屉只能通过筛选标签打开
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        View footerView = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_footer, null);
        mFilterHeader = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header, null);
        mLocationCb = (CheckBox) mFilterHeader.findViewById(R.id.location);
        // Starts at the literal 全国; finishBt turns exactly that address into an empty string, and
        // setCity replaces it.
        provinceName = "全国";
        mLocationCb.setText(provinceName);
        mFilterHeader.findViewById(R.id.select_address_layout).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.getAllDistrict();
            }
        });
        supportCustomMadeYes = (CheckBox) footerView.findViewById(R.id.support_custom_made_yes);
        supportCustomMadeNo = (CheckBox) footerView.findViewById(R.id.support_custom_made_no);
        excludeDiscussYes = (CheckBox) footerView.findViewById(R.id.exclude_discuss_yes);
        excludeDiscussNo = (CheckBox) footerView.findViewById(R.id.exclude_discuss_no);
        // 每组“是/否”互斥，也可以都不选
        supportCustomMadeYes.setOnCheckedChangeListener((b, checked) -> {
            if (checked) supportCustomMadeNo.setChecked(false);
        });
        supportCustomMadeNo.setOnCheckedChangeListener((b, checked) -> {
            if (checked) supportCustomMadeYes.setChecked(false);
        });
        excludeDiscussYes.setOnCheckedChangeListener((b, checked) -> {
            if (checked) excludeDiscussNo.setChecked(false);
        });
        excludeDiscussNo.setOnCheckedChangeListener((b, checked) -> {
            if (checked) excludeDiscussYes.setChecked(false);
        });

        mFilterAdapter = new GoodsFilterListViewAdapter(context);
        // Header and footer are added before setAdapter, which older ListView versions require;
        // updateFilterData later removes and re-adds the header.
        mFilterLv.addHeaderView(mFilterHeader);
        mFilterLv.addFooterView(footerView);
        mFilterLv.setAdapter(mFilterAdapter);

        Button resetBt = (Button) window.findViewById(R.id.black_tech_search_filter_reset);
        Button finishBt = (Button) window.findViewById(R.id.black_tech_search_filter_finish);
        // Reset clears the adapter's selections and all four yes/no boxes, but it leaves the
        // location checkbox and the stored place names unchanged.
        resetBt.setOnClickListener(v -> {
            mFilterAdapter.resetFilter();
            supportCustomMadeYes.setChecked(false);
            supportCustomMadeNo.setChecked(false);
            excludeDiscussYes.setChecked(false);
            excludeDiscussNo.setChecked(false);
        });
        finishBt.setOnClickListener(v -> {
            // Each pair becomes "1" for yes, "0" for no and "" when neither is checked; the
            // listeners above keep both from being checked at once.
            String isCustom = supportCustomMadeYes.isChecked() ? "1" : (supportCustomMadeNo.isChecked() ? "0" : "");
            String isExclude = excludeDiscussYes.isChecked() ? "1" : (excludeDiscussNo.isChecked() ? "0" : "");
            // 全国时地址传空
            String address = mLocationCb.isChecked() ? provinceName + cityName + districtName : "";
            // Example: if nothing changed since start, the parts join to 全国 and become ""; after
            // setCity with district D, city C and province P, the address is PCD.
            address = "全国".equals(address) ? "" : address;
            if (mListener != null) {
                mListener.onCommitFilter(mFilterAdapter.getFilterList(), isCustom, isExclude, address,
                        mFilterAdapter.getBrandSelected());
            }
            // The drawer closes whether or not a listener received the filter.
            mDrawerLayout.closeDrawers();
        });
    }

    /**
     * 按页面的类型选中商品类型标签，不回调 onChooseSearchType
     */
    public void setFilterStyleHide(int requestType) {
        // requestType is stored before the tab lookup, so showAdapter below picks the matching
        // list even when the tab is already selected or getTabAt returns null.
        this.requestType = requestType;
        TabLayout.Tab tab = typeTab.getTabAt(requestType);
        if (tab != null && !tab.isSelected()) {
            // tab.select() runs the selection listener synchronously, so setting the flag only
            // around that call is enough to suppress onChooseSearchType.
            isSelectByCode = true;
            tab.select();
            isSelectByCode = false;
        }
        showAdapter();
    }

    /**
     * 切换商品类型后排序回到综合
     */
    public void setTabCheckedDefault() {
        // With the order reset to false, the next tap on price coming from another tab sends false
        // again.
        mIsPriceUp = false;
        showSortTabStyle(allTab.getId());
    }

    public void refresh() {
        // Asks the refresh layout to begin refreshing; refresh requests from the layout reach the
        // host through onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.beginRefreshing();
    }

    public void failRequest() {
        // Both states are ended because this view does not record whether a refresh or a load-more
        // was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    public void showServerError() {
        failRequest();
        // Replaces the list with the error view; the return-up button is hidden too because the
        // list is gone.
        notResultView.setServerError();
        notResultView.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        returnUpIv.setVisibility(View.INVISIBLE);
    }

    private void judgeHasMoreData(GetProductListResult result) {
        // Runs for every non-null result before rows are shown, so spinners stop even when the
        // rows go to the hidden adapter. Example: page size 20 with 20 rows keeps load-more on,
        // while 7 rows or a null list turns it off.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // 返回的条数少于每页条数（最后一页）后不再加载
        mIsNeedLoad = result.getData().getList() != null && result.getData().getList().size() >= result.getData().getPageSize();
    }

    private void setList(GoodsListNormalAdapter adapter, GetProductListResult result) {
        // A null result or null data returns before judgeHasMoreData, so the refresh state is not
        // ended on this path.
        if (result == null || result.getData() == null) {
            return;
        }
        judgeHasMoreData(result);
        List<GetProductListResult.Row> list = result.getData().getList();
        // Data is stored even for the hidden type, so its list is ready when the user switches
        // tabs.
        adapter.setData(list);
        // The empty view and the list visibility change only for the type on screen.
        if (adapter != currentAdapter()) {
            return;
        }
        if (list == null || list.isEmpty()) {
            notResultView.setEmptyError();
            notResultView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            notResultView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // A fresh first page starts at the top.
            mGoodsListRv.scrollToPosition(0);
        }
    }

    private void loadList(GoodsListNormalAdapter adapter, GetProductListResult result) {
        if (result == null || result.getData() == null) {
            return;
        }
        judgeHasMoreData(result);
        // Following pages go to the adapter's setLoadData, and no empty-state handling is done for
        // them.
        adapter.setLoadData(result.getData().getList());
    }

    public void setListData(GetProductListResult result) {
        // setListData and setLoadData target the goods adapter, and the Shop variants target the
        // second-tab adapter; the host picks the method by type.
        setList(mGoodsAdapter, result);
    }

    public void setLoadData(GetProductListResult result) {
        loadList(mGoodsAdapter, result);
    }

    public void setShopListData(GetProductListResult result) {
        setList(mShopAdapter, result);
    }

    public void setLoadShopData(GetProductListResult result) {
        loadList(mShopAdapter, result);
    }

    /**
     * Price updates are routed by method name: notifyAdapter and notifyMorePriceAdapter go to the
     * goods list, and the Black variants go to the second-tab list.
     */
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> priceList) {
        mGoodsAdapter.notifyPartItemData(priceList);
    }

    public void notifyBlackAdapter(List<ProductPriceAsyncBean.DateBean> priceList) {
        mShopAdapter.notifyPartItemData(priceList);
    }

    public void notifyMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> list, int dialogType) {
        mGoodsAdapter.notifyPartItemMorePriceData(list, dialogType);
    }

    public void notifyBlackMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> list, int dialogType) {
        mShopAdapter.notifyPartItemMorePriceData(list, dialogType);
    }

    /**
     * type 不是当前类型的筛选结果（切换类型前发出的请求）不处理
     */
    public void updateFilterData(FilterData data, int type) {
        // The header is always removed first, so it is never added twice; it comes back only when
        // getHideAddress() is 0.
        if (data == null || type != requestType) {
            return;
        }
        mFilterLv.removeHeaderView(mFilterHeader);
        if (data.getHideAddress() == 0) {
            mFilterLv.addHeaderView(mFilterHeader);
        }
        mFilterAdapter.setData(data.getFilterList());
    }

    /**
     * 选择的城市节点依次是区、市、省
     */
    public void setCity(Node city) {
        // All three parts are cleared first, so a shorter path leaves no old names. Example:
        // district D under city C under province P sets all three and labels the box P; a node
        // with only a parent gives province "" and uses the node's own name as the label; null
        // leaves all three empty and the label unchanged.
        provinceName = "";
        cityName = "";
        districtName = "";
        if (city == null) {
            return;
        }
        districtName = city.getName();
        if (city.getParentNode() != null) {
            cityName = city.getParentNode().getName();
            if (city.getParentNode().getParentNode() != null) {
                provinceName = city.getParentNode().getParentNode().getName();
            }
        }
        mLocationCb.setText(TextUtils.isEmpty(provinceName) ? city.getName() : provinceName);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false after the last page tells the refresh layout no load-more started, and
        // onLoad is not requested.
        if (!mIsNeedLoad) {
            return false;
        }
        if (mListener != null) {
            mListener.onLoad();
        }
        return true;
    }

    /**
     * GoodsListMenuListener callbacks from either adapter are forwarded one to one, with onBargain
     * mapped to onDiscussPrice.
     */
    @Override
    public void onFindSimilar(GetProductListResult.Row listBean) {
        if (mListener != null) {
            mListener.onFindSimilar(listBean);
        }
    }

    @Override
    public void onRecommend(String productName) {
        if (mListener != null) {
            mListener.onRecommend(productName);
        }
    }

    @Override
    public void onShare(GetProductListResult.Row listBean) {
        if (mListener != null) {
            mListener.onShare(listBean);
        }
    }

    @Override
    public void onBargain(GetProductListResult.Row listBean) {
        if (mListener != null) {
            mListener.onDiscussPrice(listBean);
        }
    }

    @Override
    public void addShopCart(GetProductListResult.Row listBean) {
        if (mListener != null) {
            mListener.onAddShopCart(listBean);
        }
    }

    @Override
    public void onAttention(GetProductListResult.Row listBean) {
        if (mListener != null) {
            mListener.onAttention(listBean);
        }
    }

    @Override
    public void onMorePrice(long productId, int position) {
        if (mListener != null) {
            // The second argument arrives as position and is passed on as the listener's
            // dialogType.
            mListener.onMorePrice(productId, position);
        }
    }
}
