/*
 * Controls the industry-knowledge search results window: a header with the search text and back
 * and search buttons, a strip of category tabs, and a pull-to-refresh result list with an
 * empty-state view. The constructor wires the header first and then the list. Afterwards the
 * caller fills the tabs with updateTabStateLayout, the results with updateGoodsList or
 * addGoodsList, and the search field with updateTitle. Taps on a result, the search field or the
 * search button, and tab selections, are forwarded to the IHomePageViewListener; the back button
 * acts directly by finishing the hosting Activity.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowHomeAdapter;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 行业知识搜索结果列表view
 */
public class KnowSearchListView {

    /**
     * Tab strip whose tabs each carry their KnowHomeResult.LabelList as the tag, set by
     * updateTabStateLayout.
     */
    private TabLayout tabLayoutState;
    /**
     * Container around the tab strip; it is hidden whenever there are no labels.
     */
    private RelativeLayout tabLayout;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * Shown in place of the refresh layout when a result set is empty.
     */
    private NestedScrollView nestedScrollView;
    private KnowHomeAdapter knowHomeAdapter;
    private TextView searchValue;

    /**
     * The back button casts this to Activity to finish it, so it must be an Activity.
     */
    private Context context;

    /**
     * Null until setListener is called; every forwarding callback checks it, so earlier user
     * actions are dropped.
     */
    private IHomePageViewListener mListener;

    public KnowSearchListView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    private void initProjectList(Window view) {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.empty_view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_home_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        knowHomeAdapter = new KnowHomeAdapter(context, R.layout.know_home_adapter_item,"2");
        recyclerView.setAdapter(knowHomeAdapter);
        knowHomeAdapter.setListener(new KnowHomeAdapter.OnCallBackListener() {
            @Override
            public void onItemListener(KnowHomeResult.ItemList item) {
                if (mListener != null) {
                    mListener.onOnItemListener(item);
                }
            }

            // Follow taps reported by the adapter are ignored on this screen.
            @Override
            public void onFollowListener(KnowHomeResult.ItemList item) {


            }
        });
    }

    private void initTitle(Window view) {
        tabLayout = (RelativeLayout) view.findViewById(R.id.tab_layout);
        tabLayoutState = (TabLayout) view.findViewById(R.id.news_tab);
        // Selecting a tab reports the LabelList stored in its tag, or null for a tab with no tag.
        // Tapping the tab that is already selected reports nothing.
        tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null) {
                    KnowHomeResult.LabelList labelList = (KnowHomeResult.LabelList) tab.getTag();
                    mListener.onStateSelectListener(labelList);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        searchValue = (TextView) view.findViewById(R.id.search_value);
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Sends the trimmed field text; for example, "  abc " is sent as "abc".
                    String searchText = searchValue.getText().toString().trim();
                    mListener.onOnclickSearchTextListener(searchText);
                }
            }
        });

        ImageView backIcon = (ImageView) view.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)context).finish();
            }
        });

        TextView searchButton = (TextView) view.findViewById(R.id.search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The search button always sends an empty string, whereas tapping the field
                    // sends the field's text.
                    mListener.onOnclickSearchTextListener("");
                }
            }
        });

    }

    public void updateTitle(String searchText) {
        searchValue.setText(searchText);
    }

    /**
     * 初始化view
     */
    private void initView(Window view) {
        initTitle(view);
        initProjectList(view);
    }

    /**
     * 暴露搜索结果列表适配器
     */
    public KnowHomeAdapter getKnowHomeAdapter() {
        return knowHomeAdapter;
    }

    /**
     * 向搜索结果列表中添加数据
     */
    public void addGoodsList(List<KnowHomeResult.ItemList> newsList) {
        // Unlike updateGoodsList, this neither clears the adapter nor changes visibility. After an
        // empty update, appended rows stay hidden while the empty view is shown.
        knowHomeAdapter.addData(newsList);
    }

    public void setListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }


    /**
     * 设置状态默认选择
     */
    public void setTabStateDefaultChoose(int position) {
        // getTabAt returns null for a position outside 0..tabCount-1, so an out-of-range position
        // is ignored rather than throwing.
        if (tabLayoutState != null && tabLayoutState.getTabCount() > 0 && tabLayoutState.getTabAt(position) != null) {
            tabLayoutState.getTabAt(position).select();
        }
    }

    /**
     * 更新搜索结果列表，无数据时显示空页面
     */
    public void updateGoodsList(List<KnowHomeResult.ItemList> itemList,String keyword) {
        // A null or empty list clears the adapter and shows the empty view. Otherwise the keyword
        // is handed to the adapter before the new rows are set.
        if (itemList == null || itemList.isEmpty()) {
            knowHomeAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            knowHomeAdapter.setKeyword(keyword);
            knowHomeAdapter.setData(itemList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
        }

    }

    /**
     * 更新标签页，无标签时隐藏标签栏
     */
    public void updateTabStateLayout(KnowHomeResult result) {
        // A null result, null data, null label list or empty label list hides the tab strip and
        // returns without touching the existing tabs.
        if (result == null || result.getData() == null || result.getData().getLabelList() == null || result.getData().getLabelList().isEmpty()) {
            tabLayout.setVisibility(View.GONE);
            return;
        }

        tabLayout.setVisibility(View.VISIBLE);
        List<KnowHomeResult.LabelList> labelList = result.getData().getLabelList();
        // Existing tabs are reused by index and only the missing ones are created; tabs beyond the
        // new list's size are not removed. For example, with 5 tabs and 3 labels, tabs 0–2 get new
        // text and tags while tabs 3–4 keep their old ones.
        for (int i = 0; i < labelList.size(); i++) {
            KnowHomeResult.LabelList businessResult = labelList.get(i);
            TabLayout.Tab tabItem;
            // The test i <= tabCount - 1 is the same as i < tabCount; it picks an existing tab
            // when one exists at this index.
            if (i <= (tabLayoutState.getTabCount() - 1)) {
                tabItem = tabLayoutState.getTabAt(i);
            } else {
                tabItem = tabLayoutState.newTab();
                tabLayoutState.addTab(tabItem);
            }
            if (tabItem != null) {
                tabItem.setText(businessResult.getCategoryName());
                tabItem.setTag(businessResult);
            }
        }

    }

    //view层的接口实现，通过点击来处理
    public interface IHomePageViewListener {

        /**
         * 点击某条搜索结果
         *
         * @param itemId 被点击的条目
         */
        void onOnItemListener(KnowHomeResult.ItemList itemId);

        /**
         * 点击搜索框或搜索按钮
         *
         * @param searchText 搜索框中的文字
         */
        void onOnclickSearchTextListener(String searchText);

        /**
         * 选中某个标签页
         *
         * @param labelList 选中标签对应的数据
         */
        void onStateSelectListener(KnowHomeResult.LabelList labelList);



    }
}
