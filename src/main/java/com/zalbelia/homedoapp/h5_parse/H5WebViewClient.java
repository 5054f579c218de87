/*
 * Gives H5 pages their own WebViewClient type, which only passes its arguments on to
 * MyWebViewClient and adds no behavior, and declares page load state callbacks.
 */
package com.zalbelia.homedoapp.h5_parse;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;

/**
 * H5页面的WebViewClient（同MyWebViewClient：app链接跳转原生页面、拨号、邮件等）
 */
public class H5WebViewClient extends MyWebViewClient {

    public H5WebViewClient(BridgeWebView webView, Context context) {
        super(webView, context);
    }

    /**
     * 页面加载状态
     */
    public interface H5LoadListener {
        /**
         * Every method has an empty default, so an implementer overrides only the load stages it
         * needs.
         */
        default void onPageLoading() {
        }

        default void onPageLoadDone() {
        }

        default void onLoadError() {
        }

        default void onLoadFinished() {
        }
    }
}
