/*
 * Drives a Window holding a row of status tabs above a refreshable RecyclerView of order items and
 * an empty-state placeholder. initView wires the tabs and then the list, looking up views in the
 * Window, so its content must be set before construction. Tab selection reports the tab's tag
 * string, and item taps and evaluate taps from UserNeedOrderAdapter are passed to the listener
 * unchanged. Expand taps stay local: matching items toggle their expand flag and the list is
 * redrawn. Callers fill the tabs with updateTabStateLayout, choose one with
 * setTabStateDefaultChoose, and load data with updateGoodsList, then page with addGoodsList.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.UserNeedOrderAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrdersBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 用户认证我的
 */
public class UserCertificationView {

    private Context context;
    private Window view;
    /**
     * Checked before each call, so events raised before setListener are dropped.
     */
    private IHomePageViewListener mListener;
    private UserNeedOrderAdapter userNeedOrderAdapter;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private BGARefreshLayout bgaRefreshLayout;
    private TabLayout tabLayoutState;

    public interface IHomePageViewListener{
        void onStateSelectListener(String select);
        void onItemListener(WyOrdersBean.AppWyOrdersPageResp data);
        void onEvaluateItemListener(WyOrdersBean.AppWyOrdersPageResp data);
    }

    public UserCertificationView(Context context, Window view) {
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
        userNeedOrderAdapter = new UserNeedOrderAdapter(context,R.layout.user_need_order_list_item);
        recyclerViewCategory.setAdapter(userNeedOrderAdapter);
        // The adapter reports three kinds of tap here; item and evaluate taps go to mListener,
        // expand taps are handled in place.
        userNeedOrderAdapter.setListener(new UserNeedOrderAdapter.IHomePageViewListener() {
            @Override
            public void onItemListener(WyOrdersBean.AppWyOrdersPageResp data) {
                if (mListener != null){
                    mListener.onItemListener(data);
                }
            }

            @Override
            public void onSystemExpandListener(WyOrdersBean.AppWyOrdersPageResp data) {
                // Every item with a matching id flips its expand flag, not only the first, and the
                // whole list is redrawn because the row position is not known here.
                List<WyOrdersBean.AppWyOrdersPageResp> data1 = userNeedOrderAdapter.getData();
                for (WyOrdersBean.AppWyOrdersPageResp item : data1){
                    // TextUtils.equals compares the string ids null-safely, so an item with a null
                    // id matches every other item whose id is null.
                    if (TextUtils.equals(data.getId(),item.getId())){
                        item.setExpand(!item.isExpand());
                    }
                }
                userNeedOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEvaluateItemListener(WyOrdersBean.AppWyOrdersPageResp data) {
                if (mListener != null){
                    mListener.onEvaluateItemListener(data);
                }
            }
        });
    }

    private void initTitleTable(Window view) {
        tabLayoutState = view.findViewById(R.id.home_goods_category_tab);

        // Only selection is reported; tapping the current tab again sends nothing because
        // onTabReselected is empty.
        tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null) {
                    // The tag is set to the same string as the tab text in updateTabStateLayout,
                    // so the listener receives the visible status name; a tab with no tag gives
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
     * Appends the next page with no null check and no visibility change, so it assumes
     * updateGoodsList has already shown the list.
     */
    public void addGoodsList(List<WyOrdersBean.AppWyOrdersPageResp> dataList){
        userNeedOrderAdapter.addData(dataList);
    }


    public void updateGoodsList(List<WyOrdersBean.AppWyOrdersPageResp> dataList){
        // Null and empty are treated alike: the adapter is cleared, the refresh layout is hidden
        // and the placeholder is shown with its hint text.
        if (dataList == null || dataList.isEmpty()){
            userNeedOrderAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无需求单信息");
        }else {
            userNeedOrderAdapter.setData(dataList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }


    /**
     * Tabs are matched to names by index. With 2 tabs and 4 names, tabs 0 and 1 are relabelled and
     * two tabs are appended; with 4 tabs and 2 names, tabs 2 and 3 keep their old text and tag. A
     * null or empty list changes nothing.
     */
    public void updateTabStateLayout(List<String> statusNameT){
        if (statusNameT != null && !statusNameT.isEmpty()){
            for (int i = 0; i < statusNameT.size(); i++) {
                String select = statusNameT.get(i);
                TabLayout.Tab tabAt;
                if (i <= tabLayoutState.getTabCount() - 1){
                    tabAt = tabLayoutState.getTabAt(i);
                }else {
                    // The chained builder sets text and tag before addTab; the null check below
                    // then sets the same values again.
                    tabAt = tabLayoutState.newTab().setText(select).setTag(select);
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
     * The position must be a valid tab index. Selecting a new tab reaches onStateSelectListener
     * through onTabSelected, while selecting the tab that is already current runs only
     * onTabReselected and reports nothing.
     */
    public void setTabStateDefaultChoose(int position){
        if (tabLayoutState != null){
            TabLayout.Tab tabAt = tabLayoutState.getTabAt(position);
            tabAt.select();
        }
    }

}
