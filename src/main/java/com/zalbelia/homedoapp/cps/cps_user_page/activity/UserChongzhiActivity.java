/*
 * Inflates activity_user_chongzhi and sets its title when the base class calls onLoginSuccess. It
 * holds no state or logic of its own.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

public class UserChongzhiActivity extends BlueTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_user_chongzhi);
    }
    @Override
    protected void onLoginSuccess() {
        setTitleText("\u8d26\u6237\u5145\u503c");

    }
}
