/*
 * Second step of setting or resetting a payment password: the user types the new password twice in
 * ResetInputPwdView. The title's "完成" button checks that it is non-empty and at least six
 * characters long. On the first pass it keeps the entry as firstPwd and switches the view to
 * confirm mode; on the second pass it compares the two entries. After three mismatches the view
 * goes back to first-entry mode. A match reveals the view's next-step button, and nextStep sends
 * the phone code and both entries. On success it closes this screen and the earlier pay-password
 * screens.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.setPayPasswordData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.member.setPayPasswordRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.ResetInputPwdView;

public class ResetInputPwdActivity extends TitleActivity implements ResetInputPwdView.IResetInputPwdListener {
    /**
     * 1 while the first entry is being typed and 2 while confirming.
     */
    private int inputPwdCount = 1; //输入密码次数
    /**
     * Starts at 1 and is raised on each mismatch, so it reaches 4 on the third failed
     * confirmation.
     */
    private int inputFailCount = 1;//输入失败次数
    public static final String TYPE = "type";
    public static final String PHONE_CODE = "phone.code";
    private ResetInputPwdView resetInputPwdView;
    /**
     * false means setting up a password and true means resetting one; this only picks the title.
     */
    private boolean type;
    private String firstPwd;
    private TextView commitTv;
    private String pwd;
    private LinearLayout layoutWithNet, layoutWithoutNet;

    private void initRightTitle() {
        commitTv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        commitTv.setText("完成");
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showBigCenter(getResources().getString(R.string.pwd_not_null));
                    return;
                }
                if (pwd.length() < 6) {
                    ToastUtils.showBigCenter("密码长度不能小于6位");
                    return;
                }
                if (inputPwdCount == 2) {
                    // A mismatch clears the input and stays in confirm mode. For example, a third
                    // mismatch raises the counter from 3 to 4, which sets inputPwdCount back to 1
                    // and restores the first-entry prompt.
                    if (!firstPwd.equals(pwd)) {
                        ToastUtils.showBigCenter(getResources().getString(R.string.again_input_pwd));
                        resetInputPwdView.resetInputPwd("");
                        inputFailCount++;
                        if (inputFailCount == 4) {
                            inputPwdCount = 1;
                            resetInputPwdView.SetTvTextPrompt(true);
                            resetInputPwdView.showOrHideInputPwdMind(true);
                        }
                        return;
                    } else {
                        // On a match, the view's next-step button replaces the title button, and
                        // nextStep takes over from there.
                        resetInputPwdView.showOrHideBtnNextStep(true);
                        commitTv.setVisibility(View.GONE);
                    }
                }
                // This check must come after the confirm block. If it came first, the count would
                // become 2 and the same click would then compare the password with itself and skip
                // confirmation.
                if (inputPwdCount == 1) {
                    inputPwdCount = 2;
                    resetInputPwdView.SetTvTextPrompt(false);
                    resetInputPwdView.showOrHideInputPwdMind(false);
                    resetInputPwdView.resetInputPwd("");
                }
            }
        });
        setRightView2(commitTv);
    }

    private void initView() {
        initRightTitle();
        resetInputPwdView = new ResetInputPwdView(this, getWindow());
        resetInputPwdView.setOnIResetPayPwdListener(this);
    }

    @Override
    protected void initContent() {
        if (!type)
            setTitle(R.string.set_up_pay_pwd);
        else
            setTitle(R.string.reset_pay_pwd);
    }

    @Override
    public void inputPwd(String pwd) {
        // While in first-entry mode, each update also overwrites firstPwd. In confirm mode only
        // pwd changes, so the two entries can be compared.
        if (inputPwdCount == 1)
            firstPwd = pwd;
        this.pwd = pwd;
    }

    @Override
    public void nextStep() {
        setPayPasswordRequest setRequest = new setPayPasswordRequest(this);
        setRequest.setListener(new BaseHttpRequest.IRequestListener<setPayPasswordData>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(setPayPasswordData data) {
                ToastUtils.showBigCenter(data.getMsg());
                finish();
                // This also closes the earlier screens through their static instance fields.
                // ResetPayPwdActivity sets its own in onCreate.
                ResetPayPwdActivity.instance.finish();
                PayPwdActivity.instance.finish();
            }
        });
        // Sends the phone code passed in by ResetPayPwdActivity, the first entry and the confirmed
        // entry.
        setRequest.requestPayPassword(getIntent().getStringExtra(PHONE_CODE), firstPwd, pwd, "512");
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
        // type is read before initTitleActivity runs.
        type = getIntent().getBooleanExtra(TYPE, false);
        super.initTitleActivity(savedInstanceState, R.layout.activity_reset_input_pwd);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(ResetInputPwdActivity.this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        layoutWithNet = ((LinearLayout) findViewById(R.id.layout_with_net));
        layoutWithoutNet = ((LinearLayout) findViewById(R.id.layout_no_network));
        // The network status at creation decides which layout is shown. The input view and the
        // title button are only built when a network is available.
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
    public void showOrHideNoNetWorkView(boolean isNetWork) {
        if (isNetWork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            initView();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }
}
