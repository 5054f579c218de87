/*
 * Wraps a CustomNestedScrollWebView inflated from vh_desc and renders the HTML string given to
 * setData. Every constructor calls init. init turns on JavaScript, hides the scroll bars, allows
 * network images and mixed content, and installs a client. When a page finishes, the client
 * measures the WebView again with no size limit.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;

public class VhDescView extends LinearLayout {
    private Context mContext;
    private CustomNestedScrollWebView mWebView;
    public VhDescView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.vh_desc, this);
        // Every constructor reaches this through init, so mWebView is set before setData can be
        // called.
        mWebView =  findViewById(R.id.webview);
        //支持js
        mWebView.getSettings().setJavaScriptEnabled(true);
        //隐藏滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        // Hides the vertical bar too, so neither direction shows a scroll bar.
        mWebView.setVerticalScrollBarEnabled(false);
        //支持加载图片
        mWebView.getSettings().setBlockNetworkImage(false);
        //如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象
        // 混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // http resources also load inside
            // https pages.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // UNSPECIFIED specs with size 0 put no limit on the WebView, so it measures at the
                // size its loaded content wants.
                int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                mWebView.measure(w, h);
            }
        });
    }

    public VhDescView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VhDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setData(String htmlData){
        // mWebView is null only if the vh_desc layout has no view with the webview id.
        if (mWebView != null){
            // The fixed base URL is what relative links and resources in htmlData resolve against.
            // The text is read as UTF-8 HTML, and the empty string is the history URL.
            mWebView.loadDataWithBaseURL("http://www.baidu.com", htmlData, "text/html", "utf-8", "");
        }
    }
}
