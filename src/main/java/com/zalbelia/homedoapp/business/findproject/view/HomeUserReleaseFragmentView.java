/*
 * Wraps an already inflated layout and drives a list of the user's posted projects. Two tab rows
 * filter the list by project type and by state, a closable alert strip shows a message, and either
 * a recycler list or an empty placeholder shows the results. The constructor binds every widget at
 * once, so the passed view must already hold all the looked-up ids. Tab picks, alert close, item
 * tap, edit and delete are forwarded to the single listener set through setListener, and are
 * dropped while none is set; expand/collapse of an item is handled here alone. The owner pushes
 * data back in through the update and add methods.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.UserProjectOrderAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class HomeUserReleaseFragmentView{
    private Context context;
    private View view;
    private IHomePageViewListener mListener;

    /**
     * Created in initProjectList during construction; every list update goes through it, so the
     * list methods rely on the constructor having run.
     */
    private UserProjectOrderAdapter userProjectOrderAdapter;

    private TabLayout tabLayoutType, tabLayoutState;// 工程类型栏 状态栏
    private LinearLayout alertLayout;// 提示布局
    private TextView alertText;// 提示内容

    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private NestedScrollView nestedScrollView;

    /**
     * Display mode for the adapter. It only reaches the adapter when updateGoodsList receives a
     * non-empty list, so setType must come before that call to take effect.
     */
    private int type;
    public HomeUserReleaseFragmentView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }


    /**
     * Binds the list area: the refresh wrapper that holds the RecyclerView, and the scroll view
     * with the empty placeholder that takes its place when there is no data.
     */
    private void initProjectList(View view) {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
        ((ImageView) view.findViewById(R.id.imgEmpty)).setImageDrawable(context.getResources()
                .getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll);
        // 展示数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(linearLayoutManager);

        userProjectOrderAdapter = new UserProjectOrderAdapter(context, R.layout.project_order_list_item);
        recyclerView.setAdapter(userProjectOrderAdapter);

        // Item callbacks from the adapter are relayed to the owner's listener, except
        // expand/collapse, which is resolved here without involving the owner.
        userProjectOrderAdapter.setListener(new UserProjectOrderAdapter.IHomePageViewListener() {
            @Override
            public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp goods) {
                if (mListener != null){
                    mListener.onItemListener(goods);
                }
            }

            @Override
            public void onEditListener(String type, MePostCrowdProjectBean.MePostProjectsResp goods) {
                if (mListener != null){
                    mListener.onEditListener(type, goods);
                }
            }

            @Override
            public void onDeletedListener(String type, MePostCrowdProjectBean.MePostProjectsResp goods) {
                if (mListener != null){
                    mListener.onDeletedListener(type, goods);
                }
            }

            @Override
            public void onSystemExpandListener(MePostCrowdProjectBean.MePostProjectsResp goods) {
                // Toggles the expanded flag of every loaded item whose demand id matches the
                // tapped one, then redraws the whole list; tapping a collapsed item flips it to
                // expanded and a second tap flips it back.
                List<MePostCrowdProjectBean.MePostProjectsResp> goodsList = userProjectOrderAdapter.getData();
                for (MePostCrowdProjectBean.MePostProjectsResp goodsBean :goodsList){
                    if (goods.getDemandId() == goodsBean.getDemandId()){
                        goodsBean.setExpand(!goodsBean.isExpand());
                    }
                }
                userProjectOrderAdapter.notifyDataSetChanged();
            }

        });



    }


    private void initTitleTable(View view) {
        // 工程类型栏
        tabLayoutType = (TabLayout) view.findViewById(R.id.home_goods_category_tab);
        tabLayoutType.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null){
                    // The tab's tag, not its visible text, is forwarded; updateTabTypeLayout
                    // stores each type string as both text and tag.
                    String tabStr = (String) tab.getTag();
                    mListener.onTypeSelectListener(tabStr);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 状态栏
        tabLayoutState = (TabLayout) view.findViewById(R.id.table_state);
        tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null){
                    // Forwards the tag that updateTabStateLayout stored, which equals the state
                    // string shown on the tab.
                    String tabStr = (String) tab.getTag();
                    mListener.onStateSelectListener(tabStr);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 提示信息
        alertLayout = (LinearLayout) view.findViewById(R.id.alert_layout);
        LinearLayout alertCloseLayout = (LinearLayout) view.findViewById(R.id.alert_close);
        alertText = (TextView) view.findViewById(R.id.alert_text);

        // Closing only notifies the owner; the strip stays on screen until setAlertLayoutHide
        // changes its visibility.
        alertCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onCloseAlertListener();
                }
            }
        });

    }


    /**
     * 初始化控件
     */
    private void initView() {
        // 类型标题栏
        initTitleTable(view);
        // 列表展示
        initProjectList(view);
    }


    /**
     * Appends items after those the adapter already holds, without touching the empty-state views
     * or the type; updateGoodsList is the call that replaces the data.
     */
    public void addGoodsList(List<MePostCrowdProjectBean.MePostProjectsResp> goodsList) {
        userProjectOrderAdapter.addData(goodsList);
    }

    /**
     * 设置提示信息布局显示隐藏
     * @param isHide
     */
    public void setAlertLayoutHide(boolean isHide){
        // A true argument makes the strip visible and false removes it from layout with GONE.
        alertLayout.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置提示信息文本内容
     * @param warn  提示内容
     */
    public void setAlertText(String warn){
        // Null or empty input clears the text.
        alertText.setText(TextUtils.isEmpty(warn) ? "" : warn);
    }


    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置工程状态默认选择
     * @param index  选择位置下标
     */
    public void setTabStateDefaultChoose(int index){
        if (tabLayoutState != null){
            // index is zero-based and must be within the current tab count. Selecting a tab that
            // is not already selected runs onTabSelected, so the owner gets the same callback as
            // on a tap.
            TabLayout.Tab tab = tabLayoutState.getTabAt(index);
            tab.select();
        }
    }
    /**
     * 设置工程类型默认选择
     * @param index  选择位置下标
     */
    public void setTabTypeDefaultChoose(int index){
        if (tabLayoutType != null){
            TabLayout.Tab tab = tabLayoutType.getTabAt(index);
            tab.select();
        }
    }

    /**
     * 更新列表信息
     * @param goodsListData 列表数据
     */
    public void updateGoodsList(List<MePostCrowdProjectBean.MePostProjectsResp> goodsListData) {
        // A non-empty list replaces the adapter's contents and shows the list; null or empty
        // clears the adapter, hides the list and shows the placeholder with its hint text.
        if (goodsListData != null && !goodsListData.isEmpty()){

            // The current type is set before the data so the new rows are bound with it.
            userProjectOrderAdapter.setType(type);
            userProjectOrderAdapter.setData(goodsListData);

            bgaRefreshLayout.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");

        }else {
            userProjectOrderAdapter.clearData();

            bgaRefreshLayout.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("您还没有发布任何项目，点击发布按钮进行发布");
        }

    }

    /**
     * 更新状态栏显示
     * @param stateList  状态数据列表
     */
    public void updateTabStateLayout(List<String> stateList) {
        if (stateList != null && !stateList.isEmpty()){
            for (int i=0; i<stateList.size(); i++){
                String state = stateList.get(i);
                TabLayout.Tab tab;
                // Reuses existing tabs by position and appends new ones only past the current
                // count; tabs beyond the list's length keep their old text and tag. For example, 3
                // tabs and a 5-item list relabel tabs 0 to 2 and add tabs 3 and 4.
                if (i <= tabLayoutState.getTabCount()-1){
                    tab = tabLayoutState.getTabAt(i);
                }else {
                    tab = tabLayoutState.newTab();
                    tabLayoutState.addTab(tab);
                }
                if (tab != null){
                    tab.setText(state);
                    tab.setTag(state);
                }
            }
        }
    }

    /**
     * 更新工程类型栏显示
     * @param typeList  类型数据列表
     */
    public void updateTabTypeLayout(List<String> typeList) {
        if (typeList != null && !typeList.isEmpty()){
            for (int i=0;i<typeList.size();i++){
                String type = typeList.get(i);
                TabLayout.Tab tab;
                // Same reuse-or-append scheme as the state row; each type string becomes both the
                // label and the tag.
                if (i <= tabLayoutType.getTabCount()-1){
                    tab = tabLayoutType.getTabAt(i);
                }else {
                    tab = tabLayoutType.newTab();
                    tabLayoutType.addTab(tab);
                }
                if (tab != null){
                    tab.setText(type);
                    tab.setTag(type);
                }
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * interface
     */
    public interface IHomePageViewListener{

        void onTypeSelectListener(String type);

        void onStateSelectListener(String state);

        void onCloseAlertListener();

        void onItemListener(MePostCrowdProjectBean.MePostProjectsResp goods);

        void onEditListener(String type, MePostCrowdProjectBean.MePostProjectsResp goods);

        void onDeletedListener(String type, MePostCrowdProjectBean.MePostProjectsResp goods);
    }

}
