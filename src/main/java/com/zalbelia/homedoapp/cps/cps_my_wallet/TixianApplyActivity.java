/*
 * Withdrawal request form. onCreate shows the loading dialog and, after initViews has wired the
 * views, calls loadBalance. That result decides between the form and the not-applied layout, and
 * stores the balance string in maxMoney. The amount field's TextWatcher trims input to at most two
 * decimals, caps it at maxMoney and enables submit only for a non-zero amount. The code button
 * sends a verification code and, on success, starts the 60-second CodeTimer; submit posts the
 * amount, remark and code as JSON through ApplyTixianRequest and closes the screen on success.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.api.wallet.WalletInfoRequest;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_my_wallet.bean.WalletInfoBean;
import com.zalbelia.homedoapp.cps.cps_my_wallet.view.ToApplyLayout;
import com.zalbelia.homedoapp.cps.net.bean.ApplyTixianData;
import com.zalbelia.homedoapp.cps.net.user_page.ApplyTixianRequest;
import com.zalbelia.homedoapp.cps.net.user_page.SendCodeRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class TixianApplyActivity extends BlueTitleActivity {


    private Button getCodeButton, submitButton;
    private TextView bankNoText, totalMoneyText, chooseAllMoneyText;
    private EditText remarkEdit, moneyEdit, codeEdit;
    private LinearLayout normalLayout;
    private ToApplyLayout notAppliedLayout;
    private LoadingDialog loadingDialog;
    private RelativeLayout networkLayout;
    private LinearLayout noNetworkLayout6;
    /**
     * Raw balance string from the wallet-info response. It is null until a response with an
     * account arrives, and is read by the select-all link and the amount watcher.
     */
    String maxMoney;
    private CodeTimer codeTimer;    //申明倒计时类成员变量


    /**
     * Static field holding the most recently created instance, assigned in onCreate.
     */
    public static Activity currentActivity2; //记录当前activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setupActivity(savedInstanceState, R.layout.activity_tixian_apply_cps);

        currentActivity2 = this;
        notAppliedLayout= (ToApplyLayout) findViewById(R.id.not_app_layout);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // Shown before the views are set up, so it covers the wallet-info load started at the end
        // of onCreate; both loadBalance callbacks dismiss it.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        networkLayout = (RelativeLayout) findViewById(R.id.layout_network);
        noNetworkLayout6 = (LinearLayout) findViewById(R.id.layout_no_network);
        // initViews runs first, so the views the loadBalance callbacks write into are already
        // looked up.
        initViews();
        loadBalance();

    }


    private void initViews() {

        // One timer instance for the whole screen: 60000 ms in 1000 ms ticks, started by the code
        // request's success callback.
        codeTimer = new CodeTimer(60000, 1000);
        normalLayout = (LinearLayout) findViewById(R.id.normal_LL);
        bankNoText = (TextView) findViewById(R.id.tv_bank_no);
        chooseAllMoneyText = (TextView) findViewById(R.id.choose_all_money);
        totalMoneyText = (TextView) findViewById(R.id.tv_money_total);
        moneyEdit = (EditText) findViewById(R.id.et_money_tixian);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        codeEdit = (EditText) findViewById(R.id.et_code);
        getCodeButton = (Button) findViewById(R.id.get_phone_code);
        submitButton = (Button) findViewById(R.id.btn_submit_tixian);
        // Submit stays disabled until the amount watcher sees a non-zero value.
        submitButton.setEnabled(false);


        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                requestVerifyCode(codeTimer);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only the code is checked here; the amount relies on the watcher, which keeps
                // submit disabled for empty or zero input.
                if (!TextUtils.isEmpty(codeEdit.getText().toString().trim())) {

                    if (!(loadingDialog instanceof Dialog)) {
                        loadingDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) loadingDialog);
                    }
                    ApplyTixianData applyTixianData = new ApplyTixianData();
                    applyTixianData.setAmount(moneyEdit.getText().toString().trim());
                    applyTixianData.setRemark(remarkEdit.getText().toString().trim());
                    applyTixianData.setVerificationCode(codeEdit.getText().toString().trim());
                    applyTixianData.setApplyType("1");
                    String json = new Gson().toJson(applyTixianData);
                    ApplyTixianRequest applyTixianRequest = new ApplyTixianRequest(TixianApplyActivity.this);
                    // On success the screen closes; on failure the dialog is dismissed and the
                    // error shown, so the form can be sent again.
                    applyTixianRequest.setListener(new BaseHttpRequest.IRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            finish();
                        }

                        @Override
                        public void onFailed(String errorMsg, int errorCode) {
                            loadingDialog.dismiss();
                            ToastUtil.show(errorMsg);

                        }
                    });
                    applyTixianRequest.request(json);
                } else {
                    ToastUtil.show("验证码不能为空");
                }

            }
        });

        chooseAllMoneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setText fires the amount watcher, which re-checks the filled-in balance; the
                // selection then moves the cursor to the end.
                moneyEdit.setText("" + maxMoney);
                moneyEdit.setSelection(moneyEdit.getText().toString().trim().length());
            }
        });

        moneyEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A setText inside this method fires the watcher again with the new text, so each
                // correction is checked in a fresh pass, and the current pass returns or ends
                // after it.
                if (!TextUtils.isEmpty(s.toString())) {
                    // A leading dot replaces the whole field with "0.". For example, typing "."
                    // into an empty field gives "0.", whose re-run parses to 0.0 and leaves submit
                    // disabled.
                    if (s.toString().startsWith(".")) {
                        moneyEdit.setText("0.");
                        moneyEdit.setSelection(moneyEdit.getText().toString().length());
                    } else {
                        if (s.toString().contains(".")) {
                            // i is the index of the first dot. For "12..", i is 2 and position 3
                            // holds another dot, so the last character is removed, giving "12.".
                            int i = s.toString().indexOf(".");
                            if (s.toString().length() > i + 1) {
                                // 小数点后紧跟第二个小数点时删掉最后输入的字符
                                if ('.' == s.toString().charAt(i + 1)) {
                                    moneyEdit.setText(s.toString().substring(0, s.length() - 1));
                                    moneyEdit.setSelection(moneyEdit.getText().toString().length());
                                    return;
                                }
                            }

                            // 最多保留两位小数
                            if (s.toString().length() > i + 3) {
                                // With i = 2, "12.345" is longer than i + 3 = 5 characters, so its
                                // last character is dropped, giving "12.34".
                                moneyEdit.setText(s.toString().substring(0, s.length() - 1));
                                moneyEdit.setSelection(moneyEdit.getText().toString().length());
                                return;
                            }

                        }

                        // A value of 0.0, as from "0." or "0.00", disables submit; any other value
                        // enables it.
                        double tixainMoney=Double.parseDouble(moneyEdit.getText().toString());

                        if(tixainMoney==0.0){
                            submitButton.setEnabled(false);
                        }else{
                            submitButton.setEnabled(true);
                        }

                        // Compared against the balance; while maxMoney is unset no limit applies.
                        // Over the limit the field is reset to the full balance.
                        double maxMoneyDouble =Double.parseDouble(s.toString().trim());
                        double maxMoney=TixianApplyActivity.this.maxMoney == null ? Double.MAX_VALUE : Double.parseDouble(TixianApplyActivity.this.maxMoney);
                        // For example, with a balance of "100.00", typing "150" shows the
                        // over-limit toast and refills "100.00", which passes the re-run.
                        if (maxMoneyDouble > maxMoney) {
                            ToastUtil.showMessage("您填写的转出金额超限!");
                            moneyEdit.setText("" + TixianApplyActivity.this.maxMoney);
                            moneyEdit.setSelection(moneyEdit.getText().toString().trim().length());
                        }
                    }


                } else {

                    // An emptied field disables submit.
                    submitButton.setEnabled(false);
                }

            }
        });

    }

    /**
     * The timer starts only after the code has been sent; a failure just shows the message, and
     * the button stays clickable.
     */
    private void requestVerifyCode(final CodeTimer countdownStarter) {
        SendCodeRequest sendCodeRequest = new SendCodeRequest(this);
        sendCodeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                countdownStarter.start();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {

                ToastUtil.show(errorMsg);
            }
        });
        sendCodeRequest.request();
    }

    private void loadBalance() {
        WalletInfoRequest walletInfoRequest = new WalletInfoRequest(this);
        walletInfoRequest.setListener(new BaseHttpRequest.IRequestListener<WalletInfoBean>() {
            @Override
            public void onSuccess(WalletInfoBean walletInfoBean) {

                loadingDialog.dismiss();
                // A non-null account means one is bound: the form shows the account and the
                // formatted balance, and the raw balance becomes the limit. Otherwise the
                // not-applied layout replaces the form and maxMoney keeps its previous value.
                if (walletInfoBean.getAccount() != null) {
                    notAppliedLayout.setVisibility(View.GONE);
                    normalLayout.setVisibility(View.VISIBLE);
                    bankNoText.setText("支付宝(" + walletInfoBean.getAccount() + ")");
                    totalMoneyText.setText(MoneyFormatter.format(walletInfoBean.getBalance()));
                    maxMoney = walletInfoBean.getBalance();
                } else {
                    notAppliedLayout.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                // On failure both layouts are hidden and the network error is shown;
                // requestDataFromServer repeats this load.
                normalLayout.setVisibility(View.INVISIBLE);
                notAppliedLayout.setVisibility(View.INVISIBLE);
                showNoNetworkError(errorMsg);

            }
        });
        walletInfoRequest.request();
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("申请提现");
    }

    @Override
    protected void requestDataFromServer() {
        loadBalance();
    }

    /**
     * Countdown for the code button. Each tick makes the button unclickable and shows the whole
     * seconds left, so 42500 ms left shows 42; onFinish restores the label and clickability.
     */
    public class CodeTimer extends CountDownTimer {

        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setClickable(false);
            getCodeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("获取动态验证码");
            getCodeButton.setClickable(true);
        }
    }
}
