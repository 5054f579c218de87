/*
 * Builds the form for binding a withdrawal account and collects its input. A radio group switches
 * between Alipay and bank card, and the bank fields are shown only for a card. The
 * verification-code button asks BindListener to send a code and hands it a CountdownStarter. The
 * 60-second lock on the button starts only if the listener calls start(), so a failed send leaves
 * the button usable. submit validates the fields in a fixed order and passes the trimmed values to
 * the listener method for the selected type.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * 设置提现账号：支付宝或银行卡，填写后以短信验证码提交
 */
public class WalletBindView {

    /**
     * Implemented by the owner. All three calls are skipped while no listener is set.
     */
    public interface BindListener {
        void requestVerifyCode(CountdownStarter countdownStarter);

        void bindAlipay(String realName, String zfbAccount, String verifyCode, String pwd);

        void bindBankCard(String realName, String zfbAccount, String bank, String subBank, String pwd);
    }

    /**
     * 验证码发送成功后开始倒计时
     */
    public interface CountdownStarter {
        void start();
    }

    private BindListener bindListener;
    private RadioButton alipayRadio;
    private RadioButton bankRadio;
    private LinearLayout bankLayout;
    private EditText realNameEdit;
    private EditText accountEdit;
    private EditText bankEdit;
    private EditText subBankEdit;
    private EditText codeEdit;
    private Button codeButton;
    private TextView stateText;

    public WalletBindView(Activity activity, Window window) {
        RadioGroup typeGroup = (RadioGroup) window.findViewById(R.id.wallet_bind_type);
        alipayRadio = (RadioButton) window.findViewById(R.id.wallet_bind_alipay);
        bankRadio = (RadioButton) window.findViewById(R.id.wallet_bind_bank_card);
        bankLayout = (LinearLayout) window.findViewById(R.id.wallet_bind_bank_layout);
        realNameEdit = (EditText) window.findViewById(R.id.wallet_bind_real_name);
        accountEdit = (EditText) window.findViewById(R.id.wallet_bind_account);
        bankEdit = (EditText) window.findViewById(R.id.wallet_bind_bank);
        subBankEdit = (EditText) window.findViewById(R.id.wallet_bind_sub_bank);
        codeEdit = (EditText) window.findViewById(R.id.wallet_bind_code);
        codeButton = (Button) window.findViewById(R.id.wallet_bind_get_code);
        stateText = (TextView) window.findViewById(R.id.wallet_bind_state);
        Button submitButton = (Button) window.findViewById(R.id.wallet_bind_submit);

        // Hides the bank fields and changes the account hint whenever the type changes. The
        // listener is set before the first setChecked so that this initial selection also runs it.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bankLayout.setVisibility(checkedId == R.id.wallet_bind_alipay ? View.GONE : View.VISIBLE);
                accountEdit.setHint(checkedId == R.id.wallet_bind_alipay ? "请输入支付宝账号" : "请输入银行卡号");
            }
        });
        // Alipay is the default. setAccountInfo switches to bank card when a bank name is already
        // known.
        alipayRadio.setChecked(true);

        // Counts down 60 seconds in 1-second ticks. millisUntilFinished / 1000 uses integer
        // division, so 59400 ms shows as 59. onFinish re-enables the button and restores its text.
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
                if (bindListener != null) {
                    bindListener.requestVerifyCode(new CountdownStarter() {
                        @Override
                        public void start() {
                            // start() on a CountDownTimer that is already running cancels it and
                            // starts over, so the countdown restarts from 60.
                            timer.start();
                        }
                    });
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void setBindListener(BindListener bindListener) {
        this.bindListener = bindListener;
    }

    /**
     * 显示已有的账号信息
     *
     * @param openingState      基本信息所处的状态（无状态信息时为2）
     * @param openingApplyState 开户申请所处的状态，1为审核中
     */
    public void setAccountInfo(String zfbAccount, String realName, String openingBank, String openingBranchBank, int openingState, int openingApplyState) {
        realNameEdit.setText(realName);
        accountEdit.setText(zfbAccount);
        bankEdit.setText(openingBank);
        subBankEdit.setText(openingBranchBank);
        if (!TextUtils.isEmpty(openingBank)) {
            bankRadio.setChecked(true);
        }
        // The review notice is hidden in every other case, including a status of 2.
        if (openingState != 2 && openingApplyState == 1) {
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("开户信息审核中");
        } else {
            stateText.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: real name, account, code, and then, for bank cards only, the bank name.
     * Only the first missing field is reported. The branch may be empty. Nothing is sent while no
     * listener is set.
     */
    private void submit() {
        String realName = realNameEdit.getText().toString().trim();
        String account = accountEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show("请输入真实姓名");
        } else if (TextUtils.isEmpty(account)) {
            ToastUtil.show("请输入提现账号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
        } else if (bindListener != null) {
            if (alipayRadio.isChecked()) {
                bindListener.bindAlipay(realName, account, code, code);
            } else {
                String bank = bankEdit.getText().toString().trim();
                String subBank = subBankEdit.getText().toString().trim();
                if (TextUtils.isEmpty(bank)) {
                    ToastUtil.show("请输入开户银行");
                } else {
                    bindListener.bindBankCard(realName, account, bank, subBank, code);
                }
            }
        }
    }
}
