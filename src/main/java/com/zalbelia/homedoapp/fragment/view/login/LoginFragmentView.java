/*
 * Drives the login screen that a fragment inflates: it finds and styles the widgets, switches
 * between password login (loginType 0) and phone-code login (loginType 1), checks input, and
 * passes every action to an ILoginViewActionListener that the owner sets with
 * setOnLoginViewClickListener. The login button works only after the agreement row is ticked.
 * loginStart then either shows the progress dialog and calls login(account, pwd), or checks the
 * phone number and calls checkPhone. The owner reports results back through LoginOver and
 * failLogin. Failures are counted, and from the fourth one a verification popup appears whose
 * returned code resubmits the attempt or requests an SMS code. The same class also builds the
 * third-party login icons and the agreement texts with clickable spans.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.bean.user.share.FastLoginBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.fragment.user.login.LoginFragment;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.cache.Utils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.popupwindow.CommonBottomPopupWin;
import com.zalbelia.homedoapp.view.user.SmsCodeLayoutNew;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面显示viewHolder，和Fragment配和使用
 */
public class LoginFragmentView {
    private static final String LOGIN_CONTENT = "login_content";
    private static final String LOGIN_CODE = "login_code";
    private static final String LOGIN_OPERATOR = "login_operator";


    /**
     * Number of failed logins reported through failLogin. It is reset to 0 by initViewStatus and
     * when the verification popup returns a code in password mode, so the popup comes back only
     * after new failures.
     */
    private int mErrorCount = 0;
    private boolean autoFinish = true;

    private TitleCircleInputLayout mAccountItem;
    private TitleCircleInputPwdLayout mPasswordItem;
    private SmsCodeLayoutNew smsCode;
    private CheckBox mIsRememberAccountRb;
    private Button mLoginBt;
    private LoadingDialog mProgressDialog;
    private TextView forgetBt;
    private TextView tvGoRegister;  //验证码登录 密码登录

    private RelativeLayout rlPasswordLogin;
    private RelativeLayout rlVerificationCodeLogin;

    private ILoginViewActionListener mListener;
    private final View mView;
    private RelativeLayout relative_layout;

    private LinearLayout fastLoginLayout;
    private LinearLayout llFastLogin;

    public static final String WEIXIN = "weixin";
    public static final String WEIBO = "weibo";
    public static final String QQ = "qq";

    private static Bundle savedLoginState = new Bundle();
    private CommonBottomPopupWin commonBottomPopupWin;
    private Context mContext;

    private AdvertPopupWin advertPopupWin;
    /**
     * Company type options for the register popup. This is null until setCompanyTypeData runs, and
     * showBottomPop passes whatever list is held at the moment it opens.
     */
    private List<CompanyTypeResult.DataBean> types;
    private LinearLayout ll_agree_check;
    /**
     * Consent flag toggled by the agreement row. It starts false, so until the user ticks the row
     * a tap on the login button only hides the keyboard and shows a toast.
     */
    private boolean isAgreeCheck = false;
    private ImageView img_check;
    private TextView mAgreementTv;
    /**
     * Read by loginStart, checkButtonStyle and the verification callback to choose which fields to
     * use. Change it through upDateUi so that the visible layout matches the value.
     */
    private int loginType = 0; // 0 账号密码登录， 1 验证码登录

    /**
     * The context is cast to Activity in initView and hideSoftInput, so it must be an Activity.
     * All the wiring happens here, and a listener set later only serves clicks that come after it.
     */
    public LoginFragmentView(View loginView, Context context) {
        this.mContext = context;
        this.mView = loginView;
        initView(loginView, context);
    }

    private void initView(View loginView, Context context) {
        // On Lollipop and above the title bar gets top padding equal to the status bar height, so
        // the title sits below the status bar instead of under it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            View layoutTitle = loginView.findViewById(R.id.layout_title);
            layoutTitle.setPadding(0, statusHeight, 0, 0);
            StatusBarUtils.setStatusFont((Activity) context, true);
        }

        // One dialog instance is reused for every login attempt. LoginOver is what dismisses it.
        mProgressDialog = DialogTool.createLoaddingDialog(context);
        mProgressDialog.setMessage("登录中...");
        relative_layout = (RelativeLayout) loginView.findViewById(R.id.relative_layout);
        rlPasswordLogin = (RelativeLayout) loginView.findViewById(R.id.rl_passwordLogin);
        rlVerificationCodeLogin = (RelativeLayout) loginView.findViewById(R.id.rl_verificationCodeLogin);

        mAccountItem = (TitleCircleInputLayout) loginView.findViewById(R.id.account);
        mPasswordItem = (TitleCircleInputPwdLayout) loginView.findViewById(R.id.password);
        smsCode = (SmsCodeLayoutNew) loginView.findViewById(R.id.sms_code);
        mIsRememberAccountRb = (CheckBox) loginView.findViewById(R.id.remember_code);
        mLoginBt = (Button) loginView.findViewById(R.id.login_button);
        img_check = (ImageView) loginView.findViewById(R.id.cb_isagree);
        ll_agree_check = (LinearLayout) loginView.findViewById(R.id.ll_agree_check);
        // The phone field's own code button is hidden. In code mode the main button drives the
        // flow through loginStart and checkPhone instead.
        smsCode.setSmsCodeButtonHide(View.GONE);
        mAccountItem.setNewStyle();
        mPasswordItem.setLayoutBg(context.getResources().getDrawable(R.drawable.new_white_bg_shape_bottom));
        mPasswordItem.setmDeleteBtImage(context.getResources().getDrawable(R.drawable.icon_setting_nav_delate));
        mPasswordItem.setNewStyle();
        smsCode.setNewStyle();

        ImageView loginIcon = (ImageView) loginView.findViewById(R.id.login_icon_layout);
        String url = HttpConfig.newInstance(context).getKeyLoginLogoM();
        GlideLoadUtils.getInstance().glideLoad(context, url, loginIcon, R.mipmap.login_logo);

        // Toggles consent and swaps the check icon in the same branch, so the flag and the picture
        // always change together.
        ll_agree_check.setOnClickListener(v -> {
            if (!isAgreeCheck) {
                isAgreeCheck = true;
                img_check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_login_checked));
            } else {
                img_check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_login_check));
                isAgreeCheck = false;
            }
        });
        mLoginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the consent check, so it closes even when the
                // toast appears instead of a login.
                hideSoftInput();
                if (isAgreeCheck) {
                    loginAction();
                } else {
                    ToastUtils.showSmallCenter(context.getString(R.string.please_read_and_agree));
                }
            }
        });
        tvGoRegister = (TextView) loginView.findViewById(R.id.go_register);
        // Flips loginType between 0 and 1 and records the analytics event for the mode being
        // entered. upDateUi then swaps the visible layout, the button texts and the prefilled
        // fields.
        tvGoRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginType==0){
                    //密码登录 -> 验证码登录
                    LoginAndRegisterUtils.btnBurialPoint(mContext, "登录页面", "验证码注册/登录", "验证码注册/登录");
                    loginType = 1;
                }else {
                    //验证码登录 -> 密码登录
                    LoginAndRegisterUtils.btnBurialPoint(mContext, "登录页面", "密码登录", "密码登录");
                    loginType = 0;
                }
                upDateUi(loginType);
            }
        });
        TextView registerTv = (TextView) loginView.findViewById(R.id.register);
        // The string resource is parsed as HTML, so any markup it holds renders as styled text.
        // The forget-password label below is handled the same way.
        registerTv.setText(Html.fromHtml(context.getString(R.string.free_register)));
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerAction();
            }
        });

        forgetBt = (TextView) loginView.findViewById(R.id.forget_password);
        forgetBt.setText(Html.fromHtml(context.getString(R.string.forget_password)));
        forgetBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetAction();
                LoginAndRegisterUtils.btnBurialPoint(mContext, "登录页面", "忘记密码", "忘记密码");
            }
        });
        fastLoginLayout = (LinearLayout) loginView.findViewById(R.id.fast_login_layout);
        llFastLogin = (LinearLayout) loginView.findViewById(R.id.ll_fast_login);
        mAgreementTv = loginView.findViewById(R.id.tv_text_content);

        // These steps run in order, so stored credentials, third-party icons and the agreement
        // text are in place before the screen is first shown.
        addInputListener();
        initViewStatus();
        addFastLayout(fastLoginLayout, llFastLogin, false);
        initPrivacyView();
    }

    /**
     * Resets the error count and prefills account and password from AppConfig. An empty stored
     * value leaves its field untouched rather than clearing it. The remember checkbox mirrors the
     * stored flag.
     */
    private void initViewStatus() {
        mErrorCount = 0;
        String account = AppConfig.getInstance(mContext).getAccount();
        String password = AppConfig.getInstance(mContext).getPwd();
        boolean isRememberPwd = AppConfig.getInstance(mContext).getIsRememberPwd();
        if (!TextUtils.isEmpty(account)) {// 输入框初始化账号
            mAccountItem.setContent(account);
        }
        if (!TextUtils.isEmpty(password)) {
            mPasswordItem.setContent(password); // 输入框初始化密码
        }
        mIsRememberAccountRb.setChecked(isRememberPwd);// 是否作为下次的账号
    }

    /**
     * Inflates the item layout, takes its ImageView and adds that image to parent at 40dp square
     * with the given right margin. A click shows a consent dialog. Only its positive button starts
     * fastLogin, with the platform and LoginFragment's simple class name.
     */
    private void initFastLoginChildView(FastLoginBean fastLoginBean, final SharePlatform sharePlatform, final int leftMargin, LinearLayout parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.img_fast_login_item, null, true);
        ImageView img = view.findViewById(R.id.img_fast_login);
        img.setImageResource(fastLoginBean.getDrawableId());
        img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (sharePlatform) {
                        case WeChat:
                            break;
                        case QQ:
                            break;
                    }
                    // The dialog is attached to the current top activity rather than to mContext.
                    // If no top activity is found, the click is ignored.
                    Activity context = Utils.getTopActivity();
                    if (context == null) {
                        return;
                    }
                    CommonAlertDialog dialog = new CommonAlertDialog(context, "", "",
                            mContext.getString(R.string.privacy_third_login_unagree), mContext.getString(R.string.privacy_third_login_agree));
                    dialog.setHideTitle(true);
                    dialog.setNegativeTextColor(Color.parseColor("#4B4D55"));
                    dialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
                    dialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            dialog.dismissDialog();
                        }

                        @Override
                        public void onPositiveClick() {
                            dialog.dismissDialog();
                            // Called without a null check, so a listener must be set before a
                            // third-party icon is tapped.
                            mListener.fastLogin(sharePlatform, LoginFragment.class.getSimpleName());
                        }
                    });
                    // The message carries MyClickableSpan2 links, which open the agreement pages
                    // in a web view activity.
                    dialog.setMessage(initPrivacyView2());
                    dialog.showDialog();
                }
            });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtils.dp2px(mContext, 40), DimensUtils.dp2px(mContext, 40));
        // The leftMargin value is applied as the right margin, so the spacing sits after each icon
        // and the last icon, given 0, leaves no trailing gap.
        params.rightMargin = leftMargin;
        img.setLayoutParams(params);
        parent.addView(img);
    }

    /**
     * Chooses the spacing for each icon: the bean flagged last gets 0 and every other bean gets
     * 63dp. With QQ then WeChat the row becomes QQ, a 63dp gap, then WeChat.
     */
    private void isAddMargin(FastLoginBean fastLoginBean, SharePlatform sharePlatform, LinearLayout parent) {
        if (fastLoginBean.isLast()) {
            initFastLoginChildView(fastLoginBean, sharePlatform, 0, parent); // 最后一个
        } else {
            initFastLoginChildView(fastLoginBean, sharePlatform, DimensUtils.dp2px(mContext, 63), parent);
        }
    }

    // 初始化快速登录layout，显示第三方登录图标
    public void addFastLayout(LinearLayout parent, View llFastLogin, boolean resetApi) {
        // The list is fixed in code to QQ then WeChat, so the size check always takes the first
        // branch. parent is cleared first so that calling this again does not duplicate the icons.
        List<FastLoginBean> loginByOrder = new ArrayList<>();
        FastLoginBean beanQQ = new FastLoginBean();
        beanQQ.setName(QQ);
        beanQQ.setDrawableId(R.drawable.login_button_qq);
        loginByOrder.add(beanQQ);
        FastLoginBean beanWeChat = new FastLoginBean();
        beanWeChat.setName(WEIXIN);
        beanWeChat.setDrawableId(R.drawable.login_button_weixin);
        loginByOrder.add(beanWeChat);
        if (loginByOrder.size() > 0) {
            parent.removeAllViews();
            llFastLogin.setVisibility(View.VISIBLE);
            // Only the final bean is marked last. isAddMargin reads this flag to drop the trailing
            // margin.
            FastLoginBean lastBean = loginByOrder.get(loginByOrder.size() - 1);
            lastBean.setLast(true);
            for (FastLoginBean bean : loginByOrder) {
                // Each name maps to a SharePlatform value. A name without a matching case adds no
                // icon.
                switch (bean.getName()) {
                    case WEIXIN:
                        isAddMargin(bean, SharePlatform.WeChat, parent);
                        break;
                    case QQ:
                        isAddMargin(bean, SharePlatform.QQ, parent);
                        break;
                    case WEIBO:
                        isAddMargin(bean, SharePlatform.SinaWeibo, parent);
                        break;
                }
            }
        } else {
            llFastLogin.setVisibility(View.GONE);
        }
    }

    private void loginAction() {
        loginStart();
    }

    /**
     * In password mode both fields must be non-empty; then the dialog shows and the button stays
     * disabled until LoginOver re-enables it. In code mode the phone must be non-empty and pass
     * isMobile after trimming. If mListener is null nothing is sent and no dialog appears.
     */
    private void loginStart() {
        String account = mAccountItem.getContent(); // 账号名称
        if (loginType==0){  // 账号登录
            LoginAndRegisterUtils.btnBurialPoint(mContext, "登录页面", "登录", "密码登录");
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showSmallCenter("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(mPasswordItem.getContent())) {
                ToastUtils.showSmallCenter("请输入密码");
                return;
            }
            if (mListener != null) {
                mProgressDialog.show();
                mLoginBt.setEnabled(false);
                mListener.login(mAccountItem.getContent(), mPasswordItem.getContent());
            }
        }else {  // 验证码登录
            LoginAndRegisterUtils.btnBurialPoint(mContext, "验证码登录", "下一步", "下一步");
            if (TextUtils.isEmpty(smsCode.getContent())) {
                ToastUtils.showSmallCenter("请输入手机号");
                return;
            }
            // Only the trimmed text is checked here. A number with spaces around it passes, but
            // checkPhone below still receives the untrimmed content.
            if (!StringTypeVertifyUtil.isMobile(smsCode.getContent().trim())) {
                ToastUtils.showSmallCenter("请输入正确的手机号码");
                return;
            }
            if (mListener != null) mListener.checkPhone(smsCode.getContent());
        }
    }

    private void registerAction() {
        showBottomPop();
    }

    /**
     * The change callbacks are empty, so typing into any field has no effect on the button state
     * here.
     */
    private void addInputListener() {
        mAccountItem.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
            }
        });

        mPasswordItem.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
            }
        });
        smsCode.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
            }
        });
    }

    /**
     * Enables the login button only when the fields of the current mode are filled: account and
     * password for mode 0, the phone number for mode 1. The final log line shows the resulting
     * state.
     */
    private void checkButtonStyle() {
        if (loginType==0){
            //检测密码登录UI
            if (TextUtils.isEmpty(mAccountItem.getContent()) || TextUtils.isEmpty(mPasswordItem.getContent())) {
                mLoginBt.setEnabled(false);
                LogUtil.i("TAG", "login button setenable false");
            } else {
                mLoginBt.setEnabled(true);
                LogUtil.i("TAG", "login button setenable true");
            }
        }else {
            //检测验证码登录UI
            if (TextUtils.isEmpty(smsCode.getContent())) {
                mLoginBt.setEnabled(false);
                LogUtil.i("TAG", "login button setenable false");
            } else {
                mLoginBt.setEnabled(true);
                LogUtil.i("TAG", "login button setenable true");
            }
        }

        LogUtil.i("TAG", "login button status: " + mLoginBt.isEnabled());
    }

    // 错误次数达到3次时弹出验证
    private void checkWetherShowCodeItem() {
        // Uses >= 3, so it fires when the third failure has been counted and on every later one.
        if (mErrorCount >= 3) {
            showVerification();
        }
    }

    /**
     * Passes whatever the account field holds, empty text included, so the owner can prefill its
     * reset screen.
     */
    private void forgetAction() {
        if (mListener != null) {
            mListener.forgetPassword(mAccountItem.getContent());
        }
    }

    public void onBackAction() {
        if (mListener != null) {
            mListener.onBack();
        }
    }

    public void setOnLoginViewClickListener(ILoginViewActionListener listener) {
        mListener = listener;
    }

    //隐藏软键盘
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns the existing decor view, and its window token is what the input
        // method service needs to close the keyboard.
        View view = ((Activity) mContext).getWindow().peekDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Call this after every login attempt that loginStart or the verification callback starts,
     * because it is the only place that re-enables the button and dismisses the dialog. On success
     * the current field contents are stored, and remember-password is set to true whatever the
     * checkbox shows.
     */
    public void LoginOver(boolean isSuccess) {
        mLoginBt.setEnabled(true);
        mProgressDialog.dismiss();
        if (isSuccess) {
            // 设置本地缓存的用户名
            ConfigManager.setAccountOnly(mAccountItem.getContent(), mContext);
            // 缓存密码
            ConfigManager.setPwdRemember(mPasswordItem.getContent(), mContext);
            // 设置记住密码
            ConfigManager.setIsRememberPwd(true, mContext);
        }
    }

    /**
     * Shows the server message and counts the failure. Because the test is > 3, the popup first
     * appears on the fourth failure, when the count reaches 4. The button and dialog are left for
     * LoginOver to restore.
     */
    public void failLogin(String errorMsg, int errorCode) {
        ToastUtils.showSmallCenter(errorMsg);
        addErrorCount();
        if (mErrorCount > 3) {
            showVerification();
        }
    }

    private void addErrorCount() {
        ++mErrorCount;
    }

    /**
     * Creates the popup once and then reuses it. Later calls reload the verification page and show
     * the window only if it is not already showing, so the same window is never shown twice.
     */
    public void showVerification() {
        if (advertPopupWin != null) {
            advertPopupWin.refreshH5(ConstUrl.URL_VERIFICATION);
            if (!advertPopupWin.isShowing()) {
                advertPopupWin.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
            }
        } else {
            advertPopupWin = new AdvertPopupWin(mContext, R.layout.view_verification_popup, ConstUrl.URL_VERIFICATION);
            advertPopupWin.setView(mView);
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void jumpTo(String title, String url) {
                }

                @Override
                public void jumpToGoods(String goodsID) {

                }

                // Receives the code entered in the popup. In password mode the error count resets
                // and the current field values are resubmitted through login; the code itself is
                // not passed on. In code mode the code and the phone number go to getSmsCode.
                @Override
                public void getVerificationCode(String code) {
                    advertPopupWin.dississPop();
                    if (loginType == 0) {
                        mErrorCount = 0;
                        if (mListener != null) {
                            mProgressDialog.show();
                            mLoginBt.setEnabled(false);
                            mListener.login(mAccountItem.getContent(), mPasswordItem.getContent());
                        }
                    }else {
                        mListener.getSmsCode(code,smsCode.getContent());
                    }

                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            // 设置外部可点击
            advertPopupWin.setOutsideTouchable(true);
            // 设置可获取焦点
            advertPopupWin.setFocusable(true);
            // 软键盘弹出时调整布局
            advertPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            advertPopupWin.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        }

    }

    // 设置键盘高度
    public void setmLoginBt(int height, boolean isOpen) {
        int[] location = new int[2];
        mLoginBt.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relative_layout.getLayoutParams();
        if (isOpen) {
            if (height < y + 48 + 10) {
                layoutParams.setMargins(0, height - y - 48 - 10, 0, 0);
            }
        } else {
            // When the keyboard closes the margins return to zero, which undoes any earlier lift.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        relative_layout.setLayoutParams(layoutParams);
    }


    //设置公司类型数据
    public void setCompanyTypeData(List<CompanyTypeResult.DataBean> types) {
        this.types = types;
    }

    // 公司类型弹框选择view
    public void showBottomPop() {
        commonBottomPopupWin = new CommonBottomPopupWin(mContext, R.layout.view_bottom_pop, types);
        commonBottomPopupWin.setOnCommonBottomPopupWinClick(new CommonBottomPopupWin.OnCommonBottomPopupWinListener() {
            @Override
            public void jumpTo(String type) {
                jumpToRegister(type);
            }
        });
        commonBottomPopupWin.setAnimationStyle(R.style.window_entry_from_bottom);
        // 设置外部可点击
        commonBottomPopupWin.setOutsideTouchable(true);
        // 设置可获取焦点
        commonBottomPopupWin.setFocusable(true);
        // 软键盘弹出时调整布局
        commonBottomPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commonBottomPopupWin.showAtLocationBottom(mView);
    }

    /**
     * 选择公司类型跳转
     *
     * @param type 公司类型
     */
    private void jumpToRegister(String type) {
        switch (type) {
            case "1":
                if (mListener != null) mListener.registerCompany();
                break;
            case "2":
                if (mListener != null) mListener.register(null);
                break;
            case "3":
                if (mListener != null) mListener.registerOther();
                break;
        }
    }

    /**
     * Callbacks that the owning fragment implements. This view never calls login(String) or
     * goToRegister; every other method is triggered from one of the handlers above.
     */
    public interface ILoginViewActionListener {
        void login(String account);

        void login(String account, String pwd);

        void fastLogin(SharePlatform platform, String fragment);

        void forgetPassword(String num);

        void goToRegister();

        void register(String companyTypeData);

        void registerCompany();

        void registerOther();

        void onBack();

        void skipToH5(String linkUrl, String linkTitle);

        void checkPhone(String phone);

        void getSmsCode(String picCode,String smsNumber);

    }

    /**
     * Link span for the agreement line under the form. A click goes to skipToH5, so the owner
     * decides how to open the page. updateDrawState does not call super, so the link is drawn gray
     * with no underline.
     */
    class MyClickableSpan extends ClickableSpan {
        String linkUrl;
        String linkTitle;

        public MyClickableSpan(String linkUrl, String linkTitle) {
            this.linkUrl = linkUrl;
            this.linkTitle = linkTitle;
        }

        /**
         * 点击事件回调
         */
        @Override
        public void onClick(@NonNull View widget) {
            if (mListener != null) mListener.skipToH5(linkUrl, linkTitle);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#444444"));// 设置文本颜色
        }
    }

    /**
     * Used inside the third-party consent dialog. It opens BridgeWebviewActivity directly with url
     * and title extras instead of going through the listener, and it is drawn blue with no
     * underline.
     */
    class MyClickableSpan2 extends ClickableSpan {
        String linkUrl;
        String linkTitle;

        public MyClickableSpan2(String linkUrl, String linkTitle) {
            this.linkUrl = linkUrl;
            this.linkTitle = linkTitle;
        }

        /**
         * 点击事件回调
         */
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(mContext, BridgeWebviewActivity.class);
            intent.putExtra("url", linkUrl);
            intent.putExtra("title", linkTitle);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#2F7BFF"));// 设置文本颜色
        }
    }

    /**
     * The span offsets are character indices in the literal: 12 to 21 covers the bracketed privacy
     * policy title and 22 to 28 the bracketed user agreement, brackets included. Editing the text
     * means recounting both ranges.
     */
    private void initPrivacyView() {
        SpannableStringBuilder mSpanny = new SpannableStringBuilder("登录即表示您已阅读并同意《云筑家隐私政策》与《用户协议》");
        mSpanny.setSpan(new MyClickableSpan(ConstUrl.URL_PRIVACY_AGREEMENT, "云筑家隐私政策"), 12, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpanny.setSpan(new MyClickableSpan(ConstUrl.URL_SERVICE_AGREEMENT, "用户协议"), 22, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the spans receive taps, and the transparent highlight
        // removes the pressed-state background.
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTv.setHighlightColor(Color.TRANSPARENT);
        mAgreementTv.setText(mSpanny);
    }

    /**
     * Offsets 6 to 14 cover the bracketed service agreement title and 15 to 21 the bracketed
     * privacy policy title, brackets included. They must be recounted if the sentence changes.
     */
    private SpannableStringBuilder initPrivacyView2() {
        SpannableStringBuilder mSpanny = new SpannableStringBuilder("请您认真阅读《用户服务协议》和《隐私政策》的全部条款，接受后可开始使用我们的服务");
        mSpanny.setSpan(new MyClickableSpan2(ConstUrl.URL_SERVICE_AGREEMENT, "用户服务协议"), 6, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpanny.setSpan(new MyClickableSpan2(ConstUrl.URL_PRIVACY_AGREEMENT, "隐私政策"), 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return mSpanny;
    }

    /**
     * Public so that the owner can set the mode directly. Switching to password mode refills the
     * fields from AppConfig each time, so anything typed before is replaced whenever a stored
     * value exists.
     */
    public void upDateUi(int loginType) {
        this.loginType = loginType;
        if (loginType==0){
            rlPasswordLogin.setVisibility(View.VISIBLE);
            rlVerificationCodeLogin.setVisibility(View.GONE);
            forgetBt.setVisibility(View.VISIBLE);
            tvGoRegister.setText("验证码登录/注册");
            mLoginBt.setText("登录");
            String account = AppConfig.getInstance(mContext).getAccount();
            String password = AppConfig.getInstance(mContext).getPwd();
            if (!TextUtils.isEmpty(account)) {// 输入框初始化账号
                mAccountItem.setContent(account);
            }
            if (!TextUtils.isEmpty(password)) {
                mPasswordItem.setContent(password); // 输入框初始化密码
            }
        }else {
            rlPasswordLogin.setVisibility(View.GONE);
            forgetBt.setVisibility(View.GONE);
            rlVerificationCodeLogin.setVisibility(View.VISIBLE);
            tvGoRegister.setText("密码登录");
            mLoginBt.setText("下一步");
        }
    }
}
