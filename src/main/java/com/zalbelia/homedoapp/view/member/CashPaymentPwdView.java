/*
 * Drives a form inside a given Window that asks for an SMS code and a payment password. Text
 * watchers copy both fields into cashCode and cashPwd, and the confirm button is enabled only
 * while both are non-empty. Confirm passes the trimmed password and code to the listener, cancel
 * only notifies it, and get-code hands it the view's single TimeCount; the view itself never
 * starts that timer. While it runs, the timer disables the get-code button and shows the seconds
 * left, then restores it when finished. A checkbox switches the password between masked and plain
 * text.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class CashPaymentPwdView {
    private Button btnCashCancel;
    private Button btnCashConfirm;
    private Button getPhoneCode;
    private EditText inputPwd;
    private EditText etCashCode;
    private TextView tvSendPrompt;
    private Context context;
    /**
     * One timer per view, reused on every send request: 60000 ms in total, ticking every 1000 ms.
     */
    private TimeCount time;
    private CheckBox showHideCheckBox;
    private RelativeLayout noSettingPayPwd;
    private boolean isShow;
    private ICashPaymentPwdListener mListener;
    /**
     * Latest text of each field, kept by the watchers so a change in either field can check both.
     */
    String cashCode = "";
    String cashPwd = "";

    public CashPaymentPwdView(Context context, Window view, boolean isFromSearchOrMyH) {
        this.context = context;
        time = new TimeCount(60000, 1000);
        initView(view, isFromSearchOrMyH);
    }
    
    private void editListener(EditText etCode, EditText etPwd) {
    	etCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// onTextChanged gets the field's whole new text, so cashCode always matches the
				// field.
				cashCode = s.toString();
				updateBtnEnable(cashCode, cashPwd);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
        });
    	
    	etPwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				cashPwd = s.toString();
				updateBtnEnable(cashCode, cashPwd);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
        });
    }
    
    private void updateBtnEnable(String cashCode, String cashPwd) {
    	// Code "123456" with an empty password keeps confirm disabled; it is enabled once both
    	// hold text.
    	if (TextUtils.isEmpty(cashCode) || TextUtils.isEmpty(cashPwd)) {
            btnCashConfirm.setEnabled(false);
        } else {
        	btnCashConfirm.setEnabled(true);
        }
    }

    private void initCancelView(Window view) {
        btnCashCancel = view.findViewById(R.id.btn_cash_cancel);
        btnCashCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The view does not close itself; cancelling is left to the listener.
                    mListener.Cancel();
                }
            }
        });
    }

    private void initConfirmView(Window view, Boolean isFromSearchOrMyH) {
        btnCashConfirm = view.findViewById(R.id.btn_cash_commit);
        // Confirm starts disabled until both fields have text.
        btnCashConfirm.setEnabled(false);
        btnCashConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Password first, then code, both trimmed, matching the order of Confirm(pwd,
                    // code).
                    mListener.Confirm(inputPwd.getText().toString().trim(),etCashCode.getText().toString().trim());
                }
            }
        });
    }

    private void initGetPhoneCodeView(Window view) {
        getPhoneCode = view.findViewById(R.id.get_phone_code);
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The timer is only passed on. The button is disabled in onTick, so it stays
                    // clickable until the listener starts the timer.
                    mListener.send(time);
                }
            }
        });
    }

    private void initInputPwdView(Window view) {
        inputPwd = view.findViewById(R.id.et_cash_pwd);
        showHideCheckBox = view.findViewById(R.id.show_hide_checkBox);
        showHideCheckBox. setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text; unchecked masks it again.
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The cursor is moved back to the end after the switch, so typing continues after
                // the last character.
                inputPwd.setSelection(inputPwd.getText().length());
            }
        });
    }

    private void initView(Window view, Boolean isFromSearchOrMyH) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//判断版本如果是5.0及以上
            // The context is cast to Activity here, so on API 21 and above it must be one.
            int statusH = StatusBarUtils.getStatusBarHeight((Activity) context);
            View linearLayout = view.findViewById(R.id.layout_title);
            linearLayout.setPadding(0, statusH, 0, 0);
        }
        etCashCode = view.findViewById(R.id.et_cash_code);
        tvSendPrompt = view.findViewById(R.id.input_cash_prompt);
        noSettingPayPwd = view.findViewById(R.id.no_setting_pay_pwd);
        // INVISIBLE keeps the prompt's space, so the layout does not shift when setSendPrompt
        // shows it.
        tvSendPrompt.setVisibility(View.INVISIBLE);
        initGetPhoneCodeView(view);
        initInputPwdView(view);
        // Confirm is looked up before editListener adds the watchers that enable it.
        initConfirmView(view, isFromSearchOrMyH);
        initCancelView(view);
    
        editListener(etCashCode,inputPwd);
    }

    /**
     * Returns true when the password field is empty; spaces count as text here, since nothing is
     * trimmed.
     */
    public boolean IsNullinputPwd() {
        if (!TextUtils.isEmpty(inputPwd.getText().toString())) {
            return false;
        } else {

            return true;
        }
    }

    public void setOnICashPaymentPwdListener(ICashPaymentPwdListener listener) {
        this.mListener = listener;
    }

    public interface ICashPaymentPwdListener {

        void Confirm(String pwd,String code);

        void send(TimeCount timeCount);

        void Cancel();
    }

    /**
     * The prompt becomes visible on the first call and stays visible; later calls only change its
     * text.
     */
    public void setSendPrompt(String sendPrompt) {
        if (tvSendPrompt != null) {
            tvSendPrompt.setVisibility(View.VISIBLE);
            tvSendPrompt.setText(sendPrompt);
        }
    }

    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        // 计时完毕时触发
        @Override
        public void onFinish() {
            // Restores the idle colours and label and makes the button clickable again.
            getPhoneCode.setTextColor(context.getResources().getColor(R.color.color_complex_left_sel));
            getPhoneCode.setBackgroundColor(ContextCompat.getColor(context,R.color.color_repayment_code_bg));
            getPhoneCode.setText("获取验证码");
            getPhoneCode.setClickable(true);
        }

        // 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            getPhoneCode.setTextColor(context.getResources().getColor(R.color.color_repayment_code_tvcolor));
            getPhoneCode.setBackgroundColor(ContextCompat.getColor(context,R.color.NC12));
            // Clickability is switched off on every tick, so no new code can be requested during
            // the countdown.
            getPhoneCode.setClickable(false);
            // Integer division drops the remainder: 45300 ms left shows 重新发送(45).
            getPhoneCode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
        }
    }

}
