/*
 * Shows the user's released job posts as a tabbed, refreshable list and forwards user actions to
 * one listener. Tabs are created or renamed from a title list, and each tab's tag is its title;
 * selecting a tab maps that tag to a post status string for the listener. The list adapter's
 * detail, edit and delete callbacks are relayed to the same listener when one is set. List data is
 * either replaced, switching to an empty-state panel when there is nothing to show, or appended
 * for paging.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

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
import com.zalbelia.homedoapp.business.findsomeone.adapter.UserReleaseAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.ReleasePostBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class ReleasePostView {
    private Context context;
    private Window view;
    private TabLayout tabLayout;
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    private UserReleaseAdapter userReleaseAdapter;
    private IHomePageViewListener mListener;

    public ReleasePostView(Context context, Window view){
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * The status filter depends on the tab titles passed to updateTabLayout, since tags equal
     * titles. "全部" and any unknown title give an empty status, "已发布" gives "1", and "已删除" gives
     * "0".
     */
    private void initTitleTable(Window view){
        tabLayout = view.findViewById(R.id.home_goods_category_tab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tag = (String) tab.getTag();
                String postStatus = "";
                if(TextUtils.equals("全部",tag)){
                    postStatus = "";
                } else if(TextUtils.equals("已发布",tag)){
                    postStatus = "1";
                } else if (TextUtils.equals("已删除", tag)){
                    postStatus = "0";
                }
                if(mListener!=null){
                    mListener.onSelectListener(postStatus);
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
     * Sets up the refresh container, the empty-state panel with its fixed image, and a vertical
     * list whose adapter callbacks are relayed to mListener.
     */
    private void initProjectList(Window view){
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);

        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        LinearLayoutManager recomProjectManager = new LinearLayoutManager(context);
        RecyclerView categoryRV = view.findViewById(R.id.category_home_rv);
        categoryRV.setLayoutManager(recomProjectManager);
        categoryRV.setNestedScrollingEnabled(false);
        userReleaseAdapter = new UserReleaseAdapter(context, R.layout.user_release_list_item);
        categoryRV.setAdapter(userReleaseAdapter);
        userReleaseAdapter.setListener(new UserReleaseAdapter.IHomePageViewListener() {
            @Override
            public void entryReleasePostDetail(ReleasePostBean.ItemList releasePostBean) {
                if (mListener != null) {
                    mListener.entryReleasePostDetail(releasePostBean);
                }
            }

            @Override
            public void onDeleteListener(ReleasePostBean.ItemList releasePostBean) {
                if(mListener != null){
                    mListener.onDeleteListener(releasePostBean);
                }
            }

            @Override
            public void onEditListener(ReleasePostBean.ItemList releasePostBean) {
                if(mListener != null) {
                    mListener.onEditListener(releasePostBean);
                }
            }
        });
    }

    private void initView(){
        initTitleTable(view);
        initProjectList(view);
    }

    /**
     * Appends to the adapter's current items without touching the empty-state panel, unlike
     * updateGoodsList.
     */
    public void addGoodsList(List<ReleasePostBean.ItemList> result) {
        userReleaseAdapter.addData(result);
    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Selects the first tab so the listener is asked for the unfiltered list once tabs exist; it
     * does nothing until initView has found the layout.
     */
    public void setTabLayoutDefaultChoose() {
        if(tabLayout != null){
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * Replaces the list contents. A null or empty result clears the adapter and swaps the refresh
     * layout for the empty panel, and any other result shows the list and hides the panel.
     */
    public void updateGoodsList(List<ReleasePostBean.ItemList> result) {
        if (result == null || result.isEmpty()) {
            userReleaseAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无发布岗位信息");
        } else {
            userReleaseAdapter.setData(result);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }

    }

    /**
     * Reuses existing tabs by index and adds new ones only past the current count. Example: with 2
     * tabs and 3 titles, tabs 0 and 1 are renamed and one tab is added. Tabs beyond the list's
     * size are kept as they were, and a null or empty list changes nothing.
     */
    public void updateTabLayout(List<String> tabList){
        if (tabList != null && !tabList.isEmpty()) {
            TabLayout.Tab tab;
            for (int i = 0; i < tabList.size(); i++) {
                String title =  tabList.get(i);
                if(i <= tabLayout.getTabCount() - 1){
                    // 有缓存的情况，直接修改
                    tab = tabLayout.getTabAt(i);
                } else {
                    // 没有缓存时候
                    tab = tabLayout.newTab();
                    tabLayout.addTab(tab);
                }
                if(tab != null){
                    tab.setText(title);
                    tab.setTag(title);
                }
            }
        }
    }

    public interface IHomePageViewListener{
        void entryReleasePostDetail(ReleasePostBean.ItemList releasePostBean);
        void onEditListener(ReleasePostBean.ItemList releasePostBean);
        void onDeleteListener(ReleasePostBean.ItemList releasePostBean);
        void onSelectListener(String postStatus);
    }
}
