/*
 * Plain WebView screen that loads the "h5Url" extra and passes page messages on. The default
 * bridge handler opens a calculator detail screen when the page sends a "url" message, and hands
 * everything else to H5BridgeHandler. The registered "registerHDBridgeHandler" always goes to
 * H5BridgeHandler. A chrome client keeps the latest page title in pageTitle.
 */
package com.zalbelia.homedoapp.service_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.activity.webview.CalculatorDetailActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.utils.LogUtil;

public class CountDetailActivity extends BaseActivity {

    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_detail);
        // onLoginSuccess does the whole WebView setup and is called straight from onCreate, with
        // no login check of its own.
        onLoginSuccess();
    }

    /**
     * 初始化webview，加载h5页面
     */
    private void onLoginSuccess() {
        BridgeWebView webView = (BridgeWebView) findViewById(R.id.bridge_webview);

        // The handlers are set before the page is loaded, so messages sent during loading are
        // already routed.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.info("SF", data);
                H5Bean h5Bean = H5ActionParser.getInstance().parse(data);
                // A "url" message carries the calculator page address in its value.
                if (h5Bean.getName().equals("url")) {
                    //推荐结果返回打开计算器详情页
                    openCalculator(CountDetailActivity.this, h5Bean.getValue());
                } else {
                    H5BridgeHandler.getInstance().handle(data, CountDetailActivity.this);
                }
            }

        });

        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // js调用android方法
                H5BridgeHandler.getInstance().handle(data, CountDetailActivity.this);
            }
        });

        final String h5Url = getIntent().getStringExtra("h5Url");
        VdsAgent.loadUrl(webView, h5Url);
        setupChromeClient(webView);
    }

    /**
     * 设置H5页面的webViewChromeClient
     */
    private void setupChromeClient(BridgeWebView bridgeWebView) {
        VdsAgent.setWebChromeClient(bridgeWebView, new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Overwritten every time the page reports a new title.
                pageTitle = s;
            }
        });
    }

    /**
     * Starts the CalculatorDetailActivity imported from the activity.webview package, not the one
     * in this package. It passes the url unchanged and the fixed title "计算结果".
     */
    private void openCalculator(Context context, String url) {

        Intent intent = new Intent(context, CalculatorDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "计算结果");
        context.startActivity(intent);
    }
}
