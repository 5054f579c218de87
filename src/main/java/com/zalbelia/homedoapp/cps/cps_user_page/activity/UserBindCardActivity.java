/*
 * Shows the user's bank-card screen and opens BankCardInfoActivity when the add-card row is
 * tapped. The title is set from the base-class callback onLoginSuccess.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

/**
 *
 * 我的银行卡信息
 */

public class UserBindCardActivity extends BlueTitleActivity {

    private LinearLayout addCardLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_my_bankcard);
        findTitleViews();
    }

    private void findTitleViews() {
        addCardLayout = (LinearLayout) findViewById(R.id.ll_add_bank_card);
        addCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserBindCardActivity.this,BankCardInfoActivity.class);
                // Started with startActivity, so no result comes back and this screen doesn't
                // refresh on its own when the user returns.
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onLoginSuccess() {
        // The title is set here rather than in onCreate, so it appears only once the base class
        // calls onLoginSuccess.
        setTitleText("\u6211\u7684\u94f6\u884c\u5361");
    }
}
