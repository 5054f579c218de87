/*
 * Shows the user's wallet once the balance request returns and sends the wallet view's buttons to
 * related pages. onCreate sets the layout and creates one BalanceRequest2, then loadBalance
 * attaches a callback and loads. On success the account flag is saved and a new BalanceView is
 * built from the data; on failure the base class's no-network error is shown. The saved flag is
 * passed on to the recharge record and withdraw pages.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.user_page.request.BalanceRequest2;
import com.zalbelia.homedoapp.user_page.bean.MyBalanceDataNew;
import com.zalbelia.homedoapp.user_page.view.BalanceView;
import com.zalbelia.homedoapp.activity.member.RechargeRecordActivity;
import com.zalbelia.homedoapp.activity.member.TabsActivity;

/**
 * 我的钱包页面
 */
public class MyBalanceActivity extends BaseActivity implements BalanceView.Listener {
    private BalanceView balanceView;
    private LinearLayout noNetworkLayout;
    private LinearLayout withNetLayout;
    private BalanceRequest2 balanceRequest;
    /**
     * False until a successful load; the recharge record and withdraw pages receive whatever value
     * it holds when tapped.
     */
    private boolean isZjbAccount = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);

        withNetLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        balanceRequest = new BalanceRequest2(this);
        loadBalance();
    }

    private void loadBalance() {
        // The callback is set again on every call, replacing the previous one, before the same
        // request object is loaded.
        balanceRequest.setCallback(new BalanceRequest2.Callback() {
            @Override
            public void onSuccess(MyBalanceDataNew data) {
                // Read before showBalance so that the flag is ready by the time the view can send
                // clicks.
                isZjbAccount = data.getData().isZJBAccount();
                showBalance(data);
            }

            @Override
            public void onFailed(String msg, int error) {
                showNoNetworkError(msg);
            }
        });
        balanceRequest.load();
    }

    @Override
    protected void requestDataFromServer() {
        loadBalance();
    }

    /**
     * 展示用户钱包视图
     * @param data 请求服务端返回的钱包数据
     */
    private void showBalance(MyBalanceDataNew data) {
        // The view and its listener are created only after data arrives, so the navigation
        // callbacks cannot fire before the first success.
        balanceView = new BalanceView(this, getWindow(), data);
        balanceView.setListener(this);
    }

    /**
     * 跳转到充值记录页
     */
    @Override
    public void openRechargeRecord() {

        Intent intent = new Intent(MyBalanceActivity.this, RechargeRecordActivity.class);
        intent.putExtra("", isZjbAccount);
        startActivity(intent);
    }

    /**
     * 跳转到提现页面
     */
    @Override
    public void openWithdraw() {
        Intent intent = new Intent(MyBalanceActivity.this, TabsActivity.class);
        intent.putExtra("", isZjbAccount);
        startActivity(intent);
    }

    /**
     * 跳转到资金安全设置页面
     */
    @Override
    public void openCapitalSecuritySetting() {
        startPage(CapitalSecuritySettingActivity.class);
    }

    /**
     * 跳转到绑定银行卡页面
     */
    @Override
    public void openBankCard() {

        startPage(BankCardActivity.class);
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void closeBalancePage() {
        finish();
    }

    /**
     * 打开余额详情页面
     */
    @Override
    public void openBalanceDetail() {

        startActivity(new Intent(MyBalanceActivity.this,BalanceDetailedActivity.class));
    }

    private void startPage(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(MyBalanceActivity.this, clazz);
        startActivity(intent);
    }
}
