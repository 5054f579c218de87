/*
 * Account security screen with two actions: changing the login password and managing the payment
 * password. Each action opens as a popup anchored at the bottom centre of the user_psw_info view.
 * For the payment password, the activity registers itself as the popup's listener, so the popup's
 * requests come back here. requestPhoneCode sends an SMS code. setPaymentPassword first verifies
 * that code with the server and only then submits the new password, so the two requests always run
 * in that order.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.paypassword.SetPayPasswordRequest;
import com.zalbelia.homedoapp.request.phonecode.CheckPhoneCodeRequest;
import com.zalbelia.homedoapp.request.phonecode.SendPhoneCodeRequest;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.ChangeLoginPswPopup;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.PaymentPswPopup;
import com.zalbelia.homedoapp.bean.member.setPayPasswordData;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * Implements PaymentPswListener so a PaymentPswPopup can route its phone-code and password
 * requests to the two methods at the bottom of this class.
 */
public class AccountSafeActivity extends BlueTitleActivity implements View.OnClickListener,PaymentPswPopup.PaymentPswListener {

    private LinearLayout changeLoginPswLayout; //更改登录密码布局
    private LinearLayout managePaymentPswLayout; //管理支付密码布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("走不走", "121212");
        // initViews runs after setupActivity because it looks up views inside the layout passed
        // here.
        super.setupActivity(savedInstanceState, R.layout.activity_account_safe);
        initViews();

    }

    private void initViews() {
        //更改登录密码按钮
        changeLoginPswLayout = (LinearLayout) findViewById(R.id.ll_change_login_psw);
        //管理支付密码按钮
        managePaymentPswLayout = (LinearLayout) findViewById(R.id.ll_manage_payment_psw);

        // Both rows share this activity as their click listener; onClick tells them apart by view
        // id.
        managePaymentPswLayout.setOnClickListener(this);
        changeLoginPswLayout.setOnClickListener(this);

    }

    @Override
    protected void onLoginSuccess() {
      setTitleText("帐号安全");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO VdsAgent before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_manage_payment_psw: {
                PaymentPswPopup loginPasswordPopupWindow = new PaymentPswPopup(this);
                // Registers this activity so the popup's phone-code and password requests arrive
                // at requestPhoneCode and setPaymentPassword.
                loginPasswordPopupWindow.setListener(AccountSafeActivity.this);
                View parent = this.findViewById(R.id.user_psw_info);
                if (!(loginPasswordPopupWindow instanceof PopupWindow)) {
                    loginPasswordPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) loginPasswordPopupWindow, parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            }
            case R.id.ll_change_login_psw: {
                ChangeLoginPswPopup popupWindow = new ChangeLoginPswPopup(this);
                // Same anchor and gravity as the payment popup. No listener is set on this popup.
                View parent = this.findViewById(R.id.user_psw_info);
                if (!(popupWindow instanceof PopupWindow)) {
                    popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) popupWindow, parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            }
        }
    }

    @Override
    public void requestPhoneCode(final PaymentPswPopup.PaymentPswCallback callback) {
        SendPhoneCodeRequest sendPhoneCode = new SendPhoneCodeRequest(AccountSafeActivity.this);
        sendPhoneCode.setListener(new BaseHttpRequest.IRequestListener(){

            @Override
            public void onSuccess(Object result) {
                // callback.start() is reached only after the server accepts the send request. On
                // failure the popup is not notified; only the server message is toasted.
                callback.start();
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtil.showToast(message);
            }

        });
        sendPhoneCode.send("512");
    }

    @Override
    public void setPaymentPassword(String newPayPwd, String reNewPayPwd,String smsCode) {
        CheckPhoneCodeRequest checkPhoneCodeRequest = new CheckPhoneCodeRequest(AccountSafeActivity.this);
        // The SMS code is verified first. SetPayPasswordRequest is built and sent only inside this
        // success callback, so a rejected code never leads to a password request.
        checkPhoneCodeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                SetPayPasswordRequest request = new SetPayPasswordRequest(AccountSafeActivity.this);
                request.setListener(new BaseHttpRequest.IRequestListener(){
                    @Override
                    public void onSuccess(Object result) {
                        // The success result is cast to setPayPasswordData, and its getMsg text is
                        // what the user sees.
                        setPayPasswordData data = (setPayPasswordData) result;
                        showSuccessMessage(data);
                    }

                    @Override
                    public void onFailed(String message, int code) {
                        ToastUtil.showToast(message);
                    }

                    public void showSuccessMessage(setPayPasswordData data) {
                        ToastUtil.showMessage(data.getMsg());
                    }
                });
                request.submit(newPayPwd, reNewPayPwd, smsCode, "512");
            }

            @Override
            public void onFailed(String message, int code) {
                // A failed code check shows the server message and stops there; no password
                // request is made.
                ToastUtil.showMessage(message);
            }
        });
        // check is called with smsCode and "512".
        checkPhoneCodeRequest.check(smsCode,"512");

    }
}
