/*
 * Shows a web page, whose address comes from the "url" extra, beneath a search title bar, with
 * pull-down refresh that reloads the page. The bridge web view routes page messages to
 * H5ActionParser and H5BridgeHandler. The chrome client drives the progress bar and ends the
 * refresh once loading reaches 100. A CategoryRequest fetches the hint shown in the search box,
 * and tapping the box opens the inside-purchase search screen.
 */
package com.zalbelia.homedoapp.inside_Purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.category.CategoryRequest;
import com.zalbelia.homedoapp.base.SearchTitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchActivity;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.main.bean.UserInfoResult;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class InternalCategoryActivity extends SearchTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private String url;
    private BridgeWebView webView;
    private ProgressBar progressBar;
    private BGARefreshLayout refreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_internal_category);
        // Must be read before showSearchResults, because that call ends up loading this address.
        url = getIntent().getStringExtra("url");
        showSearchResults();
        setInputFocusable(false);
        initTitleViews();//初始化刷新控件
        showMenuWithoutCallback(false);
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void initListView() {
        CategoryRequest request = new CategoryRequest(this);
        // Failures are ignored, so the search box keeps whatever hint it already had.
        request.setListener(new BaseHttpRequest.IRequestListener<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                handleResult(result);
            }
            @Override
            public void onFailed(String msg, int errCode) {
            }
            public void handleResult(UserInfoResult result) {
                //热词
                setInputHint(result.getHint());


            }
        });
        request.request();
    }


    private void initTitleViews() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bridge_webview_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this,false));
        refreshLayout.setPullDownRefreshEnable(true);
    }
    private void showSearchResults() {
        webView = (BridgeWebView)  findViewById(R.id.bridge_webview);
        // 使用jsbridge处理页面消息
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction arg1) {
                LogUtil.log("TAG", data);
                H5ActionParser.getInstance().parse(data);
                H5BridgeHandler.getInstance().handle(data, InternalCategoryActivity.this);
            }
        });
        webView.setWebViewClient(new H5WebViewClient(webView, this));
        progressBar = (ProgressBar) findViewById(R.id.pb);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                progressBar.setProgress(newProgress);

                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden and any running pull-down refresh is ended, so this one
                // callback closes both.
                if (100 == newProgress){

                    progressBar.setVisibility(View.GONE);

                    refreshLayout.endRefreshing();
                }
            }
        });
       // Messages sent to the "registerHDBridgeHandler" name go only to H5BridgeHandler, without
       // the action parser.
       webView.registerHandler("registerHDBridgeHandler", (BridgeHandler) (data, arg1) -> H5BridgeHandler
               .getInstance().handle(data, InternalCategoryActivity.this));


        initExtras();
    }

    private void initExtras() {
        // Runs on first load and on every pull-down refresh: the bridge is attached and cookies
        // are synced for the address before it is loaded.
        H5Bridge.getInstance(this).attach(webView);
        H5CookieSync.getInstance(this).sync(url);
        webView.loadUrl(url);
    }

    @Override
    protected void onInputClicked(String keyword) {
        Intent    mIntent = new Intent(this,NewSearchActivity.class);
        mIntent.putExtra("is.neicai",true);
        startActivity(mIntent);
    }

    @Override
    protected void onKeywordSearch(String keyword) {

    }

    @Override
    protected void onTextChanged2(String text) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initExtras();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps load-more off, so only pull-down refresh is used.
        return false;
    }
}
