/*
 * Shows a calculator H5 page in a bridge WebView and answers the page's bridge messages. initData
 * builds the page URL with the login token appended, and handleH5Message dispatches each parsed
 * H5Bean by name. "Calculator" returns the access token, "share" opens a share popup, and
 * "counterRecommendGoods" enters a nested sub-view state; any other name goes to
 * H5BeanActionManager. canFinish ties that sub-view state to the back handling in titleBackAction,
 * and onChange pushes the token to the page once after login. The status bar is made transparent
 * before the layout is inflated, and the title bar is then padded below it.
 */
package com.zalbelia.homedoapp.activity.webview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;

public class CalculatorDetailActivity extends BaseWebViewActivity {
    /**
     * False while the page shows its recommended-goods sub-view, so back closes that view instead
     * of the activity.
     */
    private boolean canFinish = true;
    /**
     * Limits onChange to sending the token to the page a single time.
     */
    private boolean isFirst = true;

    /**
     * Title comes from the bean, content is a string resource formatted with that title, the link
     * is the bean value, and no local image is set.
     */
    private ShareParams getShareParams(H5Bean bean) {
        ShareParams shareParams = new ShareParams();
        String shareTitle = bean.getTitle();
        LogUtil.e("jisuanqi", "----4"+shareTitle);
        shareParams.setTitle(shareTitle);
        String content = getString(R.string.calculator_share_content, shareTitle);
        shareParams.setContent(content);
        shareParams.setUrl(bean.getValue());
        shareParams.setLocalImgPath(null);
        return shareParams;
    }

    /**
     * 从上个页面获取url并拼接登录token（未登录时为"1"）
     */
    private String getUrlNameUrl() {
        // "1" is what the page receives as key when the user is not logged in.
        String tokenStr = "1";
        if (AppConfig.getInstance(this).isLogin()) {
            tokenStr = AppConfig.getInstance(this).getAccesstoken();
        }
        String url = getIntent().getStringExtra("url");
        // "&key=" assumes the passed URL already has a query string; a missing extra concatenates
        // as "null&key=...".
        return url + "&key=" + tokenStr;
    }

    private void saveResult(BridgeWebView webView) {
        // Sends the bare token string rather than the JSON form used by sendData; the null
        // callback means no reply is read.
        String data = AppConfig.getInstance(this).getAccesstoken();
        webView.callHandler("callHDBridgeHandler", data, null);
    }

    private void sendData(String name, String value) {
        // For example, sendData("counter", "close") produces {"name":"counter","value":"close"};
        // name and value are inserted as given.
        String data = "{\"name\":\"" + name + "\",\"value\":\"" + value + "\"}";
        webView.callHandler("callHDBridgeHandler", data, null);
    }

    @Override
    protected void handleH5Message(String data, CallBackFunction function) {
        H5Bean bean = H5BeanParseManager.getInstance().parse(data);
        // Comparing from the constant side lets a null name fall through to the final else.
        if ("Calculator".equals(bean.getName())) {
            //保存结果
            saveResult(webView);
        } else if ("share".equals(bean.getName())) {
            //分享
            final ShareView shareView = new ShareView(this);
            final ShareParams shareParams = getShareParams(bean);
            shareView.showPop(webView, shareParams);
        } else if ("counterRecommendGoods".equals(bean.getName())) {
            // Title switches to the bean's title; titleBackAction restores pageTitle.
            canFinish = false;
            setTitle(bean.getTitle());
        } else {
            // Unhandled names go to the shared action manager together with the page's callback.
            H5BeanActionManager.getInstance().execute(data, this, function);
        }
    }

    @Override
    protected void initData() {
        url = getUrlNameUrl();
        pageTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same rule as the title back button.
        titleBackAction();
    }

    @Override
    public void onChange(Object o, int actionCode, int requestCode) {
        // Any actionCode triggers this, but only once and only after login.
        if (AppConfig.getInstance(this).isLogin() && isFirst) {
            Log.e("CalculatorDetail", "----onChange");
            sendData("token", AppConfig.getInstance(this).getAccesstoken());
            isFirst = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Flags are set before initTitleActivity so the layout is drawn under a transparent status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_calculator_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets content reach the top edge, so the title bar
            // is pushed down by the status bar height.
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        LogUtil.i("页面","计算商品");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the status bar font setting is reverted when the screen leaves
        // the foreground.
        StatusBarUtils.setStatusFont(this, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void titleBackAction() {
        if (canFinish) {
            finish();
        } else {
            // Tells the page to close its sub-view and resets the state, so the next back press
            // finishes the activity.
            sendData("counter", "close");
            canFinish = true;
            setTitle(pageTitle);
        }
    }
}
