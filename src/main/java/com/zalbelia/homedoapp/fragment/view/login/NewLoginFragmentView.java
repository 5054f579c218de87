/*
 * Runs a login screen on an already inflated view. The constructor wires the account-password,
 * phone-code and third-party buttons, and the chosen login path goes to the host through
 * INewLoginViewActionListener. Third-party icons are built by addFastLayout. Tapping one goes
 * through fastLogin, which first asks the user to accept the privacy terms in a dialog. loginAuth
 * opens the JVerification one-click number login page, styled by getPortraitConfig, and passes the
 * returned token to the host's login method. The progress dialog, the listener and loginType are
 * shared between these paths, and the listener should be set before the first tap.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.bean.user.share.FastLoginBean;
import com.zalbelia.homedoapp.fragment.user.login.LoginFragment;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.cache.Utils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The Context given to the constructor is cast to Activity in initView and in loginAuth's result
 * callback, so it must be an Activity.
 */
public class NewLoginFragmentView {
    public static final int PRE_SUCCESS_CODE = 7000;
    public static final int PRE_OUT_TIME = 5000;
    /**
     * Passed unchanged to JVerificationInterface.loginAuth; nothing in this class changes it.
     */
    private boolean autoFinish = true;
    public static final String WEIBO = "weibo";
    public static final String WEIXIN = "weixin";
    public static final String QQ = "qq";
    private final View mView;
    private LinearLayout zalbeliaLoginBt;
    private LinearLayout weixinLoginBt;
    /**
     * Null until setOnNewLoginViewClickListener is called. zalbeliaLoginAction and the auth page
     * callbacks check it, but the privacy dialog's accept button in fastLogin calls it directly.
     */
    private INewLoginViewActionListener mListener;
    private LinearLayout zalbelia_login_register;


    private LoadingDialog mProgressDialog;
    private LinearLayout llFastLogin;
    private LinearLayout fastLoginLayout;
    private Context mContext;
    private int loginType;

    /**
     * initView runs at once, so the view must already contain every id it looks up.
     */
    public NewLoginFragmentView(View view, Context context) {
        this.mContext = context;
        mView = view;
        initView(view, context);
    }


    /**
     * Callbacks to the host. login receives the content of a code 6000 auth result, fastLogin
     * receives the platform and a caller name, and zalbeliaLogin receives 0 or 1 from the buttons
     * and the auth page.
     */
    public interface INewLoginViewActionListener {

        void userRegister();

        void login(String token);

        void fastLogin(SharePlatform type, String className);

        void zalbeliaLogin(int loginType);

    }

    private void fastLogin(final SharePlatform type) {
        // 所有平台都先弹出隐私确认对话框
        switch (type) {
            case QQ:
                break;
            case WeChat:
                break;
            case SinaWeibo:
                break;
        }
        // With no top activity there is nowhere to show the dialog, so the tap is dropped with no
        // feedback.
        Activity activity = Utils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Title text is empty and hidden below. The button labels come from string resources, and
        // the message body is the spannable built by initPrivacyView.
        final CommonAlertDialog dialog = new CommonAlertDialog(activity, "", "", mContext.getString(R.string.privacy_third_login_unagree), mContext.getString(R.string.privacy_third_login_agree));
        dialog.setHideTitle(true);
        dialog.setNegativeTextColor(Color.parseColor("#4B4D55"));
        dialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
        dialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismissDialog();
                // Only acceptance continues the login, passing the platform and the simple name of
                // LoginFragment as the caller name; declining just closes the dialog.
                mListener.fastLogin(type, LoginFragment.class.getSimpleName());
            }

            @Override
            public void onNegativeClick() {
                dialog.dismissDialog();
            }
        });
        dialog.setMessage(initPrivacyView());
        dialog.showDialog();
    }

    private void initView(View view, Context context) {
        // Pads the title by the status bar height so it starts below the bar, and only on Lollipop
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }

        // Created once here and reused by loginAuth for every attempt.
        mProgressDialog = DialogTool.createLoaddingDialog(context);
        mProgressDialog.setMessage("登录中...");

        zalbeliaLoginBt = view.findViewById(R.id.zalbelia_login_button);
        weixinLoginBt = view.findViewById(R.id.weixin_login_button);
        zalbelia_login_register = view.findViewById(R.id.zalbelia_login_register);
        ImageView imgLogoin = view.findViewById(R.id.login_icon);
        String keyLoginLogo = HttpConfig.newInstance(context).getKeyLoginLogo();
        GlideLoadUtils.getInstance().glideLoad(context, keyLoginLogo, imgLogoin, R.mipmap.login_logo);
        // The WeChat button in the layout is hidden; WeChat stays reachable through the icon that
        // addFastLayout adds.
        weixinLoginBt.setVisibility(View.GONE);
        weixinLoginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fastLogin(SharePlatform.WeChat);
            }
        });

        zalbelia_login_register.setOnClickListener(v -> {
            LoginAndRegisterUtils.btnBurialPoint(mContext, "登录页面", "手机号验证登录/注册", "手机号验证登录/注册");
            // loginType is stored in a field and read by zalbeliaLoginAction: 1 is the phone code
            // login/register and 0 is account and password.
            loginType = 1;
            zalbeliaLoginAction();
        });
        zalbeliaLoginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndRegisterUtils.btnBurialPoint(mContext, "登录页面", "示例商城账号密码登录", "示例商城账号密码登录");
                loginType = 0;
                zalbeliaLoginAction();
            }
        });
        // fastLoginLayout receives the icons, and llFastLogin is the wrapper that addFastLayout
        // switches to VISIBLE.
        fastLoginLayout = view.findViewById(R.id.fast_login_layout);
        llFastLogin = view.findViewById(R.id.ll_fast_login);
        //第三方登录布局
        addFastLayout(fastLoginLayout, llFastLogin, true);

    }

    /**
     * Reads the loginType that the click handler stored just before. Without a listener the click
     * does nothing.
     */
    private void zalbeliaLoginAction() {
        if (mListener != null) {

            mListener.zalbeliaLogin(loginType);
        }
    }

    /**
     * 添加三方登录布局 QQ、微信
     *
     * @param hasJiguang 是否添加微信登录
     */
    private void addFastLayout(LinearLayout fastLoginLayout, View view, boolean hasJiguang) {
        //添加三方登录登录布局
        List<FastLoginBean> fastLoginList = new ArrayList<>();
        // QQ is always added, so the list is never empty here; WeChat is added only when
        // hasJiguang is true.
        FastLoginBean qqBean = new FastLoginBean();
        qqBean.setName(QQ);
        qqBean.setDrawableId(R.drawable.login_button_qq);
        fastLoginList.add(qqBean);
        if (hasJiguang) {
            FastLoginBean wxBean = new FastLoginBean();
            wxBean.setName(WEIXIN);
            wxBean.setDrawableId(R.drawable.login_button_weixin);
            fastLoginList.add(wxBean);
        }
        if (fastLoginList.size() > 0) {
            // Clearing first makes a repeated call rebuild the row instead of appending duplicate
            // icons.
            fastLoginLayout.removeAllViews();
            view.setVisibility(View.VISIBLE);
            // Marking the last entry lets isAddMargin give it no right margin. With QQ and WeChat,
            // QQ gets a 63dp gap after it and WeChat none, so the row has no trailing space.
            fastLoginList.get(fastLoginList.size() - 1).setLast(true);
            for (FastLoginBean bean : fastLoginList) {
                // Bean names map to SharePlatform values, and WEIBO maps to SinaWeibo.
                switch (bean.getName()) {
                    case QQ:
                        isAddMargin(bean, SharePlatform.QQ, fastLoginLayout);
                        break;
                    case WEIBO:
                        isAddMargin(bean, SharePlatform.SinaWeibo, fastLoginLayout);
                        break;
                    case WEIXIN:
                        isAddMargin(bean, SharePlatform.WeChat, fastLoginLayout);

                        break;

                }
            }

        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the right margin: 0 for the last icon and 63dp, converted by DimensUtils, for every
     * other one. It then builds the icon with that margin.
     */
    private void isAddMargin(FastLoginBean fastLoginBean, SharePlatform type, LinearLayout fastLoginLayout) {
        if (fastLoginBean.isLast())
            initFastLoginChildView(fastLoginBean, type, 0, fastLoginLayout);
        else
            initFastLoginChildView(fastLoginBean, type, DimensUtils.dp2px(mContext, 63), fastLoginLayout);
    }

    private void initFastLoginChildView(FastLoginBean name, final SharePlatform type, int right, LinearLayout fastLoginLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.img_fast_login_item, null, true);
        ImageView imgFastLogin = view.findViewById(R.id.img_fast_login);
        imgFastLogin.setImageResource(name.getDrawableId());
        // Each icon keeps its own platform, so a tap always goes through the privacy dialog in
        // fastLogin for that platform.
        imgFastLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fastLogin(type);
            }
        });
        // Each icon is fixed at 40 by 40dp with the given right margin. LinearLayout.LayoutParams
        // matches the LinearLayout row it is added to.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensUtils.dp2px(mContext, 40), DimensUtils.dp2px(mContext, 40));
        layoutParams.rightMargin = right;
        imgFastLogin.setLayoutParams(layoutParams);
        fastLoginLayout.addView(imgFastLogin);
    }

    public void setOnNewLoginViewClickListener(INewLoginViewActionListener listener) {
        // Replaces any earlier listener; only one host is notified.
        this.mListener = listener;
    }

    //dp转px
    private int dp2Pix(Context context, float dp) {
        // Rounds to the nearest pixel: 50dp at density 2.75 gives 137.5 + 0.5 = 138. If the
        // resources cannot be read, the dp value is used as pixels, truncated.
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * Builds a new config on every call, so each auth page gets freshly created custom views.
     * These are the icon row, the logo, the title text, the bottom text, the change-number link
     * and a nav bar text that opens the password login.
     */
    private JVerifyUIConfig getPortraitConfig() {
        // Given to enableHintToast below as the hint for an unticked privacy checkbox, which
        // starts unchecked through setPrivacyState(false).
        final Toast toast = ToastUtils.showNCenter(mContext.getString(R.string.please_read_and_agree));


        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);


        // Bottom row holding the third-party icons, 50dp above the bottom edge.
        LinearLayout moreLoginLayout = new LinearLayout(mContext);
        moreLoginLayout.setOrientation(LinearLayout.HORIZONTAL);
        moreLoginLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams1.setMargins(0, 0, 0, dp2Pix(mContext, 50));
        moreLoginLayout.setLayoutParams(layoutParams1);
        // tvBottom gets no text here. addFastLayout only switches it to VISIBLE, and it sits 116dp
        // above the bottom, above the icon row.
        TextView tvBottom = new TextView(mContext);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomLayoutParams.setMargins(0, 0, 0, dp2Pix(mContext, 116));
        tvBottom.setLayoutParams(bottomLayoutParams);
        // Uses the same icon builder as the main screen, so taps on these icons also go through
        // fastLogin.
        addFastLayout(moreLoginLayout, tvBottom, true);

        // Logo row aligned to the top with a 30dp margin.
        LinearLayout loginLogoLayout = new LinearLayout(mContext);
        loginLogoLayout.setOrientation(LinearLayout.HORIZONTAL);
        loginLogoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams logoLogoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLogoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        logoLogoParams.setMargins(0, dp2Pix(mContext, 30), 0, 0);
        loginLogoLayout.setLayoutParams(logoLogoParams);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.img_fast_login_logo, null, true);
        ImageView imageView1 = view.findViewById(R.id.img_fast_login);

        // The logo URL comes from HttpConfig's getKeyLoginLogoM, not the getKeyLoginLogo used by
        // initView. Both calls pass R.mipmap.login_logo as the default image.
        String logoLogo = HttpConfig.newInstance(mContext).getKeyLoginLogoM();
        GlideLoadUtils.getInstance().glideLoad(mContext, logoLogo, imageView1, R.mipmap.login_logo);
        loginLogoLayout.addView(imageView1);
        // Row for the inflated title text, 90dp from the top, below the logo row.
        LinearLayout loginTextLayout = new LinearLayout(mContext);
        loginTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        loginTextLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams loginTextLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loginTextLayParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        loginTextLayParams.setMargins(0, dp2Pix(mContext, 90), 0, 0);
        loginTextLayout.setLayoutParams(loginTextLayParams);
        View loginTextView = LayoutInflater.from(mContext).inflate(R.layout.tv_fast_login_text, null, true);
        loginTextLayout.addView(loginTextView);

        // Registered through addNavControlView below. It is right-aligned with a 13dp top margin
        // and a 16dp right margin.
        TextView tvNotLoginByPw = new TextView(mContext);
        tvNotLoginByPw.setText("手机密码登录");
        tvNotLoginByPw.setTextColor(mContext.getResources().getColor(R.color.gray_4));
        tvNotLoginByPw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        tvNotLoginByPw.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams layoutParamsPw = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsPw.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParamsPw.setMargins(0, dp2Pix(mContext, 13), dp2Pix(mContext, 16), 0);
        tvNotLoginByPw.setLayoutParams(layoutParamsPw);

        // Added as a custom view 215dp from the top and 50dp from the right. It is the only custom
        // view registered with true as the second argument.
        TextView tvChangeAccount = new TextView(mContext);
        tvChangeAccount.setText("换号");
        tvChangeAccount.setTextColor(mContext.getResources().getColor(R.color.NC37));
        tvChangeAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
        RelativeLayout.LayoutParams layoutParamsAccount = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsAccount.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParamsAccount.setMargins(0, dp2Pix(mContext, 215), dp2Pix(mContext, 50), 0);
        tvChangeAccount.setLayoutParams(layoutParamsAccount);


        //构建协议数据
        PrivacyBean bean = new PrivacyBean("《示例商城隐私政策》", ConstUrl.getPrivacyAddress(), ",");
        // The two links appear in list order, each followed by a comma separator. Here the privacy
        // link comes from ConstUrl.getPrivacyAddress(), while initPrivacyView uses
        // ConstUrl.URL_PRIVACY_AGREEMENT.
        PrivacyBean bean1 = new PrivacyBean("《用户协议》", ConstUrl.URL_SERVICE_AGREEMENT, ",");
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        privacyBeanList.add(bean);
        privacyBeanList.add(bean1);

        // The Y offsets stack the page from top to bottom: number at 200, slogan at 248, login
        // button at 300, privacy text at 370. Images are named by plain strings, so the compiler
        // cannot check that those drawables exist.
        uiConfigBuilder.setNavColor(0x0).setNavReturnBtnHeight(22)
                .setNavReturnBtnWidth(22).setNavReturnBtnOffsetX(12)
                .setNavReturnImgPath("unified_blank_back_icon")
                .setAuthBGImgPath("login_bg_new").setNavText("")
                .setStatusBarHidden(false).setStatusBarTransparent(true)
                .setLogoHidden(true)
                .setNumberColor(0xFF222222)
                .setNumberSize(32)
                .setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE).setLogBtnTextSize(16)
                .setLogBtnImgPath("blue_border_corner_circular_shape")
                .setLogBtnHeight(48)
                .setPrivacyNameAndUrlBeanList(privacyBeanList).setAppPrivacyColor(0xFF999999, 0xFF444444)
                .setPrivacyTextSize(12)
                .setPrivacyTextCenterGravity(false)
                .setPrivacyText("使用手机号码一键登录即代表您已同意", "并授权示例商城获取本机号码")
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
                .setNumFieldOffsetY(200).setSloganOffsetY(248).setLogBtnOffsetY(300)
                .setPrivacyState(false)
                .setNavTransparent(false)
                .setPrivacyTopOffsetY(370)
        ;
        // The click callbacks for the icon row, title text, logo and bottom text do nothing. The
        // icons inside the row still respond through their own listeners.
        uiConfigBuilder.addCustomView(moreLoginLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        })
                .addCustomView(loginTextLayout, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(loginLogoLayout, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(tvBottom, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(tvChangeAccount, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Dismisses the auth page first, and only in its result callback switches
                        // to the phone-code path with type 1. That is the same value the phone
                        // login/register button stores.
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                            @Override
                            public void onResult(int i, String s) {
                                LoginAndRegisterUtils.btnBurialPoint(mContext, "一键登录页面", "换号", "切换到手机验证码登录");
                                if (mListener != null) {
                                    mListener.zalbeliaLogin(1);
                                }
                            }
                        });

                    }
                }).addNavControlView(tvNotLoginByPw, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // The password path follows the same order as "换号": dismiss the auth page, then
                // call zalbeliaLogin(0), the same type the account-password button uses.
                JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                    @Override
                    public void onResult(int i, String s) {
                        LoginAndRegisterUtils.btnBurialPoint(mContext, "一键登录页面", "手机密码登录", "切换到手机密码登录");
                        if (mListener != null) {
                            mListener.zalbeliaLogin(0);
                        }
                    }
                });
            }
        });
        return uiConfigBuilder.build();
    }

    /**
     * An inner rather than static class, since onClick uses the outer mContext. It opens
     * BridgeWebviewActivity with the url and title extras.
     */
    class MyClickableSpan extends ClickableSpan {

        String url;
        String title;

        public MyClickableSpan(String url,String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // No new-task flag is added, which is fine because mContext must already be an
            // Activity for initView.
            Intent intent = new Intent(mContext, BridgeWebviewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides without calling super, so the link gets only this blue color and none of
            // the default link color or underline.
            ds.setColor(Color.parseColor("#2F7BFF"));
        }
    }


    private SpannableStringBuilder initPrivacyView() {
        // The span offsets below index this exact string, so any change to the text means
        // recomputing them.
        StringBuilder content = new StringBuilder("请您认真阅读《用户服务协议》和《隐私政策》的全部条款，接受后可开始使用我们的服务");
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);


        // 点击后显示链接
        MyClickableSpan serviceAgreementSpan = new MyClickableSpan(ConstUrl.URL_SERVICE_AGREEMENT,"用户服务协议");
        // Index 6 is the first 《 and index 13 its closing 》, so 6 to 14 covers 《用户服务协议》. 15 to 21
        // covers 《隐私政策》 and skips 和 at index 14.
        ssb.setSpan(serviceAgreementSpan, 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        MyClickableSpan spannable = new MyClickableSpan(ConstUrl.URL_PRIVACY_AGREEMENT,"隐私政策");
        ssb.setSpan(spannable, 15, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private void setUIConfig() {
        // Passes only the portrait config; the null second argument sets no landscape config.
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(), null);
    }

    public void loginAuth() {

        // If the environment is not supported, only a toast is shown and the progress dialog is
        // never opened, so nothing needs to be undone.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(mContext);
        if (!verifyEnable) {
            ToastUtils.show("[2016],msg = " + "当前网络环境不支持认证");
            return;
        }
        // Shown before the SDK call and dismissed in onResult. The UI config is set just before
        // loginAuth so the page opens with the views built now.
        mProgressDialog.show();
        setUIConfig();
        JVerificationInterface.loginAuth(mContext, autoFinish, new VerifyListener() {


                    @Override
                    public void onResult(final int code, final String content, final String operator, JSONObject jsonObject) {
                        LogUtil.e("[" + code + "]message=" + content + ", operator=" + operator);
                        // Returns early if the hosting Activity is gone, leaving the dialog
                        // untouched.
                        if (GlideLoadUtils.isDestroy((Activity) mContext)) {
                            return;
                        }
                        // Closed on every result code before the code is checked.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // Only code 6000 continues: content is then handed to login as the token,
                        // and the dialog is shown again while the host completes the login. Any
                        // other code just ends with the dialog closed.
                        if (code == 6000) {
                            LoginAndRegisterUtils.btnBurialPoint(mContext, "一键登录页面", "本机号码一键登录", "本机号码一键登录");
                            if (mListener != null) {
                                if (mProgressDialog != null && !mProgressDialog.isShowing())
                                    mProgressDialog.show();
                                mListener.login(content);
                            }
                        }


                    }
                },
                new AuthPageEventListener() {
                    // Auth page events are only logged.
                    @Override
                    public void onEvent(int cmd, String msg) {
                        LogUtil.e("[onEvent]. [" + cmd + "]message=" + msg);

                    }
                });
    }
}
