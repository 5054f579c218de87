/*
 * WebView activity that runs the inherited title-bar setup, then applies setLightTitleStyle to
 * recolor it, and leaves initData empty.
 */
package com.zalbelia.homedoapp.base;

import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;

/**
 * 使用浅色导航条样式的WebViewActivity
 */

public class TranslateStatusWebViewActivity extends BaseWebViewActivity {
    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleViews() {
        RelativeLayout groupLayout = (RelativeLayout) findViewById(R.id.translate_title_layout);
        super.initTitleViews();
        setLightTitleStyle();
    }
}
