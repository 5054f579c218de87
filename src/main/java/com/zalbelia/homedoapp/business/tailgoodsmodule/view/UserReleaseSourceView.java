/*
 * Wires a window's tab strip, refresh container, list and empty-state views to a
 * UserReleaseSourceAdapter and sends every user action to one IHomePageViewListener. The adapter's
 * detail, delete and edit callbacks are passed on unchanged, while a tab selection is turned into
 * an integer filter code from 0 to 3. Callers build the tabs with updateTabLayout, load data with
 * updateGoodsList, append pages with addGoodsList, and can return to the first tab with
 * setTabLayoutDefaultChoose. Each relay does nothing until setmListener is called.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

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
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.UserReleaseSourceAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class UserReleaseSourceView {
    private Context context;
    private Window view;
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private UserReleaseSourceAdapter userReleaseAdapter;
    private TabLayout tabLayout;
    /**
     * Null until setmListener is called; the tab handler and all adapter relays check it before
     * calling.
     */
    private UserReleaseSourceView.IHomePageViewListener mListener;
    public UserReleaseSourceView(Context mContext, Window mView) {
        context = mContext;
        view = mView;
        initView();
    }
    /**
     * Maps the selected tab's tag, not its shown text, to a code: the four listed titles give 0,
     * 1, 2 and 3 in order, and any other tag, or a null one, stays at 0, the same code as the
     * first title. Only new selections report; unselect and reselect are empty, so tapping the
     * current tab again sends nothing.
     */
    private void initTitleTable(Window v) {
        tabLayout = (TabLayout) v.findViewById(R.id.home_goods_category_tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Object tabTag = tab.getTag();
                int tagType = 0;
                String tagName = (String) tabTag;
                if (TextUtils.equals("全部", tagName)) {
                    tagType = 0;
                } else if (TextUtils.equals("已上架", tagName)) {
                    tagType = 1;
                } else if (TextUtils.equals("已下架", tagName)) {
                    tagType = 2;
                } else if (TextUtils.equals("已失效", tagName)) {
                    tagType = 3;
                }
                if (mListener != null) {
                    mListener.onSelectListener(tagType);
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
     * Looks up the list and empty-state views and attaches the adapter whose row actions this view
     * relays.
     */
    private void initProjectList(Window view) {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView home_goods = view.findViewById(R.id.category_home_rv);
        home_goods.setLayoutManager(layoutManager);
        // Disables nested scrolling on the RecyclerView, so it does not send scroll events to its
        // parents.
        home_goods.setNestedScrollingEnabled(false);
        userReleaseAdapter = new UserReleaseSourceAdapter(context, R.layout.user_release_source_item);
        home_goods.setAdapter(userReleaseAdapter);
        // Each adapter callback passes its item straight to the outer listener, which keeps the
        // adapter independent of whoever handles the actions.
        userReleaseAdapter.setListener(new UserReleaseSourceAdapter.IHomePageViewListener() {
            @Override
            public void entryReleasePostDetail(UserReleaseSourceResult.Items datainfo) {
                if (mListener != null) {
                    mListener.entryReleasePostDetail(datainfo);
                }
            }

            @Override
            public void onDeleteListener(UserReleaseSourceResult.Items datainfo) {
                if (mListener != null) {
                    mListener.onDeleteListener(datainfo);
                }
            }

            @Override
            public void onEditListener(UserReleaseSourceResult.Items datainfo) {
                if (mListener != null) {
                    mListener.onEditListener(datainfo);
                }
            }
        });
    }

    /**
     * initTitleTable runs first, so tabLayout is set before the list is built and before any
     * public method reads it.
     */
    private void initView() {
        initTitleTable(view);
        initProjectList(view);
    }
    /**
     * Appends without changing visibility, so it relies on an earlier non-empty updateGoodsList
     * having shown the list.
     */
    public void addGoodsList( List<UserReleaseSourceResult.Items> result) {
        userReleaseAdapter.addData(result);
    }
    /**
     * If tab 0 is already selected, TabLayout routes this to the empty onTabReselected, so the
     * listener is only notified when another tab was selected before.
     */
    public void setTabLayoutDefaultChoose() {
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(0);
            tabAt.select();
        }
    }
    public void setmListener(UserReleaseSourceView.IHomePageViewListener listener) {
        mListener = listener;
    }
    /**
     * Non-empty input replaces the adapter data and shows the list with a blank hint; null or
     * empty input clears the adapter, hides the refresh layout and shows the empty layout with a
     * fixed hint.
     */
    public void updateGoodsList(List<UserReleaseSourceResult.Items> result) {
        if (result != null && !result.isEmpty()) {
            userReleaseAdapter.setData(result);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        } else {
            userReleaseAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("您未发布货源信息");
        }
    }
    /**
     * Reuses existing tabs by index and appends new ones for the rest, setting both text and tag
     * to the title so the selection handler can map it. For example, with two tabs present and
     * four titles, tabs 0 and 1 are renamed and tabs 2 and 3 are added; a shorter list leaves
     * surplus tabs with their old titles, since none are removed. A null or empty list changes
     * nothing.
     */
    public void updateTabLayout(List<String> tabList) {
        if (tabList != null && !tabList.isEmpty()) {
            for (int i = 0; i < tabList.size(); i++) {
                String scaleTitle = tabList.get(i);
                TabLayout.Tab tab1;
                if (i <= tabLayout.getTabCount() - 1) {
                    tab1 = tabLayout.getTabAt(i);
                } else {
                    tab1 = tabLayout.newTab();
                    // When the strip is empty, TabLayout selects the first tab added, before its
                    // tag is set below, so the listener gets code 0.
                    tabLayout.addTab(tab1);
                }
                if (tab1 != null) {
                    tab1.setText(scaleTitle);
                    tab1.setTag(scaleTitle);
                }
            }
        }
    }
    /**
     * onSelectListener receives the code from the tab handler; the other three receive the item
     * the adapter reported.
     */
    public interface IHomePageViewListener {
        void entryReleasePostDetail(UserReleaseSourceResult.Items datainfo);

        void onDeleteListener(UserReleaseSourceResult.Items datainfo);

        void onEditListener(UserReleaseSourceResult.Items datainfo);

        void onSelectListener(int select);
    }
}
