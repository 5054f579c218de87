/*
 * Binds a window's status tab bar and its RecyclerView list of advertising-space items, and
 * forwards user actions to one IHomePageViewListener. The constructor looks up every view and
 * wires the tab and adapter listeners at once, so the window must already hold the layout. A
 * caller fills the tabs with updateTabStateLayout, picks one with setTabStateDefaultChoose, then
 * shows data with updateGoodsList (replace) or addGoodsList (append). Tab selections, row taps and
 * child-view taps are dropped until setListener supplies a listener.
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
import com.zalbelia.homedoapp.business.adsystem.adapter.ADSystemAdvertisingSpaceAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemAdvertisingSpaceListResponse;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ADSystemAdvertisingSpaceView {
    private Context context;
    private Window view;
    private RelativeLayout emptyLayout;
    private BGARefreshLayout bgaRefreshLayout;
    private TabLayout tabLayoutState;
    private TextView tvEmtyHit;
    /**
     * Null until setListener is called; every callback checks it before use.
     */
    private IHomePageViewListener mListener;
    private ADSystemAdvertisingSpaceAdapter adapter;

    public ADSystemAdvertisingSpaceView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * The adapter starts with an empty ArrayList, so addData can append before the first
     * updateGoodsList.
     */
    private void initProjectList(Window view) {
        bgaRefreshLayout = view.findViewById(R.id.adsystem_order_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        Drawable imgEmptyDrawable = context.getResources().getDrawable(R.drawable.adsystem_order_null_data);
        imgEmpty.setImageDrawable(imgEmptyDrawable);
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);
        // The empty-state hint is set here, but whether the empty panel shows is decided only in
        // updateGoodsList.
        tvEmtyHit.setText("暂无广告位信息");

        LinearLayoutManager news_manager = new LinearLayoutManager(context);
        RecyclerView layout_rv = view.findViewById(R.id.adsystem_order_rv);
        layout_rv.setLayoutManager(news_manager);
        adapter = new ADSystemAdvertisingSpaceAdapter(context, R.layout.adsystem_advertisong_space_list_item, new ArrayList<>());
        layout_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // The item is cast from the raw adapter, so it must be an ItemsBean; position
                    // is the adapter position of the tapped row.
                    AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean itemsBean = (AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean) adapter.getItem(position);
                    mListener.onItemListener(itemsBean);
                }
            }
        });

        // Which child views raise this callback is set inside the adapter; every such tap goes to
        // onPutInItemListener with that row's item.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean itemsBean = (AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean) adapter.getItem(position);
                    mListener.onPutInItemListener(itemsBean);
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
                    // The tag is the state string stored by updateTabStateLayout; a tab that never
                    // got a tag reports null.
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
    }

    private void initView() {
        initTitleTable(view);
        initProjectList(view);

    }

    public void setTabStateDefaultChoose(int index) {
        if (tabLayoutState != null) {
            // Selecting fires onTabSelected, so the listener gets that tab's tag. If the tab is
            // already selected, TabLayout fires onTabReselected instead, which does nothing here.
            tabLayoutState.getTabAt(index).select();
        }
    }

    public void addGoodsList(List<AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean> goodslist) {
        // Appends for paging and leaves the refresh and empty panels as they are.
        adapter.addData(goodslist);
    }

    public void updateGoodsList(List<AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean> goodslist) {
        // A null or empty list clears the adapter and swaps the refresh layout for the empty
        // panel. Any other list replaces the data and shows the list again.
        if (goodslist == null || goodslist.isEmpty()) {
            adapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无广告位信息");
        } else {
            adapter.setNewData(goodslist);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }


    public void updateTabStateLayout(List<String> tabStatesList) {
        if (tabStatesList != null && !tabStatesList.isEmpty()) {
            for (int i = 0; i < tabStatesList.size(); i++) {
                String stateStr = tabStatesList.get(i);
                TabLayout.Tab tab;
                // Tabs are matched by position. With 3 existing tabs and 5 states, tabs 0–2 are
                // relabelled and 3–4 are appended. With 5 tabs and 3 states, tabs 3–4 keep their
                // old text and tags.
                if (i <= tabLayoutState.getTabCount() - 1) {
                    tab = tabLayoutState.getTabAt(i);
                } else {
                    tab = tabLayoutState.newTab();
                    tab.setText(stateStr);
                    tab.setTag(stateStr);
                    // Adding the first tab to an empty TabLayout selects it, which fires
                    // onTabSelected at once, so the text and tag are set before adding.
                    tabLayoutState.addTab(tab);
                }
                // For a freshly appended tab this writes the same text and tag a second time.
                if (tab != null) {
                    tab.setText(stateStr);
                    tab.setTag(stateStr);
                }
            }
        }
    }

    /**
     * onItemListener reports row taps, onStateSelectListener reports tab tags, and
     * onPutInItemListener reports child-view taps.
     */
    public interface IHomePageViewListener {
        void onItemListener(AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean itemsBean);

        void onStateSelectListener(String state);

        void onPutInItemListener(AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean itemsBean);
    }

    public void setListener(IHomePageViewListener homePageViewListener) {
        this.mListener = homePageViewListener;
    }
}
