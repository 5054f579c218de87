/*
 * Builds the forgotten-password form inside rootView and turns its two buttons into
 * PwdInputListener calls. Both buttons read trimmed text. The SMS button needs only a phone.
 * Submit needs a phone and an SMS code, then shows the loading state, which the owner clears with
 * hideLoading once the request ends.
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
 * 找回密码的输入表单：手机号、图形验证码、短信验证码
 */
public class PwdInputForm {

    public interface PwdInputListener {
        /**
         * @param pwd 图形验证码
         */
        void onSubmit(String phone, String pwd, String smsCode);

        /**
         * @param smsCode 图形验证码
         */
        void onRequestSmsCode(String phone, String smsCode);
    }

    private EditText phoneEt;
    private EditText validateCodeEt;
    private EditText smsCodeEt;
    private Button submitBtn;
    private ProgressBar loading;
    private PwdInputListener listener;

    public PwdInputForm(View rootView, Activity activity) {
        // rootView must be a ViewGroup, since it is cast here and on the next line; inflating
        // without attaching and then calling addView appends the form as the last child.
        View form = LayoutInflater.from(activity).inflate(R.layout.login_pwd_input_form, (ViewGroup) rootView, false);
        ((ViewGroup) rootView).addView(form);
        phoneEt = (EditText) form.findViewById(R.id.login_form_phone);
        validateCodeEt = (EditText) form.findViewById(R.id.login_form_validate_code);
        smsCodeEt = (EditText) form.findViewById(R.id.login_form_sms_code);
        submitBtn = (Button) form.findViewById(R.id.login_form_submit);
        loading = (ProgressBar) form.findViewById(R.id.login_form_loading);
        form.findViewById(R.id.login_form_get_sms_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                // The image code may be empty; only the phone is checked before the request.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (listener != null) {
                    listener.onRequestSmsCode(phone, validateCodeEt.getText().toString().trim());
                }
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                String smsCode = smsCodeEt.getText().toString().trim();
                // A phone with a blank SMS code shows the toast and returns, leaving the button
                // enabled and no loading shown.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("请输入手机号和短信验证码");
                    return;
                }
                showLoading();
                if (listener != null) {
                    // The middle argument is the image code from validateCodeEt, which fills the
                    // onSubmit parameter named pwd.
                    listener.onSubmit(phone, validateCodeEt.getText().toString().trim(), smsCode);
                }
            }
        });
    }

    public void setListener(PwdInputListener listener) {
        this.listener = listener;
    }

    private void showLoading() {
        // Submit stays disabled until hideLoading, which blocks repeat submits while a request
        // runs.
        submitBtn.setEnabled(false);
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        submitBtn.setEnabled(true);
        loading.setVisibility(View.GONE);
    }

    /**
     * 回到本页时清空上次输入的短信验证码
     */
    public void refresh() {
        smsCodeEt.setText("");
    }
}
