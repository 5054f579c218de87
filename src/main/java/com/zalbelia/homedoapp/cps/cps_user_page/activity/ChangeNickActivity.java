/*
 * Screen that shows the change-nickname layout under a blue title bar and sets its title text once
 * the base class reports a successful login.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

public class ChangeNickActivity extends BlueTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_change_nick);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("帐号安全");

    }
}
