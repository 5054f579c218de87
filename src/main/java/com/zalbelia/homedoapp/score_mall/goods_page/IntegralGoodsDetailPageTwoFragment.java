/*
 * Shows the second page of a goods detail. An HTML fragment from the arguments is wrapped in a
 * mobile page with a viewport and a stylesheet, then rendered in a WebView. Two tabs above it
 * switch a highlight bar. onViewCreated binds the views and tab clicks, then renders whatever
 * content the arguments held; setHtmlContent later replaces the content and renders again. A tap
 * on the goods detail tab also notifies a TabSwitchListener.
 */
package com.zalbelia.homedoapp.score_mall.goods_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IntegralGoodsDetailPageTwoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntegralGoodsDetailPageTwoFragment extends BaseFragment {
    private WebView webView;
    /**
     * Raw HTML body; each render strips its empty h1 pairs and keeps it in that stripped form.
     */
    private String htmlContent;
    /**
     * Last full page built by refreshData.
     */
    private String html;
    private TabSwitchListener tabListener;

    public TextView goodsDetailTab;
    public TextView picDetailTab;
    public TextView goodsDetailScrollTab;
    public LinearLayout picLookLayout;
    public TextView picDetailScrollTab;

    public IntegralGoodsDetailPageTwoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment
     *
     * @return A new instance of fragment IntegralGoodsDetailPageTwoFragment.
     */

    public static IntegralGoodsDetailPageTwoFragment newInstance(String htmlContent) {
        IntegralGoodsDetailPageTwoFragment fragment = new IntegralGoodsDetailPageTwoFragment();
        Bundle args = new Bundle();
        // The HTML is stored under the key "url", the same key onCreate reads back.
        args.putString("url", htmlContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            htmlContent = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_integral_goods_detail_page_two, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupNoNetworkLayout(view);
    }

    private void setupNoNetworkLayout(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.webview);
        goodsDetailTab = (TextView) rootView.findViewById(R.id.tv_goods_detail);
        goodsDetailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // tabListener has no null check, so setTabListener must have been called before
                // this tab can be tapped.
                tabListener.onTabSwitched();
                // The two scroll tabs are found further down, but clicks only arrive after this
                // method returns, so they are set by then. The active tab's bar gets foot_blue and
                // the other gets C1.
                picDetailScrollTab.setBackgroundColor(getResources().getColor(R.color.C1));
                goodsDetailScrollTab.setBackgroundColor(getResources().getColor(R.color.foot_blue));
            }
        });
        picDetailTab = (TextView) rootView.findViewById(R.id.tv_pic_detail);
        picDetailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Uses the reverse colours of the goods tab, and does not notify tabListener.
                picDetailScrollTab.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                goodsDetailScrollTab.setBackgroundColor(getResources().getColor(R.color.C1));
            }
        });

        goodsDetailScrollTab = (TextView) rootView.findViewById(R.id.tv_goods_detail_scroll);
        picLookLayout = (LinearLayout) rootView.findViewById(R.id.look_goods_pic);
        picDetailScrollTab = (TextView) rootView.findViewById(R.id.tv_pic_detail_scroll);

        refreshData();
    }

    /**
     * Needs the view to exist: with non-null content, refreshData uses webView, which is null
     * before onViewCreated.
     */
    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
        refreshData();
    }

    private void refreshData() {
        // Null content renders nothing and leaves the WebView as it was.
        if (htmlContent != null) {
            // replaceAll takes a regex, but this pattern has no special characters, so only
            // literal empty h1 pairs are removed; for example "a<h1></h1>b" becomes "ab".
            htmlContent = htmlContent.replaceAll("<h1></h1>", "");
            html = "<head>" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">" +
                    " <link rel=\"stylesheet\" href=\"http://www.shop.example/Themes/WapHtml/Css/OverallMobile.css\">" +
                    " </head><body class=\"imgA\"><div class=\"m-lr-3\">"
                    + htmlContent
                    + "</div></body>";
            // Loaded as UTF-8 text/html data with no base URL; the stylesheet link above is
            // absolute.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    public void setTabListener(TabSwitchListener listener) {
        this.tabListener = listener;
    }

    public interface TabSwitchListener {
        void onTabSwitched();
    }


}
