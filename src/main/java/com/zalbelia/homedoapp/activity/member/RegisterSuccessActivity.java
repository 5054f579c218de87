/*
 * Shows the screen that follows a successful registration and closes itself after a five-second
 * countdown. Each resume calls initData, which asks RegisterSuccessDataGetter for the account's
 * register info and for a banner, then restarts the countdown. The listener callbacks fill the
 * shared registerInfo field, the main button text, the reward section and the banner. The main
 * button reads registerInfo to choose between the home tab of MainActivity and a web page, and the
 * user button opens tab 4. onCreate must read the intent extras before initView, because initView
 * uses isLogin and companyRegister to pick the tips text and the password link's visibility.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.user.login.RegisterInfoResult;
import com.zalbelia.homedoapp.bean.user.login.ReisterSuccessfulBanner;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.getter.user.login.RegisterSuccessDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.PopTopViewUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * 注册成功页面
 */
public class RegisterSuccessActivity extends TitleActivity {
    /**
     * Company identity codes compared in the main button's switch: IT03 to IT06 open the web page,
     * and the others go home.
     */
    public static final String IT01 = "IT01";
    public static final String IT02 = "IT02";
    public static final String IT03 = "IT03";
    public static final String IT04 = "IT04";
    public static final String IT05 = "IT05";
    public static final String IT06 = "IT06";
    public static final String IT07 = "IT07";
    public static final String IT08 = "IT08";
    /**
     * timeAlert shows the countdown, backNow closes the page at once, and perfectLogin opens
     * PerfectPasswordActivity.
     */
    private TextView timeAlert, backNow,perfectLogin;
    private Button homeButton, userButton;
    private TimeCountDownTimer mTimer;
    /**
     * Raw IS_LOGIN extra; only the exact value "0" shows the perfectLogin link, so null or any
     * other value hides it.
     */
    private String isLogin;
    public static final String IS_LOGIN="is_login";//是否登录
    private BGABanner homePageBanner;
    private RegisterSuccessDataGetter mDataGetter;
    /**
     * Null until successRegisterInfo delivers non-null data; the main button treats null as "go
     * home".
     */
    private RegisterInfoResult.DataBean registerInfo;
    private LinearLayout registerHebiLayout;
    private ImageView hebiIv;
    private TextView hebiTv,register_tips_tv;

    private void initData() {
        mDataGetter = new RegisterSuccessDataGetter(this);
        mDataGetter.setOnIRegisterSuccessListener(new RegisterSuccessDataGetter.IRegisterSuccessListener() {
            @Override
            public void failRegister(String msg, int code) {
                // Failures only show a toast, and registerInfo and the banner are left as they
                // were.
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void successRegisterBanner(ReisterSuccessfulBanner data) {
                // If the response has no first data group, the banner's visibility is not changed
                // at all; only an empty or null item list hides it.
                if (data != null && data.getData() != null && !data.getData().isEmpty() && data.getData().get(0) != null) {
                    List<ReisterSuccessfulBanner.DataBean.ItemsBean> homeBanners = data.getData().get(0).getItems();
                    if (homeBanners != null && !homeBanners.isEmpty()) {
                        // Auto-play is turned off for a single item, so one picture does not keep
                        // cycling onto itself.
                        homePageBanner.setAutoPlayAble(homeBanners.size() == 1 ? false : true);
                        homePageBanner.setData(homeBanners, null);
                        homePageBanner.setVisibility(View.VISIBLE);
                    } else {
                        homePageBanner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void successRegisterInfo(RegisterInfoResult data) {
                // Null data or a null payload is ignored, so the button keeps its layout text and
                // the reward section keeps its current visibility.
                if (data != null && data.getData() != null) {
                    registerInfo = data.getData();
                    initRegisterData();
                }
            }
        });
        // The account id is turned into a String by concatenation before it is sent.
        mDataGetter.getRegisterInfo(UserInfoConfig.getInstance(this).getAccountId() + "");
        mDataGetter.getRegisterBanner();
        // initData runs on every onResume, so each return to this screen sends both requests again
        // and restarts the countdown from five seconds. setTimer cancels the old timer first.
        setTimer(5 * 1000L);
    }

    private void initRegisterData() {
        // This is called only after registerInfo has been set to a non-null value, so it is not
        // dereferenced while null here.
        homeButton.setText(registerInfo.getButtonText());
        // The reward section is shown only when the registration text is non-empty, and the image
        // is loaded from the picture address into hebiIv.
        if (!TextUtils.isEmpty(registerInfo.getRegistrationDocument())) {
            registerHebiLayout.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(RegisterSuccessActivity.this, registerInfo.getPictureAddress(), hebiIv, R.drawable.zeng_hebi);
            hebiTv.setText(registerInfo.getRegistrationDocument());
        } else
            registerHebiLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike gotoWeb, this leaves the activity open, so the running countdown still closes it
     * later.
     */
    private void gotoHome() {
        Intent intent = new Intent(RegisterSuccessActivity.this, MainActivity.class);
        intent.putExtra("tabNo", "0");
        startActivity(intent);
    }

    /**
     * Only reached from the main button after it has checked that registerInfo is non-null.
     * ConstUrl.isNewH5Url decides whether CommonWebViewActivity or BrowserWebViewActivity (with
     * sharing enabled) opens the call URL.
     */
    private void gotoWeb() {
        if (ConstUrl.isNewH5Url(registerInfo.getCallUrl())){
            Intent intent = new Intent(RegisterSuccessActivity.this, CommonWebViewActivity.class);
            intent.putExtra("url", registerInfo.getCallUrl());
            startActivity(intent);
        }else {
            Intent intent = new Intent(RegisterSuccessActivity.this, BrowserWebViewActivity.class);
            intent.putExtra("url", registerInfo.getCallUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
        // This finishes the page right after the web page starts. onDestroy then cancels the
        // countdown.
        finish();
    }

    private void gotoUserCenter() {
        Intent intent = new Intent(RegisterSuccessActivity.this, MainActivity.class);
        intent.putExtra("tabNo", "4");
        startActivity(intent);
    }

    private void initView() {
        // onCreate makes the layout draw under a transparent status bar on Lollipop and later, so
        // the title bar is padded down by the status bar height to stay visible.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        homeButton = (Button) findViewById(R.id.home_button);
        userButton = (Button) findViewById(R.id.user_button);
        registerHebiLayout = (LinearLayout) findViewById(R.id.register_hebi_layout);
        hebiIv = (ImageView) findViewById(R.id.hebi_iv);
        hebiTv = (TextView) findViewById(R.id.hebi_tv);
        register_tips_tv=(TextView) findViewById(R.id.register_tips_tv);
        // companyRegister comes from the "CompanyRegister" extra and defaults to 0. Only the value
        // 1 picks the message that mentions a pending qualification review.
        if (companyRegister == 1) {
            register_tips_tv.setText("您已成为星禾平台注册会员，资质正在审核中,审核通过后即可享受商品批发价及各项会员权益！");
        } else {
            register_tips_tv.setText("您已成为星禾平台注册会员，可享商品批发价及各项会员权益！");
        }
        homePageBanner = (BGABanner) findViewById(R.id.home_page_banner);
        homePageBanner.setAdapter(new BGABanner.Adapter<ImageView, ReisterSuccessfulBanner.DataBean.ItemsBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ReisterSuccessfulBanner.DataBean.ItemsBean model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each banner page stretches its picture to fill the view.
                GlideLoadUtils.getInstance().glideLoad(RegisterSuccessActivity.this, model.getPicUrl(), itemView, R.drawable.success_ad);
            }
        });
        homePageBanner.setDelegate(new BGABanner.Delegate<ImageView, ReisterSuccessfulBanner.DataBean.ItemsBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, ReisterSuccessfulBanner.DataBean.ItemsBean model, int position) {
                // Copies the clicked item's link, native flag, parameter JSON, type and browser
                // flag into a BannerParamsBean, and LinkAppManager carries out the navigation.
                BannerParamsBean build = new BannerParamsBean.Builder().setBannerUrl(model.getLinkUrl()).
                        setNative(model.isIsNative()).setParamsJson(model.getParamsValue())
                        .setType(model.getType()).setBrowserOpen(model.isIsBrowserOpen()).builder();
                LinkAppManager.getInstance(RegisterSuccessActivity.this).toBannerAction(build);
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the info arrives, or when it has no identity code, the button goes home.
                if (registerInfo == null || TextUtils.isEmpty(registerInfo.getCompanyIdentitCode()))
                    gotoHome();
                else {
                    // Codes IT03 to IT06 open the web page; IT01, IT02, IT07, IT08 and any unknown
                    // code go home.
                    switch (registerInfo.getCompanyIdentitCode()) {
                        case IT01:
                            gotoHome();
                            break;
                        case IT02:
                            gotoHome();
                            break;
                        case IT03:
                            gotoWeb();
                            break;
                        case IT04:
                            gotoWeb();
                            break;
                        case IT05:
                            gotoWeb();
                            break;
                        case IT06:
                            gotoWeb();
                            break;
                        case IT07:
                            gotoHome();
                            break;
                        case IT08:
                            gotoHome();
                            break;
                        default:
                            gotoHome();
                            break;
                    }
                }
            }
        });

        userButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoUserCenter();
            }
        });

        backNow = (TextView) findViewById(R.id.back_now);
        // Closing here is enough because onDestroy cancels the timer.
        backNow.setOnClickListener(v -> finish());

        timeAlert = (TextView) findViewById(R.id.time_alert);
        perfectLogin=(TextView)findViewById(R.id.perfect_login);
        perfectLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        perfectLogin.getPaint().setAntiAlias(true);
        perfectLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RegisterSuccessActivity.this, PerfectPasswordActivity.class);
                startActivity(intent);
                // The timer is cancelled before finish so that onFinish cannot call finish a
                // second time.
                finishTimer();
                finish();
            }
        });
        if (android.text.TextUtils.equals(isLogin,"0")){
            perfectLogin.setVisibility(View.VISIBLE);
        }else {
            perfectLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initContent() {
        setTitle("");
    }

    private class TimeCountDownTimer extends CountDownTimer {

        public TimeCountDownTimer(long millisInFuture) {
            // Ticks once per second for the given total time.
            super(millisInFuture, 1000L);
        }

        @Override
        public void onFinish() {
            finishTimer();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Adds 1 to the whole seconds left so the count starts at the full total. For example,
            // 4999 ms left gives 4 + 1 = 5; the integer sum is made before the text is appended.
            timeAlert.setText((int) (millisUntilFinished / 1000L) + 1 + "秒后，将自动返回上一页面");
        }
    }

    /**
     * Cancels any running timer first, so repeated calls from onResume never leave two countdowns
     * running.
     */
    public void setTimer(long time) {
        if (mTimer != null)
            mTimer.cancel();
        mTimer = new TimeCountDownTimer(time);
        mTimer.start();
    }

    public void finishTimer() {
        if (mTimer != null)
            mTimer.cancel();
    }

    /**
     * Set in onCreate from the intent before initView reads it.
     */
    int companyRegister = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets the content draw under a transparent status bar; initView adds matching top padding
        // to the title.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The layout is passed to initTitleActivity before initView looks up its views by id.
        super.initTitleActivity(savedInstanceState, R.layout.activity_register_success);
        // Both extras are read here, before initView, which uses them.
        this.isLogin=getIntent().getStringExtra(IS_LOGIN);
        companyRegister = getIntent().getIntExtra("CompanyRegister", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish does not fire after the activity is gone.
        finishTimer();
        PopTopViewUtils.getInstance().popViewDelayTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font is switched on resume and switched back on pause, so the setting
        // applies only while this screen is in front.
        StatusBarUtils.setStatusFont(RegisterSuccessActivity.this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(RegisterSuccessActivity.this, true);
        // This is where the data requests and the countdown start, not in onCreate.
        initData();
    }
}
