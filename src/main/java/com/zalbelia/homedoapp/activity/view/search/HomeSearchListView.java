/*
 * Builds the results screen of a home search from views already inflated into a Window, and
 * switches one RecyclerView between three adapters: general search items, news items and goods
 * rows. Each set method attaches its adapter and sets the header row and title. It then shows
 * either the empty view or the refresh layout, depending on whether the list has entries. The add
 * methods append to their own adapter without switching the attached one. Clicks on the search
 * bar, tabs, header title and list rows are forwarded to one IHomePageViewListener, and each
 * forward is skipped while that listener is null.
 */
package com.zalbelia.homedoapp.activity.view.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.search.HomeSearchGoodsAdapter;
import com.zalbelia.homedoapp.adapter.search.HomeSearchListAdapter;
import com.zalbelia.homedoapp.bean.HomeSearchListBean;
import com.zalbelia.homedoapp.bean.HomeSearchTypeBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.news.adapter.NewsSearchListAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsSearchListResult;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 首页单个分类搜索类
 */
public class HomeSearchListView {
    /**
     * Used to inflate tab views and build adapters, and cast to Activity by the back and cancel
     * buttons, so it must be an Activity.
     */
    private Context context;

    private TopSearchTitleVIew searchTitleVIew;  //头部 搜索框
    private LinearLayout searchTitleLayout;
    private TextView searchTitle;
    private TabLayout tabLayout;  //标签
    private NestedScrollView emptyView;  //没有数据时 显示
    private BGARefreshLayout bgaRefreshLayout;  //数据刷新view
    /**
     * Shared by all three result types; whichever set method ran last decides which adapter it
     * shows.
     */
    private RecyclerView lisView; //列表view
    private HomeSearchListAdapter searchListAdapter;
    private NewsSearchListAdapter newsSearchListAdapter;
    private HomeSearchGoodsAdapter homeSearchGoodsAdapter;

    /**
     * Stays null until setListener is called; events fired before then are dropped.
     */
    private IHomePageViewListener listener;

    /**
     * Each init step only looks up its own views and registers handlers, so the window must
     * already hold the layout with every id used below.
     */
    public HomeSearchListView(Context context, Window window) {
        this.context = context;
        initSearchTitle(window);
        initTabLayoutView(window);
        initListView(window);
    }

    /**
     * 初始化 列表
     */
    private void initListView(Window window) {
        bgaRefreshLayout = (BGARefreshLayout) window.findViewById(R.id.refresh_layout);  //数据刷新view
        emptyView = (NestedScrollView) window.findViewById(R.id.empty_view);   //没有数据时显示

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        lisView = (RecyclerView) window.findViewById(R.id.list_view);
        lisView.setLayoutManager(layoutManager);

        searchListAdapter = new HomeSearchListAdapter(context, R.layout.home_search_list_item);
        // Adapter callbacks wrap the outer listener instead of receiving it, so the field is read
        // at click time and setListener can come after construction.
        searchListAdapter.setListener(new HomeSearchListAdapter.CallBackListener() {
            @Override
            public void onItemListener(HomeSearchListBean.ItemList data) {
                if (listener != null) {
                    listener.onItemListener(data);
                }
            }

            @Override
            public void onMoreListener(HomeSearchListBean.ItemList data) {
                if (listener != null) {
                    listener.onMoreListener(data);
                }
            }
        });

        newsSearchListAdapter = new NewsSearchListAdapter();
        // News callbacks drop the position before forwarding, and a row click is forwarded as
        // onToNewsDetailListener.
        newsSearchListAdapter.setListener(new NewsSearchListAdapter.CallBackListener() {
            @Override
            public void onAttentionListener(int position, NewsSearchListResult.ItemList data, AttentionView tvText) {
                if (listener != null) {
                    listener.onAttentionListener(data, tvText);
                }
            }

            @Override
            public void onDopListener(int position, NewsSearchListResult.ItemList data, View view) {
                if (listener != null) {
                    listener.onDopListener(data, view);
                }
            }

            @Override
            public void onItemListener(int position, NewsSearchListResult.ItemList data) {
                if (listener != null) {
                    listener.onToNewsDetailListener(data);
                }
            }
        });

        homeSearchGoodsAdapter = new HomeSearchGoodsAdapter(context, R.layout.home_search_goods_adapter);
        // Both click overloads open the same goods detail, so the position is not used.
        homeSearchGoodsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetProductListResult.Row>() {
            @Override
            public void onItemClick(GetProductListResult.Row row) {
                if (listener != null) {
                    listener.onToGoodsDetailListener(row);
                }
            }

            @Override
            public void onItemClick(GetProductListResult.Row row, int position) {
                if (listener != null) {
                    listener.onToGoodsDetailListener(row);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * 初始化 头部搜索栏
     */
    private void initSearchTitle(Window window) {
        searchTitleVIew = (TopSearchTitleVIew) window.findViewById(R.id.top_search_view);
        // Sets the shared title bar up for results: the editable input is hidden, the search text
        // is shown as a clickable value, and the right label reads 取消.
        searchTitleVIew.setRightTvText("取消");
        searchTitleVIew.setInputContentEtVisibility(View.GONE);
        searchTitleVIew.setSearchValueVisibility(View.VISIBLE);
        searchTitleVIew.setCameraImgVisibility(View.GONE);

        //返回键注册事件
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel both close the host screen.
                if (context != null) {
                    ((Activity) context).finish();
                }
            }
        });

        //取消按钮注册事件
        searchTitleVIew.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    ((Activity) context).finish();
                }
            }
        });

        //清空输入框 注册事件
        searchTitleVIew.setClearInputOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown value is cleared only when a listener exists, so the text is never
                // emptied without the listener also being told.
                if (listener != null) {
                    searchTitleVIew.clearSearchValueText();
                    listener.onClearSearchTextListener();
                }
            }
        });

        //搜索内容点击注册事件
        searchTitleVIew.setSearchValueOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String value = searchTitleVIew.getSearchValueText();
                    listener.onOnclickSearchTextListener(value);
                }
            }
        });

        searchTitleLayout = (LinearLayout) window.findViewById(R.id.search_title_layout);
        searchTitle = (TextView) window.findViewById(R.id.search_title);
        searchTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the header's current text, which the set methods change per result
                    // type: empty for general items, 热点推荐 for news and 筛选排序 for goods.
                    listener.onTitleBtnListener(searchTitle.getText().toString());
                }
            }
        });
    }

    /**
     * 初始化TabLayout View
     */
    private void initTabLayoutView(Window window) {
        tabLayout = (TabLayout) window.findViewById(R.id.home_goods_category_tab_top);

        setTabSelectListener();
    }

    /**
     * 设置tabItem 选中监听
     */
    private void setTabSelectListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are ignored; updateTabLayout gives every tab it
                // touches a view containing R.id.text, which the lookup below needs.
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text);
                // Selected style is dark, bold and 16sp; onTabUnselected puts back grey, normal
                // and 14sp.
                textView.setTextColor(Color.parseColor("#1E1F22"));
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                if (listener != null) {
                    // The tag is the DataBean stored by updateTabLayout, so nothing else may be
                    // stored there or this cast fails.
                    HomeSearchTypeBean.DataBean dataBean = (HomeSearchTypeBean.DataBean) tab.getTag();
                    listener.onSelectSearchTypeListener(dataBean);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text);
                textView.setTextColor(Color.parseColor("#4B4D55"));
                textView.setTextSize(14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reports the same type again without restyling, since the tab keeps
                // its selected look.
                if (tab.getCustomView() == null) {
                    return;
                }
                if (listener != null) {
                    HomeSearchTypeBean.DataBean dataBean = (HomeSearchTypeBean.DataBean) tab.getTag();
                    listener.onSelectSearchTypeListener(dataBean);
                }
            }
        });
    }

    /**
     * 初始化 tabLayout 显示
     */
    public void updateTabLayout(List<HomeSearchTypeBean.DataBean> dataList) {
        // Null or empty input leaves the existing tabs untouched.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            HomeSearchTypeBean.DataBean dataBean = dataList.get(i);

            TabLayout.Tab tab;
            // Existing tabs are reused by index, and new ones are added only past the current
            // count; tabs past dataList.size() are kept. With 3 tabs and 5 types, tabs 0 to 2 get
            // new views and tabs 3 and 4 are added.
            if (i <= tabLayout.getTabCount() - 1) {
                tab = tabLayout.getTabAt(i);
            } else {
                tab = tabLayout.newTab();
                // If the layout was empty, TabLayout selects this first added tab at once, before
                // it has a custom view, so onTabSelected returns early and no type is reported.
                tabLayout.addTab(tab);
            }

            // Inflated without a parent and then attached with setCustomView; a reused tab loses
            // its earlier view and style.
            View view = LayoutInflater.from(context).inflate(R.layout.home_search_list_title_item, null);
            tab.setCustomView(view);
            TextView text = (TextView) view.findViewById(R.id.text);
            text.setText(dataBean.getDesc());
            tab.setTag(dataBean);

            // Only index 0 gets the selected style here, which matches the look onTabSelected
            // gives and assumes tab 0 is the selected one.
            if (i == 0) {
                text.setTextColor(Color.parseColor("#1E1F22"));
                text.setTextSize(16);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    /**
     * 判断清空输入框内的内容按钮是否显示
     */
    private void setCameraDeleteBtnVisibility(String text) {
        // text must not be null; empty hides the clear button, anything else shows it.
        boolean isEmpty = text.isEmpty();
        searchTitleVIew.setClearInputVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置初始数据
     */
    public void setList(List<HomeSearchListBean.ItemList> dataList) {
        // General results hide the header row and empty its title, so a later title click would
        // send an empty string.
        searchTitleLayout.setVisibility(View.GONE);
        searchTitle.setText("");

        if (dataList == null || dataList.isEmpty()) {
            // On empty input the adapter is still cleared and attached, so rows of an earlier type
            // do not stay behind the empty view.
            searchListAdapter.clearData();
            lisView.setAdapter(searchListAdapter);

            emptyView.setVisibility(View.VISIBLE);
            bgaRefreshLayout.setVisibility(View.GONE);
        } else {
            searchListAdapter.setData(dataList);
            lisView.setAdapter(searchListAdapter);

            emptyView.setVisibility(View.GONE);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置初始数据
     */
    public void setNewsList(List<NewsSearchListResult.ItemList> dataList) {
        // News results show the header row with the hot-news title.
        searchTitleLayout.setVisibility(View.VISIBLE);
        searchTitle.setText("热点推荐");

        if (dataList == null || dataList.isEmpty()) {
            newsSearchListAdapter.setData(dataList);
            lisView.setAdapter(newsSearchListAdapter);

            emptyView.setVisibility(View.VISIBLE);
            bgaRefreshLayout.setVisibility(View.GONE);
        } else {
            // Only the non-empty branch passes the shown search value to the adapter as its
            // keyword.
            newsSearchListAdapter.setKeyword(searchTitleVIew.getSearchValueText());
            newsSearchListAdapter.setData(dataList);
            lisView.setAdapter(newsSearchListAdapter);

            emptyView.setVisibility(View.GONE);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置初始数据
     */
    public void setGoodsList(List<GetProductListResult.Row> dataList) {
        // Goods results show the header row with the filter-and-sort title.
        searchTitleLayout.setVisibility(View.VISIBLE);
        searchTitle.setText("筛选排序");

        if (dataList == null || dataList.isEmpty()) {
            homeSearchGoodsAdapter.clearData();
            lisView.setAdapter(homeSearchGoodsAdapter);

            emptyView.setVisibility(View.VISIBLE);
            bgaRefreshLayout.setVisibility(View.GONE);
        } else {
            homeSearchGoodsAdapter.setData(dataList);
            lisView.setAdapter(homeSearchGoodsAdapter);

            emptyView.setVisibility(View.GONE);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加进数据
     */
    public void addList(List<HomeSearchListBean.ItemList> dataList) {
        // Appends to the general adapter whichever adapter is attached, so each add method must
        // follow its matching set method.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        searchListAdapter.addData(dataList);
    }

    /**
     * 添加进数据
     */
    public void addNewsList(List<NewsSearchListResult.ItemList> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // News appends go through updateData rather than addData.
        newsSearchListAdapter.updateData(dataList);
    }

    /**
     * 添加进数据
     */
    public void addGoodsList(List<GetProductListResult.Row> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        homeSearchGoodsAdapter.addData(dataList);
    }

    /**
     * 刷新商品价格并通知数据适配器
     */
    public void notifyGoodsPriceList(List<ProductPriceAsyncBean.DateBean> dateBeanList) {
        if (homeSearchGoodsAdapter == null) {
            return;
        }
        // Every price entry is checked against every loaded row by pid, so the cost is entries
        // times rows. A pid that matches several rows updates them all, and entries with no match
        // change nothing; dateBeanList must not be null.
        List<GetProductListResult.Row> dataList = homeSearchGoodsAdapter.getData();

        for (ProductPriceAsyncBean.DateBean dateBean : dateBeanList) {
            for (GetProductListResult.Row datum : dataList) {
                if(dateBean.getPid()!=datum.getPid()){
                    continue;
                }
                datum.setGoodsPrice(dateBean.getGoodsPrice());
                datum.setGoodsPriceText(dateBean.getGoodsPriceText());
                datum.setUnit(dateBean.getUnit());
            }
        }
        // One full refresh after all rows are updated, rather than one per row.
        homeSearchGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws news rows in place after items the adapter already holds were changed.
     */
    public void notifyNewsAdapter() {
        if (newsSearchListAdapter != null) {
            newsSearchListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 修改搜索框内容
     */
    public void updateSearchValue(String searchValue) {
        // searchValue must not be null, because the clear-button check calls isEmpty on it.
        searchTitleVIew.setSearchValueText(searchValue);

        setCameraDeleteBtnVisibility(searchValue);
    }

    /**
     * 设置view监听者
     */
    public void setListener(IHomePageViewListener listener) {
        // May be called at any time; every forwarding handler reads this field when it fires.
        this.listener = listener;
    }

    /**
     * view监听接口
     */
    public interface IHomePageViewListener {

        //清空输入框
        void onClearSearchTextListener();

        //搜索框被点击
        void onOnclickSearchTextListener(String value);

        //点击title按钮
        void onTitleBtnListener(String value);

        //更多按钮被点击
        void onMoreListener(HomeSearchListBean.ItemList itemList);

        //点击具体item
        void onItemListener(HomeSearchListBean.ItemList itemList);

        //选择搜索类型
        void onSelectSearchTypeListener(HomeSearchTypeBean.DataBean type);

        /**
         * Forwarded from a news row's attention control, together with the AttentionView that was
         * touched.
         */
        void onAttentionListener(NewsSearchListResult.ItemList itemList, AttentionView tvText);

        /**
         * Forwarded from a news row's control, together with the view that was touched.
         */
        void onDopListener(NewsSearchListResult.ItemList itemList, View view);

        void onToNewsDetailListener(NewsSearchListResult.ItemList itemList);

        /**
         * Sent for both goods click overloads.
         */
        void onToGoodsDetailListener(GetProductListResult.Row row);
    }
}
