/*
 * Verifies the user's safe phone by SMS code before a pay password is set or reset. onCreate
 * stores this activity in the static instance so that ResetInputPwdActivity can finish it later.
 * It builds SafePhoneVerifyView only when the network is available. The view calls onSendCode to
 * request a code and start its countdown, and onVerifyCode to check the typed code. A successful
 * check opens ResetInputPwdActivity with the reset flag and the verified code, while this screen
 * stays open beneath it.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.http.phonecode.CheckPhoneCodeRequest;
import com.zalbelia.homedoapp.http.phonecode.SendPhoneCodeRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.view.SafePhoneVerifyView;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class ResetPayPwdActivity extends TitleActivity implements SafePhoneVerifyView.SafePhoneVerifyListener {
    private SafePhoneVerifyView safePhoneVerifyView;
    /**
     * Assigned in onCreate and read by ResetInputPwdActivity, which finishes this screen after the
     * password is saved.
     */
    public static Activity instance;

    private LinearLayout layoutNoNetwork;
    private LinearLayout layoutWithNet;
    private boolean isReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitle depends on isReset, so it is read before the base class builds the layout.
        isReset = getIntent().getBooleanExtra("type", false);
        super.createWithLayout(savedInstanceState, R.layout.activity_reset_pay_pwd);

        instance = this;
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutNoNetwork = (LinearLayout) findViewById(R.id.layout_no_network);

        onNetworkState(AccountManager.getInstance(this).isNetworkAvailable());
    }

    private void initSafePhoneView() {
        createSafePhoneView();
    }

    private void createSafePhoneView() {
        // The view receives the reset flag and the "user.safephone" extra from the launching
        // intent.
        safePhoneVerifyView = new SafePhoneVerifyView(this,getWindow(),isReset,getIntent().getStringExtra("user.safephone"));
        safePhoneVerifyView.setListener(this);
    }

    @Override
    protected void initTitle() {
        if (isReset) {
            setTitleRes(R.string.reset_pay_pwd);
        } else {
            setTitleRes(R.string.set_up_pay_pwd);
        }
    }

    @Override
    public void onNetworkState(boolean havenet) {
        if (havenet) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutNoNetwork.setVisibility(View.GONE);
            initSafePhoneView();
        } else {
            layoutNoNetwork.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSendCode(final SafePhoneVerifyView.VerifyCodeTimer timer, final TextView sendButton) {
        final SendPhoneCodeRequest sendPhoneCodeRequest = new SendPhoneCodeRequest(this);
        sendPhoneCodeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // The countdown starts and the button text changes only after the server accepts
                // the send; a failure shows just a toast.
                timer.start();
                sendButton.setText(getResources().getString(R.string.send_msg));
            }

            @Override
            public void onFailed(String errorMsg, int type) {
                ToastUtil.show(errorMsg);
            }
        });

        sendPhoneCodeRequest.request("512");
    }

    @Override
    public void onVerifyCode(String phone_code,boolean isReset) {
        checkPhoneCode(phone_code,isReset);
    }

    /**
     * The isReset parameter comes from the verify view and is passed on unchanged as the next
     * screen's "type" extra.
     */
    private void checkPhoneCode(final String phoneCode, final boolean isReset){
        CheckPhoneCodeRequest checkPhoneCodeRequest = new CheckPhoneCodeRequest(this);
        checkPhoneCodeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Intent resetInputIntent = new Intent(ResetPayPwdActivity.this,ResetInputPwdActivity.class);
                resetInputIntent.putExtra("type", isReset);
                // The verified code is forwarded so that ResetInputPwdActivity can send it with
                // the new password.
                resetInputIntent.putExtra("phone.code",phoneCode);
                ResetPayPwdActivity.this.startActivity(resetInputIntent);
            }

            @Override
            public void onFailed(String errorMsg, int type) {
                ToastUtil.showMessage(errorMsg);
            }
        });

        checkPhoneCodeRequest.request(phoneCode,"512");
    }
}
