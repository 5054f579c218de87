/*
 * Binds a window's status tab bar, pull-to-refresh order list and empty-state view. Tab selections
 * and item taps go to the IHomePageViewListener given to setListener. Expand toggles are handled
 * here by flipping the matching items' expand flag and redrawing. Data is replaced through
 * updateGoodsList or appended through addGoodsList, and tabs are built from strings by
 * updateTabStateLayout.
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
import com.zalbelia.homedoapp.business.findproject.adapter.UserSignUpAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class UserSignUpView {
    private TabLayout tabLayoutState;
    private BGARefreshLayout bgaRefreshLayout;
    private Context context;
    private Window view;
    private IHomePageViewListener mListener;
    private UserSignUpAdapter userSignUpAdapter;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    public UserSignUpView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * 初始化服务订单列表
     */
    private void initProjectList(Window parent) {
        bgaRefreshLayout = parent.findViewById(R.id.home_refresh);
        emptyLayout = parent.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = parent.findViewById(R.id.imgEmpty);
        // The empty-state image is set once here, and only the hint text changes later in
        // updateGoodsList.
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = parent.findViewById(R.id.tvEmtyHit);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView categoryHomeRecyclerView = parent.findViewById(R.id.category_home_rv);
        categoryHomeRecyclerView.setLayoutManager(linearLayoutManager);
        userSignUpAdapter = new UserSignUpAdapter(context, R.layout.user_need_order_list_item);
        categoryHomeRecyclerView.setAdapter(userSignUpAdapter);
        userSignUpAdapter.setListener(new UserSignUpAdapter.IHomePageViewListener() {

            @Override
            public void onItemListener(OrderWorkBean.AppOrderWorkTaskItemV1Resp item) {
                if (mListener != null) {
                    mListener.onItemListener(item);
                }
            }

            @Override
            public void onSystemExpandListener(OrderWorkBean.AppOrderWorkTaskItemV1Resp item) {
                // Every loaded item whose orderWorkId matches is toggled, so duplicates expand or
                // collapse together. The whole list is then redrawn.
                for (OrderWorkBean.AppOrderWorkTaskItemV1Resp item1 : userSignUpAdapter.getData()) {
                    if (item.getOrderWorkId() == item1.getOrderWorkId()) {
                        item1.setExpand(!item1.isExpand());
                    }
                }
                userSignUpAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * 初始化状态标签栏
     */
    private void initTitleTable(Window parent) {

        tabLayoutState = parent.findViewById(R.id.home_goods_category_tab);
        tabLayoutState.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (mListener != null) {
                    // The tab's tag is cast to String. Tabs touched by updateTabStateLayout carry
                    // their label as the tag; any other tab without a tag reports null.
                    String tags = (String) tab.getTag();
                    mListener.onStateSelectListener(tags);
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

    /**
     * Both parts are built in the constructor, so the adapter and tab bar exist before any public
     * method runs. Tab selections before setListener are dropped.
     */
    private void initView() {
        initTitleTable(view);
        initProjectList(view);

    }

    /**
     * Appends to the items already in the adapter, for loading further pages; updateGoodsList
     * replaces them instead.
     */
    public void addGoodsList(List<OrderWorkBean.AppOrderWorkTaskItemV1Resp> goodsList) {
        userSignUpAdapter.addData(goodsList);
    }

    public void setListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The position must be an existing tab index, because getTabAt returns null past the end and
     * select() would then throw.
     */
    public void setTabStateDefaultChoose(int position) {
        if (tabLayoutState != null)
            tabLayoutState.getTabAt(position).select();
    }

    /**
     * Null or empty input clears the adapter and swaps the list for the empty layout with its
     * hint. Otherwise it replaces the data and shows the list again.
     */
    public void updateGoodsList(List<OrderWorkBean.AppOrderWorkTaskItemV1Resp> goodsList) {
        if (goodsList == null || goodsList.isEmpty()) {
            userSignUpAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无服务订单信息");
        } else {
            userSignUpAdapter.setData(goodsList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * 设置状态栏对应的TabLayout
     *
     * @param listCategory 列表分类
     */
    public void updateTabStateLayout(List<String> listCategory) {
        // Reuses existing tabs by index and appends new ones for the extra strings, setting label
        // and tag to the string. For example, with 2 tabs and 4 strings, tabs 0 and 1 are
        // relabeled and 2 and 3 are created. Surplus old tabs are kept, and null or empty input
        // changes nothing.
        TabLayout.Tab tab;
        if (listCategory != null && !listCategory.isEmpty()) {

            for (int i = 0; i < listCategory.size(); i++) {
                String state = listCategory.get(i);
                if (i <= tabLayoutState.getTabCount() - 1) {
                    tab = tabLayoutState.getTabAt(i);
                } else {
                    tab = tabLayoutState.newTab();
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

    // 页面交互回调
    public interface IHomePageViewListener {
        void onStateSelectListener(String tag);

        void onItemListener(OrderWorkBean.AppOrderWorkTaskItemV1Resp item);
    }
}
