/*
 * Drives a product search results screen inside a window: it wires up the title bar, the sort
 * tabs, a right-hand filter drawer, pull-to-refresh and a product RecyclerView, and reports user
 * actions through IOnGoodsListViewListener. The constructor runs initView, which builds the
 * drawer, the title bar, the tabs and the list in that order, so every view field is set before a
 * public method is called. Data comes in through setListData and setLoadData, which give the same
 * rows to both a linear adapter and a two-column grid adapter, so switching layouts keeps the
 * content. The handlers share some state: the paging flag mIsNeedLoad, the last clicked tab and
 * price direction, and the province, city and district names that the filter submit reads.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.NonNull;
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
 * 零散商品列表页面的接口提供类
 */
public class ProductSearchListView implements BGARefreshLayout.BGARefreshLayoutDelegate, GoodsListMenuListener {
	/**
	 * TAB对象类封装
	 */
	private class TabLayout {
		/**
		 * tabView对象
		 */
		private RelativeLayout tabView;
		/**
		 * textview对象
		 */
		private TextView tabTv;
		/**
		 * id
		 */
		private int tabId;
		/**
		 * 右边图片的icon
		 */
		private ImageView drawableRightIv;
	}

	/**
	 * TAB列表对象
	 */
	private List<TabLayout> tabList;

	/**
	 * 当前的点击TAB的TABID
	 */
	private int mLsatTabClickId = R.id.all_layout_tab;

	/**
	 * 页面上的价格TAB对象
	 */
	private TabLayout priceTb;
	/**
	 * 列表适配器对象
	 */
	private TailGoodsListNormalAdapter mNormalAdapter;
	/**
	 * 列表适配器对象
	 */
	private TailGoodsListGridAdapter mGridAdapter;

	/**
	 * context
	 */
	private Context context;

	/**
	 * 交互接口对象
	 */
	private IOnGoodsListViewListener mListener;
	/**
	 * 向上的图标
	 */
	private ImageView mReturnUpBt;
	/**
	 * 切换列表view
	 */
	private ImageView changeListView;
	/**
	 * 当前价格信息是否向上
	 */
	private boolean mIsPriceUp = false;
	/***
	 * 是否需要加载
	 */
	private boolean mIsNeedLoad = true;
	/**
	 * 列表控件
	 */
	private RecyclerView mGoodsListRv;
	/**
	 * 筛选列表控价
	 */
	private ListView mRightLV;
	/**
	 * drawerLayout对象
	 */
	private DrawerLayout mDrawerlayout;
	/**
	 * 搜索列表空提示语的View
	 */
	private View mEmptyView;
	/**
	 * 下拉刷新对象
	 */
	private BGARefreshLayout mRefreshLayout;
	/**
	 * 筛选列表的适配器
	 */
	private GoodsFilterListViewAdapter mFilterAdapter;
	/**
	 * 筛选列表的头部
	 */
	private View mHeader;
	/**
	 * 是否支持定制
	 * */
	private CheckBox supportCustomMadeYes, supportCustomMadeNo;
	/**
	 * 是否排除讲价
	 * */
	private CheckBox excludeDiscussYes, excludeDiscussNo;
	/**
	 *
	 * 所在地的地址view
	 */
	private CheckBox mLocationTv;
	/**
	 * 搜索分类
	 */
	private TextView searchText;
	/**
	 * 搜索内容
	 */
	private TextView searchValue;
	/**
	 * 搜索筛选框
	 */
	private LinearLayout mlinearLayout;
	/**
	 * 网格商品详情间距
	 */
	private GoodsListGridItemDecor gridItemDecoration;
	/**
	 * 标准GridView管理器对象
	 */
	private GridLayoutManager gridLayoutManager;
	/**
	 * 标准LListView管理器对象
	 */
	private LinearLayoutManager normalLayoutManager;

	/**
	 * 是否是GridView的列表，默认false
	 */
	private boolean isGrid = false;

	/**
	 * 所选区县
	 */
	private String districtName = "";
	/**
	 * 所选省份
	 */
	private String provinceName = "";
	/**
	 * 所选市
	 */
	private String cityName = "";


	/**
	 * On Lollipop and later, context is cast to Activity to get the status bar height, so there it
	 * must be an Activity. The window must contain every id looked up during initialisation, or a
	 * null view is dereferenced.
	 */
	public ProductSearchListView(Context context, Window view) {
		this.context = context;
		initView(view);
	}

	/**
	 * 初始化页面View 1，标题栏 2，筛选列表的view 3，下拉刷新view 4，标题栏的tabview 5，列表view
	 */
	private void initView(Window view) {
		LinearLayout title = (LinearLayout) view.findViewById(R.id.title_bar);
		// Pads the title bar down by the status bar height so its content starts below the status
		// bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
			title.setPadding(0, statusBarHeight, 0, 0);
		}
		mReturnUpBt = (ImageView) view.findViewById(R.id.return_up_bt);
		// Stays hidden until the list scrolls past its third item; the scroll listener in initList
		// toggles it.
		mReturnUpBt.setVisibility(View.INVISIBLE);
		changeListView = (ImageView) view.findViewById(R.id.change_list);
		changeListView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes the current isGrid, so changeColumn stores its negation and each click
				// flips between list and grid.
				changeColumn(isGrid);
			}
		});
		// The drawer is built first, then the title bar, the tabs and the list; initList creates
		// the adapters that changeColumn and the scroll listener use.
		initFilterView(view);
		// 初始化标题栏view
		initLayout(view);
		// 初始化标题栏的跟随tab的Tablayout
		initTabLayout(view);
		// 初始化下拉列表及适配器等view
		initList(view);
	}

	/**
	 * changeColumn()
	 * 切换列
	 */
	private void changeColumn(boolean isShow) {
		// Both adapters' show position is reset to -1 before the swap, the same reset the scroll
		// listener does.
		if (mNormalAdapter.getShowPosition() != -1) {
			mNormalAdapter.setShowPosition(-1);
		}
		if (mGridAdapter.getShowPosition() != -1) {
			mGridAdapter.setShowPosition(-1);
		}
		// Branches on the field, not the parameter. Because the method is only called with isGrid,
		// entering grid mode adds the decoration once and leaving it removes the decoration again.
		if (!isGrid) {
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
		// With isShow equal to isGrid this toggles the flag: false becomes true after the grid is
		// shown, and true becomes false after the list returns.
		isGrid = (!isShow);
	}

	/**
	 * 初始化筛选列表的view
	 */
	private void initFilterView(@NonNull Window view) {
		// Header and footer are inflated without a parent and are attached to the drawer ListView
		// below.
		View footer = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_footer, null, true);
		mHeader = LayoutInflater.from(context).inflate(R.layout.view_goods_filter_header, null, true);
		mDrawerlayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
		mRightLV = (ListView) view.findViewById(R.id.right_drawer);
		mlinearLayout = view.findViewById(R.id.right_drawer_layout);
		// Gives the drawer content the same status bar padding as the title bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
			mlinearLayout.setPadding(0, statusBarHeight, 0, 0);
		}
		mFilterAdapter = new GoodsFilterListViewAdapter(context);
		mRightLV.setAdapter(mFilterAdapter);
		// 添加头部和底部
		mRightLV.addFooterView(footer);
		mRightLV.addHeaderView(mHeader);
		// 设置右边分类不可拖动
		mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		// 以下是初始化header内的控件
		mLocationTv = (CheckBox) mHeader.findViewById(R.id.location);
		// provinceName starts empty, so the location box first shows 全国, which the finish handler
		// treats as no address.
		if (TextUtils.isEmpty(provinceName))
			provinceName = "全国";
		mLocationTv.setText(provinceName);
		TextView mRefreshLocation = (TextView) mHeader.findViewById(R.id.refresh_location);
		TextView tv_all_district = mHeader.findViewById(R.id.select_address_layout);
		tv_all_district.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Picking a province, city or district is left to the host; setCity is the method
				// here that applies a chosen region node.
				mListener.getAllDistrict();
			}
		});
		mRefreshLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Re-locating first requests fine and coarse location permission; see
				// requestPermission.
				requestPermission();
			}
		});

		// 以下是初始化footer内的控件
		supportCustomMadeYes = (CheckBox) footer.findViewById(R.id.support_custom_made_yes);
		supportCustomMadeNo = (CheckBox) footer.findViewById(R.id.support_custom_made_no);

		excludeDiscussYes = (CheckBox) footer.findViewById(R.id.exclude_discuss_yes);
		excludeDiscussNo = (CheckBox) footer.findViewById(R.id.exclude_discuss_no);

		// The four listeners make each Yes/No pair exclusive: checking one unchecks its partner.
		// Unchecking leaves both boxes off, which the finish handler sends as an empty value.
		supportCustomMadeYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					supportCustomMadeNo.setChecked(false);
			}
		});

		supportCustomMadeNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					supportCustomMadeYes.setChecked(false);
			}
		});

		excludeDiscussYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					excludeDiscussNo.setChecked(false);
			}
		});

		excludeDiscussNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					excludeDiscussYes.setChecked(false);

			}
		});

		Button mReset = (Button) view.findViewById(R.id.reset);
		Button mFinish = (Button) view.findViewById(R.id.finish);

		mReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reset clears the filter adapter selections and all four checkboxes, but leaves
				// the location checkbox and the stored region names as they are.
				mFilterAdapter.resetFilter();
				supportCustomMadeYes.setChecked(false);
				supportCustomMadeNo.setChecked(false);
				excludeDiscussYes.setChecked(false);
				excludeDiscussNo.setChecked(false);
			}
		});
		mFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				List<GoodsListParamsHolder.FilterProperty> filterList = mFilterAdapter.getFilterList();
				// Each pair maps to "1" for Yes, "0" for No, or "" when neither is checked. If
				// both were checked, No would win, but the pair listeners keep that from
				// happening.
				String isCustomMade = "";
				if (supportCustomMadeYes.isChecked())
					isCustomMade = "1";
				if (supportCustomMadeNo.isChecked())
					isCustomMade = "0";
				String isExcludeDiscuss = "";
				if (excludeDiscussYes.isChecked())
					isExcludeDiscuss = "1";
				if (excludeDiscussNo.isChecked())
					isExcludeDiscuss = "0";

				String address = "";
				// The address is sent only when the location box is checked, and is built by plain
				// concatenation with no separator, e.g. Guangdong + Guangzhou + Tianhe gives
				// GuangdongGuangzhouTianhe.
				if (mLocationTv.isChecked()) {
					address = provinceName + cityName + districtName;
				}
				// With the default 全国 province and empty city and district, the concatenation is
				// 全国, which is sent as an empty address, meaning no location filter.
				if ("全国".equals(address)) {
					address = "";
				}

				// The drawer closes whether or not a listener is set.
				if (mListener != null)
					mListener.onCommitFilter(filterList, isCustomMade, isExcludeDiscuss, address, mFilterAdapter.getBrandSelected());
				mDrawerlayout.closeDrawers();
			}
		});
	}

	/**
	 * Once permission is granted, shows a locating label and asks the location service for a fix.
	 * A result overwrites the province, city and district that the filter submit uses; an error
	 * only resets the label to 全国 and leaves the stored names unchanged.
	 */
	private void requestPermission() {
		PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {

			@Override
			public void success() {
				mLocationTv.setText("正在定位");
				GDLocationService service = GDLocationService.getGDLocationService(context.getApplicationContext());
				service.getLocation(new GDLocationService.MyLocationListener() {

					@Override
					public void error(String msg) {
						mLocationTv.setText("全国");
						ToastUtils.showSmallCenter(msg);
					}

					@Override
					public void result(AMapLocation location) {
						provinceName = location.getProvince();
						cityName = location.getCity();
						districtName = location.getDistrict();
						// Only the province is shown, although all three names are stored for the
						// submitted address.
						mLocationTv.setText(location.getProvince());
					}
				});
			}

			// A denied permission leaves the label and the stored names as they were.
			@Override
			public void failed() {

			}
		}, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/**
	 * 设定筛选的内容 根据省市区使最右侧的筛选列表的筛选内容变化
	 */
	public void setCity(Node region) {
		// All three names are cleared first so that a shallower node leaves no stale values. The
		// node counts as the district, its parent as the city and its grandparent as the province.
		// E.g. Tianhe→Guangzhou→Guangdong gives district Tianhe, city Guangzhou and province
		// Guangdong; a node with no parent sets only districtName.
		districtName = "";
		provinceName = "";
		cityName = "";
		if (region != null) {
			districtName = region.getName();
			if (region.getParentNode() != null) {
				cityName = region.getParentNode().getName();
				if (region.getParentNode().getParentNode() != null) {
					provinceName = region.getParentNode().getParentNode().getName();
				}
			}
		}

		// The label shows the province when the node has a grandparent, otherwise the node's own
		// name. A null region clears the names but keeps the old label.
		if (region != null && region.getParentNode() != null && region.getParentNode().getParentNode() != null)
			mLocationTv.setText(region.getParentNode().getParentNode().getName());
		else if (region != null)
			mLocationTv.setText(region.getName());
	}

	/**
	 * 初始化列表的view
	 */
	private void initList(@NonNull Window view) {

		// The refresh layout needs only the window and this delegate, so it is set up before the
		// adapters.
		initRefreshLayout(view);
		normalLayoutManager = new LinearLayoutManager(context);
		// Grid mode uses two columns per row.
		gridLayoutManager = new GridLayoutManager(context, 2);
		gridItemDecoration = new GoodsListGridItemDecor();
		// Both adapters start with null data. setListData, setLoadData and notifyAdapter give them
		// the same rows, so switching layout only swaps the adapter.
		mNormalAdapter = new TailGoodsListNormalAdapter(context, null, R.layout.view_item_tail_goods_list);
		mGridAdapter = new TailGoodsListGridAdapter(context, null, R.layout.view_item_tail_goods_grid);
		mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
			@Override
			public void onItemClick(GetProductListResult.Row result, int pos) {
			}

			@Override
			public void onItemClick(GetProductListResult.Row result) {
				// Item taps from either layout go straight to mListener as onGoodsItemClick.
				mListener.onGoodsItemClick(result);
			}

			@Override
			public void onItemLongClick() {
				ItemClickUtils.bindItemClickListener(this);
			}
		});
		mGridAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
			@Override
			public void onItemClick(GetProductListResult.Row result, int pos) {
			}

			@Override
			public void onItemClick(GetProductListResult.Row result) {
				mListener.onGoodsItemClick(result);
			}

			@Override
			public void onItemLongClick() {
				ItemClickUtils.bindItemClickListener(this);
			}
		});
		// This view receives the per-item menu actions (attention, similar, share, bargain) from
		// both adapters and forwards them to mListener.
		mNormalAdapter.setMenuListener(this);
		mGridAdapter.setMenuListener(this);
		mGoodsListRv = view.findViewById(R.id.list_view);
		// The list starts in linear mode, which matches isGrid being false.
		mGoodsListRv.setLayoutManager(normalLayoutManager);
		mGoodsListRv.setAdapter(mNormalAdapter);
		mGoodsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

				// Any scroll resets both adapters' show position to -1, just as changeColumn does.
				if (mNormalAdapter.getShowPosition() != -1) {
					mNormalAdapter.setShowPosition(-1);
				}
				if (mGridAdapter.getShowPosition() != -1) {
					mGridAdapter.setShowPosition(-1);
				}
				// The cast holds in both modes because GridLayoutManager extends
				// LinearLayoutManager. The back-to-top button appears once the first visible
				// position is 3 or more: position 2 hides it and position 3 shows it.
				if (((LinearLayoutManager) mGoodsListRv.getLayoutManager()).findFirstVisibleItemPosition() < 3) {
					mReturnUpBt.setVisibility(View.INVISIBLE);
				} else{
					mReturnUpBt.setVisibility(View.VISIBLE);
				}
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		mReturnUpBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mGoodsListRv.getLayoutManager() != null) {
					// Jumps straight to the first item with the manager of the current layout.
					mGoodsListRv.getLayoutManager().scrollToPosition(0);
				}
			}
		});
	}

	/**
	 * 初始化默认的下拉刷新view
	 */
	private void initRefreshLayout(@NonNull Window view) {
		mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
		// With this class as the delegate, a pull-down reaches onBGARefreshLayoutBeginRefreshing
		// and loading more reaches onBGARefreshLayoutBeginLoadingMore.
		mRefreshLayout.setDelegate(this);
		mRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));
	}

	/**
	 * 初始化标题栏的view
	 */
	private void initLayout(@NonNull Window view) {
		// The same empty view serves the no-results case and showServerError; its image and text
		// are fixed here to the no-goods variant.
		mEmptyView = view.findViewById(R.id.empty_view);
		ImageView img = (ImageView) view.findViewById(R.id.imgEmpty);
		img.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
		TextView tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);
		tvEmtyHit.setText("暂无商城数据");

		view.findViewById(R.id.title_left_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Back finishes the screen only when the context is an Activity.
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
			}
		});

		searchText = (TextView) view.findViewById(R.id.search_text);
		// Tapping either the category or the keyword sends both current texts to the listener; the
		// cancel button below sends the category with an empty keyword.
		searchText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null)
					mListener.onSearchListener(searchText.getText().toString(), searchValue.getText().toString());
			}
		});
		searchValue = (TextView) view.findViewById(R.id.search_value);

		searchValue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null)
					mListener.onSearchListener(searchText.getText().toString(), searchValue.getText().toString());
			}
		});

		view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null)
					mListener.onSearchListener(searchText.getText().toString(), "");
			}
		});

	}

	/**
	 * 初始化标题栏tab的view
	 */
	private void initTabLayout(@NonNull Window view) {

		// Tabs are kept in the order all, sales, price, filter. Only priceTb gets a
		// drawableRightIv, and it is kept in a field so tabClickListener can reset its arrow.
		tabList = new ArrayList<>();
		TabLayout tab1 = new TabLayout();
		tab1.tabView = (RelativeLayout) view.findViewById(R.id.all_layout_tab);
		tab1.tabTv = (TextView) view.findViewById(R.id.all_tab_text);
		tab1.tabId = tab1.tabView.getId();
		addTabCheckedListener(tab1.tabView);
		tabList.add(tab1);

		TabLayout tab2 = new TabLayout();
		tab2.tabView = (RelativeLayout) view.findViewById(R.id.sale_tab);
		tab2.tabTv = (TextView) view.findViewById(R.id.sale_tab_text);
		tab2.tabId = tab2.tabView.getId();
		addTabCheckedListener(tab2.tabView);
		tabList.add(tab2);

		priceTb = new TabLayout();
		priceTb.tabView = (RelativeLayout) view.findViewById(R.id.price_tab);
		priceTb.tabTv = (TextView) view.findViewById(R.id.price_tab_text);
		priceTb.drawableRightIv = (ImageView) view.findViewById(R.id.price_tab_pic);
		priceTb.tabId = priceTb.tabView.getId();
		addTabCheckedListener(priceTb.tabView);
		tabList.add(priceTb);

		TabLayout tab4 = new TabLayout();
		tab4.tabView = (RelativeLayout) view.findViewById(R.id.filter_tab);
		tab4.tabTv = (TextView) view.findViewById(R.id.filter_tab_text);
		tab4.tabId = tab4.tabView.getId();
		addTabCheckedListener(tab4.tabView);
		tabList.add(tab4);

		// The first tab (all) starts styled as selected, which matches the initial
		// mLsatTabClickId.
		showTabCheckedStyle(tabList.get(0).tabId);
	}

	/**
	 * 给每一个TAB添加点击事件
	 */
	private void addTabCheckedListener(@NonNull RelativeLayout tabView) {
		tabView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Style is applied before the click is handled, so the tab highlights even when no
				// listener is set.
				int vid = view.getId();
				showTabCheckedStyle(vid);
				tabClickListener(vid);
			}
		});
	}

	/**
	 * 点击切换TABVIEW的图片，根据当前的状态更新价格的ICON图片
	 */
	private void changePriceIv() {
		// Finds the price tab by id; it is the only entry with a non-null drawableRightIv.
		for (TabLayout tb : tabList) {
			if (tb.tabId == R.id.price_tab) {
				updatePriceStyle(tb.drawableRightIv);
			}
		}
	}

	/**
	 * 显示当前点击的TAB的样式
	 */
	private void showTabCheckedStyle(int tabId) {
		// The filter tab only opens the drawer, so it never takes the selected style and the
		// previous tab stays highlighted.
		if (tabId == R.id.filter_tab)
			return;
		// The selected tab gets colour NC37 and bold text; every other tab gets NC7 and normal
		// weight.
		for (TabLayout tb : tabList) {
			if (tb.tabId == tabId) {
				tb.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
				tb.tabTv.getPaint().setFakeBoldText(true);
				setGoodsTabSkin(tb, true);
			} else {
				tb.tabTv.setTextColor(context.getResources().getColor(R.color.NC7));
				tb.tabTv.getPaint().setFakeBoldText(false);
				setGoodsTabSkin(tb, false);
			}
		}
	}

	/**
	 * TAB点击的监听处理，根据当前点击的TABVIEW进行切换和相应事件的触发
	 */
	private void tabClickListener(int vid) {
		// Without a listener no tab state changes: mLsatTabClickId, mIsPriceUp and the arrow stay
		// as they were.
		if (mListener == null) {
			return;
		}
		switch (vid) {
			case R.id.all_layout_tab:
				// 刷新数据列表
				if (checkClick(vid)) {
					mListener.onComprehensiceTabClick();
				}
				mLsatTabClickId = vid;
				// Leaving the price tab resets its arrow to the neutral icon, while mIsPriceUp
				// keeps its value for the next visit.
				priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
				break;
			case R.id.sale_tab:
				// 刷新数据列表
				if (checkClick(vid)) {
					mListener.onSaleTabClick();
				}
				mLsatTabClickId = vid;
				priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
				break;
			case R.id.price_tab:
				// 刷新数据列表
				if (!checkClick(vid)) {
					mIsPriceUp = !mIsPriceUp;
				}
				changePriceIv();
				mListener.onPriceTabClick(mIsPriceUp);
				mLsatTabClickId = vid;
				break;
			case R.id.filter_tab:
				// mLsatTabClickId is not updated here, so tapping the previously active tab after
				// the drawer still counts as a repeat tap.
				mDrawerlayout.openDrawer(mlinearLayout);
				priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
				break;
			case R.id.birth_layout_tab:
				// 刷新数据列表
				if (checkClick(vid)) {
					mListener.onBirthTabClick();
				}
				mLsatTabClickId = vid;
				priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
				break;
			default:
				break;
		}
	}

	/**
	 * 点击切换TABVIEW的图片，根据当前的状态更新价格的ICON图片
	 */
	private void updatePriceStyle(@NonNull ImageView drawableRightIv) {
		// Up arrow when mIsPriceUp is true, down arrow otherwise.
		int resId = mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom;
		drawableRightIv.setImageResource(resId);
	}

	private boolean checkClick(int vid) {
		// True when vid differs from the last clicked tab, i.e. the tap switches tabs rather than
		// repeating one.
		return mLsatTabClickId != vid;
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
		// Refresh indicators are stopped later by judgeWetherHasMoreData or failRequest.
		if (mListener != null)
			mListener.onRefresh();
	}

	/**
	 * 去加载更多
	 */
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		// Returning false starts no load. mIsNeedLoad is set after every page by
		// judgeWetherHasMoreData.
		if (!mIsNeedLoad)
			return false;
		if (mListener != null)
			mListener.onLoad();
		return true;
	}

	private void showEmptyView() {
		// Hides the refresh container and the list together, so pull-to-refresh cannot be reached
		// until setListData shows them again.
		mEmptyView.setVisibility(View.VISIBLE);
		mRefreshLayout.setVisibility(View.GONE);
		mGoodsListRv.setVisibility(View.GONE);
		mReturnUpBt.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置列表数据
	 */
	public void setListData(GetProductListResult info) {
		// A null result or data shows the empty view and returns before judgeWetherHasMoreData, so
		// refresh indicators and the paging flag are left as they were.
		if (info == null || info.getData() == null) {
			showEmptyView();
			return;
		}
		// Ends both indicators and sets the paging flag before deciding between the empty view and
		// the list.
		judgeWetherHasMoreData(info);
		if (info.getData().getList() == null || info.getData().getList().size() <= 0) {
			showEmptyView();
		} else {
			mEmptyView.setVisibility(View.GONE);
			mGoodsListRv.setVisibility(View.VISIBLE);
			mRefreshLayout.setVisibility(View.VISIBLE);
			mReturnUpBt.setVisibility(View.INVISIBLE);
		}
		// Both adapters receive the same list, even a null or empty one, so grid and list stay in
		// step.
		mNormalAdapter.setData(info.getData().getList());
		mGridAdapter.setData(info.getData().getList());
		//清除累计滑动
		mGoodsListRv.scrollBy(0,0);
	}

	/**
	 * 设置加载数据
	 */
	public void setLoadData(GetProductListResult info) {
		// A null page returns before judgeWetherHasMoreData, so the load-more indicator is not
		// ended here; failRequest ends it.
		if (info == null || info.getData() == null)
			return;
		judgeWetherHasMoreData(info);
		// The new page goes to both adapters so that either layout holds every loaded page.
		mNormalAdapter.setLoadData(info.getData().getList());
		mGridAdapter.setLoadData(info.getData().getList());
	}

	public void setSearchText(String data) {
		// Null or empty input is shown as an empty string; the two setters below do the same for
		// the keyword text and its hint.
		this.searchText.setText(TextUtils.isEmpty(data) ? "" : data);
	}

	public void setSearchValue(String data) {
		this.searchValue.setText(TextUtils.isEmpty(data) ? "" : data);
	}

	public void setSearchValueHit(String data) {
		this.searchValue.setHint(TextUtils.isEmpty(data) ? "" : data);
	}

	public void setOnGoodsListViewListener(IOnGoodsListViewListener l) {
		// Item taps and the region picker call this listener without a null check, so it should be
		// set before the screen is used.
		this.mListener = l;
	}

	public void failRequest() {
		// Stops both indicators without changing the paging flag or the data shown.
		mRefreshLayout.endRefreshing();
		mRefreshLayout.endLoadingMore();
	}

	/**
	 * 判断是否到底了
	 */
	private void judgeWetherHasMoreData(@NonNull GetProductListResult info) {
		// Each page response ends both refresh and load-more, whatever its size.
		mRefreshLayout.endRefreshing();
		mRefreshLayout.endLoadingMore();
		// Paging stops once a page returns fewer items than the page size. For example, 7 items
		// with getPageSize 10 turns further loading off.
		if (info.getData().getList() == null || info.getData().getList().size() < info.getData().getPageSize()) {
			// A null list also stops paging. A page exactly pageSize long, e.g. 10 of 10, leaves
			// loading on, so the next load decides.
			mIsNeedLoad = false;
		} else {
			mIsNeedLoad = true;
		}
	}

	/**
	 * 商品列表相关接口
	 */
	public interface IOnGoodsListViewListener {
		/**
		 * 刷新
		 */
		void onRefresh();

		/**
		 * 加载
		 */
		void onLoad();

		/**
		 * 综合点击
		 */
		void onComprehensiceTabClick();

		/**
		 * 销量点击
		 */
		void onSaleTabClick();

		/**
		 * 价格点击
		 *
		 * @param isUp 是否向上
		 */
		void onPriceTabClick(boolean isUp);

		/**
		 * 商品详情
		 *
		 * @param row 商品详情内容
		 */
		void onGoodsItemClick(GetProductListResult.Row row);

		/**
		 * 相似查找
		 *
		 * @param row 商品详情内容
		 */
		void onFindSimilar(GetProductListResult.Row row);

		/**
		 * 分享
		 *
		 * @param row 商品详情内容
		 */
		void onShare(GetProductListResult.Row row);

		/**
		 * 点击讲价
		 *
		 * @param row 商品详情内容
		 */
		void onDiscussPrice(GetProductListResult.Row row);

		/**
		 * 关注
		 *
		 * @param result 商品信息
		 */
		void onAttention(GetProductListResult.Row result);

		/**
		 * 筛选TAB的提交按钮点击
		 *
		 * @param result           筛选信息
		 * @param isCustomMade     是否定制商品
		 * @param isExcludeDiscuss 是否排除讲价商品
		 * @param address          所在地地址
		 * @param brandSelected    品牌
		 */
		void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> result,
		                    String isCustomMade,
		                    String isExcludeDiscuss,
		                    String address,
		                    String brandSelected);

		/**
		 * 内购点击
		 */
		void onBirthTabClick();

		/**
		 * 搜索文字点击
		 *
		 * @param searchTypeName  :搜索的类别
		 * @param searchValueName :搜索的内容
		 */
		void onSearchListener(String searchTypeName, String searchValueName);

		/**
		 * 选择省市区
		 */
		void getAllDistrict();
	}

	private void setGoodsTabSkin(@NonNull TabLayout tab, boolean isChecked) {
		// Maps checked to NC37 and unchecked to NC7, the same colours showTabCheckedStyle uses.
		int colorId = isChecked ? R.color.NC37 : R.color.NC7;
		tab.tabTv.setTextColor(context.getResources().getColor(colorId));
	}

	/**
	 * 网络出错
	 */
	public void showServerError() {
		// Uses the same visibility as showEmptyView, so a server error shows the no-goods empty
		// view.
		mEmptyView.setVisibility(View.VISIBLE);
		mRefreshLayout.setVisibility(View.GONE);
		mGoodsListRv.setVisibility(View.GONE);
		mReturnUpBt.setVisibility(View.INVISIBLE);
	}

	@Override
	public void addShopCart(GetProductListResult.Row data) {

	}

	public void updateFilterData(FilterData info) {
		// mHeader is removed first so it is never attached twice. It is re-added only when
		// getHideAddress is 0, so any other value hides the location section.
		mRightLV.removeHeaderView(mHeader);
		if (info.getHideAddress() == 0) {
			mRightLV.addHeaderView(mHeader);
		}
		// The filter adapter's options are swapped for the new list; selections are read back from
		// it on finish.
		mFilterAdapter.setData(info.getFilterList());
	}

	public void refresh() {
		// Starts a refresh from code through the refresh layout, as a pull-down would.
		mRefreshLayout.beginRefreshing();
	}

	/**
	 * 关注
	 */
	@Override
	public void onAttention(GetProductListResult.Row row) {
		// Menu actions from either adapter are forwarded only when a listener is set; the bargain
		// action below maps to onDiscussPrice.
		if (mListener != null)
			mListener.onAttention(row);
	}

	/**
	 * 查找相似商品
	 */
	@Override
	public void onFindSimilar(GetProductListResult.Row row) {
		if (mListener != null)
			mListener.onFindSimilar(row);
	}

	/**
	 * 分享
	 */
	@Override
	public void onShare(GetProductListResult.Row row) {
		if (mListener != null)
			mListener.onShare(row);
	}

	/**
	 * 讲价
	 */
	@Override
	public void onBargain(GetProductListResult.Row row) {
		if (mListener != null)
			mListener.onDiscussPrice(row);
	}

	@Override
	public void onMorePrice(long tid, int num) {

	}

	@Override
	public void onRecommend(String value) {

	}

	/**
	 * 获取异步商品列表的价格信息，并刷新到各自的适配器中
	 */
	public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> productPriceAsyncList) {
		// The same async price list goes to both adapters, so the layout not currently shown
		// already has the prices when it is switched in.
		mNormalAdapter.notifyPartItemData(productPriceAsyncList);
		mGridAdapter.notifyPartItemData(productPriceAsyncList);

	}
}
