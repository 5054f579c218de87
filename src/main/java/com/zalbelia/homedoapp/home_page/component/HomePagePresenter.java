/*
 * Hosts the H5 home page. The constructor inserts a BridgeWebView into the pull-to-refresh layout
 * and wires its JsBridge handler and MyWebViewClient. refresh and update write the login cookie
 * before loading. Load results come back through the OnErrorListener methods and are passed on to
 * the Listener. collapse and expand set the title bar mode, and only real changes are reported.
 */
package com.zalbelia.homedoapp.home_page.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 首页内容：下拉刷新里的 h5 首页，加载结果和标题栏搜索框的显示交给 Listener
 */
public class HomePagePresenter implements MyWebViewClient.OnErrorListener {
    private Activity activity;
    private BridgeWebView webView;
    private Listener listener;
    /**
     * 标题栏当前是否显示搜索框
     */
    private Boolean searchHeaderVisible;

    public interface Listener {
        void onLoadComplete();

        void onLoadFailed();

        void setSearchHeaderVisible(boolean visible);
    }

    public HomePagePresenter(Activity activity, View rootView) {
        this.activity = activity;
        ViewGroup refreshLayout = (ViewGroup) rootView.findViewById(R.id.home_page_refresh);
        // Inflated without a parent, then inserted at index min(1, childCount) with weight 1. With
        // a header and footer already present (2 children), the content lands at index 1 between
        // them; in an empty layout it goes to index 0.
        View contentView = View.inflate(activity, R.layout.view_home_page_content, null);
        // 刷新头在最前、加载更多在最后，内容放在刷新头之后
        refreshLayout.addView(contentView, Math.min(1, refreshLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        webView = (BridgeWebView) contentView.findViewById(R.id.home_page_webview);
        initWebView();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void initWebView() {
        // The same handler serves as the default handler and under the name
        // registerHDBridgeHandler, so a message reaches the action manager whichever way the page
        // sends it. It passes the activity as context and never calls function, so the page gets
        // no reply.
        BridgeHandler handler = new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.info("TAG", data);
                // js调用android方法
                H5BridgeHandler.getInstance().handle(data, activity);
            }
        };
        webView.setDefaultHandler(handler);
        webView.registerHandler("registerHDBridgeHandler", handler);
        // Passing this presenter as the error listener routes loadFailed and loadFinished back
        // here.
        webView.setWebViewClient(new MyWebViewClient(webView, activity, this));
        H5Bridge.getInstance(activity).setupWebView(webView);
    }

    /**
     * 重新加载首页
     */
    public void refresh() {
        // The cookie is written before loadUrl so that the very first request already carries it.
        H5CookieSync.getInstance(activity).syncCookie(UrlConfig.H5_URL);
        webView.loadUrl(UrlConfig.H5_URL);
    }

    /**
     * 登录状态、购物车等变化后，带上新的 cookie 重新加载当前页面
     */
    public void update() {
        H5CookieSync.getInstance(activity).syncCookie(UrlConfig.H5_URL);
        // reload repeats whatever page is showing, which may differ from H5_URL, while the cookie
        // is still written for H5_URL.
        webView.reload();
    }

    /**
     * 收起：标题栏显示标题文字
     */
    public void collapse() {
        showSearchHeader(false);
    }

    /**
     * 展开：标题栏显示搜索框
     */
    public void expand() {
        showSearchHeader(true);
    }

    private void showSearchHeader(boolean visible) {
        // Drops repeated states: expand, expand, collapse sends true and then false, so there are
        // two callbacks, not three.
        if (searchHeaderVisible != null && searchHeaderVisible == visible) {
            return;
        }
        searchHeaderVisible = visible;
        if (listener != null) {
            listener.setSearchHeaderVisible(visible);
        }
    }

    @Override
    public void loadFailed() {
        // With no listener set, load results are dropped.
        if (listener != null) {
            listener.onLoadFailed();
        }
    }

    @Override
    public void loadFinished() {
        if (listener != null) {
            listener.onLoadComplete();
        }
    }
}
