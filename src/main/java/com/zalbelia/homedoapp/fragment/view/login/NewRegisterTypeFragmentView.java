/*
 * Drives the register-type screen. It routes three register rows and a row of QQ and WeChat icons
 * to a host listener, and runs one-tap phone login through JVerificationInterface. Tapping an icon
 * opens a consent dialog whose message links to the service agreement and privacy policy pages;
 * only its positive button passes the platform to the listener. loginAuth applies a custom
 * authorization-page layout from getPortraitConfig, which reuses addFastLayout to place the same
 * icons at the bottom of that page, and it returns the verification result through the listener.
 * The host should set the listener before the consent dialog or the authorization page is used,
 * because those two paths call it directly.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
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
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.cache.Utils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewRegisterTypeFragmentView {

    /**
     * Keys compared in addFastLayout's switch to choose the SharePlatform for each icon entry.
     */
    public static final String WEIXIN = "weixin";
    public static final String QQ = "qq";
    public static final String WEIBO = "weibo";

    /**
     * Used for inflating, for dp conversion, for dialogs and for starting activities. initView and
     * loginAuth cast it to Activity, so it must be one.
     */
    private Context mContext;

    private final View mView;
    /**
     * Created once in initView. loginAuth shows it while the authorization page opens, dismisses
     * it on every result that arrives while the activity is alive, and shows it again while
     * listener.login handles code 6000.
     */
    private LoadingDialog mProgressDialog;

    /**
     * llFastLogin is the wrapper that addFastLayout makes visible; fastLoginLayout is the row that
     * receives the icon views.
     */
    private LinearLayout llFastLogin, fastLoginLayout;

    /**
     * Passed unchanged as the autoFinish argument of JVerificationInterface.loginAuth.
     */
    private boolean autoFinish = true;

    private LinearLayout ll_register_company,ll_register_personal,ll_register_partner;

    /**
     * Both fields are stored before initView runs because the helpers it calls, such as
     * initFastLoginChildView, read mContext.
     */
    public NewRegisterTypeFragmentView(View view, Context context) {
        this.mContext = context;
        this.mView = view;
        initView(view,context);
    }

    /**
     * Null until setOnRegisterTyeClickListener is called, so the row click handlers check it
     * before calling it.
     */
    private INewRegisterTyeListener mListener;

    public void setOnRegisterTyeClickListener(INewRegisterTyeListener listener) {
        this.mListener = listener;
    }

    /**
     * The personal row calls register(null), and the company and partner rows have their own
     * methods. login receives the one-tap content string, oneToLoginActivity follows closing the
     * authorization page from its nav text, and fastLogin gets the platform plus LoginFragment's
     * simple name.
     */
    public interface INewRegisterTyeListener {
        void register(String company);

        void registerCompany();
        void registerOther();
        /**
         * 一键登录
         */
        void login(String verifyResult);

        void oneToLoginActivity();

        void fastLogin(SharePlatform platform, String className);
    }
    /**
     * Pads the title below the status bar, creates the loading dialog, loads the logo path from
     * HttpConfig, builds the icon row and then attaches the three row click handlers.
     */
    private void initView(View view,Context context){
        //头部
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Throws ClassCastException here if the context is not an Activity.
            int height = StatusBarUtils.getStatusBarHeight((Activity) context);
            View title = view.findViewById(R.id.layout_title);
            title.setPadding(0, height, 0, 0);
        }
        mProgressDialog = DialogTool.createLoaddingDialog(context);
        mProgressDialog.setMessage("登录中...");

        ll_register_company = view.findViewById(R.id.ll_register_company);
        ll_register_personal = view.findViewById(R.id.ll_register_personal);
        ll_register_partner = view.findViewById(R.id.ll_register_partner);

        ImageView loginImg = view.findViewById(R.id.login_icon);
        String loginImgPath = HttpConfig.newInstance(context).getKeyLoginLogo();
        GlideLoadUtils.getInstance().glideLoad(context,loginImgPath,loginImg,R.drawable.login_logo);

        //快速登录
        llFastLogin = view.findViewById(R.id.ll_fast_login);
        fastLoginLayout = view.findViewById(R.id.fast_login_layout);
        // Builds the icons into this screen's own row; getPortraitConfig later calls the same
        // method for the authorization page.
        addFastLayout(fastLoginLayout, llFastLogin, false);
        ll_register_company.setOnClickListener(mView -> {
            if (mListener != null) {
                mListener.registerCompany();
            }
        });
        ll_register_partner.setOnClickListener(mView -> {
            if (mListener != null) {
                mListener.registerOther();
            }
        });
        ll_register_personal.setOnClickListener(mView -> {
            if (mListener != null) {
                mListener.register(null);
            }
        });
    }

    /**
     * 初始化第三方登录视图
     */
    private void initFastLoginChildView(FastLoginBean fastLoginBean, final SharePlatform share, int margin, LinearLayout loginLayout) {
        // The view is inflated without a parent, so its size comes only from the 40dp square
        // layout params set below.
        ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.img_fast_login_item, null, true).findViewById(R.id.img_fast_login);
        imageView.setImageResource(fastLoginBean.getDrawableId());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each icon captures its own platform, so a tap opens the consent dialog for that
                // platform alone.
                fastLogin(share);
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensUtils.dp2px(mContext, 40), DimensUtils.dp2px(mContext, 40));
        // The right margin spaces this icon from the next one; isAddMargin passes 0 for the last
        // icon so the row has no trailing gap.
        layoutParams.rightMargin = margin;
        imageView.setLayoutParams(layoutParams);
        loginLayout.addView(imageView);
    }

    /**
     * Rebuilds the QQ and WeChat icon entries into whichever row it is given, so the register
     * screen and the authorization page share one definition.
     */
    private void addFastLayout(LinearLayout fastLoginLayout, View llFastLogin, boolean isJiGuang) {
        List<FastLoginBean> loginBeans = new ArrayList<>();


        FastLoginBean bean = new FastLoginBean();
        bean.setName(QQ);
        bean.setDrawableId(R.drawable.login_button_qq);
        loginBeans.add(bean);

        FastLoginBean weixinBean = new FastLoginBean();
        weixinBean.setName(WEIXIN);
        weixinBean.setDrawableId(R.drawable.login_button_weixin);
        loginBeans.add(weixinBean);
        if (loginBeans.size() > 0) {
            // Clearing the row first keeps repeated calls, such as each getPortraitConfig build,
            // from stacking duplicate icons.
            fastLoginLayout.removeAllViews();
            llFastLogin.setVisibility(View.VISIBLE);
            // This flag is what makes isAddMargin drop the margin: with QQ then WeChat, QQ gets a
            // 63dp right margin and WeChat gets 0.
            loginBeans.get(loginBeans.size() - 1).setLast(true);
            for (FastLoginBean loginBean : loginBeans) {
                // A name that matches none of the cases adds no icon.
                switch (loginBean.getName()) {
                    case WEIBO:
                        isAddMargin(loginBean, SharePlatform.SinaWeibo, fastLoginLayout);
                        break;
                    case QQ:
                        isAddMargin(loginBean, SharePlatform.QQ, fastLoginLayout);
                        break;
                    case WEIXIN:
                        isAddMargin(loginBean, SharePlatform.WeChat, fastLoginLayout);
                        break;
                    default:
                        break;
                }
            }
        } else {
            llFastLogin.setVisibility(View.GONE);
        }
    }

    /**
     * For example, at a density of 3 a non-last icon gets roughly 189 px of right margin, subject
     * to DimensUtils' rounding.
     */
    private void isAddMargin(FastLoginBean bean, SharePlatform share, LinearLayout fastLoginLayout) {
        if (bean.isLast()) {
            initFastLoginChildView(bean, share, 0, fastLoginLayout);
        } else {
            initFastLoginChildView(bean, share, DimensUtils.dp2px(mContext, 63), fastLoginLayout);
        }
    }

    /**
     * Asks for consent before any third-party login. Negative only closes the dialog, and positive
     * closes it and then forwards the platform.
     */
    private void fastLogin(SharePlatform platform) {

        switch (platform){
            case QQ:
                break;
            case WeChat:
                break;
            case SinaWeibo:
                break;
        }
        Activity activity = Utils.getTopActivity();
        // With no top activity there is nothing to host the dialog, so the tap does nothing.
        if (activity == null) {
            return;
        }
        CommonAlertDialog dialog = new CommonAlertDialog(activity,"","",mContext.getString(R.string.privacy_third_login_unagree),mContext.getString(R.string.privacy_third_login_agree));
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
               // This is the only place the platform reaches the listener, and it requires
               // mListener to be set.
               mListener.fastLogin(platform, LoginFragment.class.getSimpleName());
            }
        });
        dialog.setMessage(initPrivacyView());
        dialog.showDialog();
    }

    /**
     * Marks the two bracketed titles in the message as links to their agreement pages.
     */
    private SpannableStringBuilder initPrivacyView() {
        String message = "请您认真阅读《用户服务协议》和《隐私政策》的全部条款，接受后可开始使用我们的服务";
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        // Index 6 is the first bracket, because six characters precede it. The 8-character title
        // makes the span 6 to 14, and the next bracket at 15 with a 6-character title gives 15 to
        // 21. Editing the message text means recomputing these offsets.
        builder.setSpan(new MyClickableSpan(ConstUrl.URL_SERVICE_AGREEMENT, "用户服务协议"), 6, 6 + "《用户服务协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new MyClickableSpan(ConstUrl.URL_PRIVACY_AGREEMENT, "隐私政策"), 15, 15 + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Opens a link target in BridgeWebviewActivity, passing the url and title as extras.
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
            // mContext is an Activity, so this starts a new screen without needing a new-task
            // flag.
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Not calling super leaves out ClickableSpan's default underline and link colour, so
            // the link shows only this blue.
            ds.setColor(Color.parseColor("#2F7BFF"));
        }
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 50dp gives 50 × 2.75 + 0.5 = 138.0, so 138 px.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the metrics cannot be read, the dp value is returned unscaled.
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * Builds the one-tap authorization page from three custom views and two privacy entries. A
     * fresh set is created on every call because loginAuth calls this each time through
     * setUIConfig.
     */
    private JVerifyUIConfig getPortraitConfig(){
        JVerifyUIConfig.Builder jVerifyUIConfigBuilder = new JVerifyUIConfig.Builder();

        // This toast goes to enableHintToast below, as the hint used when login is tapped with the
        // privacy box unchecked.
        Toast toast = ToastUtils.showNCenter(mContext.getString(R.string.please_read_and_agree));



        ImageView loadingView = new ImageView(mContext);
        loadingView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(loadingLayoutParams);

        //授权页底部的第三方登录按钮容器
        LinearLayout statePlaceHolderLayout = new LinearLayout(mContext);
        statePlaceHolderLayout.setOrientation(LinearLayout.HORIZONTAL);
        statePlaceHolderLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams statePalceLayoutParams = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The icon row sits 50dp above the bottom edge, and the text view built next sits 116dp
        // up, above it.
        statePalceLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        statePalceLayoutParams.setMargins(0, 0, 0, dp2Pix(mContext, 50));
        statePlaceHolderLayout.setLayoutParams(statePalceLayoutParams);

        //添加其他登录方式
        TextView otherLoginTypeSmsTextView = new TextView(mContext);
        RelativeLayout.LayoutParams linearParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearParams1.setMargins(0, 0, 0, dp2Pix(mContext, 116));
        otherLoginTypeSmsTextView.setLayoutParams(linearParams1);
        // Passing the text view as the wrapper makes it visible while the icons go into
        // statePlaceHolderLayout; no text is set on it here.
        addFastLayout(statePlaceHolderLayout, otherLoginTypeSmsTextView, true);

        //添加其他登录方式
        TextView otherLoginTypePwdTextView = new TextView(mContext);
        otherLoginTypePwdTextView.setText("其他登录方式");
        otherLoginTypePwdTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        otherLoginTypePwdTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // Sits at the top right with a 13dp top and a 16dp right margin, and is added below as a
        // nav control view.
        linearParams.setMargins(0, dp2Pix(mContext, 13), dp2Pix(mContext, 16), 0);
        otherLoginTypePwdTextView.setLayoutParams(linearParams);

        //添加条款
        PrivacyBean privacyBean = new PrivacyBean("《青岚隐私政策》", ConstUrl.getPrivacyAddress(), ",");
        PrivacyBean privacyBean2 = new PrivacyBean("《用户协议》", ConstUrl.URL_SERVICE_AGREEMENT, ",");
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        privacyBeans.add(privacyBean);
        privacyBeans.add(privacyBean2);


        // Vertical offsets are from the top of the screen: number at 98, slogan at 148, login
        // button at 220 and privacy text at 285. Moving one can make it overlap its neighbours.
        // The privacy box starts unchecked.
        jVerifyUIConfigBuilder.setNavColor(Color.TRANSPARENT)        //状态栏颜色
                .setNavReturnBtnWidth(22)                     //返回按钮的宽高，单位dp
                .setNavReturnBtnHeight(22)
                .setNavReturnBtnOffsetX(12)                   //返回按钮距离屏幕左侧的距离，单位dp
                .setNavReturnImgPath("umcsdk_return_bg")      //返回按钮图标
                .setAuthBGImgPath("main_bg")                  //设置授权页背景图，默认是白色背
                .setNavText("")                              //状态栏文本
                .setLogoHidden(true)                          //隐藏logo
                .setNumberColor(Color.WHITE)                  //号码颜色
                .setNumberSize(32)                            //号码字体大小
                .setLogBtnText("同意协议并登录")               //登录按钮文本
                .setLogBtnTextColor(0xFF1E1F22)               //登录按钮文本颜色
                .setLogBtnTextSize(16)                        //登录按钮文本大小
                .setLogBtnImgPath("login_white_2_shape")    //登录按钮图标
                .setLogBtnHeight(48)                          //登录按钮高度，单位dp
                .setPrivacyNameAndUrlBeanList(privacyBeans)   //设置条款名称跟地址
                .setAppPrivacyColor(Color.WHITE, 0xFF629BFF)    //条款字体颜色，点击部分颜色
                .setPrivacyTextSize(12)                       //条款字体大小
                .setPrivacyTextCenterGravity(false)           //条款字体居中对齐，一版用以单行对齐
                .setPrivacyText("使用手机号码一键登录即代表您已同意", "并授权青岚获取本机号码")    //设置隐私条款前后的文本
                .setPrivacyCheckboxHidden(false)              //是否隐藏隐私条款的checkbox
                .setCheckedImgPath("umcsdk_check_image")      //隐私条款checkbox默认选中状态图片
                .setUncheckedImgPath("umcsdk_uncheck_image")  //隐私条款checkbox默认未选中状态图片
                .setPrivacyCheckboxSize(18)                   //隐私条款checkbox高度，单位dp
                .enableHintToast(true, toast)                 //未勾选隐私条款时点击一键登录的提示语类型
                .setPrivacyState(false)                       //隐私条款checkbox默认状态
                .setPrivacyTopOffsetY(285)                    //隐私条款距离屏幕顶部距离
                .setSloganTextColor(Color.WHITE)                        //设置slogan 文字颜色
                .setSloganHidden(false)
                .setSloganTextSize(14)
                .setNumFieldOffsetY(98)                       //手机号码距离屏幕顶部高度
                .setSloganOffsetY(148)                        //slogan距离屏幕顶部高度
                .setLogBtnOffsetY(220)                        //登录按钮距离屏幕顶部高度
                .setNavTransparent(false)             //导航栏是否透明
                .addCustomView(statePlaceHolderLayout, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })     //添加自定义布局
                .addCustomView(otherLoginTypeSmsTextView, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })     //添加自定义布局
                .addNavControlView(otherLoginTypePwdTextView, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // The page is closed first, and oneToLoginActivity is called only in the
                        // close callback. The result code and text are only logged.
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {

                            @Override
                            public void onResult(int i, String s) {
                                LogUtil.e("[dismissLoginAuthActivity] code = " + i + " desc = " + s);
                               mListener.oneToLoginActivity();
                            }
                        });
                    }
                });

        return jVerifyUIConfigBuilder.build();
    }

    /**
     * The config is rebuilt on every call, so each authorization page gets new custom views.
     */
    private void setUIConfig() {
        //动态设置授权页样式
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(),null);
    }

    /**
     * If the environment check fails, a toast appears and nothing else happens; otherwise the
     * loading dialog shows and the authorization page opens.
     */
    public void loginAuth() {
        if (!JVerificationInterface.checkVerifyEnable(mContext)) {
            ToastUtils.show("[2016]," + "msg = " + "当前网络环境不支持认证");
            return;

        }
        mProgressDialog.show();
        // Must come before loginAuth so the page opened next uses this config.
        setUIConfig();
        //唤起授权页接口，一般放在按钮点击事件的响应函数中，或者自行处理
        JVerificationInterface.loginAuth(mContext,autoFinish, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject jsonObject) {
                LogUtil.e("[" + code + "], operator=" + operator);

                // When the activity is already destroyed, the result is dropped without touching
                // the dialog.
                if(GlideLoadUtils.isDestroy((Activity) mContext)){
                    return;
                }
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Only code 6000 goes further, with the dialog shown again while listener.login
                // handles the content; any other code ends here, after logging, with the dialog
                // dismissed.
                if (code == 6000) {
                    if (mListener != null) {
                        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                            mProgressDialog.show();
                        }
                        mListener.login(content);
                    }
                }
            }
        }, new AuthPageEventListener() {

            @Override
            public void onEvent(int cmd, String msg) {
                // Authorization page events are only logged.
                LogUtil.e("[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }
}
