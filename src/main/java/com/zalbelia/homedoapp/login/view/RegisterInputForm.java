/*
 * Builds the registration account-details form inside rootView. On submit it packs the four fields
 * into an AccountInfo for the RegisterInputListener. Only user name and password are required;
 * intro and email may be empty. A submit that passes the check disables the button and shows the
 * spinner, and the owner restores both with hideLoading after the request ends.
 */
package com.zalbelia.homedoapp.login.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.login.InputAccoutInfoFragment;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 注册账号信息的输入表单：用户名、密码、简介、邮箱
 */
public class RegisterInputForm {

    public interface RegisterInputListener {
        void onSubmit(InputAccoutInfoFragment.AccountInfo info);
    }

    private EditText userNameEt;
    private EditText passwordEt;
    private EditText introEt;
    private EditText emailEt;
    private Button submitBtn;
    private ProgressBar loading;
    private RegisterInputListener listener;

    public RegisterInputForm(View rootView, Activity activity) {
        View form = LayoutInflater.from(activity).inflate(R.layout.login_register_input_form, (ViewGroup) rootView, false);
        ((ViewGroup) rootView).addView(form);
        userNameEt = (EditText) form.findViewById(R.id.login_form_user_name);
        passwordEt = (EditText) form.findViewById(R.id.login_form_password);
        introEt = (EditText) form.findViewById(R.id.login_form_intro);
        emailEt = (EditText) form.findViewById(R.id.login_form_email);
        submitBtn = (Button) form.findViewById(R.id.login_form_submit);
        loading = (ProgressBar) form.findViewById(R.id.login_form_loading);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputAccoutInfoFragment.AccountInfo info = new InputAccoutInfoFragment.AccountInfo();
                info.setUserName(userNameEt.getText().toString().trim());
                // The password is not trimmed, so leading or trailing spaces are kept, and a
                // password of only spaces counts as filled.
                info.setPassword(passwordEt.getText().toString());
                info.setIntro(introEt.getText().toString().trim());
                info.setEmail(emailEt.getText().toString().trim());
                // A blank name or password shows a toast through showError and returns with the
                // form still enabled.
                if (TextUtils.isEmpty(info.getUserName()) || TextUtils.isEmpty(info.getPassword())) {
                    showError("请输入用户名和密码");
                    return;
                }
                // Stays disabled until hideLoading, even when no listener is set.
                submitBtn.setEnabled(false);
                loading.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSubmit(info);
                }
            }
        });
    }

    public void setListener(RegisterInputListener listener) {
        this.listener = listener;
    }

    public void hideLoading() {
        submitBtn.setEnabled(true);
        loading.setVisibility(View.GONE);
    }

    public void showError(String errorMsg) {
        // Null or empty messages are skipped, so callers can pass a server message straight
        // through.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }
}
