/*
 * Builds the about-us screen inside the given Window, with all setup done from the constructor. On
 * Lollipop and later it pads the title bar down by the status bar height. It wires a BridgeWebView
 * so that messages from the page go to H5BeanActionManager with this context, and it pushes the
 * app's version name to the page. It then sets a cookie for the about-us URL before loading that
 * same URL.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class AboutUsView {

    /**
     * Used by the bridge handlers and getVersion; on Lollipop and later it is also cast to
     * Activity, so it must be one there.
     */
    private Context context;

    public AboutUsView(Context context, Window view) {
        this.context = context;

        initView(view);
    }

    private void initView(Window view) {
        // Below Lollipop the title keeps its layout padding and no status bar height is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int StatusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            View topView = view.findViewById(R.id.layout_title);
            topView.setPadding(0, StatusBarHeight, 0, 0);
        }
        BridgeWebView webView = (BridgeWebView) view.findViewById(R.id.bridge_webview);
        // The default handler takes bridge messages that name no handler, logs the raw data, and
        // passes it on with the page's callback.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i("TAG", data);
                H5BeanActionManager.getInstance().execute(data, context, function);
            }

        });
        // Messages sent to this named handler get the same dispatch as the default handler,
        // without the logging.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5BeanActionManager.getInstance().execute(data, context, function);
            }
        });
        // The null callback means any reply from the page's handler is ignored.
        webView.callHandler("callHDBridgeHandler", getVersion(), null);
        /**
         * 设置cookie
         */
        WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.getAboutUsUrl());
        // The cookie is set first so that this first request for the URL can carry it.
        webView.loadUrl(ConstUrl.getAboutUsUrl());
        LogUtil.i("TAGURl", ConstUrl.getAboutUsUrl() + "");

    }

    /**
     * 获取版本号
     */
    public String getVersion() {
        // Any exception, such as the package not being found, is printed and falls through to the
        // string resource; a null versionName is returned as it is.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.getString(R.string.can_not_find_version_name);
    }

}
