/*
 * Shows the purchasing home page in a bridge-enabled WebView and reports three kinds of events to
 * one listener: page finished, load error, and bridge message. The constructor wires the client
 * and the default handler, then starts loading. Every callback reads the view field at the moment
 * it fires. Nothing is reported until setView is called.
 */
package com.zalbelia.homedoapp.inside_Purchase.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;

/**
 * 内采首页：在网页中加载首页地址，加载完成或出错时通知页面，网页发来的消息转给页面
 */
public class InternalHomePresenter {

    private final BridgeWebView webView;
    private final String url;
    /**
     * Null until setView is called. Each callback checks for null, so events that arrive earlier
     * are dropped rather than queued.
     */
    private PresenterView view;

    public InternalHomePresenter(Context context, View root, String url, String title) {
        this.url = url;
        webView = (BridgeWebView) root.findViewById(R.id.bridge_webview);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Calling super first keeps BridgeWebViewClient's own page handling in place
                // before the view is told the data is ready.
                super.onPageFinished(webView, url);
                if (view != null) {
                    view.onDataLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                if (view != null) {
                    view.onDataError();
                }
            }
        });
        // Receives bridge messages that no named handler claims. Only the data string goes to the
        // view, and the page gets no reply through the callback function.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (view != null) {
                    view.onMessage(data);
                }
            }
        });
        // Loading starts in the constructor, so a fast load can finish before setView runs and its
        // onDataLoaded is then lost.
        webView.loadUrl(url);
    }

    public void setView(PresenterView view) {
        this.view = view;
    }

    /**
     * 下拉刷新：重新加载首页
     */
    public void refresh() {
        // Reloads the url given at construction, not the current page. If the user has navigated
        // inside the WebView, refresh returns them to the home page.
        webView.loadUrl(url);
    }

    public interface PresenterView {
        void onMessage(String message);

        void onDataLoaded();

        void onDataError();
    }
}
