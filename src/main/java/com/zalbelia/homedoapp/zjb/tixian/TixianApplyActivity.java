/*
 * Collects a tixian amount and remark, checks them against the available balance and hands them to
 * CashPaymentPwdActivity. On creation it shows a loading dialog, binds the views with submit
 * disabled, and sends a TixianAccountRequest. The returned account sets the bank label, the shown
 * balance, maxAmount and the password flag, or the empty layout is shown when the Intent's zjb
 * flag is off. A TextWatcher on the amount field trims the input to at most two decimals, shows
 * the remaining balance, and disables submit for an empty field or an amount above maxAmount.
 * Submitting an amount below 50 only shows a hint.
 */
package com.zalbelia.homedoapp.zjb.tixian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.account.tixian.TixianAccountRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.member.CashPaymentPwdActivity;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyCalculator;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.bean.member.ApplyTixianBean;
import com.zalbelia.homedoapp.zjb.tixian.bean.TixianAccount;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.math.BigDecimal;

/**
 * 提现申请界面
 */

public class TixianApplyActivity extends TitleActivity {
    private TextView bankNoTextView;
    private TextView moneyTotalTextView;//可转出金额
    private TextView chooseAllMoneyTextView;//全部转出 金额
    private EditText amountInput;//转出金额
    private EditText remarkInput;//备注
    private Button submitButton;//提交
    private TextView hintTextView; //下方提示
    private LoadingDialog loadingDialog;
    private DataNullLayout emptyLayout;
    private LinearLayout contentLayout;
    private RelativeLayout networkLayout;

    private LinearLayout noNetworkLayout;
    /**
     * The Intent extra key for the zjb flag; this activity reads it with a default of true.
     */
    public  static String isOpenZjbExtra = "is_open_zjb";
    private boolean isZjb = true;

    /**
     * Despite its name, this holds whether a payment password is set, and it is passed on as
     * HAS_PWD.
     */
    private boolean accountType = false;//是否设置过账户密码
    /**
     * Holds the most recently created instance; onCreate assigns it, and this class never clears
     * it.
     */
    public static Activity instance;

    private TixianAccount account;
    /**
     * The available amount as a string, copied from the account only when zjb is open and null
     * until then; the watcher and the "all" button read it.
     */
    String maxAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_tixian_apply);
        instance = this;
        isZjb = getIntent().getBooleanExtra(isOpenZjbExtra, true);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        networkLayout = (RelativeLayout)findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout)findViewById(R.id.layout_no_network);
        bindViews();
        loadAccount();
        TitleBarUtil.setPageName(this,"申请提现");
        LogUtil.log("页面", "申请提现");
    }

	/**
	 * 绑定控件
	 */
    private void bindViews(){
        emptyLayout = (DataNullLayout) findViewById(R.id.not_zjb_layout);
        contentLayout = (LinearLayout) findViewById(R.id.normal_LL);
        bankNoTextView = (TextView) findViewById(R.id.tv_bank_no);
        chooseAllMoneyTextView = (TextView) findViewById(R.id.choose_all_money);
        moneyTotalTextView = (TextView) findViewById(R.id.tv_money_total);
        hintTextView = (TextView) findViewById(R.id.can_tranfer_out_tv);

        amountInput = (EditText) findViewById(R.id.et_money_tixian);
        remarkInput = (EditText) findViewById(R.id.et_remark);

        submitButton = (Button) findViewById(R.id.btn_submit_tixian);
        // Stays disabled until the watcher sees a non-empty amount within the limit.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The parsed amount is turned into a BigDecimal and compared with 50. A result of
                // -1 means it is below 50: for example, 49.99 shows the minimum hint and hides the
                // balance, while 50 goes on to the password screen.
                if (new BigDecimal(Double.parseDouble(amountInput.getText().toString().trim())).compareTo(new BigDecimal(50)) == -1) {
                    hintTextView.setTextColor(getResources().getColor(R.color.C11));
                    hintTextView.setText("单次转出金额不能小于50元");
                    moneyTotalTextView.setVisibility(View.INVISIBLE);
                } else {
                    ApplyTixianBean applyBean = new ApplyTixianBean();
                    // The amount and remark are passed as trimmed strings, not as parsed numbers.
                    applyBean.setAmount(amountInput.getText().toString().trim());
                    applyBean.setRemark(remarkInput.getText().toString().trim());

                    // CashPaymentPwdActivity receives the bean under APPLY_BEAN and the password
                    // flag under HAS_PWD; this activity is not finished here.
                    Intent intent = new Intent(TixianApplyActivity.this, CashPaymentPwdActivity.class);
                    //传递申请数据
                    intent.putExtra(CashPaymentPwdActivity.APPLY_BEAN, applyBean);
                    //传递账户类型
                    intent.putExtra(CashPaymentPwdActivity.HAS_PWD, accountType);

                    startActivity(intent);
                }
            }
        });

        chooseAllMoneyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Setting the text fires the watcher below, which checks the full amount like
                // typed input; the cursor is then moved to the end.
                amountInput.setText("" + maxAmount);
                amountInput.setSelection(amountInput.getText().toString().trim().length());
            }
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // A leading dot becomes "0.", so "." turns into "0.". setText runs the watcher
                    // again, so return ends this pass.
                    if (s.toString().startsWith(".")) {
                        amountInput.setText("0.");
                        amountInput.setSelection(amountInput.getText().toString().length());
                        return;
                    } else if (s.toString().contains(".")) {
                        int index = s.toString().indexOf(".");
                        // A dot typed right after the first dot is removed by dropping the last
                        // character, so "12.." becomes "12.".
                        if (s.toString().length() > index + 1 && ".".equals(s.toString().charAt(index + 1) + "")) {
                            amountInput.setText(s.toString().substring(0, s.length() - 1));
                            amountInput.setSelection(amountInput.getText().toString().length());
                            return;
                        }
                        // More than two decimals drops the last character: for "3.456" the dot is
                        // at index 1 and the length 5 is greater than 4, so the text becomes
                        // "3.45".
                        if (s.toString().length() > index + 3) {
                            amountInput.setText(s.toString().substring(0, s.length() - 1));
                            amountInput.setSelection(amountInput.getText().toString().length());
                            return;
                        }
                    }
                    if (Double.parseDouble(amountInput.getText().toString()) == 0) {
                        submitButton.setEnabled(false);
                    } else {
                        submitButton.setEnabled(true);
                    }
                    // Both values are compared as doubles. With maxAmount "100.00", entering
                    // "100.01" shows the over-limit hint, hides the balance and disables submit;
                    // entering "60" shows the remainder 100 - 60 = 40 and enables submit.
                    if (Double.parseDouble(s.toString().trim()) > Double.parseDouble(maxAmount)) {
                        hintTextView.setTextColor(getResources().getColor(R.color.C11));
                        hintTextView.setText("您填写的转出金额超限!");
                        moneyTotalTextView.setVisibility(View.INVISIBLE);
                        submitButton.setEnabled(false);
                    } else if (Double.parseDouble(s.toString().trim()) <= Double.parseDouble(maxAmount)) {
                        hintTextView.setTextColor(getResources().getColor(R.color.C8));
                        hintTextView.setText("可转出金额¥ ");
                        moneyTotalTextView.setVisibility(View.VISIBLE);
                        // The remainder is the account's available amount minus the typed amount,
                        // computed through MoneyCalculator.subtract and formatted with
                        // MoneyFormatter; it is refreshed on every edit that passes the checks
                        // above.
                        moneyTotalTextView.setText(MoneyFormatter.format(MoneyCalculator.subtract(Double.parseDouble(account.getAvailableAmount()), Double.parseDouble(s.toString().trim()))));
                        submitButton.setEnabled(true);
                    }
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.apply_for_money));
    }

	/**
	 * 加载账户信息
	 */
    private void loadAccount(){
        TixianAccountRequest tixianAccountRequest = new TixianAccountRequest(this);
        tixianAccountRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                showAccount((TixianAccount)result);
            }


            public void showAccount(TixianAccount tixianAccount){
                loadingDialog.dismiss();
                // The account's zjb flag is overwritten with the Intent's value before it is read,
                // so the layout choice follows the launching screen's extra.
                tixianAccount.setZjbOpen(isZjb);
                account  = tixianAccount;
                // This is the value later sent as HAS_PWD.
                accountType = tixianAccount.isPasswordSet();
                if(tixianAccount.isZjbOpen()){
                    emptyLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    bankNoTextView.setText(tixianAccount.getBankName() + "(尾号" + tixianAccount.getCardTail() + ")");
                    moneyTotalTextView.setVisibility(View.VISIBLE);
                    hintTextView.setTextColor(getResources().getColor(R.color.C8));
                    hintTextView.setText("可转出金额¥ ");
                    moneyTotalTextView.setText(MoneyFormatter.format(tixianAccount.getAvailableAmount()));
                    // maxAmount is set only in this branch, so when zjb is off it stays null.
                    maxAmount = tixianAccount.getAvailableAmount();
                }else{
                    contentLayout.setVisibility(View.INVISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailed(String errorMsg, int errorType) {
                // On failure both layouts are hidden, maxAmount stays unset, and submit stays
                // disabled from bindViews.
                loadingDialog.dismiss();
                contentLayout.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.INVISIBLE);
                showToast(errorMsg);
            }
        });
        tixianAccountRequest.send();
    }

    @Override
    protected void requestDataFromServer() {
        // A retry sends the account request again and reruns the same display path.
        loadAccount();
    }

}
