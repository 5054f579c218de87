/*
 * Drives the first registration screen: phone, image code, SMS code, the agreement link and a link
 * back to login. Clicks become RegisterViewListener calls. The SMS button needs a phone, and
 * submit needs a phone and an SMS code, then enters a loading state that hideLoading ends. After a
 * code is sent, the owner calls startCountdown, which locks the SMS button for sixty seconds and
 * shows the seconds left. The counting flag lets resume tell whether that lock is still active.
 */
package com.zalbelia.homedoapp.login.view;

import android.app.Activity;
import android.os.CountDownTimer;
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
 * 注册第一步的界面：手机号、图形验证码、短信验证码、注册协议
 */
public class RegisterView {

    public interface RegisterViewListener {
        void onRegisterSubmit(String phone, String code, String captcha);

        void onSmsRequested(String phone, String captcha);

        void onAgreementClicked();

        void onLoginRequested();
    }

    private EditText phoneEt;
    private EditText captchaEt;
    private EditText smsCodeEt;
    private Button smsButton;
    private Button submitBtn;
    private ProgressBar loading;
    private RegisterViewListener listener;
    /**
     * Kept so a new countdown can cancel the previous one instead of two timers writing the button
     * text.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from startCountdown until the timer's onFinish; resume reads it.
     */
    private boolean counting;

    public RegisterView(View rootView, Activity activity) {
        View form = LayoutInflater.from(activity).inflate(R.layout.login_register_view, (ViewGroup) rootView, false);
        ((ViewGroup) rootView).addView(form);
        phoneEt = (EditText) form.findViewById(R.id.login_form_phone);
        captchaEt = (EditText) form.findViewById(R.id.login_form_validate_code);
        smsCodeEt = (EditText) form.findViewById(R.id.login_form_sms_code);
        smsButton = (Button) form.findViewById(R.id.login_form_get_sms_code);
        submitBtn = (Button) form.findViewById(R.id.login_form_submit);
        loading = (ProgressBar) form.findViewById(R.id.login_form_loading);
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (listener != null) {
                    // The SMS button is not disabled here; it stays clickable until startCountdown
                    // runs, so repeated taps before a reply each send a request.
                    listener.onSmsRequested(phone, captchaEt.getText().toString().trim());
                }
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                String code = smsCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入手机号和短信验证码");
                    return;
                }
                // Stays disabled until hideLoading, even when no listener is set.
                submitBtn.setEnabled(false);
                loading.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onRegisterSubmit(phone, code, captchaEt.getText().toString().trim());
                }
            }
        });
        form.findViewById(R.id.login_form_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgreementClicked();
                }
            }
        });
        form.findViewById(R.id.login_form_go_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginRequested();
                }
            }
        });
    }

    public void setListener(RegisterViewListener listener) {
        this.listener = listener;
    }

    /**
     * 短信发送成功后 60 秒内不能再次获取
     */
    public void startCountdown() {
        // Cancelling first makes a repeated call restart from the full sixty seconds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = true;
        smsButton.setEnabled(false);
        // 60000 ms in total with a tick every 1000 ms; for example, with 59400 ms left the text
        // reads 59秒, because integer division drops the fraction.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                smsButton.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // Clearing counting here is what lets resume restore the button again.
                counting = false;
                smsButton.setEnabled(true);
                smsButton.setText(R.string.login_form_get_sms_code);
            }
        };
        countDownTimer.start();
    }

    public void hideLoading() {
        submitBtn.setEnabled(true);
        loading.setVisibility(View.GONE);
    }

    /**
     * code is not used, and empty messages show nothing.
     */
    public void showError(String error, int code) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error);
        }
    }

    /**
     * 图形验证码失效，清空后重新输入
     */
    public void refreshCaptcha() {
        // Only the typed text is cleared; the next request takes whatever the user enters afresh.
        captchaEt.setText("");
    }

    /**
     * 回到本页时，倒计时已结束则恢复获取验证码按钮
     */
    public void resume() {
        // While counting, the timer owns the button, so resume leaves it alone; otherwise it
        // forces the button back to its enabled default label.
        if (!counting) {
            smsButton.setEnabled(true);
            smsButton.setText(R.string.login_form_get_sms_code);
        }
    }
}
