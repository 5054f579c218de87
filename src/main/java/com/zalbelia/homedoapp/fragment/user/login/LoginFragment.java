/*
 * Runs the login screen: it builds a LoginFragmentView, sends that view's actions to
 * LoginViewDataGetter and NewLoginViewDataGetter, and passes their results on to the host activity
 * through OnLoginFragmentListener. One-key login runs on JVerificationInterface. A preLogin call
 * made while the view is being set up adds a title button only when it returns code 7000. Tapping
 * that button builds a custom auth-page config and calls loginAuth, and a result code of 6000
 * passes the returned token to login(String). For third-party login, ShareLogin's success callback
 * stores the ids and posts MESSAGE_WHAT to loginHandler, which asks the data getter to check for
 * an existing record. The call order matters: onAttach sets the listener, onCreate reads
 * loginType, and onViewCreated runs initView before requestData, so the dialog and the view exist
 * before any result callback arrives.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.member.ThirdPartyTokenBindResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.view.login.LoginFragmentView;
import com.zalbelia.homedoapp.getter.user.login.LoginViewDataGetter;
import com.zalbelia.homedoapp.getter.user.login.NewLoginViewDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.ShareLogin;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 登录页
 */
public class LoginFragment extends TitleFragment implements LoginViewDataGetter.ILoginViewDataGetterListener, LoginFragmentView.ILoginViewActionListener {
    /**
     * 登录类型
     */
    public static final String KEY_LOGIN_TYPE = "loginType";

    /**
     * The host activity, cast in onAttach and cleared in onDetach; each method that forwards to it
     * first checks it for null.
     */
    private OnLoginFragmentListener mListener;

    /**
     * 布局
     */
    private LoginFragmentView mLoginView;

    /**
     * Created in requestData with this fragment as its listener, so its results come back through
     * failLogin, successLogin, successKeyLogin, needBinding and registerTypeInfo.
     */
    private LoginViewDataGetter mDataGetter;

    /**
     * Used only to request SMS codes; its callbacks are set up in requestData.
     */
    private NewLoginViewDataGetter mNewLoginDataGetter;

    /**
     * Set in fastLogin and reused later by loginHandler's record check and by needBinding, so
     * those steps use the platform the user picked.
     */
    private SharePlatform platform;

    /**
     * Created in initView; its success callback is the only place userId and unionId are set.
     */
    private ShareLogin shareLogin;

    /**
     * Created in initView. It is shown before a request starts and dismissed by the result
     * callbacks.
     */
    private LoadingDialog mDialog;

    /**
     * Read from the arguments in onCreate, defaulting to 0, and passed to mLoginView.upDateUi in
     * initView to choose the first screen mode.
     */
    private int loginType;
    /**
     * userId and unionId come from ShareLogin's onSuccess; name comes from fastLogin; all three
     * are passed on in needBinding.
     */
    private String unionId;
    private String userId;
    private String name;
    /**
     * Stored by checkPhone and later sent to entryCode with validateCode once the SMS request
     * succeeds; it stays null if checkPhone never ran.
     */
    private String phone;
    /**
     * Stored by getSmsCode so that successGetSmsCode can pass it to the host.
     */
    private String validateCode;

    /**
     * Passed as the autoFinish argument of JVerificationInterface.loginAuth.
     */
    private boolean autoFinish = true;

    /**
     * The only message id loginHandler acts on.
     */
    public static final int MESSAGE_WHAT = 20000;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * messages posted from ShareLogin's callback run the record check and show the dialog on that
     * thread.
     */
    private Handler loginHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message id is ignored.
            if (msg.what==MESSAGE_WHAT){
                // Depends on mDataGetter, which requestData creates; the result comes back through
                // successLogin or needBinding.
                mDataGetter.requestCheckHasRecord(userId, unionId,platform);
                mDialog.show();
            }
        }
    };

    /**
     * 数字转位像素
     *
     * @param context
     *            上下文
     * @param dipValue
     *            dp值
     * @return 像素值
     */
    private int dp2Pix(Context context, float dipValue) {
        // Converts dp to pixels for the margins of the auth-page custom views.
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the display metrics cannot be read, the dp value is used as raw pixels, so
            // layouts still get a usable margin.
            return (int) dipValue;
        }
        // The added 0.5 rounds to the nearest pixel: 50dp at density 2.75 gives 137.5 + 0.5 = 138,
        // while at density 3 it gives 150.5, which truncates to 150.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Arguments are set through newInstance, so the system can recreate the fragment with this
     * constructor and still find loginType.
     */
    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the portrait UI for the one-key auth page and registers its custom views. It calls
     * mLoginView.addFastLayout, so it must run after initView has created mLoginView. It is
     * rebuilt every time loginAuth calls setUIConfig, so each auth page gets fresh view instances.
     */
    private JVerifyUIConfig getPortraitConfig() {
        // This toast is passed to enableHintToast below, so the auth page uses it as its hint
        // about the privacy agreement.
        Toast hintToast=ToastUtils.showNCenter(getActivity().getString(R.string.please_read_and_agree));

        JVerifyUIConfig.Builder portraitBuilder = new JVerifyUIConfig.Builder();

        final ImageView otherLoginContainer = new ImageView   (getActivity());
        // 等菊花
        otherLoginContainer.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams apLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        apLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        otherLoginContainer.setLayoutParams(apLp);


        // A full-width row anchored 50dp above the bottom of the auth page; it is handed to
        // mLoginView.addFastLayout together with cb before being registered as a custom view.
        final LinearLayout auth_ap = new LinearLayout(getActivity());
        auth_ap.setOrientation(LinearLayout.HORIZONTAL);
        auth_ap.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams apLp5 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        apLp5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        apLp5.setMargins(0, 0, 0, dp2Pix(getActivity(), 50));
        auth_ap.setLayoutParams(apLp5);

        // A text view placed 116dp above the bottom, above auth_ap's 50dp row, so the two do not
        // overlap.
        final TextView cb = new TextView(getActivity());
        RelativeLayout.LayoutParams apLp4 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        apLp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        apLp4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        apLp4.setMargins(0, 0, 0, dp2Pix(getActivity(), 116));
        cb.setLayoutParams(apLp4);
        mLoginView.addFastLayout(auth_ap, cb, true);

        // The top row, 30dp from the top, holds the logo; auth_ap2 sits lower at 90dp, so the logo
        // row stays above the text row.
        final LinearLayout auth_ap1 = new LinearLayout(getActivity());
        auth_ap1.setOrientation(LinearLayout.HORIZONTAL);
        auth_ap1.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams apLp3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        apLp3.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        apLp3.setMargins(0, dp2Pix(getActivity(), 30), 0, 0);
        auth_ap1.setLayoutParams(apLp3);

        /**
         * 添加 logo 视图
         */
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.img_fast_login_logo, null, true);
        // The logo image comes from the URL returned by getKeyLoginLogoM, with R.mipmap.login_logo
        // passed to the same load call.
        ImageView img_fast_login = view.findViewById(R.id.img_fast_login);
        GlideLoadUtils.getInstance().glideLoad(getActivity(),
                HttpConfig.newInstance(getActivity()).getKeyLoginLogoM(), img_fast_login, R.mipmap.login_logo);
        auth_ap1.addView(img_fast_login);

        // The text row, 90dp from the top, holds the inflated tv_fast_login_text layout.
        final LinearLayout auth_ap2 = new LinearLayout(getActivity());
        auth_ap2.setOrientation(LinearLayout.HORIZONTAL);
        auth_ap2.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams apLp6 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        apLp6.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        apLp6.setMargins(0, dp2Pix(getActivity(), 90), 0, 0);
        auth_ap2.setLayoutParams(apLp6);

        /**
         * 添加文字视图
         */
        View viewLogin = LayoutInflater.from(getActivity()).inflate(R.layout.tv_fast_login_text, null, true);
        auth_ap2.addView(viewLogin);

        // A title-bar control at the right edge, 13dp from the top and 16dp from the right; it is
        // registered with addNavControlView below.
        final TextView viewNavBar = new TextView(getActivity());
        viewNavBar.setText("手机密码登录");
        viewNavBar.setTextColor(getActivity().getResources().getColor(R.color.gray_4));
        viewNavBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewNavBar.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams viewNavBarLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewNavBarLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        viewNavBarLP.setMargins(0, dp2Pix(getActivity(), 13), dp2Pix(getActivity(), 16), 0);
        viewNavBar.setLayoutParams(viewNavBarLP);

        // other login
        final TextView btn_other_login = new TextView(getActivity());
        btn_other_login.setText("换号");
        btn_other_login.setTextColor(getActivity().getResources().getColor(R.color.NC37));
        btn_other_login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams oHLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oHLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        oHLp.setMargins(0, dp2Pix(getActivity(), 215), dp2Pix(getActivity(), 50), 0);
        btn_other_login.setLayoutParams(oHLp);

        /**
         * 协议赋值
         */
        PrivacyBean privatyPrivacyBean = new PrivacyBean("《示例隐私政策》",
                ConstUrl.getPrivacyAddress(), ",");

        // The two privacy entries are added in a fixed order, and that list order is what
        // setPrivacyNameAndUrlBeanList receives.
        PrivacyBean privatyPrivacyBean1 = new PrivacyBean("《用户协议》",
                ConstUrl.URL_SERVICE_AGREEMENT, ",");
        List<PrivacyBean> privatyPrivacyBeanList = new ArrayList<>();
        privatyPrivacyBeanList.add(privatyPrivacyBean);
        privatyPrivacyBeanList.add(privatyPrivacyBean1);

        // The vertical offsets increase from number field (200) to slogan (248), login button
        // (300) and privacy text (370), so the elements stack top to bottom. Moving one may mean
        // shifting the ones below it and the dp margins of the custom views above.
        portraitBuilder.setNavColor(0).setNavReturnBtnWidth(22).setNavReturnBtnHeight(22)
                .setNavReturnBtnOffsetX(12)
                .setNavReturnImgPath("unified_blank_back_icon")//返回按钮的图标
                .setAuthBGImgPath("login_bg_new")//授权页面背景图片
                .setNavText("")//标题
                .setStatusBarHidden(false)//状态栏是否隐藏
                .setStatusBarTransparent(true)//设置状态栏透明
                .setLogoHidden(true)//设置Logo是否隐藏
                .setNumberColor(0xFF222222)//设置手机号颜色
                .setNumberSize(32)//设置手机号字体大小，单位：sp
                .setLogBtnText("本机号码一键登录")//设置登录按钮文字
                .setLogBtnTextColor(0xFFFFFFFF)//设置登录按钮文字颜色
                .setLogBtnTextSize(16)//设置登录文字按钮大小：sp
                .setLogBtnImgPath("blue_border_corner_circular_shape")//登录按钮图片
                .setLogBtnHeight(48)
                .setPrivacyNameAndUrlBeanList(privatyPrivacyBeanList)//设置自定义隐私条款
                .setAppPrivacyColor(0xFF999999, 0xFF444444)//隐私条款颜色
                .setPrivacyTextSize(12)//设置隐私条款字体大小，单位：sp
                .setPrivacyTextCenterGravity(false)//设置隐私条款文字整体居中,如果隐私条款尚有边距设置项
                .setPrivacyText("使用手机号码一键登录即代表您已同意", "并授权示例获取本机号码")//设置隐私条款文字
                .setPrivacyCheckboxHidden(false)//设置隐私条款checkbox是否隐藏
                .setPrivacyCheckboxInCenter(false)//设置隐私条款checkbox位置，是否居中
                .setPrivacyMarginL(45)//隐私条款距离屏幕左部距离，单位：dp
                .setPrivacyMarginR(45)//隐私条款距离屏幕右部距离，单位：dp
                .setCheckedImgPath("ic_login_checked")
                .setUncheckedImgPath("ic_login_check")
                .enableHintToast(true, hintToast)
                .setSloganTextColor(0xFF666666)//标语文本颜色 slogan_text_color
                .setSloganHidden(false)// 号码栏下面的文本是否隐藏 slogan_hidden
                .setSloganTextSize(14)//设置标语文字字体大小，单位：sp slogan_text_size
                .setPrivacyCheckboxSize(24)//设置隐私条款checkbox尺寸，单位：dp
                .setNumFieldOffsetY(200)
                .setSloganOffsetY(248)
                .setLogBtnOffsetY(300)
                .setPrivacyState(false)
                .setNavTransparent(false)//设置导航栏透明
                .setPrivacyTopOffsetY(370)
                .addCustomView(auth_ap, false, new JVerifyUIClickCallback() {
                    // The four decorative custom views have empty click callbacks, so tapping them
                    // does nothing.
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                })
                .addCustomView(auth_ap2, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                })
                .addCustomView(auth_ap1, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                })
                .addCustomView(cb, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                })
                .addCustomView(btn_other_login, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Closes the auth page first. Then, whatever result code comes back, it
                        // records the tap event and switches the fragment's own view to mode 1.
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                            @Override
                            public void onResult(final int code, final String desc) {
                                LoginAndRegisterUtils.btnBurialPoint(getContext(), "一键登录页面",
                                        "换号","切换到手机验证码登录");
                                // The auth page can close after the fragment has lost its view, so
                                // the view is checked before it is updated.
                                if (mLoginView != null) {
                                    mLoginView.upDateUi(1);
                                }
                            }
                        });
                    }
                })
                .addNavControlView(viewNavBar, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Also closes the auth page and records the tap, but unlike 换号 it does not
                        // call upDateUi, so the fragment keeps its current mode.
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                            @Override
                            public void onResult(int code, String desc) {
                                LoginAndRegisterUtils.btnBurialPoint(getContext(), "一键登录页面",
                                        "手机密码登录","切换到手机密码登录");
                            }
                        });
                    }
                });
        return portraitBuilder.build();
    }


    /**
     * Pre-login runs asynchronously during initView. Only result code 7000 adds the one-key title
     * button. Any other code is just logged, and then one-key login has no entry point on this
     * screen.
     */
    private void getPreLogin(){
        JVerificationInterface.preLogin(getActivity(), 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content, JSONObject jsonObject) {
                LogUtil.e("[" + code + "]message=" + content);
                if (code == 7000){
                    setRightView();
                }
            }
        });
    }

    private void initView(View view) {
        // Logs the thread id, for comparison with the id logged in ShareLogin's onSuccess.
        Log.e("shareLogin","----initView" + Thread.currentThread().getId());
        //极光预登陆接口
        getPreLogin();
        //加载中弹窗
        mDialog = DialogTool.createLoaddingDialog(getContext());
        // The dialog must exist before loginAuth, the handler or any data-getter callback uses it;
        // they all call show or dismiss without a null check.
        mDialog.setMessage("请稍后...");

        // mLoginView is created here, so getPortraitConfig, the layout listener and the result
        // callbacks can only use it after this point.
        mLoginView = new LoginFragmentView(view, getActivity());
        mLoginView.setOnLoginViewClickListener(this);
        mLoginView.upDateUi(loginType);

        shareLogin = ShareLogin.newInstance(getContext());
        // On success, the ids are stored in fields and the request is posted through loginHandler
        // rather than made directly. onCancel and onFailure do nothing, so no dialog is left open,
        // because the dialog is only shown in the handler.
        shareLogin.setListener(new ShareLogin.FastLoginListener() {
            @Override
            public void onSuccess(String userId, String unionId) {
                LoginFragment.this.userId = userId;
                LoginFragment.this.unionId = unionId;
                loginHandler.obtainMessage();
                loginHandler.sendEmptyMessage(MESSAGE_WHAT);

                Log.e("shareLogin","----onSuccess" + Thread.currentThread().getId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure() {
            }
        });


    }

    /**
     * If JVerificationInterface.checkVerifyEnable reports that one-key login can't run, it shows a
     * toast and returns before the dialog opens. Otherwise it shows the dialog, installs the UI
     * config, and starts the auth page.
     */
    private void loginAuth() {
        if (!JVerificationInterface.checkVerifyEnable(getContext())) {
            ToastUtils.show("[2016]," +  "msg = " + "当前网络环境不支持认证");
            return;
        }

        mDialog.show();
        // The custom UI has to be set before loginAuth, or the auth page would open without this
        // config.
        setUIConfig();
        JVerificationInterface.loginAuth(getContext(), autoFinish, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject jsonObject) {

                LogUtil.e("[" + code + "]message=" + content + ", operator=" + operator);
                // The dialog is dismissed for every result code, so a failed or cancelled auth
                // page does not leave it open.
                mDialog.dismiss();

                // Only code 6000 with an attached host goes on to token login. The dialog is shown
                // again and is expected to be closed by the data getter's result callbacks.
                if (code == 6000) {
                    LoginAndRegisterUtils.btnBurialPoint(getContext(), "一键登录页面",
                            "本机号码一键登录","本机号码一键登录");
                    if (mListener != null) {
                        mDialog.show();
                        LoginFragment.this.login(content);
                    }
                }
            }
        }, new AuthPageEventListener() {
            // Auth-page events are only logged; they do not change any state here.
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtil.e("[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    /**
     * Rebuilding the config on each call creates new custom views and calls addFastLayout again
     * each time.
     */
    private void setUIConfig() {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(),
                null);
    }

    /**
     * Stores loginType in the arguments so it survives recreation; onCreate reads it back under
     * KEY_LOGIN_TYPE.
     */
    public static LoginFragment newInstance(int loginType) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LOGIN_TYPE, loginType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after initView. The register-type request answers through registerTypeInfo, which
     * writes to mLoginView, so the view has to exist first.
     */
    private void requestData() {
        mDataGetter = new LoginViewDataGetter(getActivity());
        mDataGetter.setOnILoginViewDataGetterListener(this);
        mDataGetter.requestRegisterType();

        mNewLoginDataGetter = new NewLoginViewDataGetter(getActivity());
        mNewLoginDataGetter.setOnRegisterViewDataListener(new NewLoginViewDataGetter.IRegisterViewDataListener() {
            @Override
            public void failRequest(String message, int method) {
                // Only failures reported with method 2 are shown to the user; all others pass
                // silently.
                if (method == 2){
                    ToastUtils.showSmallCenter(message);
                }
            }

            @Override
            public void successGetSmsCode(String message) {
                // entryCode gets the phone stored by checkPhone and the validateCode stored by
                // getSmsCode, not values carried by this callback.
                ToastUtils.showSmallCenter("短信验证码发送成功");
                if (mListener != null){
                    mListener.entryCode(phone, validateCode);
                }
            }

            @Override
            public void successCheckPhone() {
                // Shows the verification step like checkPhone does, but without updating the
                // stored phone.
                if (mLoginView != null){
                    mLoginView.showVerification();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment may already be detached at pause, so the activity is checked before the
        // status-bar font is reset.
        if (getActivity() != null){
            StatusBarUtils.setStatusFont(getActivity(), false);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // A host that does not implement OnLoginFragmentListener fails right away when attached,
        // so every host activity has to implement it.
        if (context instanceof OnLoginFragmentListener) {
            mListener = (OnLoginFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLoginFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout; all wiring happens in onViewCreated, after the view exists.
        return inflater.inflate(R.layout.fragment_login_new, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //监听键盘的弹起
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        // initView must come before requestData, because the data getters' callbacks use mDialog
        // and mLoginView.
        initView(view);
        requestData();
    }

    @Override
    public void onBack() {
        navigateBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, the listener is null, so the forwarding methods skip late results
        // instead of calling an activity that has gone.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If there are no arguments or no key, loginType stays 0.
            loginType = getArguments().getInt(KEY_LOGIN_TYPE, 0);
        }
    }

    @Override
    public void failLogin(String message, int method) {
        // Closes the dialog, resets the view's login state, and then lets the view show the
        // message for the given method.
        mDialog.dismiss();
        mLoginView.LoginOver(false);
        mLoginView.failLogin(message, method);
    }

    @Override
    public void successLogin() {
        // Ends the view's loading state before telling the host, which may then close the screen.
        mDialog.dismiss();
        mLoginView.LoginOver(true);
        if (mListener != null) {
            mListener.successLogin();
        }
    }

    @Override
    public void checkPhone(String data) {
        // Stores the phone for the later entryCode call before showing the verification step.
        phone = data;
        if (mLoginView != null){
            mLoginView.showVerification();
        }

    }



    @Override
    public void successKeyLogin(ThirdPartyTokenBindResult bindResult) {
        mDialog.dismiss();
        mLoginView.LoginOver(true);
        if (bindResult != null) {
            if (bindResult.getData() != null) {
                // When isLogin is "0", the account id is saved, cast to int, and the
                // info-completion screen opens. The host's successLogin is still called in every
                // case, including a null result.
                if (TextUtils.equals(bindResult.getData().getIsLogin(), "0")) {//未绑定/登录
                    UserInfoConfig.getInstance(getActivity()).setAccountId((int) bindResult.getData().getAccountId());
                    startActivity(new Intent(getActivity(), ImproveInformationActivity.class));
                }
            }
        }
        if (mListener != null) {
            mListener.successLogin();
        }
    }

    @Override
    public void heibiInfo(HebiInfoResult data) {

    }

    @Override
    public void login(String account, String password) {
        // Clears all stored cookies before the request, so the login starts without cookies left
        // over from an earlier session.
        new CustomCookieStore(getActivity()).removeAll();
        mDataGetter.requestLogin(account, password);
    }

    @Override
    public void login(String loginToken) {
        // Token login from the one-key auth page follows the same rule: cookies are cleared first,
        // then the token is sent.
        new CustomCookieStore(getActivity()).removeAll();
        mDataGetter.requestLogin(loginToken);
    }

    @Override
    public void fastLogin(SharePlatform platform, String account) {
        // Stores the platform and account before starting ShareLogin, because needBinding later
        // needs them together with the ids from its callback.
        this.platform = platform;
        this.name = account;
        shareLogin.login(getContext(), platform);
    }

    @Override
    public void needBinding() {
        // The dialog shown by loginHandler is closed before the binding screen opens.
        mDialog.dismiss();
        if (mListener != null) {
            // Passes userId, unionId, platform and name in this order.
            mListener.entryBindingAccount(userId, unionId, platform, name);
        }
    }

    @Override
    public void register(String account) {
        // This method and the ones below only forward the view's request to the host, and do
        // nothing once the fragment is detached.
        if (mListener != null) {
            mListener.entryRegister(account);
        }
    }

    @Override
    public void forgetPassword(String account) {
        if (mListener != null) {
            mListener.entryForgetPassword(account);
        }
    }

    @Override
    public void goToRegister() {
        if (mListener != null) {
            mListener.goToRegister();
        }
    }

    @Override
    public void registerCompany() {
        if (mListener != null) {
            mListener.registerCompany();
        }
    }

    @Override
    public void registerOther() {
        if (mListener != null) {
            mListener.registerOther();
        }
    }

    @Override
    public void skipToH5(String title, String url) {
        if (mListener != null) {
            mListener.skipToH5(title, url);
        }
    }

    @Override
    protected void initContent() {
        // The title stays empty; setRightView later adds the right-side button if pre-login
        // returns 7000.
        setTitle("");
    }

    @Override
    public void registerTypeInfo(CompanyTypeResult data) {
        List<CompanyTypeResult.DataBean> dataBeans = data.getData();
        // An empty list leaves the view's company types unchanged.
        if (!dataBeans.isEmpty()){
            mLoginView.setCompanyTypeData(dataBeans);
        }
    }

    @Override
    public void getSmsCode(String validateCode, String phone) {
        // Only validateCode is stored; the phone argument goes to the request but not to the phone
        // field.
        this.validateCode = validateCode;
        mNewLoginDataGetter.getSmsCode(phone, validateCode);
    }

    /**
     * The host activity must implement this; onAttach throws otherwise.
     */
    public interface OnLoginFragmentListener {
        void successLogin();
        void goToRegister();
        void registerCompany();
        void registerOther();
        void onLoginBack();
        void skipToH5(String title, String url);
        void entryBindingAccount(String unionId, String name, SharePlatform platform, String integration);
        void entryRegister(String integration);
        void entryForgetPassword(String integration);
        void entryCode(String phone, String integration);
    }

    /**
     * 设置标题的右侧视图
     */
    private void setRightView() {
        // Pre-login answers asynchronously, possibly after the activity is gone, so the button is
        // only built while it still exists.
        if (GlideLoadUtils.isDestroy(getActivity())) {//判断如果页面销毁，不调取
            return;
        }
        // The inflated layout's root is cast to TextView, so view_title_right_text must have a
        // TextView as its root.
        @SuppressLint("InflateParams") TextView mTvRight = (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
        mTvRight.setText(getResources().getString(R.string.one_key_login));
        mTvRight.setTextColor(Color.parseColor("#333333"));
        mTvRight.setTextSize(16);
        mTvRight.setTypeface(Typeface.DEFAULT_BOLD);

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndRegisterUtils.btnBurialPoint(getContext(), "登录页面",
                        "手机号码一键登录","手机号码一键登录");
                // The button only starts loginAuth; all one-key handling happens there.
                loginAuth();
            }
        });
        setRightView3(mTvRight);
        // Hides the title divider, along with placing the button through setRightView3.
        setDividerVisibility(View.GONE);
    }

    //解决键盘弹起输入框遮挡问题
    private int mWindowHeight = 0;  //保存布局可见区域的高度
    /**
     * The last visible height acted on, used to skip layout passes where nothing changed.
     */
    private int lastH = 0;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {// mDecorView是所在Activity最顶层的View
            Rect r = new Rect();
            try
            {
                // 坑点：这是个坑，不要再onCreate()里面执行,初始的时候获取的高度是全屏高度，并不是不可见高度
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 当前视图的高度
                int h = r.height();
                // 当前mDecorView的高度
                int rh = getActivity().getWindow().getDecorView().getRootView().getHeight();

                // Logs the visible frame's bottom and the root height that the keyboard check
                // below compares.
                Log.e("TAG",r.bottom + "#" + rh);

                // 如果当前View的高度小于等于屏幕高度的三分之二，则说明被输入法挡住了，这样就可以计算输入法的高度
                boolean isOpen;
                // The keyboard counts as open when more than a third of the root height is hidden
                // below the visible frame: with rh 2400 and r.bottom 1500, 900 > 800 gives true,
                // while r.bottom 2300 gives 100, which is false.
                if (rh - r.bottom > rh / 3)
                {
                    isOpen = true;
                } else
                {
                    isOpen = false;
                }

                // The first pass only records the baseline and does not move the login button.
                if (mWindowHeight == 0)
                {
                    mWindowHeight = h;
                    lastH = h;
                } else
                {
                    // Layout passes that leave the visible height unchanged return early, so
                    // setmLoginBt runs only when the height actually changes.
                    if (lastH == h)
                    { // 未发生改变
                        return;
                    }

                    lastH = h;

                    if (mWindowHeight != h)
                    { // 变小了

                        //当前屏幕高度
                        int windowHeight = h;
                        // Passes the new visible height and keyboard state so the view can
                        // reposition its login button.
                        mLoginView.setmLoginBt(windowHeight,isOpen);
                    } else
                    {
                        //获取当前屏幕的高度
                        int windowHeight = h;
                        mLoginView.setmLoginBt(windowHeight,isOpen);
                    }
                }
            } catch (NullPointerException e)
            {
                // getActivity() is null once the fragment has detached, and the listener can still
                // fire then; that NullPointerException is caught and only printed.
                e.printStackTrace();
            }
        }
    };
}
