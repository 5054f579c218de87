/*
 * Rules explanation screen titled "规则说明". onCreate gives it the same transparent, full-layout
 * status bar as the feedback screens and installs the rule layout. initView then pushes the title
 * bar below the status bar and shows the default more-menu.
 */
package com.zalbelia.homedoapp.feedback.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class ProblemFeedbackRuleActivity extends TitleActivity {

    private int skipType;
    private Context context;

    private void initView() {
        // Read from the intent, defaulting to 0, but not used elsewhere in this class.
        skipType = getIntent().getIntExtra("skipType", 0);
        // On API 21 and above the content draws under the transparent status bar. The title layout
        // is padded down by the bar's height so its contents sit below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, height, 0, 0);
        }
        showDefaultMoreMenu();
    }

    @Override
    protected void initContent() {
        setTitle("规则说明");
    }

    /**
     * Lint is silenced because setup goes through initTitleActivity instead of a direct
     * super.onCreate call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //5.0及以上版本修改状态栏为透明色 增加背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_problem_feedback_rule);
        // initView must follow initTitleActivity because it looks up layout_title in the layout
        // installed there.
        initView();
        context = ProblemFeedbackRuleActivity.this;
        LogUtil.i("页面", "问题反馈");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Restores the status-bar font setting to false when leaving, matching the true set in
        // onResume.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

}
