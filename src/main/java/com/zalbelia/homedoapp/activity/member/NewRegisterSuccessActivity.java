/*
 * Shows the registration-success page with four exits: certify as an enterprise member, go to the
 * home tab, the OK button, and back-now. The first three each log a tracking point before leaving.
 * The page draws under a transparent status bar, so initView pads the title by the status-bar
 * height. A CountDownTimer started through setTimer writes a seconds countdown into timeAlert and
 * finishes the page when it ends. onDestroy cancels it and calls PopTopViewUtils.popViewDelayTime.
 */
package com.zalbelia.homedoapp.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.PopTopViewUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 注册成功页面
 */
public class NewRegisterSuccessActivity extends TitleActivity {
    private TextView homeButton;
    private Button userButton;
    private TextView timeAlert;
    /**
     * Holds the running timer so that a new one or onDestroy can cancel it.
     */
    private TimeCountDownTimer mTimer;
    private Button btCorporateMembership;
    private TextView backNow;


    @Override
    protected void initContent() {
        setTitle("");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window uses LAYOUT_FULLSCREEN, so without this padding the title would sit under
            // the status bar.
            int systembar = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, systembar, 0, 0);
        }

        hideDivider();
        homeButton = findViewById(R.id.home_button);
        userButton = findViewById(R.id.user_button);
        btCorporateMembership = findViewById(R.id.bt_corporateMembership);

        btCorporateMembership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndRegisterUtils.btnBurialPoint(NewRegisterSuccessActivity.this,"注册成功","认证企业会员","认证企业会员");
                CompanyActivity.startToCompannActivity(NewRegisterSuccessActivity.this);
                // Finishing after starting CompanyActivity keeps this page out of the back stack.
                NewRegisterSuccessActivity.this.finish();
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginAndRegisterUtils.btnBurialPoint(NewRegisterSuccessActivity.this,"注册成功","去首页逛逛","去首页逛逛");
                gotoHome();
            }
        });
        userButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginAndRegisterUtils.btnBurialPoint(NewRegisterSuccessActivity.this,"注册成功","好的","好的");
                finish();
            }
        });
        backNow = findViewById(R.id.back_now);
        backNow.setOnClickListener(view -> {
            finish();
        });

        //自动关闭界面相关
        timeAlert = findViewById(R.id.time_alert);
    }

    /**
     * 前往个人中心首页
     */
    private void gotoUserCenter() {
        // Unlike gotoHome, this leaves the current page open.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabNo", "4");
        startActivity(intent);
    }

    /**
     * 前往首页
     */
    private void gotoHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabNo", "0");
        startActivity(intent);
        finish();
    }

    /**
     * Lint's missing-super warning is suppressed because onCreate hands off to initTitleActivity
     * instead of calling super.onCreate itself.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                //状态栏透明和间距处理
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        initTitleActivity(savedInstanceState, R.layout.activity_new_register_success);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown so that onTick and onFinish cannot touch timeAlert or call
        // finish after destruction.
        finishTimer();
        PopTopViewUtils.getInstance().popViewDelayTime();
    }

    public void setTimer(long millis) {
        // Cancelling the old timer first stops two countdowns from updating the label and
        // finishing the page.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new TimeCountDownTimer(millis);
        mTimer.start();
    }

    public void finishTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    //自动关闭
    private void initData() {
        // Example: 5000 ms gives ticks about a second apart and finishes the page after five
        // seconds.
        setTimer(5000);
    }

    private class TimeCountDownTimer extends CountDownTimer {
        public TimeCountDownTimer(long millis) {
            // One second between onTick calls.
            super(millis, 1000);
        }

        @Override
        public void onFinish() {
            finishTimer();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so adding 1 shows the current second: 4990 ms left
            // gives 4 + 1 = 5.
            timeAlert.setText((int) (millisUntilFinished / 1000) + 1 + "秒后，将自动返回上一页面");
        }
    }
}
