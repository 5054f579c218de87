/*
 * Sends app data to an H5 page by handing its BridgeWebView to CallHandlerUtil with the stored
 * context.
 */
package com.zalbelia.homedoapp.h5_parse.bridge;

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

    /**
     * Builds a new object on every call, holding only the given context; nothing is shared between
     * calls.
     */
    public static H5Bridge getInstance(Context context) {
        return new H5Bridge(context);
    }

    public void attach(BridgeWebView webView) {
        CallHandlerUtil.newInstance(context).callHandler(webView);
    }
}
