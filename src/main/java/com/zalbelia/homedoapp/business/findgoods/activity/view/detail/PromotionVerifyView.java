/*
 * Shows a cancelable translucent dialog hosting a bridge web view that loads the page from
 * ConstUrl.getMiaoshaVerifyCode(). When the page calls the registered bridge handler, the payload
 * is parsed into an H5Bean, its value is passed to the listener as the code, and the dialog
 * closes. setListener must be called before the page can call back, because the handler uses the
 * listener directly.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 促销商品验证弹框
 */

public class PromotionVerifyView {

    private BridgeWebView webView;
    private Context context;
    private Dialog dialog;
    private IVerifyListener listener;

    public PromotionVerifyView(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * Builds the dialog once, at construction; the bridge handler and the outgoing call are set up
     * before any page loads.
     */
    private void initDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_promotion_goods_verify, null);

        webView = (BridgeWebView) contentView.findViewById(R.id.web_view);
        webView.setWebViewClient(new MyWebViewClient(webView, context));
        webView.setWebChromeClient(new WebChromeClient());
        // registerHDBridgeHandler is the name the page script calls; data is the raw string that
        // H5BeanParseManager parses.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e("PromotionVerifyView", "----" + data);
                H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
                listener.verifySuccess(h5Bean.getValue());
                hideDialog();
            }
        });
        webView.callHandler("callHDBridgeHandler", "", new CallBackFunction() {
            @Override
            public void onCallBack(String s) {

            }
        });


        dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Dismisses only while showing, so repeated calls have no further effect.
     */
    public void hideDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListener(IVerifyListener listener) {
        this.listener = listener;
    }

    /**
     * Reloads the verification page on every show, so each attempt starts with a fresh page; calls
     * made while the dialog is visible do nothing.
     */
    public void showDialog() {
        if (!dialog.isShowing()) {
            webView.loadUrl(ConstUrl.getMiaoshaVerifyCode());
            dialog.show();
        }
    }

    public interface IVerifyListener {
        void verifySuccess(String code);

        void verifyFail();
    }
}
