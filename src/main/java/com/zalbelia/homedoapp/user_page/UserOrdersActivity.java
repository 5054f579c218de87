/*
 * Shows the user's orders, switching from the title bar between goods orders and engineering
 * orders. Each kind has its own row of status tabs, and each tab swaps a fragment into
 * R.id.user_order_fg. Both page arrays are built once in onCreate. Whichever set is active rewires
 * the single TabLayout with a new adapter and listener. The "gotozhongchoufragment" extra picks
 * the first set, and the "order.show.status" extra, held in the orderStatus field, picks the first
 * tab. A PayVerifier result can then force one set, and LoginManager flags decide whether the
 * switch arrow shows. The goods fragments share one OrderFooterInfo whose select mode the
 * merge-pay button toggles. They are given this activity through setOrderCallback, and onListEmpty
 * and onBottomVisibility show or hide that button.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.common.adapter.TabPagerAdapter;
import com.zalbelia.homedoapp.main.tab.TabInfo;
import com.zalbelia.homedoapp.main.tab.TabPage;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;
import com.zalbelia.homedoapp.user_page.bean.OrderBean;
import com.zalbelia.homedoapp.user_page.bean.OrderFooterInfo;
import com.zalbelia.homedoapp.user_page.view.TypePopupWindow;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.PayVerifier;
import com.zalbelia.homedoapp.util.TitleBarUtil;

import java.util.List;

public class UserOrdersActivity extends TitleActivity implements UserOrderFragmentNew.UserOrderCallback,UserZhongChouOrderFragment.OrderListCallback {

    private TabLayout tabLayout;
    /**
     * Built once in onCreate; index i is the fragment for tab i, and setupGoodsTabs maps positions
     * 0 to 4 onto null, WAIT_PAY, WAIT_RECEIVE, FINISH and CANCEL in this same order.
     */
    private TabPage[] goodsPages;
    /**
     * Six engineering pages; unlike the goods pages they are given no footer info and no order
     * callback.
     */
    private TabPage[] engineerPages;
    private boolean gotoZhongChou;
    /**
     * Status whose tab is selected the next time a tab set is built. It comes from the launching
     * intent, follows goods tab selection and is cleared by any engineering tab selection; null
     * means the first, all-orders tab.
     */
    private EUserOrderStatus orderStatus;
    private LinearLayout withNetLayout;

    private LinearLayout noNetworkLayout;
    private Boolean payTogether;
    TextView payTogetherButton;

    TextView orderTypeView;
    /**
     * One instance shared by every goods fragment, so flipping select mode here is seen by all of
     * them.
     */
    private OrderFooterInfo footerInfo = new OrderFooterInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContentView(savedInstanceState, R.layout.activity_user_orders_new);
        // Read before initTitleViews, which uses it to choose the set shown first; a missing extra
        // means goods.
        this.gotoZhongChou = getIntent().getBooleanExtra("gotozhongchoufragment",false);
        // Pages must exist before initTitleViews, since building a tab set indexes into these
        // arrays.
        this.goodsPages = createGoodsPages();
        this.engineerPages = createEngineerPages();

        withNetLayout = (LinearLayout)findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // Must be set before initTitleViews, because the first setup*Tabs call selects the tab
        // matching this value; a null or missing extra lands on the first tab.
        this.orderStatus = (EUserOrderStatus)getIntent().getSerializableExtra("order.show.status");
        initTitleViews();

        // Runs after initTitleViews has already chosen the tab set, so the engineer lookup is only
        // applied while the engineer tabs are showing.
        if (gotoZhongChou) {
            selectEngineerStatus(AccountManager.getInstance(this).getOrderStatus());
        }


        TitleBarUtil.setPageName(this, "商品订单");
        LogUtil.log("页面", "商品订单");
    }

    @Override
    protected void initData() {
    }

    private void initTitleViews() {
        initTitleBar();
        final ImageView arrowView = (ImageView)findViewById(R.id.choose_order_type_iv);
        final View titleMiddleLayout = findViewById(R.id.title_middle_layout);
        orderTypeView = (TextView)findViewById(R.id.order_type_tv);

        final View titleLayout = findViewById(R.id.layout_title);
        // The popup reports the chosen radio button id; only the goods and engineering ids switch
        // the tab set, and any other id is ignored.
        final TypePopupWindow typePopup = new TypePopupWindow(this,titleLayout);
        typePopup.setOnTypeSelectListener(new TypePopupWindow.OnTypeSelectListener() {
            @Override
            public void onTypeSelected(int typeId) {
                switch (typeId){
                    case R.id.goods_rb:
                        showGoodsOrders();
                        break;
                    case R.id.enginner_rb:
                        showEngineerOrders();
                        break;
                }
            }

            @Override
            public void onDismiss() {
                arrowView.setImageResource(R.drawable.screen_down);
            }

        });
        titleMiddleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The arrow points up while the popup is open; onDismiss turns it back down.
                typePopup.toggle();
                arrowView.setImageResource(R.drawable.screen_up);
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.user_order_indicator);

        PayVerifier payVerifier = new PayVerifier(this);
        payVerifier.setListener(new PayVerifier.PayVerifyListener() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onLoaded(List<OrderBean> dataList) {
                if (!LoginManager.getInstance(UserOrdersActivity.this).isGoodsEnabled()){
                    showEngineerOrders();
                }
                if (!LoginManager.getInstance(UserOrdersActivity.this).isEngineerEnabled()){
                    showGoodsOrders();
                }
                if (LoginManager.getInstance(UserOrdersActivity.this).isGoodsEnabled() && LoginManager.getInstance(UserOrdersActivity.this).isEngineerEnabled()) {
                    arrowView.setVisibility(View.VISIBLE);
                }else {
                    arrowView.setVisibility(View.INVISIBLE);
                }
            }
        });
        payVerifier.verify();


        payTogether = false;

        payTogetherButton = (TextView) findViewById(R.id.tvPayTogether);
        payTogetherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The label is chosen from the old mode before the flip: entering select mode
                // shows 完成, leaving it restores 合并付款.
                if (footerInfo.isSelectMode()) {
                    payTogetherButton.setText("合并付款");
                } else {
                    payTogetherButton.setText("完成");
                }
                footerInfo.setSelectMode(!footerInfo.isSelectMode());
                // Only a UserOrderFragmentNew redraws its bottom bar here; the engineering tab
                // listener and selectEngineerStatus never assign currentFragment.
                if (BaseActivity.currentFragment instanceof UserOrderFragmentNew) {
                    ((UserOrderFragmentNew) BaseActivity.currentFragment).refreshBottom();
                }
            }
        });



        // Initial set choice; the PayVerifier callback above may switch it again later.
        if (gotoZhongChou){
            showEngineerOrders();

        }else {
            showGoodsOrders();
        }
    }

    private void showGoodsOrders() {
        orderTypeView.setText("商品订单");
        // Switching sets drops select mode and restores the merge-pay label, so the shared footer
        // starts out of select mode.
        footerInfo.setSelectMode(false);
        payTogether = false;
        setupGoodsTabs();
        payTogetherButton.setText("合并付款");
    }

    private void showEngineerOrders() {
        orderTypeView.setText("工程订单");
        footerInfo.setSelectMode(false);
        payTogether = false;
        setupEngineerTabs();
        payTogetherButton.setText("合并付款");
        // The button stays hidden for engineering orders; each engineering tab selection also sets
        // it to GONE.
        payTogetherButton.setVisibility(View.INVISIBLE);

    }

    private void setupGoodsTabs() {
        FragmentManager fm = getSupportFragmentManager();
        // A new adapter on every switch; setTabsFromPagerAdapter rebuilds the tabs from its titles
        // without a ViewPager, so fragments are swapped by hand in the listener.
        TabPagerAdapter adapter = new TabPagerAdapter(this,fm,this.goodsPages);
        this.tabLayout.setTabsFromPagerAdapter(adapter);
        // setOnTabSelectedListener replaces the listener of the previous set, so only the active
        // set reacts to taps.
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                payTogetherButton.setText("合并付款");
                // Hidden until the new fragment calls onBottomVisibility to say whether the button
                // applies.
                payTogetherButton.setVisibility(View.INVISIBLE);
                footerInfo.setSelectMode(false);
                int position = tab.getPosition();
                Fragment showFragment = goodsPages[position].getFragment();
                // The tag is the class name plus the position, e.g. "UserOrderFragmentNew:2" for
                // the wait-receive tab.
                replaceFragment(R.id.user_order_fg, showFragment, showFragment.getClass().getSimpleName() + ":" + position);
                currentFragment = showFragment; //设置当前fragment
                // Keeps orderStatus in step with the visible tab, so rebuilding the goods set
                // later returns to it; the positions follow the array order in createGoodsPages.
                switch (position){
                    case 0:
                        orderStatus = null;
                        break;
                    case 1:
                        orderStatus = EUserOrderStatus.WAIT_PAY;
                        break;
                    case 2:
                        orderStatus = EUserOrderStatus.WAIT_RECEIVE;
                        break;
                    case 3:
                        orderStatus = EUserOrderStatus.FINISH;
                        break;
                    case 4:
                        orderStatus = EUserOrderStatus.CANCEL;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the listener is attached, so selecting a matching tab swaps its fragment in
        // through onTabSelected.
        selectGoodsStatus(this.orderStatus);

    }

    private void setupEngineerTabs() {
        FragmentManager fm = getSupportFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(this,fm,this.engineerPages);
        this.tabLayout.setTabsFromPagerAdapter(adapter);
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Fragment showFragment = engineerPages[position].getFragment();
                replaceFragment(R.id.user_order_fg, showFragment, showFragment.getClass().getSimpleName() + ":" + position);
                // Clearing this makes a later switch back to goods open the all-orders tab.
                orderStatus = null;
                payTogetherButton.setVisibility(View.GONE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        selectEngineerStatus(this.orderStatus);
    }

    public TabPage[] createGoodsPages() {
        TabInfo allOrderTab = new TabInfo();
        allOrderTab.titleResId = R.string.user_page_all_order;

        TabInfo waitPayTab = new TabInfo();
        waitPayTab.titleResId = R.string.user_page_wait_pay;

        TabInfo waitReceiveTab = new TabInfo();
        waitReceiveTab.titleResId = R.string.user_page_wait_receive;

        TabInfo finishTab = new TabInfo();
        finishTab.titleResId = R.string.user_page_complicate_finish;

        TabInfo cancelTab = new TabInfo();
        cancelTab.titleResId = R.string.user_page_cancel;

        UserOrderFragmentNew allFragme = UserOrderFragmentNew.newInstance();
        allFragme.setFooterInfo(footerInfo);
        allFragme.setOrderCallback(this);

        UserOrderFragmentNew waitPayFragment = UserOrderFragmentNew.newInstance();
        waitPayFragment.setOrderStatus(EUserOrderStatus.WAIT_PAY);
        waitPayFragment.setFooterInfo(footerInfo);
        waitPayFragment.setOrderCallback(this);

        UserOrderFragmentNew waitReceiveFragment = UserOrderFragmentNew.newInstance();
        waitReceiveFragment.setOrderStatus(EUserOrderStatus.WAIT_RECEIVE);
        waitReceiveFragment.setFooterInfo(footerInfo);
        waitReceiveFragment.setOrderCallback(this);

        UserOrderFragmentNew finishFragment = UserOrderFragmentNew.newInstance();
        finishFragment.setOrderStatus(EUserOrderStatus.FINISH);
        finishFragment.setFooterInfo(footerInfo);
        finishFragment.setOrderCallback(this);

        UserOrderFragmentNew cancelFragment = UserOrderFragmentNew.newInstance();
        cancelFragment.setOrderStatus(EUserOrderStatus.CANCEL);
        cancelFragment.setFooterInfo(footerInfo);
        cancelFragment.setOrderCallback(this);

        // TabPage ids run "1" to "5"; the tab positions and the switch in setupGoodsTabs rely on
        // this array order.
        TabPage[] tabPage = {
                new TabPage(allFragme,"1",allOrderTab),
                new TabPage(waitPayFragment,"2",waitPayTab),
                new TabPage(waitReceiveFragment,"3",waitReceiveTab),
                new TabPage(finishFragment,"4",finishTab),
                new TabPage(cancelFragment,"5",cancelTab)
        };
        return tabPage;
    }


    public TabPage[] createEngineerPages(){
        TabInfo allOrderTab = new TabInfo();
        allOrderTab.titleResId = R.string.user_page_all_order;

        TabInfo waitDealTab = new TabInfo();
        waitDealTab.titleResId = R.string.user_page_wait_deal;

        TabInfo waitPayTab = new TabInfo();
        waitPayTab.titleResId = R.string.user_page_wait_pay;

        TabInfo waitReceiveTab = new TabInfo();
        waitReceiveTab.titleResId = R.string.user_page_wait_sure;

        TabInfo finishTab = new TabInfo();
        finishTab.titleResId = R.string.user_page_complicate_finish;

        TabInfo cancelTab = new TabInfo();
        cancelTab.titleResId = R.string.user_page_cancel;

        UserEngineerFragment allFragme = UserEngineerFragment.newInstance();

        UserEngineerFragment waitDealFragment = UserEngineerFragment.newInstance();
        waitDealFragment.setOrderStatus(EUserOrderStatus.WAIT_DEAL);

        UserEngineerFragment waitPayFragment = UserEngineerFragment.newInstance();
        waitPayFragment.setOrderStatus(EUserOrderStatus.WAIT_PAY);

        UserEngineerFragment waitReceiveFragment = UserEngineerFragment.newInstance();
        waitReceiveFragment.setOrderStatus(EUserOrderStatus.WAIT_RECEIVE);

        UserEngineerFragment finishFragment = UserEngineerFragment.newInstance();
        finishFragment.setOrderStatus(EUserOrderStatus.FINISH);

        UserEngineerFragment cancelFragment = UserEngineerFragment.newInstance();
        cancelFragment.setOrderStatus(EUserOrderStatus.CANCEL);


        // WAIT_DEAL sits at index 1, so positions differ from the goods set; selectEngineerStatus
        // finds tabs by status, not by position.
        TabPage[] tabPage = {

                new TabPage(allFragme,"1",allOrderTab),
                new TabPage(waitDealFragment,"2",waitDealTab),
                new TabPage(waitPayFragment,"3",waitPayTab),
                new TabPage(waitReceiveFragment,"4",waitReceiveTab),
                new TabPage(finishFragment,"5",finishTab),
                new TabPage(cancelFragment,"6",cancelTab)
        };
        return tabPage;
    }

    /**
     * Selects the first goods tab whose fragment status equals orderStatus, which fires
     * onTabSelected to swap the fragment. A status that no goods page holds, such as WAIT_DEAL,
     * matches nothing and leaves the tab and fragment as they were. The cast holds because
     * createGoodsPages fills every page with a UserOrderFragmentNew.
     */
    public void selectGoodsStatus(EUserOrderStatus orderStatus) {
        if (orderStatus != null) {
            for (int i = 0; i < goodsPages.length; i++) {
                TabPage tab = goodsPages[i];
                if (orderStatus.equals(((UserOrderFragmentNew) tab.getFragment()).getOrderStatus())) {
                    TabLayout.Tab selectedTab = tabLayout.getTabAt(i);
                    selectedTab.select();
                    return;
                }
            }
        } else {
            // The fragment is replaced directly because selecting tab 0 while it is already
            // selected only gives a reselect, which the listener ignores.
            replaceFragment(R.id.user_order_fg, goodsPages[0].getFragment(), "all_order");
            currentFragment = goodsPages[0].getFragment();
            tabLayout.getTabAt(0).select();
        }
    }


    public void selectEngineerStatus(EUserOrderStatus orderStatus){
        if (orderStatus != null) {
            for (int i = 0; i < engineerPages.length; i++) {
                TabPage tab = engineerPages[i];
                // Same lookup over the engineering pages; e.g. WAIT_PAY matches index 2 here but
                // index 1 among the goods pages.
                if (orderStatus.equals(((UserEngineerFragment)tab.getFragment()).getOrderStatus())) {
                    TabLayout.Tab selectedTab = tabLayout.getTabAt(i);
                    selectedTab.select();
                    return;
                }
            }
        } else {
            replaceFragment(R.id.user_order_fg, engineerPages[0].getFragment(), "all_order");
            tabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly, with no fragment back-stack handling.
        finish();

    }

    @Override
    public void onListEmpty() {
        // Hides the merge-pay button when a list reports empty; the null check skips this if the
        // button has not been looked up yet.
        if (payTogetherButton != null) {
            payTogetherButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBottomVisibility(boolean iscancel) {
        Log.i("=====", "iscancel*******");
        // true removes the button from layout with GONE; false makes it visible.
        if (iscancel) {
            payTogetherButton.setVisibility(View.GONE);
        } else {
            payTogetherButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
