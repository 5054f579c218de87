/*
 * Evaluation page built on BrowserWebViewActivity that adds a second BridgeWebView for large
 * pictures, an audio popup and an exit confirmation. Messages from both web views go through
 * handleBridgeMessage, which handles picture, audio and back actions itself and passes the rest to
 * the base class. Audio results return to the page through onAudioSuccess. Of the exit dialog's
 * two callbacks, one only closes it and the other closes it and finishes the page.
 */
package com.zalbelia.homedoapp.evaluate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.goods_page.view.AudioPopup;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.view.dialog.ConfirmDialog;

/**
 * OrderEvaluateActivity
 * 评价
 */
public class OrderEvaluateActivity extends BrowserWebViewActivity implements AudioPopup.AudioPopupListener,ConfirmDialog.ConfirmBuyListener {
    private BridgeWebView webView;
    private String currentPicUrl;
    private final int valueOne = 1;
    private final int valueTwo = 2;
    private ConfirmDialog exitDialog;
    private AudioPopup audioPopup;
    private String pendingText = "";
    String evaluateText = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = (BridgeWebView) findViewById(R.id.browse_pic_web);
        // The picture view registers the same handler name as the main page, so both views feed
        // one dispatcher.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                handleBridgeMessage(data);
            }
        });
        exitDialog = new ConfirmDialog(this, "\u6e29\u99a8\u63d0\u793a", "\u8bc4\u8bba\u8fd8\u672a\u5b8c\u6210\uff0c\u60a8\u786e\u5b9a\u8981\u79bb\u5f00\uff1f","\u53d6\u6d88", "\u786e\u5b9a");
        exitDialog.setCancelButtonColor(Color.parseColor("#F35050"));
        exitDialog.setConfirmButtonColor(Color.parseColor("#FFFFFF"));
        exitDialog.setMessageGravity(Gravity.CENTER);
        //按钮点击监听
        exitDialog.setConfirmBuyListener(this);
    }

    @Override
    protected void handleBridgeMessage(String data) {
        H5Bean bean = H5ActionParser.getInstance().parse(data);
        // This check is not part of the else-if chain: for "toBack" the result code is set, then
        // the message falls through to the final else and also reaches the base handler.
        if(bean.getName().equals("toBack")) {
            setResult(10000);
        }
        if(bean.getName().equals("bigPic")) {
            // The picture view is made visible and loads the URL carried in the message value.
            webView.setVisibility(View.VISIBLE);
            BridgeWebView bigPicView = webView;
            String value = bean.getValue();
            if (!(bigPicView instanceof View)) {
                bigPicView.loadUrl(value);
            } else {
                VdsAgent.loadUrl((View) bigPicView, value);
            }
        } else if ("deletepic".equals(bean.getName())) {
            //调用删除图片
            currentPicUrl = bean.getValue();
            // Only the deletepic name is sent to the page, not the stored URL; when the deleted
            // picture was the last one, the picture view is hidden.
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"deletepic\"}", null);
            if (bean.isLast()) {
                webView.setVisibility(View.GONE);
            }
        } else if ("toBackdiss".equals(bean.getName())) {
            webView.setVisibility(View.GONE);
        } else if ("audio".equals(bean.getName())) {
            // A new popup is created for each "audio" message, and this activity becomes its
            // listener after it is shown.
            audioPopup = new AudioPopup(OrderEvaluateActivity.this);
            AudioPopup popup = audioPopup;
            View decorView = getWindow().getDecorView();
            if (!(popup instanceof PopupWindow)) {
                popup.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) popup, decorView, Gravity.BOTTOM, 0, 0);
            }
            audioPopup.setAudioPopupListener(this);
        } else {
            // A "closeAudio" message dismisses the popup if it is showing and is still passed on
            // to the base handler.
            if("closeAudio".equals(bean.getName()) && audioPopup!=null&&audioPopup.isShowing()){audioPopup.dismiss();}
            super.handleBridgeMessage(data);
        }
    }

    @Override
    protected void showExitDialog() {
        // Replaces the base behavior with the confirmation dialog built in onCreate.
        exitDialog.showDialog();
    }

    @Override
    public void initViews() {
        // This dialog callback only closes the dialog and keeps the user on the page.
        exitDialog.dismissDialog();
    }

    @Override
    public void resetRightHeads() {
        exitDialog.dismissDialog();
        // This dialog callback closes the dialog and then finishes the page.
        finish();
    }

    @Override
    public void onAudioSuccess(String value) {
        // The value is inserted into the JSON string as is; for a value v, the page receives
        // {"name":"audioSuc","value":"v"}.
        bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"audioSuc\",\"value\":\""+value+"\"}", null);
    }
}
