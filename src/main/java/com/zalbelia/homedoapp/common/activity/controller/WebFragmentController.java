/*
 * Adds a WebView that stretches to fill the given fragment root view and loads URLs in it.
 * createWebView is shared with WebPageController so both build the WebView the same way.
 */
package com.zalbelia.homedoapp.common.activity.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * 在 fragment 的根布局里加一个 WebView 打开 h5 地址
 */
public class WebFragmentController {

    private final WebView webView;

    public WebFragmentController(Context context, View rootView) {
        // The root view must be a ViewGroup, or the cast throws. A height of 0 with weight 1 makes
        // the WebView take the remaining space in a vertical LinearLayout parent.
        webView = createWebView(context);
        ((ViewGroup) rootView).addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void loadWebUrl(String url) {
        // A null URL is ignored and the WebView keeps its current page.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 开启 js 与本地存储，页面内的链接在本 WebView 中打开
     */
    @SuppressLint("SetJavaScriptEnabled")
    static WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }
}
