/*
 * Hosts the live-search criteria screen, whose views are driven by a LiveSearchCriterIaView built
 * over the decor view in initData. The activity itself only sets the status bar style, keeps the
 * soft keyboard shown and handles one result callback. It is opened through startToSearch, and a
 * RESULT_OK return for request code 92 makes the view reload its data.
 */
package com.zalbelia.homedoapp.business.livebroadcast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveSearchCriterIaView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 直播搜索 搜索条件
 */

public class LiveSearchCriteriaActivity extends NewTitleActivity {

    /**
     * Created in initData; stays null until then, which the result callback checks.
     */
    private LiveSearchCriterIaView criterIaView;


    /**
     * Does nothing for a null context and passes no extras.
     */
    public static void startToSearch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LiveSearchCriteriaActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_search_criteria;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The view finds its widgets from the decor view, so it must be built after the layout is
        // set.
        criterIaView = new LiveSearchCriterIaView(this, getWindow().getDecorView());
        //软键盘出现的交互
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置statusbar字体颜色深色
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 92 with RESULT_OK reloads, calling initData(true) on the view.
        if (requestCode == 92 && resultCode == RESULT_OK) {
            if (null != criterIaView) {
                criterIaView.initData(true);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //在Activity的onCreate() 调用setContentView()之前添加下面代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same window setup as the other live screens: it must come before super.onCreate so
            // content can draw under a transparent status bar.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);

    }
}
