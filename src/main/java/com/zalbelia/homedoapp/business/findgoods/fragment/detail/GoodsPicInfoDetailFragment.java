/*
 * Fragment that shows an HTML fragment in a WebView. The HTML goes in through newInstance
 * arguments, is read back in onCreate, and is rendered by refreshData once onViewCreated has found
 * the WebView and enabled zoom. refreshData wraps the content in a head with a viewport tag and an
 * image width rule before loading it.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseFragment;

/**
 * 图文详情
 */
public class GoodsPicInfoDetailFragment extends OldBaseFragment {

    private static final String KEY_HTML = "html";
    private WebView webView;
    /**
     * 图文详情的html片段
     */
    private String html;

    public static GoodsPicInfoDetailFragment newInstance(String html) {
        GoodsPicInfoDetailFragment fragment = new GoodsPicInfoDetailFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which the framework restores when it recreates the
        // fragment, so the HTML survives recreation.
        args.putString(KEY_HTML, html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance; html then stays null,
        // and refreshData shows an empty body.
        if (getArguments() != null) {
            html = getArguments().getString(KEY_HTML);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_pic_info_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.webview);
        /** 默认可以进行缩放显示 */
        WebSettings wSet = webView.getSettings();
        wSet.setSupportZoom(true);
        // Runs only after webView is assigned, so this first load is not skipped by the null
        // guard.
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Returns without loading when called before onViewCreated has set webView.
        if (webView == null) {
            return;
        }
        // Null or empty html becomes ""; otherwise every empty h1 pair is removed, so
        // "<h1></h1><p>x</p>" becomes "<p>x</p>".
        String content = TextUtils.isEmpty(html) ? "" : html.replaceAll("<h1></h1>", "");
        // 包上移动端视口，图片按屏幕宽度显示
        String htmlContent = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"> "
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + content + "</body>";
        // With a null base URL, relative links in the HTML have no page address to resolve
        // against; the content is declared as text/html in utf-8.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }
}
