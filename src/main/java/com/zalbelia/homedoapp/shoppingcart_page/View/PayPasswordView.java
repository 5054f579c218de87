/*
 * Confirm-payment view inflated into the window's layout_with_net container. The constructor picks
 * one mode: pay-password mode hides the verification-code row, and code mode hides the password
 * field. The listener supplies all network work: sending the code (it receives the countdown
 * timer), creating or paying the order, and closing. pay() reads whichever input is active,
 * disables the pay button, and calls the pay method when an order already exists or the
 * create-order method otherwise, passing the button so the page can enable it again.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * 确认支付页：已设置支付密码时输入密码支付，未设置时以短信验证码支付。
 * 已生成订单（isPay）时直接支付，否则先确认订单再支付
 */
public class PayPasswordView {

    // 支付方式：支付密码
    public static final String PAY_WAY_PASSWORD = "1";
    // 支付方式：短信验证码
    public static final String PAY_WAY_VERIFY_CODE = "2";

    /**
     * Pay and close methods receive the button involved so the page can change its state once its
     * request finishes.
     */
    public interface PayPasswordListener {
        void onGetVerifyCode(CountdownTimer countdownTimer, TextView tv);

        void onCreateOrder(String password, String payWay, Button btnPay);

        void onCloseClick(Button button);

        void onDialogClose();

        void onPasswordPay(String password, String payWay, Button button);
    }

    /**
     * 获取验证码的倒计时：60秒内获取按钮不可点击
     */
    public class CountdownTimer extends CountDownTimer {

        /**
         * Counts down 60 seconds with a tick every 1000 ms; it is an inner class because it
         * updates the outer view's get-code text.
         */
        public CountdownTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled again on every tick, so the button stays locked even if something enabled
            // it in the meantime.
            getCodeTv.setEnabled(false);
            // Milliseconds are truncated to whole seconds. For example, 59999 ms left shows 59, so
            // the last tick before finishing shows 0 or 1 rather than a fraction.
            getCodeTv.setText(activity.getString(R.string.pay_verify_code_countdown, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Runs when the full 60 seconds pass without a cancel, which re-enables requesting a
            // new code.
            getCodeTv.setEnabled(true);
            getCodeTv.setText(R.string.get_verify_code);
        }
    }

    private Activity activity;
    private boolean isPay;
    private boolean isPayPassword;
    private PayPasswordListener listener;
    private EditText passwordEt;
    private EditText codeEt;
    private TextView getCodeTv;
    private TextView codeSentTv;
    private Button payBtn;
    private Button cancelBtn;
    private CountdownTimer countdownTimer;

    public PayPasswordView(Activity activity, Window window, boolean isPay, boolean isPayPassword) {
        this.activity = activity;
        this.isPay = isPay;
        this.isPayPassword = isPayPassword;
        // The window must contain layout_with_net; the new content is appended to it, so building
        // this view twice adds two copies.
        ViewGroup container = (ViewGroup) window.findViewById(R.id.layout_with_net);
        View content = LayoutInflater.from(activity).inflate(R.layout.view_pay_password, container, false);
        container.addView(content);

        TextView titleTv = (TextView) content.findViewById(R.id.pay_password_title);
        passwordEt = (EditText) content.findViewById(R.id.pay_password_et);
        codeEt = (EditText) content.findViewById(R.id.pay_verify_code_et);
        getCodeTv = (TextView) content.findViewById(R.id.pay_get_verify_code_tv);
        codeSentTv = (TextView) content.findViewById(R.id.pay_verify_code_sent_tv);
        payBtn = (Button) content.findViewById(R.id.pay_password_pay_btn);
        cancelBtn = (Button) content.findViewById(R.id.pay_password_cancel_btn);
        countdownTimer = new CountdownTimer();

        // The fixed mode decides which input pay() reads and which payWay value it sends.
        if (isPayPassword) {
            titleTv.setText(R.string.pay_password_title);
            passwordEt.setHint(R.string.pay_password_hint);
            content.findViewById(R.id.pay_verify_code_layout).setVisibility(View.GONE);
        } else {
            titleTv.setText(R.string.pay_verify_title);
            passwordEt.setVisibility(View.GONE);
        }

        content.findViewById(R.id.pay_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops pending ticks from changing the view after the dialog is gone;
                // close and cancel both do this before calling the listener.
                countdownTimer.cancel();
                if (listener != null) {
                    listener.onDialogClose();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdownTimer.cancel();
                if (listener != null) {
                    listener.onCloseClick(cancelBtn);
                }
            }
        });
        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The timer is handed over, not started, so the countdown begins only when the
                    // listener starts it, for example after the code is sent.
                    listener.onGetVerifyCode(countdownTimer, codeSentTv);
                }
            }
        });
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    public void setListener(PayPasswordListener listener) {
        this.listener = listener;
    }

    private void pay() {
        String payWay = isPayPassword ? PAY_WAY_PASSWORD : PAY_WAY_VERIFY_CODE;
        // In code mode the typed verification code is sent in the password argument.
        String password = (isPayPassword ? passwordEt : codeEt).getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showRes(isPayPassword ? R.string.pay_password_empty : R.string.pay_verify_code_empty);
            return;
        }
        // This check comes before disabling, so with no listener the button stays enabled.
        if (listener == null) {
            return;
        }
        // 请求期间不可重复点击，失败时由页面恢复
        payBtn.setEnabled(false);
        // When isPay is true an order already exists and is paid directly; otherwise the order is
        // created first with the same credentials.
        if (isPay) {
            listener.onPasswordPay(password, payWay, payBtn);
        } else {
            listener.onCreateOrder(password, payWay, payBtn);
        }
    }
}
