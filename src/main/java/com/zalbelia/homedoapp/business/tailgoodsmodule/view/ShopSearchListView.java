/*
 * Drives a shop search results screen held in a Window: a title bar with search fields and sort
 * tabs, a right-side filter drawer, and a shop list with an empty-state view. The constructor
 * builds the title bar, then the drawer, then the list. User actions are not handled here but
 * forwarded to the IHomePageViewListener set through setListener, and results come back through
 * the public set and update methods. The location checkbox in the drawer header shows the province
 * from provinceName, cityName and districtName. These are filled either by device location or by
 * setCity, and are joined into the address handed out when the filter is committed.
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

public class ShopSearchListView {
    private Context context;
    private TextView searchText, searchValue;
    private TailGoodsShopAdapter tailGoodsShopAdapter;
    private TabLayout tabLayout;
    private BGARefreshLayout bgaRefreshLayout;
    private NestedScrollView emptyLayout;
    private TextView tvEmtyHit;
    /**
     * May be null. Every forwarding site checks it, so events raised before setListener are
     * dropped.
     */
    private IHomePageViewListener listener;

    private DrawerLayout mDrawerlayout;
    private ListView mRightLV;
    private GoodsFilterListViewAdapter mFilterAdapter;
    private View mHeader;
    private LinearLayout mlinearLayout;
    private CheckBox mLocationTv;
    /**
     * The three address parts start as empty strings and are joined in the order province, city,
     * district by the finish handler.
     */
    private String districtName = "";
    private String provinceName = "";
    private String cityName = "";

    public ShopSearchListView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    /**
     * 初始化筛选view
     */
    private void initFilterView(Window view) {
        // The header is inflated with a null parent, so attachToRoot has no effect. It is attached
        // to the ListView as a header below, and updateFilterData may remove it and add it again.
        mHeader = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header, null, true);
        mDrawerlayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        mRightLV = (ListView) view.findViewById(R.id.right_drawer);
        mlinearLayout = (LinearLayout) view.findViewById(R.id.right_drawer_layout);
        // Pads the drawer by the status bar height so its content starts below the bar. The cast
        // requires the context to be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            mlinearLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        mFilterAdapter = new GoodsFilterListViewAdapter(context);
        mRightLV.setAdapter(mFilterAdapter);
        mRightLV.addHeaderView(mHeader);
        // Locked closed, so swiping cannot open the drawer; only openDrawer does.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLocationTv = mHeader.findViewById(R.id.location);
        // provinceName is still empty at construction, so the label starts as "全国" and
        // provinceName now holds that same value.
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);

        TextView refreshLocationView = mHeader.findViewById(R.id.refresh_location);
        TextView selectAddressLayout = mHeader.findViewById(R.id.select_address_layout);
        selectAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.getAllDistrict();
                }
            }
        });

        refreshLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
        // Reset and finish are looked up on the window, not in the inflated header.
        Button mReset = (Button) view.findViewById(R.id.reset);
        Button mFinish = (Button) view.findViewById(R.id.finish);

        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterAdapter.resetFilter();
            }
        });

        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<GoodsListParamsHolder.FilterProperty> filterList = mFilterAdapter.getFilterList();
                String address = "";
                // The address is sent only when the location checkbox is checked. For example,
                // province "全国" with empty city and district gives "全国", which is cleared below so
                // the listener gets "". Parts "A", "B", "C" go out as "ABC".
                if (mLocationTv.isChecked()) {
                    address = provinceName + cityName + districtName;
                }
                if ("全国".equals(address)){
                    address = "";
                }
                if (listener != null) {
                    listener.onCommitFilter(filterList, address,mFilterAdapter.getBrandSelected());
                }
                // The drawer closes after the filter is forwarded, whether or not a listener is
                // set.
                mDrawerlayout.closeDrawers();

            }
        });
    }

    /**
     * 初始化列表
     */
    private void initProjectList(Window view) {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        emptyLayout = (NestedScrollView) view.findViewById(R.id.empty_view);
        ImageView imageView = view.findViewById(R.id.imgEmpty);
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.category_home_rv);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        tailGoodsShopAdapter = new TailGoodsShopAdapter(context, R.layout.tail_goods_shop_list_item);
        rv.setAdapter(tailGoodsShopAdapter);
        tailGoodsShopAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<ShopList>() {
            // This two-argument variant does nothing; only the single-argument onItemClick
            // forwards to the listener.
            @Override
            public void onItemClick(ShopList o, int position) {

            }

            @Override
            public void onItemClick(ShopList shopList) {
                if (listener != null) {
                    listener.onEntryShopDetail(shopList);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitle(Window view) {
        LinearLayout titleBarLayout = (LinearLayout) view.findViewById(R.id.title_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleBarLayout.setPadding(0,
                    StatusBarUtils.getStatusBarHeight((Activity) context), 0, 0);
        }
        View titleBarItem = view.findViewById(R.id.title_left_layout);
        titleBarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area finishes the screen only when the context is an Activity;
                // otherwise the tap has no effect.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        searchText = (TextView) view.findViewById(R.id.search_text);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // searchValue is assigned a few lines below, but this handler reads it only on
                // click, after initTitle has finished. Tapping either search field sends both
                // current texts.
                if (listener != null) {
                    listener.onSearchListener(searchText.getText().toString(), searchValue.getText().toString());
                }
            }
        });
        searchValue = (TextView) view.findViewById(R.id.search_value);
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchListener(searchText.getText().toString(), searchValue.getText().toString());
                }
            }
        });
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Cancel keeps the search_text content but sends an empty word.
                    listener.onSearchListener(searchText.getText().toString(), "");
                }
            }
        });
        tabLayout = (TabLayout) view.findViewById(R.id.home_goods_category_tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // updateTabLayout sets each tag to the tab's text. The four known tags map to 0
                // through 3, and any other tag, including null, stays at 0.
                String tag = (String) tab.getTag();
                int choose = 0;
                if (TextUtils.equals("综合", tag)) {
                    choose = 0;
                } else if (TextUtils.equals("销量", tag)) {
                    choose = 1;
                } else if (TextUtils.equals("评价", tag)) {
                    choose = 2;
                } else if (TextUtils.equals("筛选", tag)) {
                    choose = 3;
                }
                if (listener != null) {
                    listener.onSelectListener(choose);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only the "筛选" tag reports again on reselect, as index 3, so tapping it while
                // selected still reaches the listener. Reselecting any other tab reports nothing.
                String tag = (String) tab.getTag();
                if (TextUtils.equals("筛选", tag)) {
                    if (listener != null) {
                        listener.onSelectListener(3);
                    }
                }
            }
        });
    }

    private void initView(Window view) {
        initTitle(view);
        initFilterView(view);
        initProjectList(view);
    }

    /**
     * Asks for fine and coarse location. On success, the label reads "正在定位" until
     * GDLocationService answers. A refused permission changes nothing.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                mLocationTv.setText("正在定位");
                GDLocationService.getGDLocationService(context.getApplicationContext()).getLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void error(String msg) {
                        // Only the label is reset to "全国". provinceName, cityName and districtName
                        // keep their earlier values, so a later commit with the box checked still
                        // uses them.
                        mLocationTv.setText("全国");
                        ToastUtils.showSmallCenter(msg);
                    }

                    @Override
                    public void result(AMapLocation aMapLocation) {
                        // Stores all three parts for the finish handler but shows only the
                        // province on the label.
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
     * Passes the list straight to the adapter's addData, without the empty-state switching that
     * updateGoodsList performs.
     */
    public void addGoodsList(List<ShopList> shopLists) {
        tailGoodsShopAdapter.addData(shopLists);
    }

    public void openDrawer() {
        if (mDrawerlayout != null) {
            mDrawerlayout.openDrawer(mlinearLayout);
        }
    }

    /**
     * Walks up from a district node: the node gives the district, its parent the city, its
     * grandparent the province. With C under B under A, the fields become C, B and A, and the
     * label shows A. A node with only a parent sets the city, leaves the province empty and labels
     * itself. A null node clears all three fields but leaves the label unchanged.
     */
    public void setCity(Node addressNode) {
        districtName = "";
        provinceName = "";
        cityName = "";
        if(addressNode!=null){
            districtName =  addressNode.getName() ;
            if(addressNode.getParentNode()!=null){
                cityName = addressNode.getParentNode().getName();
                if(addressNode.getParentNode().getParentNode()!=null){
                    provinceName = addressNode.getParentNode().getParentNode().getName();
                }
            }
        }
        if (addressNode != null && addressNode.getParentNode() != null && addressNode.getParentNode().getParentNode() != null) {
            mLocationTv.setText(addressNode.getParentNode().getParentNode().getName());
        }else if(addressNode!=null){
            mLocationTv.setText(addressNode.getName());
        }
    }

    public interface IHomePageViewListener {

        /**
         * name carries the search_text content and word the search_value content, or "" when sent
         * from cancel.
         */
        void onSearchListener(String name, String word);

        /**
         * Receives the tab index mapped from the tag, 0 to 3.
         */
        void onSelectListener(int position);

        void onEntryShopDetail(ShopList shopList);

        void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList, String address, String mBrandSelected);

        /**
         * Called when the select-address item in the drawer header is tapped; setCity is the way
         * back into this view.
         */
        void getAllDistrict();

    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public void setSearchText(String text) {
        // A null or empty argument sets "" rather than leaving old text.
        searchText.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setSearchValue(String text) {
        searchValue.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setSearchValueHit(String text) {
        searchValue.setHint(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setTabLayoutDefaultChoose() {
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            // Selecting tab 0 goes through the same tab listener. If it was not selected, its
            // mapped index is reported; if it already was, only onTabReselected runs, which
            // reports nothing unless its tag is "筛选".
            tab.select();
        }
    }


    public void updateFilterData(FilterData filterData) {
        // Removing first keeps the header from being added twice; it is re-added only when
        // getHideAddress is 0.
        mRightLV.removeHeaderView(mHeader);
        if (filterData.getHideAddress() == 0) {
            mRightLV.addHeaderView(mHeader);
        }
        mFilterAdapter.setData(filterData.getFilterList());
    }

    public void updateGoodsList(List<ShopList> goodsLists) {
        // Null or empty switches to the empty state with a message and clears the adapter.
        // Otherwise the list replaces the adapter data and is shown.
        if (goodsLists == null || goodsLists.isEmpty()) {
            tailGoodsShopAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无店铺数据");
        } else {
            tailGoodsShopAdapter.setData(goodsLists);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    public void updateTabLayout(List<String> tabs) {
        // A null or empty list leaves the tabs unchanged. Existing tabs are reused by index and
        // missing ones are appended, while tabs beyond the list's length keep their old text.
        // addTab runs before setText and setTag, so any selection event raised by adding reads a
        // null tag, which maps to 0.
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            String name = tabs.get(i);
            TabLayout.Tab tab = null;
            if (i <= tabLayout.getTabCount() - 1) {
                tab = tabLayout.getTabAt(i);
            } else {
                tab = tabLayout.newTab();
                tabLayout.addTab(tab);
            }
            if (tab != null) {
                tab.setText(name);
                tab.setTag(name);
            }
        }
    }
}
