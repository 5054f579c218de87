/*
 * First step of setting or resetting a payment password: the user asks for a verification code for
 * the account's safe phone and then submits it. send requests the code and starts the view's
 * countdown only after the request succeeds. nextStep checks the entered code with the server, and
 * on success opens ResetInputPwdActivity with the type and the code. The activity publishes itself
 * in the static instance field so that ResetInputPwdActivity can close it once the password has
 * been saved. Its view is built only when the network status at creation is available.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.member.GetSafePhoneVerifyCodeRequest;
import com.zalbelia.homedoapp.net.request.member.VerifySafetyMobileCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.ResetPayPwdView;

public class ResetPayPwdActivity extends TitleActivity implements ResetPayPwdView.IResetPayPwdListener {
    public static final String TYPE = "type";
    public static final String SAFEPHONE = "user.safephone";
    private ResetPayPwdView resetPayPwdView;
    private boolean type;
    private LinearLayout layoutWithNet, layoutWithoutNet;
    /**
     * Set in onCreate; ResetInputPwdActivity calls finish on it after the password request
     * succeeds.
     */
    public static Activity instance;

    private void initData() {
        initView();
    }

    private void initView() {
        // The view gets the window, the mode flag and the safe phone number from the SAFEPHONE
        // extra.
        resetPayPwdView = new ResetPayPwdView(this, getWindow(), type, getIntent().getStringExtra(SAFEPHONE));
        resetPayPwdView.setOnIResetPayPwdListener(this);
    }

    @Override
    protected void initContent() {
        // true gives the reset title and false gives the set-up title, which is the same mapping
        // ResetInputPwdActivity uses.
        if (type)
            setTitle(R.string.reset_pay_pwd);
        else
            setTitle(R.string.set_up_pay_pwd);
    }

    @Override
    public void nextStep(final String code, final boolean type) {
        submitApply(code, type);
    }

    private void submitApply(final String code, final boolean type) {
        VerifySafetyMobileCodeRequest request = new VerifySafetyMobileCodeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int code) {
                // A wrong or expired code only shows the server message, and the user stays on
                // this screen.
                ToastUtils.showBigCenter(msg);
            }

            @Override
            public void onSuccess(Object data) {
                // This activity is not finished here; it stays on the stack until
                // ResetInputPwdActivity closes it.
                Intent intent = new Intent(ResetPayPwdActivity.this, ResetInputPwdActivity.class);
                intent.putExtra(ResetInputPwdActivity.TYPE, type);
                // The verified code is passed on because the password request sends it again.
                intent.putExtra(ResetInputPwdActivity.PHONE_CODE, code);
                startActivity(intent);
            }
        });
        request.requestVerifySafePhoneVerifyCode(code, "512");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The mode flag is read before initTitleActivity and before the view that receives it is
        // built.
        type = getIntent().getBooleanExtra(TYPE, false);
        super.initTitleActivity(savedInstanceState, R.layout.activity_reset_pay_pwd);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(ResetPayPwdActivity.this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        // Published before the view exists, so the next screen can finish this activity later.
        instance = this;
        layoutWithNet = ((LinearLayout) findViewById(R.id.layout_with_net));
        layoutWithoutNet = ((LinearLayout) findViewById(R.id.layout_no_network));
        showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());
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
    public void send(final ResetPayPwdView.TimeCount timer, final TextView textView) {
        GetSafePhoneVerifyCodeRequest request = new GetSafePhoneVerifyCodeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(Object data) {
                // The view's countdown starts only after a successful send. On failure the message
                // is shown and the countdown is not started.
                timer.start();
                textView.setText(getResources().getString(R.string.send_msg));
            }
        });
        request.requestSafePhoneVerifyCode("512");
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isNetWork) {
        if (isNetWork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            // The view is created here, so without a network at creation the input view is never
            // built.
            initData();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }
}
