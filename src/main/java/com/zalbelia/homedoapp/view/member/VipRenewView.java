/*
 * Drives the VIP renewal page inside a window: the constructor runs initView, which pads the title
 * below the status bar, sets up the bridge web view, syncs cookies for the renewal URL, loads that
 * URL and then hooks up pull-to-refresh. Messages from the page, through the named handler or the
 * default one, go to H5BeanActionManager along with the context and the reply callback. A
 * pull-down reloads the page, and reaching 100 percent progress ends the refresh and reveals the
 * web view.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class VipRenewView implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Views are looked up through this window, so its content must already hold the renewal layout
     * when the constructor runs.
     */
    private Window view;
    private Context context;
    private BridgeWebView mWebview;
    private BGARefreshLayout mRefreshLayout;
    private ProgressBar pb;
    public VipRenewView(Context context, Window view) {
        this.view = view;
        this.context = context;
        initView(view);
    }

    private void initRefreshLayout() { // 为BGARefreshLayout 设置代理
        mRefreshLayout = (BGARefreshLayout)view.findViewById(R.id.vip_renew_refresh);
        mRefreshLayout.setIsShowLoadingMoreView(false);// 设置正在加载更多时不显示加载更多控件
        mRefreshLayout.setPullDownRefreshEnable(true);// 设置是否开启下拉刷新功能
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, false));
        // With this object as delegate, a pull-down calls onBGARefreshLayoutBeginRefreshing, and
        // the loading-more callback refuses by returning false.
        mRefreshLayout.setDelegate(this);
    }
    private void initView(Window view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the title is pushed down by the status bar height; the cast
            // requires the context to be an Activity there.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        mWebview = view.findViewById(R.id.vip_renew_webview);
        pb = view.findViewById(R.id.pb);
        mWebview.setWebViewClient(new MyWebViewClient(mWebview, context));
        mWebview.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                H5BeanActionManager.getInstance().execute(data, context, function);
            }

        });

        CallHandlerUtil.newInstance(context).callHandler(mWebview);
        //将原生cookie同步到h5容器中
        WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.getVipRenewUrl(AppConfig.getInstance(context).getAccesstoken(),
                UserInfoConfig.getInstance(context).getUserType()));
        mWebview.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i("TAG", data);
                H5BeanActionManager.getInstance().execute(data, context, function);
            }

        });
        // The cookie step runs first, and this load then requests the same URL built from the
        // access token and user type.
        mWebview.loadUrl(ConstUrl.getVipRenewUrl(AppConfig.getInstance(context).getAccesstoken(), UserInfoConfig.getInstance(context).getUserType()));
        mWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                // At 100 the progress bar is hidden, the web view shown and any pull-down spinner
                // stopped; later reloads report progress to the hidden bar and end refreshing
                // through this same check.
                if (100==newProgress){
                    pb.setVisibility(View.GONE);
                    mWebview.setVisibility(View.VISIBLE);
                    mRefreshLayout.endRefreshing();
                }

            }
        });
        initRefreshLayout();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloading runs the progress callbacks again, and their 100 case ends this refresh.
        mWebview.reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the load-more request.
        return false;
    }
}
