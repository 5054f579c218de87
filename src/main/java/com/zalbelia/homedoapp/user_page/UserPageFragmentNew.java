/*
 * Runs the member-center screen: it shows the signed-in user's account data and routes each tap
 * from UserPageView to the right activity, mostly gated on AccountManager's logged-in flag. Data
 * arrives through LogoutPresenter, whose listener is installed in onViewCreated and fires after
 * retryLoad, a pull-down refresh or a logout. retryLoad runs on resume, when the fragment is shown
 * again, and after the layout's own retry. EventBus events from onChange and the login state of
 * AccountManager switch the view between its logged-in and logged-out states.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.account.logout.LogoutHelper;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.activity.member.AboutUsActivity;
import com.zalbelia.homedoapp.activity.member.BrowseHistoryActivity;
import com.zalbelia.homedoapp.activity.member.HistoryBuyActivity;
import com.zalbelia.homedoapp.activity.member.SettingsActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.activity.user.AccountSaveResultActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.bridge.H5BridgeHandler;
import com.zalbelia.homedoapp.activity.member.UserSurveyActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.MyCustomPurchaseActivity;
import com.zalbelia.homedoapp.observer.HomePageCallback;
import com.zalbelia.homedoapp.observer.event.EventBus;
import com.zalbelia.homedoapp.score_mall.exchange_record.ExchangeRecordActivity;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;
import com.zalbelia.homedoapp.user_page.bean.OrderBean;
import com.zalbelia.homedoapp.user_page.callback.ActivityNavigator;
import com.zalbelia.homedoapp.user_page.callback.OnWheelPickListener;
import com.zalbelia.homedoapp.user_page.presenter.LogoutPresenter;
import com.zalbelia.homedoapp.user_page.view.UserPageView;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.PayVerifier;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.UserIdUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.LoginGuideFragment;
import com.zalbelia.homedoapp.view.service.ServiceDialog;
import com.zalbelia.homedoapp.view.share.ShareDialog3;
import com.zalbelia.retrofit_http_library.utils.PersistentCookieStore;

import java.util.List;

/**
 * 用户中心
 */
public class UserPageFragmentNew extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, HomePageCallback<Object>,
        ActivityNavigator, PayVerifier.PayVerifyListener, PayVerifier.PayVerifyCallback, LoginGuideFragment.OnLoginGuideListener {

    /**
     * Built in onViewCreated, so any callback that touches it must not run before then.
     */
    private UserPageView userPageView;
    /**
     * Created in onCreate, so it exists before setupPresenterCallbacks attaches its listener in
     * onViewCreated.
     */
    private LogoutPresenter presenter;

    private View rootView;
    /**
     * Found in setupNoNetworkLayout; every presenter callback ends or toggles its refreshing
     * state.
     */
    private BGARefreshLayout refreshLayout;

    /**
     * Distance in pixels from the y reported by the first wheel listener to the bottom of the
     * display. For example, a 1920-pixel screen and top 1500 give 420.
     */
    private int bottomSpace;
    /**
     * settingTop, orderTop, accountTop and loginTop hold on-screen y coordinates with the status
     * bar height from ScreenUtil taken off. For example, y 300 and a 72-pixel bar give 228.
     */
    private int settingTop;
    private int orderTop;
    /**
     * Distance from the top of the bottom list layout to the bottom of the screen, as reported by
     * ScreenUtil.
     */
    private int scoreBottom;
    private int loginTop;
    private int loginLeft;
    private int accountTop;

    private LoadingDialog loadingDialog;
    /**
     * Its verify call runs on each retryLoad, and it reports back to this fragment through both
     * listener interfaces.
     */
    private PayVerifier loginFlow;
    /**
     * Mirrors the last value passed to onHiddenChanged.
     */
    private boolean hidden;
    /**
     * Created lazily by shareApp and then reused for later shares.
     */
    private ShareDialog3 shareDialog;

    /**
     * Builds a new fragment with no arguments; the only work besides construction is a debug log.
     */
    public static UserPageFragmentNew refreshData() {
        UserPageFragmentNew fragment = new UserPageFragmentNew();
        LogUtil.debug("guoppp", "1");
        return fragment;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so onChange is received for the
     * whole fragment lifetime. It also builds the dialog, presenter and verifier that later
     * lifecycle methods use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        presenter = new LogoutPresenter(getActivity());
        loginFlow = new PayVerifier(getActivity());
        // The casts choose which interface's setter gets this fragment, because it implements
        // both.
        loginFlow.setVerifyListener((PayVerifier.PayVerifyListener) this);
        loginFlow.setVerifyCallback((PayVerifier.PayVerifyCallback) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_user_page_new, container, false);

        // Set to true here and turned off and on again by onHiddenChanged, so only the visible
        // page takes the system window insets.
        rootView.setFitsSystemWindows(true);

        return rootView;
    }

    /**
     * Order matters here. Position capture is posted first, userPageView is built before
     * super.onViewCreated, and the presenter listener is attached last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        captureViewPositions();

        // The first listener turns a reported top into bottomSpace. The second stores the login
        // position, without the status bar, and logs all positions.
        userPageView = new UserPageView(view, getActivity(), new OnWheelPickListener() {
            @Override
            public void onPosition(final int left, final int top) {
                System.out.println("view--getLocationOnScreen:" + left + "," + top);


                final DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int screenHeight = metrics.heightPixels;
                bottomSpace = screenHeight - top;
            }
        }, new OnWheelPickListener() {
            @Override
            public void onPosition(final int left, final int top) {


                System.out.println("view--login--getLocationOnScreen:" + left + "," + top);
                loginLeft = left;
                loginTop = top - ScreenUtil.getStatusBarHeight(getActivity());

                reportPositions();
            }
        });

        // Routes the view's taps back into the ActivityNavigator methods below.
        userPageView.setNavigator(this);

        super.onViewCreated(view, savedInstanceState);

        setupNoNetworkLayout(view);
        setupPresenterCallbacks();

        TitleBarUtil.setPageTitle(getActivity(),"会员中心");
        LogUtil.info("页面","会员中心");
    }

    /**
     * A logged-in user gets a reload only while the fragment is visible; onHiddenChanged reloads
     * once it is shown. A logged-out user gets the logged-out view.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AccountManager.getInstance(getActivity()).isLoggedIn()) {
            //重新获取数据
            if(!isHidden()){
                retryLoad();
            }
        } else {
            onLoggedOut();
        }
    }

    /**
     * Each reading is posted to its view's queue, so it runs after the view has been laid out.
     * Read straight away, getLocationOnScreen could still return zeros.
     */
    private void captureViewPositions() {
        final View settingBtn = rootView.findViewById(R.id.user_page_setting_btn);
        final View orderLayout = rootView.findViewById(R.id.user_page_order_layout);
        final View accountLayout = rootView.findViewById(R.id.accountLocation);
        final View bottomListLayout = rootView.findViewById(R.id.user_page_bottom_list_layout);

        settingBtn.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                settingBtn.getLocationOnScreen(location);
                System.out.println("setting--getLocationOnScreen:" + location[0] + "," + location[1]);
                settingTop = location[1] - ScreenUtil.getStatusBarHeight(getActivity());
                reportPositions();
            }
        });

        orderLayout.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                orderLayout.getLocationOnScreen(location);
                System.out.println("order--getLocationOnScreen:" + location[0] + "," + location[1]);
                orderTop = location[1] - ScreenUtil.getStatusBarHeight(getActivity());
                reportPositions();
            }
        });

        accountLayout.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                accountLayout.getLocationOnScreen(location);
                System.out.println("account--getLocationOnScreen:" + location[0] + "," + location[1]);
                accountTop = location[1] - ScreenUtil.getStatusBarHeight(getActivity());
                reportPositions();
            }
        });

        bottomListLayout.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                bottomListLayout.getLocationOnScreen(location);
                System.out.println("score--getLocationOnScreen:" + location[0] + "," + location[1]);
                // Unlike the other readings, this one is measured from the screen bottom: height
                // 1920 and y 1400 give 520.
                scoreBottom = ScreenUtil.getScreenHeight(getActivity()) - location[1];
                reportPositions();
            }
        });
    }

    /**
     * Called after each position reading. The readings arrive in no fixed order, so the log shows
     * zeros for any that have not come in yet.
     */
    private void reportPositions() {
        LogUtil.info("getLocationOnScreen", "loginTop: " + loginTop + " settingTop: " + settingTop + " orderTop: " + orderTop +
                " accountbottom: " + accountTop + " scoreBottom: " + scoreBottom);

        if(AccountManager.getInstance(getActivity()).isLoggedIn() || loginTop == 0 || settingTop == 0 || orderTop == 0
                || accountTop == 0 || scoreBottom != 0){
            return;
        }
    }

    /**
     * Each call makes three requests: user info, account status and the verifier check. The
     * user-info result comes back through the listener set in setupPresenterCallbacks.
     */
    @Override
    protected void retryLoad() {
        super.retryLoad();
        LogUtil.debug("mylog", "userPageFragment.requestDataFromServer()");
        presenter.loadUserInfo();
        presenter.loadAccountStatus();
        loginFlow.verify();
    }

    /**
     * Makes this fragment the refresh delegate, so a pull-down calls
     * onBGARefreshLayoutBeginRefreshing.
     */
    private void setupNoNetworkLayout(View rectView) {
        refreshLayout = (BGARefreshLayout) rectView.findViewById(R.id.refresh_layout);
        // 为BGARefreshLayout设置下拉刷新的头部控件
        com.zalbelia.homedoapp.refreshlayout.MemberRefreshViewHolder refreshViewHolder = new com.zalbelia.homedoapp.refreshlayout.MemberRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
    }

    /**
     * The one listener handles results for user info, account status messages and logout.
     */
    private void setupPresenterCallbacks() {
        presenter.setListener(new LogoutPresenter.LogoutListener() {
            @Override
            public void onUserInfoLoaded(AccountInfoBean accountInfo) {
                refreshLayout.endRefreshing();
                refreshLayout.setPullDownRefreshEnable(true);
                UserInfoManager.getInstance(getActivity()).saveUserInfo(accountInfo.getUserInfo());
                AccountManager.getInstance(getActivity()).setLoggedIn(true);
                userPageView.showUserInfo(accountInfo);


                LogUtil.info("页面",AccountManager.getInstance(getActivity()).isFirstLoad()+"");
                if(AccountManager.getInstance(getActivity()).isFirstLoad()&&accountInfo!=null){
                    TitleBarUtil.setUserTitle(getActivity(),accountInfo.getTitle());
                    AccountManager.getInstance(getActivity()).setFirstLoad(false);
                }
                // Logs in to chat with the user id as a string, the user name, and the account run
                // through UserIdUtil.convert.
                ChatUtil.login(UserInfoManager.getInstance(getActivity()).getUserId() + "", UserInfoManager.getInstance(getActivity()).getUserName(), UserIdUtil.convert(UserInfoManager.getInstance(getActivity()).getAccount()));
            }

            @Override
            public void onUserInfoFailed(String error, int responseCode) {
                refreshLayout.endRefreshing();
                if (error != null && (error.contains("未登录") || error.contains("没有登录"))) {
                    PersistentCookieStore cookieStore = new PersistentCookieStore(getActivity());
                    cookieStore.removeAll();

                    LogoutHelper.logout(getActivity());
                    onLoggedOut();
                    refreshLayout.setPullDownRefreshEnable(false);
                }

                UserPageFragmentNew.this.showLoadError(null);
            }

            @Override
            public void onLogoutSuccess() {
                loadingDialog.dismiss();


                onLoggedOut();
                ChatUtil.logout();

                refreshLayout.setPullDownRefreshEnable(false);
            }

            @Override
            public void onLogoutFailed(String error, int responseCode) {
                loadingDialog.dismiss();
                ToastUtil.show(error);
            }

            @Override
            public void onMessage(String error) {
                AccountManager.getInstance(getActivity()).saveStatus(error);
                userPageView.updateHeader(rootView);
            }
        });
    }

    /**
     * Writes the flag into AccountManager first, so navigation checks that run afterwards see the
     * logged-out state.
     */
    public void onLoggedOut() {
        AccountManager.getInstance(getActivity()).setLoggedIn(false);
        userPageView.setLoggedIn(false);
    }

    /*
    View接口实现
     */
    @Override
    public void openSettings(final String userIcon) {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("avater_url", userIcon);
            intent.setClass(getActivity(), SettingsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void openWebUrl(String title) {
        H5BridgeHandler.getInstance().handle(title, getContext());
    }

    @Override
    public void navigateToPage(Class className) {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn() && !className.getName().equals(AboutUsActivity.class.getName())
                && !className.getName().equals(UserCenterMoreColumnActivity.class.getName()) && !className.getName().equals(ScoreMallHomePageActivity.class.getName())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), className);
            startActivity(intent);
        }
    }

    @Override
    public void openOrders(EUserOrderStatus status) {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else if (LoginManager.getInstance(getContext()).hasOrderAccess() || LoginManager.getInstance(getContext()).hasPurchaseAccess()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), UserOrdersActivity.class);
            intent.putExtra("order.show.status", status == null ? null : com.zalbelia.homedoapp.bean.member.EUserOrderStatus.valueOf(status.name()));
            startActivity(intent);
        } else {
            ToastUtil.showNoPermission();
        }
    }

    @Override
    public void openExchangeRecords(ExchangeOrderStatus status) {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else if (LoginManager.getInstance(getContext()).hasExchangeAccess()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ExchangeRecordActivity.class);
            intent.putExtra("order.show.status", status);
            startActivity(intent);
        } else {
            ToastUtil.showNoPermission();
        }
    }

    @Override
    public void onLogisticsHeader() {
        userPageView.toggleLogistics();
    }

    @Override
    public void openLogisticsQuery() {
        Intent intent = new Intent(getContext(), BridgeWebviewActivity.class);
        intent.putExtra("url", UrlConfig.logisticsUrl);
        intent.putExtra("title", "物流查询");
        startActivity(intent);
    }

    @Override
    public void openAccountSave() {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), AccountSaveResultActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void logout() {
        loadingDialog.setMessage("正在退出...");
        LoadingDialog fragment = loadingDialog;
        if(fragment instanceof Dialog) {
            VdsAgent.showDialog((Dialog) fragment);
        } else {
            fragment.show();
        }
        presenter.logout();
        userPageView.clearUserInfo();
    }

    @Override
    public void openHelpCenter() {
        Intent intent = new Intent(getContext(), BridgeWebviewActivity.class);
        intent.putExtra("url", UrlConfig.helpCenterUrl);
        intent.putExtra("title", "帮助中心");
        getActivity().startActivity(intent);
    }

    @Override
    public void openCustomPurchase() {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else if(!UserInfoManager.getInstance(getContext()).hasCompletedSurvey()){
            startActivity(new Intent(getContext(), UserSurveyActivity.class));
        }else{
            startActivity(new Intent(getContext(), MyCustomPurchaseActivity.class));
        }

    }

    @Override
    public void openHistoryBuy() {
        navigateToPage(HistoryBuyActivity.class);
    }

    @Override
    public void openBrowseHistory() {
        navigateToPage(BrowseHistoryActivity.class);
    }

    @Override
    public void shareApp() {
        if(shareDialog == null) {
            shareDialog = new ShareDialog3(getContext());
        }

        ShareParams shareParams = new ShareParams();
        shareParams.setUrl(UrlConfig.shareAppUrl());
        shareParams.setTitle("示例商城—智能建筑行业，采购人的专用APP");
        shareParams.setContent("省心更省钱 一站式服务");
        shareDialog.show(getView(), shareParams);
    }


    @Override
    public void openMenuWebView() {
        Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
        intent.putExtra("url", UrlConfig.menuUrl());
        intent.putExtra("menu", true);
        getActivity().startActivity(intent);
    }

    @Override
    public void showPopup() {
        new ServiceDialog(getActivity()).showDialog();
    }

    @Override
    public void openShareWebView(String title, String url) {
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void openGoodsDetail(String productId) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", productId);
        startActivity(intent);
    }


    @Override
    public void onHiddenChanged(boolean isHidden) {
        if (rootView != null) {
            if (isHidden) {
                rootView.setFitsSystemWindows(false);
            } else {
                rootView.setFitsSystemWindows(true);
                userPageView.updateHeader(rootView);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                rootView.requestApplyInsets();
            } else {
                ViewCompat.requestApplyInsets(rootView);
            }
        }
        super.onHiddenChanged(isHidden);
        this.hidden = isHidden;
        if (!isHidden) {
            retryLoad();
        }
    }

    @Override
    public void onChange(Object observable, int eventSource, int eventData) {
        LogUtil.debug("aaaa", "----UserFra---onchange");
        if (eventSource == 2000 && eventData == 2100) {
            if (AccountManager.getInstance(getActivity()).isLoggedIn()) {
                userPageView.setLoggedIn(true);
                presenter.loadAccountStatus();
            } else {
                userPageView.setLoggedIn(false);
            }

        } else if (eventData == 2300 || eventData == 2400) {
            userPageView.refreshCounts();
        }

    }

    @Override
    public void onOrderListLoaded(List<OrderBean> data) {
        presenter.loadUserInfo();
        userPageView.refreshList();
    }

    @Override
    public void onUserInfoLoaded(String leaguer_type) {
        presenter.loadUserInfo();
    }

    @Override
    public void onEmptyAction(boolean haveThisQuestion) {

    }

    @Override
    public void onNoticeAction(String recevierId) {

    }

    @Override
    public void openLogin() {
        navigateToPage(LoginActivity.class);
    }

    @Override
    public void goHome() {
        ((MainActivity) getActivity()).toHome();
    }

    /*
     * BGARefreshLayout接口对象实现
     * */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Starts a user-info load; the presenter listener ends the refreshing state on success or
        // on failure.
        presenter.loadUserInfo();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down load-more, so this layout uses only pull-down refresh.
        return false;
    }

}
