/*
 * Member-center tab fragment: it shows the user's account page, refreshes that page from several
 * server requests, and sends taps on the page to other screens, many of them gated on the stored
 * login flag. Setup is split across three callbacks: onCreate builds the loading dialog, data
 * getter and access request; initView builds the refresh layout and third-party login helper;
 * initData builds the view controller and request listeners. After that, onResume and
 * onHiddenChanged each call requestDataFromServer. Results come back through the data getter's
 * listener, which writes login state into AppConfig and pushes data into UserPageVCNew. The
 * fragment also hosts one-tap number login and third-party login; both end in server checks that
 * update login state and notify LoginObserverService, whose events come back here through
 * onChange.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.obtaren.ANSAutoPageTracker;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.BrowseHistoryActivity;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.member.FollowShopActivity;
import com.zalbelia.homedoapp.activity.member.HistoryBuyActivity;
import com.zalbelia.homedoapp.activity.member.MyAccountActivity;
import com.zalbelia.homedoapp.activity.member.MyCustomPurchaseActivity;
import com.zalbelia.homedoapp.activity.member.SettingsActivity;
import com.zalbelia.homedoapp.activity.member.SettingsNotLoginActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.activity.member.UserSurveyActivity;
import com.zalbelia.homedoapp.activity.newhome.bean.MemberPlusNewBean;
import com.zalbelia.homedoapp.activity.newhome.net.MemberCenterNewPlusRequest;
import com.zalbelia.homedoapp.activity.user.AccountSaveResultActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.JumpToTheVIPLoungeResult;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.ThirdPartyTokenBindResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.user.share.FastLoginBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.integreateorder.net.request.LoginAndOrderLogRequest;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInteractiveMessage;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LoginMessageBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.utils.ShareUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.GuideConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.user.login.ImproveInformationActivity;
import com.zalbelia.homedoapp.getter.member.UserPageDataGetter;
import com.zalbelia.homedoapp.interfaces.member.RedLocationListener;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.databinding.member.GetOrderListModelBindingNew;
import com.zalbelia.homedoapp.net.request.member.JumpToTheVIPLoungeRequest;
import com.zalbelia.homedoapp.net.request.member.NewAccountAccessRequest;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.net.request.user.login.CheckLoginRecordRequest;
import com.zalbelia.homedoapp.net.request.user.login.OneKeyLoginRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.MemberRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.score_mall.exchange_record.ExchangeRecordActivity;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.share.ShareLogin;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.XiaoNengChatUtil;
import com.zalbelia.homedoapp.utils.cache.Utils;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.LoginGuideFragment;
import com.zalbelia.homedoapp.view.dialog.UserCenterGuideFragment;
import com.zalbelia.homedoapp.view.member.UserPageVCNew;
import com.zalbelia.homedoapp.view.popupwindow.CustomServicePopupWindow;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the click listener for the page controller, the observer for login events, the
 * pull-to-refresh delegate and the page tracker, so most public methods are callbacks invoked by
 * those collaborators rather than by this class.
 */
public class UserPageFragment extends NewBaseFragment implements UserPageButtonClickListener, IObserver<Object>, LoginGuideFragment.UserPageGuideListener, BGARefreshLayout.BGARefreshLayoutDelegate, ANSAutoPageTracker {

    /**
     * Pull-down refresh stays disabled after every data callback, so this layout mainly ends
     * refreshes started elsewhere.
     */
    private BGARefreshLayout refreshLayout;
    /**
     * 登陆后的所有数据都在这个类里面
     */
    private UserPageVCNew userPageVC;
    /**
     * Created in onCreate. It is shown by onResume and logout, and dismissed by each data-getter
     * callback, so it must exist before any request is sent.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Created in onCreate; its listener is attached in requestData. Requests sent before initData
     * runs would therefore report to no listener set here.
     */
    private UserPageDataGetter mDataGetter;
    /**
     * Created in onCreate and fired on every refresh in requestDataFromServer; no result listener
     * is attached in this class.
     */
    private NewAccountAccessRequest accountAccessRequest;
    /**
     * Created in requestData, which means requestDataFromServer depends on initData having run
     * first.
     */
    private MemberCenterNewPlusRequest newPlusRequest;
    /**
     * Layout positions measured after layout: tops are screen Y minus status-bar height; the
     * bottoms are distances up from the screen bottom. Zero means not yet measured.
     */
    private int logMarginLeft, loginMarginTop, settingTop, orderTop, accountBottom, scoreBottom, redMarginBottom;
    private ShareViewForInvition mShareView;
    /**
     * Built lazily on the first shareApp call and then reused for every later share.
     */
    private ShareUtils mShareUtils = null;
    /**
     * Mirrors the last value passed to onHiddenChanged.
     */
    private boolean hidden;
    /**
     * Root content view saved in initView; initData and the ad refresh look views up from it.
     */
    private View view;
    // login
    private ShareLogin shareLogin;
    /**
     * Progress dialog for the third-party login record check, shown by loginHandler and dismissed
     * by both outcomes of that check.
     */
    private LoadingDialog mDialog;
    /**
     * userId and unionId come from the third-party login callback; name is set in fastLogin to
     * this class's simple name and is forwarded to LoginActivity when no binding exists.
     */
    private String userId, unionId, name;
    /**
     * Platform chosen in fastLogin; loginHandler reads it later, so it must be set before
     * shareLogin.login is called.
     */
    private SharePlatform platform;
    /**
     * Message code loginHandler reacts to; any other code is ignored.
     */
    public static final int MESSAGE_WHAT = 20000;
    private CheckLoginRecordRequest mLoginRecordRequest;//第三方登录记录校验接口
    private OneKeyLoginRequest mOneKeyLoginRequest;//一键登录接口
    /**
     * Passed to the SDK's loginAuth; with false, this class closes the auth page itself via
     * dismissLoginAuthActivity once login succeeds or the user switches login mode.
     */
    private boolean autoFinish = false;//一键登录时，是否自动结束授权页面
    /**
     * Name keys for FastLoginBean; the switch in addFastLayout matches the same literal values.
     */
    public static final String WEIXIN = "weixin";
    public static final String QQ = "qq";
    public static final String WEIBO = "weibo";

    /**
     * 用户中心新手引导
     */
    UserCenterGuideFragment guideFragment;

    /**
     * Factory with no arguments; the fragment needs no Bundle.
     */
    public static UserPageFragment newInstance() {
        UserPageFragment fragment = new UserPageFragment();
        return fragment;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. The
     * third-party success callback may run on another thread, so the record check and the dialog
     * are moved onto that thread through this handler.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Starts the record check using the ids and platform already stored in fields, then
            // shows the wait dialog, which the check's callbacks dismiss.
            if (msg.what == MESSAGE_WHAT) {
                initCheckLoginRecordRequest(userId, unionId, platform);
                mDialog.show(getActivity(), mDialog);
            }
        }
    };


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_user_page_new;
    }

    @Override
    protected void initView(View contentView) {
        this.view = contentView;
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
        // The third-party login helper and its dialog are built here, before any login icon can be
        // tapped.
        initSharLogin();
        MemberRefreshViewHolder refreshViewHolder = new MemberRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void onClick(View view) {


    }


    /**
     * Creates the wait dialog and the ShareLogin helper. On success the listener stores both ids
     * in fields and sends MESSAGE_WHAT to loginHandler; cancel and failure trigger nothing.
     */
    public void initSharLogin() {
        mDialog = DialogTool.createLoaddingDialog(getContext());
        mDialog.setMessage("请稍后...");
        shareLogin = ShareLogin.newInstance(getContext());
        shareLogin.setListener(new ShareLogin.FastLoginListener() {
            @Override
            public void onSuccess(String paramUserId, String paramUnionId) {
                userId = paramUserId;
                unionId = paramUnionId;
                Message message = loginHandler.obtainMessage();
                // An empty message with MESSAGE_WHAT is sent; the Message obtained on the line
                // above is not the one delivered.
                loginHandler.sendEmptyMessage(MESSAGE_WHAT);
                Log.e("shareLogin", "----onSuccess" + Thread.currentThread().getId());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure() {

            }
        });

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mDataGetter.requestUserData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onInteraction(String data, CallBackFunction function) {
        H5BeanActionManager.getInstance().execute(data, getContext(), function);
    }

    @Override
    protected void initData() {
        initLocationViews();
        // The first listener reports the red-package view's screen position; the second reports
        // the login area's position.
        userPageVC = new UserPageVCNew(view, getActivity(), new RedLocationListener() {
            @Override
            public void getRedLoaction(int x, int y) {
                System.out.println("view--getLocationOnScreen:" + x + "," + y);
                DisplayMetrics dm = new DisplayMetrics();
                if (getActivity() != null) {
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Stores the distance from the red package to the bottom of the screen; for
                    // example, a 2340 px display with y = 2000 gives 340. It is skipped when the
                    // fragment is detached.
                    redMarginBottom = dm.heightPixels - y;
                }
            }
        }, new RedLocationListener() {
            @Override
            public void getRedLoaction(int x, int y) {
                System.out.println("view--login--getLocationOnScreen:" + x + "," + y);
                // The login area's X is used as-is, while its Y is made relative to below the
                // status bar, the same convention as orderTop and accountBottom.
                logMarginLeft = x;
                loginMarginTop = y - WindowSizeUtil.getStatusBarHeight(getActivity());
                showUserCenterGuide();
            }
        });
        userPageVC.setListener(this);
        // Attaches listeners only; the first fetch happens in onResume or onHiddenChanged through
        // requestDataFromServer.
        requestData();

        LogUtil.i("页面", "会员中心");
    }

    /**
     * 得到各个view的位置关系
     */
    private void initLocationViews() {

        final View orderLayout = view.findViewById(R.id.user_page_order_layout);
        final View view1 = view.findViewById(R.id.user_page_account_layout);
        final View view2 = view.findViewById(R.id.user_comment_tools_view);

        /*主功能区域*/
        orderLayout.post(new Runnable() {
            @Override
            public void run() {
                int location[] = new int[2];
                orderLayout.getLocationOnScreen(location);
                System.out.println("order--getLocationOnScreen:" + location[0] + "," + location[1]);
                // Order area top, expressed below the status bar: screen Y 400 with a 72 px status
                // bar gives 328.
                orderTop = location[1] - WindowSizeUtil.getStatusBarHeight(getActivity());
                showUserCenterGuide();
            }
        });

        view1.post(new Runnable() {
            @Override
            public void run() {
                int location[] = new int[2];
                view1.getLocationOnScreen(location);
                System.out.println("account--getLocationOnScreen:" + location[0] + "," + location[1]);
                accountBottom = location[1] - WindowSizeUtil.getStatusBarHeight(getActivity());
                showUserCenterGuide();
            }
        });

        view2.post(new Runnable() {
            @Override
            public void run() {
                int location[] = new int[2];
                view2.getLocationOnScreen(location);
                System.out.println("score--getLocationOnScreen:" + location[0] + "," + location[1]);
                if (getActivity() != null) {
                    // Distance from this view's top to the screen bottom, left at 0 when the
                    // activity is gone.
                    scoreBottom = WindowSizeUtil.getScreenHeight(getActivity()) - location[1];
                }
                showUserCenterGuide();
            }
        });

    }

    /**
     * 显示用户中心的新手引导
     */
    private void showUserCenterGuide() {
        LogUtil.i("getLocationOnScreen", "loginTop: " + loginMarginTop + " settingTop: " +
                settingTop + " orderTop: " + orderTop + " accountbottom: " + accountBottom +
                " scoreBottom: " + scoreBottom);
        if (AppConfig.getInstance(getActivity()).isLogin()) {
            return;
        }
        // The condition needs every top to be measured and scoreBottom to still be zero; either
        // way the method then ends without further action.
        if (loginMarginTop != 0 && settingTop != 0 && orderTop != 0 && accountBottom != 0 && scoreBottom == 0) {

        } else {
            return;
        }
    }

    /**
     * Shows the red-package guide once per install: the GuideConfig flag is written before the
     * dialog is shown, so a second call is a no-op even if the first dialog is dismissed early.
     * The dialog is positioned with redMarginBottom.
     */
    private void showRedGuide() {
        if (!GuideConfig.getInstance(getActivity()).hasShowedGuideRed()) {
            GuideConfig.getInstance(getActivity()).setHasShowedGuideRed(true);
            LoginGuideFragment fragment = LoginGuideFragment.instance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show.red.guide", true);
            bundle.putInt("red.margin.bottom", redMarginBottom);
            fragment.setArguments(bundle);
            fragment.setmUserGuideListener(this);
            fragment.show(getActivity().getSupportFragmentManager(), "redguide");
        }
    }

    /**
     * 初始化数据请求的监听
     */
    private void requestData() {
        newPlusRequest = new MemberCenterNewPlusRequest(mContext);
        newPlusRequest.setListener(new BaseHttpRequest.IRequestListener<MemberPlusNewBean>() {
            @Override
            public void onSuccess(MemberPlusNewBean data) {
                // A response without a data body leaves the controller's plus section unchanged.
                if (data.getData() != null) {
                    userPageVC.setPlusData(data.getData());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });
        //数据获取
        mDataGetter.setOnUserPageDataListener(new UserPageDataGetter.IUserPageDataListener() {

            @Override
            public void onSuccessGetUserData(UserCenterData data) {
                // Dialog and refresh header are closed before the null check, so a null body still
                // clears the loading state.
                mLoadingDialog.dismiss();
                refreshLayout.endRefreshing();
                refreshLayout.setPullDownRefreshEnable(false);
                if (data == null) {
                    return;
                }

                // Stores a JSON snapshot of the response in AppConfig. A serialization error is
                // swallowed so that the page update continues.
                try {
                    Gson gson = new Gson();
                    String value = gson.toJson(data);
                    AppConfig.getInstance(getActivity()).setMemberCenterDataSave(value);
                } catch (Exception e) {

                }
                UserInfoConfig.getInstance(getActivity()).setUserType(data.getLevelType());
                //成功获取到了
                if (data.getBaseRespBean() != null && !TextUtils.isEmpty(data.getBaseRespBean().getUserName())) {
                    AppConfig.getInstance(getActivity()).setLogin(true);
                    //初始化登录状态界面
                    userPageVC.setMemberData(data);
                }
                userPageVC.setGraphListView(data.getGraphicListBeans());
                LogUtil.i("页面", "" + AppConfig.getInstance(getActivity()).isFlag());
                if (AppConfig.getInstance(getActivity()).isFlag()) {
                    AppConfig.getInstance(getActivity()).setFlag(false);
                }
                // Logs the chat helper in with the stored account id (as a string) and sales name,
                // after the user type has been saved above.
                XiaoNengChatUtil.login("" + UserInfoConfig.getInstance(getActivity()).getAccountId(), UserInfoConfig.getInstance(getActivity()).getSalesName(), 0);

            }

            @Override
            public void onFailGetUserData(String errorMsg, int code) {
                mLoadingDialog.dismiss();
                refreshLayout.endRefreshing();
                // Only messages containing a not-logged-in phrase clear cookies and reset local
                // login state; other failures just close the dialog and header.
                if (errorMsg != null && (errorMsg.contains("未登录") || errorMsg.contains("没有登录"))) {

                    new CustomCookieStore(getActivity()).removeAll();
                    ConfigManager.setLogoutStatus(getActivity());
                    logoutInitView();
                    refreshLayout.setPullDownRefreshEnable(false);
                }
            }

            @Override
            public void onGetDialogLink(String link) {
                // Ignores the link when the activity is already finishing or destroyed, so no view
                // or config is touched afterwards.
                if (GlideLoadUtils.isDestroy(getActivity())) {
                    return;
                }
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The link is stored in AppConfig before the ad refresh, which reads the view tree
                // passed in.
                AppConfig.getInstance(getActivity()).setLink(link);
                userPageVC.refreshAD(view);
            }

            @Override
            public void onSuccessLogout() {
                mLoadingDialog.dismiss();
                logoutInitView();
                //登出时注销小能的登录
                XiaoNengChatUtil.logout();
                refreshLayout.setPullDownRefreshEnable(false);
            }

            @Override
            public void onFailLogout(String msg, int code) {
                mLoadingDialog.dismiss();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccessGetHuoPinData(MemberHuoPinResult result) {
                // Forwards the fetched data directly to the page controller.
                userPageVC.setHuoPinData(result);
            }
        });

    }

    /**
     * Sends every page request in one pass: user data, dialog link, HuoPin data, account access
     * and plus data. It requires onCreate (getter and access request) and requestData (plus
     * request) to have run.
     */
    protected void requestDataFromServer() {
        LogUtil.e("mylog", "userPageFragment.requestDataFromServer()");
        mDataGetter.requestUserData();
        mDataGetter.requestDialogLink();
        mDataGetter.requestMemberHuoPinData();
        accountAccessRequest.request();


        newPlusRequest.requestPlusNew();


    }


    @Override
    public void shareApp() {
        if (mShareUtils == null) {
            mShareUtils = new ShareUtils(getActivity(), 4, ShareEnum.WeChat, ShareEnum.WechatMoments, ShareEnum.QQ, ShareEnum.SinaWeibo, ShareEnum.DingDing);
        }
        ShareParams shareParams = new ShareParams();
        shareParams.setUrl(ConstUrl.getShareAppUrl());
        shareParams.setTitle("河姆渡—智能建筑行业，采购人的专用APP");
        shareParams.setContent("省心更省钱 一站式服务");
        // The decor view serves as the anchor, so the panel is attached to the whole activity
        // window.
        mShareUtils.showPopuWindow(getActivity().getWindow().getDecorView(), shareParams, null);
    }

    @Override
    public void entryCompany() {
        //home用户认证入口
        CompanyActivity.startToCompannActivity(getActivity());

    }


    @Override
    public void onChange(Object object, int action, int requestCode) {
        LogUtil.e("aaaa", "----UserFra---onchange " + " requestCode " + requestCode + "  actionCode " + action);


        if (action == 2000 && requestCode == 2100) {//登录成功
            userPageVC.isLogin(true);
            mDataGetter.requestDialogLink();
            mDataGetter.requestMemberHuoPinData();
        } else if (requestCode == 2400) {
            userPageVC.isLogin(false);
        } else if (requestCode == 2500) {
            mDataGetter.requestUserData();
        } else if (requestCode == 6000) {
            if (!AppConfig.getInstance(getActivity()).isLogin()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    @Override
    public void logout() {

        // Shows progress and asks the server to log out. The page is reset only in
        // onSuccessLogout, while the red package is hidden at once.
        mLoadingDialog.setMessage("正在退出...");
        mLoadingDialog.show();
        mDataGetter.requestLogout();
        userPageVC.hideRedPackage();


    }

    /**
     * Resets local login state only; cookies and the server session are left as they are.
     */
    public void logoutInitView() {
        AppConfig.getInstance(getActivity()).setLogin(false);
        userPageVC.isLogin(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for login events for the whole fragment lifetime; onDestroy unregisters, so
        // both must stay paired.
        LoginObserverService.getInstance().registerObserver(this);

        // Created here rather than in initView because onResume and the data callbacks use these
        // objects and rely on them being built first.
        mLoadingDialog = DialogTool.createLoaddingDialog(getActivity());
        mDataGetter = new UserPageDataGetter(getActivity());
        accountAccessRequest = new NewAccountAccessRequest(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
        // Dismisses a dialog still on screen so that it does not outlive the fragment.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("TAG", "515-hiddenChange=" + hidden);
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            if (getActivity() != null)
                StatusBarUtils.setStatusFont(getActivity(), false);
            // The controller is built in initData, so a visibility change arriving before that
            // skips the ad refresh.
            if (userPageVC != null && view != null) {
                userPageVC.refreshAD(view);
            }
            requestDataFromServer();
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).requesTouchInfo("2");
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            requestDataFromServer();
            // The dialog is shown after the requests are sent; each data callback dismisses it.
            mLoadingDialog.show();
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).requesTouchInfo("2");
            }
        }

        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            logoutInitView();
        }
    }


    @Override
    public void jumpTo(String title, String url) {
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void jumpMyAccount(String intentUrl, String num, String zalbeliaNum) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getContext(), MyAccountActivity.class);
            intent.putExtra("url", intentUrl);
            intent.putExtra("num", num);
            intent.putExtra("homedonum", zalbeliaNum);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void jumpFollowShop() {

        // Goes through jumpToNext, so a logged-out user is sent to login instead.
        jumpToNext(FollowShopActivity.class);
    }

    @Override
    public void jumpMyBill(String url) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            final Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("hide.title", true);
            intent.putExtra("key.refresh", "1122");

            getActivity().startActivity(intent);
        }

    }

    @Override
    public void jumpToNext(Class clazz) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), clazz);
            startActivity(intent);
        }
    }

    @Override
    public void jumpToGood(String goodsId) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    @Override
    public void jumpToOrder(EUserOrderStatus orderStatus) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (SubAccountConfig.getInstance(getContext()).isCheckGoodsOrder()
                    || SubAccountConfig.getInstance(getContext()).isCheckProjectOrder()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserOrdersActivity.class);
                intent.putExtra("order.show.status", orderStatus);
                startActivity(intent);
            } else {
                ToastUtils.showNoAccess();
            }
        }
    }

    @Override
    public void jumpToExchangeOrder(ExchangeOrderStatus exchangeOrderStatus) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (SubAccountConfig.getInstance(getContext()).isCheckScoreOrder()) {
                Intent intent = new Intent(getActivity(), ExchangeRecordActivity.class);
                intent.putExtra("order.show.status", exchangeOrderStatus);
                startActivity(intent);
            } else {
                ToastUtils.showNoAccess();
            }
        }
    }

    @Override
    public void timerFinish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataGetter.requestMemberHuoPinData();
            }
        }, 1000);
    }

    @Override
    public void entryCounter() {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), AccountSaveResultActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void entryVipGrowth() {
    }

    @Override
    public void showCustomService() {
        CustomServicePopupWindow menuPopupWindow = new CustomServicePopupWindow(getActivity());
        menuPopupWindow.showPop();
    }

    @Override
    public void showBigPic() {
    }

    @Override
    public void entryHelpCenter() {
        final Intent intent = new Intent(getContext(), BridgeWebviewActivity.class);
        intent.putExtra("url", ConstUrl.URL_HELP_CENTER);
        intent.putExtra("title", "帮助中心");

        getActivity().startActivity(intent);
    }

    @Override
    public void entryConsulting() {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), BridgeWebviewActivity.class);
            intent.putExtra("url", ConstUrl.getMyConsultingUrl(AppConfig.getInstance(getActivity()).getAccesstoken()));
            intent.putExtra("title", "我的咨询");
            startActivity(intent);
        }
    }

    @Override
    public void entryExpress() {
        final Intent intent = new Intent(getContext(), BridgeWebviewActivity.class);
        intent.putExtra("url", ConstUrl.URL_CHECK_EXPRESS);

        intent.putExtra("title", "物流查询");
        startActivity(intent);
    }

    @Override
    public void toBrowseRecord() {
        jumpToNext(BrowseHistoryActivity.class);
    }

    @Override
    public void toHistoryBuy() {
        jumpToNext(HistoryBuyActivity.class);
    }

    @Override
    public void jumpToVipPage() {

        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
            intent.putExtra("url", ConstUrl.getVipUrl());
            intent.putExtra("menu", true);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void jumpLinkVip(String url) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showSmallCenter("跳转URL未配置");
            } else {
                Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("menu", true);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void entryCustomBuy(String sury) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (TextUtils.isEmpty(sury) || sury.equals("false")) {
                Intent intent = new Intent(getContext(), UserSurveyActivity.class);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getContext(), MyCustomPurchaseActivity.class);
                startActivity(intent);
            }


        }
    }


    @Override
    public void entrySetting(String avaterUrl) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), SettingsNotLoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.putExtra("avater_url", avaterUrl);
            intent.setClass(getActivity(), SettingsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void toHome() {
        ((MainActivity) getActivity()).toHome();
    }

    @Override
    public void toLogin() {
        jumpToNext(LoginActivity.class);
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "会员中心");
        properties.put("content_type", "主要页面");
        return properties;
    }

    @Override
    public String registerPageUrl() {
        return null;
    }

    /**
     * 登录界面弹出一键登录选项
     */
    @Override
    public void oneKeyLogin() {
        // Entry point from the page; the support check happens inside loginAuth.
        loginAuth(); //判断是否支持一键登录
    }

    /**
     * 一键登录
     */
    public void loginAuth() {

        // The fallback flags register-or-login 0 and home redirection 1 are the same ones that the
        // auth page's switch buttons later pass.
        if (!JVerificationInterface.checkVerifyEnable(getActivity())) {// 当前环境是否支持一键登录
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("is_registerorlogin", 0);
            intent.putExtra("is_homePageRedirection", 1);
            getActivity().startActivity(intent);
            return;
        }

        // The UI must be set before loginAuth, because the SDK reads the custom config when it
        // opens the page.
        setUIConfig(); // 设置UI
        JVerificationInterface.loginAuth(getActivity(), autoFinish, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject js) {
                LogUtil.e("[" + code + "]message=" + content + ", operator=" + operator);
                // Ignores results arriving after the activity is gone.
                if (GlideLoadUtils.isDestroy(getActivity())) {
                    return;
                }

                // Only result code 6000 proceeds. Cookies are cleared first so the new session
                // does not mix with old cookies, and the content string is then used as the login
                // token.
                if (code == 6000) {
                    LoginAndRegisterUtils.btnBurialPoint(getContext(), "一键登录页面", "本机号码一键登录", "本机号码一键登录");
                    new CustomCookieStore(getActivity()).removeAll();
                    initOneKeyLoginRequest(content);//验证登录接口
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtil.e("[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    /**
     * 设置一键登录UI
     */
    private void setUIConfig() {
        // Applies the portrait layout; null is passed for the landscape config.
        JVerifyUIConfig portraitConfig = getPortraitConfig();
        JVerificationInterface.setCustomUIWithConfig(portraitConfig, null);
    }

    /**
     * 获取UI
     *
     * @return JVerifyUIConfig
     */
    private JVerifyUIConfig getPortraitConfig() {
        // Builds every custom view, then configures the SDK auth page. Fixed margins in dp are
        // converted to pixels with dp2Pix, while the builder's offsets and sizes are plain numbers
        // handed to the SDK.
        Toast toast = ToastUtils.showNCenter(mContext.getString(R.string.please_read_and_agree));
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        ImageView img = new ImageView(getActivity());
        img.setImageResource(R.drawable.umcsdk_load_dot_white);
        //图片控件位置参数
        RelativeLayout.LayoutParams lp_img = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp_img.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setLayoutParams(lp_img);

        /*快速登录父布局*/
        LinearLayout fastlogView = new LinearLayout(getActivity());
        fastlogView.setOrientation(LinearLayout.HORIZONTAL);
        fastlogView.setGravity(Gravity.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Places the third-party icon row 50 dp above the bottom, below the login text, which sits
        // at 116 dp.
        lp.setMargins(0, 0, 0, dp2Pix(getActivity(), 50));
        fastlogView.setLayoutParams(lp);


        /*登陆按钮*/
        TextView loginText = new TextView(getActivity());
        RelativeLayout.LayoutParams loginlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loginlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        loginlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        loginlp.setMargins(0, 0, 0, dp2Pix(getActivity(), 116));
        loginText.setLayoutParams(loginlp);

        // Fills the row with the QQ and WeChat icons and shows the text above them.
        addFastLayout(fastlogView, loginText, true);


        /*LOGO*/
        LinearLayout logoLayout = new LinearLayout(getActivity());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams lS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lS.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lS.setMargins(0, dp2Pix(getActivity(), 30), 0, 0);
        logoLayout.setLayoutParams(lS);

        View linearLayout = LayoutInflater.from(getActivity()).inflate(R.layout.img_fast_login_logo, null, true);
        ImageView fastImgView = (ImageView) linearLayout.findViewById(R.id.img_fast_login);
        // Loads the logo from the URL in HttpConfig, using the bundled logo as the fallback image.
        GlideLoadUtils.getInstance().glideLoad(getActivity(), HttpConfig.newInstance(getActivity()).getKeyLoginLogoM(), fastImgView, R.mipmap.login_logo);
        // The image view is added directly, so the inflated wrapper from the logo layout is not
        // kept.
        logoLayout.addView(fastImgView);


        /**
         * 快捷登录文字
         */
        LinearLayout fastTextLayout = new LinearLayout(getActivity());
        fastTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        fastTextLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams fastTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        fastTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        fastTextParams.setMargins(0, dp2Pix(getActivity(), 90), 0, 0);
        fastTextLayout.setLayoutParams(fastTextParams);

        View linearLayout1 = LayoutInflater.from(getActivity()).inflate(R.layout.tv_fast_login_text, null, true);
        fastTextLayout.addView(linearLayout1);

        /*切换密码登录*/
        TextView passwordText = new TextView(getActivity());
        passwordText.setText("手机密码登录");
        passwordText.setTextColor(getActivity().getResources().getColor(R.color.gray_4));
        passwordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        passwordText.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams loginPassworldlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loginPassworldlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        // Password-login link in the top-right nav bar: 13 dp from the top and 16 dp from the
        // right edge.
        loginPassworldlp.setMargins(0, dp2Pix(getActivity(), 13), dp2Pix(getActivity(), 16), 0);
        passwordText.setLayoutParams(loginPassworldlp);

        /*手机号码登录*/
        TextView changeText = new TextView(getActivity());
        changeText.setText("换号");
        changeText.setTextColor(getActivity().getResources().getColor(R.color.NC37));
        changeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams changelp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        changelp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        // Change-number link placed 215 dp from the top and 50 dp from the right.
        changelp.setMargins(0, dp2Pix(getActivity(), 215), dp2Pix(getActivity(), 50), 0);
        changeText.setLayoutParams(changelp);


        // Two privacy links, each with a comma separator, are shown in the agreement line beside
        // the checkbox.
        PrivacyBean jPrivacyBean1 = new PrivacyBean("《河姆渡隐私政策》", ConstUrl.getPrivacyAddress(), ",");
        PrivacyBean jPrivacyBean2 = new PrivacyBean("《用户协议》", ConstUrl.URL_SERVICE_AGREEMENT, ",");
        List<PrivacyBean> listCustomPrivacy = new ArrayList<>();
        listCustomPrivacy.add(jPrivacyBean1);
        listCustomPrivacy.add(jPrivacyBean2);

        builder.setNavColor(0).setNavReturnBtnWidth(22).setNavReturnBtnHeight(22).setNavReturnBtnOffsetX(12)
                .setNavReturnImgPath("unified_blank_back_icon")
                .setAuthBGImgPath("login_bg_new")
                .setNavText("").setStatusBarHidden(false).setStatusBarTransparent(true)
                .setLogoHidden(true)
                .setNumberColor(0xFF222222)
                .setNumberSize(32)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnTextSize(16)
                .setLogBtnImgPath("blue_border_corner_circular_shape")
                .setLogBtnHeight(48)
                .setPrivacyNameAndUrlBeanList(listCustomPrivacy)
                .setAppPrivacyColor(0XFF999999, 0XFF444444)
                .setPrivacyTextSize(12)
                .setPrivacyTextCenterGravity(false)
                .setPrivacyText("使用手机号码一键登录即代表您已同意", "并授权河姆渡获取本机号码")
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxInCenter(false)
                .setPrivacyMarginL(45)
                .setPrivacyMarginR(45)
                .setCheckedImgPath("ic_login_checked")
                .setUncheckedImgPath("ic_login_check")
                .enableHintToast(true, toast)
                .setSloganTextColor(0xFF666666)
                .setSloganHidden(false)
                .setSloganTextSize(14)
                .setPrivacyCheckboxSize(24)
                .setNumFieldOffsetY(200)
                .setSloganOffsetY(248)
                .setLogBtnOffsetY(300)
                .setPrivacyState(false)
                .setNavTransparent(false)
                .setPrivacyTopOffsetY(370)
                .addCustomView(fastlogView, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }

                })
                .addCustomView(fastTextLayout, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(logoLayout, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(loginText, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(changeText, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                            @Override
                            public void onResult(int i, String s) {
                                LogUtil.e("[dismissLoginAuthActivity] code = " + i + " desc = " + s);
                                LoginAndRegisterUtils.btnBurialPoint(getContext(), "一键登录页面", "换号", "切换到手机验证码登录");
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                intent.putExtra("is_registerorlogin", 0);
                                intent.putExtra("is_homePageRedirection", 1);
                                intent.putExtra("loginType", 1);
                                intent.putExtra("fromOneKeyLogin", true);

                                getContext().startActivity(intent);
                            }
                        });
                    }
                })
                .addNavControlView(passwordText, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                            @Override
                            public void onResult(int i, String s) {
                                LogUtil.e("[dismissLoginAuthActivity] code = " + i + " desc = " + s);
                                LoginAndRegisterUtils.btnBurialPoint(getContext(), "一键登录页面", "手机密码登录", "切换到手机密码登录");
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                intent.putExtra("is_registerorlogin", 0);
                                intent.putExtra("is_homePageRedirection", 1);
                                intent.putExtra("loginType", 0);
                                intent.putExtra("fromOneKeyLogin", true);

                                getContext().startActivity(intent);
                            }
                        });
                    }
                });
        return builder.build();
    }

    /**
     * 自定义支持第三方登录的容器
     *
     * @param fastlogView
     */
    private void addFastLayout(LinearLayout fastlogView, View loginText, boolean isoNEKEYLogin) {
        final List<FastLoginBean> list = new ArrayList<>();
        FastLoginBean fastLoginBean = new FastLoginBean();
        fastLoginBean.setName(QQ);
        fastLoginBean.setDrawableId(R.drawable.login_button_qq);
        list.add(fastLoginBean);
        FastLoginBean fastLoginBean1 = new FastLoginBean();
        fastLoginBean1.setName(WEIXIN);
        fastLoginBean1.setDrawableId(R.drawable.login_button_weixin);
        list.add(fastLoginBean1);
        if (list.size() > 0) {
            fastlogView.removeAllViews();

            loginText.setVisibility(View.VISIBLE);

            list.get(list.size() - 1).setLast(true);

            for (FastLoginBean bean : list) {
                // Names missing from the switch are skipped, so a new platform needs its own case.
                switch (bean.getName()) {
                    case "weixin"://微信
                        isAddMargin(bean, SharePlatform.WeChat, fastlogView);
                        break;
                    case "qq"://qq
                        isAddMargin(bean, SharePlatform.QQ, fastlogView);
                        break;
                    case "weibo"://weibo
                        isAddMargin(bean, SharePlatform.SinaWeibo, fastlogView);
                        break;
                    default:
                        break;
                }
            }
        } else {
            loginText.setVisibility(View.GONE);
        }
    }

    private void isAddMargin(FastLoginBean bean, SharePlatform sharePlatform, LinearLayout fastlogView) {
        // Only the last icon has no right margin; the others get 63 dp, so with two icons QQ gets
        // 63 dp and WeChat 0.
        if (bean.isLast()) {
            initFastLoginChildView(bean, sharePlatform, 0, fastlogView);
        } else {
            initFastLoginChildView(bean, sharePlatform, DimensUtils.dp2px(getActivity(), 63), fastlogView);
        }
    }


    /**
     * Inflates an item layout, keeps only its image view and styles it at 40x40 dp. A click starts
     * fastLogin for the captured platform.
     */
    private void initFastLoginChildView(FastLoginBean bean, final SharePlatform sharePlatform, int rightMargin, LinearLayout fastlogView) {

        View linearLayout = LayoutInflater.from(getActivity()).inflate(R.layout.img_fast_login_item, null, true);
        ImageView fastImgView = (ImageView) linearLayout.findViewById(R.id.img_fast_login);
        fastImgView.setImageResource(bean.getDrawableId());
        fastImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fastLogin(sharePlatform);
            }
        });
        LinearLayout.LayoutParams lpS = new LinearLayout.LayoutParams(DimensUtils.dp2px(getActivity(), 40), DimensUtils.dp2px(getActivity(), 40));
        lpS.rightMargin = rightMargin;
        fastImgView.setLayoutParams(lpS);
        fastlogView.addView(fastImgView);
    }


    /**
     * Rounds to the nearest pixel: 50 dp at density 3.0 gives 150.5 → 150, and 13 dp at 2.75 gives
     * 36.25 → 36. If the resources lookup throws, the dp value is returned unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }


    /**
     * 第三方快捷登录
     */
    private void fastLogin(SharePlatform sharePlatform) {
        switch (sharePlatform) {
            case QQ:

                break;
            case WeChat:

                break;
            case SinaWeibo:

                break;
        }

        this.platform = sharePlatform;
        this.name = UserPageFragment.class.getSimpleName();
        final Activity activity = Utils.getTopActivity();
        // With no foreground activity there is nothing to anchor the dialog, so the login is
        // abandoned.
        if (activity == null) {
            return;
        }
        final CommonAlertDialog dialog = new CommonAlertDialog(activity, "", "", mContext.getString(R.string.privacy_third_login_unagree),
                mContext.getString(R.string.privacy_third_login_agree));
        dialog.setHideTitle(true);
        dialog.setNegativeTextColor(Color.parseColor("#4B4D55"));
        dialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
        dialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {// 公共弹层左边回调，取消
                dialog.dismissDialog();
            }

            @Override
            public void onPositiveClick() {//公共弹层右边回调，同意
                dialog.dismissDialog();
                shareLogin.login(activity, sharePlatform);
            }

        });


        // The message carries clickable agreement links from initPrivacyView.
        dialog.setMessage(initPrivacyView());
        dialog.showDialog();
    }

    /**
     * Sends the one-tap token to the server. On success it closes the auth page, notifies code
     * 2300 and opens the improve-information screen when isLogin is "0". It then always loads the
     * member center and checks the VIP redirect.
     */
    private void initOneKeyLoginRequest(String token) {
        mOneKeyLoginRequest = new OneKeyLoginRequest(mContext);
        mOneKeyLoginRequest.setListener(new BaseHttpRequest.IRequestListener<ThirdPartyTokenBindResult>() {
            @Override
            public void onSuccess(ThirdPartyTokenBindResult data) {
                JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                    @Override
                    public void onResult(int i, String s) {
                    }
                });
                LoginObserverService.getInstance().notifyDataChanged(2300);
                if (data != null && data.getData() != null && TextUtils.equals(data.getData().getIsLogin(), "0")) {
                    //未设置账号信息，需要完善信息
                    UserInfoConfig.getInstance(getActivity()).setAccountId((int) data.getData().getAccountId());
                    Intent intent = new Intent(getActivity(), ImproveInformationActivity.class);
                    startActivity(intent);
                }
                requestMemberCenter();
                jumpToVIP();
            }

            @Override
            public void onFailed(String msg, int code) {
                // Empty messages, and any msg that the literal "请求失败" ends with (including the
                // full literal), are replaced by a generic login-failed text. Other messages are
                // shown as sent.
                ToastUtils.showSmallCenter(TextUtils.isEmpty(msg) || "请求失败".endsWith(msg) ? "登录失败" : msg);
            }
        });
        mOneKeyLoginRequest.requestLogin(token);
    }

    private void requestMemberCenter() {

        if (!AppConfig.getInstance(getActivity()).isLogin())
            return;
        LoginAndOrderLogRequest request = new LoginAndOrderLogRequest(getActivity());
        // Sends the login/order log request with argument 1; no response is handled here.
        request.request(1);
        UserCenterRequest request1 = new UserCenterRequest(getActivity());
        request1.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {
            @Override
            public void onSuccess(UserCenterData data) {
                if (data == null || data.getBaseRespBean() == null) {
                    return;
                }
                if (data.getMemberNumRespBean() != null)
                    UserInfoConfig.getInstance(getActivity()).setShopCartCount(GetOrderListModelBindingNew.isNumeric(data.getMemberNumRespBean().getShopNum()));
                try {
                    Gson gson = new Gson();
                    String value = gson.toJson(data);
                    AppConfig.getInstance(getActivity()).setMemberCenterDataSave(value);
                } catch (Exception e) {

                }

                MemberCenterResult.DataBean.MemberBaseRespBean baseRespBean = data.getBaseRespBean();
                AppConfig.getInstance(getActivity()).setTagVip(baseRespBean.getVipCode());
                AppConfig.getInstance(getActivity()).setCertification(baseRespBean.getAuth());
                Bundle bundle = new Bundle();

                // Null or empty VIP code and certification are sent as "" so that receivers get
                // non-null strings.
                bundle.putString("tag_vip", TextUtils.isEmpty(baseRespBean.getVipCode()) ? "" : baseRespBean.getVipCode());
                bundle.putString("type_name", !TextUtils.isEmpty(baseRespBean.getAuth()) ? baseRespBean.getAuth() : "");
                // Posts request code 2500, the same code onChange handles by reloading user data,
                // along with the VIP bundle.
                LoginObserverService.getInstance().notifyDataChanged(bundle, 2500);
                // Also posts a login event and a live message of type -1 on the default EventBus
                // for other subscribers.
                EventBus.getDefault().post(new LoginMessageBean());
                LiveInteractiveMessage message = new LiveInteractiveMessage();
                message.setType(-1);
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFailed(String msg, int code) {
                LogUtil.e("load MemberCenter data:", "code=" + code + "|message:" + msg);
            }
        });
        request1.requestMemberCenter();
    }

    private void jumpToVIP() {
        // Asks the server whether to redirect after login. The browser opens only when the jump
        // flag is set and the URL is non-empty; failures are ignored.
        JumpToTheVIPLoungeRequest request = new JumpToTheVIPLoungeRequest(getContext());
        request.setListener(new BaseHttpRequest.IRequestListener<JumpToTheVIPLoungeResult>() {
            @Override
            public void onSuccess(JumpToTheVIPLoungeResult data) {

                String isJumpUrl = data.getData().getJumpUrl();

                if (data.getData().isJump() && !TextUtils.isEmpty(isJumpUrl)) {
                    Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                    intent.putExtra("url", isJumpUrl);
                    intent.putExtra("menu", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        request.request();
    }

    /**
     * Asks the server whether this third-party account has been used before. If true, the user
     * data is reloaded; if false, LoginActivity opens in binding mode 2 with the ids, platform and
     * caller name. Both outcomes dismiss the wait dialog.
     */
    private void initCheckLoginRecordRequest(final String userId, final String unionId, final SharePlatform sharePlatform) {
        mLoginRecordRequest = new CheckLoginRecordRequest(mContext);
        mLoginRecordRequest.setListener(new BaseHttpRequest.IRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                mDialog.dismiss();
                // The Boolean is unboxed here, so the request must deliver a non-null value.
                if (data) {
                    //已经绑定过，直接登录
                    mDataGetter.requestUserData();
                } else {
                    //未绑定过，先绑定手机
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("is_registerorlogin", 2);
                    intent.putExtra("user_userId", userId);
                    intent.putExtra("user_unionId", unionId);
                    intent.putExtra("user_platform", sharePlatform);
                    intent.putExtra("user_name", name);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // Same message rule as the one-tap failure: empty text or a suffix of the literal
                // gives the generic login-failed toast.
                ToastUtils.showSmallCenter(TextUtils.isEmpty(msg) || "请求失败".endsWith(msg) ? "登录失败" : msg);
                mDialog.dismiss();
            }
        });
        mLoginRecordRequest.request(userId, unionId, sharePlatform);//验证登录

    }

    /**
     * Link span for the consent dialog: a tap opens the URL in the bridge web view with the given
     * title.
     */
    class MyClickableSpan extends ClickableSpan {

        String url;
        String title;

        public MyClickableSpan(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(mContext, BridgeWebviewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#2F7BFF"));
        }
    }

    /**
     * Marks the two bracketed agreement names as links. Indexes 6–14 cover 《用户服务协议》 (characters
     * 6–13) and 15–21 cover 《隐私政策》 (15–20), with ends exclusive, so any edit to the text must move
     * these offsets.
     */
    private SpannableStringBuilder initPrivacyView() {
        String content = "请您认真阅读《用户服务协议》和《隐私政策》的全部条款，接受后可开始使用我们的服务";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        spannableString.setSpan(new MyClickableSpan(ConstUrl.URL_SERVICE_AGREEMENT, "用户服务协议"), 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(ConstUrl.URL_PRIVACY_AGREEMENT, "隐私政策"), 15, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
