/*
 * Binds the views of an already inflated window for a news list screen: a category tab strip with
 * a logo image, a list inside a refresh layout, and an empty-state layout. The constructor looks
 * the views up at once, so the window must already hold them. Tab choices and the adapter's
 * delete, edit and item clicks all go to one listener set through setmListener, and events that
 * arrive before it is set are dropped. Callers fill the screen through updateTabLayout,
 * updateGoodsList, which replaces the rows, and addGoodsList, which appends them.
 */
package com.zalbelia.homedoapp.business.news.view;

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
import com.zalbelia.homedoapp.business.news.adapter.MyNewsAdapter;
import com.zalbelia.homedoapp.business.news.bean.MyNewsBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class MyNewsView {
    private Context context;
    private Window view;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * Nullable until setmListener is called, so every forwarding callback checks it first.
     */
    private IHomePageViewListener mListener;

    private MyNewsAdapter myNewsAdapter;
    //分类筛选
    private TabLayout tabLayout;
    private ImageView imageView;
    //空布局
    private RelativeLayout emptyLayout;
    private TextView   tvEmtyHit;

    public MyNewsView(Context context, Window view) {
        this.context = context;
        this.view = view;
        // Runs after both fields are assigned, because both init methods read context and look
        // views up in the window.
        initView();
    }

    /**
     * 初始化列表
     */
    private void initProjectList(Window view) {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        //没有数据布局
        emptyLayout=view.findViewById(R.id.emptyLayout);
        ImageView emptyImg=view.findViewById(R.id.imgEmpty);
        emptyImg.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit=view.findViewById(R.id.tvEmtyHit);
        //列表
        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off, so the list does not take part in nested-scroll dispatch with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter's callbacks only relay to mListener, so the listener can be set or swapped
        // after construction.
        myNewsAdapter = new MyNewsAdapter(context, R.layout.my_news_adapter_item);
        recyclerView.setAdapter(myNewsAdapter);
        myNewsAdapter.setListener(new MyNewsAdapter.CallBackListener() {
            @Override
            public void onDeleteListener(MyNewsBean.DataBean data, String type) {
                if (mListener != null) {
                    mListener.onDeleteListener(data, type);
                }
            }

            @Override
            public void onEditListener(MyNewsBean.DataBean data, String type) {
                if (mListener != null) {
                    mListener.onEditListener(data, type);
                }
            }

            @Override
            public void onItemListener(MyNewsBean.DataBean data, String type) {
                if (mListener != null) {
                    mListener.onItemListener(data, type);
                }
            }
        });
    }

    /**
     * 初始化分类筛选
     */
    private void initTabLayout(Window view) {
        imageView = view.findViewById(R.id.image_icon);
        tabLayout = view.findViewById(R.id.home_goods_category_tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != mListener) {
                    // The tag is the label string stored by updateTabLayout, so the listener gets
                    // the tab's text.
                    String tag = (String) tab.getTag();
                    mListener.onTabChooseListener(tag);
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
        initTabLayout(view);
        initProjectList(view);
    }

    //添加列表数据
    public void addGoodsList(List<MyNewsBean.DataBean> goodsList, String selectType) {
        myNewsAdapter.setType(selectType);
        myNewsAdapter.addData(goodsList);
    }

    //默认选中第一个tab
    public void setTabLayoutDefaultChoose() {
        if (tabLayout != null) {
            // If tab 0 is already selected, TabLayout reports a reselect instead, and that
            // callback does nothing here, so no tab event reaches the listener.
            tabLayout.getTabAt(0).select();
        }
    }

    public void setmListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 刷新列表数据
     */
    public void updateGoodsList(List<MyNewsBean.DataBean> goodsList, String selectType) {

        // A null or empty list clears the adapter and swaps the refresh layout for the empty
        // layout with a hint text.
        if (goodsList == null || goodsList.isEmpty()) {
            myNewsAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无列表数据");
            return;
        }
        // The type is set before the data, so the rows take the new type when they are bound.
        myNewsAdapter.setType(selectType);
        myNewsAdapter.setData(goodsList);
        bgaRefreshLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        tvEmtyHit.setText("");
    }


    /**
     * 刷新tab列表
     */
    public void updateTabLayout(List<String> list, String logoUrl) {

        // The logo loads before the list check, so it is updated even when no tab labels are
        // given.
        GlideLoadUtils.getInstance().glideLoad(context,logoUrl,imageView,R.drawable.head_touxiang_btn_normal);
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            TabLayout.Tab tabAt;
            // Existing tabs are reused by index and missing ones are appended; with 2 tabs and 3
            // labels, tabs 0 and 1 are relabelled and one new tab is added. Tabs beyond the list's
            // length keep their old text.
            if (i <= tabLayout.getTabCount() - 1) {
                tabAt = tabLayout.getTabAt(i);
            } else {
                tabAt = tabLayout.newTab();
                tabLayout.addTab(tabAt);
            }
            if (tabAt != null) {
                tabAt.setText(s);
                tabAt.setTag(s);
            }
        }
    }


    /**
     * Implemented by the screen's owner, and the type passed to each item callback comes from the
     * adapter.
     */
    public interface IHomePageViewListener {
        //Tab 点击
        void onTabChooseListener(String tag);

        //删除点击
        void onDeleteListener( MyNewsBean.DataBean data, String type);

        //编辑点击
        void onEditListener( MyNewsBean.DataBean data, String type);

        //列表点击
        void onItemListener( MyNewsBean.DataBean data, String type);
    }
}
