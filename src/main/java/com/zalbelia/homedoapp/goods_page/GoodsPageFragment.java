/*
 * Shows the goods-category web page in a BridgeWebView under a pull-to-refresh layout, and shows a
 * guide dialog once, placed from measured screen positions. onCreateView wires the search bar and
 * the refresh layout. onViewCreated binds the web view, sets up its bridge handlers and clients,
 * and loads the page only if AccountManager reports it is initialized. Two posted runnables
 * measure the search bar and the web view area after layout, and each calls showCategoryGuide,
 * which returns until searchTop, categoryBottom and serviceOnlineBottom are all nonzero, so the
 * guide can appear only after both have run. A pull-down refresh reloads the page, and the chrome
 * client ends the refresh when progress reaches 100.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.AppConfigManager;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.search.SearchActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.dialog.CategoryGuideFragment;

/**
 * Acts as its own refresh delegate, registered in setupNoNetworkLayout, so a pull-down lands in
 * onBGARefreshLayoutBeginRefreshing. As an H5LoadListener, onPageLoading passes null to
 * showLoadError.
 */
public class GoodsPageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, H5WebViewClient.H5LoadListener {
    private View rootView;
    private BridgeWebView webView;
    private LinearLayout noNetworkLayout10;
    private BGARefreshLayout refreshLayout;
    private TextView searchTextView;
    private LinearLayout webViewLayout;
    /**
     * These offsets are in pixels and stay zero until the posted runnables measure them.
     * showCategoryGuide reads a zero in searchTop, categoryBottom or serviceOnlineBottom as not
     * yet measured.
     */
    private int searchTop;//搜索框距离上方view距离
    private int searchLeft;//搜索框距离左边距离
    private int categoryBottom;//商品分类按钮距离底部距离
    private int serviceOnlineBottom;//服务在线按钮距离底部距离
    /**
     * Stays null until the guide is first shown in this instance; once set, it stops
     * showCategoryGuide from building a second dialog.
     */
    CategoryGuideFragment categoryGuideFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_page, container, false);

        final RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(R.id.main_search_rl);
        // post defers the measurement until the view is attached and laid out, so
        // getLocationOnScreen reports real coordinates rather than zeros.
        searchLayout.post(new Runnable() {

            @Override
            public void run() {
                int[] location=new int[2];
                searchLayout.getLocationOnScreen(location);
                System.out.println("search--getLocationOnScreen:" + location[0] + "," + location[1]);
                searchLeft=location[0];
                // Makes the top offset relative to the area below the status bar: screen y 120
                // with a 60 px status bar gives 60. A result of exactly 0 keeps the guide from
                // ever showing.
                searchTop=location[1]- ScreenUtil.getStatusBarHeight(getActivity());
                showCategoryGuide();
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // refreshData opens SearchActivity; it does not reload the page.
                refreshData();
            }
        });
        // Despite its name, this only configures the pull-to-refresh layout.
        setupNoNetworkLayout(rootView);

        return rootView;
    }

    @Override
    protected void retryLoad() {
       super.retryLoad();
    }

    @Override
    public void onPageLoading() {
        showLoadError(null);
    }

    @Override
    public void onPageLoadDone() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        noNetworkLayout10 = (LinearLayout) view.findViewById(R.id.layout_no_network);
        webView = (BridgeWebView) view.findViewById(R.id.goodspage_webview);
        webViewLayout=(LinearLayout)view.findViewById(R.id.webview_ll);
        webViewLayout.post(new Runnable() {

            @Override
            public void run() {
                int[] location=new int[2];
                webViewLayout.getLocationOnScreen(location);
                System.out.println("webviewll--getLocationOnScreen:" + location[0] + "," + location[1]);
                // Splits the screen height, less the status bar and 115, into ten rows. A 1920
                // screen with a 60 status bar gives (1920-60-115)/10 = 1745/10 = 174 by integer
                // division.
                int itemHeight=(ScreenUtil.getScreenHeight(getActivity())-ScreenUtil.getStatusBarHeight(getActivity())-115)/10;
                // Bottom margin to the end of row 7 of that grid. It adds location[1], the y
                // coordinate.
                categoryBottom=ScreenUtil.getScreenHeight(getActivity())-(location[1]+ScreenUtil.getStatusBarHeight(getActivity())+itemHeight*7);
                // Same sum with nine rows. Continuing the example with location[1] = 200,
                // categoryBottom is 1920-(200+60+1218) = 442 and serviceOnlineBottom is
                // 1920-(200+60+1566) = 94.
                serviceOnlineBottom=ScreenUtil.getScreenHeight(getActivity())-(location[1]+ScreenUtil.getStatusBarHeight(getActivity())+itemHeight*9);
                System.out.println("marginbottom--getLocationOnScreen:" + categoryBottom + "," + serviceOnlineBottom);
                showCategoryGuide();
            }
        });
        searchTextView = (TextView) view.findViewById(R.id.search_tv);
        searchTextView.setText(AccountManager.getInstance(getActivity()).getSearchHint());
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
        // If the account is not initialized, nothing loads here, and the web view stays empty
        // until a pull-down refresh calls loadHomeUrl.
        if (AccountManager.getInstance(getActivity()).isInitialized()) {
            loadHomeUrl();

        }
        TitleBarUtil.onPageShown(getActivity(),"GoodsCategory");
        LogUtil.log("页面", "商品分类");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void setupNoNetworkLayout(View view){
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.fragment_goods_refresh);
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder viewHolder = new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(viewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
    }

    private void initWebView(View view) {

        // The default handler receives bridge messages that name no handler. Both it and the named
        // handler below forward the raw data string to H5BridgeHandler with the hosting activity.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.log("TAG", data);
                H5BridgeHandler.getInstance().handle(data,getActivity());

            }

        });
        webView.setWebViewClient(new H5WebViewClient(webView,getActivity()));

        final ProgressBar progressBar=(ProgressBar)view.findViewById(R.id.pb);
        WebChromeClient chromeClient = new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden, the refresh spinner stops and the web view is made
                // visible. Nothing in this class shows the bar again, so later reloads run without
                // it. If a load never reaches 100, the refresh stays open.
                if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                    refreshLayout.endRefreshing();
                    webView.setVisibility(View.VISIBLE);
                }


            }
        };
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
        }
        // Pages reach this handler by the name "registerHDBridgeHandler". The CallBackFunction is
        // not called, so the page gets no reply.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                H5BridgeHandler.getInstance().handle(data,getActivity());

            }

        });
    }
    private void showCategoryGuide(){
        // Both runnables call here, so the first to finish returns early and the second goes on
        // once all three values are set.
        if (searchTop==0||categoryBottom==0||serviceOnlineBottom==0)
            return;
        LogUtil.log("show","=============");
        // Two guards apply: the field limits this instance to one dialog, and the AppConfigManager
        // flag also stops it in any later instance.
        if (categoryGuideFragment!=null||AppConfigManager.getInstance(getActivity()).isCategoryGuideShown())
            return;
        // The flag is set before the dialog is shown, so a later call returns early even if
        // showing does not complete.
        AppConfigManager.getInstance(getActivity()).setCategoryGuideShown(true);
        categoryGuideFragment = CategoryGuideFragment.newInstance();
        Bundle bundle=new Bundle();
        // These four keys, spelled exactly as here, carry the measured offsets to the dialog
        // through its arguments.
        bundle.putInt("search.top",searchTop);
        bundle.putInt("search.left",searchLeft);
        bundle.putInt("category.bottom",categoryBottom);
        bundle.putInt("sercive.online.bottom",serviceOnlineBottom);
        categoryGuideFragment.setArguments(bundle);
        if (!categoryGuideFragment.isVisible()) {
            DialogFragment dialogFragment=categoryGuideFragment;
            FragmentManager supportFragmentManager=getActivity().getSupportFragmentManager();
            if (!(dialogFragment instanceof DialogFragment)) {
                dialogFragment.show(supportFragmentManager, "categoryguide");
            } else {
                VdsAgent.showDialogFragment(dialogFragment, supportFragmentManager, "categoryguide");
            }
        }


    }

    private void loadHomeUrl() {
        // Runs on the first load and on every pull-down refresh, so the bridge attach and the
        // cookie sync for URL_GOODS_CATEGORY repeat each time, always before the load.
        H5Bridge.getInstance(getActivity()).attach(webView);
        H5CookieSync.getInstance(getActivity()).syncCookie(UrlConfig.URL_GOODS_CATEGORY);
        if (!(webView instanceof View)) {
            webView.loadUrl(UrlConfig.URL_GOODS_CATEGORY);
        } else {
            VdsAgent.loadUrl((View) webView, UrlConfig.URL_GOODS_CATEGORY);
        }

    }

    public void refreshData()
    {
        startActivity(new Intent(getActivity(),SearchActivity.class));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadHomeUrl();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more always answers false; pull-down is the only reload path here.
        return false;
    }
}
