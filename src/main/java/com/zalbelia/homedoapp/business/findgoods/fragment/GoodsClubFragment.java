/*
 * Hosts a web page inside a titled fragment with pull-to-refresh, and passes the page's JavaScript
 * bridge messages to native actions. initView makes the status bar transparent, then initWebView
 * wires up the refresh layout, progress bar, page clients and bridge handlers. initData and every
 * pull-down call refreshH5, which reloads one constant URL. While a page loads, the progress
 * client hides the web view behind the bar, and on completion it shows the page and ends the
 * refresh spinner. Page titles from the chrome client and from the page-finished callback are cut
 * to their last underscore-separated segment and shown with setTitleHideLeft.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.HttpLog;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class GoodsClubFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {



    private ProgressBar pb;
    private BGARefreshLayout refreshLayout;
    private BridgeWebView webView;
    /**
     * Set to the constant club URL on every refreshH5 call and used for both the cookie setup and
     * the load.
     */
    private String url;
    /**
     * Progress and title callbacks. They touch pb and refreshLayout, which initWebView assigns
     * before it installs this client.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setVisibility(View.VISIBLE);
            pb.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
            // Only a full 100 counts as loaded: the page becomes visible, the bar hides and any
            // pull-down spinner stops. Every lower value keeps the page hidden behind the bar.
            if (100 == (newProgress)) {
                view.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                refreshLayout.endRefreshing();
            } else {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.e("onReceivedTitle","----title = "+ title);
            // A title with an underscore keeps only its last segment, cut to ten characters plus
            // an ellipsis. For example, "A_B_HomeEventsSpecial" becomes "HomeEventsSpecial" (17
            // chars) and then "HomeEvents...". A title like "abc_" splits to one element because
            // trailing empty strings are dropped, so it is shown unchanged.
            if (!TextUtils.isEmpty(title) && title.contains("_")) {
                String[] names = title.split("_");
                if (names != null && names.length > 1) {
                    title = names[names.length - 1];
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                }
                setTitleHideLeft(title);

            } else if (!TextUtils.isEmpty(title)) {
                setTitleHideLeft(title);
            }
        }
    };

    /**
     * Both bridge handlers end up here. The manager interprets the message with the fragment's
     * context and answers through function.
     */
    private void handleMessage(String data, CallBackFunction function) {

        H5BeanActionManager callMessageManager = H5BeanActionManager.getInstance();
        callMessageManager.execute(data, mContext, function);
    }

    @Override
    protected void initData() {
        refreshH5();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // On Lollipop and later, the window draws behind a transparent status bar with a
        // fullscreen layout. initWebView makes up for this by padding the title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getActivity() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        initWebView(view);
    }

    private void initWebView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
            // Top padding equal to the status bar height keeps the title below the transparent bar
            // set up in initView.
            view.findViewById(R.id.title_layout).setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
        webView = (BridgeWebView) view.findViewById(R.id.bridge_webview);
        //添加下拉刷新功能
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.bridge_webview_refresh);
        // With this fragment as delegate, a pull-down calls onBGARefreshLayoutBeginRefreshing,
        // which reloads the page.
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        //设置只支持下拉刷新
        refreshLayout.setPullDownRefreshEnable(true);


        pb = (ProgressBar) view.findViewById(R.id.pb);
        webView.setWebChromeClient(webChromeClient);
        // Extends the shared client so it updates the title once loading ends and hides the page
        // on a load error.
        MyWebViewClient myWebViewClient = new MyWebViewClient(webView, mContext) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


                String title = view.getTitle();
                LogUtil.e("onPageFinished", "----title = " + title);
                // Unlike onReceivedTitle, this callback does not apply a title without an
                // underscore, because it splits into only one segment.
                if (!TextUtils.isEmpty(title)) {
                    String[] names = title.split("_");
                    if (names != null && names.length > 1) {
                        title = names[names.length - 1];
                        if (title.length() > 10) {
                            title = title.substring(0, 10) + "...";
                        }
                        Log.i("onReceivedTitle", view.getTitle() + "");
                        setTitleHideLeft(title);
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The page stays hidden until a later load reaches 100 in onProgressChanged.
                view.setVisibility(View.GONE);

            }
        };


        webView.setWebViewClient(myWebViewClient);

        // Messages with no handler name and messages sent to registerHDBridgeHandler both go to
        // handleMessage, so the page gets the same behaviour either way.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i("TAG", data);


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


    }

    public static GoodsClubFragment newInstance() {
        return new GoodsClubFragment();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshH5();
    }

    /**
     * 刷新H5
     */
    private void refreshH5() {
        url = ConstUrl.URL_JHCLUB;
        // Bridge and cookie setup both run before loadUrl, so the page load starts after them.
        CallHandlerUtil.newInstance(mContext).callHandler(webView);
        WebViewCookieUtil.newInstance(mContext).setCookie(url);
        webView.loadUrl(url);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is not supported; only pull-down triggers a reload.
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.find_goods_fragment_club;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again with an activity attached, this re-applies the
        // status bar font setting that initWebView made.
        if (!hidden && getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);

        }
    }


}
