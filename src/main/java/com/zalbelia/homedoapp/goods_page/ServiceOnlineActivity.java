/*
 * Opens an online customer-service chat page in a JavaScript-enabled WebView and swaps it with a
 * no-network layout. The page is reloaded each time connectivity is reported as available.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;

public class ServiceOnlineActivity extends TitleActivity {

    private WebView webView;

    /**
     * Fixed chat page address with company, config and jid query parameters.
     */
    private String url = "http://chat16.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID";

    private LinearLayout noNetworkLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_service_online);
        initWebView();
        loadUrl();

    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.service_online_webview);
        WebSettings settings = webView.getSettings();
        // Scripts on the chat page run only because JavaScript is turned on here.
        settings.setJavaScriptEnabled(true);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
    }

    private void loadUrl() {
        webView.loadUrl(url);
    }

    @Override
    protected void initContent() {
        setTitleText("河马在线");
    }

    @Override
    public void showOrHideNoNetWorkView(boolean enabled) {
        // When the network is available, the web view is shown and the page reloaded; otherwise
        // the no-network layout replaces it.
        if(enabled) {
            webView.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            loadUrl();
        } else {
            webView.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
}
