/*
 * Shows the member's orders as a title bar with an order-type picker, a status TabLayout and one
 * container into which the fragment for the selected tab is swapped. Each order type is built as
 * an array of FragmentItem, each pairing a fragment preset with a status and a tab label;
 * initGoodsData turns the current array into tabs and swaps fragments on selection, and
 * jumpToFragment picks the starting tab from the status field. That status field is seeded from
 * the launching intent, cleared when the type changes and rewritten on every tab selection. One
 * PayTogetherBean is handed to every goods fragment, so the pay-together toggle is seen by all of
 * them, and the fragments report back through NullDataListener callbacks that show or hide that
 * button.
 */
package com.zalbelia.homedoapp.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.BaseFragmentPageAdapter;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.PayTogetherBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.fragment.member.UserEngineerFragment;
import com.zalbelia.homedoapp.fragment.member.UserOrderFragmentNew;
import com.zalbelia.homedoapp.fragment.member.UserZhongChouOrderFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.ChooseOrderTypePop;

/**
 * 门户-我的订单Activity
 */
public class UserOrdersActivity extends TitleActivity implements UserOrderFragmentNew.NullDataListener,UserZhongChouOrderFragment.NullDataListener{

    /**
     * Tabs and fragments of the order list currently shown; replaced by each choose* method and
     * read by the tab listener and jumpToFragment by tab position.
     */
    private FragmentItem[] goodsFragmentItemList;

    /**
     * Tabs and fragments built by getEngineerData, read only by initEnginnerData, its tab listener
     * and jumpToEnginnerFragment.
     */
    private FragmentItem[] engineerFragmentItemList;

    /**
     * Intent extra key for an EUserOrderStatus; when present, that status picks the tab opened
     * first.
     */
    public final static String INTENT_STATUS = "order.show.status";

    /**
     * Order type codes passed to UserOrderFragmentNew.newInstance through orderType; isCancelFrag
     * compares against them to decide whether the pay-together button may be shown.
     */
    public final static String HB_ORDER_TYPE = "256";
    public final static String XN_ORDER_TYPE = "1061";
    public final static String DZ_ORDER_TYPE = "1062";


    /**
     * Status of the selected tab, or null for the first ("all") tab; jumpToFragment and
     * jumpToEnginnerFragment use it to choose which tab to select.
     */
    private EUserOrderStatus status;


    /**
     * Set from the GOTOZHONGCHOU intent extra in onCreate.
     */
    private boolean isZhongchou = false;

    public final static String GOTOZHONGCHOU = "gotozhongchoufragment";


    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;

    private TabLayout mTabLayout;

    /**
     * Single instance handed to every UserOrderFragmentNew through setTogetherBean, so flipping
     * its flag here changes pay-together mode for whichever fragment is showing.
     */
    private PayTogetherBean mBean = new PayTogetherBean();

    private Boolean flag;


    TextView payTogetherTv;
    TextView orderTypeTv;

    /**
     * Type code of the list being shown, "0" for plain goods; each data builder overwrites it
     * before creating its fragments, and isCancelFrag reads it later.
     */
    public String orderType = "0";


    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // On API 21 and up, lets content draw under a transparent status bar; initView then pads
        // the title layout by the status bar height so the title is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.initTitleActivity(savedInstanceState, R.layout.activity_user_orders_new);

        // Read before the fragment arrays are built, so it is set by the time any fragment or tab
        // exists.
        isZhongchou = getIntent().getBooleanExtra(GOTOZHONGCHOU,false);

        // Builds the plain goods list and sets orderType to "0"; initView's final
        // chooseGoodsFragment call rebuilds this array once more before any tab is made from it.
        goodsFragmentItemList = getGoodsData(0);
        engineerFragmentItemList = getEngineerData();

        layoutWithNet = findViewById(R.id.layout_with_net);
        layoutWithoutNet = findViewById(R.id.layout_no_network);

        // Must be read before initView, because initView ends in chooseGoodsFragment, which calls
        // jumpToFragment(this.status) to open the matching tab; a null or missing extra opens the
        // first tab.
        status = (EUserOrderStatus) getIntent().getSerializableExtra(
                INTENT_STATUS);

        initView();

        // Passes the network flag stored in AppConfig to showOrHideNoNetWorkView.
        boolean userState = AppConfig.getInstance(this).getNetStatus();
        showOrHideNoNetWorkView(userState);

        LogUtil.i("页面", "商品订单");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the status bar font flag to false when leaving, so it is true only while this
        // screen is in the foreground.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);

    }


    /**
     * Switches to the plain goods list, turns pay-together mode off and rebuilds the tabs; unlike
     * the other choose* methods it keeps status, so the intent status from onCreate survives,
     * while the type picker clears status itself before calling this.
     */
    private void chooseGoodsFragment() {

        orderTypeTv.setText("商品订单");
        mBean.setIsPayTogether(false);
        flag = false;
        goodsFragmentItemList = getGoodsData(0);
        initGoodsData();

        payTogetherTv.setText("合并付款");
    }

    private void chooseXuNiFragment() {

        // Clearing status makes jumpToFragment open the first tab of the new list rather than look
        // up a status from the previous one.
        status = null;
        orderTypeTv.setText("虚拟订单");
        mBean.setIsPayTogether(false);
        flag = false;
        // Any oType other than 0 sets orderType to XN_ORDER_TYPE, so all six fragments are created
        // for that type.
        goodsFragmentItemList = getGoodsData(1);
        initGoodsData();

        payTogetherTv.setText("合并付款");
    }

    private void chooseDingZhiGoodsFragment() {

        status = null;

        orderTypeTv.setText("定制订单");
        mBean.setIsPayTogether(false);
        flag = false;
        // Custom orders get their own six statuses (deposit, in production, balance, receive,
        // finish) instead of the goods ones.
        goodsFragmentItemList = getDingZhiGoodsData();

        initGoodsData();

        payTogetherTv.setText("合并付款");
    }

    private void chooseDuiHuanFragment() {

        status = null;

        orderTypeTv.setText("河币订单");
        mBean.setIsPayTogether(false);
        flag = false;
        // Builds the three-tab list with type HB_ORDER_TYPE; the picker's enginner_rb button leads
        // here.
        goodsFragmentItemList = getDuiHuanData();

        initGoodsData();

        payTogetherTv.setText("合并付款");
    }


    /**
     * Same flow as initGoodsData but over engineerFragmentItemList: tabs come from the adapter,
     * selecting a tab swaps in that tab's fragment, clears status and hides the pay-together
     * button, then jumpToEnginnerFragment picks the starting tab.
     */
    private void initEnginnerData() {

        BaseFragmentPageAdapter fragmentPageAdapter = new BaseFragmentPageAdapter(
                this, getSupportFragmentManager(),
                engineerFragmentItemList);

        // The adapter is used here only to give the TabLayout its tabs; fragments are swapped by
        // replaceFragment2 in the listener, not by a ViewPager.
        mTabLayout.setTabsFromPagerAdapter(fragmentPageAdapter);

        //改变Tab的选择状态监听
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                Fragment engineerFragment = engineerFragmentItemList[position].getFragment();
                // The tag joins the fragment class name and the tab position, e.g.
                // "UserEngineerFragment:2", so each tab gets a distinct tag.
                replaceFragment2(R.id.user_order_fg, engineerFragment, engineerFragment.getClass().getSimpleName() + ":" + position);
                status = null;
                payTogetherTv.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        jumpToEnginnerFragment(this.status);

    }

    /**
     * Rebuilds the tabs for goodsFragmentItemList, attaches a listener that swaps in the selected
     * tab's fragment, then selects the tab that matches status; it must run after
     * goodsFragmentItemList is replaced, as every choose* method does.
     */
    private void initGoodsData() {

        BaseFragmentPageAdapter fragmentPageAdapter = new BaseFragmentPageAdapter(
                this, getSupportFragmentManager(),
                goodsFragmentItemList);

        // Replaces every existing tab with the ones from the adapter, so tabs from the previous
        // order type are gone before the new listener is attached.
        mTabLayout.setTabsFromPagerAdapter(fragmentPageAdapter);

        //改变Tab的选择状态监听
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each tab change leaves pay-together mode and hides the button without freeing
                // its space; it reappears only when the new fragment reports through
                // isCancelFrag(false).
                payTogetherTv.setText("合并付款");
                payTogetherTv.setVisibility(View.INVISIBLE);
                mBean.setIsPayTogether(false);

                int position = tab.getPosition();
                Fragment goodsFragment = goodsFragmentItemList[position].getFragment();
                replaceFragment2(R.id.user_order_fg, goodsFragment, goodsFragment.getClass().getSimpleName() + ":" + position);
                // Stored in the shared static field so the pay-together click handler can reach
                // the fragment on screen and call changeState.
                OldBaseActivity.mCurrentFragment = goodsFragment;

                // Positions follow the six-tab order built by getGoodsData, e.g. selecting tab 3
                // stores WAIT_RECEIVE; positions past 5 leave status as it was.
                switch (position) {
                    case 0:
                        status = null;
                        break;
                    case 1:
                        status = EUserOrderStatus.WAIT_PAY;
                        break;
                    case 2:
                        status = EUserOrderStatus.WAIT_SEND;
                        break;
                    case 3:
                        status = EUserOrderStatus.WAIT_RECEIVE;
                        break;
                    case 4:
                        status = EUserOrderStatus.FINISH;
                        break;
                    case 5:
                        status = EUserOrderStatus.CANCEL;
                        break;
                    default:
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

        // Reads the field rather than a parameter, so whatever status the caller left there,
        // intent value or null, decides the starting tab.
        jumpToFragment(this.status);

    }


    /**
     * Binds the title bar, the order-type popup, the TabLayout and the pay-together button, then
     * builds the goods list; payTogetherTv and mTabLayout must be assigned before
     * chooseGoodsFragment runs, since it writes to both.
     */
    private void initView() {


        // Pairs with the transparent status bar set in onCreate: the title layout gets top padding
        // equal to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight(this);
            View layoutTitle = findViewById(R.id.layout_title);
            layoutTitle.setPadding(0, height, 0, 0);
        }

        showDefaultMoreMenu();

        final ImageView chooseOrderTypeIv = (ImageView) findViewById(R.id.choose_order_type_iv);

        View orderTypeLayout = findViewById(R.id.title_middle_layout);

        orderTypeTv = (TextView) findViewById(R.id.order_type_tv);

        View relateView = findViewById(R.id.layout_title);

        final ChooseOrderTypePop orderTypePop = new ChooseOrderTypePop(this, relateView);
        orderTypePop.setListener(new ChooseOrderTypePop.OnOrderTypeClickListener() {

            @Override
            public void dismissPop() {
                //下拉箭头变成向下的箭头
                chooseOrderTypeIv.setImageResource(R.drawable.screen_down);
            }

            // Each radio id maps to one list builder; only the goods choice clears status here,
            // the other choose* methods clear it themselves.
            @Override
            public void orderTypeChooseClicked(int checkId) {
                switch (checkId) {
                    case R.id.goods_rb:
                        status = null;
                        chooseGoodsFragment();
                        break;
                    case R.id.xuni_rb:
                        chooseXuNiFragment();
                        break;
                    case R.id.dingzhi_rb:
                        chooseDingZhiGoodsFragment();
                        break;
                    case R.id.enginner_rb:
                        chooseDuiHuanFragment();
                        break;
                    default:
                        break;
                }
            }
        });

        // Tapping the title opens the type popup and flips the arrow up; the popup's dismissPop
        // callback flips it back down.
        orderTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderTypePop.showPop();
                //下拉箭头变成向上的箭头
                chooseOrderTypeIv.setImageResource(R.drawable.screen_up);
            }
        });


        mTabLayout = (TabLayout) findViewById(R.id.user_order_indicator);
        flag = false;

        payTogetherTv = (TextView) findViewById(R.id.tvPayTogether);

        payTogetherTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label is chosen from the flag before it is flipped: when mode is off it
                // switches to the done label and turns mode on, and the next tap reverses both.
                if (mBean.isPayTogether()) {

                    payTogetherTv.setText("合并付款");
                } else {
                    payTogetherTv.setText("完成");
                }
                mBean.setIsPayTogether(!mBean.isPayTogether());
                // Only UserOrderFragmentNew is told to change state; any other current fragment
                // just sees the flipped flag on the shared bean.
                Fragment fragment = OldBaseActivity.mCurrentFragment;
                if (fragment instanceof UserOrderFragmentNew) {
                    ((UserOrderFragmentNew) fragment).changeState();
                }

            }
        });

        // Last step of setup: builds the goods list and selects the tab for the status read in
        // onCreate.
        chooseGoodsFragment();

    }

    @Override
    protected void titleBackAction() {
        // Back from the title bar and the system back button both call finishAll on the base
        // class's activityUtils and then finish this activity.
        activityUtils.finishAll();
        finish();
    }

    @Override
    protected void initContent() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds the six goods tabs (all, wait pay, wait send, wait receive, finish, cancel); oType 0
     * gives orderType "0", any other value gives XN_ORDER_TYPE. Sets the orderType field as a side
     * effect, which isCancelFrag reads later.
     */
    public FragmentItem[] getGoodsData(int oType) {

        if (oType == 0) {
            orderType = "0";
        } else {
            orderType = "1061";
        }

        TabHolder tabHolder1 = new TabHolder();
        tabHolder1.tabId = R.string.user_page_all_order;

        TabHolder tabHolder2 = new TabHolder();
        tabHolder2.tabId = R.string.user_page_wait_pay;

        TabHolder tabHolder3 = new TabHolder();
        tabHolder3.tabId = R.string.user_page_wait_send;

        TabHolder tabHolder4 = new TabHolder();
        tabHolder4.tabId = R.string.user_page_wait_receive;

        TabHolder tabHolder5 = new TabHolder();
        tabHolder5.tabId = R.string.user_page_complicate_finish;

        TabHolder tabHolder6 = new TabHolder();
        tabHolder6.tabId = R.string.user_page_cancel;

        // The first fragment gets no status, so it stands for the "all" tab; every fragment shares
        // mBean and reports to this activity as its listener.
        UserOrderFragmentNew userGoodsFragment1 = UserOrderFragmentNew
                .newInstance(orderType);
        userGoodsFragment1.setTogetherBean(mBean);
        userGoodsFragment1.setmListener(this);
        UserOrderFragmentNew userGoodsFragment2 = UserOrderFragmentNew
                .newInstance(orderType);
        userGoodsFragment2.setStatus(EUserOrderStatus.WAIT_PAY);
        userGoodsFragment2.setTogetherBean(mBean);
        userGoodsFragment2.setmListener(this);
        UserOrderFragmentNew userGoodsFragment3 = UserOrderFragmentNew
                .newInstance(orderType);
        userGoodsFragment3.setStatus(EUserOrderStatus.WAIT_SEND);
        userGoodsFragment3.setTogetherBean(mBean);
        userGoodsFragment3.setmListener(this);
        UserOrderFragmentNew userGoodsFragment4 = UserOrderFragmentNew
                .newInstance(orderType);
        userGoodsFragment4
                .setStatus(EUserOrderStatus.WAIT_RECEIVE);
        userGoodsFragment4.setTogetherBean(mBean);
        userGoodsFragment4.setmListener(this);
        UserOrderFragmentNew userGoodsFragment5 = UserOrderFragmentNew
                .newInstance(orderType);
        userGoodsFragment5.setStatus(EUserOrderStatus.FINISH);
        userGoodsFragment5.setTogetherBean(mBean);
        userGoodsFragment5.setmListener(this);
        UserOrderFragmentNew userGoodsFragment6 = UserOrderFragmentNew
                .newInstance(orderType);
        userGoodsFragment6.setStatus(EUserOrderStatus.CANCEL);
        userGoodsFragment6.setTogetherBean(mBean);
        userGoodsFragment6.setmListener(this);

        // Tab position equals array index, which onTabSelected and jumpToFragment both rely on.
        return new FragmentItem[]{
                new FragmentItem(userGoodsFragment1, "1", tabHolder1),
                new FragmentItem(userGoodsFragment2, "2", tabHolder2),
                new FragmentItem(userGoodsFragment3, "3", tabHolder3),
                new FragmentItem(userGoodsFragment4, "4", tabHolder4),
                new FragmentItem(userGoodsFragment5, "5", tabHolder5),
                new FragmentItem(userGoodsFragment6, "6", tabHolder6),};
    }

    /**
     * Builds six tabs for custom orders with type DZ_ORDER_TYPE; the first fragment has no status
     * and the rest follow the custom order stages.
     */
    public FragmentItem[] getDingZhiGoodsData() {

        orderType = DZ_ORDER_TYPE;

        TabHolder tabHolder1 = new TabHolder();
        tabHolder1.tabId = R.string.user_page_all_order;

        TabHolder tabHolder2 = new TabHolder();
        tabHolder2.tabId = R.string.user_page_wait_dingjin;

        TabHolder tabHolder3 = new TabHolder();
        tabHolder3.tabId = R.string.user_page_wait_dingzhizhong;

        TabHolder tabHolder4 = new TabHolder();
        tabHolder4.tabId = R.string.user_page_wait_weikuan;

        TabHolder tabHolder5 = new TabHolder();
        tabHolder5.tabId = R.string.user_page_wait_daishouhuo;

        TabHolder tabHolder6 = new TabHolder();
        tabHolder6.tabId = R.string.user_page_complicate_finish;


        UserOrderFragmentNew userGoodsFragment1 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment1.setTogetherBean(mBean);
        userGoodsFragment1.setmListener(this);

        UserOrderFragmentNew userGoodsFragment2 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment2.setStatus(EUserOrderStatus.WAIT_DING_JIN);
        userGoodsFragment2.setTogetherBean(mBean);
        userGoodsFragment2.setmListener(this);

        UserOrderFragmentNew userGoodsFragment3 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment3.setStatus(EUserOrderStatus.DING_ZHI_ZHONG);
        userGoodsFragment3.setTogetherBean(mBean);
        userGoodsFragment3.setmListener(this);


        UserOrderFragmentNew userGoodsFragment4 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment4.setStatus(EUserOrderStatus.WAIT_WEI_KUAN);
        userGoodsFragment4.setTogetherBean(mBean);
        userGoodsFragment4.setmListener(this);


        UserOrderFragmentNew userGoodsFragment5 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment5.setStatus(EUserOrderStatus.WAIT_RECEIVE);
        userGoodsFragment5.setTogetherBean(mBean);
        userGoodsFragment5.setmListener(this);

        UserOrderFragmentNew userGoodsFragment6 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment6.setStatus(EUserOrderStatus.FINISH);
        userGoodsFragment6.setTogetherBean(mBean);
        userGoodsFragment6.setmListener(this);

        return new FragmentItem[]{
                new FragmentItem(userGoodsFragment1, "1", tabHolder1),
                new FragmentItem(userGoodsFragment2, "2", tabHolder2),
                new FragmentItem(userGoodsFragment3, "3", tabHolder3),
                new FragmentItem(userGoodsFragment4, "4", tabHolder4),
                new FragmentItem(userGoodsFragment5, "5", tabHolder5),
                new FragmentItem(userGoodsFragment6, "6", tabHolder6),
        };
    }

    /**
     * Builds three tabs (all, wait receive, finish) with type HB_ORDER_TYPE, using keys "11", "22"
     * and "33".
     */
    public FragmentItem[] getDuiHuanData() {

        orderType = HB_ORDER_TYPE;

        TabHolder tabHolder1 = new TabHolder();
        tabHolder1.tabId = R.string.user_page_all_order;

        TabHolder tabHolder2 = new TabHolder();
        tabHolder2.tabId = R.string.user_page_wait_receive;

        TabHolder tabHolder3 = new TabHolder();
        tabHolder3.tabId = R.string.user_page_complicate_finish;

        UserOrderFragmentNew userGoodsFragment1 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment1.setTogetherBean(mBean);
        userGoodsFragment1.setmListener(this);

        UserOrderFragmentNew userGoodsFragment2 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment2.setStatus(EUserOrderStatus.WAIT_RECEIVE);
        userGoodsFragment2.setTogetherBean(mBean);
        userGoodsFragment2.setmListener(this);

        UserOrderFragmentNew userGoodsFragment3 = UserOrderFragmentNew.newInstance(orderType);
        userGoodsFragment3.setStatus(EUserOrderStatus.FINISH);
        userGoodsFragment3.setTogetherBean(mBean);
        userGoodsFragment3.setmListener(this);

        return new FragmentItem[]{
                new FragmentItem(userGoodsFragment1, "11", tabHolder1),
                new FragmentItem(userGoodsFragment2, "22", tabHolder2),
                new FragmentItem(userGoodsFragment3, "33", tabHolder3),
        };
    }

    /**
     * Builds six engineer tabs; unlike the goods builders it leaves orderType unchanged and gives
     * the fragments neither the shared bean nor a listener.
     */
    public FragmentItem[] getEngineerData() {

        TabHolder tabHolder1 = new TabHolder();
        tabHolder1.tabId = R.string.user_page_all_order;

        TabHolder tabHolder2 = new TabHolder();
        tabHolder2.tabId = R.string.user_page_wait_deal;

        TabHolder tabHolder3 = new TabHolder();
        tabHolder3.tabId = R.string.user_page_wait_pay;

        TabHolder tabHolder4 = new TabHolder();
        tabHolder4.tabId = R.string.user_page_wait_sure;

        TabHolder tabHolder5 = new TabHolder();
        tabHolder5.tabId = R.string.user_page_complicate_finish;

        TabHolder tabHolder6 = new TabHolder();
        tabHolder6.tabId = R.string.user_page_cancel;

        UserEngineerFragment userGoodsFragment1 = UserEngineerFragment.newInstance();
        UserEngineerFragment userGoodsFragment2 = UserEngineerFragment.newInstance();
        userGoodsFragment2.setStatus(EUserOrderStatus.WAIT_DEAL);
        UserEngineerFragment userGoodsFragment3 = UserEngineerFragment.newInstance();
        userGoodsFragment3.setStatus(EUserOrderStatus.WAIT_PAY);
        UserEngineerFragment userGoodsFragment4 = UserEngineerFragment.newInstance();
        userGoodsFragment4.setStatus(EUserOrderStatus.WAIT_RECEIVE);
        UserEngineerFragment userGoodsFragment5 = UserEngineerFragment.newInstance();
        userGoodsFragment5.setStatus(EUserOrderStatus.FINISH);
        UserEngineerFragment userGoodsFragment6 = UserEngineerFragment.newInstance();
        userGoodsFragment6.setStatus(EUserOrderStatus.CANCEL);

        return new FragmentItem[]{
                new FragmentItem(userGoodsFragment1, "1", tabHolder1),
                new FragmentItem(userGoodsFragment2, "2", tabHolder2),
                new FragmentItem(userGoodsFragment3, "3", tabHolder3),
                new FragmentItem(userGoodsFragment4, "4", tabHolder4),
                new FragmentItem(userGoodsFragment5, "5", tabHolder5),
                new FragmentItem(userGoodsFragment6, "6", tabHolder6),};
    }

    @Override
    public void onBackPressed() {

        activityUtils.finishAll();
        finish();
    }

    /**
     * Called by a fragment that has no orders; the null check covers a call before initView has
     * bound the button.
     */
    @Override
    public void getNullData() {

        if (payTogetherTv != null) {
            payTogetherTv.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the button; false shows it only for the "0", XN_ORDER_TYPE and DZ_ORDER_TYPE
     * types, so for HB_ORDER_TYPE it keeps whatever visibility it had, e.g. INVISIBLE after a tab
     * change.
     */
    @Override
    public void isCancelFrag(boolean iscancel) {

        Log.i("=====", "iscancel*******");
        if (iscancel) {
            payTogetherTv.setVisibility(View.GONE);
        } else {

            if (orderType.equals("0") || TextUtils.equals(orderType, XN_ORDER_TYPE) || TextUtils.equals(orderType, DZ_ORDER_TYPE)) {
                payTogetherTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With a status, finds the first fragment holding an equal status and selects its tab, which
     * fires onTabSelected to swap the content; e.g. WAIT_SEND in the goods list selects index 2.
     * If nothing matches, neither tab nor content changes.
     */
    public void jumpToFragment(EUserOrderStatus status) {

        if (status == null) {

            // Tab 0 is usually already selected once the tabs are rebuilt, so select() alone would
            // only reach the empty onTabReselected; the explicit replace makes sure the first
            // fragment is actually shown.
            replaceFragment2(R.id.user_order_fg, goodsFragmentItemList[0].getFragment(), "all_order");
            mTabLayout.getTabAt(0).select();

            return;
        }

        for (int index = 0; index < goodsFragmentItemList.length; index++) {
            // The cast holds for every goods builder here, since each fills its array only with
            // UserOrderFragmentNew.
            UserOrderFragmentNew fragment = (UserOrderFragmentNew) goodsFragmentItemList[index].getFragment();
            if (status.equals(fragment.getStatus())) {

                mTabLayout.getTabAt(index).select();
                break;
            }
        }
    }

    /**
     * Mirrors jumpToFragment over the engineer array: null shows the first fragment and selects
     * tab 0, otherwise the tab whose fragment status equals the given one is selected.
     */
    public void jumpToEnginnerFragment(EUserOrderStatus status) {

        if (status == null) {
            replaceFragment2(R.id.user_order_fg, engineerFragmentItemList[0].getFragment(), "all_order");
            mTabLayout.getTabAt(0).select();

            return;
        }

        for (int index = 0; index < engineerFragmentItemList.length; index++) {
            UserEngineerFragment fragment = (UserEngineerFragment) engineerFragmentItemList[index].getFragment();
            if (status.equals(fragment.getStatus())) {

                mTabLayout.getTabAt(index).select();
                break;
            }
        }
    }

}
