/*
 * An empty-cart view with a button back to MainActivity and a bridge web view that loads a goods
 * page. The layout is inflated in the constructor, and the button and web view are wired in
 * onFinishInflate. Messages from the page go either to the ShopcartWebviewListener that has been
 * set or, for the named handler, to H5BeanActionManager.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.interfaces.shoppingcart.ShopcartWebviewListener;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 用于设置购物车为空的时候的显示视图
 */
public class EmptyGoodsLayout extends LinearLayout {
    private Context context;
    /**
     * Receives page messages that carry no registered handler name. It is optional, and such
     * messages are dropped while it is unset.
     */
    private ShopcartWebviewListener listener;

    public EmptyGoodsLayout(Context context) {
        this(context, null);
    }

    public EmptyGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shop_car_empty_new, this, true);
    }

    private void initView() {
        findViewById(R.id.goToShopping).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getContext(), MainActivity.class);
                getContext().startActivity(mIntent);
            }
        });
        BridgeWebView webView = findViewById(R.id.web_view);
        webView.loadUrl(ConstUrl.URL_LIKE_GOODS);
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (listener != null) {
                    listener.onInteraction(data, function);
                }
            }
        });
        // Calls under this name go to H5BeanActionManager with the constructor's context, whether
        // or not a listener is set.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5BeanActionManager.getInstance().execute(data, context, function);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Setup runs here, after inflation, so the button and web view can be found by id.
        initView();
    }

    public void setListener(ShopcartWebviewListener listener) {
        this.listener = listener;
    }
}
