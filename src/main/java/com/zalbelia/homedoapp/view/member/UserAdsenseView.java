/*
 * Hosts a BridgeWebView that loads a fixed goods page and routes the page's JavaScript messages.
 * The constructor only inflates the layout; initView, which finds the web view, loads it and
 * registers the handlers, runs from onFinishInflate, the callback Android makes when this view is
 * itself inflated from XML. Messages without a handler name go to the UserPageButtonClickListener,
 * and messages sent to registerHDBridgeHandler go to H5BeanActionManager. refreshH5 repeats the
 * cookie-and-load step.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;

public class UserAdsenseView extends LinearLayout {

    /**
     * Null until initView runs, which is why loadWebView checks it.
     */
    private BridgeWebView webView;
    private Context context;

    public UserAdsenseView(Context context) {
        this(context, null);
    }

    public UserAdsenseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAdsenseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_user_page_bottom_list_new_adsense, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Setup happens here rather than in the constructor, so it depends on this callback being
        // made.
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        webView = (BridgeWebView) findViewById(R.id.web_view);
        loadWebView();
        webView.setDefaultHandler(new BridgeHandler() {// 处理js发来的默认消息

            @Override
            public void handler(String data, CallBackFunction function) {
                // Default messages are dropped when no listener has been set.
                if (mListener != null) {
                    mListener.onInteraction(data, function);
                }
            }
        });

        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String jsonData, CallBackFunction function) {
                // 交给H5动作管理器处理
                H5BeanActionManager.getInstance().execute(jsonData, context, function);
            }
        });
    }


    /**
     * 加载webview
     */
    private void loadWebView() {
        // The null check lets refreshH5 be called before initView has found the web view, in which
        // case nothing loads.
        if (webView != null) {
            // 初始化的时候调用
            CallHandlerUtil.newInstance(context).callHandler(webView);
            // The cookie is set for the same URL before loadUrl so that the first request can
            // carry it.
            WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.URL_LIKE_GOODS_USER);// 设置cookie
            webView.loadUrl(ConstUrl.URL_LIKE_GOODS_USER);// 加载url
        }
    }

    /**
     * 刷新h5
     */
    public void refreshH5() {
        // Refreshing repeats the bridge call, cookie and load rather than reloading the current
        // page.
        loadWebView();
    }


    private UserPageButtonClickListener mListener;

    public void setListener(UserPageButtonClickListener pageButtonClickListener) {
        mListener = pageButtonClickListener;
    }
}
