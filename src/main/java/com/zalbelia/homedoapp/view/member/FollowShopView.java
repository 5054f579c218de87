/*
 * Sets up a followed-shops screen on views already present in a given Window: a two-tab strip, a
 * shop list backed by FollowShopAdapter, and an empty-state block with a button. Item clicks, long
 * presses, tab selections and the empty-state button are all passed on to a single
 * IHomePageViewListener. Each of these checks for null, so any event before setListener is called
 * is dropped. The caller supplies data through updateGoodsList, which replaces the list or
 * switches to the empty state, and addGoodsList, which appends. Each tab's tag is its label text,
 * so the string sent to onTabSelectListener can be handed back to setCurrentTabType.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.FollowShopAdapter;
import com.zalbelia.homedoapp.bean.member.GetShopListResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FollowShopView {

    private Context context;
    private Window view;
    private TabLayout tabLayout;
    /**
     * Starts as the first tab's label and is replaced by every setCurrentTabType call.
     */
    private String currentTabType = "店铺街";
    private BGARefreshLayout bgaRefreshLayout;
    private IHomePageViewListener mListener;
    private FollowShopAdapter followShopAdapter;
    private LinearLayout followNullLayout;
    private TextView goGoodsMain;

    /**
     * Callbacks for the host screen; onItemLongListener also receives the adapter so the host can
     * change the row at the given position.
     */
    public interface IHomePageViewListener{
        void onItemListener(GetShopListResult.ItemList itemList);
        void onTabSelectListener(String type);
        void goToMainListener();
        void onItemLongListener(GetShopListResult.ItemList itemList, FollowShopAdapter followShopAdapter, int position);
    }

    /**
     * The window must already hold a layout containing every id looked up in initView, because the
     * lookups run here in the constructor.
     */
    public FollowShopView(Context mContext, Window view) {
        this.context  = mContext;
        this.view = view;
        initView();
    }

    private void initView(){
        bgaRefreshLayout = ((BGARefreshLayout)view.findViewById(R.id.home_refresh));
        followNullLayout = ((LinearLayout)view.findViewById(R.id.follow_null_layout));

        goGoodsMain = ((TextView)view.findViewById(R.id.go_goods_main));

        goGoodsMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.goToMainListener();
                }
            }
        });

        // Tabs are built before the list, and the tab listener is registered only after the tabs
        // are added, so the automatic selection of the first added tab reports nothing.
        initTabLayout();

        /**
         * 初始化店铺列表
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView rvHomeCategory = ((RecyclerView)view.findViewById(R.id.category_home_rv));
        rvHomeCategory.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the list does not join in nested scrolling with its
        // parents.
        rvHomeCategory.setNestedScrollingEnabled( false );

        followShopAdapter = new FollowShopAdapter(context,R.layout.follow_shop_adapter_item);
        rvHomeCategory.setAdapter(followShopAdapter);
        // Adapter events are relayed only once a listener exists; the long press adds this view's
        // adapter to the adapter's own arguments.
        followShopAdapter.setListener(new FollowShopAdapter.OnListener() {
            @Override
            public void onItemListener(GetShopListResult.ItemList itemList) {
                if(mListener != null){
                    mListener.onItemListener(itemList);
                }
            }

            @Override
            public void onItemLongListener(GetShopListResult.ItemList itemList,int position) {
                if(mListener != null){
                    mListener.onItemLongListener(itemList,followShopAdapter,position);
                }
            }
        });
    }

    /**
     * 设置TabLayout标题
     */
    private void initTabLayout(){
        tabLayout = view.findViewById(R.id.home_goods_category_tab);
        List<String> tabList = new ArrayList<>();
        tabList.add("店铺街");
        tabList.add("数字公社");
        // Text and tag are set to the same string, so the cast to String in onTabSelected returns
        // the label, for example the first tab's label for the first tab.
        for(int i=0; i<tabList.size(); i++){
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabList.get(i));
            tab.setTag(tabList.get(i));
            tabLayout.addTab(tab);
        }
        // Only a change of selection is reported; tapping the tab that is already selected does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(mListener != null) {
                    String listType = (String) tab.getTag();
                    mListener.onTabSelectListener(listType);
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
     * 添加店铺列表
     */
    public void addGoodsList(List<GetShopListResult.ItemList> goodsList){
        followShopAdapter.addData(goodsList);
    }

    /**
     * 更新店铺列表
     */
    public void updateGoodsList(List<GetShopListResult.ItemList> goodsList){
        // Null and empty lists are treated the same: the adapter is cleared, the refresh layout is
        // hidden and the empty layout is shown. The button stays hidden when the AppConfig hide
        // flag equals 1 and is shown for any other value.
        if(goodsList == null || goodsList.isEmpty()){
            followShopAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            followNullLayout.setVisibility(View.VISIBLE);
            goGoodsMain.setText("去看看更多好店");
            if (AppConfig.getInstance(context).getHideShopSTreet() == 1) {
                goGoodsMain.setVisibility(View.GONE);
            } else {
                goGoodsMain.setVisibility(View.VISIBLE);
            }
            return;
        }

        // A non-empty list replaces the adapter contents and brings back the list, clearing and
        // hiding the empty-state button.
        followShopAdapter.setData(goodsList);
        bgaRefreshLayout.setVisibility(View.VISIBLE);
        followNullLayout.setVisibility(View.GONE);
        goGoodsMain.setText("");
        goGoodsMain.setVisibility(View.GONE);
    }

    /**
     * 当前TabType
     */
    public void setCurrentTabType(String type){
        currentTabType = type;
        // Only the second tab's label hides the adapter's more button; any other value, including
        // null, shows it.
        if("数字公社".equals(type)){
            followShopAdapter.setHideMoreButton(true);
            return;
        }
        followShopAdapter.setHideMoreButton(false);
    }

    /**
     * 监听
     */
    public void setListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置Tab默认选中第几位
     */
    public void setTabDefaultChoose(int position){
        // The position must be 0 or 1 because only two tabs are added; for any other index
        // getTabAt returns null.
        if(tabLayout != null){
            tabLayout.getTabAt(position).select();
        }
    }
}
