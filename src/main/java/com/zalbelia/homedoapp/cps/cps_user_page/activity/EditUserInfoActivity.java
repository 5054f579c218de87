/*
 * Hub page for editing the profile. Each row in the layout opens its own activity through
 * bindEntry, and the title is set only after the base class reports a successful login.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.SkillRangeNewActivity;
import com.zalbelia.homedoapp.cps.need.IdentityAuthenticationAvtivity;

/**
 * 编辑个人资料：昵称、实名认证、个人工作经历、技能管理和设置的入口
 */
public class EditUserInfoActivity extends BlueTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set up before bindEntry runs, because bindEntry looks up each row by
        // ID.
        super.setupActivity(savedInstanceState, R.layout.activity_cps_edit_user_info);
        bindEntry(R.id.edit_user_info_nick, ChangeNickActivity.class);
        bindEntry(R.id.edit_user_info_identity, IdentityAuthenticationAvtivity.class);
        bindEntry(R.id.edit_user_info_experience, PersonExperienceActivity.class);
        bindEntry(R.id.edit_user_info_skill, SkillRangeNewActivity.class);
        bindEntry(R.id.edit_user_info_setting, UserSettingActivity.class);
    }

    /**
     * The ID must exist in the current layout, or findViewById returns null and setting the click
     * listener throws.
     */
    private void bindEntry(int id, final Class clazz) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditUserInfoActivity.this, clazz));
            }
        });
    }

    /**
     * The base class calls this after login succeeds, so the title is not set before then.
     */
    @Override
    protected void onLoginSuccess() {
        setTitleText("编辑资料");
    }
}
