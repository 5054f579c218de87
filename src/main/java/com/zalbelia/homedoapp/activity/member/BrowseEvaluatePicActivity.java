/*
 * Shows evaluation pictures in a web view with the title bar hidden. When the page sends a
 * "deletepic" message, it is answered by calling the page's callHDBridgeHandler with the same
 * name. Every other message goes to the base class handler.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Context;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

/**
 * 浏览评论图片
 */

public class BrowseEvaluatePicActivity extends BrowserWebViewActivity {

    private CommonAlertDialog mDialog;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
        hideTitleView();
    }

    @Override
    protected void handleH5Message(String data, CallBackFunction function) {
        String name = H5BeanParseManager.getInstance().parse(data).getName();
        if ("deletepic".equals(name)) {
            // The reply from the page is ignored, and function is not called for deletepic.
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"deletepic\"}", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        } else {
            super.handleH5Message(data, function);
        }
    }
}
