/*
 * Builds a settings screen on the shared title-bar base, with a transparent status bar drawn over
 * the content, and opens the privacy settings screen when its one row is tapped. onCreate must set
 * the window flags before initTitleActivity inflates the layout. initView can only look up views
 * after that inflation.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class SettingsNotLoginActivity extends TitleActivity {

    private RelativeLayout rl_privaty;



    private void initView() {
        // The layout is made to extend under the status bar on Lollipop and later, so the title
        // bar is padded down by the status bar height to keep its content from being covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,statusBarHeight,0,0);
        }
        StatusBarUtils.setStatusFont(this,true);

        rl_privaty=findViewById(R.id.rl_privaty);
        rl_privaty.setOnClickListener(v -> {
            toPrivatyActivity();
        });



    }

    @Override
    protected void initContent() {
        setTitle("个人中心");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_settings_not_login);
        initView();

        LogUtil.i("页面","设置");
    }

    /**
     * Opens PrivatySettingActivity on top of this screen and passes nothing in the intent.
     */
    public void toPrivatyActivity() {
        Intent intent = new Intent(SettingsNotLoginActivity.this, PrivatySettingActivity.class);
        startActivity(intent);
    }


}
