/*
 * Last step of a withdrawal application. The user enters a payment password and an SMS code in
 * PayPwdView2. This activity then checks the code with CheckPhoneCodeRequest, submits the
 * ApplyTixianBean from the previous screen with ApplyTixianRequest and opens the result screen.
 * The steps are chained in that order and share one loading dialog, which is shown at the start
 * and dismissed on every end path. Without network only the no-network layout is shown and the
 * password view is not created.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.request.sms.CheckPhoneCodeRequest;
import com.zalbelia.homedoapp.request.sms.SendPhoneCodeRequest;
import com.zalbelia.homedoapp.request.user.withdraw.ApplyTixianRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.view.PayPwdView2;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.activity.member.TixianApplyActivity;
import com.zalbelia.homedoapp.activity.member.TixianResultActivity;
import com.zalbelia.homedoapp.bean.member.ApplyTixianBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.bean.member.ApplyTixianResult;

public class CashPaymentPwdActivity extends TitleActivity implements PayPwdView2.Listener {

    private  LinearLayout netLayout,noNetworkLayout;
    private PayPwdView2 pwdView;

    /**
     * Intent keys for the serialized ApplyTixianBean and for whether a pay password already
     * exists; they are read in onCreate and initPwdView.
     */
    public static String EXTRA_APPLY_BEAN = "apply_bean";
    public static String EXTRA_HAS_PWD = "hasPWd";
    ApplyTixianBean applyBean ;
    LoadingDialog loadingDialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(savedInstanceState, R.layout.activity_cash_payment_pwd);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // applyBean comes only from the intent. onSubmit fills in the password and code before
        // sending it on.
        applyBean = (ApplyTixianBean) getIntent().getSerializableExtra(EXTRA_APPLY_BEAN);
        netLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // showContent also creates the password view, so pwdView stays null while offline.
        showContent(AccountManager.getInstance(this).isNetworkAvailable());
    }

    private void initPwdView() {
        // The has-password flag is false when the extra is absent.
        pwdView = new PayPwdView2(this, getWindow(), getIntent().getBooleanExtra(EXTRA_HAS_PWD,false));
        this.pwdView.setListener(this);
    }

    @Override
    protected void initTitle() {
        setTitleRes(R.string.pay_cash_pwd);
    }

    @Override
    public void showContent(boolean isVisible) {
        if (isVisible) {
            netLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            initPwdView();
        }else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On success the countdown starts and a notice is shown. On failure only a toast appears and
     * the countdown does not start, so the user can ask again.
     */
    @Override
    public void onSendCode(final PayPwdView2.Countdown callback) {
        SendPhoneCodeRequest request = new SendPhoneCodeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                callback.start();
                pwdView.showMessage("已发送验证码短信到您的安全认证手机");
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtil.show(message);
            }
        });
        // The same fixed value is passed when the code is checked in applyTixian.
        request.request("1024");
    }

    @Override
    public void onSubmit(String pwd, String code) {
        // An empty password is rejected here. The code is not checked locally and goes to the
        // server as entered.
        if (pwdView.isPwdEmpty()){
            ToastUtil.show(getResources().getString(R.string.pwd_not_null));
        }else{
            applyBean.setPwd(pwd);
            applyBean.setVerifyCode(code);
            applyTixian(applyBean);
        }
    }

    private void applyTixian(final ApplyTixianBean bean){

        // Step one of two: the SMS code is checked first, and the application is only submitted
        // after it passes.
        loadingDialog.show();
        CheckPhoneCodeRequest request = new CheckPhoneCodeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {

            @Override
            public void onSuccess(Object result) {
                // The earlier application screen is finished through its static instance before
                // the submit request starts.
                TixianApplyActivity.instance.finish();
                queryApplyResult(bean);
            }

            @Override
            public void onFailed(String message, int code) {
                // On failure the dialog closes and the error dialog shows the message; the user
                // stays on this screen to retry.
                loadingDialog.dismiss();
                showErrorDialog(message);
            }
        });
        request.request(bean.getVerifyCode(), "1024");


    }

    @Override
    public void onBack() {
        finish();
    }

    /**
     * Step two sends the whole bean. On success it opens TixianResultActivity and closes this
     * screen without reading the result content.
     */
    private void queryApplyResult(final ApplyTixianBean bean) {
        ApplyTixianRequest request = new ApplyTixianRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ApplyTixianResult>() {
            @Override
            public void onSuccess(ApplyTixianResult result) {
                loadingDialog.dismiss();
                startActivity(new Intent(CashPaymentPwdActivity.this,TixianResultActivity.class));
                finish();
            }

            @Override
            public void onFailed(String message, int code) {
                loadingDialog.dismiss();
                showErrorDialog(message);
            }
        });
        request.request(bean);
    }

    private void showErrorDialog(String message) {
        // A null or empty message shows no dialog at all.
        if (TextUtils.isEmpty(message)) return;
        final Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
        // titleView is looked up but left as the layout defines it; only the message and button
        // text are set.
        View rootView = View.inflate(this, R.layout.fragment_account_too_more, null);
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        TextView messageView = (TextView) rootView.findViewById(R.id.tips_msg);
        messageView.setText(message);
        Button okBt = (Button) rootView.findViewById(R.id.tv_submit_sure);
        okBt.setText("确定");
        dialog.setContentView(rootView);
        dialog.show();
        // VdsAgent.onClick reports the tap to the GrowingIO analytics SDK before the dialog
        // closes.
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
    }
}
