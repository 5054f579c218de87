/*
 * Runs the order review web page and handles some of its bridge messages itself, passing the rest
 * to BrowserWebViewActivity. A second web view, mBrowsePicWeb, shows large pictures and sends its
 * own messages to the same handler. Voice input opens a popup once RECORD_AUDIO is granted, and
 * its text goes back to the page as JSON. The title back button asks for confirmation before the
 * page closes.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.PopupWindow;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.member.VoiceInputDialog;

import org.json.JSONObject;

/**
 * 订单评论
 */

public class OrderEvaluateActivity extends BrowserWebViewActivity implements CommonAlertDialog.ICommonDialogListener ,VoiceInputDialog.OnVoiceListener{
    private final int RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP = 1;
    private final int RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP = 2;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set as the activity result when the page sends "toBack".
     */
    public static final int RESULT_CODE = 10000;
    private String url = "" ;
    //加载大图
    private BridgeWebView mBrowsePicWeb;
    private String deletePicUrl;
    private CommonAlertDialog mDialog;
    private VoiceInputDialog dialog;
    String pendingURL = "";

    /**
     * The voice popup is created only after RECORD_AUDIO is granted, and each grant replaces the
     * field with a new popup; if permission is denied, nothing happens.
     */
    private void requestPermission(){
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                dialog = new VoiceInputDialog(OrderEvaluateActivity.this);
                dialog.showAtLocation(OrderEvaluateActivity.this.getWindow().getDecorView(), Gravity.BOTTOM,0,0);
                dialog.setVoiceListener(OrderEvaluateActivity.this);
            }

            @Override
            public void failed() {

            }
        },android.Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void handleH5Message(String message, CallBackFunction callback) {

        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(message);

        // No return follows finish(), so a "toBack" message still goes through the later checks
        // and reaches super.handleH5Message.
        if (h5Bean.getName().equals("toBack")) {
            setResult(RESULT_CODE);
            finish();
        }

        if (h5Bean.getName().equals("bigPic")) {
            mBrowsePicWeb.setVisibility(View.VISIBLE);
            // The message value is loaded as a URL in the preview web view.
            mBrowsePicWeb.loadUrl(h5Bean.getValue());
            return;
        } else if ("deletepic".equals(h5Bean.getName())) {
            deletePicUrl = h5Bean.getValue();
            // Tells the page to delete the picture, and hides the preview only when the deleted
            // picture was the last one.
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"deletepic\"}", null);
            if (h5Bean.isLast()) {
                //表示是最后一张
                mBrowsePicWeb.setVisibility(View.GONE);
            }
            return;
        } else if ("toBackdiss".equals(h5Bean.getName())) {
            //隐藏大图
            mBrowsePicWeb.setVisibility(View.GONE);
            return;
        }else if("audio".equals(h5Bean.getName())){
            requestPermission();
            return;
        }else if ("closeAudio".equals(h5Bean.getName())){
            // dialog stays null until audio permission has been granted once, hence the null
            // check.
            PopupWindow voiceDialog = dialog;
            if(null != voiceDialog && voiceDialog.isShowing()){
                dialog.dismiss();
            }
        }

        // "closeAudio" and any unmatched names also reach the base class handler.
        super.handleH5Message(message,callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBrowsePicWeb = (BridgeWebView) findViewById(R.id.browse_pic_web);
        // Messages from the preview web view go through the same handleH5Message as those from the
        // main page.
        mBrowsePicWeb.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handleH5Message(data, function);
            }
        });

        // 创建对话框
        mDialog = new CommonAlertDialog(this, "温馨提示", "评论还未完成，您确定要离开？", "取消", "确定");
        // 设置按钮背景色
        mDialog.setPositiveBgColor(Color.parseColor("#F35050"));
        // White text on a red confirm button; the dialog reports clicks back to this activity.
        mDialog.setPositiveTextColor(Color.parseColor("#FFFFFF"));
        // 内容布局
        mDialog.setMessageGravity(Gravity.CENTER);
        // 回调监听
        mDialog.setListener(this);
    }

    @Override
    public void onNegativeClick() {
        mDialog.dismissDialog();
    }

    @Override
    public void onPositiveClick() {
        mDialog.dismissDialog();
        // Confirming closes the page without saving the review.
        finish();
    }

    /**
     * Shows the confirmation dialog instead of closing the page right away.
     */
    @Override
    protected void titleBackAction() {
        // 显示对话框
        mDialog.showDialog();
    }

    /**
     * JSONObject.quote escapes the text, so a result like he said "hi" arrives as "he said
     * \"hi\""; a null result is sent as the string "null".
     */
    @Override
    public void toH5Show(String str) {
        // 识别结果作为 JSON 字符串转义后传给 H5
        webView.callHandler("callHDBridgeHandler","{\"name\":\"audioSuc\",\"value\":"+JSONObject.quote(String.valueOf(str))+"}",null);
    }
}
