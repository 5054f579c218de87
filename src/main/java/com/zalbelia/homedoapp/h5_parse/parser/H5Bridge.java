/*
 * Sends app data to an H5 page through CallHandlerUtil, offering that one action under several
 * names: attach, bind, register and setupWebView. syncCookies also writes the login cookie for the
 * page's current address. Each getInstance or static attach call returns a new object that holds
 * only the context.
 */
package com.zalbelia.homedoapp.h5_parse.parser;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;

/**
 * 页面加载前把app的数据（登录信息、设备信息等）发给H5页面
 */
public class H5Bridge {

    private final Context context;

    private H5Bridge(Context context) {
        this.context = context;
    }

    public static H5Bridge getInstance(Context context) {
        return new H5Bridge(context);
    }

    /** Same as {@link #getInstance(Context)}. */
    public static H5Bridge attach(Context context) {
        return new H5Bridge(context);
    }

    public void attach(BridgeWebView webView) {
        CallHandlerUtil.newInstance(context).callHandler(webView);
    }

    /** Same as {@link #attach(BridgeWebView)}. */
    public void bind(BridgeWebView webView) {
        attach(webView);
    }

    /** Same as {@link #attach(BridgeWebView)}. */
    public void register(BridgeWebView webView) {
        attach(webView);
    }

    /** Same as {@link #attach(BridgeWebView)}. */
    public void setupWebView(BridgeWebView webView) {
        attach(webView);
    }

    /**
     * 把app的数据发给页面，并把登录信息写入页面当前地址的cookie
     */
    public void syncCookies(BridgeWebView webView) {
        // The data is sent first. The cookie is written only when the page already has a URL, so
        // calling this before any load just attaches.
        attach(webView);
        if (webView.getUrl() != null) {
            H5CookieSync.getInstance(context).sync(webView.getUrl());
        }
    }
}
