/*
 * Lazily shows a web page inside a JS-bridge WebView, with pull-to-refresh, a progress bar and an
 * error layout. The inflated view is only stored at creation; the widgets are looked up and the
 * starting URL loaded on first visibility, and each later visibility or pull-down reloads through
 * refreshH5. Page progress decides whether the WebView or the progress bar is visible, and it ends
 * the refresh animation. Messages from the page, whether sent to the default handler or the named
 * one, all go through handleMessage: it handles three navigation commands itself and passes
 * anything else to the shared action manager.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.HttpLog;
import com.zalbelia.homedoapp.utils.ActivityUtils;
import com.zalbelia.homedoapp.utils.LogUtil;

public class BaseInLineWebViewFragment extends LiveBaseLazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Starts as the argument URL, is made absolute in initView, then is replaced by the WebView's
     * current URL on each refresh, so a reload stays on whatever page the user has navigated to.
     */
    private String url;
    public static final String KEY_URL="url";
    public BridgeWebView webView;
    protected BGARefreshLayout refreshLayout;
    private RelativeLayout errorLayout;
    private ProgressBar progressBar;
    private View view;

    /**
     * The URL travels in the arguments bundle under KEY_URL, so it survives fragment recreation;
     * initView reads it back on first visibility.
     */
    public static BaseInLineWebViewFragment newInstance(String url) {
        BaseInLineWebViewFragment fragment = new BaseInLineWebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prefers the page currently shown over the stored URL, hides any earlier error, re-applies
     * the bridge handlers from CallHandlerUtil, and calls the cookie utility with the URL before
     * loading it.
     */
    private void refreshH5() {
        // webView is null until initView has run on first visibility, so a call before then does
        // nothing.
        if(null != webView) {
            if (!TextUtils.isEmpty(webView.getUrl())) {
                this.url = webView.getUrl();
            }
            if (null != errorLayout) {
                errorLayout.setVisibility(View.GONE);
            }
            CallHandlerUtil.newInstance(getActivity()).callHandler(webView);
            WebViewCookieUtil.newInstance(getActivity()).setCookie(this.url);
            webView.loadUrl(this.url);
        }
    }

    /**
     * While loading, the WebView is hidden and the bar shows the percentage; at 100 the WebView
     * comes back and the pull-down animation is ended. progressBar and refreshLayout are assigned
     * in initView before this client is attached, so both are set by the time it is called.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
            if (100 == newProgress) {// 网页加载完毕，关闭ProgressBar

                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                refreshLayout.endRefreshing();
            } else {// 网页正在加载,打开ProgressBar

                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.e("onReceivedTitle","----title = "+title);

        }

    };

    /**
     * Only the error layout is shown here; the WebView was already hidden in onReceivedError, and
     * refreshH5 hides the error layout again before the next load.
     */
    protected void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Parses the bridge payload into a bean; payloads that do not parse are dropped, and function
     * is never called for them. Three names are handled here: h_back_home finishes every activity
     * tracked by ActivityUtils, h_new_page opens CommonWebViewActivity, and h_old_page opens
     * BrowserWebViewActivity. Each of these returns without calling function; any other name is
     * passed, with the raw data and the callback, to H5BeanActionManager.
     */
    protected void handleMessage(String data, CallBackFunction function) {

        H5Bean bean = H5BeanParseManager.getInstance().parse(data);
        LogUtil.e("NewBaseWebViewActivity.handleMessage","----data = "+data);
        if (bean == null) {
            return;
        }

        if (bean.getName() != null && "h_back_home".equals(bean.getName())) {
            ActivityUtils.getInstance().finishAll();
            return;
        }

        if (bean.getName() != null && "h_new_page".equals(bean.getName())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", bean.getKey());
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
            // The host activity is closed only when the page sends finishpage exactly "1"; any
            // other value, or none, keeps it open.
            if ("1".equals(bean.getFinishpage())) {
                getActivity().finish();
            }
            return;
        }

        if (bean.getName() != null && "h_old_page".equals(bean.getName())) {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", bean.getKey());
            intent.putExtra("title", bean.getTitle());
            // For this one exact title the page is opened with request code 1000, so a result can
            // come back to this fragment; every other title is started without waiting for a
            // result.
            if ("我的河币".equals(bean.getTitle())) {
                startActivityForResult(intent,1000);
            } else {
                startActivity(intent);
            }
            return;
        }
        H5BeanActionManager.getInstance().execute(data, getActivity(), function);
    }

    @Override
    protected void initView(View inflate) {
        // Only keeps the inflated root; the widgets are looked up later, on first visibility,
        // which keeps this fragment lazy.
        this.view = inflate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inline_webview;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFirstUserVisible() {
        // If the root was never stored, widget setup and the first load are skipped, and webView
        // stays null.
        if(view != null) {
            initView();
        }
    }

    @Override
    public void onUserVisible() {
        // Each later visibility reloads the page, which keeps it current after the user returns to
        // this tab.
        refreshH5();
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Wires up the widgets and both message routes, then works out the start URL. It must run
     * before refreshH5 can do anything, since it is the only place webView is assigned.
     */
    private void initView() {
        webView = (BridgeWebView) view.findViewById(R.id.bridge_webview);

        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.bridge_webview_refresh);
        refreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), false));
        refreshLayout.setPullDownRefreshEnable(true);

        progressBar = (ProgressBar) view.findViewById(R.id.pb);
        errorLayout = (RelativeLayout) view.findViewById(R.id.errorLayout);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new MyWebViewClient(webView,getActivity()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.setVisibility(View.GONE);
                BaseInLineWebViewFragment.this.showErrorLayout();
            }
        });
        // The default handler and the handler registered under registerHDBridgeHandler both send
        // data to handleMessage, so pages can use either entry point and get the same result.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                    LogUtil.i("TAG",data);
                    handleMessage(data, function);
            }

        });
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HttpLog.e("-----" + data);
                handleMessage(data, function);
            }
        });

        if (getArguments() != null) {
            this.url=getArguments().getString(KEY_URL);
            if(!TextUtils.isEmpty(this.url)){
                // A path without an http prefix is taken as relative to the server: "/live/list"
                // becomes ConstUrl.getServerAddress() + "/live/list". Both http and https URLs
                // pass through unchanged.
                if (!this.url.startsWith("http")) {
                    this.url = ConstUrl.getServerAddress() + this.url;
                }
                refreshH5();
            }else{
                // A missing or empty URL shows the base class's empty layout instead of loading
                // anything, so webView never loads a page in this case.
                setEmptyText("无响应地址");
                setEmptyImage(R.drawable.news_null_collect);
                showEmptyLayout();
            }
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshH5();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false, so pulling up starts no load-more; only pull-down refresh applies.
        return false;
    }
}
