/*
 * Hosts the login, registration, password-reset and social-account binding screens as fragments in
 * one container, and picks the first fragment from the intent extras read in initView. Each
 * fragment reports user actions through the listener interfaces this activity implements. Forward
 * callbacks push the next fragment onto the back stack, back callbacks pop it, and terminal
 * callbacks finish the activity. After a successful login the activity fires privacy, login-log,
 * member-center and VIP-redirect requests, may open the QR scanner, logs into customer-service
 * chat and then finishes. The START_MODE extra decides whether entry and exit are animated.
 */
package com.zalbelia.homedoapp.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.scan.QRCodeActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.member.JumpToTheVIPLoungeResult;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.business.integreateorder.net.request.LoginAndOrderLogRequest;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInteractiveMessage;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LoginMessageBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.user.login.BindingRegisterFragment;
import com.zalbelia.homedoapp.fragment.user.login.CompanyRegisterFragment;
import com.zalbelia.homedoapp.fragment.user.login.ForgetPwdFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.ImproveInformationActivity;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.InputCompanyInfoFragment;
import com.zalbelia.homedoapp.fragment.user.login.LoginFragment;
import com.zalbelia.homedoapp.fragment.user.login.NewLoginFragment;
import com.zalbelia.homedoapp.fragment.user.login.NewRegisterTypeFragment;
import com.zalbelia.homedoapp.fragment.user.login.QuickBindingFragment;
import com.zalbelia.homedoapp.fragment.user.login.RegisterFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.ResetPwdFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.SetAccountNameFragment;
import com.zalbelia.homedoapp.fragment.user.login.SetPasswordFragment;
import com.zalbelia.homedoapp.fragment.user.login.VerificationCodeFragment;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.databinding.member.GetOrderListModelBindingNew;
import com.zalbelia.homedoapp.net.request.member.JumpToTheVIPLoungeRequest;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.XiaoNengChatUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 *
 */
public class LoginActivity extends NewBaseActivity implements LoginFragment.OnLoginFragmentListener,
        RegisterFragmentNew.OnRegisterFragmentListener, NewLoginFragment.OnNewLoginFragmentListener, VerificationCodeFragment.OnCodeFragmentListener, NewRegisterTypeFragment.OnRegisterTypeFragmentListener,
        InputAccoutInfoFragmentNew.OnAccountInfoFragmentListener, InputCompanyInfoFragment.OnAccountInfoFragmentListener, CompanyRegisterFragment.OnAccountInfoFragmentListener,
        ForgetPwdFragmentNew.OnForgetPwdFragmentListener, ResetPwdFragmentNew.OnResetPwdFragmentListener, QuickBindingFragment.OnBindAccountListener,
        BindingRegisterFragment.OnBindingRegisterFragmentListener, SetAccountNameFragment.OnNextStepListener,
        SetPasswordFragment.ISetPwdListener {
    @Override
    protected int getActivityLayoutId() {
        // This layout supplies R.id.container, which every fragment transaction in this activity
        // targets.
        return R.layout.activity_login;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // All routing extras are read before a fragment is chosen. A missing extra falls back to
        // false, 0, -1 or null depending on the getter.
        isFromH5 = getIntent().getBooleanExtra(H5_REGISTER, false);
        isFromOneKey = getIntent().getBooleanExtra(FROM_ONE_KEY_LOGIN, false);
        isRegisterOrLogin = getIntent().getIntExtra(REGISTERORLOGIN, 0);
        isHomePageRedirection = getIntent().getIntExtra(HOME_PAGE_REDIRECTION, 0);
        loginType = getIntent().getIntExtra(KEY_LOGIN_TYPE, 0);
        // The bean is null when the KEY_H5_DATA extra is absent, so the check on the next line
        // guards every use of it.
        bean = (H5Bean) getIntent().getSerializableExtra(KEY_H5_DATA);
        if (null != bean && !TextUtils.isEmpty(bean.getRecommendedSource())) {
            // The recommendation source is stored on HttpConfig so later requests can carry it. An
            // empty source leaves the stored value untouched.
            HttpConfig.newInstance(this).setRecommandSource(bean.getRecommendedSource());// 获取app推荐来源
        }
        tabNo = getIntent().getIntExtra(KEY_TAB_NO, -1);
        fromGoodsHome = getIntent().getBooleanExtra(KEY_GOODS_HOME, false);
        destination = getIntent().getStringExtra(KEY_DESTINATION);
        dataStr = getIntent().getStringExtra(KEY_QR_CODE);
        // An H5 entry always shows NewLoginFragment, whatever isRegisterOrLogin holds.
        if (isFromH5) {
            addNewLoginFragment();
        } else {
            // Values 0 and 1 take the same path: a one-key entry gets LoginFragment built with
            // loginType, and any other entry gets NewLoginFragment. A value other than 0, 1 or 2
            // adds no fragment at all, so the container stays empty.
            if (isRegisterOrLogin == 0) {
                if (isFromOneKey) {
                    addLoginFragment();
                } else {
                    addNewLoginFragment();
                }
            } else if (isRegisterOrLogin == 1) {
                if (isFromOneKey) {
                    addLoginFragment();
                } else {
                    addNewLoginFragment();
                }
            } else if (isRegisterOrLogin == 2) {
                // Value 2 opens quick binding with the third-party account data from the "user_*"
                // extras. Absent extras arrive as null and are passed through unchanged. The true
                // flag separates this entry from entryBindingAccount, which passes false.
                ContentBindAccount(getIntent().getStringExtra("user_userId"),
                        getIntent().getStringExtra("user_unionId"),
                        (SharePlatform) getIntent().getSerializableExtra("user_platform"),
                        getIntent().getStringExtra("user_name"));
            }
        }

        // The action extra is read last. If the extra is missing, getStringExtra returns null and
        // overwrites the "" default.
        action = getIntent().getStringExtra("action");
    }

    /**
     * When this extra is true, initView starts on NewLoginFragment and onRegisterBack finishes the
     * activity instead of popping the stack.
     */
    public static final String H5_REGISTER = "h5.register";
    /**
     * This extra is compared with START_BOTTOM in onStart and finish to decide on the slide
     * animations.
     */
    public static final String START_MODE = "start_mode";
    public static final String START_BOTTOM = "start_bottom";
    public static final String KEY_LOGIN_TYPE = "loginType";//注入登录的类型
    public static final String REGISTERORLOGIN = "is_registerorlogin";
    public static final String HOME_PAGE_REDIRECTION = "is_homePageRedirection";
    /**
     * These register types are passed to setRegisterType or setType. COMPANY comes from
     * registerCompany, PERSONAL from entryRegister, and OTHER from registerOther and
     * onRegisterOtherNext.
     */
    public static final int COMPANY = 1;
    public static final int PERSONAL = 2;
    public static final int OTHER = 3;

    private boolean isFromH5;//是否是h5转入
    private String startMode;
    /**
     * initView acts on 0 and 1 (login) and on 2 (account binding).
     */
    public int isRegisterOrLogin = 0;//登录注册跳转
    private String action = "";
    /**
     * Only the value 1 allows the VIP redirect after login.
     */
    public int isHomePageRedirection = 0;
    /**
     * addLoginFragment passes this value to LoginFragment.newInstance.
     */
    private int loginType;
    private String platform;
    private String userId;

    @Override
    public void skipToH5(String url, String title) {
        // The web view opens on top of this activity, which stays alive underneath.
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void addLoginFragment() {
        // Each fragment is tagged with its class's simple name, so repeated pushes of the same
        // screen share one tag.
        addFragmentToBackStack(R.id.container, LoginFragment.newInstance(loginType), LoginFragment.class.getSimpleName());
    }

    private void addRegisterFragment() {
        // The recommendation source write from initView is repeated just before registration,
        // using the same null and empty checks.
        if(bean!=null&&!TextUtils.isEmpty(bean.getRecommendedSource())) {
            HttpConfig.newInstance(this).setRecommandSource(bean.getRecommendedSource());
        }
        addFragmentToBackStack(R.id.container, RegisterFragmentNew.newInstance(), RegisterFragmentNew.class.getSimpleName());
    }

    private void addNewLoginFragment() {
        addFragmentToBackStack(R.id.container, NewLoginFragment.newInstance(), NewLoginFragment.class.getSimpleName());
    }

    private void addRegisterTypeFragmt() {
        addFragmentToBackStack(R.id.container, NewRegisterTypeFragment.newInstance(), NewRegisterTypeFragment.class.getSimpleName());
    }

    public void ContentBindAccount(String userId, String unionId, SharePlatform platform, String name) {
        // Used by initView for the binding entry, with the flag set to true.
        addFragmentToBackStack(R.id.container, QuickBindingFragment.newInstance(userId, unionId, platform, name, true), QuickBindingFragment.class.getSimpleName());
    }

    @Override
    public void goToRegister() {
        addRegisterFragment();
    }

    @Override
    public void userRegister() {
        addRegisterTypeFragmt();
    }

    @Override
    public void onFinishAccountInfo() {//个人信息完善 注册完成
        // finish only marks the activity for closing, so the startActivity call that follows still
        // launches the information screen. The company path below does the same two steps in the
        // other order and ends in the same state.
        requestPrivacyPolicy("privacyLoginRegister", 0);
        finish();
        startActivity(new Intent(this, ImproveInformationActivity.class));
    }

    @Override
    public void onFinishRegisterCompanyInfo() {
        // Same post-registration privacy request as the personal path, followed by the company
        // info screen.
        requestPrivacyPolicy("privacyLoginRegister", 0);
        startActivity(new Intent(this, CompleteCompanyInfoActivity.class));
        finish();
    }

    @Override
    public void oneToLoginActivity() {
        addNewLoginFragment();
    }

    @Override
    public void zalbeliaLogin(int typePosition) {
        // The login type comes from the fragment's selected position here, not from the loginType
        // field.
        addFragmentToBackStack(R.id.container, LoginFragment.newInstance(typePosition), LoginFragment.class.getSimpleName());
    }

    @Override
    public void successLogin() {
        // Order on success: privacy request, login log request, member-center refresh, then
        // destination routing, chat login and finish. The two requests are fired and not awaited.
        requestPrivacyPolicy("privacyLoginRegister", 0);
        new LoginAndOrderLogRequest(this).request(1);
        // 请求会员中心接口
        requestMemberCenter();
        // Any non-empty destination skips the VIP request. Only qr_login then opens the scanner;
        // other values such as the "register" set by setDestination open nothing.
        if (!TextUtils.isEmpty(destination)) {
            if (TextUtils.equals(DESTINATION_QR_LOGIN, destination)) {// 扫码登录
                Intent intent = new Intent(this, QRCodeActivity.class);
                // The scanned payload from the KEY_QR_CODE extra is forwarded to the scanner under
                // the "qr.code" key.
                intent.putExtra("qr.code", dataStr);
                startActivity(intent);
            }
        } else {
            // The VIP redirect is checked only when no destination was given.
            JumpToTheVIPLoungeRequest jumpToTheVIPLoungeRequest = new JumpToTheVIPLoungeRequest(this);
            jumpToTheVIPLoungeRequest.setListener(new BaseHttpRequest.IRequestListener<JumpToTheVIPLoungeResult>() {
                @Override
                public void onSuccess(JumpToTheVIPLoungeResult jumpToTheVIPLoungeResult) {
                    // getData() is dereferenced with no null check; the callback relies on the
                    // response always carrying data.
                    String jumpUrl = jumpToTheVIPLoungeResult.getData().getJumpUrl();
                    // All three conditions must hold. For example, a result with isJump true and a
                    // URL still does nothing unless isHomePageRedirection is 1.
                    if(jumpToTheVIPLoungeResult.getData().isJump()
                            && isHomePageRedirection == 1
                            && !TextUtils.isEmpty(jumpUrl)){
                        Intent intent = new Intent(LoginActivity.this, BrowserWebViewActivity.class);
                        intent.putExtra("url", jumpUrl);
                        intent.putExtra("menu", true);
                        startActivity(intent);
                    }

                }

                // A failed VIP lookup is ignored, so login proceeds with no redirect.
                @Override
                public void onFailed(String message, int code) {

                }
            });
            // 请求vip跳转会员中心接口
            jumpToTheVIPLoungeRequest.request();
        }
        // 登录客服
        XiaoNengChatUtil.login(UserInfoConfig.getInstance(this).getAccountId() + "", UserInfoConfig.getInstance(this).getSalesName(), 0);
        // finish runs right after the asynchronous requests start, so their callbacks, which use
        // LoginActivity.this, can arrive after this activity has begun finishing.
        finish();
    }

    private H5Bean bean;
    private int tabNo = -1;
    private boolean fromGoodsHome;
    private boolean isFromOneKey;
    private String destination;
    private String dataStr;
    public static final String KEY_TAB_NO = "tab_no";
    public static final String KEY_H5_DATA = "h5_data";
    public static final String KEY_GOODS_HOME = "from_goods_home";
    public static final String KEY_DESTINATION = "destination";
    public static final String KEY_QR_CODE = "qr_code";
    public static final String FROM_ONE_KEY_LOGIN = "fromOneKeyLogin";
    public static final String DESTINATION_QR_LOGIN = "qr_login";
    public static final String DESTINATION_EXPRESS = "express";

    /**
     * 请求会员中心接口
     */
    private void requestMemberCenter() {
        // The refresh is skipped when AppConfig does not report a logged-in state.
        if(!AppConfig.getInstance(this).isLogin()){
            return;
        }
        UserCenterRequest userCenterRequest = new UserCenterRequest(this);
        userCenterRequest.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {
            @Override
            public void onSuccess(UserCenterData data) {

                // A response without its base bean returns before anything is saved or broadcast.
                if (null == data || data.getBaseRespBean() == null) {
                    return;
                }
                if (null != data.getMemberNumRespBean()) {
                    //保存购物车个数
                    int shopCartCount = GetOrderListModelBindingNew.isNumeric(data.getMemberNumRespBean().getShopNum());
                    UserInfoConfig.getInstance(LoginActivity.this).setShopCartCount(shopCartCount);
                }
                // Serialization errors are swallowed so that the VIP, certification and broadcast
                // steps below still run.
                try {
                    String saveMemberCenter = new Gson().toJson(data);
                    AppConfig.getInstance(LoginActivity.this).setMemberCenterDataSave(saveMemberCenter);
                } catch (Exception e) {
                }
                MemberCenterResult.DataBean.MemberBaseRespBean memberBaseRespBean = data.getBaseRespBean();
                // The raw vip code and auth are stored as received. The bundle below replaces null
                // or empty values with "" for observers.
                AppConfig.getInstance(LoginActivity.this).setTagVip(memberBaseRespBean.getVipCode());
                AppConfig.getInstance(LoginActivity.this).setCertification(memberBaseRespBean.getAuth());
                Bundle bundle = new Bundle();
                bundle.putString("tag_vip",TextUtils.isEmpty(memberBaseRespBean.getVipCode()) ? "" : memberBaseRespBean.getVipCode());
                bundle.putString("type_name",!TextUtils.isEmpty(memberBaseRespBean.getAuth())? memberBaseRespBean.getAuth() : "");
                // Login observers get the vip tag and certification name in this bundle.
                LoginObserverService.getInstance().notifyDataChanged(bundle, 2500);


                // EventBus subscribers first get a LoginMessageBean and then a
                // LiveInteractiveMessage whose type is set to -1.
                EventBus.getDefault().post(new LoginMessageBean());

                LiveInteractiveMessage message = new LiveInteractiveMessage();
                message.setType(-1);
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFailed(String message, int code) {
                // A failed refresh is only logged, so the cached member data keeps its previous
                // values.
                LogUtil.e("load MemberCenter data:", "code=" + code + "|" + "message:" + message);
            }
        });
        userCenterRequest.requestMemberCenter();
    }

    @Override
    public void onRegisterNext(String userId, String unionId, SharePlatform platform, String phone, String smsCode) {
        // The third-party ids, platform, phone and SMS code are carried forward into the personal
        // account-info step.
        addFragmentToBackStack(R.id.container, InputAccoutInfoFragmentNew.newInstance(userId, unionId, platform, phone, smsCode), InputAccoutInfoFragmentNew.class.getSimpleName());
    }

    @Override
    public void onAccountInfoBack() {
        // Back callbacks on the inner steps delegate to the base activity's popBackStack2 instead
        // of finishing.
        popBackStack2();
    }

    @Override
    public void onRegisterCompanyNext(String userId, String unionId, SharePlatform platform, String phone, String smsCode) {
        addFragmentToBackStack(R.id.container, CompanyRegisterFragment.newInstance(userId, unionId, platform, phone, smsCode), InputCompanyInfoFragment.class.getSimpleName());

    }

    @Override
    public void onRegisterOtherNext(String userId, String unionId, SharePlatform platform, String phone, String smsCode) {
        // The type is set on the fragment before it is added, so it is in place when the fragment
        // starts.
        InputCompanyInfoFragment inputCompanyInfoFragment = InputCompanyInfoFragment.newInstance(userId, unionId, platform, phone, smsCode);
        inputCompanyInfoFragment.setType(OTHER);
        addFragmentToBackStack(R.id.container, inputCompanyInfoFragment, InputCompanyInfoFragment.class.getSimpleName());
    }


    @Override
    public void onForgetBack() {
        popBackStack2();
    }

    @Override
    public void onForgetNext(String phone, String smsCode) {
        // The phone and verified SMS code are handed to the reset step.
        addFragmentToBackStack(R.id.container, ResetPwdFragmentNew.newInstance(phone, smsCode), ResetPwdFragmentNew.class.getSimpleName());
    }

    @Override
    public void onBindSuccess() {
        // A completed binding closes the whole activity, whatever fragments are stacked.
        finish();
    }

    @Override
    public void onBindBack() {
        popBackStack2();
    }

    @Override
    public void entryBindingAccount(String mUserId, String mUnionId, SharePlatform platform, String name) {
        addFragmentToBackStack(R.id.container, QuickBindingFragment.newInstance(mUserId, mUnionId, platform, name, false), QuickBindingFragment.class.getSimpleName());
    }

    @Override
    public void registerCompany() {
        RegisterFragmentNew registerFragmentNew = RegisterFragmentNew.newInstance();
        // Company registration reuses RegisterFragmentNew and only changes the register type.
        registerFragmentNew.setRegisterType(COMPANY);
        addFragmentToBackStack(R.id.container, registerFragmentNew, RegisterFragmentNew.class.getSimpleName());
    }

    @Override
    public void registerOther() {
        RegisterFragmentNew registerFragmentNew = RegisterFragmentNew.newInstance();
        registerFragmentNew.setRegisterType(OTHER);
        addFragmentToBackStack(R.id.container, registerFragmentNew, RegisterFragmentNew.class.getSimpleName());
    }


    //选择身份注册
    @Override
    public void entrySelectIdentity(String mUserId, String mUnionId, SharePlatform platform, String phoneNum, String code, String name) {
        // The third-party account data plus the verified phone and code move on to identity
        // selection.
        addFragmentToBackStack(R.id.container, BindingRegisterFragment.newInstance(mUserId, mUnionId, platform, phoneNum, code, name), BindingRegisterFragment.class.getSimpleName());
    }


    //设置账号名
    @Override
    public void entrySetAccountName(String mUserId, String mUnionId, SharePlatform platform, String phoneNum, String code, String name) {
        addFragmentToBackStack(R.id.container, SetAccountNameFragment.newInstance(mUserId, mUnionId, platform, phoneNum, code, name), SetAccountNameFragment.class.getSimpleName());
    }


    //验证码
    @Override
    public void entryCode(String account, String validateCode) {
        // The account and validate code go to the verification-code fragment.
        addFragmentToBackStack(R.id.container, VerificationCodeFragment.newInstance(account, validateCode), VerificationCodeFragment.class.getSimpleName());
    }

    @Override
    public void setDestination() {
        // Setting "register" makes a later successLogin skip both the QR branch and the VIP
        // redirect.
        destination = "register";
    }

    @Override
    public void entryForgetPassword(String tel) {
        addFragmentToBackStack(R.id.container, ForgetPwdFragmentNew.newInstance(), ForgetPwdFragmentNew.class.getSimpleName());
    }

    @Override
    public void entryRegister(String tel) {
        RegisterFragmentNew registerFragmentNew = RegisterFragmentNew.newInstance();
        // Personal registration is RegisterFragmentNew with the PERSONAL type.
        registerFragmentNew.setRegisterType(PERSONAL);
        addFragmentToBackStack(R.id.container, registerFragmentNew, RegisterFragmentNew.class.getSimpleName());
    }

    @Override
    public void onRegisterBack() {
        // When started from H5, backing out of registration closes the activity, because that
        // entry has no login screen to return to.
        if (isFromH5) {
            finish();
        } else {
            popBackStack2();
        }
    }

    @Override
    public void toLogin() {
        addLoginFragment();
    }

    @Override
    public void onLoginBack() {
        // Back on a login screen closes the activity rather than popping the stack.
        finish();
    }

    @Override
    public void onSuccessReset() {
        finish();
    }

    @Override
    public void onResetBack() {
        popBackStack2();
    }

    @Override
    public void onSetPwdBack() {
        popBackStack2();
    }

    @Override
    public void onSuccessSetPwd() {
        finish();
    }

    @Override
    public void onSetNameBack() {
        popBackStack2();
    }

    @Override
    public void onNextStep(String mUserId, String mUnionId, SharePlatform platform, String phoneNum, String code, String name, String recommend) {
        // The recommend value collected on the account-name step is passed with the rest of the
        // binding data to the password step.
        addFragmentToBackStack(R.id.container, SetPasswordFragment.newInstance(mUserId, mUnionId, platform, phoneNum, code, name, recommend), SetPasswordFragment.class.getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startMode is read in onStart, so a finish that comes before onStart sees null and skips
        // the exit animation.
        startMode = getIntent().getStringExtra(START_MODE);
        if (TextUtils.equals(startMode, START_BOTTOM)) {
            // The entry animation applies only when the caller asked for START_BOTTOM.
            overridePendingTransition(R.anim.login_start_in, R.anim.login_start_silent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (TextUtils.equals(startMode, START_BOTTOM)) {
            // The exit animation has to be set right after super.finish to override the default
            // close transition.
            overridePendingTransition(R.anim.login_start_silent, R.anim.login_start_out);
        }
    }

    /**
     * Reads ActivityThread's internal activity map through reflection. If any step throws, the
     * list holds only what was collected before the failure, and that can be nothing.
     */
    public List<Activity> getAllActivitys() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            for (Map.Entry<Object, Object> activityRecord : activities.entrySet()) {
                Class<?> activityRecordClass = activityRecord.getValue().getClass();
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                // Each record's activity field is added as read, so the list can contain a null
                // entry.
                Activity activity = (Activity) activityField.get(activityRecord.getValue());
                list.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void finishLogin() {
        // A public wrapper for other callers, routed through finish so the START_BOTTOM exit
        // animation still applies.
        finish();
    }

    /**
     * 设置状态栏样式
     * 透明
     */
    @Override
    protected void initListeners() {
        // Used here to make the status bar transparent, and only on API 21 or later when a window
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Full-screen layout lets the content draw beneath the now transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
