/*
 * Runs the main screen with bottom tabs: TabController builds the tab pages, and selecting a tab
 * shows its fragment and hides every other one, but the cart and user tabs open LoginActivity
 * instead while the user is logged out. Intents that arrive at creation or through onNewIntent are
 * parsed for deep links, which open goods detail or web pages, and for a tab number and order ids.
 * The goodsType and productId fields carry a parsed deep link from the parsing step to the
 * launching step. onCreate registers for events, starts two services and registers a download
 * receiver, and onDestroy undoes all of them. An event callback refreshes the cart tab's badge
 * count.
 */
package com.zalbelia.homedoapp.main;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.mobstat.q;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.callback.HomePageCallback;
import com.zalbelia.homedoapp.callback.registry.EventRegistry;
import com.zalbelia.homedoapp.goods_page.GoodsDetailActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.homedoapp.main.controller.TabController;
import com.zalbelia.homedoapp.main.model.TabPage;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.score_mall.goods_page.IntegralGoodsDetailActivity;
import com.zalbelia.homedoapp.service.CheckService;
import com.zalbelia.homedoapp.service.UploadRegisterIdService;
import com.zalbelia.homedoapp.shoppingcart_page.ShoppingCartPageFragment;
import com.zalbelia.homedoapp.util.AboutUsHandler;
import com.zalbelia.homedoapp.util.DownloadReceiver;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TabStyleUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements HomePageCallback<Integer>, AboutUsHandler.UpdateListener {
    /**
     * 保存tab页面类的实例
     */
    private List<TabPage> tabs;

    private boolean tabsLoaded = false;
    private Context context;
    /**
     * Set by handleDeepLink: 0 opens GoodsDetailActivity and 1 opens IntegralGoodsDetailActivity.
     * It is not reset after use, but nothing opens without a non-empty productId.
     */
    int goodsType=99;
    /**
     * Goods id parsed from a deep link. It is cleared after its detail page is started, so a later
     * intent cannot reopen the same page.
     */
    String  productId;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        context = this;
        // The deep link is handled before initTabs, so a detail page starts while the main screen
        // is still being built.
        handleDeepLink(getIntent());
        q.a((Context) this);
        LogUtil.d("TAG", "main onCreate");
        // Paired with unregister in onDestroy. This activity receives the onChange callbacks that
        // refresh the cart badge.
        EventRegistry.getInstance().register(this);
        startService(new Intent(this, CheckService.class));
        //上传regId service
        startService(new Intent(this, UploadRegisterIdService.class));

        initTabs(getIntent());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        // downloadReceiver is a field initializer, so it already exists here even though it is
        // declared further down. The same instance is unregistered in onDestroy.
        registerReceiver(downloadReceiver, intentFilter);

        currentActivity = this;
        openActivityPage();
    }

    /**
     * 从海报页进入时打开活动页面
     */
    private void openActivityPage() {

        boolean isActivity = getIntent().getBooleanExtra("is.activity", false);
        String activityUrl = AccountManager.getInstance(this).getActivityUrl();
        LogUtil.v("HaibaoActivity", "----isActivity = " + isActivity);
        LogUtil.v("HaibaoActivity", "----activityUrl = " + activityUrl);
        // The page opens only when both the "is.activity" extra is true and the stored activity
        // URL is non-empty. Either one alone does nothing.
        if (isActivity && activityUrl != null && !TextUtils.isEmpty(activityUrl)) {
            LogUtil.v("HaibaoActivity", "----activityUrl = " + activityUrl);
            Intent intent = new Intent(this, BridgeWebviewActivity.class);
            intent.putExtra("url", activityUrl);
            intent.putExtra("isFromHaibao", true);
            startActivity(intent);
        }
    }

    /**
     * 检测更新
     */
    private void onAlreadyRegistered() {
        AboutUsHandler.create(MainActivity.this, MainActivity.this).checkUpdate();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Flipping the flag limits the update check to the first onStart of this activity
        // instance. Returning from another screen does not check again.
        if (!tabsLoaded) {
            onAlreadyRegistered();
            tabsLoaded = !tabsLoaded;
        }
    }


    /**
     * 初始化底部tab页面
     *
     * @param args 页面跳转传递的intent数据
     */
    private void initTabs(Intent args) {
        // 创建tab
        TabController tabController = new TabController(new TabController.TabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                selectTab(tabId);
            }
        }, this);
        tabs = tabController.createTabs(getWindow());

        // A missing, negative or too large "tabNo" falls back to the first tab. For example, tabNo
        // 7 with fewer tabs selects index 0.
        int tabId = 0;
        if (args != null) {
            tabId = args.getIntExtra("tabNo", 0);
        }
        if (tabId < 0 || tabId >= tabs.size()) {
            tabId = 0;
        }

        //选中tabNo对应的页面，默认首页
        this.selectTab(this.tabs.get(tabId).getTabItem().viewId);
    }

    /**
     * 显示的tab
     */
    private void selectTab(final int target) {
        //如果点击购物车 或者 个人页 并且未登录 去登录
        if ((target == R.id.shopping_cart_page || target == R.id.user_page) && !AccountManager.getInstance(this).isLoggedIn()) {
            Intent intent=new Intent(MainActivity.this, LoginActivity.class);
            intent.putExtra("tab_no", target==R.id.shopping_cart_page? 3: 4);
            intent.putExtra("from_goods_home", true);
            startActivity(intent);
            return;
        }

        // Exactly the tab whose viewId matches is styled, checked and shown, and it becomes
        // currentFragment. Every other tab is hidden and unchecked, so only one fragment stays
        // visible.
        for (TabPage tabPage : tabs) {
            if (tabPage.getTabItem().viewId == target) {
                //显示点击的tab
                TabStyleUtil.setTabChecked(context, tabPage.getTabItem().radioButton, tabPage.getTabItem().viewId, true);
                tabPage.getTabItem().radioButton.setChecked(true);
                showFragment(R.id.fragment_container, tabPage.getFragment());
                currentFragment = tabPage.getFragment();
            } else {
                // 隐藏其他页面
                hideFragment(tabPage.getFragment());
                TabStyleUtil.setTabChecked(context, tabPage.getTabItem().radioButton, tabPage.getTabItem().viewId, false);
                tabPage.getTabItem().radioButton.setChecked(false);
            }

        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        LogUtil.d("===", "new Intent" + intent.getAction());
        handleNewIntent(intent);
    }

    private void handleNewIntent(Intent intent) {
        if (intent != null) {
            LogUtil.d("===", "111111");
            handleDeepLink(intent);
            // The range check below works the same way as in initTabs.
            int tabNo = intent.getIntExtra("tabNo", 0); // 3:购物车
            if (tabNo < 0 || tabNo >= tabs.size()) {
                tabNo = 0;
            }
            ArrayList<String> orderIdList = intent.getStringArrayListExtra("orderIds");
            // Order ids are passed on only when the cart tab (index 3) is the target. The cast
            // relies on that tab's fragment being a ShoppingCartPageFragment.
            if (orderIdList != null && tabNo == 3) {
                ((ShoppingCartPageFragment) tabs.get(tabNo).getFragment()).setSelectedOrderIds(orderIdList);
            }
            this.selectTab(this.tabs.get(tabNo).getTabItem().viewId);
        }
    }

    private void handleDeepLink(Intent intent){
        if(Intent.ACTION_VIEW.equals(intent.getAction())){
            LogUtil.d("===","main****"+intent.getData());
            Uri uri = intent.getData();
            if (uri != null) {
                // Logging only. The parsing below works on the whole URI string, not on these
                // parts.
                String data=uri.getQuery()+"**"+uri.getAuthority()+"**"+uri.getQueryParameterNames();
                LogUtil.d("123456",data);

                String sUri=uri+"";
                // The scheme prefix is removed when present, and the rest is split on commas. For
                // example, "b2bgood,123" gives cc = ["b2bgood", "123"], so goodsType becomes 0 and
                // productId "123".
                if(sUri.split("zalbelia://").length>1){
                    sUri = sUri.split("zalbelia://")[1];
                }

                String[] cc = sUri.split(",");
                String product="";
                if("b2bgood".equalsIgnoreCase(cc[0]) && cc.length > 1){
                    goodsType=0;
                    product = cc[1];
                    productId= product;
                }else if("coingood".equalsIgnoreCase(cc[0]) && cc.length > 1){
                    goodsType=1;
                    product = cc[1];
                    productId= product;
                }else if("activity".equalsIgnoreCase(cc[0]) && (cc.length <= 3 || isShopUrl(Uri.parse("https:" + cc[3])))){
                    Intent intentDetail = new Intent(this, BrowserWebViewActivity.class);
                    if (cc.length > 3 && cc[3] != null) {
                        intentDetail.putExtra("url", "https:" + cc[3]);
                    }
                    if(cc.length > 2 && cc[2]!=null){
                        try {
                            // The title field is URL-decoded as UTF-8. The name field is passed
                            // through as it is.
                            intentDetail.putExtra("title", URLDecoder.decode(cc[2], "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    if(cc.length > 1 && cc[1]!=null){
                        intentDetail.putExtra("name", cc[1]);
                    }
                    startActivity(intentDetail);
                }
                LogUtil.d("123456===", "flag=" + goodsType + "," + "productId" + productId);
            }
        }
        // This runs for every intent, including non-VIEW ones, but productId is only set by a
        // goods deep link and is cleared afterwards, so each link opens its detail page once.
        if(!TextUtils.isEmpty(productId)) {
            if (goodsType == 0) {
                Intent intent1 = new Intent(this, GoodsDetailActivity.class);
                intent1.putExtra("goodsId", productId);
                startActivity(intent1);
            }

            if (goodsType == 1) {
                Intent intent1 = new Intent(this, IntegralGoodsDetailActivity.class);
                intent1.putExtra("goodsId", productId);
                startActivity(intent1);
            }
            productId = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.v("guopppp", "1111");
        EventRegistry.getInstance().unregister(this);
        stopService(new Intent(this, CheckService.class));
        stopService(new Intent(this, UploadRegisterIdService.class));
        // Must match the registerReceiver call in onCreate. Otherwise the receiver leaks, or
        // unregistering throws.
        unregisterReceiver(downloadReceiver);
    }

    private DownloadReceiver downloadReceiver = new DownloadReceiver();

    @Override
    public void onChange(Integer applyNum, int fromType, int toType) {
        LogUtil.d("resultJson", "main activity onchangge:" + toType);
        // Only the 4000-to-4100 transition refreshes the cart badge. All other transitions are
        // only logged.
        if (fromType == 4000 && toType == 4100) {
            LogUtil.d("resultJson", "main activity onchangge:" + toType);
            onResetSuccess();
        }
    }

    private void onResetSuccess() {
        int dataCount = UserInfoManager.getInstance(this).getCartCount();
        LogUtil.d("resultJson", "main activity updateShoppingcartNum:start" + dataCount);
        if (dataCount <= 0) {
            // Index 3 is taken to be the cart tab, the same as in handleNewIntent.
            tabs.get(3).getTabItem().badgeView.setVisibility(View.GONE);
        } else {
            // Counts of 100 or more are capped in the display. For example, 150 shows "99+" and 42
            // shows "42".
            String dataShow = dataCount >= 100 ? "99+" : dataCount + "";
            LogUtil.d("resultJson", "main activity updateShoppingcartNum:");
            if (tabs.get(3).getTabItem().badgeView != null) {
                LogUtil.d("resultJson", "main activity updateShoppingcartNum: !null");
                tabs.get(3).getTabItem().badgeView.setVisibility(View.VISIBLE);
                tabs.get(3).getTabItem().badgeView.setText(dataShow);
            }
        }
    }

    @Override
    public void onExit() {
        // The callback closes the main screen by finishing this activity.
        finish();
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        String str = "----onPause";
        Log.e("backStack", str);
    }

    public void showHomeTab() {
        // Goes through selectTab, so the first tab is shown the same way a tap would show it.
        selectTab(this.tabs.get(0).getTabItem().viewId);
    }
}
