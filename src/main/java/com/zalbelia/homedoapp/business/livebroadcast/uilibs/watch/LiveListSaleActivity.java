/*
 * Hosts the live sale list screen: on Lollipop and later it draws a transparent status bar behind
 * the layout, then builds a LocalActivityManager and hands it, with the window, to
 * LiveListSaleView, which builds the screen. The lifecycle callbacks forward create, pause, resume
 * and destroy to that manager so its embedded activities follow this one.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.app.LocalActivityManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view.LiveListSaleView;
import com.zalbelia.homedoapp.business.news.utils.BaseTools;

public class LiveListSaleActivity extends NewTitleActivity {

    private LiveListSaleView liveLIstSaleView;
    private LocalActivityManager mLocalActivityManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // Single mode (true) lets the manager keep only one embedded activity resumed at a time.
        mLocalActivityManager = new LocalActivityManager(this, true);
        // Restores any saved state of the embedded activities and must run before LiveListSaleView
        // can start one.
        mLocalActivityManager.dispatchCreate(savedInstanceState);
        liveLIstSaleView = new LiveListSaleView(LiveListSaleActivity.this, getWindow(), mLocalActivityManager);
        BaseTools.newInstance().regesterVh(LiveListSaleActivity.this, true);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_list_sale;
    }
    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true tells the embedded activities they are finishing, not just being destroyed
        // for a configuration change.
        mLocalActivityManager.dispatchDestroy(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing false pauses the embedded activities without finishing them, so dispatchResume
        // can bring them back.
        mLocalActivityManager.dispatchPause(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocalActivityManager.dispatchResume();
    }
}
