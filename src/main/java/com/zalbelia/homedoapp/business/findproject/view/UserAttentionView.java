/*
 * Drives a Window holding a row of status tabs above a refreshable RecyclerView of work-task items
 * and an empty-state placeholder. initView wires the tabs first and then the list, both by looking
 * up views in the Window, so its content must be set before construction. A tab selection reports
 * the tab's tag string to the listener, an item tap goes out through entryProjectDetail, and an
 * expand tap is handled locally by toggling the item's flag. Callers fill the tabs with
 * updateTabStateLayout, pick one with setTabStateDefaultChoose, and load data with updateGoodsList
 * and addGoodsList.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.UserAttentionAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 关注我的
 */
public class UserAttentionView {

    private Context context;
    private Window view;
    /**
     * Checked on every callback, so events raised before setListener are dropped.
     */
    private IHomePageViewListener mListener;
    private UserAttentionAdapter userAttentionAdapter;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private BGARefreshLayout bgaRefreshLayout;
    private TabLayout tabLayoutState;

    public interface IHomePageViewListener{
        void onStateSelectListener(String select);

        void entryProjectDetail(WorkTaskBean.AppOrderWorkTaskItemV1Resp item);
    }

    public UserAttentionView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    private void initProjectList(Window view){
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView mBackGround = view.findViewById(R.id.imgEmpty);
        mBackGround.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerViewCategory = view.findViewById(R.id.category_home_rv);
        recyclerViewCategory.setLayoutManager(linearLayoutManager);
        userAttentionAdapter = new UserAttentionAdapter(context,R.layout.user_need_order_list_item);
        recyclerViewCategory.setAdapter(userAttentionAdapter);
        // The adapter's plain item tap is passed on as entryProjectDetail; expand taps never leave
        // this class.
        userAttentionAdapter.setListener(new UserAttentionAdapter.IHomePageViewListener() {
            @Override
            public void onItemListener(WorkTaskBean.AppOrderWorkTaskItemV1Resp data) {
                if (mListener != null){
                    mListener.entryProjectDetail(data);
                }
            }

            @Override
            public void onSystemExpandListener(WorkTaskBean.AppOrderWorkTaskItemV1Resp data) {
                // Every item whose order work task id matches by == flips its expand flag, then
                // the full list is redrawn because the changed row's position is not tracked.
                List<WorkTaskBean.AppOrderWorkTaskItemV1Resp> data1 = userAttentionAdapter.getData();
                for (WorkTaskBean.AppOrderWorkTaskItemV1Resp item : data1){
                    if (data.getOrderWorkTaskId() == item.getOrderWorkTaskId()){
                        item.setExpand(!item.isExpand());
                    }
                }
                userAttentionAdapter.notifyDataSetChanged();
            }

        });
    }

    private void initTitleTable(Window view) {
        tabLayoutState = view.findViewById(R.id.home_goods_category_tab);

        // Only selection is reported; onTabReselected is empty, so tapping the current tab again
        // sends nothing.
        tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null) {
                    // updateTabStateLayout sets each tag to the same string as the tab text, so
                    // the listener receives the visible status name; a tab with no tag would give
                    // null.
                    String select = (String) tab.getTag();
                    mListener.onStateSelectListener(select);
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


    private void initView(){
        initTitleTable(view);
        initProjectList(view);
    }


    /**
     * Appends the next page without a null check or any visibility change, so it suits paging
     * after updateGoodsList has shown the list.
     */
    public void addGoodsList(List<WorkTaskBean.AppOrderWorkTaskItemV1Resp> dataList){
        userAttentionAdapter.addData(dataList);
    }


    public void updateGoodsList(List<WorkTaskBean.AppOrderWorkTaskItemV1Resp> dataList){
        // Null and empty are treated alike: the adapter is cleared, the refresh layout hidden and
        // the placeholder shown with its hint.
        if (dataList == null || dataList.isEmpty()){
            userAttentionAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无指派给我的需求信息");
        }else {
            userAttentionAdapter.setData(dataList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Tabs are matched to names by index: existing tabs are relabelled and missing ones appended.
     * With 3 tabs and 5 names, tabs 0 to 2 take names 0 to 2 and two new tabs are added; with 3
     * tabs and 2 names the third tab keeps its old text and tag. A null or empty list leaves the
     * tabs unchanged.
     */
    public void updateTabStateLayout(List<String> statusNameT){
        if (statusNameT != null && !statusNameT.isEmpty()){
            for (int i = 0; i < statusNameT.size(); i++) {
                String select = statusNameT.get(i);
                TabLayout.Tab tabAt;
                if (i <= tabLayoutState.getTabCount() - 1){
                    tabAt = tabLayoutState.getTabAt(i);
                }else {
                    tabAt = tabLayoutState.newTab();
                    // Text and tag are set before addTab so the tab is labelled when it is
                    // attached; the check below then sets the same values again.
                    tabAt.setText(select);
                    tabAt.setTag(select);
                    tabLayoutState.addTab(tabAt);
                }
                if (tabAt != null){
                    tabAt.setText(select);
                    tabAt.setTag(select);
                }
            }
        }
    }

    /**
     * The position must be a valid tab index. Selecting a different tab fires onTabSelected and so
     * onStateSelectListener; selecting the tab that is already current runs onTabReselected
     * instead, which reports nothing.
     */
    public void setTabStateDefaultChoose(int position){
        if (tabLayoutState != null){
            TabLayout.Tab tabAt = tabLayoutState.getTabAt(position);
            tabAt.select();
        }
    }

}
