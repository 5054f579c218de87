/*
 * Sets up the crowdfunding detail web page inside a window. It finds the BridgeWebView and the
 * progress bar by id, and ties the page's load progress to the bar. All JavaScript bridge messages
 * go to one CommonBridgeHandler, both unnamed ones and those under "registerHDBridgeHandler". Both
 * views must already be in the window before construction, because they are looked up there.
 */
package com.zalbelia.homedoapp.goods_page.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.jsbridge.CommonBridgeHandler;

/**
 * 众筹商品详情：在网页中加载详情页，网页发来的消息交给通用的bridge处理
 */
public class CrowdFundingPresenter {

    private BridgeWebView webView;
    private CrowdFundingView view;

    public CrowdFundingPresenter(Context context, Window window) {
        webView = (BridgeWebView) window.findViewById(R.id.crowd_funding_webview);
        final ProgressBar progressBar = (ProgressBar) window.findViewById(R.id.crowd_funding_progress);
        CommonBridgeHandler handler = new CommonBridgeHandler(context);
        webView.setDefaultHandler(handler);
        webView.registerHandler("registerHDBridgeHandler", handler);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100 and shown again for any lower value,
                // for example when a new page starts loading.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setView(CrowdFundingView view) {
        this.view = view;
    }

    public void loadUrl(String url) {
        // Loads with the bridge handlers and progress client set up in the constructor already in
        // effect.
        webView.loadUrl(url);
    }

    public interface CrowdFundingView {
        void onLoginSuccess();
    }
}
