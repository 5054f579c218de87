/*
 * Screen for adding a bank card: it sets up activity_add_bank_card through the base class and sets
 * its title when onLoginSuccess is called.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

public class BankCardInfoActivity extends BlueTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_add_bank_card);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("添加银行卡");
    }

}
