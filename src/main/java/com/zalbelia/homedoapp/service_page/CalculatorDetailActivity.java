/*
 * WebView screen for calculator results that adds the login token to the page URL and answers page
 * messages through the JS bridge. handleBridgeMessage sorts messages by name: a token request, a
 * share request, and a recommend-goods view tracked by canFinish. Every other message goes to the
 * shared H5BridgeHandler. Back presses go through showRedPackage, which either closes the screen
 * or tells the page to close that view and restores the title.
 */
package com.zalbelia.homedoapp.service_page;

import android.os.Bundle;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.dialog.ShareDialog;

@SuppressWarnings("all")
public class CalculatorDetailActivity extends BaseWebViewActivity {
    /**
     * True when back should finish the activity; it is false while the page shows its
     * counterRecommendGoods view.
     */
    private boolean canFinish = true;
    /**
     * True until onChange has pushed the token once; it is then cleared, so later callbacks send
     * nothing.
     */
    private boolean tokenSent = true;
    @Override
    protected void initData() {

        url = buildUrl();
        title = getIntent().getStringExtra("title");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_calculator_detail);
        TitleBarUtil.setPageName(this, "计算商品");

        LogUtil.info("页面", "计算商品");
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * 处理H5和Android交互
     */
    @Override
    protected void handleBridgeMessage(String data) {
        H5Bean h5Bean = H5ActionParser.getInstance().parse(data);
        // The name comparisons put the literal first, so a null name falls through to the generic
        // handler.
        if ("Calculator".equals(h5Bean.getName())) {
            sendTokenToWeb(bridgeWebView);
        } else if ("share".equals(h5Bean.getName())) { //点击分享

            ShareDialog shareDialog = new ShareDialog(CalculatorDetailActivity.this);
            ShareParams params = showLoginShareMenu(h5Bean);
            shareDialog.show(bridgeWebView, params);
        } else if ("counterRecommendGoods".equals(h5Bean.getName())) {
            // Entering this view makes the next back press close it inside the page instead of
            // finishing the activity.
            canFinish = false;
            setTitleText(h5Bean.getTitle());
        } else {
            H5BridgeHandler.getInstance().handle(data, CalculatorDetailActivity.this);
        }
    }
    /**
     * 把登录token传给H5
     */
    private void sendTokenToWeb(BridgeWebView webView) {

        webView.callHandler("callHDBridgeHandler", AccountManager.getInstance(CalculatorDetailActivity.this).getToken(), null);
    }
    private String buildUrl(){
        // Logged-out users get "1" as the key. For example, an extra "page?id=5" becomes
        // "page?id=5&key=1". "&" is appended directly, so the extra is expected to already carry a
        // query string.
        String token ="1" ;
        if(AccountManager.getInstance(CalculatorDetailActivity.this).isLogin()){
            token = AccountManager.getInstance(CalculatorDetailActivity.this).getToken();
        }
        return  getIntent().getStringExtra("url")+"&key="+token;
    }
    /**
     * 分享处理
     */
    private ShareParams showLoginShareMenu(H5Bean h5Bean) {

        String url = h5Bean.getValue(); //获取分享链接
        ShareParams share = new ShareParams();
        // productType is set from the page's title and reused for both the share title and the
        // formatted share content.
        productType= h5Bean.getTitle();
        LogUtil.debug("jisuanqi","----4"+productType);
        share.setTitle(productType);
        share.setContent(getString(R.string.calculator_share_content, productType));
        share.setUrl(url);
        share.setLocalImgPath(null);

        return share;
    }
    /**
     * 已登录时只在第一次回调中把token传给H5
     */
    @Override
    public void onChange(Object observable, int arg1, int arg2) {

        if (AccountManager.getInstance(this).isLogin() && tokenSent ) {
            Log.e("CalculatorDetail", "----onChange");

            sendNameValueToWeb("token",AccountManager.getInstance(this).getToken());
            tokenSent = false;
        }

    }

    @Override
    protected void showRedPackage() {
        if (canFinish) {
            finish();
        } else {
            sendNameValueToWeb("counter", "close");
            canFinish = true;
            setTitleText(title);
        }

    }
    private void sendNameValueToWeb(String name, String value) {
        // Builds the JSON by joining strings. For example, name "counter" with value "close" gives
        // {"name":"counter","value":"close"}.
        bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"" +
                name + "\",\"value\":\"" +
                value + "\"}", null);
    }
    @Override
    public void onBackPressed() {
        showRedPackage();
    }
}
