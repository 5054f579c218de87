/*
 * Wires the login screen's inputs and buttons to a LoginNewViewListener. The login button checks
 * that account and password are non-empty; on the first empty field it shows a toast and stops.
 * Otherwise it disables itself before reporting, so the owner must call setLoginResult when the
 * attempt ends or the button stays disabled. The register and forgot-password links pass along
 * whatever account text is typed, even empty, and the fast-login layout always requests WeChat
 * login.
 */
package com.zalbelia.homedoapp.login.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

/**
 * 登录界面的输入和按钮，用户操作交给 LoginNewViewListener
 */
public class LoginNewView {

    public interface LoginNewViewListener {
        void onSubmitLogin(String phone, String pwd);

        void onRegisterRequested(String phone);

        void onForgetPwdRequested(String phone);

        void onThirdPartyLogin(SharePlatform platform);
    }

    private Activity activity;
    private TitleCircleInputLayout accountInput;
    private TitleCircleInputPwdLayout pwdInput;
    private Button loginButton;
    private LoginNewViewListener listener;

    public LoginNewView(View rootView, Activity activity) {
        this.activity = activity;
        // rootView must contain these ids; a missing one leaves a null field, and the listener
        // hookups below then throw.
        accountInput = (TitleCircleInputLayout) rootView.findViewById(R.id.account);
        pwdInput = (TitleCircleInputPwdLayout) rootView.findViewById(R.id.password);
        loginButton = (Button) rootView.findViewById(R.id.login_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = accountInput.getContent();
                String pwd = pwdInput.getContent();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // Disabled before the listener is called, so a second tap cannot send a second
                // request; with no listener set, the button still stays disabled.
                loginButton.setEnabled(false);
                if (listener != null) {
                    listener.onSubmitLogin(phone, pwd);
                }
            }
        });
        rootView.findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRegisterRequested(accountInput.getContent());
                }
            }
        });
        rootView.findViewById(R.id.forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onForgetPwdRequested(accountInput.getContent());
                }
            }
        });
        rootView.findViewById(R.id.fast_login_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onThirdPartyLogin(SharePlatform.WeChat);
                }
            }
        });
    }

    public void setListener(LoginNewViewListener listener) {
        this.listener = listener;
    }

    /**
     * 登录结束（成功或失败）后恢复登录按钮
     */
    public void setLoginResult(boolean success) {
        // The flag is not read: success and failure both just re-enable the button.
        loginButton.setEnabled(true);
    }

    public void showError(String error, int code) {
        // A null or empty message shows nothing, and code is not used.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error);
        }
    }
}
