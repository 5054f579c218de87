/*
 * Lists the user's points-exchange orders under three tabs: all, waiting to be handled, and sent.
 * Each tab has its own ExchangeRecordFragment with a fixed status filter; the "all" tab has no
 * filter. The tabs are filled from a TabPagerAdapter but no pager is attached, so the tab listener
 * swaps the chosen fragment into the user_order_fg container. The tab that opens first is picked
 * from the "order.show.status" intent extra, and a network check chooses between the content
 * layout and the no-network layout, re-running tab setup when a connection is present.
 */
package com.zalbelia.homedoapp.score_mall.exchange_record;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.common.adapter.TabPagerAdapter;
import com.zalbelia.homedoapp.main.tab.TabInfo;
import com.zalbelia.homedoapp.main.tab.TabPage;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.util.TitleBarUtil;

/**
 * 描述: 积分兑换单页
 * 所属模块: 积分商城
 */
public class ExchangeRecordActivity extends TitleActivity {

    private TabLayout tabLayout;
    /**
     * The array index equals the tab position; onTabSelected and selectTab both look up fragments
     * by that index.
     */
    private TabPage[] tabs;
    private LinearLayout networkLayout, noNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_user_orders);
        // Must be built before setupTabs, which reads this array for the adapter and for tab
        // selection.
        tabs = createTabs();
        //初始化网络布局
        networkLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        // Finds tabLayout before setupTabs uses it; setupTabs runs again inside
        // showOrHideNoNetWorkView when the network is available.
        initTabLayout();
        setupTabs();

        // 当前是否有网络连接
        boolean isNetworkOn = AccountManager.getInstance(this).isNetworkAvailable();
        this.showOrHideNoNetWorkView(isNetworkOn);

        TitleBarUtil.setPageTitle(this, "我的兑换单");
    }

    private void initTabLayout() {
        tabLayout = (TabLayout) findViewById(R.id.user_order_indicator);
    }

    /**
     * 根据适配器设置tab及其选中监听
     */
    private void setupTabs() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), tabs);
        // Only the tab titles come from the adapter; the fragment switching itself is done by the
        // listener below.
        tabLayout.setTabsFromPagerAdapter(tabPagerAdapter);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Fragment fragment = tabs[position].getFragment();
                // Tag is the fragment class name plus the position, e.g.
                // "ExchangeRecordFragment:2" for the sent tab.
                String tagId = fragment.getClass().getSimpleName() + ":" + position;
                replaceFragment2(R.id.user_order_fg, fragment, tagId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //根据intent中的订单状态选中对应的tab
        ExchangeOrderStatus orderStatus = (ExchangeOrderStatus) getIntent().getSerializableExtra("order.show.status");
        // A missing extra gives null, which opens the "all" tab.
        selectTab(orderStatus);
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.exchange_list);
        initBackButton();
    }

    /**
     * Builds three tabs whose order fixes their positions: 0 all, 1 waiting, 2 sent.
     */
    public TabPage[] createTabs() {
        TabInfo allOrdersTab = new TabInfo();
        allOrdersTab.titleResId = R.string.exchange_list_all;

        TabInfo waitOrdersTab = new TabInfo();
        waitOrdersTab.titleResId = R.string.exchange_list_wait_handle;

        TabInfo paidOrdersTab = new TabInfo();
        paidOrdersTab.titleResId = R.string.exchange_list_has_send;

        // af keeps a null status, so its requests carry no status filter, and selectTab can never
        // match it with a non-null status.
        ExchangeRecordFragment af = ExchangeRecordFragment.newInstance();
        ExchangeRecordFragment pf = ExchangeRecordFragment.newInstance();
        pf.setOrderStatus(ExchangeOrderStatus.WAIT_HANDLE);
        ExchangeRecordFragment df = ExchangeRecordFragment.newInstance();
        df.setOrderStatus(ExchangeOrderStatus.HAS_SEND);

        TabPage[] tabPages = new TabPage[]{
                new TabPage(af, "1", allOrdersTab),
                new TabPage(pf, "2", waitOrdersTab),
                new TabPage(df, "3", paidOrdersTab)
        };
        return tabPages;
    }

    /**
     * 选中某个tab，根据订单的status选中
     */
    public void selectTab(ExchangeOrderStatus orderStatus) {
        // Matches by status equality, e.g. HAS_SEND finds df at index 2 and selects that tab,
        // which fires onTabSelected; a status matching no tab selects nothing.
        if (orderStatus != null) {
            for (int i = 0; i < tabs.length; i++) {
                ExchangeRecordFragment fragment = (ExchangeRecordFragment) tabs[i].getFragment();
                if (orderStatus.equals(fragment.getOrderStatus())) {
                    tabLayout.getTabAt(i).select();
                    break;
                }
            }
        } else {
            // TabLayout selects the first tab it adds, so calling select() on tab 0 would only
            // reach the empty onTabReselected; the fragment is therefore placed directly, under
            // its own tag.
            replaceFragment2(R.id.user_order_fg, tabs[0].getFragment(), "all_order");
            tabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the page directly instead of using the default back handling.
        finish();
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isAvailable) {
        if (isAvailable) {
            networkLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // Each time a connection is reported, the adapter and listener are rebuilt and the tab
            // is chosen again from the intent.
            setupTabs();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            networkLayout.setVisibility(View.GONE);
        }
    }
}
