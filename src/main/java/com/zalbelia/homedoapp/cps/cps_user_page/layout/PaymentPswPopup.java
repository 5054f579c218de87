/*
 * Bottom popup for setting a payment password, with no network work of its own. The get-code
 * button asks the listener to request an SMS code and hands over a callback; the countdown starts
 * only when the listener calls start on it. Submit checks the fields, passes them to the listener,
 * cancels the countdown and closes. With no listener set, neither button does anything beyond
 * validation.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * 设置支付密码的底部弹窗：获取短信验证码，输入两次支付密码后交给监听方提交
 */
public class PaymentPswPopup extends PopupWindow {

    public interface PaymentPswListener {
        void requestPhoneCode(PaymentPswCallback callback);

        /**
         * Receives both password entries, already equal after validation, plus the SMS code.
         */
        void setPaymentPassword(String newPayPwd, String reNewPayPwd, String smsCode);
    }

    /**
     * 验证码发送成功后开始倒计时
     */
    public interface PaymentPswCallback {
        /**
         * The listener calls this once the code has been sent. Until then the get-code button
         * stays enabled.
         */
        void start();
    }

    private PaymentPswListener listener;
    private EditText newPswEdit;
    private EditText confirmPswEdit;
    private EditText codeEdit;
    private Button codeButton;

    public PaymentPswPopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_cps_payment_psw, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        View view = getContentView();
        newPswEdit = (EditText) view.findViewById(R.id.payment_psw_new);
        confirmPswEdit = (EditText) view.findViewById(R.id.payment_psw_confirm);
        codeEdit = (EditText) view.findViewById(R.id.payment_psw_code);
        codeButton = (Button) view.findViewById(R.id.payment_psw_get_code);
        // Counts down 60 seconds in one-second ticks. Each tick disables the button and shows the
        // whole seconds left, using integer division; with 59,400 ms left the label shows 59.
        // onFinish re-enables the button.
        final CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setEnabled(false);
                codeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setText("获取验证码");
            }
        };
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, tapping sends nothing and the countdown never starts.
                if (listener != null) {
                    listener.requestPhoneCode(new PaymentPswCallback() {
                        @Override
                        public void start() {
                            timer.start();
                        }
                    });
                }
            }
        });
        view.findViewById(R.id.payment_psw_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel stops further ticks without calling onFinish.
                timer.cancel();
                dismiss();
            }
        });
        view.findViewById(R.id.payment_psw_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPsw = newPswEdit.getText().toString().trim();
                String confirmPsw = confirmPswEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // Checks only the length: "12345" is rejected, and "123456" moves on to the match
                // check.
                if (newPsw.length() != 6) {
                    ToastUtil.show("请输入6位数字支付密码");
                } else if (!newPsw.equals(confirmPsw)) {
                    ToastUtil.show("两次输入的支付密码不一致");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                } else if (listener != null) {
                    listener.setPaymentPassword(newPsw, confirmPsw, code);
                    // Closes right after the hand-off, without waiting for any result from
                    // setPaymentPassword.
                    timer.cancel();
                    dismiss();
                }
            }
        });
    }

    public void setListener(PaymentPswListener listener) {
        this.listener = listener;
    }
}
