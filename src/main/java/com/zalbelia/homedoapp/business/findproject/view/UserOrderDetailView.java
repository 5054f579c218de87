/*
 * Fills an order-detail screen whose views are found in a Window and reports user actions through
 * IHomePageViewListener. The constructor binds every view and click handler first and then wires
 * the state TabLayout. updateProjectInfo stores its bean in dataBean, rebuilds the bottom button
 * row for the order type, fills the header, time and address, and builds one tab per offer.
 * updateInfoList stores its bean in seviceData and renders the numbered service groups. The tab
 * listener and the expand and look-info clicks read dataBean, and the price-info click and
 * group-expand callback read seviceData, so those update calls must run before the matching user
 * actions.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.business.findproject.bean.DemanderDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserOrderDetailView {
	private LinearLayout infoListLayout;// 价格整体列表
	private LinearLayout buttonLayout;// 按钮表单
	private TabLayout tabLayoutState;
	private TextView name;
	private TextView status;
	private TextView price;
	private TextView totalAmount;// 合计
	private ServiceInfoListView serviceInfoListView;
	private LinearLayout timeLayout;
	private TextView time;// 工程时间
	private TextView timeTag;// 夜间节标签
	private LinearLayout addressLayout;
	private TextView address;
    private TextView addressInfo;
	private TextView addressTag;// 偏远标签
	private LinearLayout detailLayout;
	private Context context;
	private Window view;
	/**
	 * Set by updateProjectInfo and read later by the tab listener, the expand click and the
	 * look-info click, all of which dereference it.
	 */
	private DemanderDetailBean.DataBean dataBean = null;
	/**
	 * Set by updateInfoList; the group-expand callback iterates its service details and the
	 * price-info click passes it on as is.
	 */
	private DemandOfferBean.DataBean seviceData = null;
	private SpotWorkSystemLayout businessList;

	private LinearLayout expandImageLayout;
	private ImageView expandImage;
	/**
	 * Whether the business labels are fully shown; toggled by the expand click and reused by
	 * updateProjectInfo, so a refresh keeps the user's current choice.
	 */
	private boolean isExpand = false;


	private IHomePageViewListener listener;

	/**
	 * Views and click handlers are bound before the tab listener, and nothing is displayed until
	 * updateProjectInfo and updateInfoList are called.
	 */
	public UserOrderDetailView(Context context, Window view) {
		this.context = context;
		this.view = view;
		initView();
		initTitleTable(view);
	}

	private void initTitleTable(Window view) {
		tabLayoutState = (TabLayout) view.findViewById(R.id.home_goods_category_tab);
		// Each tab's tag is set to its offer name by updateTabStateLayout, so the listener gets
		// the selected name together with the full offer list of the stored dataBean.
		tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (listener != null) {
					String tag = (String) tab.getTag();
					listener.onStateSelectListener(dataBean.getDemandOfferBasics(), tag);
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

	private void initView() {
		status = view.findViewById(R.id.status);
		price = view.findViewById(R.id.price);// 总价
		name = view.findViewById(R.id.name);

		businessList = view.findViewById(R.id.business_list);
		expandImageLayout = view.findViewById(R.id.expand_image_layout);
		expandImage = view.findViewById(R.id.expand_image);

		time = view.findViewById(R.id.time);
		timeTag = view.findViewById(R.id.time_tag);
		address = view.findViewById(R.id.address);
        addressInfo = view.findViewById(R.id.address_info);
		addressTag = view.findViewById(R.id.address_tag);
		TextView lookInfo = view.findViewById(R.id.look_info);
		timeLayout = view.findViewById(R.id.time_layout);
		addressLayout = view.findViewById(R.id.address_layout);
		buttonLayout = view.findViewById(R.id.button_layout);
		infoListLayout = view.findViewById(R.id.info_list_layout);
		totalAmount = view.findViewById(R.id.total_amount);
		TextView priceInfo =  view.findViewById(R.id.price_info);
		serviceInfoListView = view.findViewById(R.id.info_list);
		detailLayout = view.findViewById(R.id.detail_layout);

		expandImageLayout.setOnClickListener(onClickListener);
		lookInfo.setOnClickListener(onClickListener);
		priceInfo.setOnClickListener(onClickListener);
		// Flips the expand flag of every group whose label matches the clicked one, then hands the
		// whole list back to the view to redraw. After updateInfoList each label carries a
		// distinct position prefix, so only the clicked group flips.
		serviceInfoListView.setListener(new ServiceInfoListView.OnCallBackListener() {
			@Override
			public void onExpandListener(DemandOfferBean.OfferServiceDetails data) {
				for (DemandOfferBean.OfferServiceDetails bean : seviceData.getOfferServiceDetails()) {
					if(TextUtils.equals(data.getGroupLabelName(), bean.getGroupLabelName())) {
						bean.setExpand(!bean.isExpand());
					}
				}
				serviceInfoListView.setData(seviceData.getOfferServiceDetails());
			}
		});
	}

	public void setListener(IHomePageViewListener listener) {
		this.listener = listener;
	}

	/**
	 * With more than three labels, expand true shows all of them and expand false shows only the
	 * first three, and the arrow is shown. With three or fewer, all are shown and the arrow is
	 * hidden. Example: five labels with expand false shows labels 0 to 2.
	 */
	private void setBusinessList(List<String> lables, boolean expand) {
		if (lables.size() > 3) {
			if(expand) {// 当前是展开的
				businessList.setLables(lables, false);
				expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));
			} else {// 当前无展开
				List<String> strings = new ArrayList<>();
				strings.add(lables.get(0));
				strings.add(lables.get(1));
				strings.add(lables.get(2));
				businessList.setLables(strings, false);
				expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
			}
			expandImageLayout.setVisibility(View.VISIBLE);
		} else {
			businessList.setLables(lables, false);
			expandImageLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * One handler for three views, dispatched by view id.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.expand_image_layout :
					// The flag is flipped before the list is rebuilt, so the call below draws the
					// new state from a fresh copy of dataBean's system names.
					isExpand = !isExpand;
					List<String> strings = new ArrayList<>();
					for (String lable : dataBean.getSystemNames()) {
						strings.add(lable);
					}
					setBusinessList(strings, isExpand);
					break;
				case R.id.look_info:
					if(listener != null) {
						listener.onGoMoreInfoActivity(dataBean);
					}
					break;
				case R.id.price_info:
					if(listener != null) {
						listener.onPriceInfoLister(seviceData);
					}
					break;
			}
		}
	};

	/**
	 * position must be the index of an existing tab. Selecting the tab that is already selected
	 * gives a reselect callback, which is empty here, so the listener is not called again.
	 */
	public void setTabStateDefaultChoose(int position) {
		if(tabLayoutState != null) {
			tabLayoutState.getTabAt(position).select();
		}
	}

	/**
	 * Stores the bean for later clicks and sets the total. Then it opens only the first group and
	 * prefixes every label with its 1-based position. Example: labels "A" and "B" become "1 - A"
	 * and "2 - B". The beans are changed in place, so passing the same objects again adds a second
	 * prefix.
	 */
	public void updateInfoList(DemandOfferBean.DataBean data) {
		this.seviceData = data;
		totalAmount.setText(String.format("¥%s", StringUtils.subZeroAndDot(data.getTotalSalePrice())));
        if(data.getOfferServiceDetails()!=null&& !data.getOfferServiceDetails().isEmpty()) {
            for (int i = 0; i < data.getOfferServiceDetails().size(); i++) {
                if (i == 0) {
                    data.getOfferServiceDetails().get(i).setExpand(true);
                } else {
                    data.getOfferServiceDetails().get(i).setExpand(false);
                }
                String name = data.getOfferServiceDetails().get(i).getGroupLabelName();
                data.getOfferServiceDetails().get(i).setGroupLabelName((i + 1) + " - " + name);
            }
        }
        serviceInfoListView.setStyleType("1");
		serviceInfoListView.setData(data.getOfferServiceDetails());
	}

	/**
	 * 设置所属数据，和隐藏显示标志
	 * @param data
	 */
	public void updateProjectInfo(DemanderDetailBean.DataBean data) {
		// Stored before any button or tab is built, because their callbacks and the tab listener
		// read this field.
		this.dataBean = data;

		// Each branch clears buttonLayout before adding its button, so repeated calls do not stack
		// buttons. Types 1 and 4 get the same customer-service button. Type 1 hides the price and
		// info list, while 2 to 4 show the total price and the list. Any other value leaves the
		// buttons, price and list as they were.
		if(data.getOrderType()== 1) {// 待检视项目
			buttonLayout.removeAllViews();
			ToBeReviewedButtonView toBeReviewedButton = new ToBeReviewedButtonView(context);
			toBeReviewedButton.setSearchImage(context.getResources().getDrawable(R.drawable.projiect_kefu_white));
			buttonLayout.addView(toBeReviewedButton);
			toBeReviewedButton.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
				@Override
				public void onConfirmListener() {
					if(listener != null) {
						listener.onContactCallListener();
					}
				}
			});
			price.setVisibility(View.GONE);
            infoListLayout.setVisibility(View.GONE);

		} else if (data.getOrderType() == 2) {// 待操作，填价格
			buttonLayout.removeAllViews();
			ConfirmPriceButtonView confirmPrice = new ConfirmPriceButtonView(context);
            confirmPrice.setSearchText("再看看");
            confirmPrice.setIvLeft(0,R.drawable.project_look_icon);
            confirmPrice.setcontactText("联系客服");
            confirmPrice.setIvRight(0,R.drawable.project_kf_icon);
            confirmPrice.setconfirmPriceText("确认价格");

			buttonLayout.addView(confirmPrice);
			confirmPrice.setListener(new ConfirmPriceButtonView.OnCallBackListener() {

				@Override
				public void onConfirmPriceListener() {
					if(listener != null) {
						listener.onConfirmPriceListener();
					}
				}

				@Override
				public void onContactListener() {
					if(listener != null) {
						listener.onContactListener();
					}
				}

				@Override
				public void onSearchListener() {
					if(listener != null) {
						listener.onSearchListener(data);
					}
				}
			});
            price.setText(String.format("¥%s", StringUtils.subZeroAndDot(data.getTotalPrice())));
            price.setVisibility(View.VISIBLE);
            infoListLayout.setVisibility(View.VISIBLE);
		} else if(data.getOrderType() == 3) {// 服务选择
			buttonLayout.removeAllViews();
			// An order already created leads to viewing it; otherwise the button starts a new
			// order. Both pass the current data to the listener.
			if(data.isCreateOrder()) {
				ToBeReviewedButtonView toBeReviewedButton = new ToBeReviewedButtonView(context);
				toBeReviewedButton.setConfirmText("查看订单");
				buttonLayout.addView(toBeReviewedButton);
				toBeReviewedButton.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
					@Override
					public void onConfirmListener() {
						if(listener != null) {
							listener.onChooseDetailListener(data);
						}
					}
				});
			} else {
				ToBeReviewedButtonView toBeReviewedButton = new ToBeReviewedButtonView(context);
				toBeReviewedButton.setConfirmText("我要下单");
				buttonLayout.addView(toBeReviewedButton);
				toBeReviewedButton.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
					@Override
					public void onConfirmListener() {
						if(listener != null) {
							listener.onToOrderListener(data);
						}
					}
				});
			}
            price.setText(String.format("¥%s", StringUtils.subZeroAndDot(data.getTotalPrice())));
            price.setVisibility(View.VISIBLE);
            infoListLayout.setVisibility(View.VISIBLE);
		} else if(data.getOrderType() == 4) {// 核价
			buttonLayout.removeAllViews();
			ToBeReviewedButtonView toBeReviewedButton = new ToBeReviewedButtonView(context);
			toBeReviewedButton.setSearchImage(context.getResources().getDrawable(R.drawable.projiect_kefu_white));
			buttonLayout.addView(toBeReviewedButton);
			toBeReviewedButton.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
				@Override
				public void onConfirmListener() {
					if(listener != null) {
						listener.onContactCallListener();
					}
				}
			});
            price.setText(String.format("¥%s", StringUtils.subZeroAndDot(data.getTotalPrice())));
            price.setVisibility(View.VISIBLE);
            infoListLayout.setVisibility(View.VISIBLE);
		}
		// From here on the fields are filled the same way for every order type.
		status.setText(data.getDemandStatusName());
		name.setText(data.getDemandName());
        // Copies the names into a new list and keeps the current expand state.
        if (data.getSystemNames() != null && !data.getSystemNames().isEmpty()) {
			List<String> strings = new ArrayList<>();
			for (String name : data.getSystemNames()) {
				strings.add(name);
			}
			setBusinessList(strings, isExpand);
		} else {
			businessList.setVisibility(View.GONE);
			expandImageLayout.setVisibility(View.GONE);
		}
		// Shown when at least one date is present, with the start and end joined by 至. The night
		// tag depends only on isNightWork.
		if(TextUtils.isEmpty(data.getWorkStartDate()) && TextUtils.isEmpty(data.getWorkEndDate())) {
			timeLayout.setVisibility(View.GONE);
		} else  {
			String workStart = data.getWorkStartDate();
			String workEnd = data.getWorkEndDate();
			time.setText(workStart + "至" + workEnd);
			timeTag.setVisibility(data.isNightWork() ? View.VISIBLE : View.GONE);
			timeLayout.setVisibility(View.VISIBLE);
		}
		// The region line is hidden only when province, city and district are all empty.
		if(TextUtils.isEmpty(data.getProvinceName())  && TextUtils.isEmpty(data.getCityName())  && TextUtils.isEmpty(data.getDistrictName())) {
			addressLayout.setVisibility(View.GONE);
		} else  {
			StringBuilder stringBuilder = new StringBuilder();
			// When province and city match, the name is written once, so a municipality does not
			// repeat. The district is appended when present.
			if(TextUtils.equals(data.getProvinceName(), data.getCityName())) {
				stringBuilder.append(data.getProvinceName());
			} else {
				stringBuilder.append(data.getProvinceName());
				stringBuilder.append(data.getCityName());
			}
			if (!TextUtils.isEmpty(data.getDistrictName())) {
				stringBuilder.append(data.getDistrictName());
			}
			address.setText(stringBuilder.toString());
			addressTag.setVisibility(data.isRemoteArea() ? View.VISIBLE : View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
		}
        // The street address is shown or hidden on its own, apart from the region line above.
        if(!TextUtils.isEmpty(data.getAddress())) {
            addressInfo.setText(data.getAddress());
            addressInfo.setVisibility(View.VISIBLE);
        } else {
            addressInfo.setVisibility(View.GONE);
        }

		// Builds one tab per offer name and then asks for the first tab. With no offers the info
		// list is hidden, even when the order-type branch above showed it. Example: type 2 with an
		// empty offer list ends with the list hidden.
		if(data.getDemandOfferBasics() != null && !data.getDemandOfferBasics().isEmpty()) {
			List<String> strings = new ArrayList<>();
			for (DemanderDetailBean.DemandOfferBasics bean : data.getDemandOfferBasics()) {
				strings.add(bean.getDemandOfferName());
			}
			updateTabStateLayout(strings);
			// Adding the first tab to an empty TabLayout already selects it and calls the
			// listener. This call then only reselects it, which does nothing here.
			setTabStateDefaultChoose(0);
		} else {
			infoListLayout.setVisibility(View.GONE);
		}

		// The detail block is made visible only after all fields are filled.
		detailLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Reuses existing tabs by index and appends new ones only past the current count. Tabs beyond
	 * the list length keep their old text and tag. Example: three tabs and a two-item list
	 * relabels tabs 0 and 1 and leaves tab 2 as it was. A null or empty list changes nothing.
	 */
	public void updateTabStateLayout(List<String> stateList) {
		if(stateList != null && !stateList.isEmpty()) {
			for (int i = 0; i < stateList.size(); i++) {
				String state = stateList.get(i);
				TabLayout.Tab tab;
				if (i <= tabLayoutState.getTabCount() - 1) {
					tab = tabLayoutState.getTabAt(i);
				} else {
					tab = tabLayoutState.newTab();
					// The tag is set before addTab, so if adding the first tab selects it, the
					// listener already sees the name.
					tab.setTag(state);
					tabLayoutState.addTab(tab);
				}
				if (tab != null) {
					tab.setText(state);
					tab.setTag(state);
				}
			}
		}
	}

	/**
	 * Callbacks for the screen; each one is called only after setListener has supplied a non-null
	 * listener.
	 */
	public interface IHomePageViewListener {
		public void onStateSelectListener(List<DemanderDetailBean.DemandOfferBasics> seviceType, String type);

		public void onConfirmPriceListener();

		public void onContactListener();

		public void onSearchListener(DemanderDetailBean.DataBean data);

		public void onContactCallListener();// 联系客服

		public void onChooseDetailListener(DemanderDetailBean.DataBean data);

		public void onToOrderListener(DemanderDetailBean.DataBean data);

		public void onGoMoreInfoActivity(DemanderDetailBean.DataBean data);

		public void onPriceInfoLister(DemandOfferBean.DataBean data);

	}
}
