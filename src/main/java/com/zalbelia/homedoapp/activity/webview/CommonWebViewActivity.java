/*
 * Generic bridge WebView screen opened with "url" and "title" intent extras; relative URLs are
 * prefixed with the server address. initListeners makes the status bar transparent, and initView
 * pads the title bar and fills url and title before handing off to the base class. onChange
 * reloads the page after login or payment completion. handleH5Message and initData only delegate
 * to the base class.
 */
package com.zalbelia.homedoapp.activity.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class CommonWebViewActivity extends NewBaseWebViewActivity{
    public static final String KEY_DATA="key_data";
    public static final String KEY_ID="key_id";
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_bridge_webview;
    }

    @Override
    protected void initListeners() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }


    @Override
    protected void handleH5Message(String data, CallBackFunction function) {
        super.handleH5Message(data, function);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without an intent, super.initView is skipped entirely.
        if (intent == null) {
            return;
        }
        url = intent.getStringExtra("url");
        // Anything starting with "http" (including "https") is kept; for example "/page" becomes
        // ConstUrl.getServerAddress() + "/page".
        if (!url.startsWith("http")) {
            url = ConstUrl.getServerAddress() + url;
        }
        title = intent.getStringExtra("title");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.title_layout).setPadding(0, statusBarHeight, 0, 0);
        }
        // Runs last so url and title are already assigned when the base class sets up the view.
        super.initView();
    }

    @Override
    public void onChange(Object o, int actionCode, int requestCode) {
        // 2000: 登录, 5000: 支付完成
        if (actionCode==2000||actionCode==5000) {
            // Reloading lets the page pick up the new login or payment state.
            reloadPage();
            LogUtil.e("CommonWebViewActivity","----onChange");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume to revert the status bar font setting when the screen is paused.
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }
}
