/*
 * Hosts the app's bottom-tab shell. A tab bar built by MainView routes every tab change through
 * showOrHideFragment, which shows the chosen fragment, hides the rest, animates the two tabs
 * involved and records selectId. Around it sit a start-side drawer, an embedded H5 view and three
 * promotional overlays (left, bottom, popup); requesTouchInfo fetches these overlays, and they
 * only appear while selectId is the home or user tab. Two observer singletons are registered in
 * onCreate and unregistered in onDestroy; their onChange callbacks refresh the cart badge or
 * drawer, or close the activity. City handling chains getCity, a permission dialog, a location
 * lookup and setCity.
 */
package com.zalbelia.homedoapp.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.xiaoneng.uiapi.Ntalker;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.view.MainView;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.CommentImplantBean;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.PromptByReachFloatImageBean;
import com.zalbelia.homedoapp.bean.ReceiveTouchPackageBean;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.NavClickBean;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.user.ReceiveTouchPackageBeanNew;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findproject.net.request.PromptByReachFloatImageRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ReceiveTouchPackageRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.TouchInfoDetailRequest;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.newmain.NewHomeFragment;
import com.zalbelia.homedoapp.fragment.view.home.DrawerLayoutStartView;
import com.zalbelia.homedoapp.getter.MainActivityDataGetter;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.databinding.member.GetOrderListModelBindingNew;
import com.zalbelia.homedoapp.net.request.member.GetAppLogoRequest;
import com.zalbelia.homedoapp.net.request.member.GetCityRequest;
import com.zalbelia.homedoapp.net.request.member.NewAccountAccessRequest;
import com.zalbelia.homedoapp.net.request.member.SetCityRequest;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.utils.CheckUpdateUtil;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TabSkinSelector;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.cache.Utils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.CommentImPlantH5View;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.popupwindow.TouchInfoPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends NewBaseActivity implements IObserver<Bundle>, CheckUpdateUtil.ICheckUpdateListener {

    /**
     * Intent extra holding the tab index as a decimal string. initView and onNewIntent parse it
     * with Integer.parseInt and use it as an index into mFragmentList, so a non-numeric or
     * out-of-range value throws.
     */
    final public static String KEY_TAB_NO = "tabNo";

    /**
     * Boolean extra. When it is true and a non-empty activity URL is stored, entryToActivity opens
     * that URL in the in-app browser after startup.
     */
    final public static String KEY_IS_TO_ACTIVITY = "is.activity";
    private MainView tabGetter;

    /**
     * One entry per tab, in bar order. Index 0 is cast to NewHomeFragment in onActivityResult, and
     * index 3 carries the cart badge in updateShoppingcartNum, so the bar order must keep those
     * positions.
     */
    private List<FragmentItem> mFragmentList;
    /**
     * Resource id of the tab now shown, not a list index. It is checked before any overlay is
     * shown and compared in showOrHideFragment to decide which tabs bounce.
     */
    private int selectId;

    /**
     * Assigned in onCreate before super.onCreate runs; redPackageConfig hands it to the embedded
     * H5 view.
     */
    private LocalActivityManager localActivityManager;

    private LinearLayout tabLayout;
    private DrawerLayout mDrawer;
    private LinearLayout drawerLayout;
    private DrawerLayoutStartView startView;
    private ImageView homeIvHeiBi;
    private AdvertPopupWin advertPopupWin;

    private CommentImPlantH5View commentImPlantH5View;
    /**
     * The tracking maps read this value: 1 is reported as the home page, and any other value as
     * the member-center home page. It is set by requesTouchInfo before its request, and by
     * requestLeftPopViewData only after a successful response.
     */
    private int mLeftPopViewTriggerSource;
    /**
     * Skin read in initView. It is used only to color the tab bar when the home tab is selected.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;

    /**
     *悬浮弹窗
     */
    private TouchInfoPopup touchInfoPopup;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.base_activity_main;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        commentImPlantH5View = findViewById(R.id.comment_implant);
        tabLayout = findViewById(R.id.tab_layout);
        initDrawerLayoutView();

        // redPackageConfig dereferences commentImPlantH5View, so it must run after the lookup
        // above.
        redPackageConfig();

        tabGetter = new MainView(new MainView.ITabItemClickListener() {
            @Override
            public void onItemCilck(int fragmentPosition) {
                showOrHideFragment(fragmentPosition);
            }
        }, this);
        // The list returned here must exist before any showOrHideFragment call, because that
        // method iterates it.
        mFragmentList = tabGetter.initTabLayout(getWindow());

        Intent intent = getIntent();
        String tabNo = null;
        if(intent != null){
            tabNo = intent.getStringExtra(KEY_TAB_NO);
        }
        // Loaded before the first tab switch, which colors the tab bar from it when the home tab
        // is chosen.
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);

        // The tab index resolves through list position to a tab id; for example, tabNo "2" picks
        // mFragmentList.get(2)'s tabId, and a missing extra picks index 0. selectId still holds
        // its default 0 here, which differs from any resource id, so the chosen tab gets the
        // bounce animation.
        showOrHideFragment(mFragmentList.get((tabNo != null)?Integer.parseInt(tabNo):0).getTabHolder().tabId);
        selectId = mFragmentList.get((tabNo != null)?Integer.parseInt(tabNo):0).getTabHolder().tabId;
        homeIvHeiBi = (ImageView)findViewById(R.id.home_iv_heibi);
        // Index 1 places the icon over the second tab slot; see measureGravity for the margin
        // arithmetic.
        measureGravity(1);
    }

    @Override
    protected void initData() {
        showModuleTitle(getResources().getString(R.string.home_page));
        // requestMemberCenter returns at once for logged-out users. entryToActivity reads the
        // launch intent, not a later one passed to onNewIntent.
        new MainActivityDataGetter(this);
        setCityRequest = new SetCityRequest(this);
        requestMemberCenter();
        entryToActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity that finishes with result code 15 makes the home fragment refresh. The
        // cast fails if list index 0 is not a NewHomeFragment.
        if(resultCode == 15) {
            NewHomeFragment fragment = (NewHomeFragment) mFragmentList.get(0).getFragment();
            fragment.Result();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From Lollipop on, the window draws its own bar backgrounds with a transparent status
        // bar, and the layout extends under it, so content starts at the very top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        // The manager is built and given the saved state before the base class's onCreate.
        localActivityManager = new LocalActivityManager(this,true);
        localActivityManager.dispatchCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this instance immediately and
        // returns before any observer is registered or any request is sent.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both services call back into onChange. The pairing unRegisterObserver calls sit in
        // onDestroy.
        CountObserverService.getInstance().registerObserver(this);
        LoginObserverService.getInstance().registerObserver(this);

        NewAccountAccessRequest request = new NewAccountAccessRequest(this);
        // The account-access request goes out only for a logged-in user.
        if(AppConfig.getInstance(this).isLogin()) {
            request.request();
        }

        // Both methods only build a request and attach its listener; the requests are sent from
        // onResume.
        getAppLogo();
        getCity();
    }

    /**
     * Static flag, so the armed state of the double-press exit is shared by every instance until
     * the timer resets it.
     */
    private static Boolean isExit = false;

    @SuppressLint("NewApi")
    private void checkNewVersion(){
        // Called from onStart, so the update check repeats each time the activity becomes visible.
        CheckUpdateUtil.getInstance(this, this).getUpdateInfoNew();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑
        CountObserverService.getInstance().unRegisterObserver(this);
        LoginObserverService.getInstance().unRegisterObserver(this);
        if(commentImPlantH5View != null){
            commentImPlantH5View.unRegistEventBus();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes the drawer, then feeds the double-press exit. super.onKeyDown
        // is never called and false is returned for every key, so back never reaches the default
        // handling; the activity leaves only through exitBy2Click.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDrawer();
            exitBy2Click(); // 调用双击退出函数
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A re-delivered intent switches tabs the same way initView does. An intent without tabNo
        // falls back to index 0, so it returns to the first tab.
        super.onNewIntent(intent);
        String tabNo = null;
        if(intent != null){
            tabNo = intent.getStringExtra(KEY_TAB_NO);
        }
        showOrHideFragment(mFragmentList.get((tabNo != null)?Integer.parseInt(tabNo):0).getTabHolder().tabId);
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {

        // The first press arms isExit, shows a toast and schedules a reset after 2000 ms on a
        // Timer thread. A second press inside that window records the close time, destroys the
        // singleton and finishes. Example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s
        // only show the toast twice.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出示例应用", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            long currentTimeMillis = System.currentTimeMillis();
            AppConfig.getInstance(this).setCloseTimeLong(currentTimeMillis);
            Ntalker.getInstance().destroy();

            finish();
            LogUtil.i("SERVICE","MainActivity == stop service");
        }
    }

    @Override
    public void onChange(Bundle bundle, int actionCode, int requestCode) {
        LogUtil.i("resultJson","main activity onChangge:" + requestCode);
        // actionCode 4000 with requestCode 4100 refreshes the cart badge. requestCode 2500
        // refreshes the drawer whatever the action code is. requestCode 90009 runs the same
        // shutdown as a confirmed double back press. Any other code is only logged.
        if (actionCode == 4000 && requestCode == 4100) {
            LogUtil.i("resultJson","main activity onChangge:" + requestCode);
            updateShoppingcartNum();
        }else if(requestCode == 2500){
            if(startView != null){
                startView.refreshData();
            }
        }else if(requestCode == 90009){
            long currentTimeMillis = System.currentTimeMillis();
            AppConfig.getInstance(this).setCloseTimeLong(currentTimeMillis);
            Ntalker.getInstance().destroy();
            finish();
        }
    }

    @Override
    public void finishAll() {
        // Observer callback that simply finishes this activity.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests are sent again on every resume, so the city and logo refresh after the
        // user returns from other screens.
        if(getCityRequest != null){
            getCityRequest.requestGetCity();
        }

        if(getAppLogoRequest != null){
            getAppLogoRequest.requestGetAppLogo();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        //检查新版本
        checkNewVersion();
    }

    /**
     * 弹出公告栏
     */
    private void initAdvertPopView(String url){
        // Only the first call builds the popup and shows it at the bottom of the decor view. Later
        // calls just reload its H5 content through refreshH5 and do not call showAtLocation again.
        if(advertPopupWin != null){
            advertPopupWin.refreshH5(url);
        }else {
            advertPopupWin = new AdvertPopupWin(this, R.layout.view_advert_popup, url);
            advertPopupWin.setView(getWindow().getDecorView());
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void getVerificationCode(String code) {

                }

                @Override
                public void jumpToGoods(String goodsJson) {
                }

                @Override
                public void jumpTo(String title,String url) {
                    // Links from the popup open in the in-app browser with sharing enabled.
                    Intent intent = new Intent(MainActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url",url);
                    intent.putExtra("title",title);
                    intent.putExtra("share",true);
                    startActivity(intent);
                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            advertPopupWin.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
        }
    }

    /**
     * 活动入口
     */
    private void entryToActivity(){
        // Navigation happens only when the launch intent requested it and a non-empty URL is
        // stored.
        boolean isActivity = getIntent().getBooleanExtra(KEY_IS_TO_ACTIVITY,false);
        String entryUrl = AppConfig.getInstance(this).getActivityUrl();
        //进入活动
        if(isActivity && entryUrl != null && !TextUtils.isEmpty(entryUrl)){
            Intent intent = new Intent(this, BrowserWebViewActivity.class);
            intent.putExtra("url",entryUrl);
            startActivity(intent);
        }

    }

    /**
     * Public hook that other views use to reload the drawer contents.
     */
    public void refreshDrawerData(){
        if(startView != null){
            startView.refreshData();
        }
    }

    public void setDrawerLayoutLock(boolean isLock){
        if(mDrawer != null){
            // A true isLock leaves the drawer swipeable (LOCK_MODE_UNLOCKED); a false one locks it
            // closed.
            mDrawer.setDrawerLockMode(isLock? DrawerLayout.LOCK_MODE_UNLOCKED :DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    private void initDrawerLayoutView(){

        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout = findViewById(R.id.start_drawer_layout);
        startView = (DrawerLayoutStartView) findViewById(R.id.drawer_layout_start_view);
        // startView receives the drawer and its panel so it can open and close them itself.
        startView.setDrawer(mDrawer,drawerLayout);

        int w = WindowSizeUtil.getScreenWidth(this);
        ViewGroup.LayoutParams params = drawerLayout.getLayoutParams();
        // The panel spans the screen minus 85dp. For example, a 1080px-wide screen at density 3
        // gives about 1080 - 255 = 825px.
        params.width = w - DensityUtil.dip2px(this,85);
        drawerLayout.setLayoutParams(params);

        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener(){
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The status-bar font switches while the drawer is open and back on close. Making
                // the panel clickable keeps touches from falling through to the content beneath
                // it.
                StatusBarUtils.setStatusFont(MainActivity.this, true);
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                StatusBarUtils.setStatusFont(MainActivity.this, false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    public void openDrawer(){
        if(mDrawer != null){
            mDrawer.openDrawer(drawerLayout);
        }
    }
    public void closeDrawer(){
        if(mDrawer != null){
            mDrawer.closeDrawer(drawerLayout);
        }
    }

    private View rlBottomView;

    //悬浮弹窗
    public void requesTouchInfo(String triggerPosition){
        // triggerPosition must be numeric or parseInt throws. It is stored before the request so
        // that the exposure and click tracking of overlays shown from this response report the
        // right page.
        mLeftPopViewTriggerSource = Integer.parseInt(triggerPosition);

        TouchInfoDetailRequest request = new TouchInfoDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ReceiveTouchPackageBeanNew>() {
            @Override
            public void onSuccess(ReceiveTouchPackageBeanNew data) {
                // Each of the three overlays is handled independently: a present part shows its
                // overlay, and an absent part hides any overlay still on screen.
                if(data != null && data.getData() != null){
                    //左侧浮层
                    if(data.getData().getLeftTouch() != null){
                        showLeftPopViewNew(data.getData().getLeftTouch());
                    }else{
                        dismissLeftPopView();
                        // Also clears an auto-hide task left pending by an earlier left overlay.
                        Utils.cancelUiThread(hideLeftPopTask);
                    }
                    //底部触达浮层
                    if(data.getData().getBottomTouch () != null){
                        showBottomView(data.getData().getBottomTouch ());
                    }else{
                        dismissBottomPopView();
                    }
                    //弹框触达浮层
                    if(data.getData().getPopupTouch() != null){
                        showRedPagePoup(data.getData().getPopupTouch());
                    }else{
                        //隐藏tounch弹窗
                        if(touchInfoPopup != null){
                            touchInfoPopup.closePopu();
                        }
                    }

                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter(message);
            }
        });
        request.requestTouchPackage(triggerPosition);
    }

    //领取红包与浮层，成功点击
    ReceiveTouchPackageBean.LuckDrawResp luckDrawResp;
    public void showRedPagePoup(final ReceiveTouchPackageBeanNew.bottomTouchBean touchBean) {
        // One popup instance is reused across responses; updateDate swaps its content. The
        // listener is reattached on every call, so a click acts on the latest touchBean.
        if(touchInfoPopup == null ){
            touchInfoPopup = new TouchInfoPopup(this, touchBean);
        }else{
            touchInfoPopup.updateDate(touchBean);
        }
        touchInfoPopup.setLister(new TouchInfoPopup.TouchInfoPopupLister() {
            @Override
            public void buttonClick() {
                //弹窗触达浮层
                popLeftViewClick("弹框触达浮层",touchBean);

                // Click flow shared by all three overlays. A logged-out user goes to login.
                // Otherwise triggerType "2" opens the overlay's link, and "1" claims the package,
                // whose success response then picks the destination. Any other triggerType does
                // nothing beyond the click tracking.
                if(!AppConfig.getInstance(MainActivity.this).isLogin()){
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }else{
                    if(TextUtils.equals(touchBean.getTriggerType(),"2")){
                        openH5OrNativeUrl(touchBean.getLinkUrlH5(),touchBean.getLinkAppConfig(),touchBean.getLinkAppType());
                    }else if(TextUtils.equals(touchBean.getTriggerType(),"1")){
                        requestReceiveTouchPackage(touchBean.getWelfareType(),touchBean.getVoucher(),touchBean);
                    }
                }
            }
        });
        // Exposure is tracked on every show, including repeat shows of the reused popup.
        touchInfoPopup.showPop();
        //弹窗触达浮层
        popLeftViewExposure("弹框触达浮层");
    }

    @Override
    public void onDismiss() {

    }

    private void showBottomView(ReceiveTouchPackageBeanNew.bottomTouchBean touchBean) {
        // The bottom overlay is shown only on the home or user tab. On any other tab the data is
        // dropped, not kept for later.
        if(selectId == R.id.homepage || selectId == R.id.user_page){
            // Cached here, so dismissBottomPopView does nothing until this method has run at least
            // once.
            rlBottomView = findViewById(R.id.rl_bottom_view);
            AppCompatImageView img = findViewById(R.id.iv_bottom_view);
            rlBottomView.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(this, touchBean.getPopupPicUrlH5(), img);
            img.setOnClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View view) {
                    //底部触达浮层
                    popLeftViewClick("底部触达浮层",touchBean);

                    if(!AppConfig.getInstance(MainActivity.this).isLogin()){
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }else{
                        if(TextUtils.equals(touchBean.getTriggerType(),"2")){
                            openH5OrNativeUrl(touchBean.getLinkUrlH5(),touchBean.getLinkAppConfig(),touchBean.getLinkAppType());
                        }else if(TextUtils.equals(touchBean.getTriggerType(),"1")){
                            requestReceiveTouchPackage(touchBean.getWelfareType(),touchBean.getVoucher(),touchBean);
                        }
                        // The overlay hides after a logged-in click but stays visible for a user
                        // sent to login.
                        dismissBottomPopView();
                    }
                }
            });
            // The close button only hides the overlay; it sends no tracking event.
            findViewById(R.id.iv_bottom_close).setOnClickListener(view ->
                    dismissBottomPopView()
            );
            //底部触达浮层
            popLeftViewExposure("底部触达浮层");
        }
    }

    private void dismissBottomPopView() {
        if(rlBottomView != null){
            if(rlBottomView.getVisibility() == View.VISIBLE){
                rlBottomView.setVisibility(View.GONE);
            }
        }
    }

    private void showLeftPopViewNew(ReceiveTouchPackageBeanNew.bottomTouchBean touchBean) {
        // Same tab rule as the bottom overlay. The view slides in from the left and hides itself
        // through hideLeftPopTask unless a click or close cancels that task first.
        if(selectId == R.id.homepage || selectId == R.id.user_page){
            popLeftView = findViewById(R.id.pop_left_view);
            popLeftView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_entry_from_left);
            popLeftView.startAnimation(animation);

            final AppCompatImageView  img = (AppCompatImageView) findViewById(R.id.pop_left_image);
            GlideLoadUtils.getInstance().glideLoad(this, touchBean.getPopupPicUrlH5(), img);
            img.setOnClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View view) {
                    //左侧触达浮层
                    popLeftViewClick("左侧触达浮层",touchBean);

                    if(!AppConfig.getInstance(MainActivity.this).isLogin()){
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }else{
                        if(TextUtils.equals(touchBean.getTriggerType(),"2")){
                            openH5OrNativeUrl(touchBean.getLinkUrlH5(),touchBean.getLinkAppConfig(),touchBean.getLinkAppType());
                        }else if(TextUtils.equals(touchBean.getTriggerType(),"1")){
                            requestReceiveTouchPackage(touchBean.getWelfareType(),touchBean.getVoucher(),touchBean);
                        }

                        dismissLeftPopView();
                        Utils.cancelUiThread(hideLeftPopTask);
                    }
                }
            });

            findViewById(R.id.pop_left_close).setOnClickListener(view -> {
                dismissLeftPopView();
                Utils.cancelUiThread(hideLeftPopTask);
            });

            //左侧触达浮层
            popLeftViewExposure("左侧触达浮层");
            // 5 * 1000 = 5000 ms until auto-hide; showLeftPopView uses 15000 ms for the same view.
            Utils.runOnUiThreadDelayed(hideLeftPopTask, 5 * 1000);
        }
    }

    /**
     * 打开h5或者原生界面方法
     * @param h5Url
     * @param nativeUrl
     */
    private void openH5OrNativeUrl(String h5Url,String nativeUrl,String type) {
        // Type "7" builds the prize page URL from luckDrawResp. That field is set only after a
        // successful claim in requestReceiveTouchPackage, so this branch runs only once that call
        // has set it.
        if (type!=null && type.equals("7") && luckDrawResp != null) {
            //中奖
            String localUrl = ConstUrl.URL_ADDRESS_H5+"prizeName="+luckDrawResp.getPrizeName() +
                    "&LuckRecordId=" + luckDrawResp.getPrizeWinningItemId() +
                    "&type=" + luckDrawResp.getType()+
                    "&prizeImg="+luckDrawResp.getFileName();
            // The prize page opens inside the advert popup rather than as a new screen, and the
            // method returns so no banner action follows.
            initAdvertPopView(localUrl);
            return;
        }
        // "toShopping" opens the cart without a login check. "companyvip" checks login itself and
        // sends a logged-out user to the login screen.
        if(TextUtils.equals(type,"toShopping")){
         //跳转购物车
            Intent intent = new Intent(MainActivity.this, ShoppingCartActivity.class);
            startActivity(intent);
            return;
        }
        if(TextUtils.equals(type,"companyvip")){
            boolean login = AppConfig.getInstance(MainActivity.this).isLogin();
            Intent intent;
            if(login){
                intent = new Intent(MainActivity.this, CompanyActivity.class);
            }else{
                intent = new Intent(MainActivity.this, LoginActivity.class);
            }
            startActivity(intent);
            return;
        }

        BannerParamsBean bannerParamsBean = null;
        if(!TextUtils.isEmpty(h5Url)){
            // The H5 URL wins over nativeUrl. ConstUrl.isNewH5Url picks banner type "2" or "1".
            // When both strings are empty, only a success toast appears; for example, the left
            // overlay passes type "", so it always lands in this fallback.
            bannerParamsBean = new BannerParamsBean.Builder().setNative(false).setType(ConstUrl.isNewH5Url(h5Url) ? "2" : "1")
                    .setBannerUrl(h5Url).builder();
        }else if(!TextUtils.isEmpty(nativeUrl)){
            bannerParamsBean = new BannerParamsBean.Builder().setNative(true).setParamsJson(nativeUrl).builder();
        } else {
            ToastUtils.showSmallCenter("领取成功");
        }

        if(bannerParamsBean != null){
            LinkAppManager.getInstance(this).toBannerAction(bannerParamsBean);
        }
    }
    /**
     * 领取触达红包
     * @param welfareType
     * @param voucher
     */
    public void requestReceiveTouchPackage(String welfareType,String voucher,ReceiveTouchPackageBeanNew.bottomTouchBean touchBean){
        // Claims the package with welfareType and voucher. On success it stores luckDrawResp
        // first, then routes by the response's own type rather than the overlay's linkAppType. A
        // failure only toasts the server message.
        ReceiveTouchPackageRequest request = new ReceiveTouchPackageRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ReceiveTouchPackageBean>() {
            @Override
            public void onSuccess(ReceiveTouchPackageBean data) {
                if(data != null && data.getData() != null){
                    luckDrawResp = data.getData().getLuckDrawAResp();
                    openH5OrNativeUrl(touchBean.getLinkUrlH5(),touchBean.getLinkAppConfig(),data.getData().getType() + "");
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter(message);
            }
        });
        request.requestTouchPackage(welfareType,voucher);
    }



    //监听左侧浮层
    Runnable hideLeftPopTask = () -> dismissLeftPopView();

    /**
     * The view is hidden at once and the exit animation then plays on it. The visibility check
     * keeps repeated calls from replaying the animation.
     */
    private void dismissLeftPopView() {
        if(popLeftView != null && popLeftView.getVisibility() == View.VISIBLE){
            popLeftView.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_exit_from_left);
            popLeftView.startAnimation(animation);
        }
    }

    private GetCityRequest getCityRequest;
    private SetCityRequest setCityRequest;
    private GetAppLogoRequest getAppLogoRequest;

    private View popLeftView;
    /**
     * Data for the second left-overlay path, requestLeftPopViewData and showLeftPopView.
     */
    private PromptByReachFloatImageBean.Data mLeftFloatData;

    /**
     * Leaving the home or user tab hides all three overlays. When the tab changes, both the new
     * and the old tab buttons bounce. The loop then checks, skins and adds the chosen fragment,
     * hides the others, and tracks the nav click, passing the store URL only for the goods tab.
     * The embedded H5 view stays visible only on the home tab.
     */
    private void showOrHideFragment(int resId){

        setFragmentTitle(resId);
        if(resId != R.id.homepage && resId != R.id.user_page) {
            dismissBottomPopView();
            dismissLeftPopView();
            Utils.cancelUiThread(hideLeftPopTask);

           //隐藏弹窗
            if(touchInfoPopup != null){
                touchInfoPopup.closePopu();
            }
        }

        if (resId!=selectId){
            for (FragmentItem fragmentItem : mFragmentList){
                if (fragmentItem.getTabHolder().tabId == resId) {
                    onScaleAnimationBySpringWayOne(fragmentItem.getTabHolder().tabRb);
                }
                if (fragmentItem.getTabHolder().tabId == selectId) {
                    onScaleAnimationBySpringWayOne(fragmentItem.getTabHolder().tabRb);
                }
            }
        }

        for (FragmentItem fragmentItem : mFragmentList){
            if (fragmentItem.getTabHolder().tabId == resId) {
                fragmentItem.getTabHolder().tabRb.setChecked(true);
                TabSkinSelector.setTabSkin(this,fragmentItem.getTabHolder().tabRb, fragmentItem.getTabHolder().tabId, true);
                addFragment(R.id.fragment_container, fragmentItem.getFragment());

                extractMethod(fragmentItem.getTabHolder().tabRb.getText().toString(),fragmentItem.getTabHolder().tabId == R.id.goods_page ? ConstUrl.URL_MODULE_HEBI_STORE: null );

            }else{
                hideFragment(fragmentItem.getFragment());
                TabSkinSelector.setTabSkin(this, fragmentItem.getTabHolder().tabRb, fragmentItem.getTabHolder().tabId, false);
                fragmentItem.getTabHolder().tabRb.setChecked(false);
            }
            //点击首页才显示红包
            if (fragmentItem.getTabHolder().tabId == R.id.homepage){
                this.commentImPlantH5View.setVisibility(View.VISIBLE);
                if (resId == R.id.homepage) {
                    if (skinConfigurationInfo!=null&&skinConfigurationInfo.getTabstyle()!=null){
                        // The configured color must be a string Color.parseColor accepts, such as
                        // "#FFFFFF"; an empty one falls back to "#ECECEC".
                        tabLayout.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(skinConfigurationInfo.getTabstyle().getTabbackgroundcolor())?
                                "#ECECEC" : skinConfigurationInfo.getTabstyle().getTabbackgroundcolor() ));
                    }
                }else {
                    this.commentImPlantH5View.setVisibility(View.GONE);
                }
            }
        }

        // Updated only after the loops, because the animation loop above compares against the
        // previous tab.
        selectId = resId;
    }

    public void toHome(){
        showOrHideFragment(mFragmentList.get(0).getTabHolder().tabId);
    }
    /**
     * 撞击效果
     * @param textView
     */
    private void onScaleAnimationBySpringWayOne(RadioButton textView) {
        // Scale runs 1.0, 0.9, 1.1, 1.0 on both axes over 200 ms, giving a press-and-bounce
        // effect.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(textView, "ScaleX", 1.0f, 0.9f, 1.1f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(textView, "ScaleY", 1.0f, 0.9f, 1.1f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(200);
        animatorSet.start();
    }


    /**
     * 更新角标。
     */
    private void updateShoppingcartNum() {
        // Badge rules: a count of zero or less hides it, 1 to 99 shows the number, and 100 or more
        // shows "99+". For example, 99 shows "99" and 100 shows "99+".
        int num = UserInfoConfig.getInstance(MainActivity.this).getShopCartCount();
        LogUtil.i("resultJson","main activity updateShoppingCartNum:start" + num);
        if (num <= 0) {

            mFragmentList.get(3).getTabHolder().numTv.setVisibility(View.GONE);

        } else {
            String countText = "";
            if(num >= 100){
                countText = "99+";
            }else{
                countText  = num + "";
            }
            LogUtil.i("resultJson","main activity updateShoppingCartNum:");
            if (mFragmentList.get(3).getTabHolder().numTv != null) {
                LogUtil.i("resultJson","main activity updateShoppingCartNum: !null");
                mFragmentList.get(3).getTabHolder().numTv.setVisibility(View.VISIBLE);
                mFragmentList.get(3).getTabHolder().numTv.setText(countText);
            }
        }
    }

    private void setFragmentTitle(int resId){
        // Only the five listed tab ids set a title; any other id leaves the current title as it
        // is.
        switch (resId){
            case R.id.homepage:
                showModuleTitle(getResources().getString(R.string.home_page));
                break;
            case R.id.goods_page:
                showModuleTitle(getResources().getString(R.string.hebi_shop));
                break;
            case R.id.service_page :
                showModuleTitle(getResources().getString(R.string.goods));
                break;
            case R.id.shopping_cart_page:
                showModuleTitle(getResources().getString(R.string.shop_cart));
                break;
            case R.id.user_page:
                showModuleTitle(getResources().getString(R.string.member));
                break;
        }
    }

    /**
     * 初始化展示红包的位置
     * @param index
     */
    private void measureGravity(int index) {
        // With no icon URL the icon stays hidden. Otherwise halfRelWidth holds one full tab slot,
        // and margin centers a 28dp icon (half-width 14dp) over slot index. Example: 1080px
        // screen, 5 tabs, density 3: slot 216, margin 216*1 + 108 - 42 = 282px. The -8dp bottom
        // margin pushes it down past its anchor.
        String iconImageUrl = HttpConfig.newInstance(this).getIconImageUrl();

        if(TextUtils.isEmpty(iconImageUrl)) {
            homeIvHeiBi.setVisibility(View.GONE);
        }else{

            int halfRelWidth = DensityUtil.getScreenWidth(this)/mFragmentList.size();
            int halfViewWidth = DensityUtil.dip2px(this,14);
            int margin = halfRelWidth*index+ halfRelWidth/2-halfViewWidth;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeIvHeiBi.getLayoutParams();
            params.setMargins(margin,0, 0, -DensityUtil.dip2px(this,8));
            homeIvHeiBi.setLayoutParams(params);
            GlideLoadUtils.getInstance().glideLoad(this,iconImageUrl,homeIvHeiBi,R.drawable.default_hot_big);
            homeIvHeiBi.setVisibility(View.VISIBLE);
        }
    }

    //翻转动画
    public void flipAnimatorXViewShow(final View hideView, final View showView, final long duration){
        // hideView turns edge-on (0 to 90 degrees about Y); when that ends it is hidden, and
        // showView is made visible and turns in from -90 to 0 with overshoot tension 2.0. The
        // whole flip takes about twice duration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(hideView, "rotationY", 0.0F, 90.0F);
        final ObjectAnimator animatorShow = ObjectAnimator.ofFloat(showView, "rotationY", -90.0F, 0.0F);
        animatorShow.setInterpolator(new OvershootInterpolator(2.0f));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideView.setVisibility(View.GONE);
                animatorShow.setDuration(duration).start();
                showView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(duration).start();
    }

    private void requestMemberCenter() {

        // Logged-out users get no request. On success the steps run in order: save the JSON, store
        // the cart count, refresh the badge and drawer, then store the VIP and certification tags.
        // An exception in any step, for example a missing member-number object, skips the
        // remaining steps without logging.
        if(!AppConfig.getInstance(this).isLogin()){
            return;
        }
        UserCenterRequest request = new UserCenterRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {
            @Override
            public void onSuccess(UserCenterData data) {
                if(data != null && data.getBaseRespBean() != null){
                    try {
                        //1 保存数据
                        Gson gson = new Gson();
                        String resultJson = gson.toJson(data);
                        AppConfig.getInstance(MainActivity.this).setMemberCenterDataSave(resultJson);

                        //2 购物车数量  及  观察者通知
                        int shopNum = GetOrderListModelBindingNew.isNumeric(data.getMemberNumRespBean().getShopNum());
                        UserInfoConfig.getInstance(MainActivity.this).setShopCartCount(shopNum);
                        updateShoppingcartNum();
                        if(startView != null){
                            startView.refreshData();
                        }

                        //3 更新VIP 标签 ， 实名身份标签
                        MemberCenterResult.DataBean.MemberBaseRespBean baseRespBean = data.getBaseRespBean();
                        AppConfig.getInstance(MainActivity.this).setTagVip(baseRespBean.getVipCode());
                        AppConfig.getInstance(MainActivity.this).setCertification(baseRespBean.getAuth());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(String message, int code) {
                LogUtil.e("load MemberCenter data:","code=" + code + "|message:" + message);
            }
        });

        request.requestMemberCenter();
    }

    /**
     * 获取Logo图标类型
     */
    private int appLogoType;

    /**
     * Only builds the request; onResume sends it. A non-empty data value must be an integer
     * string, or parseInt throws inside the callback.
     */
    private void getAppLogo() {
        getAppLogoRequest = new GetAppLogoRequest(this);
        getAppLogoRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                if (!TextUtils.isEmpty(data.getData())) {
                    int skinId = Integer.parseInt(data.getData());
                    appLogoType = skinId;
                    AppConfig.getInstance(MainActivity.this).setAppLogoType(appLogoType);
                }

            }

            @Override
            public void onFailed(String message, int code) {
            }
        });
    }


    /**
     * 获取城市
     */
    private void getCity() {
        // Also only built here and sent from onResume. A response with a city name is stored as
        // JSON in HttpConfig and broadcast as code 2600. Otherwise the location prompt runs, but
        // only while isLocationOnce is still true.
        getCityRequest = new GetCityRequest(this);
        getCityRequest.setListener(new BaseHttpRequest.IRequestListener<CityResult>() {
            @Override
            public void onSuccess(CityResult data) {
                if(data != null && data.getData() != null &&!TextUtils.isEmpty(data.getData().getCityName())){
                    if(data.getData() != null){
                        HttpConfig.newInstance(MainActivity.this).setCity(JSON.toJSONString(data.getData()));
                    }
                    LoginObserverService.getInstance().notifyDataChanged(2600);
                }else {
                    if(AppConfig.getInstance(MainActivity.this).isLocationOnce()){
                        isSHowLocationDialog();
                    }
                }
            }

            @Override
            public void onFailed(String message, int code) {

            }
        });
    }

    /*
    *  判断定位的权限，并显示对话框
     */
    private void isSHowLocationDialog(){

        // Only the fine-location permission is checked. When it is granted, the location is read
        // directly. Otherwise an explanation dialog appears: accept requests both fine and coarse
        // permissions; decline clears isLocationOnce, so the prompt does not come back, and sends
        // an empty city.
        if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(MainActivity.this,
                    "示例应用需要获取您的位置信息，以展示商品库存、附近门店及配送服务");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {

                @Override
                public void onPositiveClick() {
                    requestPermission();
                    tipDialog.dismissDialog();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                    AppConfig.getInstance(MainActivity.this).setLocationOnce(false);
                    setCity("");
                }
            });
            tipDialog.showDialog();
        }else{
            getCurrentLocation();
        }
    }

    private void requestPermission(){
        PermissionUtils.getInstance().requestPermission(MainActivity.this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                getCurrentLocation();
            }

            @Override
            public void failed() {
                // A refused permission has the same effect as declining the dialog: no further
                // prompts and an empty city.
                AppConfig.getInstance(MainActivity.this).setLocationOnce(false);
                setCity("");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 获取定位信息 // 高德定位
     */
    private void getCurrentLocation(){
        GDLocationService.getGDLocationService(MainActivity.this).getLocation(new GDLocationService.MyLocationListener() {
            @Override
            public void result(AMapLocation amapLocation) {
                // The located city is saved locally and also sent to the server through setCity.
                AppConfig.getInstance(MainActivity.this).setCurrentLocation(amapLocation.getCity());
                setCity(amapLocation.getCity());
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    private void setCity(String city){
        /**设置定位城市*/
        SelectAddressItemData  locatedCity = new SelectAddressItemData();
        locatedCity.setLocatedCity(city);
        setCityRequest.requestSetCity(locatedCity);
        setCityRequest.setListener(new BaseHttpRequest.IRequestListener<CityResult>() {
            @Override
            public void onSuccess(CityResult data) {
                // Code 2600 is broadcast on every successful response, with or without city data;
                // it is the same code getCity uses.
                if(data != null && data.getData() != null ){
                    HttpConfig.newInstance(MainActivity.this).setCity(JSON.toJSONString(data.getData()));
                }
                LoginObserverService.getInstance().notifyDataChanged(2600);
            }

            @Override
            public void onFailed(String message, int code) {

            }
        });
    }

    //埋点，底部导航点击
    private  void extractMethod(String navName,String link_url){
        // The description and type are fixed, and link_url is non-null only for the goods tab.
        NavClickBean build = new NavClickBean.Builder().setNav_name(navName).setDesc("首页").setType("吸底导航").setContent_type("其他").setLink_page_url(link_url).builder();
        CommonBuryingPoint.getInstance(this).navClick(build);
    }

    //埋点，触达浮层点击
    private void popLeftViewClick(String dialogType, ReceiveTouchPackageBeanNew.bottomTouchBean touchBean) {
        // The page title and main class come from mLeftPopViewTriggerSource (1 means home,
        // anything else means member-center home), and the voucher is reported as the dialog name.
        Map<String, Object> map = new HashMap<>();
        map.put("$title", mLeftPopViewTriggerSource == 1 ? "首页" : "会员中心首页");
        map.put("main_class", mLeftPopViewTriggerSource == 1 ? "首页触达浮层" : "会员中心首页触达浮层");
        map.put("dialog_type", dialogType);
        map.put("dialog_name", touchBean.getVoucher());
        ObtarenAgent.track(this, "dialog_click", map);
    }

    //埋点，触达浮层曝光
    private void popLeftViewExposure(String moduleName) {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", mLeftPopViewTriggerSource == 1 ? "首页" : "会员中心首页");
        map.put("module_name", moduleName);
        ObtarenAgent.track(this, "exposure", map);
    }

    /**
     * Configures the embedded H5 view with localActivityManager, a 200 bottom margin, tag
     * "homePage" and type "1".
     */
    public void redPackageConfig() {
        CommentImplantBean commentImplantBean = new CommentImplantBean();
        commentImplantBean.setLocalActivityManager(localActivityManager);
        commentImplantBean.setMarginBottom(200);
        commentImplantBean.setTag("homePage");
        commentImplantBean.setType("1");
        commentImPlantH5View.setParams(this,commentImplantBean);
    }
    public void requestLeftPopViewData(int triggerSource) {
        PromptByReachFloatImageRequest request = new PromptByReachFloatImageRequest(MainActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<PromptByReachFloatImageBean>() {
            @Override
            public void onSuccess(PromptByReachFloatImageBean data) {
                // The overlay shows only when a non-empty float image URL arrives. The trigger
                // source is stored only then, unlike requesTouchInfo, which stores it before
                // sending.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getFloatImageUrl())) {
                    mLeftFloatData = data.getData();
                    mLeftPopViewTriggerSource = triggerSource;
                    showLeftPopView();
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.show(message);
            }
        });

        request.requestPromptByReachFloatImage();
    }
    private void showLeftPopView() {
        if(selectId == R.id.homepage || selectId == R.id.user_page){
            popLeftView = findViewById(R.id.pop_left_view);
            popLeftView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_entry_from_left);
            popLeftView.startAnimation(animation);

            final AppCompatImageView  img = (AppCompatImageView) findViewById(R.id.pop_left_image);
            GlideLoadUtils.getInstance().glideLoad(this, mLeftFloatData.getFloatImageUrl(), img);
            img.setOnClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View view) {
                    // triggerType 2 opens the link with type "", so only the URL fallbacks in
                    // openH5OrNativeUrl apply; triggerType 1 does nothing except the dismissal.
                    // Every click hides the overlay.
                    if (mLeftFloatData.getTriggerType() == 2) {
                        openH5OrNativeUrl(mLeftFloatData.getIntoH5Link(),
                                mLeftFloatData.getLinkAppConfig(), "");
                    } else if (mLeftFloatData.getTriggerType() == 1) {
                    }

                    dismissLeftPopView();
                    Utils.cancelUiThread(hideLeftPopTask);
                }
            });
            findViewById(R.id.pop_left_close).setOnClickListener(view -> {
                dismissLeftPopView();
                Utils.cancelUiThread(hideLeftPopTask);
            });

            // 15 * 1000 = 15000 ms until this overlay hides itself.
            Utils.runOnUiThreadDelayed(hideLeftPopTask, 15 * 1000);
        }
    }

    /**
     * Empty; calls have no effect in this activity.
     */
    public void showScrollTop(boolean showTop) {
    }
}
