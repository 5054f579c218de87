/*
 * Hosts the About Us screen. onCreate makes the status bar transparent with the layout drawn
 * beneath it, installs the title layout, looks up the web view and the no-network layout, and
 * hands the window to an AboutUsView. It also records a page-statistics session and a log line.
 * The status-bar font setting is switched to true in onResume and back to false in onPause.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.PageStatisticsUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.AboutUsView;

public class AboutUsActivity extends TitleActivity {
    private AboutUsView mView;
    private BridgeWebView mWebView;
    private LinearLayout layoutWithoutNet;

    private void initView() {
        mView = new AboutUsView(this, getWindow());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before the layout is installed. Below Lollipop the default status
        // bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                Window window = getWindow();
                //设置状态栏为透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // The view lookups and initView must follow this call, because it is given the layout that
        // contains those views.
        super.initTitleActivity(savedInstanceState, R.layout.activity_about_us);
        mWebView = (BridgeWebView) findViewById(R.id.bridge_webview);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        initView();
        PageStatisticsUtils.sessionStatistics(this, "关于我们");
        LogUtil.i("页面", "关于我们");
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.about_us_title));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isShow) {
        // true shows the web view, hides the no-network layout and builds a fresh AboutUsView,
        // while false hides both views.
        if (isShow) {
            mWebView.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);

            initView();
        } else {
            mWebView.setVisibility(View.GONE);
            layoutWithoutNet.setVisibility(View.GONE);
        }
    }
}
