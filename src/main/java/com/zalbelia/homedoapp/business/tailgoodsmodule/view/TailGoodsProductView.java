/*
 * Binds a tail-goods product list screen to a given window: a title bar, four sort and filter
 * tabs, a right-hand filter drawer, and a pull-to-refresh RecyclerView that switches between a
 * one-column list and a two-column grid. The constructor wires every view in one pass, so the
 * window must already hold each layout id it looks up. User actions leave through a single
 * IOnGoodsListViewListener, and data comes back through setListData, setLoadData, updateFilterData
 * and notifyAdapter, which feed both adapters so either layout shows the same rows. Fields hold
 * shared state read by the tab, refresh and filter handlers: the last tab tapped, the price
 * direction, whether more pages exist and the chosen province, city and district.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListGridItemDecor;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterListViewAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsListMenuListener;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsListGridAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsListNormalAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 尾货商品列表View
 */

public class TailGoodsProductView implements BGARefreshLayout.BGARefreshLayoutDelegate, GoodsListMenuListener {


    /**
     * Used for inflating, resources and location calls; on Lollipop and later it is also cast to
     * Activity for the status bar height, so it must be an Activity there.
     */
    private Context context;
    private LinearLayout titleRight;
    private DrawerLayout mDrawerlayout;
    private CheckBox supportCustomMadeYes;
    private CheckBox supportCustomMadeNo;
    private CheckBox excludeDiscussYes;
    private CheckBox excludeDiscussNo;
    private ListView mRightLV;
    private GoodsFilterListViewAdapter mFilterAdapter;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mGoodsListRv;
    private View mEmptyView;
    private LinearLayoutManager normalLayoutManager;
    private GridLayoutManager mGoldGridLayoutManager;
    private GoodsListGridItemDecor mGoldGridItemDecoration;
    private TailGoodsListNormalAdapter mNormalAdapter;
    private TailGoodsListGridAdapter mGridAdapter;
    private ImageView mReturnUpBt;
    private IOnGoodsListViewListener mListener;//对外监听器
    private TextView searchText, searchValue; //搜索栏按钮题目 - 点击进入搜索页按钮 - 搜索框
    private TabLayout priceTb;
    /**
     * Current price sort direction; it flips only on a repeated tap of the price tab, and its
     * value is passed to onPriceTabClick.
     */
    private boolean mIsPriceUp = false;
    /**
     * Set by judgeWetherHasMoreData after each page. When it is false,
     * onBGARefreshLayoutBeginLoadingMore refuses to start a load-more.
     */
    private boolean mIsNeedLoad = true;
    private CheckBox mLocationTv;
    private LinearLayout mlinearLayout;
    private List<TabLayout> tabList;
    private int mLsatTabClickId = R.id.all_layout_tab;//上次点击的标签id
    private ImageView changeListView;
    private View mHeader;
    /**
     * True while the grid adapter and grid layout manager are attached; changeColumn reads it and
     * flips it.
     */
    private boolean isGrid = false;
    /**
     * The three location parts are joined province + city + district into the filter address. They
     * start empty, and initFilterView sets provinceName to "全国" so the header shows something
     * before any location is chosen.
     */
    private String districtName="";
    private String provinceName="";
    private String cityName="";

    /**
     * Does all view lookup and listener wiring here, so the object is usable as soon as it is
     * built. A listener set afterwards is still seen, because every handler reads mListener at
     * click time.
     */
    public TailGoodsProductView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    /**
     * Sets up the empty-state image and text, the back button and the two search fields. Both
     * search fields report the text of searchText to onSearchListener.
     */
    private void initLayout(Window window) {
        mEmptyView = window.findViewById(R.id.empty_view);
        ((ImageView) window.findViewById(R.id.imgEmpty)).setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        ((TextView) window.findViewById(R.id.tvEmtyHit)).setText("暂无商城数据");
        // Finishes the screen only when the context is an Activity; with any other context the tap
        // does nothing.
        window.findViewById(R.id.title_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context instanceof Activity){
                    (( Activity)context).finish();
                }
            }
        });
        // Title text in the search bar. Tapping it hands its current text to the listener so the
        // search page can start from it.
        searchText = (TextView) window.findViewById(R.id.search_text);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onSearchListener(searchText.getText().toString());
                }
            }
        });
        // The search input. Its tap also reads searchText, not its own text.
        searchValue = (TextView) window.findViewById(R.id.search_value);
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onSearchListener(searchText.getText().toString());
                }
            }
        });
    }

    /**
     * Init order matters: mReturnUpBt and changeListView are found here before initList attaches
     * the scroll and click logic to them, and initTabLayout fills tabList before any tab click can
     * reach showTabCheckedStyle.
     */
    private void initView(Window window) {
        LinearLayout mLlTopLayout = (LinearLayout) window.findViewById(R.id.title_bar);
        // Pads the title bar by the status bar height on Lollipop and later so its content sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            mLlTopLayout.setPadding(0, statusHeight, 0, 0);
        }
        // Share entry in the title bar; setTitleRightHide decides whether it is shown.
        titleRight = (LinearLayout) window.findViewById(R.id.title_right);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onShareListener();
                }
            }
        });
        // Back-to-top button, hidden until the scroll listener in initList sees the list has moved
        // past its third item.
        mReturnUpBt = (ImageView) window.findViewById(R.id.return_up_bt);
        mReturnUpBt.setVisibility(View.INVISIBLE);
        // Layout switch button. It relies on both adapters and both layout managers, which
        // initList creates before the user can tap.
        changeListView = (ImageView) window.findViewById(R.id.change_list);
        changeListView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Passes the current isGrid; changeColumn then swaps layouts and stores the
                // opposite value.
                changeColumn(isGrid);
            }
        });
        initFilterView(window);
        initLayout(window);
        initTabLayout(window);
        initList(window);


    }

    /**
     * Swaps the RecyclerView between the list setup and the grid setup. The grid item decoration
     * is added only when going to grid and removed when going back, so decorations do not stack
     * over repeated toggles. Example: isGrid false → grid manager, decoration and grid adapter are
     * attached, the icon changes, and isGrid becomes true.
     */
    private void changeColumn(boolean grid) {
        // Clears any per-item show position in both adapters to -1 before the adapter is replaced.
        if (mNormalAdapter.getShowPosition() != -1) {
            mNormalAdapter.setShowPosition(-1);
        }
        if (mGridAdapter.getShowPosition() != -1) {
            mGridAdapter.setShowPosition(-1);
        }
        // Branches on the field, not the parameter; the two are equal because the only caller
        // passes isGrid.
        if (!isGrid) {
            mGoodsListRv.setLayoutManager(mGoldGridLayoutManager);
            mGoodsListRv.addItemDecoration(mGoldGridItemDecoration);
            mGoodsListRv.setAdapter(mGridAdapter);
            changeListView.setBackgroundResource(R.drawable.icon_simple_list);
        } else {
            mGoodsListRv.setLayoutManager(normalLayoutManager);
            mGoodsListRv.removeItemDecoration(mGoldGridItemDecoration);
            mGoodsListRv.setAdapter(mNormalAdapter);
            changeListView.setBackgroundResource(R.drawable.icon_list_banshi);
        }
        // With grid equal to isGrid this simply toggles the flag, which keeps it in step with the
        // branch just taken.
        isGrid = !grid;
    }

    /**
     * 筛选View
     */
    private void initFilterView(final Window window) {
        // Builds the filter drawer. A footer holds the two yes/no checkbox pairs, and a header
        // holds the location row. The reset and finish buttons read these controls together with
        // the filter adapter's selections.
        View done = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_footer, null, true);
        mHeader = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header, null, true);
        // The drawer is locked closed, so it opens only through openDrawer from the filter tab and
        // cannot be swiped open.
        mDrawerlayout = (DrawerLayout) window.findViewById(R.id.drawer_layout);
        mRightLV = (ListView) window.findViewById(R.id.right_drawer);
        mlinearLayout = (LinearLayout) window.findViewById(R.id.right_drawer_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            mlinearLayout.setPadding(0, statusHeight, 0, 0);
        }
        mFilterAdapter = new GoodsFilterListViewAdapter(context);
        mRightLV.setAdapter(mFilterAdapter);
        mRightLV.addFooterView(done);
        mRightLV.addHeaderView(mHeader);
        // LOCK_MODE_LOCKED_CLOSED blocks the swipe gesture, but the explicit openDrawer call in
        // tabClickListener still works.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLocationTv = (CheckBox) mHeader.findViewById(R.id.location);
        // provinceName is always empty at this point in construction, so the label starts as "全国".
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);
        TextView refreshLocation = (TextView) mHeader.findViewById(R.id.refresh_location);
        TextView mSelectAddressLayout = (TextView) mHeader.findViewById(R.id.select_address_layout);
        // Asks the outer listener for the full district tree; the chosen node later comes back
        // through setCity.
        mSelectAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.getAllDistrict();
            }
        });
        refreshLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });
        // Each pair acts like a radio pair that can also be left unset: checking one unchecks the
        // other, and unchecking leaves both clear, which means no limit.
        supportCustomMadeYes = (CheckBox) done.findViewById(R.id.support_custom_made_yes);
        supportCustomMadeNo = (CheckBox) done.findViewById(R.id.support_custom_made_no);
        excludeDiscussYes = (CheckBox) done.findViewById(R.id.exclude_discuss_yes);
        excludeDiscussNo = (CheckBox) done.findViewById(R.id.exclude_discuss_no);
        // Only a change to checked clears the partner, so unchecking never cascades.
        supportCustomMadeYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    supportCustomMadeNo.setChecked(false);
                }
            }
        });
        supportCustomMadeNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    supportCustomMadeYes.setChecked(false);
                }
            }
        });
        excludeDiscussYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    excludeDiscussNo.setChecked(false);
                }
            }
        });
        excludeDiscussNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    excludeDiscussYes.setChecked(false);
                }
            }
        });


        // 设置 筛选菜单按钮监听事件
        Button reset = (Button) window.findViewById(R.id.reset);
        // Finish collects the drawer state, sends it to onCommitFilter and closes the drawer.
        Button finish = (Button) window.findViewById(R.id.finish);
        // 重置
        reset.setOnClickListener(new View.OnClickListener() {

            // Clears the adapter's filter choices and all four checkboxes. The location checkbox
            // and the stored province, city and district are left as they are.
            @Override
            public void onClick(View arg0) {

                mFilterAdapter.resetFilter();
                supportCustomMadeYes.setChecked(false);
                supportCustomMadeNo.setChecked(false);
                excludeDiscussYes.setChecked(false);
                excludeDiscussNo.setChecked(false);

            }
        });
        // 完成
        finish.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                /**
                 *  isSupport 是否定制  “1”为是 “0” 为否  数据为空是不限
                 *  isFilterDiscuss 是否议价
                 *  address=位置 传已经选择的三级联动的参数
                 *  brand 品牌
                 */
                List<GoodsListParamsHolder.FilterProperty> filterLists = mFilterAdapter.getFilterList();
                // Encodes the pair as "1", "0" or "" for no limit. The "No" check runs last, so it
                // would win if both were set; the change listeners keep that from happening.
                // Example: only Yes checked gives "1", and nothing checked gives "".
                String isSupport = supportCustomMadeYes.isChecked() ? "1" : "";
                isSupport = supportCustomMadeNo.isChecked() ? "0" : isSupport;
                String isFilterDiscuss = excludeDiscussYes.isChecked() ? "1" : "";
                isFilterDiscuss = excludeDiscussNo.isChecked() ? "0" : isFilterDiscuss;
                // The address is sent only when the location checkbox is ticked. Example: province
                // "广东", city "深圳", district "南山" join into one string with no separators.
                String address = mLocationTv.isChecked() ? provinceName + cityName + districtName : "";
                // With only the default province and empty city and district, the join is exactly
                // "全国", which is turned into "" so that no location filter is applied.
                if ("全国".equals(address)) {
                    address = "";
                }

                // Brand is read separately from the adapter because it is not part of the filter
                // property list.
                if (mListener != null) {
                    mListener.onCommitFilter(filterLists, isSupport, isFilterDiscuss, address, mFilterAdapter.getBrandSelected());
                }
                // 关闭筛选菜单
                mDrawerlayout.closeDrawers();
            }
        });
    }


    /**
     * 初始化4个tab
     */
    private void initTabLayout(Window window) {
        //综合
        tabList = new ArrayList<>();
        // Each tab is stored as a TabLayout record, and the tab's view id doubles as its key in
        // tabList. The list order is: 综合, 热销, 价格, 筛选.
        TabLayout allTbControl = new TabLayout();
        allTbControl.tabView = (RelativeLayout) window.findViewById(R.id.all_layout_tab);
        allTbControl.tabTv = (TextView) window.findViewById(R.id.all_tab_text);
        allTbControl.tabId = allTbControl.tabView.getId();
        addTabCheckedListener(allTbControl.tabView);
        tabList.add(allTbControl);
        //热销
        TabLayout saleTbControl = new TabLayout();
        saleTbControl.tabView = (RelativeLayout) window.findViewById(R.id.sale_tab);
        saleTbControl.tabTv = (TextView) window.findViewById(R.id.sale_tab_text);
        saleTbControl.tabId = saleTbControl.tabView.getId();
        addTabCheckedListener(saleTbControl.tabView);
        tabList.add(saleTbControl);
        //价钱
        priceTb = new TabLayout();
        priceTb.tabView = (RelativeLayout) window.findViewById(R.id.price_tab);
        priceTb.tabTv = (TextView) window.findViewById(R.id.price_tab_text);
        priceTb.drawableRightIv = (ImageView) window.findViewById(R.id.price_tab_pic);
        priceTb.tabId = priceTb.tabView.getId();
        addTabCheckedListener(priceTb.tabView);
        tabList.add(priceTb);
        //筛选
        TabLayout filterTbControl = new TabLayout();
        filterTbControl.tabView = (RelativeLayout) window.findViewById(R.id.filter_tab);
        filterTbControl.tabTv = (TextView) window.findViewById(R.id.filter_tab_text);
        filterTbControl.tabId = filterTbControl.tabView.getId();
        addTabCheckedListener(filterTbControl.tabView);
        tabList.add(filterTbControl);

        // Highlights 综合 at start, which matches mLsatTabClickId starting at all_layout_tab.
        showTabCheckedStyle(tabList.get(0).tabId);
    }

    /**
     * 初始化列表
     */
    private void initList(final Window window) {
        // Creates both adapters and layout managers up front and keeps both adapters filled with
        // data, so changeColumn can swap between them without reloading.
        initRefreshLayout(window);
        normalLayoutManager = new LinearLayoutManager(context);
        // The grid has two columns.
        mGoldGridLayoutManager = new GridLayoutManager(context, 2);
        mGoldGridItemDecoration = new GoodsListGridItemDecor();
        // Both adapters start with null data, and setListData fills them later.
        mNormalAdapter = new TailGoodsListNormalAdapter(context, null, R.layout.view_item_tail_goods_list);
        mGridAdapter = new TailGoodsListGridAdapter(context, null, R.layout.view_item_tail_goods_grid);
        // Row taps from either adapter go to onGoodsItemClick. The listener is called without a
        // null check, so one must be set before rows can be tapped.
        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
            @Override
            public void onItemClick(GetProductListResult.Row row, int viewType) {


            }

            @Override
            public void onItemClick(GetProductListResult.Row row) {
                mListener.onGoodsItemClick(row);
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        mGridAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
            @Override
            public void onItemClick(GetProductListResult.Row row, int viewType) {


            }

            @Override
            public void onItemClick(GetProductListResult.Row row) {
                mListener.onGoodsItemClick(row);
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        // The adapters' row menu actions (share, follow, bargain, find similar) come back into
        // this class through GoodsListMenuListener and are forwarded.
        mNormalAdapter.setMenuListener(this);
        mGridAdapter.setMenuListener(this);

        // The list starts in one-column mode, which matches isGrid being false.
        mGoodsListRv = (RecyclerView) window.findViewById(R.id.list_view);
        mGoodsListRv.setLayoutManager(normalLayoutManager);
        mGoodsListRv.setAdapter(mNormalAdapter);
        mGoodsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll clears the shown position in both adapters.
                if (mNormalAdapter.getShowPosition() != -1) {
                    mNormalAdapter.setShowPosition(-1);
                }
                if (mGridAdapter.getShowPosition() != -1) {
                    mGridAdapter.setShowPosition(-1);
                }
                // The cast holds for both layouts because GridLayoutManager extends
                // LinearLayoutManager.
                int firstVisibleItemPosition = ((LinearLayoutManager) mGoodsListRv.getLayoutManager()).findFirstVisibleItemPosition();
                // Back-to-top appears once the first visible item index is 3 or more. Example:
                // with item 5 at the top the button is visible, and after scrolling back so that
                // item 2 is first it hides again.
                if (firstVisibleItemPosition < 3) {
                    mReturnUpBt.setVisibility(View.INVISIBLE);
                } else {
                    mReturnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Jumps straight to the top without a smooth scroll; the manager in use at that moment
        // does the scrolling.
        mReturnUpBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the case where no layout manager is attached.
                if (mGoodsListRv.getLayoutManager() != null) {
                    mGoodsListRv.getLayoutManager().scrollToPosition(0);
                }
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout(Window window) {
        // This class is the refresh delegate, so pull-down and load-more both come back through
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout = (BGARefreshLayout) window.findViewById(R.id.refresh_layout);
        mRefreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder mRefreshViewHolder = new ZalbeliaRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(mRefreshViewHolder);
    }

    /**
     * 给标签点击添加监听器
     */
    private void addTabCheckedListener(RelativeLayout tabView) {
        // One shared handler per tab: first update the highlight, then route the click by view id.
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // The style is applied before routing. tabClickListener still compares against
                // mLsatTabClickId, which has not yet been updated for this tap.
                showTabCheckedStyle(id);
                tabClickListener(id);

            }
        });
    }

    /**
     * 切换需要高亮的标签
     *
     * @param id 高亮tab的id
     */
    private void showTabCheckedStyle(int id) {
        // The filter tab only opens the drawer, so the highlight stays on the sort tab that was
        // last chosen.
        if (id == R.id.filter_tab) {
            return;
        }
        // Exactly one tab in tabList matches the id and gets the highlight color and bold text;
        // all the others are reset.
        for (TabLayout temp : tabList) {
            if (temp.tabId == id) {
                temp.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
                temp.tabTv.getPaint().setFakeBoldText(true);//加粗
                setGoodsTabSkin(temp, true);
            } else {
                temp.tabTv.setTextColor(context.getResources().getColor(R.color.NC7));
                temp.tabTv.getPaint().setFakeBoldText(false);
                setGoodsTabSkin(temp, false);
            }

        }
    }

    /**
     * 设置标签选中与否的文字颜色
     */
    private void setGoodsTabSkin(TabLayout temp, boolean flag) {
        // Picks the highlight or normal color by flag, matching the color showTabCheckedStyle has
        // just set.
        int color = -1;
        if (flag) {
            color = R.color.NC37;
        } else {
            color = R.color.NC7;
        }
        temp.tabTv.setTextColor(context.getResources().getColor(color));


    }

    /**
     * 相关tab的点击监听器 （综合、热销、筛选、价格）
     */
    private void tabClickListener(int id) {
        // With no listener, taps still change the highlight but change no other state, including
        // the price direction and the last-tab id.
        if (mListener == null) {
            return;
        }
        switch (id) {
            case R.id.all_layout_tab://综合
                // checkClick is true only when the tab differs from the last one tapped, so
                // tapping 综合 again does not fire another request. The price arrow goes back to its
                // neutral icon whenever a different sort is chosen.
                if (checkClick(id)) {
                    mListener.onComprehensiceTabClick();

                }
                mLsatTabClickId = id;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.sale_tab://热销
                if (checkClick(id)) {
                    mListener.onSaleTabClick();
                }
                mLsatTabClickId = id;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.birth_layout_tab://生辰
                if (checkClick(id)) {
                    mListener.onBirthTabClick();
                }
                mLsatTabClickId = id;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            // Tapping price after another tab keeps the current direction; tapping price again
            // flips it. Both paths update the arrow and always call onPriceTabClick. Example: 综合
            // then price sends false; a second price tap sends true.
            case R.id.price_tab://价格
                if (checkClick(id)) {
                } else {
                    // Toggled only on a repeat tap of the price tab.
                    mIsPriceUp = !mIsPriceUp;
                }
                // Updates the arrow to match the direction that will be sent.
                changePriceIv();
                mListener.onPriceTabClick(mIsPriceUp);
                mLsatTabClickId = id;
                break;
            case R.id.filter_tab://过滤标签
                // Opens the right drawer. mLsatTabClickId is not changed, so the next sort tap is
                // compared against the sort tab chosen before.
                mDrawerlayout.openDrawer(mlinearLayout);
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            default:
        }
    }

    /**
     * Returns true when tabId differs from the last tab tapped, which means the tap should trigger
     * a new request.
     */
    private boolean checkClick(int tabId) {
        if (mLsatTabClickId == tabId) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 点击价格tab时更改价格tab样式
     */
    private void changePriceIv() {
        // Finds the price tab record, the only one with an arrow image.
        for (TabLayout temp : tabList) {
            if (temp.tabId == R.id.price_tab) {
                updatePriceStyle(temp.drawableRightIv);
            }
        }
    }

    /**
     * Sends the asynchronously loaded price data to both adapters, so whichever layout is shown,
     * now or after a switch, has current prices.
     */
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> dataBeen) {
         mNormalAdapter.notifyPartItemData(dataBeen);
         mGridAdapter.notifyPartItemData(dataBeen);
    }

    /**
     * 切换价格tab样式
     *
     * @param iv 价格tab
     */
    private void updatePriceStyle(ImageView iv) {
        // The arrow reflects mIsPriceUp: up when true, down when false.
        iv.setImageResource(mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom);
    }

    /**
     * 设置商品列表数据
     *
     * @param getProductListResult 列表数据
     */
    public void setListData(GetProductListResult getProductListResult) {
        // A null result or null data shows the empty view and leaves the adapters unchanged.
        if (getProductListResult != null && getProductListResult.getData() != null) {
            judgeWetherHasMoreData(getProductListResult);
            // An empty or null list switches to the empty view. The adapters are still given that
            // list below, so old rows do not stay behind it.
            if (getProductListResult.getData().getList() == null || getProductListResult.getData().getList().size() <= 0) {
                showEmptyView();
            } else {
                mEmptyView.setVisibility(View.GONE);
                mGoodsListRv.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mReturnUpBt.setVisibility(View.INVISIBLE);
            }
            // Replaces, rather than appends, the rows in both adapters.
            mNormalAdapter.setData(getProductListResult.getData().getList());
            mGridAdapter.setData(getProductListResult.getData().getList());
            mGoodsListRv.scrollBy(0, 0);
        } else {
            showEmptyView();
        }
    }

    /**
     * Stops both the refresh and the load-more animations whichever request finished, then decides
     * from the page size whether load-more is allowed.
     */
    private void judgeWetherHasMoreData(GetProductListResult getProductListResult) {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // Load-more stops once a page returns fewer rows than pageSize. Example: 3 rows with
        // pageSize 20 set mIsNeedLoad to false.
        List<GetProductListResult.Row> pageList = getProductListResult.getData().getList();
        if (pageList == null || pageList.size() < getProductListResult.getData().getPageSize()) {
            mIsNeedLoad = false;
        } else {
            mIsNeedLoad = true;
        }
    }

    /**
     * 显示无结果View
     */
    private void showEmptyView() {
        // Hides the refresh layout as well as the list, so pull-to-refresh is not reachable while
        // the empty view is shown.
        mEmptyView.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        mReturnUpBt.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置加载更多的列表数据
     *
     * @param getProductListResult 加载更多数据
     */
    public void setLoadData(GetProductListResult getProductListResult) {
        // Load-more results are added to both adapters. The empty view is not shown for an empty
        // page; that page only turns off further loading.
        if (getProductListResult != null && getProductListResult.getData() != null) {
            judgeWetherHasMoreData(getProductListResult);
            mNormalAdapter.setLoadData(getProductListResult.getData().getList());
            mGridAdapter.setLoadData(getProductListResult.getData().getList());
        }
    }


    /**
     * 设置筛选数据
     *
     * @param filter 筛选数据
     */
    public void updateFilterData(FilterData filter) {
        // Removing the header before deciding keeps it in the list at most once across repeated
        // updates.
        mRightLV.removeHeaderView(mHeader);
        // A hide flag of 0 means the location header is shown; any other value leaves it out.
        if (filter.getHideAddress() == 0) {
            mRightLV.addHeaderView(mHeader);
        }
        mFilterAdapter.setData(filter.getFilterList());
    }

    /**
     * 服务异常时显示
     */
    public void showServerError() {
        // Shows the same empty layout as an empty result.
        mEmptyView.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        mReturnUpBt.setVisibility(View.INVISIBLE);
    }

    /**
     * 刷新页面
     */
    public void refresh() {
        // Starts the refresh animation, which then calls onBGARefreshLayoutBeginRefreshing and
        // from there the listener's onRefresh.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * 搜索栏题目 - 点击进入搜索页按钮 - 搜索框设置相关文字
     *
     * @param searchText 相关文字
     */
    public void setSearchText(String searchText) {
        // Null or empty input clears the field instead of showing a placeholder string.
        this.searchText.setText(TextUtils.isEmpty(searchText) ? "" : searchText);
    }

    /**
     * Sets the hint of the search input, with null or empty becoming "".
     */
    public void setSearchValueHit(String searchText) {
        this.searchValue.setHint(TextUtils.isEmpty(searchText) ? "" : searchText);
    }

    public void setSearchValue(String searchText) {
        this.searchValue.setText(TextUtils.isEmpty(searchText) ? "" : searchText);
    }


    /**
     * Pull-to-refresh hands off to the listener, which is expected to reply with setListData or
     * failRequest to stop the spinner.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * The return value tells the refresh layout whether a load-more actually began.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // After a short page, load-more is refused until a later full page sets mIsNeedLoad back
        // to true.
        if (!mIsNeedLoad) {
            return false;
        }
        if (mListener != null) {
            mListener.onLoad();
        }
        return true;
    }

    /**
     * Callbacks from this view to the screen that owns it: refresh and paging, tab sorts, filter
     * commit, district lookup, search and share, and per-row actions.
     */
    public interface IOnGoodsListViewListener {
        void onRefresh();

        void onLoad();

        void onComprehensiceTabClick();

        void onSaleTabClick();

        void onBirthTabClick();

        void onPriceTabClick(boolean mIsPriceUp);

        void getAllDistrict();

        /**
         * isSupport and isFilterDiscuss are each "1", "0" or "". The address is "" when no
         * location is applied.
         */
        void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterListData, String isSupport, String isFilterDiscuss, String address, String brand);

        void onGoodsItemClick(GetProductListResult.Row row);

        void onDiscussPrice(GetProductListResult.Row row);

        void onAttention(GetProductListResult.Row row);

        void onShare(GetProductListResult.Row row);


        void onSearchListener(String searchText);

        void onShareListener();

        void onFindSimilar(GetProductListResult.Row row);
    }

    /**
     * 对外监听器设置
     *
     * @param mListener 监听器
     */
    public void setOnGoodsListViewListener(IOnGoodsListViewListener mListener) {
        // Replaces any earlier listener; only one is held.
        this.mListener = mListener;
    }

    /**
     * Groups one tab's root view, label, id and optional arrow. Only the price tab sets
     * drawableRightIv.
     */
    private class TabLayout {
        private int tabId;
        private RelativeLayout tabView;
        private TextView tabTv;
        private ImageView drawableRightIv;
    }

    /**
     * Takes the chosen leaf node of the district tree and reads its parent as the city and its
     * grandparent as the province.
     */
    public void setCity(Node provinceNode) {
        // All three names are cleared first, so levels missing from a shallow node do not keep old
        // values.
        districtName = "";
        provinceName = "";
        cityName = "";
        // Example: a node "南山" under "深圳" under "广东" stores district 南山, city 深圳 and province 广东.
        if (provinceNode != null) {
            districtName = provinceNode.getName();
            if (provinceNode.getParentNode() != null) {
                cityName = provinceNode.getParentNode().getName();
                if (provinceNode.getParentNode().getParentNode() != null) {
                    provinceName = provinceNode.getParentNode().getParentNode().getName();
                }
            }
        }

        // The label shows the province when three levels exist, and otherwise the node's own name.
        // A null node clears the stored names but leaves the label as it was.
        if (provinceNode != null && provinceNode.getParentNode() != null && provinceNode.getParentNode().getParentNode() != null) {
            mLocationTv.setText(provinceNode.getParentNode().getParentNode().getName());
        } else if (provinceNode != null) {
            mLocationTv.setText(provinceNode.getName());
        }
    }

    /**
     * Asks for fine and coarse location. Only on success does it fetch a location that fills the
     * three names used by the filter address.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Shows an interim label while the location request is running.
                mLocationTv.setText("正在定位");
                GDLocationService gd = GDLocationService.getGDLocationService(context.getApplicationContext());
                gd.getLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void result(AMapLocation aMapLocation) {
                        // A successful location replaces all three parts, and the label shows the
                        // province.
                        provinceName = aMapLocation.getProvince();
                        cityName = aMapLocation.getCity();
                        districtName = aMapLocation.getDistrict();
                        mLocationTv.setText(aMapLocation.getProvince());
                    }

                    @Override
                    public void error(String errorMessage) {
                        // On failure the label reads "全国" and the error message is shown as a
                        // toast.
                        mLocationTv.setText("全国");
                        ToastUtils.showSmallCenter(errorMessage);

                    }
                });
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * true shows the share entry in the title bar, and false removes it from the layout.
     */
    public void setTitleRightHide(boolean isFromHomeMall) {
        titleRight.setVisibility(isFromHomeMall ? View.VISIBLE : View.GONE);
    }

    /**
     * Row menu actions from the adapters are passed on to the outer listener only when one is set.
     */
    @Override
    public void onFindSimilar(GetProductListResult.Row data) {
        if (mListener != null) {
            mListener.onFindSimilar(data);
        }
    }

    @Override
    public void onShare(GetProductListResult.Row data) {
        if (mListener != null) {
            mListener.onShare(data);
        }
    }

    @Override
    public void onAttention(GetProductListResult.Row data) {
        if (mListener != null) {
            mListener.onAttention(data);
        }
    }

    /**
     * 详情，尾货不用
     */
    @Override
    public void addShopCart(GetProductListResult.Row data) {

    }

    /**
     * The adapters' bargain action maps to the listener's onDiscussPrice.
     */
    @Override
    public void onBargain(GetProductListResult.Row data) {
        if (mListener != null) {
            mListener.onDiscussPrice(data);
        }
    }

    /**
     * 详情，尾货不用
     */
    @Override
    public void onRecommend(String data) {

    }

    /**
     * 详情，尾货不用
     */
    @Override
    public void onMorePrice(long pId, int type) {

    }

    /**
     * 列表页请求失败
     */
    public void failRequest() {
        // Stops both spinners after a failed request without changing the list or the load-more
        // flag.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
