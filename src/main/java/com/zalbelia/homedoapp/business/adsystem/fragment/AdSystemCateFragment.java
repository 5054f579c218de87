/*
 * Shows a web page in a bridge-enabled WebView, under a title bar with a share button and
 * pull-to-refresh. onCreateView registers the fragment with the login and refresh observer
 * services and calls initView. initView wires the refresh layout, progress bar, chrome client and
 * bridge handlers, then requests the page data; its success handler stores the ecology URL in
 * pageUrl and calls loadWebView. pageUrl is the shared state: loadWebView, pull-to-refresh and
 * observer callbacks all load it, and while it is null they only prepare the bridge and cookie or
 * resend the request. Messages the page sends through the bridge go to H5BeanActionManager.
 */
package com.zalbelia.homedoapp.business.adsystem.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEcologyAndPageResponse;
import com.zalbelia.homedoapp.business.adsystem.net.request.GetEcologyAndPageRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.h5_refresh_obverser.RefreshObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 合作案例
 */
public class AdSystemCateFragment extends TitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Created in initView and null before that, which is why loadWebView checks it.
     */
    private BridgeWebView webView;
    private BGARefreshLayout refreshLayout;
    private ProgressBar pb;
    private Context mContext;
    private boolean isHome = true;

    /**
     * URL loaded into webView. It is null until the page request succeeds, and onDestroyView does
     * not clear it, so it outlives the view that loaded it.
     */
    private String pageUrl;
    /**
     * Kept so a pull-to-refresh can resend the same request, with the same listener, while pageUrl
     * is still null.
     */
    private GetEcologyAndPageRequest pageRequest;
    /**
     * Drives the loading UI. Below 100 the page is hidden and the bar shows, e.g. at 40 the bar
     * reads 40 and the WebView is GONE. At 100 the page shows, the bar hides and any running
     * refresh ends.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
            pb.setVisibility(View.VISIBLE);
            if (100 == newProgress) {
                view.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                // This is how the pull-to-refresh spinner normally stops after a reload.
                refreshLayout.endRefreshing();
            } else {
                view.setVisibility(View.GONE);
            }
        }

        ;

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * No arguments are set, because the page URL comes from the network request rather than from a
     * bundle.
     */
    public static AdSystemCateFragment getInstance() {
        AdSystemCateFragment fragment = new AdSystemCateFragment();
        return fragment;
    }

    /**
     * Both bridge handlers route here, so every page message goes to the same action manager. It
     * gets the activity context and the callback that answers the page.
     */
    private void handleMessage(String data, CallBackFunction function) {
        H5BeanActionManager.getInstance().execute(data, mContext, function);
    }

    /**
     * Needs mContext to be set already, as onCreateView does before calling this, because the
     * refresh header and loadWebView use it.
     */
    private void initView(View view) {
        ImageView share = view.findViewById(R.id.title_share_iv);
        View more = view.findViewById(R.id.more_menu_rl);
        more.setVisibility(View.GONE);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(v -> toShare());
        RelativeLayout layoutTitle = view.findViewById(R.id.layout_title);
        // From Lollipop on, the title bar is padded down by the status bar height so its content
        // sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            StatusBarUtils.setStatusFont(getActivity(), true);

        }
        refreshLayout = view.findViewById(R.id.bridge_webview_refresh);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);

        pb = view.findViewById(R.id.pb);
        webView = view.findViewById(R.id.bridge_webview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a page served over https load some plain http content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // On first creation pageUrl is null, so this only sets up the bridge call handler and the
        // cookie. On a recreated view it loads the URL kept from an earlier response.
        loadWebView();

        webView.setWebChromeClient(webChromeClient);
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                handleMessage(data, function);
            }

        });
        // Messages sent to this named handler are treated exactly like unnamed ones.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                handleMessage(data, function);
            }

        });
        webView.setFocusable(false);

        {
            // Built once per view creation and stored in pageRequest so that refresh can reuse it.
            GetEcologyAndPageRequest request = new GetEcologyAndPageRequest(getActivity());
            pageRequest = request;
            request.setListener(new BaseHttpRequest.IRequestListener<AdSystemEcologyAndPageResponse>() {
                @Override
                public void onSuccess(AdSystemEcologyAndPageResponse data) {
                    // This page uses the ecology URL from the response, while the home fragment
                    // uses the page URL. On failure pageUrl stays null and refresh requests it
                    // again.
                    pageUrl = data.getData().getMallAppPlatformEcologyUrl();
                    loadWebView();

                }

                @Override
                public void onFailed(String msg, int code) {
                    // Stops a spinner started by pull-to-refresh, since no page load will reach
                    // progress 100 to stop it.
                    refreshLayout.endRefreshing();
                    ToastUtils.showSmallCenter(msg);
                }
            });
            request.requestEcologyAndPage();
        }
    }


    /**
     * Share content comes from AppConfig, not from the page shown. The popup is anchored to the
     * activity's decor view, so getActivity() must not be null here.
     */
    private void toShare() {
        ShareParams params = new ShareParams();
        params.setTitle(AppConfig.getInstance(getActivity()).getShareTitle());
        params.setContent(AppConfig.getInstance(getActivity()).getShareContent());
        params.setImgUrl(AppConfig.getInstance(getActivity()).getShareImagUrl());
        params.setUrl(AppConfig.getInstance(getActivity()).getShareUrl());
        ShareViewForInvition shareTitleView = new ShareViewForInvition(getContext());
        shareTitleView.showPop(getActivity().getWindow().getDecorView(), params);
    }

    /**
     * Public so that the observer callback and refresh can reload the page. Each call registers
     * the bridge call handler and sets the cookie for URL_MODULE_HEBI_STORE before any load. With
     * pageUrl null, nothing is loaded.
     */
    public void loadWebView() {
        if (webView != null) {
            CallHandlerUtil.newInstance(mContext).callHandler(webView);
            WebViewCookieUtil.newInstance(mContext).setCookie(ConstUrl.URL_MODULE_HEBI_STORE);
            if (pageUrl != null) {
                webView.loadUrl(pageUrl);

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    /**
     * Load-more is not used here; this returns false on every call.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh reloads the whole page, or first requests its URL when none is known yet. The
        // spinner stops when progress reaches 100 in the chrome client, or when that request fails.
        if (pageUrl == null && pageRequest != null) {
            pageRequest.requestEcologyAndPage();
            return;
        }
        loadWebView();
    }

    @Override
    public void onChange(Object subject, int responseCode, int resultCode) {
        if (responseCode == 2000) {
            loadWebView();
            LogUtil.e("CommonWebViewActivity", "----onChange");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Observers are registered each time the view is created and removed in onDestroyView.
        mContext = getActivity();
        //注册登录观察者类
        LoginObserverService.getInstance().registerObserver(this);
        //注册刷新功能的观察者类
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }


    @Override
    protected void initContent() {
        setTitle("合作案例");
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
