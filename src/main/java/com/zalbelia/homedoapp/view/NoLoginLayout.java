/*
 * Layout holding a login button and a bridge web view. Once inflated from XML, it wires the button
 * to open LoginActivity and loads UrlConfig.H5_URL into the web view. Page messages then take one
 * of two paths. Messages sent without a handler name go to the ShoppingCartListener. Calls to
 * "registerHDBridgeHandler" go to the H5BridgeHandler singleton along with the context given at
 * construction.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.shoppingcart_page.listener.ShoppingCartListener;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 未登录状态下的H5 空布局
 */

public class NoLoginLayout extends LinearLayout {

    /**
     * Context from construction, handed to H5BridgeHandler with each named bridge call.
     */
    private Context context;

    /**
     * Read only when a default bridge message arrives, so setting it after inflation still takes
     * effect; while null, those messages are dropped.
     */
    private ShoppingCartListener listener;

    public void setListener(ShoppingCartListener listener) {
        this.listener = listener;
    }

    public NoLoginLayout(Context context) {
        this(context, null);
    }

    /**
     * attachToRoot true makes the inflated views children of this LinearLayout, which the
     * findViewById calls in initWebView rely on.
     */
    public NoLoginLayout(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shop_car_no_login, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The button and the web view are wired only here, and this runs only when this layout is
        // itself inflated from XML. With the one-argument constructor alone they stay unwired.
        initWebView();
    }


    private void initWebView() {
        findViewById(R.id.goToLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
            }
        });
        BridgeWebView webView = (BridgeWebView) findViewById(R.id.web_view);
        String url = UrlConfig.H5_URL;
        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webView, url);
        }
        // Receives page messages sent without a handler name.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (listener != null) {
                    listener.onBridgeEvent(data);
                }
            }

        });

        // Named handler: the page must call it by this exact name to reach H5BridgeHandler.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data, context);
            }

        });
    }
}
