/*
 * Shows the comment record screen through the title base activity and sets its title once login
 * succeeds.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

/**
 * 评论记录
 */

public class CommentRecordActivity extends BlueTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState,R.layout.activity_comment_record);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("评论");

    }
}
