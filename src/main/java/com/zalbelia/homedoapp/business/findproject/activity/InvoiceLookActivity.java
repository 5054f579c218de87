/*
 * Displays a web page in the bridge web-view layout, with content drawn under a transparent status
 * bar. initView takes the url and title from the launching intent, puts a url that does not start
 * with "http" under the server address, and pads the title bar by the status bar height before the
 * base setup runs. A change notification with key 2000 or 5000 reloads the page, and the status
 * bar font mode is switched on resume and switched back on pause.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.NewBaseWebViewActivity;
import com.zalbelia.homedoapp.business.findproject.view.InvoiceLookView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

@Deprecated
public class InvoiceLookActivity extends NewBaseWebViewActivity {
    private InvoiceLookView invoiceLookView;

    @Override
    protected void initListeners() {
        // The window flags and setStatusBarColor exist from Lollipop on. Clearing the translucent
        // flag and asking the window to draw system bar backgrounds lets the transparent color
        // take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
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
        invoiceLookView = new InvoiceLookView(this, getWindow());
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        url = intent.getStringExtra("url");
        // A relative path such as "/a/b" becomes the server address followed by "/a/b". Any value
        // beginning with "http", including "https", is kept unchanged.
        if (!url.startsWith("http")) {
            url = ConstUrl.getServerAddress() + url;
        }
        title = intent.getStringExtra("title");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.title_layout).setPadding(0, statusBarHeight, 0, 0);
        }
        // url and title are assigned before the base setup runs. The early return on a missing
        // intent skips this call as well.
        super.initView();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_bridge_webview;
    }

    @Override
    public void onChange(Object viewSource, int notifyKey, int notifyValue) {
        // Any other notify key is ignored.
        if (notifyKey == 2000 || notifyKey == 5000) {
            reloadPage();
            LogUtil.e("CommonWebViewActivity", "----onChange");
        }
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

    public void setTitle(String title) {
        setMiddleTitle(title);
    }
}
