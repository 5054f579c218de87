/*
 * Shows live-search results through a LiveSearchResultView built over the decor view, and the
 * activity adds only window styling and a return result. Pressing back always sets RESULT_OK
 * before finishing, so a caller that started this screen for a result gets that code whenever the
 * user leaves with back.
 */
package com.zalbelia.homedoapp.business.livebroadcast.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveSearchResultView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 搜索结果
 */

public class LiveSearchResultActivity extends NewTitleActivity {

    public static final String KEY_CONDITION = "key_condition";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_search_result;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The view is not kept in a field; after construction the activity never calls it again.
        new LiveSearchResultView(this, getWindow().getDecorView());


    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Dark status-bar text is set in onResume, so it is applied again whenever the screen
        // returns to the foreground.
        super.onResume();
        //设置statusbar字体颜色深色
        StatusBarUtils.setStatusFont(this, true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //在Activity的onCreate() 调用setContentView()之前添加下面代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs before super.onCreate so content can draw under a transparent status bar from
            // Lollipop on.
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
