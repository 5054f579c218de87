/*
 * Singleton that pushes data to a BridgeWebView by calling the JavaScript handler named
 * callHDBridgeHandler. The payload comes from H5SendDataUtil, and whatever the page answers is
 * ignored.
 */
package com.zalbelia.homedoapp.jsbridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.base.BaseApplication;

public class CallHandlerUtil {

    private static CallHandlerUtil instance;

    private CallHandlerUtil() {

    }

    /**
     * The context argument plays no part; every call returns the same lazily created instance,
     * built under a class lock.
     */
    public static CallHandlerUtil newInstance(Context context) {
        if (instance == null) {
            synchronized (CallHandlerUtil.class) {
                if (instance == null) {
                    instance = new CallHandlerUtil();
                }
            }
        }

        return instance;
    }


    public void callHandler(BridgeWebView webView) {
        // The payload is built from the application context, not the webView's, and the empty
        // callback discards the page's reply.
        webView.callHandler("callHDBridgeHandler", H5SendDataUtil.getSendData(BaseApplication.getAppContext()), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

}
