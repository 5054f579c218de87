/*
 * Lets the user choose how to change the login password: with the old password or with a phone
 * verification code. Each choice opens its own screen, and this one is not finished, so going back
 * returns here.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;

/**
 * 修改登录密码：选择用原密码修改或用手机验证码修改
 */
public class SelectUpdatePassWordActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The click listeners are attached after this call, because the views they use come from
        // this layout.
        super.initTitleActivity(savedInstanceState, R.layout.vw_activity_select_update_password);
        findViewById(R.id.vw_update_pwd_by_old).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen for changing the password with the old password.
                startActivity(new Intent(SelectUpdatePassWordActivity.this, ModifyPwdActivity.class));
            }
        });
        findViewById(R.id.vw_update_pwd_by_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen for changing the password with a verification code.
                startActivity(new Intent(SelectUpdatePassWordActivity.this, CodeUpdatePasswordActivity.class));
            }
        });
    }

    @Override
    protected void initContent() {
        // Sets the title of the shared title bar.
        setTitleText(R.string.vw_update_password_title);
    }
}
