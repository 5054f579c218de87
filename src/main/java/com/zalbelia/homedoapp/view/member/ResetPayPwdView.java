/*
 * Drives the verification-code step of setting or resetting a pay password within a given Window.
 * The constructor sets a heading from the type flag and the phone number, builds a 60 second
 * countdown and wires three controls. The code field enables the next-step button only while it
 * holds text. The get-code button hands the countdown and the hint view to the listener's send.
 * The next-step button passes the entered code and the type flag to nextStep. The countdown is
 * never started in this class; once started, its ticks lock and relabel the get-code button until
 * it finishes.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 重置密码的view
 */
public class ResetPayPwdView {

    private Button btnNextStep;//下一步
    private Button getPhoneCode;//获取手机验证码
    private TextView inputPrompt;//提示
    private EditText etCode;//输入框
    private TextView tvTextPrompt;
    private TimeCount time;
    private IResetPayPwdListener mListener;
    private Context context;

    public ResetPayPwdView(Context context, Window view, boolean type, String safephone) {
        this.context = context;
        // The timer runs 60000 ms in total with a 1000 ms interval, so onTick fires about once per
        // second and the label counts down from about 60 before onFinish.
        time = new TimeCount(60000, 1000);//总共60秒，每隔1秒更新一次获取验证码状态
        initView(view, type, safephone);

    }

    /**
     * 编辑输入框改变的时候
     */
    private void inietCodeView(Window view) {
        etCode = (EditText) view.findViewById(R.id.et_code);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断如果输入框无内容，提交按钮不可用
                if (TextUtils.isEmpty(s.toString())) {
                    // Disabling the button on empty text blocks taps when nothing has been
                    // entered, and any text re-enables it.
                    btnNextStep.setEnabled(false);
                    btnNextStep.setTextColor(context.getResources().getColor(R.color.white));
                } else {//如果输入框有内容，提交按钮可用
                    btnNextStep.setEnabled(true);
                    btnNextStep.setTextColor(context.getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /*获取发送验证码*/
    private void initGetPhoneCodeView(Window view) {
        getPhoneCode = (Button) view.findViewById(R.id.get_phone_code);
        //发送验证码按钮的点击监听
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    // Passing the timer and the hint TextView lets the listener start the
                    // countdown and change the hint. Without a listener the tap does nothing.
                    mListener.send(time, inputPrompt);
                }
            }
        });

    }

    private void initView(Window view, final boolean type, String safephone) {
        tvTextPrompt = (TextView) view.findViewById(R.id.tv_text_prompt);
        inputPrompt = (TextView) view.findViewById(R.id.input_prompt);

        /*****
         * 如果type false 则为设置支付密码
         */
        if (!type) {
            // A false type means setting a new pay password and true means resetting one.
            // safephone is concatenated as given, so a null would appear as the text "null".
            tvTextPrompt.setText("您正在为" + safephone + "设置支付密码");
        } else {
            tvTextPrompt.setText("您正在为" + safephone + "重置支付密码");
        }
        //当验证码输入框 编辑状态改变的时候
        inietCodeView(view);
        initGetPhoneCodeView(view);
        btnNextStep = (Button) view.findViewById(R.id.btn_next_step);
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is checked again on click because the button's enabled state changes
                // only on text-change events. An empty code shows a toast instead of calling
                // nextStep.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.show("验证码不能为空");
                } else {
                    if (mListener != null) {
                        mListener.nextStep(etCode.getText().toString(), type);
                    }
                }
            }
        });
    }

    public void setOnIResetPayPwdListener(IResetPayPwdListener listener) {
        mListener = listener;
    }

    /*定义一个倒计时的内部类*/
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // On finish the button gets back its get-code label, colours and clickability, and the
            // hint returns to its default text, ready for another send.
            getPhoneCode.setText("获取验证码");
            getPhoneCode.setTextColor(context.getResources().getColor(R.color.color_complex_left_sel));//设置按钮文字颜色
            getPhoneCode.setBackgroundColor(ContextCompat.getColor(context, R.color.color_repayment_code_bg));//设置按钮背景
            inputPrompt.setText("输入动态验证码，完成身份验证");
            getPhoneCode.setClickable(true);//重新获得点击
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //防止可以快速点击倒计时
            getPhoneCode.setClickable(false);//防止重复点击/当正在发送验证码的时候 不能再点击
            getPhoneCode.setTextColor(context.getResources().getColor(R.color.color_repayment_code_tvcolor));// 设置按钮文字颜色
            getPhoneCode.setBackgroundColor(ContextCompat.getColor(context, R.color.NC12));//设置按钮背景
            // Integer division truncates, so with 45300 ms left the label reads 重新发送(45).
            getPhoneCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }

    public interface IResetPayPwdListener {
        /*发送验证码*/
        void send(TimeCount t, TextView TextView);

        /**
         * Receives the entered code and the same type flag that was given to the constructor.
         */
        void nextStep(String input, boolean type);

    }
}
