/*
 * Shows the points-mall home page in a JS-bridge web view wrapped in a pull-to-refresh layout,
 * with header buttons that open the search and exchange-list screens. onCreate builds the home URL
 * and sets the title. It then calls onBackRequested2, which wires the buttons and the web view
 * (bridge handlers, client, cookie sync, first load, progress), and then onAlreadyRegistered,
 * which sets up the refresh layout. Every onResume requests the user's score. On success the score
 * is cached; on success or failure the page's "callHDBridgeHandler" is called with parameters from
 * H5ParamHelper. A pull-down reloads the home URL, and the progress callback ends the refresh at
 * 100.
 */
package com.zalbelia.homedoapp.score_mall.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.ScoreCache;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.h5_parse.parser.H5ParamHelper;
import com.zalbelia.homedoapp.request.user.score.UserScoreRequest;
import com.zalbelia.homedoapp.score_mall.exchange_list.ExchangeListActivity;
import com.zalbelia.homedoapp.score_mall.score_search.ScoreGoodsSearchActivity;
import com.zalbelia.homedoapp.user_page.bean.AccountInfo;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * Implements the refresh delegate so pull-down events arrive here; load-more is turned off by
 * returning false.
 */
public class ScoreMallHomePageActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BridgeWebView webView;
    private ProgressBar progressBar;
    private LinearLayout outerLayout;
    private BGARefreshLayout refreshLayout;

    /**
     * Built once in onCreate and reused by the first load, the cookie sync and every refresh.
     */
    private String homeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_home_page);

        // Must be set before onBackRequested2, because that method syncs cookies for this URL and
        // loads it.
        homeUrl = UrlConfig.getBaseUrl() + "/jf?Port=app";
        TitleBarUtil.setTitle(this, "积分商品首页");
        // Order matters: the progress callback set up here calls refreshLayout, which is only
        // assigned by onAlreadyRegistered on the next line.
        onBackRequested2();
        onAlreadyRegistered();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new request is made on every resume, including the first one after onCreate, so the
        // page is pushed the current score each time the screen returns.
        UserScoreRequest request = new UserScoreRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                // Assumes the request hands back an AccountInfo; any other type fails the cast.
                onScoreLoaded((AccountInfo) obj);
            }

            @Override
            public void onFailed(String failMessage, int errorId) {
                // Failure still pushes the bridge parameters to the page; only the cached score is
                // left unchanged.
                webView.callHandler("callHDBridgeHandler", getBridgeToken(), null);
            }
        });
        request.sendRequest();
    }

    /**
     * Despite its name, this wires the header buttons and sets up the whole web view.
     */
    private void onBackRequested2() {

        outerLayout = (LinearLayout) findViewById(R.id.outer);
        // Tapping the search input does not edit in place; it opens the goods-search screen
        // through onLoginSuccess.
        findViewById(R.id.input_content_et).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onLoginSuccess();
            }
        });

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // The cart button opens the exchange list through onResetSuccess.
        findViewById(R.id.score_shopping_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onResetSuccess();
            }
        });

        webView = (BridgeWebView) findViewById(R.id.bridge_webview);
        // Handles messages the page sends without a handler name: they are logged and passed to
        // H5BridgeHandler with this activity; the callback is never called, so the page gets no
        // reply.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.log("TAG", data);
                H5BridgeHandler.getInstance().handle(data, ScoreMallHomePageActivity.this);
            }
        });

        // Same dispatch for calls the page makes to "registerHDBridgeHandler", without the log
        // line.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data, ScoreMallHomePageActivity.this);
            }
        });

        webView.setWebViewClient(new H5WebViewClient(webView, this));
        // Bridge attach and cookie sync run before each load of homeUrl, both here and in the
        // refresh callback, so the two paths stay in step.
        H5Bridge.getInstance(this).attach(webView);
        H5CookieSync.getInstance(this).sync(homeUrl);
        if (!(webView instanceof View)) {
            webView.loadUrl(homeUrl);
        } else {
            VdsAgent.loadUrl((View) webView, homeUrl);
        }
        progressBar = (ProgressBar) findViewById(R.id.pb);
        // Drives the progress bar; at 100 it hides the bar and ends any pull-down refresh. The bar
        // is only ever hidden here.
        WebChromeClient chromeClient = new WebChromeClient() {
                                       @Override
                                       public void onProgressChanged(WebView view, int newProgress) {
                                           progressBar.setProgress(newProgress);
                                           super.onProgressChanged(view, newProgress);
                                           if (100 == newProgress) {
                                               progressBar.setVisibility(View.GONE);
                                               refreshLayout.endRefreshing();
                                           }
                                       }
                                   };
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
        }
    }

    private void onAlreadyRegistered() {

        // Configures pull-down refresh only; the delegate is this activity.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_page_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(this, false));
        refreshLayout.setPullDownRefreshEnable(true);
    }

    private void onResetSuccess() {
        startActivity(new Intent(this, ExchangeListActivity.class));
    }

    public void onLoginSuccess() {
        startActivity(new Intent(this, ScoreGoodsSearchActivity.class));
    }

    private void onScoreLoaded(AccountInfo accountInfo) {
        // Stores the score as a string built by concatenation, so 120 becomes "120".
        ScoreCache.getInstance(this).setScore("" + accountInfo.getScore());
        webView.callHandler("callHDBridgeHandler", getBridgeToken(), null);
    }

    private String getBridgeToken() {
        // The parameter string sent as data with each callHDBridgeHandler call; a null callback is
        // passed, so no answer is read.
        return H5ParamHelper.buildParams(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Repeats the attach, cookie sync and load sequence; endRefreshing happens later, when
        // progress reaches 100.
        H5Bridge.getInstance(this).attach(webView);
        H5CookieSync.getInstance(this).sync(homeUrl);
        if (!(webView instanceof View)) {
            webView.loadUrl(homeUrl);
        } else {
            VdsAgent.loadUrl((View) webView, homeUrl);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }
}
