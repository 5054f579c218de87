/*
 * Builds the new-password form inside rootView and hands a non-empty password to
 * ResetPwdFormCallback. Submit disables itself and shows the spinner before calling back, and
 * stays that way until the owner calls stopLoading after the reset request finishes.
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
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 重置密码的输入表单：新密码
 */
public class ResetPwdFormView {

    public interface ResetPwdFormCallback {
        void onSubmit(String pwd);
    }

    private EditText passwordEt;
    private Button submitBtn;
    private ProgressBar loading;
    private ResetPwdFormCallback callback;

    public ResetPwdFormView(View rootView, Activity activity) {
        View form = LayoutInflater.from(activity).inflate(R.layout.login_reset_pwd_form, (ViewGroup) rootView, false);
        ((ViewGroup) rootView).addView(form);
        passwordEt = (EditText) form.findViewById(R.id.login_form_password);
        submitBtn = (Button) form.findViewById(R.id.login_form_submit);
        loading = (ProgressBar) form.findViewById(R.id.login_form_loading);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not trimmed, so surrounding spaces become part of the password, and a run of
                // spaces passes the empty check.
                String pwd = passwordEt.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("请输入新密码");
                    return;
                }
                // Done before the callback so a second tap cannot resubmit; the button stays
                // disabled even when no callback is set.
                submitBtn.setEnabled(false);
                loading.setVisibility(View.VISIBLE);
                if (callback != null) {
                    callback.onSubmit(pwd);
                }
            }
        });
    }

    public void setCallback(ResetPwdFormCallback callback) {
        this.callback = callback;
    }

    public void stopLoading() {
        submitBtn.setEnabled(true);
        loading.setVisibility(View.GONE);
    }
}
