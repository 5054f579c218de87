/*
 * Hosts the pay-password screen and shows it only when the network is reachable. onCreate checks
 * connectivity once and calls onNetworkChecked, which swaps the online and offline layouts. When
 * online it also builds a PayPwdView bound to this window. PayPwdView reports a reset request
 * through onResetPwd, which opens ResetPayPwdActivity with the forget flag and the safe phone
 * passed through.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.view.PayPwdView;

public class PayPwdActivity extends TitleActivity implements PayPwdView.PayPwdListener {
    private LinearLayout netLayout;
    private LinearLayout noNetLayout;
    private int type = 2;
    private PayPwdView payPwdView;

    /**
     * Static reference set on every onCreate; nothing in this class clears it.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_pay_pwd);

        instance = this;

        netLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        onNetworkChecked(AccountManager.getInstance(this).isNetworkConnected());
    }

    private void initPayPwdView() {
        // The third argument comes from the "Distinguish.password" extra and is false when that
        // extra is absent.
        payPwdView = new PayPwdView(this, this.getWindow(), getIntent().getBooleanExtra("Distinguish.password", false));
        payPwdView.setPayPwdListener(this);
    }

    @Override
    protected void initTitle() {
        setTitleRes(R.string.pay_pwd);
    }

    @Override
    public void onNetworkChecked(boolean isNetWork) {
        if (isNetWork) {
            netLayout.setVisibility(View.VISIBLE);
            noNetLayout.setVisibility(View.GONE);

            // Each online check creates a new PayPwdView, and the field then holds only the newest
            // one.
            initPayPwdView();
        } else {
            noNetLayout.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResetPwd(boolean forgetPwd) {
        Intent intent = new Intent(this, ResetPayPwdActivity.class);
        // The forget flag is sent under "type", and the caller's "user.safephone" extra is copied
        // through; a missing phone becomes null.
        intent.putExtra("type", forgetPwd);

        intent.putExtra("user.safephone", getIntent().getStringExtra("user.safephone"));
        startActivity(intent);
    }
}
