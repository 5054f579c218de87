// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// the WebViewClient of a BridgeWebView; when a page has loaded it puts the bridge's JavaScript
// into it and sends the messages queued before.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgePageFinished();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only defers to WebViewClient, since messages arrive through NativeInterface; the
        // library's client catches its bridge URLs here instead.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
