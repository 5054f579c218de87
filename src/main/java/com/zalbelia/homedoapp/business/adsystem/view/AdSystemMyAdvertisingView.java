/*
 * Drives a list screen of advertisements: a TabLayout of status filters sits above a RecyclerView
 * inside a refresh layout, and an empty-state panel replaces the list when there is no data. The
 * constructor wires the tabs first and then the list, reading every widget from the given Window.
 * Selecting a tab reports its String tag to one listener, and tapping a row reports the clicked
 * item. The host then pushes results back through updateGoodsList to replace the list or
 * addGoodsList to append, and builds the tab strip with updateTabStateLayout.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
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
import com.zalbelia.homedoapp.business.adsystem.adapter.ADSystemMyAdvertisingAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingListResponse;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class AdSystemMyAdvertisingView {

    private AdSystemMyAdvertisingViewListener mListener;
    private ADSystemMyAdvertisingAdapter adapter;
    private RelativeLayout emptyLayout;
    private Window view;
    private Context context;
    private TabLayout tabLayoutState;
    private BGARefreshLayout bgaRefreshLayout;
    private TextView tvEmtyHit;

    public AdSystemMyAdvertisingView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initProjectList(Window v) {
        bgaRefreshLayout = v.findViewById(R.id.adsystem_order_refresh);
        emptyLayout = v.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = v.findViewById(R.id.imgEmpty);
        // The empty-state icon is set only here; the hint text is rewritten on every
        // updateGoodsList call.
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.adsystem_order_null_data));
        tvEmtyHit = v.findViewById(R.id.tvEmtyHit);
        tvEmtyHit.setText("暂无广告信息");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        RecyclerView listView = v.findViewById(R.id.adsystem_order_rv);
        listView.setLayoutManager(manager);
        adapter = new ADSystemMyAdvertisingAdapter(context, R.layout.adsystem_my_advertisong_list_item);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // The callback's adapter parameter shadows the field; the item at the tapped
                    // position is cast to the list's row type.
                    AdSystemMyAdvertisingListResponse.DataBean.ItemsBean item = (AdSystemMyAdvertisingListResponse.DataBean.ItemsBean) adapter.getItem(position);
                    mListener.onItemListener(item);
                }
            }
        });

    }

    private void initTitleTable(final Window v) {
        tabLayoutState = v.findViewById(R.id.adsystem_order_tab);
        tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null) {
                    // Tabs built by updateTabStateLayout carry their label string as the tag. A
                    // tab with no tag yields null here.
                    String state = (String) tab.getTag();
                    mListener.onStateSelectListener(state);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselection is ignored, so tapping the already selected tab does not notify the
            // listener again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        initTitleTable(view);
        initProjectList(view);
    }

    /**
     * Appends rows for paging without touching the empty panel or refresh layout visibility, which
     * stay as updateGoodsList last set them.
     */
    public void addGoodsList(List<AdSystemMyAdvertisingListResponse.DataBean.ItemsBean> data) {
        adapter.addData(data);
    }

    public void setListener(AdSystemMyAdvertisingViewListener listener) {
        mListener = listener;
    }

    /**
     * Selecting a different tab fires onTabSelected and so notifies the listener. If that tab is
     * already selected, only the ignored reselect path runs.
     */
    public void setTabStateDefaultChoose(int index) {
        if (tabLayoutState != null) {
            TabLayout.Tab tab = tabLayoutState.getTabAt(index);
            tab.select();
        }
    }

    public void updateGoodsList(List<AdSystemMyAdvertisingListResponse.DataBean.ItemsBean> data) {
        // A null or empty result clears the adapter, hides the list and shows the empty panel with
        // its hint. Otherwise the data replaces the current rows.
        if (data == null || data.isEmpty()) {
            adapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无广告信息");
        } else {
            adapter.setNewData(data);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Reuses existing tabs by position and appends new ones, giving each the same string as text
     * and tag. Tabs beyond the list's length are kept. Example: with 3 tabs and a 5-item list, the
     * first 3 are relabelled and 2 are added. Adding the first tab to an empty TabLayout selects
     * it, which notifies the listener. A null or empty list leaves the tabs untouched.
     */
    public void updateTabStateLayout(List<String> tabList) {
        if (tabList == null || tabList.isEmpty()) return;
        for (int i = 0; i < tabList.size(); i++) {
            String item = tabList.get(i);
            TabLayout.Tab tab;
            if (i <= tabLayoutState.getTabCount() - 1) {
                tab = tabLayoutState.getTabAt(i);
            } else {
                tab = tabLayoutState.newTab();
                tab.setText(item);
                tab.setTag(item);
                tabLayoutState.addTab(tab);
            }
            // This assignment also covers tabs that were just added, because the appended branch
            // falls through to it.
            if (tab != null) {
                tab.setText(item);
                tab.setTag(item);
            }
        }
    }


    /**
     * Implemented by the host screen. onStateSelectListener receives the selected tab's tag
     * string, despite the parameter's name.
     */
    public interface AdSystemMyAdvertisingViewListener {
        void onItemListener(AdSystemMyAdvertisingListResponse.DataBean.ItemsBean bean);

        void onStateSelectListener(String bean);
    }

}
