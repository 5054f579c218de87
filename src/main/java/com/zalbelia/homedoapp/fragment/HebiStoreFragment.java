/*
 * Shows the Hebi store web page in a BridgeWebView inside a pull-to-refresh layout, with a
 * progress bar that hides the web view until loading reaches 100. Messages from the page go
 * through handleMessage to H5BeanActionManager, whether they reach the default handler or the
 * handler registered as "registerHDBridgeHandler", and the hosting activity is passed along as
 * context. loadWebView is the one reload path. It runs on view creation, on pull-down refresh, on
 * a refresh-observer change of data type 2000 and on every hidden-state change. It does nothing
 * until initView has found the web view.
 */
package com.zalbelia.homedoapp.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.h5_refresh_obverser.RefreshObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * Hebi 商店页面
 */
public class HebiStoreFragment extends TitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Read from the "is_home" argument in onCreate. When true, initView pads the title bar below
     * the status bar, and the status bar font is set again each time the fragment is shown.
     */
    private boolean                  isHome;
    /**
     * Set to the hosting activity in onCreateView before initView runs, so the refresh header, the
     * bridge handler forwarding and the cookie helper built from it get that activity.
     */
    private Context                  mContext;
    private BridgeWebView            webView;
    private BGARefreshLayout         refreshLayout;
    private ProgressBar              pb;

    /**
     * Stores the flag under "is_home" in the arguments bundle, and onCreate reads it back with
     * false as the default.
     */
    public static HebiStoreFragment getInstance(boolean isHome) {
        HebiStoreFragment fragment = new HebiStoreFragment();
        Bundle            bundle = new Bundle();
        bundle.putBoolean("is_home",isHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Forwards each bridge message, with its reply callback and the activity context, to the
     * shared H5BeanActionManager. Both handlers set in initView route here.
     */
    private void handleMessage(String data, CallBackFunction function) {

        H5BeanActionManager.getInstance()
                           .execute(data, mContext,function);

    }

    /**
     * Creates the fragment without arguments, so isHome stays false and the title bar keeps its
     * default padding.
     */
    public static HebiStoreFragment newInstance() {
        HebiStoreFragment fragment = new HebiStoreFragment();
        return  fragment;
    }
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);

            super.onProgressChanged(view, newProgress);
            // The bar is made visible on every progress callback, so a reload started after a
            // finished load shows it again.
            pb.setVisibility(View.VISIBLE);
            // Only full progress reveals the page, hides the bar and ends the pull-down refresh.
            // Any lower value, such as 40, hides the web view so a partly loaded page is not
            // shown.
            if (100 == newProgress) {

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

        }
    };


    /**
     * The web view is looked up before loadWebView is called, so the first load passes its null
     * check.
     */
    private void initView(View view) {
        if (isHome){
            RelativeLayout layout_title = (RelativeLayout) view.findViewById(R.id.layout_title);

            // The status bar padding and font change are applied only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layout_title.setPadding(0,StatusBarUtils.getStatusBarHeight(getActivity()),0,0);
                StatusBarUtils.setStatusFont(getActivity(),true);
            }
        };
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.bridge_webview_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, false));
        refreshLayout.setPullDownRefreshEnable(true);

        pb                                = (ProgressBar) view.findViewById(R.id.pb);
        webView                           = (BridgeWebView) view.findViewById(R.id.bridge_webview);
        loadWebView();

        webView.setWebChromeClient(webChromeClient);
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                handleMessage(data,function);

            }

        });
        // Pages calling this named handler and pages using the default handler both end up in
        // handleMessage.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                handleMessage(data,function);

            }
        });
        webView.setFocusable(false);
    }


    /**
     * Call handlers and cookies for the store URL are set up before loadUrl. The null check makes
     * calls from onHiddenChanged or from observers do nothing before the view exists.
     */
    public void loadWebView(){
        if (webView!=null) {
            CallHandlerUtil.newInstance(mContext).callHandler(webView);
            WebViewCookieUtil.newInstance(mContext).setCookie(ConstUrl.URL_MODULE_HEBI_STORE);
            webView.loadUrl(ConstUrl.URL_MODULE_HEBI_STORE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * A pull-down reloads the whole page. The refresh indicator is ended by the chrome client once
     * progress reaches 100, not here.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadWebView();
    }

    /**
     * Returning false declines load-more, so only pull-down refresh is active.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Only dataType 2000 triggers a reload, and any other data type is ignored.
     */
    @Override
    public void onChange(Object data, int dataType, int operationType) {
        if (dataType== 2000){
           loadWebView();
            LogUtil.e("CommonWebViewActivity","----onChange");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isHome =  getArguments().getBoolean("is_home",false);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        // Registers on every view creation; onDestroyView unregisters from both services.
        LoginObserverService.getInstance().registerObserver(this);
        RefreshObserverService.getInstance().registerObserver(this);
        View view = inflater.inflate(R.layout.home_hebi_store, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoginObserverService.getInstance().unRegisterObserver(this);
        RefreshObserverService.getInstance().unRegisterObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reloads the page on both hide and show. When a home fragment becomes visible, it also
     * restores the status bar font set in initView.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isHome){
            StatusBarUtils.setStatusFont(getActivity(),true);
        }
        loadWebView();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The left title area is hidden only when BaseApplication.isFragmentShow is set. The title is
     * always the Hebi shop string.
     */
    @Override
    protected void initContent() {
        if (BaseApplication.isFragmentShow){
            hideLeftLayout();
        }

        setTitle(getString(R.string.hebi_shop));

    }
}
