/*
 * Wallet home screen. It fetches wallet info through a single WalletInfoRequest, keeps the account
 * and bank-opening fields from the response, and hands the bean to BalanceSummaryView for display.
 * The view reports taps through the BalanceSummaryListener methods, which open the withdrawal
 * tabs, the account-settings screen fed with the stored fields, the detail list, or close the
 * screen. The wallet is requested in onCreate and again in every onResume, which Android also
 * calls right after onCreate.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.cps_my_wallet.bean.WalletInfoBean;
import com.zalbelia.homedoapp.cps.cps_my_wallet.view.BalanceSummaryView;
import com.zalbelia.homedoapp.net.wallet.WalletInfoRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 *
 *钱包首页
 */
public class MyBalanceActivity extends BaseActivity implements BalanceSummaryView.BalanceSummaryListener {


    private LinearLayout withNetLayout;
    private LinearLayout noNetworkLayout5;

    /**
     * Reused for every load; requestBalance sets a fresh listener on it before each send.
     */
    private WalletInfoRequest balanceRequest;

    private BalanceSummaryView balanceView;

    private String zfbAccount;
    private String realName;
    private String openingBank;
    private String openingBranchBank;
    /**
     * Bank-opening state from the last response; set to 2 when the response carries no opening
     * info.
     */
    private int openingState;
    /** 提现--银行帐号申请--开户行审核结果状态 */
    private int openingApplyState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cps_my_balance);



        withNetLayout = (LinearLayout)findViewById(R.id.layout_with_net);
        noNetworkLayout5 = (LinearLayout)findViewById(R.id.layout_no_network);


        balanceRequest = new WalletInfoRequest(MyBalanceActivity.this);

        initView();
        requestBalance();

    }



    private void requestBalance(){


        balanceRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {

                WalletInfoBean bean = (WalletInfoBean)result;

                zfbAccount = bean.getZfbAccount();
                realName = bean.getRealName();
                openingBank = bean.getOpeningBank();
                openingBranchBank = bean.getOpeningBranchBank();
                // Without opening info, openingState falls back to 2 and openingApplyState keeps
                // its previous value, which is 0 on the first load.
                if(null!=bean.getOpeningInfo()){
                    openingState = bean.getOpeningInfo().getState();
                    openingApplyState = bean.getOpeningInfo().getApplyState();
                }else{
                    openingState = 2;
                }


                showBalance(bean);

            }

            @Override
            public void onFailed(String s, int i) {

                // On failure the stored fields keep the values from the last success.
                showNoNetworkError(s);
            }
        });
        balanceRequest.requestWallet();

    }

    @Override
    protected void requestDataFromServer() {
        requestBalance();
    }



    private void initView() {

        // The view gets the window and reports taps back through this activity as its listener.
        balanceView = new BalanceSummaryView(this,getWindow());
        balanceView.setSummaryListener(this);

    }

    public void showBalance(WalletInfoBean bean){
        balanceView.showWallet(bean);
    }


    @Override
    public void onTixianClick(String balance) {
        // The balance string is passed under the extra key "zfbAccount".
        Intent intent = new Intent(MyBalanceActivity.this, TabsActivity.class);
        intent.putExtra("zfbAccount", balance);
        startActivity(intent);
    }

    @Override
    public void onSettingAccountClick() {
        // Passes the fields stored by the last successful request; before any success the strings
        // are null and both states are 0.
        Intent intent = new Intent(MyBalanceActivity.this, SettingTixianNumActivity.class);

        intent.putExtra("ZfbAccount",zfbAccount);
        intent.putExtra("RealName",realName);
        intent.putExtra("opening.bank",openingBank);
        intent.putExtra("opening.branch.bank",openingBranchBank);
        intent.putExtra("opening.state", openingState);
        intent.putExtra("opening.apply.state", openingApplyState);
        startActivity(intent);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onDetailClick() {
        Intent intent = new Intent(MyBalanceActivity.this, BalanceDetailedActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the wallet each time the screen returns to the foreground, so changes made on
        // the opened screens show on return.
        requestBalance();
    }
}
