/*
 * Binds a window's order-status tab bar and RecyclerView list of advertising orders, and forwards
 * user actions to one IHomePageViewListener. The constructor wires the tabs and then the list, so
 * both view lookups must succeed in the window's layout. Selecting a tab reports its state tag and
 * starts a pull-refresh on the refresh layout. The caller is expected to load data and push it
 * through updateGoodsList or addGoodsList. Until setListener is called, tab selections cause no
 * refresh and taps are dropped.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.adapter.ADSystemOrderAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderListResponse;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ADSystemOrderView {
    private Context context;
    private Window view;
    private RelativeLayout emptyLayout;
    private BGARefreshLayout bgaRefreshLayout;
    private TabLayout tabLayoutState;
    private TextView tvEmtyHit;
    /**
     * Null until setListener; each callback checks it first.
     */
    private IHomePageViewListener mListener;
    private ADSystemOrderAdapter adSystemOrderAdapter;

    public ADSystemOrderView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initProjectList(Window view) {
        bgaRefreshLayout = view.findViewById(R.id.adsystem_order_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        Drawable imgEmptyDrawable = context.getResources().getDrawable(R.drawable.adsystem_order_null_data);
        imgEmpty.setImageDrawable(imgEmptyDrawable);
        // The empty hint text here is set only by updateGoodsList, not at startup.
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        LinearLayoutManager news_manager = new LinearLayoutManager(context);
        RecyclerView layout_rv = view.findViewById(R.id.adsystem_order_rv);
        layout_rv.setLayoutManager(news_manager);
        // The adapter starts with an empty ArrayList, so appending works before the first full
        // update.
        adSystemOrderAdapter = new ADSystemOrderAdapter(context, R.layout.adsystem_order_list_item, new ArrayList<>());
        layout_rv.setAdapter(adSystemOrderAdapter);
        adSystemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // This reads from the captured field adapter, not the callback argument; both
                    // refer to the same instance.
                    AdSystemOrderListResponse.DataBean.ItemsBean itemsBean = adSystemOrderAdapter.getItem(position);
                    mListener.onItemListener(itemsBean);
                }
            }
        });

        // Child-view taps, whose views the adapter chooses, go to onToPayItemListener with that
        // row's order.
        adSystemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    AdSystemOrderListResponse.DataBean.ItemsBean itemsBean = adSystemOrderAdapter.getItem(position);
                    mListener.onToPayItemListener(itemsBean);
                }
            }
        });
    }

    private void initTitleTable(Window view) {
        tabLayoutState = view.findViewById(R.id.adsystem_order_tab);
        tabLayoutState.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null) {
                    String tag = (String) tab.getTag();
                    // After the state is reported, the refresh layout is made visible again,
                    // because an empty result may have hidden it. beginRefreshing then starts the
                    // load for the new state.
                    mListener.onStateSelectListener(tag);
                    bgaRefreshLayout.setVisibility(View.VISIBLE);
                    bgaRefreshLayout.beginRefreshing();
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
        initTitleTable(view);
        initProjectList(view);

    }

    public void setTabStateDefaultChoose(int index) {
        if (tabLayoutState != null) {
            // Selecting a different tab runs onTabSelected and so starts a refresh. Choosing the
            // tab that is already selected fires onTabReselected, which does nothing.
            tabLayoutState.getTabAt(index).select();
        }
    }

    public void addGoodsList(List<AdSystemOrderListResponse.DataBean.ItemsBean> goodslist) {
        // Appends a page without touching the refresh or empty panels.
        adSystemOrderAdapter.addData(goodslist);
    }

    public void updateGoodsList(List<AdSystemOrderListResponse.DataBean.ItemsBean> goodslist) {
        // A null or empty list clears the adapter, hides the refresh layout and shows the empty
        // panel with its hint. Any other list replaces the data and shows the list again.
        if (goodslist == null || goodslist.isEmpty()) {
            adSystemOrderAdapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无订单信息");
        } else {
            adSystemOrderAdapter.setNewData(goodslist);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }


    /**
     * Tabs are updated by position and new ones appended; surplus old tabs stay. Adding the first
     * tab auto-selects it after its tag is set, so the listener receives its state and a
     * refresh starts.
     */
    public void updateTabStateLayout(List<String> tabStatesList) {
        if (tabStatesList != null && !tabStatesList.isEmpty()) {
            for (int i = 0; i < tabStatesList.size(); i++) {
                String stateStr = tabStatesList.get(i);
                TabLayout.Tab tab;
                if (i <= tabLayoutState.getTabCount() - 1) {
                    tab = tabLayoutState.getTabAt(i);
                } else {
                    // Text and tag are set in the chain before addTab, so an auto-selected first
                    // tab already carries its state.
                    tab = tabLayoutState.newTab().setText(stateStr).setTag(stateStr);
                    tabLayoutState.addTab(tab);
                }
                // For a tab appended just above, these calls repeat the same values.
                if (tab != null) {
                    tab.setText(stateStr);
                    tab.setTag(stateStr);
                }
            }
        }
    }

    /**
     * Row taps, tab states and child-view taps each have their own callback.
     */
    public interface IHomePageViewListener {
        void onItemListener(AdSystemOrderListResponse.DataBean.ItemsBean itemsBean);

        void onStateSelectListener(String state);

        void onToPayItemListener(AdSystemOrderListResponse.DataBean.ItemsBean itemsBean);
    }

    public void setListener(IHomePageViewListener homePageViewListener) {
        this.mListener = homePageViewListener;
    }
}
