/*
 * Shows a screen laid out from activity_live_star_calendar, drawn under a transparent status bar;
 * initData and initListeners add nothing to what the base title activity does.
 */
package com.zalbelia.homedoapp.business.livebroadcast.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;

public class LiveStarCalendarActivity extends NewTitleActivity {
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_star_calendar;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //透明状态栏，布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The window flags are applied before super.onCreate, so they are already set when the
        // base class runs its own creation steps.
        super.onCreate(savedInstanceState);
    }
}
