/*
 * Fragment that shows the service hall web page in a BridgeWebView inside a pull-to-refresh
 * layout. onCreateView sets up the refresh layout. onViewCreated finds the web views, installs the
 * bridge handlers and clients, then loads the page. Every reload goes through loadUrl, whether
 * from refreshData in the TitleFragment base or from a pull-down through the refresh delegate. The
 * spinner ends when progress reaches 100 or when H5WebViewClient reports the load finished, and
 * load errors switch to the base class's network error view.
 */
package com.zalbelia.homedoapp.service_page;

import android.os.Build;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 服务馆
 */

@SuppressWarnings("all")
public class ServicePageFragment extends TitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, H5WebViewClient.H5LoadListener {

    private BridgeWebView webView;
    private BGARefreshLayout refreshLayout;
    private LinearLayout noNetworkLayout;

    private LinearLayout webContainer;
    private View rootView ;
    private View titleLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_service_page, container, false);
        titleLayout =  rootView.findViewById(R.id.layout_title);
        initRefresh(rootView);
        // Starts with fitsSystemWindows on so the visible title bar is padded for system windows;
        // onHiddenChanged turns it off and on.
        titleLayout.setFitsSystemWindows(true);
        return rootView;

    }

    @Override
    protected void refreshData() {
        loadUrl();

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        // These fields are assigned before super.onViewCreated, so they are already set when the
        // base class runs its own setup.
        webView = (BridgeWebView) view.findViewById(R.id.service_webview);
        noNetworkLayout = (LinearLayout) view.findViewById(R.id.layout_no_network);
        webContainer = (LinearLayout) view.findViewById(R.id.webview_ll);
        super.onViewCreated(view, savedInstanceState);
        TitleBarUtil.setPageName(getActivity(), "服务馆");
        initWebView(view);
        loadUrl();
        LogUtil.info("页面", "服务馆");
    }

    @Override
    protected void initContent() {

        showTitleView();
        setTitle("服务馆");
    }

    private void initRefresh(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.service_page_refresh);
        // This fragment is the delegate, so a pull-down calls onBGARefreshLayoutBeginRefreshing,
        // which reloads the page.
        refreshLayout.setDelegate(this); // 在 BGARefreshLayout 即将开始刷新时回调
        refreshLayout.setRefreshViewHolder(new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(getActivity(), false));
        refreshLayout.setPullDownRefreshEnable(true); // 设置是否可以下拉刷新
    }

    private void initWebView(View rootView) {
        // Both the default handler and "registerHDBridgeHandler" pass page messages to
        // H5BridgeHandler together with the host activity.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.info("TAG", data);
                H5BridgeHandler.getInstance().handle(data, getActivity());
            }

        });
        webView.setWebViewClient(new H5WebViewClient(webView, getActivity()));
        final ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.pb);
        VdsAgent.setWebChromeClient(webView, new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);

                // At 100 the progress bar is hidden, the web view is shown, and any running
                // pull-to-refresh is ended.
                if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    refreshLayout.endRefreshing();
                }
            }
        });
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // js调用android方法
                H5BridgeHandler.getInstance().handle(data, getActivity());
            }
        });

    }

    private void loadUrl() {
        // The bridge setup and cookie sync run before every load, so each request for
        // SERVICE_PAGE_URL goes out after the cookies are synced.
        H5Bridge.getInstance(getActivity()).setupWebView(webView);
        H5CookieSync.getInstance(getActivity()).syncCookie(UrlConfig.SERVICE_PAGE_URL);

        VdsAgent.loadUrl(webView, UrlConfig.SERVICE_PAGE_URL);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadUrl();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more; only pull-down refresh is used.
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // titleLayout is null before onCreateView runs, so the inset change is skipped then.
        if(titleLayout!=null) {
            if (hidden) {
                titleLayout.setFitsSystemWindows(false);
            }else{
                titleLayout.setFitsSystemWindows(true);
            }
            // View.requestApplyInsets exists from API 20 (KITKAT_WATCH); older versions go through
            // ViewCompat instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                titleLayout.requestApplyInsets();
            } else {
                ViewCompat.requestApplyInsets(titleLayout);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLoadError() {
        // Shows the base class's network error view, passing null as its argument.
        showNetworkError(null);
    }

    @Override
    public void onLoadFinished() {
        // Ends the pull-to-refresh state when the web client reports the page loaded, in addition
        // to the progress-100 path.
        refreshLayout.endRefreshing();
    }


}
