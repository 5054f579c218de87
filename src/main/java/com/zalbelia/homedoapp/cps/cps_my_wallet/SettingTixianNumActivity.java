/*
 * Screen for setting the withdrawal account. It reads the account details passed in intent extras,
 * pre-fills a WalletBindView with them and registers itself as that view's BindListener. The view
 * calls back into requestVerifyCode to send a verification code, and into bindAlipay or
 * bindBankCard when the form is submitted. Each bind method shows the loading dialog, serializes a
 * WalletBindBean with Gson and posts it through BindAccountRequest. Success closes the screen;
 * failure keeps it open and shows the error.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.api.wallet.BindAccountRequest;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_my_wallet.bean.WalletBindBean;
import com.zalbelia.homedoapp.cps.cps_my_wallet.view.WalletBindView;
import com.zalbelia.homedoapp.cps.net.user_page.SendCodeRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class SettingTixianNumActivity extends BlueTitleActivity implements WalletBindView.BindListener {

    private LinearLayout layoutWithNet;
    private LinearLayout layoutNoNetwork;
    LoadingDialog loadingDialog;

    /**
     * 支付宝账号
     */
    private String zfbAccount;
    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 开户银行
     */
    private String openingBank;

    /**
     * 开户支行
     */
    private String openingBranchBank;

    private int openingState;

    private int openingApplyState;

    private WalletBindView walletView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setupActivity(savedInstanceState, R.layout.activity_setting_tixian_num);
        // Created once here and shared by both bind methods, which show it before their request
        // and dismiss it in either callback.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        zfbAccount=getIntent().getStringExtra("ZfbAccount");
        realName=getIntent().getStringExtra("RealName");
        openingBank=getIntent().getStringExtra("opening.bank");
        openingBranchBank=getIntent().getStringExtra("opening.branch.bank");
        // getIntExtra falls back to 0 for a missing key, while a missing string extra yields null;
        // both are handed to the view unchanged.
        openingApplyState=getIntent().getIntExtra("opening.apply.state",0);
        openingState=getIntent().getIntExtra("opening.state",0);
        initViews();
    }

    private void initViews() {

        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutNoNetwork = (LinearLayout) findViewById(R.id.layout_no_network);

        // The view is built on this activity's window, then given the account details and this
        // activity as its listener, so its requests come back to the methods below.
        walletView = new WalletBindView(this, getWindow());
        walletView.setAccountInfo(zfbAccount,realName, openingBank, openingBranchBank, openingState, openingApplyState);
        walletView.setBindListener(this);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("设置提现账号");
    }


    @Override
    public void requestVerifyCode(final WalletBindView.CountdownStarter countdownStarter) {
        // The countdown supplied by the view starts only after the code has been sent; on failure
        // only a toast appears, and no countdown begins.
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

    @Override
    public void bindAlipay(String realName, String zfbAccount, String verifyCode, String pwd) {
        // Both branches show the same dialog; an instance that is a Dialog is routed through
        // VdsAgent.showDialog instead of show().
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        WalletBindBean walletBindBean = new WalletBindBean();
        walletBindBean.setAccountInfo(zfbAccount);
        walletBindBean.setVerificationCode(pwd);
        walletBindBean.setRealName(realName);
        // Setting the bank fields to empty strings makes Gson write both keys, since Gson with
        // default settings drops fields left null.
        walletBindBean.setOpeningBank("");
        walletBindBean.setOpeningBranchBank("");
        walletBindBean.setAccountType("1");// 1=支付宝 2=银行卡
        String json = new Gson().toJson(walletBindBean);
        BindAccountRequest bindAccountRequest = new BindAccountRequest(this);
        // On success the screen closes; on failure the dialog is dismissed and the screen stays
        // open with the error message, so the form can be sent again.
        bindAccountRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.showMessage("提现账号设置完成！");
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.showMessage(errorMsg);
            }
        });
        bindAccountRequest.request(json);
    }

    @Override
    public void bindBankCard(String realName, String zfbAccount, String bank, String subBank, String pwd) {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        // Same flow as bindAlipay, except that the bank and branch fields carry the entered values
        // and the account type is "2".
        WalletBindBean walletBindBean = new WalletBindBean();
        walletBindBean.setAccountInfo(zfbAccount);
        walletBindBean.setVerificationCode(pwd);
        walletBindBean.setRealName(realName);
        walletBindBean.setOpeningBank(bank);
        walletBindBean.setOpeningBranchBank(subBank);
        walletBindBean.setAccountType("2");// 1=支付宝 2=银行卡
        String json = new Gson().toJson(walletBindBean);
        BindAccountRequest bindAccountRequest = new BindAccountRequest(this);
        bindAccountRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.showMessage("提现账号设置完成！");
                loadingDialog.dismiss();
                finish();

            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();

                ToastUtil.showMessage(errorMsg);

            }
        });
        bindAccountRequest.request(json);
    }
}
