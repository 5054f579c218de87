/*
 * Drives a list screen of posted projects, bound to views found in a Window. It has a type tab
 * row, a state tab row, an alert bar with a close button, and a refreshable RecyclerView with an
 * empty-state panel. Tab selections send the tab's tag to the listener, and adapter callbacks are
 * forwarded, except system-expand, which is handled here. updateGoodsList replaces the content or
 * shows the empty panel, while addGoodsList appends. setType must be called before updateGoodsList
 * for the adapter to receive the new type.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.UserProjectOrderAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class UserProjectOrderView {
	private TabLayout tabLayoutType;
	private TabLayout tabLayoutState;
	private RelativeLayout emptyLayout;
	private BGARefreshLayout bgaRefreshLayout;
	private UserProjectOrderAdapter userProjectOrderAdapter;
	private LinearLayout alertLayout;
	private TextView alertText;
	private Context context;
	private Window view;

	private TextView tvEmtyHit;

	private IHomePageViewListener mListener;

	/**
	 * Passed to the adapter on each non-empty updateGoodsList; it stays 0 until setType is called.
	 */
	private int type = 0;

	public UserProjectOrderView(Context context, Window view) {
		this.context = context;
		this.view = view;
		initView();
	}

	private void initProjectList(Window view) {
		bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);

		emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
		ImageView ivEmpty = (ImageView) view.findViewById(R.id.imgEmpty);
		ivEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
		tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);

		LinearLayoutManager manager = new LinearLayoutManager(context);
		RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
		recyclerView.setLayoutManager(manager);
		userProjectOrderAdapter = new UserProjectOrderAdapter(context, R.layout.project_order_list_item);
		recyclerView.setAdapter(userProjectOrderAdapter);
		userProjectOrderAdapter.setListener(new UserProjectOrderAdapter.IHomePageViewListener() {
			@Override
			public void onEditListener(String type, MePostCrowdProjectBean.MePostProjectsResp data) {
				if(mListener != null) {
					mListener.onEditListener(type, data);
				}
			}

			@Override
			public void onDeletedListener(String type, MePostCrowdProjectBean.MePostProjectsResp data) {
				if(mListener != null) {
					mListener.onDeletedListener(type, data);
				}
			}

			@Override
			public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp data) {
				if(mListener != null) {
					mListener.onItemListener(data);
				}
			}

			// Flips the expand flag of every loaded item whose demand id matches the clicked one,
			// then redraws the whole list instead of just the changed rows.
			@Override
			public void onSystemExpandListener(MePostCrowdProjectBean.MePostProjectsResp data) {
				for (MePostCrowdProjectBean.MePostProjectsResp bean : userProjectOrderAdapter.getData()) {
					if(data.getDemandId() == bean.getDemandId()) {
						bean.setExpand(!bean.isExpand());
					}
				}
				userProjectOrderAdapter.notifyDataSetChanged();
			}
		});

	}

	private void initTitleTable(Window view) {
		tabLayoutType = (TabLayout) view.findViewById(R.id.home_goods_category_tab);
		tabLayoutType.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (mListener != null) {
					String tag = (String) tab.getTag();
					mListener.onTypeSelectListener(tag);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		tabLayoutState = (TabLayout) view.findViewById(R.id.table_state);
		tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (mListener != null) {
					String tag = (String) tab.getTag();
					mListener.onStateSelectListener(tag);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		alertLayout = view.findViewById(R.id.alert_layout);
		LinearLayout closeLayout = view.findViewById(R.id.alert_close);
		alertText = view.findViewById(R.id.alert_text);
		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mListener != null) {
					mListener.onCloseAlertListener();
				}
			}
		});
	}

	/**
	 * Binds the tab rows and alert first, then the list and its adapter. Every field used by the
	 * public methods is set here.
	 */
	private void initView() {
		initTitleTable(view);
		initProjectList(view);
	}

	/**
	 * Appends to the adapter without touching the empty panel, the refresh layout's visibility or
	 * the adapter type.
	 */
	public void addGoodsList(List<MePostCrowdProjectBean.MePostProjectsResp> datas) {
		userProjectOrderAdapter.addData(datas);
	}

	/**
	 * A null or empty list clears the adapter, hides the list and shows the empty hint. Otherwise
	 * the current type is applied before the data, then the list is shown and the hint is cleared.
	 */
	public void updateGoodsList(List<MePostCrowdProjectBean.MePostProjectsResp> datas) {
		if(datas == null || datas.isEmpty()) {
			userProjectOrderAdapter.clearData();
			bgaRefreshLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			tvEmtyHit.setText("暂无发布项目信息");
		} else  {
			userProjectOrderAdapter.setType(type);
			userProjectOrderAdapter.setData(datas);
			bgaRefreshLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			tvEmtyHit.setText("");
		}
	}

	public void setListener(IHomePageViewListener listener) {
		mListener = listener;
	}

	/**
	 * position must be an existing tab index in the state row; the same rule applies to
	 * setTabTypeDefaultChoose below.
	 */
	public void setTabStateDefaultChoose(int position) {
		if(tabLayoutState != null) {
			tabLayoutState.getTabAt(position).select();
		}
	}

	public void setTabTypeDefaultChoose(int position) {
		if(tabLayoutType != null) {
			tabLayoutType.getTabAt(position).select();
		}
	}


	/**
	 * Relabels existing state tabs by index and appends more only when the list is longer. Here
	 * the tag is set after addTab, and extra old tabs are kept.
	 */
	public void updateTabStateLayout(List<String> stateList) {
		if(stateList != null && !stateList.isEmpty()) {
			for (int i = 0; i < stateList.size(); i++) {
				String type = stateList.get(i);
				TabLayout.Tab tab;
				if (i <= tabLayoutState.getTabCount() - 1) {
					tab = tabLayoutState.getTabAt(i);
				} else {
					tab = tabLayoutState.newTab();
					tabLayoutState.addTab(tab);
				}
				if (tab != null) {
					tab.setText(type);
					tab.setTag(type);
				}
			}
		}
	}

	public void setType(int type) {
		this.type = type;
	}

	public void updateTabTypeLayout(List<String> typeList) {
		if(typeList != null && !typeList.isEmpty()) {
			for (int i = 0; i < typeList.size(); i++) {
				String type = typeList.get(i);
				TabLayout.Tab tab;
				if (i <= tabLayoutType.getTabCount() - 1) {
					tab = tabLayoutType.getTabAt(i);
				} else {
					tab = tabLayoutType.newTab();
					tabLayoutType.addTab(tab);
				}
				if (tab != null) {
					tab.setText(type);
					tab.setTag(type);
				}
			}
		}

	}

	/**
	 * true shows the alert bar, and false removes it from the layout.
	 */
	public void setAlertLayoutHide(boolean isHide) {
		alertLayout.setVisibility(isHide ? View.VISIBLE : View.GONE);
	}

	/**
	 * A null or empty text clears the alert.
	 */
	public void setAlertText(String text) {
		alertText.setText(TextUtils.isEmpty(text) ? "" : text);
	}

	/**
	 * Callbacks for this screen; each one runs only when a listener has been set.
	 */
	public interface IHomePageViewListener {
		public void onTypeSelectListener(String type);

		public void onStateSelectListener(String state);

		public void onEditListener(String type, MePostCrowdProjectBean.MePostProjectsResp data);

		public void onDeletedListener(String type, MePostCrowdProjectBean.MePostProjectsResp data);

		public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp data);

		public void onCloseAlertListener();

	}
}
