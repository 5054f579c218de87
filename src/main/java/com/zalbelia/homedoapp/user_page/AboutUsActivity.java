/*
 * Shows the about-us page in a bridge web view driven by a presenter built over the activity
 * window, and swaps to a no-network layout when connectivity drops, rebuilding the presenter once
 * it returns.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.view.AboutUsView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class AboutUsActivity extends TitleActivity {
    private BridgeWebView bridgeWebView;
    private LinearLayout noNetworkLayout;
    private AboutUsView webViewPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContentView(savedInstanceState, R.layout.activity_about_us);

        bridgeWebView = (BridgeWebView) findViewById(R.id.bridge_webview);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        initPresenter();
        TitleBarUtil.init(this,"");
        LogUtil.log("", "");
    }

    /**
     * Creates a fresh AboutUsView over the window each time, replacing any earlier one; it runs at
     * start and on every reconnect.
     */
    private void initPresenter() {
        webViewPresenter = new AboutUsView(this,getWindow());
    }


    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.about_us_title));
    }

    /**
     * Only the reconnect branch builds a new presenter; losing the network just hides the web
     * view.
     */
    @Override
    public void onNetworkStateChanged(boolean hasNetwork) {
        if (hasNetwork) {
            bridgeWebView.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            initPresenter();
        }else {
            bridgeWebView.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
}
