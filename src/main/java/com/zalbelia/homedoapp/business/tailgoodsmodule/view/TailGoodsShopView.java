/*
 * Binds a shop-list screen's views from a Window and forwards user actions to the one
 * IHomePageViewListener given through setListener. The constructor runs initTitle, initFilterView
 * and initProjectList in that order, so the view fields are looked up before the public setters
 * and update methods are called. A right-side drawer collects filter properties plus a location
 * built from provinceName, cityName and districtName; these are filled by a device location lookup
 * or by setCity, and read when the commit button is pressed. Callers push data back through
 * updateTabLayout, updateFilterData, updateGoodsList and addGoodsList.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterListViewAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsShopAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.util.List;

/**
 * 尾货店铺列表View
 */
public class TailGoodsShopView {
    /**
     * Used for inflating and resources, and also cast to Activity for the status bar height, so
     * construction expects an Activity context.
     */
    private Context context;
    /**
     * Null until setListener is called; every callback checks for null, so clicks made before then
     * are dropped.
     */
    private IHomePageViewListener listener;
    private TailGoodsShopAdapter tailGoodsShopAdapter;


    private TabLayout tabLayout;
    private TextView searchValue;
    private TextView searchText;
    private BGARefreshLayout bgaRefreshLayout;
    private NestedScrollView emptyLayout;
    private View mHeader;
    private DrawerLayout mDrawerlayout;
    private ListView mRightLV;
    private GoodsFilterListViewAdapter mFilterAdapter;
    private LinearLayout mlinearLayout;
    private CheckBox mLocationTv;
    private LinearLayout titleRight;
    private TextView tvEmtyHit;
    /**
     * The three location parts are joined as province + city + district on commit; they are
     * replaced together by a location result or by setCity.
     */
    private String districtName = "";
    private String provinceName = "";
    private String cityName = "";

    /**
     * The listener is not set yet here, so setListener must follow construction for any click to
     * reach a caller.
     */
    public TailGoodsShopView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    /**
     * Sets up the right-hand filter drawer: a ListView with a location header on top of the filter
     * rows, plus the reset and commit buttons.
     */
    private void initFilterView(Window view) {
        // With a null root, the attach flag has no effect; the header is attached only by
        // addHeaderView below.
        mHeader = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header, null, true);
        mDrawerlayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        mRightLV = (ListView) view.findViewById(R.id.right_drawer);
        mlinearLayout = (LinearLayout) view.findViewById(R.id.right_drawer_layout);
        // Top padding equal to the status bar height moves the drawer content below the status bar
        // on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight1 = StatusBarUtils.getStatusBarHeight((Activity) context);
            mlinearLayout.setPadding(0, statusBarHeight1, 0, 0);
        }
        mFilterAdapter = new GoodsFilterListViewAdapter(context);
        mRightLV.setAdapter(mFilterAdapter);
        // updateFilterData later removes this header and adds it back only when the address part
        // is to be shown.
        mRightLV.addHeaderView(mHeader);
        //只能手动打开过滤器栏，不能通过滑动打开；
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLocationTv = (CheckBox) mHeader.findViewById(R.id.location);
        // provinceName is still empty at construction, so both the label and provinceName become
        // 全国 until a location result or setCity replaces them.
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);
        TextView refreshLayout = (TextView) mHeader.findViewById(R.id.refresh_location);
        TextView selectAddressLayout = (TextView) mHeader.findViewById(R.id.select_address_layout);
        selectAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the caller for the district list; the chosen node is expected back through
                // setCity.
                if (listener != null) {
                    listener.getAllDistrict();
                }
            }
        });
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the permission request, whose success path performs the location lookup.
                requestPermission();
            }
        });
        Button mResetBtn = (Button) view.findViewById(R.id.reset);
        Button mCommitBtn = (Button) view.findViewById(R.id.finish);
        mResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterAdapter.resetFilter();
            }
        });
        // Commits the filters: the adapter's selected properties, the location string and the
        // selected brand go to the listener, then the drawer closes.
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GoodsListParamsHolder.FilterProperty> filters = mFilterAdapter.getFilterList();
                String noCommitLocation = "";
                // The location is only sent when the checkbox is ticked; for example, province A,
                // city B and district C give "ABC", and unticked gives "".
                if (mLocationTv.isChecked()) {
                    noCommitLocation = provinceName + cityName + districtName;
                }
                // Right after construction provinceName is 全国 with empty city and district, so the
                // joined string is exactly 全国 and is sent as empty, meaning no location filter.
                if ("全国".equals(noCommitLocation)) {
                    noCommitLocation = "";
                }
                if (listener != null) {
                    listener.onCommitFilter(filters, noCommitLocation, mFilterAdapter.getBrandSelected());
                }
                mDrawerlayout.closeDrawers();
            }
        });
    }

    /**
     * Sets up the shop list, its empty-state view and the item click forwarding.
     */
    private void initProjectList(Window view) {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        /**
         * 没有数据时候显示的空View
         */
        emptyLayout = (NestedScrollView) view.findViewById(R.id.empty_view);
        ImageView imgEmpty = (ImageView) view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        //提示
        tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.category_home_rv);
        rvList.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its scrolling parents.
        rvList.setNestedScrollingEnabled(false);
        tailGoodsShopAdapter = new TailGoodsShopAdapter(context, R.layout.tail_goods_shop_list_item);
        rvList.setAdapter(tailGoodsShopAdapter);
        // Only the one-argument onItemClick forwards to the listener; the positional variant does
        // nothing.
        tailGoodsShopAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<ShopList>() {
            @Override
            public void onItemClick(ShopList shopList) {
                if (listener != null) {
                    listener.onEntryShopDetail(shopList);
                }
            }

            @Override
            public void onItemClick(ShopList shopList, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });
    }

    /**
     * Wires the title bar: status bar padding, the share area, the back area that finishes the
     * Activity, the two search fields and the sort tabs.
     */
    private void initTitle(Window view) {
        LinearLayout titleBar = (LinearLayout) view.findViewById(R.id.title_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight1 = StatusBarUtils.getStatusBarHeight((Activity) context);
            titleBar.setPadding(0, statusBarHeight1, 0, 0);
        }
        titleRight = (LinearLayout) view.findViewById(R.id.title_right);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareListener();
                }
            }
        });

        view.findViewById(R.id.title_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        searchText = (TextView) view.findViewById(R.id.search_text);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the current text of searchText to the listener.
                    listener.onSearchListener(searchText.getText().toString());
                }
            }
        });
        searchValue = (TextView) view.findViewById(R.id.search_value);
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // This handler also sends searchText's text, not searchValue's.
                    listener.onSearchListener(searchText.getText().toString());
                }
            }
        });
        tabLayout = (TabLayout) view.findViewById(R.id.home_goods_category_tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their tag, which updateTabLayout sets to the tab text.
                String tag = (String) tab.getTag();
                // 综合, 销量, 评价 and 筛选 map to 0, 1, 2 and 3; any other tag also reports 0.
                int selectType = 0;
                if (TextUtils.equals("综合", tag)) {
                    selectType = 0;
                } else if (TextUtils.equals("销量", tag)) {
                    selectType = 1;
                } else if (TextUtils.equals("评价", tag)) {
                    selectType = 2;
                } else if (TextUtils.equals("筛选", tag)) {
                    selectType = 3;
                }
                if (listener != null) {
                    listener.onSelectListener(selectType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the 筛选 tab reports 3 again, while reselecting any other tab reports
                // nothing.
                String tag = (String) tab.getTag();
                if (TextUtils.equals("筛选", tag)) {
                    if (listener != null) {
                        listener.onSelectListener(3);
                    }
                }
            }
        });
    }

    /**
     * Title views come first and the list last; later methods rely on all three steps having run.
     */
    private void initView(Window view) {//初始化标题
        initTitle(view);
        //过滤栏
        initFilterView(view);
        //初始化商品列表
        initProjectList(view);

    }


    /**
     * 申请权限
     */
    private void requestPermission() {
        // On success the label shows a placeholder until the lookup ends; if permission is
        // refused, failed() does nothing and the label and location fields stay unchanged.
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                mLocationTv.setText("正在定位");
                GDLocationService.getGDLocationService(context.getApplicationContext()).getLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void error(String errorStr) {
                        // On error only the label goes back to 全国; the stored province, city and
                        // district keep their previous values.
                        mLocationTv.setText("全国");
                        ToastUtils.showSmallCenter(errorStr);
                    }

                    @Override
                    public void result(AMapLocation aMapLocation) {
                        // A successful lookup replaces all three location parts, so the next
                        // commit sends the located address.
                        provinceName = aMapLocation.getProvince();
                        cityName = aMapLocation.getCity();
                        districtName = aMapLocation.getDistrict();
                        mLocationTv.setText(aMapLocation.getProvince());
                    }
                });
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 增加商品
     */
    public void addGoodsList(List<ShopList> goodsListData) {
        // Appends to the list; updateGoodsList replaces it and handles the empty case.
        tailGoodsShopAdapter.addData(goodsListData);
    }

    /**
     * 更新过滤栏数据
     */
    public void updateFilterData(FilterData data) {
        // Removing first keeps the header from being added twice when this is called more than
        // once; it is shown only when getHideAddress() is 0.
        mRightLV.removeHeaderView(mHeader);
        if (data.getHideAddress() == 0) {
            mRightLV.addHeaderView(mHeader);
        }
        mFilterAdapter.setData(data.getFilterList());
    }

    /**
     * 打开过滤栏
     */
    public void openDrawer() {
        if (mDrawerlayout != null) {
            mDrawerlayout.openDrawer(mlinearLayout);
        }
    }

    /**
     * Treats the node as a district whose parent is a city and whose grandparent is a province,
     * clearing all three parts first; for example, a node with no parent leaves city and province
     * empty.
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

        // The label shows the province when the full chain exists, otherwise the node's own name;
        // a null node clears the fields but leaves the label as it was.
        if (city != null && city.getParentNode() != null && city.getParentNode().getParentNode() != null) {
            mLocationTv.setText(city.getParentNode().getParentNode().getName());
        } else if (city != null) {
            mLocationTv.setText(city.getName());
        }
    }

    public interface IHomePageViewListener {
        void onSelectListener(int selectType);

        void onShareListener();

        void onSearchListener(String searchText);

        void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterData, String locationAddress, String brandSelected);

        void onEntryShopDetail(ShopList shopList);

        /**
         * 获取所有地市
         */
        void getAllDistrict();
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public void setTabLayoutDefaultChoose() {
        if (tabLayout != null) {
            // getTabAt(0) is only non-null when at least one tab exists, as after updateTabLayout
            // with a non-empty list.
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * Reuses tabs by index and appends new ones as needed; for example, 2 existing tabs and 4
     * names relabel tabs 0 and 1 and add tabs 2 and 3. Tabs beyond the list are left as they are,
     * and a null or empty list changes nothing.
     */
    public void updateTabLayout(List<String> tabDatas) {
        if (tabDatas != null && !tabDatas.isEmpty()) {
            for (int i = 0; i < tabDatas.size(); i++) {
                String showText = tabDatas.get(i);
                TabLayout.Tab tabX = null;
                if (i <= tabLayout.getTabCount() - 1) {
                    tabX = tabLayout.getTabAt(i);
                } else {
                    tabX = tabLayout.newTab();
                    tabLayout.addTab(tabX);
                }
                if (tabX != null) {
                    tabX.setText(showText);
                    // The tag repeats the text so that onTabSelected can map it to a sort type.
                    tabX.setTag(showText);
                }
            }
        }
    }

    public void setTitleRightHide(boolean isShow) {
        // Despite the method name, true shows the share area and false hides it.
        titleRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void updateGoodsList(List<ShopList> goodsListData) {
        // A null or empty list clears the adapter and swaps the refresh layout for the empty view
        // with its hint; otherwise the data replaces the list and the empty view is hidden.
        if (goodsListData == null || goodsListData.isEmpty()) {
            tailGoodsShopAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无店铺数据");
        } else {
            tailGoodsShopAdapter.setData(goodsListData);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    public void setSearchText(String data) {
        // A null or empty value is shown as an empty string.
        searchText.setText(TextUtils.isEmpty(data) ? "" : data);
    }

    public void setSearchValue(String data) {
        searchValue.setText(TextUtils.isEmpty(data) ? "" : data);
    }

    public void setSearchValueHit(String data) {
        searchValue.setHint(TextUtils.isEmpty(data) ? "" : data);
    }
}
