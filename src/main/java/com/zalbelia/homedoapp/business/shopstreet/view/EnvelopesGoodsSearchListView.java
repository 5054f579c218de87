/*
 * Builds and drives a product search-list screen inside a given Window. The screen has a search
 * bar, a sort tab bar, a pull-to-refresh product list that switches between one and two columns,
 * and a right-hand filter drawer. The constructor finds and wires every view at once through
 * initView. After that, the IOnGoodsListViewListener passed to setOnGoodsListViewListener receives
 * refresh and load-more requests, tab clicks, filter commits, searches, item clicks and per-item
 * menu actions. The host sends rows back through setListData for a first page and setLoadData for
 * later pages; both list adapters get the same rows, so switching layout keeps the content.
 * Location names come from setCity or a device location lookup and are joined into the address
 * sent with the filter.
 */
package com.zalbelia.homedoapp.business.shopstreet.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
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
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh layout's delegate and as the menu listener of both adapters, relaying each
 * event to mListener.
 */
public class EnvelopesGoodsSearchListView implements
        BGARefreshLayout.BGARefreshLayoutDelegate,
        GoodsListMenuListener {


    private TextView searchValue;
    private GoodsFilterListViewAdapter mFilterAdapter;

    private CheckBox supportCustomMadeYes;
    private CheckBox supportCustomMadeNo;
    private CheckBox excludeDiscussYes;
    private CheckBox excludeDiscussNo;

    private DrawerLayout mDrawerlayout;
    private ListView mRightLV;
    private LinearLayout mlinearLayout;
    private CheckBox mLocationTv;
    private TextView packageAlert;

    private RecyclerView mGoodsListRv;
    private BGARefreshLayout mRefreshLayout;

    /**
     * Price sort direction. It stays false until the price tab is tapped twice in a row, and it is
     * sent with every price tab click.
     */
    private boolean mIsPriceUp = false;
    /**
     * Cleared when a page comes back shorter than its page size; while it is false, load-more
     * requests are refused.
     */
    private boolean mIsNeedLoad = true;
    private IOnGoodsListViewListener mListener;
    private ImageView changeListView;
    /**
     * True while the two-column grid is shown; changeColumn flips it.
     */
    private boolean isGrid = false;
    private TailGoodsListNormalAdapter mNormalAdapter;
    private TailGoodsListGridAdapter mGridAdapter;
    private LinearLayoutManager normalLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private GoodsListGridItemDecor gridItemDecoration;
    /**
     * Id of the last sort tab tapped. It starts at the all tab, which initTabLayout highlights;
     * the filter tab never becomes this value.
     */
    private int mLsatTabClickId = R.id.all_layout_tab;
    private List<TabLayout> tabList;
    private TabLayout priceTb;
    private ImageView mReturnUpBt;
    private View mEmptyView;
    /**
     * Kept so updateFilterData can remove and re-add the address header.
     */
    private View mHeader;

    private Context context;
    /**
     * Location parts joined as province, city and district when the filter is committed; setCity
     * or a device location result fills them.
     */
    private String districtName = "";
    private String provinceName = "";
    private String cityName = "";

    /**
     * Everything is wired during construction. On Lollipop and later the context must be an
     * Activity, because the status-bar padding casts it.
     */
    public EnvelopesGoodsSearchListView(Context context, Window view) {

        this.context = context;
        initView(view);
    }


    /**
     * A tab click first restyles the tab bar and then runs the tab's action. Both steps are keyed
     * by the clicked view's id, which initTabLayout also stores as the tab id.
     */
    private void addTabCheckedListener(RelativeLayout tab) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();

                showTabCheckedStyle(id);
                tabClickListener(id);
            }
        });
    }

    /**
     * Each call toggles between the two layouts. The parameter shadows the field: the branch tests
     * the field, and the only caller passes the field itself, so the final assignment flips it.
     * Grid mode uses the 2-column manager plus the spacing decoration, and the decoration is
     * removed on the way back so it is never stacked twice.
     */
    private void changeColumn(boolean isGrid) {
        // Both adapters reset their show position to -1 before the switch, as the scroll listener
        // also does.
        if (mNormalAdapter.getShowPosition() != -1) {
            mNormalAdapter.setShowPosition(-1);
        }
        if (mGridAdapter.getShowPosition() != -1) {
            mGridAdapter.setShowPosition(-1);
        }
        if (!this.isGrid) {
            mGoodsListRv.setLayoutManager(gridLayoutManager);
            mGoodsListRv.addItemDecoration(gridItemDecoration);
            mGoodsListRv.setAdapter(mGridAdapter);
            changeListView.setBackgroundResource(R.drawable.icon_simple_list);
        } else {
            mGoodsListRv.setLayoutManager(normalLayoutManager);
            mGoodsListRv.removeItemDecoration(gridItemDecoration);
            mGoodsListRv.setAdapter(mNormalAdapter);
            changeListView.setBackgroundResource(R.drawable.icon_list_banshi);
        }
        this.isGrid = !isGrid;
    }

    /**
     * Finds the price tab by id and redraws its arrow from mIsPriceUp.
     */
    private void changePriceIv() {
        for (TabLayout tab : tabList) {
            if (tab.tabId == R.id.price_tab) {
                updatePriceStyle(tab.drawableRightIv);
            }
        }
    }


    /**
     * True when the tab differs from the last one tapped, so repeated taps on a sort tab don't
     * fire a new request.
     */
    private boolean checkClick(int tabId) {
        return this.mLsatTabClickId != tabId;
    }

    /**
     * Builds the filter drawer: a ListView of filter groups, a header with the address choice, and
     * a footer with two yes/no pairs, plus reset and finish buttons.
     */
    private void initFilterView(Window view) {

        View footerView = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_footer, null, true);
        mHeader = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header, null, true);
        mDrawerlayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        mRightLV = (ListView) view.findViewById(R.id.right_drawer);
        mlinearLayout = (LinearLayout) view.findViewById(R.id.right_drawer_layout);
        // Pads the drawer below the status bar; the cast needs the context to be an Activity.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            mlinearLayout.setPadding(0,statusBarHeight,0,0);
        }
        mFilterAdapter = new GoodsFilterListViewAdapter(context);
        mRightLV.setAdapter(mFilterAdapter);
        mRightLV.addFooterView(footerView);
        mRightLV.addHeaderView(mHeader);
        // Locked closed so the drawer can't be swiped open; openDrawer from the filter tab still
        // opens it.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLocationTv = (CheckBox) mHeader.findViewById(R.id.location);
        // Before any location is set, the label shows the nationwide text, which the finish
        // handler maps back to an empty address.
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);
        TextView mRefreshLocationTv = (TextView) mHeader.findViewById(R.id.refresh_location);
        TextView mSelectTv = (TextView) mHeader.findViewById(R.id.select_address_layout);
        mSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.getAllDistrict();
            }
        });
        mRefreshLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });

        supportCustomMadeYes = (CheckBox) footerView.findViewById(R.id.support_custom_made_yes);
        supportCustomMadeNo = (CheckBox) footerView.findViewById(R.id.support_custom_made_no);
        excludeDiscussYes = (CheckBox) footerView.findViewById(R.id.exclude_discuss_yes);
        excludeDiscussNo = (CheckBox) footerView.findViewById(R.id.exclude_discuss_no);

        // Each yes/no pair acts like a radio group that may also be left fully unchecked. Checking
        // one box unchecks its partner, and unchecking a box leaves the other alone.
        supportCustomMadeYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state) {
                    supportCustomMadeNo.setChecked(false);
                }
            }
        });
        supportCustomMadeNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state) {
                    supportCustomMadeYes.setChecked(false);
                }
            }
        });
        excludeDiscussYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state) {
                    excludeDiscussNo.setChecked(false);
                }
            }
        });
        excludeDiscussNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state) {
                    excludeDiscussYes.setChecked(false);
                }
            }
        });

        Button resetTv = (Button) view.findViewById(R.id.reset);
        Button finishTv = (Button) view.findViewById(R.id.finish);

        // Reset clears the adapter's filter choices and all four boxes, but leaves the address and
        // the location checkbox as they are.
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFilterAdapter.resetFilter();
                supportCustomMadeYes.setChecked(false);
                supportCustomMadeNo.setChecked(false);
                excludeDiscussYes.setChecked(false);
                excludeDiscussNo.setChecked(false);
            }
        });

        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<GoodsListParamsHolder.FilterProperty> list = mFilterAdapter.getFilterList();
                // Each pair becomes one of three values: yes gives "1", no gives "0" and neither
                // gives "". The no box is tested last, but the pair listeners keep both boxes from
                // being checked together.
                String isBespeak = supportCustomMadeYes.isChecked() ? "1" : "";
                isBespeak = supportCustomMadeNo.isChecked() ? "0" : isBespeak;
                String isInclude = excludeDiscussYes.isChecked() ? "1" : "";
                isInclude = excludeDiscussNo.isChecked() ? "0" : isInclude;
                // 如果地址为全国的话，传给服务器端的地址就应该为空，但拼接后为“全国”，所以额外处理一下
                String addressParam = mLocationTv.isChecked() ? provinceName + cityName + districtName : "";
                // The address is sent only when the location checkbox is ticked. After setCity
                // with a three-level node, the full province, city and district string is sent.
                // With the default nationwide province and empty city and district, the join
                // equals that text and becomes empty.
                addressParam = "全国".equals(addressParam) ? "" : addressParam;

                if (mListener != null) {
                    mListener.onCommitFilter(list, isBespeak, isInclude,
                            addressParam, mFilterAdapter.getBrandSelected());
                }
                // The drawer closes after commit even when no listener is set.
                mDrawerlayout.closeDrawers();
            }
        });
    }

    /**
     * Sets up the empty-state view, the title bar buttons and the alert text shown above the list.
     */
    private void initLayout(Window view) {
        mEmptyView = view.findViewById(R.id.empty_view);
        ImageView img = (ImageView) view.findViewById(R.id.imgEmpty);
        img.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        ((TextView) view.findViewById(R.id.tvEmtyHit)).setText("暂无商品数据");
        view.findViewById(R.id.title_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the screen only when the context is an Activity; otherwise the
                // click does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        // The search icon and the search text both hand the listener the current text, which
        // setSearchValue fills.
        view.findViewById(R.id.search_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onSearchListener(searchValue.getText().toString());
                }
            }
        });
        searchValue = (TextView) view.findViewById(R.id.search_value);
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onSearchListener(searchValue.getText().toString());
                }
            }
        });
        // Camera search opens only after the camera and storage permissions are granted; a refusal
        // is ignored.
        view.findViewById(R.id.search_find_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissionCamera();
            }
        });
        view.findViewById(R.id.share_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MoreDialog(context).show();
            }
        });

        packageAlert = (TextView) view.findViewById(R.id.package_alert);
    }

    /**
     * Needs mReturnUpBt, which initView finds before this runs. The list starts in the one-column
     * layout, matching isGrid being false.
     */
    private void initList(final Window view) {
        initRefreshLayout(view);
        normalLayoutManager = new LinearLayoutManager(context);
        gridLayoutManager = new GridLayoutManager(context,2);
        gridItemDecoration = new GoodsListGridItemDecor();
        // Both adapters start with no data and later receive the same rows, so toggling the layout
        // keeps the list content.
        mNormalAdapter = new TailGoodsListNormalAdapter(context,null,R.layout.view_item_tail_goods_list);
        mGridAdapter = new TailGoodsListGridAdapter(context,null,R.layout.view_item_tail_goods_grid);
        // A plain item click goes to the listener's onGoodsItemClick; the variant with a position
        // does nothing.
        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
            @Override
            public void onItemClick(GetProductListResult.Row data) {
                mListener.onGoodsItemClick(data);
            }

            @Override
            public void onItemClick(GetProductListResult.Row data, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        mGridAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
            @Override
            public void onItemClick(GetProductListResult.Row data) {
                mListener.onGoodsItemClick(data);
            }

            @Override
            public void onItemClick(GetProductListResult.Row data, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);

            }
        });
        //the listener here is the menu's click listener
        mNormalAdapter.setMenuListener(this);
        mGridAdapter.setMenuListener(this);

        mGoodsListRv = (RecyclerView) view.findViewById(R.id.list_view);
        mGoodsListRv.setLayoutManager(normalLayoutManager);
        mGoodsListRv.setAdapter(mNormalAdapter);

        mGoodsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll resets both adapters' show position to -1. The cast works in both
                // layouts because GridLayoutManager extends LinearLayoutManager. The back-to-top
                // button stays hidden while the first visible position is 0 to 2 and appears from
                // position 3.
                if (mNormalAdapter.getShowPosition() != -1) {
                    mNormalAdapter.setShowPosition(-1);
                }
                if (mGridAdapter.getShowPosition() != -1) {
                    mGridAdapter.setShowPosition(-1);
                }
                if(((LinearLayoutManager)mGoodsListRv.getLayoutManager()).findFirstVisibleItemPosition() < 3){
                    mReturnUpBt.setVisibility(View.INVISIBLE);
                }else{
                    mReturnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Jumps straight to the first row without animation.
        mReturnUpBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGoodsListRv.getLayoutManager() != null)
                    mGoodsListRv.getLayoutManager().scrollToPosition(0);
            }
        });
    }

    /**
     * Registers this object as the delegate, so pull-down and load-more reach
     * onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
     */
    private void initRefreshLayout(Window view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder viewHolder = new ZalbeliaRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * Builds the four tabs in display order: all, sales, price and filter. Only the price tab gets
     * a right-hand arrow image, which tabClickListener swaps.
     */
    private void initTabLayout(Window view) {
        tabList = new ArrayList<>();
        TabLayout allLayout = new TabLayout();
        allLayout.tabView = (RelativeLayout) view.findViewById(R.id.all_layout_tab);
        allLayout.tabTv = (TextView) view.findViewById(R.id.all_tab_text);
        allLayout.tabId = allLayout.tabView.getId();
        addTabCheckedListener(allLayout.tabView);
        tabList.add(allLayout);

        TabLayout saleTab = new TabLayout();
        saleTab.tabView = (RelativeLayout) view.findViewById(R.id.sale_tab);
        saleTab.tabTv = (TextView) view.findViewById(R.id.sale_tab_text);
        saleTab.tabId = saleTab.tabView.getId();
        addTabCheckedListener(saleTab.tabView);
        tabList.add(saleTab);

        priceTb = new TabLayout();
        priceTb.tabView = (RelativeLayout) view.findViewById(R.id.price_tab);
        priceTb.tabTv = (TextView) view.findViewById(R.id.price_tab_text);
        priceTb.drawableRightIv = (ImageView) view.findViewById(R.id.price_tab_pic);
        priceTb.tabId = priceTb.tabView.getId();
        addTabCheckedListener(priceTb.tabView);
        tabList.add(priceTb);

        TabLayout filterTab = new TabLayout();
        filterTab.tabView = (RelativeLayout) view.findViewById(R.id.filter_tab);
        filterTab.tabTv = (TextView) view.findViewById(R.id.filter_tab_text);
        filterTab.tabId = filterTab.tabView.getId();
        addTabCheckedListener(filterTab.tabView);
        tabList.add(filterTab);

        // Highlights the all tab at start, matching the initial mLsatTabClickId.
        showTabCheckedStyle(tabList.get(0).tabId);
    }

    /**
     * Order matters here: the return-up button must exist before initList attaches its scroll and
     * click listeners.
     */
    private void initView(Window view) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.title_bar).setPadding(0,statusBarHeight,0,0);
        }
        mReturnUpBt = (ImageView) view.findViewById(R.id.return_up_bt);
        mReturnUpBt.setVisibility(View.INVISIBLE);
        changeListView = (ImageView) view.findViewById(R.id.change_list);
        changeListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeColumn(isGrid);
            }
        });

        initFilterView(view);
        initLayout(view);
        initTabLayout(view);
        initList(view);
    }

    private void judgeWetherHasMoreData(GetProductListResult result) {
        // Ends both indicators, whichever request returned, before the paging flag is updated.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // Further load-more requests stop once a page returns fewer items than the page size it
        // reports. For example, 7 items with pageSize 10 stop paging, and 10 items allow another
        // load.
        if (result.getData().getList() == null || result.getData().getList().size() < result.getData().getPageSize()) {
            mIsNeedLoad = false;
        } else {
            mIsNeedLoad = true;
        }
    }

    /**
     * Once permission is granted, the label shows a locating text until a result arrives. A result
     * replaces all three location parts and shows the province. An error shows the nationwide text
     * and a toast but keeps the previous parts, so a later commit still sends them. A refusal
     * changes nothing.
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
                    public void error(String errMsg) {
                        mLocationTv.setText("全国");
                        ToastUtils.showSmallCenter(errMsg);
                    }
                });
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void requestPermissionCamera() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                context.startActivity(new Intent(context, FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A checked tab uses NC37 and the others use NC7.
     */
    private void setGoodsTabSkin(TabLayout tab, boolean isTabChecked) {
        int textColorId = isTabChecked ? R.color.NC37 : R.color.NC7;
        tab.tabTv.setTextColor(context.getResources().getColor(textColorId));
    }

    /**
     * Hides both the refresh layout and the list, which takes pull-to-refresh out of view until
     * setListData shows them again.
     */
    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        mReturnUpBt.setVisibility(View.INVISIBLE);
    }

    /**
     * The filter tab only opens the drawer, so clicking it leaves the current sort tab
     * highlighted.
     */
    private void showTabCheckedStyle(int tabId) {
        if (tabId == R.id.filter_tab) return;
        for (TabLayout tab : tabList) {
            if (tab.tabId == tabId) {
                tab.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
                tab.tabTv.getPaint().setFakeBoldText(true);
                setGoodsTabSkin(tab, true);
            } else {
                tab.tabTv.setTextColor(context.getResources().getColor(R.color.NC7));
                tab.tabTv.getPaint().setFakeBoldText(false);
                setGoodsTabSkin(tab, false);
            }
        }
    }

    /**
     * Nothing happens, not even opening the drawer, until a listener is set. Sort tabs other than
     * price fire only when switching from another tab, and they reset the price arrow to the
     * neutral icon.
     */
    private void tabClickListener(int tabId) {
        if (mListener == null) return;
        switch (tabId) {
            case R.id.all_layout_tab:
                if (checkClick(tabId)) {
                    mListener.onComprehensiceTabClick();
                }
                mLsatTabClickId = tabId;

                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.sale_tab:
                if (checkClick(tabId)) {
                    mListener.onSaleTabClick();
                }
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            // A first tap on price from another tab keeps the current direction, and a repeated
            // tap flips it; the request fires either way. Starting from the all tab, the first tap
            // sends false with the bottom arrow, the second sends true with the top arrow, and the
            // third sends false again.
            case R.id.price_tab:
                if (!checkClick(tabId)) {
                    mIsPriceUp = !mIsPriceUp;
                }
                changePriceIv();
                mListener.onPriceTabClick(mIsPriceUp);
                mLsatTabClickId = tabId;
                break;
            case R.id.birth_layout_tab:
                if (checkClick(tabId)) {
                    mListener.onBirthTabClick();
                }
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            // Opening the drawer doesn't record the filter tab as the last one tapped, so the
            // previous sort tab keeps its repeat rule. The price arrow is still reset to the
            // neutral icon.
            case R.id.filter_tab:
                mDrawerlayout.openDrawer(mlinearLayout);
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            default:
                break;
        }
    }

    /**
     * mIsPriceUp true picks the top arrow and false picks the bottom one.
     */
    private void updatePriceStyle(ImageView iv) {
        int drawableRightId = mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom;
        iv.setImageResource(drawableRightId);
    }

    /**
     * For a failed request: both indicators stop and the paging flag is left as it was.
     */
    public void failRequest() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Passes the price list to both adapters so either layout shows the same prices.
     */
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> priceList) {
        mNormalAdapter.notifyPartItemData(priceList);
        mGridAdapter.notifyPartItemData(priceList);
    }

    @Override
    public void onAttention(GetProductListResult.Row data) {
        if (mListener != null) {
            mListener.onAttention(data);
        }
    }

    /**
     * Returns false while mIsNeedLoad is false, so no load starts. Otherwise it asks the listener
     * for the next page and returns true, even when no listener is set.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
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

    /**
     * The menu's bargain action is forwarded as onDiscussPrice.
     */
    @Override
    public void onBargain(GetProductListResult.Row data) {
        if (mListener != null) {
            mListener.onDiscussPrice(data);
        }
    }

    @Override
    public void onFindSimilar(GetProductListResult.Row data) {
        if (mListener != null) {
            mListener.onFindSimilar(data);
        }
    }

    @Override
    public void onMorePrice(long spuId, int skuCount) {

    }

    @Override
    public void onShare(GetProductListResult.Row data) {
        if (mListener != null) {
            mListener.onShare(data);
        }
    }

    @Override
    public void addShopCart(GetProductListResult.Row data) {

    }

    @Override
    public void onRecommend(String spuid){

    }

    public void refresh() {
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Reads the node as a district with up to two ancestors: its own name is the district, the
     * parent the city and the grandparent the province. All three reset first, so a shallower node
     * leaves the missing levels empty. For example, a node with one parent commits city plus
     * district. The label shows the grandparent's name when there is one, else the node's own
     * name. A null node clears the parts but leaves the label unchanged.
     */
    public void setCity(Node city) {
        districtName = "";
        provinceName = "";
        cityName = "";
        if (city != null) {
            districtName = city.getName();
            if (city.getParentNode() != null) {
                cityName = city.getParentNode().getName();
                if (city.getParentNode().getParentNode() != null) {
                    provinceName = city.getParentNode().getParentNode().getName();
                }
            }
        }

        if (city != null && city.getParentNode() != null
                && city.getParentNode().getParentNode() != null) {
            mLocationTv.setText(city.getParentNode().getParentNode().getName());
        } else if (city != null) {
            mLocationTv.setText(city.getName());
        }
    }

    /**
     * First-page entry point. A null result or data shows the empty view without ending the
     * refresh indicators.
     */
    public void setListData(GetProductListResult result) {
        if (result == null || result.getData() == null) {
            showEmptyView();
            return;
        }
        judgeWetherHasMoreData(result);

        // The alert line shows the server's writeText and is hidden when that text is empty.
        if(!TextUtils.isEmpty(result.getData().getWriteText())){
            packageAlert.setText(result.getData().getWriteText());
            packageAlert.setVisibility(View.VISIBLE);
        }else{
            packageAlert.setText("");
            packageAlert.setVisibility(View.GONE);
        }

        if (result.getData().getList() == null || result.getData().getList().size() <= 0) {
            showEmptyView();
        } else {
            mEmptyView.setVisibility(View.GONE);
            mGoodsListRv.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mReturnUpBt.setVisibility(View.INVISIBLE);
        }
        // Data is set even when the list is empty, so both adapters drop the previous rows.
        mNormalAdapter.setData(result.getData().getList());
        mGridAdapter.setData(result.getData().getList());
        mGoodsListRv.scrollBy(0, 0);

    }

    /**
     * Later-page entry point that appends rows to both adapters; a null result or data is ignored.
     */
    public void setLoadData(GetProductListResult result) {
        if (result == null || result.getData() == null) {
            return;
        }
        judgeWetherHasMoreData(result);
        mNormalAdapter.setLoadData(result.getData().getList());
        mGridAdapter.setLoadData(result.getData().getList());
    }

    public void setOnGoodsListViewListener(IOnGoodsListViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Null or empty text shows as empty.
     */
    public void setSearchValue(String value) {
        searchValue.setText(TextUtils.isEmpty(value) ? "" : value);
    }

    public void setSearchValueHit(String hit) {
        searchValue.setHint(TextUtils.isEmpty(hit) ? "" : hit);
    }

    /**
     * Shows the same empty view as an empty result does.
     */
    public void showServerError() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mGoodsListRv.setVisibility(View.GONE);
        mReturnUpBt.setVisibility(View.INVISIBLE);
    }

    /**
     * Removing the header first keeps it from being added twice. It comes back only when
     * hideAddress is 0, so any other value hides the address choice. The filter groups are then
     * replaced.
     */
    public void updateFilterData(FilterData data) {
        mRightLV.removeHeaderView(mHeader);
        if (data.getHideAddress() == 0) {
            mRightLV.addHeaderView(mHeader);
        }
        mFilterAdapter.setData(data.getFilterList());
    }

    /**
     * Callbacks the host implements to receive list requests, tab and filter choices, searches and
     * per-item actions.
     */
    public interface IOnGoodsListViewListener {
        void onLoad();

        void onRefresh();

        void onComprehensiceTabClick();

        void onSaleTabClick();

        void onPriceTabClick(boolean isPriceUp);

        void onBirthTabClick();

        /**
         * isBespeak and isInclude are "1", "0" or "", as built in the finish handler. address is
         * empty when no location applies, and brands comes from the filter adapter.
         */
        void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> data,
                            String isBespeak, String isInclude, String address, String brands);

        void getAllDistrict();

        void onSearchListener(String text);

        void onGoodsItemClick(GetProductListResult.Row data);

        void onShare(GetProductListResult.Row data);

        void onFindSimilar(GetProductListResult.Row data);

        void onDiscussPrice(GetProductListResult.Row data);

        void onAttention(GetProductListResult.Row data);
    }

    // 定义标题tab item点击切换类
    private class TabLayout {
        private RelativeLayout tabView;
        private int tabId;
        private TextView tabTv;
        /**
         * Set only for the price tab; it stays null for the others.
         */
        private ImageView drawableRightIv;
    }
}
