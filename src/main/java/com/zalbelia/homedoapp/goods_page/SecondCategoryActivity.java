/*
 * Shows a second-level category page in a JsBridge BridgeWebView loaded from the "url" extra,
 * titled from the "title" extra, with a search button that opens NewSearchActivity. Messages from
 * the page, whether sent without a handler name or to "registerHDBridgeHandler", go to
 * H5BridgeHandler together with this activity. Neither handler answers through the callback
 * function. A progress bar tracks loading and hides at 100 percent.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.utils.LogUtil;

public class SecondCategoryActivity extends TitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_second_category);
        initWebView();
    }


    @Override
    protected void initContent() {
        // The title text comes straight from the "title" extra.
        setTitleText(getIntent().getStringExtra("title"));
        addSearchButton();
    }

    private void addSearchButton() {
        TextView tv = (TextView) View.inflate(this,R.layout.view_title_right_text,null);
        tv.setText(getString(R.string.search));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        setRightView2(tv);

    }

    private void initWebView() {
        String url = getIntent().getStringExtra("url");

        BridgeWebView webView = (BridgeWebView) findViewById(R.id.bridge_webview);
        //设置默认处理
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void  handler(final String data, final CallBackFunction function) {
                LogUtil.log("TAG",data);
                H5BridgeHandler.getInstance().handle(data, SecondCategoryActivity.this);
            }
        });

        //注册handler
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void  handler(String data,  CallBackFunction function) {

                H5BridgeHandler.getInstance().handle(data, SecondCategoryActivity.this);
            }
        });
        // Handlers are registered before the load so the page's first messages have somewhere to
        // go.
        webView.loadUrl(url);

        final ProgressBar pb = (ProgressBar) findViewById(R.id.pb);
        // Replaces the WebView's chrome client only to drive the progress bar.
        WebChromeClient  webChromeClient = new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                // The bar is hidden once loading reaches 100 and is not shown again for later
                // loads.
                if (100 == newProgress) {
                    pb.setVisibility(View.GONE);
                }
            }};
        webView.setWebChromeClient(webChromeClient);
    }

    public void openSearch() {
        startActivity(new Intent( this,NewSearchActivity.class ));
    }
}
