/*
 * Final step of a withdrawal: it collects the payment password and SMS code through
 * CashPaymentPwdView, then submits the ApplyTixianBean received in the "apply_bean" extra. send()
 * requests a code and starts the countdown only on success. Confirm() writes the password and code
 * into the bean and calls submitApply. submitApply verifies the code with the server, and only if
 * that succeeds does it close TixianApplyActivity and post the withdrawal through applyTixian. One
 * loading dialog covers both requests and is dismissed on either failure or on final success,
 * which broadcasts "post" on EventBus and opens TixianResultActivity.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.ApplyTixianBean;
import com.zalbelia.homedoapp.bean.member.ApplyTixianResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.member.ApplyTixianRequest;
import com.zalbelia.homedoapp.net.request.member.GetSafePhoneVerifyCodeRequest;
import com.zalbelia.homedoapp.net.request.member.VerifySafetyMobileCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.CashPaymentPwdView;

import org.greenrobot.eventbus.EventBus;

public class CashPaymentPwdActivity extends TitleActivity implements CashPaymentPwdView.ICashPaymentPwdListener {


    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    private CashPaymentPwdView cashPaymentPwdView;
    /**
     * Withdrawal details from the previous page; the password and code are written into it just
     * before submission.
     */
    ApplyTixianBean applyBean;
    LoadingDialog loadingDialog;
    /**
     * Intent extra keys. The HAS_PWD extra tells the view whether a payment password is already
     * set, and it defaults to false when absent.
     */
    public static String APPLY_BEAN = "apply_bean";
    public static String HAS_PWD = "hasPWd";

    @Override
    protected void initContent() {
        setTitle(R.string.pay_cash_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //内容延伸到状态栏下方
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏背景色为透明色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        super.initTitleActivity(savedInstanceState, R.layout.activity_cash_payment_pwd);
        // Created once here and shared by both requests of the submit chain, so it stays visible
        // from verification through the withdrawal request.
        loadingDialog = DialogTool.createProgressDialog(this);
        applyBean = (ApplyTixianBean) getIntent().getSerializableExtra(APPLY_BEAN);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);


        // Chooses the initial panel from the stored network status; the input view is built only
        // when there is a network.
        showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);

    }

    @Override
    public void showOrHideNoNetWorkView(boolean netWorkOk) {
        if (netWorkOk) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            // Each call with a working network builds a new CashPaymentPwdView on this window and
            // registers this activity as its listener.
            initView();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);

        }
    }

    private void initView() {
        cashPaymentPwdView = new CashPaymentPwdView(this, getWindow(), getIntent().getBooleanExtra(HAS_PWD, false));
        cashPaymentPwdView.setOnICashPaymentPwdListener(this);
    }

    /**
     * 发送验证码
     */
    @Override
    public void send(final CashPaymentPwdView.TimeCount timeCount) {
        GetSafePhoneVerifyCodeRequest request = new GetSafePhoneVerifyCodeRequest(this);
        // The countdown starts only after the server accepts the send request. On failure the user
        // sees only a toast and can press send again at once.
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                timeCount.start();
                cashPaymentPwdView.setSendPrompt("已发送验证码短信到您的安全认证手机");
            }
        });
        request.requestSafePhoneVerifyCode("1024");
    }

    /**
     * 取消
     */
    @Override
    public void Cancel() {
        finish();
    }

    /**
     * 提交申请
     */
    @Override
    public void Confirm(String payPwd, String verifyCode) {
        // A blank password stops here with a toast and no request; the verify code is not checked
        // locally.
        if (cashPaymentPwdView.IsNullinputPwd()) {
            ToastUtils.show(getResources().getString(R.string.pwd_not_null));
            return;
        }
        applyBean.setPwd(payPwd);
        applyBean.setVerifyCode(verifyCode);
        submitApply(applyBean);
    }

    private void submitApply(final ApplyTixianBean tixianBean) {
        loadingDialog.show();
        VerifySafetyMobileCodeRequest verifySafetyMobileCodeRequest = new VerifySafetyMobileCodeRequest(this);
        verifySafetyMobileCodeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                dealErrorMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                // The earlier application page is closed as soon as the code is verified and
                // before the withdrawal request is sent, so it is already gone if that request
                // fails.
                TixianApplyActivity.instance.finish();
                applyTixian(tixianBean);
            }
        });
        verifySafetyMobileCodeRequest.requestVerifySafePhoneVerifyCode(tixianBean.getVerifyCode(), "1024");

    }

    private void applyTixian(ApplyTixianBean tixianBean) {
        ApplyTixianRequest applyTixianRequest = new ApplyTixianRequest(this);
        applyTixianRequest.setListener(new BaseHttpRequest.IRequestListener<ApplyTixianResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                dealErrorMsg(errorMsg);
            }

            @Override
            public void onSuccess(ApplyTixianResult o) {
                // The "post" string event lets subscribers react to a successful withdrawal. The
                // dialog is dismissed before this page hands over to the result page.
                EventBus.getDefault().post("post");
                loadingDialog.dismiss();
                Intent intent = new Intent(CashPaymentPwdActivity.this, TixianResultActivity.class);
                startActivity(intent);
                finish();
            }
        });
        applyTixianRequest.requestNewApplyTixian(tixianBean);
    }

    private void dealErrorMsg(String ener) {
        // Empty error text shows no dialog at all. Otherwise a dialog shows the message with a
        // single 确定 button that only closes it.
        if (!TextUtils.isEmpty(ener)) {
            final Dialog dialog2 = new Dialog(this, R.style.Translucent_NoTitle);
            View dialoggView = View.inflate(this, R.layout.fragment_account_too_more, null);
            TextView title = (TextView) dialoggView
                    .findViewById(R.id.title);
            TextView tips_msg = (TextView) dialoggView
                    .findViewById(R.id.tips_msg);
            tips_msg.setText(ener);
            Button tv_submit_sure = (Button) dialoggView
                    .findViewById(R.id.tv_submit_sure);
            tv_submit_sure.setText("确定");
            dialog2.setContentView(dialoggView);
            dialog2.show();
            tv_submit_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                }
            });
        }

    }
}
