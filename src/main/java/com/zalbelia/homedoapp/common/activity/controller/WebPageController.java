/*
 * Adds a WebView, built by WebFragmentController.createWebView, at the bottom of the activity's
 * content, and loads URLs into it.
 */
package com.zalbelia.homedoapp.common.activity.controller;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * 在页面内容底部加一个 WebView 打开 h5 地址
 */
public class WebPageController {

    private final WebView webView;

    public WebPageController(Activity activity, Window window) {
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        // Uses the layout's own root when it is a ViewGroup. If the content frame is empty or its
        // first child is a plain view, it falls back to the content frame itself.
        ViewGroup root = content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) content.getChildAt(0) : content;
        webView = WebFragmentController.createWebView(activity);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void loadUrl(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
